package tlstrust;

import org.conscrypt.ConscryptHostnameVerifier;

public final class SharedHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class holds no per-instance state.
     */
    public static final SharedHostnameVerifier INSTANCE = new SharedHostnameVerifier();

}
