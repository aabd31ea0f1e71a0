package retrofit2;

/**
 * Retrofit's Optional converter factory.
 */
public final class PrNlo_2 {
    public static final Converter.Factory aux = OptionalConverterFactory.INSTANCE;
}
