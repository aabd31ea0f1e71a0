/*
 * IOFunction pairing an IOFunction with a plain java.util.function.Function, run in the order that
 * mode selects. apply uses mode to choose between AldaZa.applyAndThenFunction and
 * applyComposeFunction. The andThen and compose overloads ignore mode and wrap this object through
 * the matching AldaZa factory. AldaZa.andThenFunction creates it with mode 0 and
 * AldaZa.composeFunction with mode 1.
 */
package aldaza;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class ComposedIOFunction implements IOFunction {
    // 0 applies "before" first and "after" on its result; any other value applies "after" first
    public final int mode;
    public final IOFunction before;
    public final Function after;

    public ComposedIOFunction(IOFunction before, Function after, int i) {
        // Only before is declared to throw IOException. The after function is a plain Function
        // with no checked exceptions in its signature.
        mode = i;
        this.before = before;
        this.after = after;
    }

    @Override
    public final IOConsumer andThen(Consumer consumer) {
        switch (this.mode) {
            case 0:
                // Mode has no effect here, because both branches pass this to
                // AldaZa.andThenConsumer.
                return AldaZa.andThenConsumer(this, consumer);
            default:
                return AldaZa.andThenConsumer(this, consumer);
        }
    }

    @Override
    public final IOConsumer andThen(IOConsumer iOConsumer) {
        switch (this.mode) {
            case 0:
                return AldaZa.andThenIOConsumer(this, iOConsumer);
            default:
                return AldaZa.andThenIOConsumer(this, iOConsumer);
        }
    }

    @Override
    public final IOFunction andThen(Function function) {
        switch (this.mode) {
            case 0:
                // The result is a mode-0 ComposedIOFunction with this as before, so this pair runs
                // first and function takes its output.
                return AldaZa.andThenFunction(this, function);
            default:
                return AldaZa.andThenFunction(this, function);
        }
    }

    @Override
    public final IOFunction andThen(IOFunction iOFunction) {
        switch (this.mode) {
            case 0:
                return AldaZa.andThenIO(this, iOFunction);
            default:
                return AldaZa.andThenIO(this, iOFunction);
        }
    }

    @Override
    public final Object apply(Object input) throws IOException {
        switch (this.mode) {
            case 0:
                // With before = s -> s + "!", after = String::length and input "hi", before gives
                // "hi!" and after returns 3.
                return AldaZa.applyAndThenFunction(this.before, this.after, input);
            default:
                // Here after runs on the raw input. With after = String::length, before = n -> n +
                // 1 and input "hi", the result is 2 + 1 = 3.
                return AldaZa.applyComposeFunction(this.before, this.after, input);
        }
    }

    @Override
    public final IOFunction compose(Function function) {
        switch (this.mode) {
            case 0:
                return AldaZa.composeFunction(this, function);
            default:
                return AldaZa.composeFunction(this, function);
        }
    }

    @Override
    public final IOFunction compose(IOFunction iOFunction) {
        switch (this.mode) {
            case 0:
                // Returns a mode-1 ChainedIOFunction, so iOFunction runs first and this pair
                // receives its output.
                return AldaZa.composeIO(this, iOFunction);
            default:
                return AldaZa.composeIO(this, iOFunction);
        }
    }

    @Override
    public final IOSupplier compose(Supplier supplier) {
        switch (this.mode) {
            case 0:
                return AldaZa.composeSupplier(this, supplier);
            default:
                return AldaZa.composeSupplier(this, supplier);
        }
    }

    @Override
    public final IOSupplier compose(IOSupplier iOSupplier) {
        switch (this.mode) {
            case 0:
                // Delegates to AldaZa.composeIOSupplier, which rejects a null supplier with a
                // NullPointerException whose message is "before".
                return AldaZa.composeIOSupplier(this, iOSupplier);
            default:
                return AldaZa.composeIOSupplier(this, iOSupplier);
        }
    }
}
