/*
 * Wraps a new DefaultCallAdapterFactory built from the executor, which is passed on exactly as the
 * caller supplies it.
 */
package retrofit2;

import java.util.concurrent.Executor;

/**
 * Retrofit's default call adapter factory for the given callback executor.
 */
public final class ExecutorCallAdapterFactory extends DelegatingCallAdapterFactory {
    public ExecutorCallAdapterFactory(Executor executor) {
        super(new DefaultCallAdapterFactory(executor));
    }
}
