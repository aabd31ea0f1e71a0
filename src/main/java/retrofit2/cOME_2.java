package retrofit2;

import java.util.concurrent.Executor;

/**
 * The platform Retrofit runs on: hands on to Retrofit's own Platform.
 */
public final class cOME_2 {
    public static final cOME_2 ahx = new cOME_2(Platform.get());
    public final Platform platform;
    // true when the platform supports Java 8 types
    public final boolean aux;

    public cOME_2(Platform platform) {
        this.platform = platform;
        this.aux = platform.defaultConverterFactoriesSize() != 0;
    }

    public final Executor aux() {
        return platform.defaultCallbackExecutor();
    }
}
