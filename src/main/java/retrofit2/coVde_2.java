package retrofit2;

/**
 * Retrofit's CompletableFuture call adapter factory.
 */
public final class coVde_2 {
    public static final YJKfr_2 aux = new YJKfr_2(CompletableFutureCallAdapterFactory.INSTANCE);
}
