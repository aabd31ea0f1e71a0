package retrofit2;

import java.util.concurrent.Executor;

/**
 * Retrofit's default call adapter factory for the given callback executor.
 */
public final class COZ_2 extends YJKfr_2 {
    public COZ_2(Executor executor) {
        super(new DefaultCallAdapterFactory(executor));
    }
}
