/*
 * Stateless Conscrypt hostname verifier, so a single INSTANCE can be shared across connections; it
 * returns true without reading certificates, hostname or session.
 */
package tlstrust;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class SharedHostnameVerifier implements ConscryptHostnameVerifier {
    public static final SharedHostnameVerifier INSTANCE = new SharedHostnameVerifier();

    /**
     * Accepts every host; OkHttp checks host names itself.
     */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
