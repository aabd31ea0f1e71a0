/*
 * Static IOConsumer helpers: a no-op, a method that feeds one value to two consumers in turn, and
 * a factory that checks the second consumer for null before wrapping the pair.
 */
package aldaza;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.ComposedIOLambda;

import java.io.IOException;
import java.util.Objects;

import org.apache.commons.io.function.IOConsumer;

public abstract class IOConsumers {
    public static void ignore(Object obj) {
    }

    public static void acceptBoth(IOConsumer iOConsumer, IOConsumer iOConsumer2, Object t) throws IOException {
        // Both consumers see the same value. If the first one throws, the second is never called.
        iOConsumer.accept(t);
        iOConsumer2.accept(t);
    }

    public static IOConsumer andThen(IOConsumer iOConsumer, IOConsumer iOConsumer2) {
        Objects.requireNonNull(iOConsumer2, "after");
        return new ComposedIOLambda(5, iOConsumer, iOConsumer2);
    }

    public static IOConsumer noOp() {
        return IOConsumer.NOOP_IO_CONSUMER;
    }
}
