package okhttp3;

/**
 * The OkHttpClient that Retrofit's calls go through.
 */
public final class COK1_2 extends OkHttpClient {
}
