/*
 * Keeps one shared wrapper around Platform.get(), created when the class loads, and forwards
 * callback-executor requests to that platform.
 */
package retrofit2;

import java.util.concurrent.Executor;

/**
 * The platform Retrofit runs on: hands on to Retrofit's own Platform.
 */
public final class RetrofitPlatform {
    public static final RetrofitPlatform INSTANCE = new RetrofitPlatform(Platform.get());
    public final Platform platform;
    // true when the platform supports Java 8 types
    public final boolean hasJava8Types;

    public RetrofitPlatform(Platform platform) {
        this.platform = platform;
        // A platform reporting 0 default converter factories gives false; any other count gives
        // true.
        this.hasJava8Types = platform.defaultConverterFactoriesSize() != 0;
    }

    public final Executor defaultCallbackExecutor() {
        return platform.defaultCallbackExecutor();
    }
}
