package okhttp3;

import java.util.List;

/**
 * An HttpUrl with its path segments.
 */
public final class Com5w2_2 {
    public static final char[] CoYr4 = "0123456789ABCDEF".toCharArray();
    public final HttpUrl url;
    public final List<String> YJN;

    public Com5w2_2(HttpUrl url) {
        this.url = url;
        this.YJN = url.pathSegments();
    }

    @Override
    public final String toString() {
        return url.toString();
    }
}
