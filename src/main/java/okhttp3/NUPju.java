package okhttp3;

/**
 * Parses an HttpUrl; throws IllegalArgumentException for a malformed one.
 */
public final class NUPju {
    public static Com5w2_2 CoYr4(String url) {
        return new Com5w2_2(HttpUrl.get(url));
    }
}
