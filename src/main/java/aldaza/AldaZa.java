/*
 * Static helpers behind the composition methods of this package's IOFunction classes. The apply
 * methods run two functions in a fixed order on one input. The andThen and compose methods check
 * only their second argument for null and wrap the pair in a new object, which does the work on
 * its own later apply call. The supplier variants feed a supplier's value into the function and
 * let any checked exception escape without declaring it.
 */
package aldaza;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.ComposedIOLambda;

import java.io.IOException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import lambdas.IOLambda;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public abstract class AldaZa {
    public static void acceptComposed(IOFunction iOFunction, IOConsumer iOConsumer, Object input) throws IOException {
        // The function runs first and the consumer gets its result. An IOException from either one
        // propagates to the caller.
        iOConsumer.accept(iOFunction.apply(input));
    }

    public static void acceptComposedFunction(IOFunction iOFunction, Consumer consumer, Object input) throws IOException {
        consumer.accept(iOFunction.apply(input));
    }

    public static Object applyAndThen(IOFunction iOFunction, IOFunction iOFunction2, Object input) throws IOException {
        // The first function runs, then the second. With iOFunction = x - 1, iOFunction2 = x * x
        // and input 5, the result is (5 - 1) * (5 - 1) = 16.
        return iOFunction2.apply(iOFunction.apply(input));
    }

    public static Object applyAndThenFunction(IOFunction iOFunction, Function function, Object input) throws IOException {
        // This has the same order as applyAndThen, but the second step is a plain Function, which
        // is not declared to throw IOException.
        return function.apply(iOFunction.apply(input));
    }

    public static Object applyCompose(IOFunction iOFunction, IOFunction iOFunction2, Object input) throws IOException {
        // The order is the reverse of applyAndThen. With the same x - 1 and x * x on 5,
        // iOFunction2 runs first, giving 5 * 5 - 1 = 24.
        return iOFunction.apply(iOFunction2.apply(input));
    }

    public static Object applyComposeFunction(IOFunction iOFunction, Function function, Object input) throws IOException {
        // The plain Function runs on the input first, and iOFunction then runs on its result.
        return iOFunction.apply(function.apply(input));
    }

    public static IOConsumer andThenConsumer(IOFunction iOFunction, Consumer consumer) {
        // A null consumer fails at once with a NullPointerException whose message is "after", when
        // the composition is built rather than when it is applied. The first argument is not
        // checked.
        Objects.requireNonNull(consumer, "after");
        return new ComposedIOLambda(7, iOFunction, consumer);
    }

    public static IOConsumer andThenIOConsumer(IOFunction iOFunction, IOConsumer iOConsumer) {
        Objects.requireNonNull(iOConsumer, "after");
        return new ComposedIOLambda(9, iOFunction, iOConsumer);
    }

    public static IOFunction andThenFunction(IOFunction iOFunction, Function function) {
        Objects.requireNonNull(function, "after");
        // In mode 0 the result applies iOFunction first and then function to its output.
        return new ComposedIOFunction(iOFunction, function, 0);
    }

    public static IOFunction andThenIO(IOFunction iOFunction, IOFunction iOFunction2) {
        Objects.requireNonNull(iOFunction2, "after");
        // In mode 0 the returned chain runs iOFunction and feeds its result to iOFunction2.
        return new ChainedIOFunction(iOFunction, iOFunction2, 0);
    }

    public static IOFunction composeFunction(IOFunction iOFunction, Function function) {
        Objects.requireNonNull(function, "before");
        // Mode 1 makes the returned object run function first and pass its result to iOFunction.
        return new ComposedIOFunction(iOFunction, function, 1);
    }

    public static IOFunction composeIO(IOFunction iOFunction, IOFunction iOFunction2) {
        Objects.requireNonNull(iOFunction2, "before");
        // Mode 1 makes iOFunction2 run before iOFunction on each apply.
        return new ChainedIOFunction(iOFunction, iOFunction2, 1);
    }

    public static IOSupplier composeIOSupplier(IOFunction iOFunction, IOSupplier iOSupplier) {
        Objects.requireNonNull(iOSupplier, "before");
        return new ComposedIOLambda(8, iOFunction, iOSupplier);
    }

    public static IOSupplier composeSupplier(IOFunction iOFunction, Supplier supplier) {
        Objects.requireNonNull(supplier, "before");
        return new ComposedIOLambda(6, iOFunction, supplier);
    }

    public static Object identityValue(Object t) {
        // Returns its argument unchanged, so null gives null.
        return t;
    }

    public static IOFunction identity() {
        return new IOLambda(24);
    }

    public static Object applyIOSupplier(IOFunction iOFunction, IOSupplier iOSupplier) {
        try {
            // The supplier is called first and its value goes to the function. Any throwable,
            // IOException included, is rethrown unwrapped, although this method declares no
            // checked exception.
            return iOFunction.apply(iOSupplier.get());
        } catch (Throwable th) {
            // rethrow never returns normally. The throw keyword only tells the compiler this path
            // ends, so no return value is needed.
            throw rethrow(th);
        }
    }

    public static Object applySupplier(IOFunction iOFunction, Supplier supplier) {
        try {
            return iOFunction.apply(supplier.get());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time. No ClassCastException occurs, and the original
        // throwable, checked or not, is the one thrown.
        throw (T) thrown;
    }
}
