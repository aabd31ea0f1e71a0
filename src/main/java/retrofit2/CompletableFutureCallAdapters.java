/*
 * Wraps that one shared instance in a DelegatingCallAdapterFactory, which forwards every get call
 * straight to it.
 */
package retrofit2;

/**
 * Retrofit's CompletableFuture call adapter factory.
 */
public final class CompletableFutureCallAdapters {
    public static final DelegatingCallAdapterFactory FACTORY = new DelegatingCallAdapterFactory(CompletableFutureCallAdapterFactory.INSTANCE);
}
