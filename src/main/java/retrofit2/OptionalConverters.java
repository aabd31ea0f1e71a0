/*
 * Exposes that shared instance as a plain Converter.Factory constant.
 */
package retrofit2;

/**
 * Retrofit's Optional converter factory.
 */
public final class OptionalConverters {
    public static final Converter.Factory FACTORY = OptionalConverterFactory.INSTANCE;
}
