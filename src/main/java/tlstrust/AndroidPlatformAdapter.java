/*
 * OkHttp platform for Android 10 and later. At construction it builds a priority-ordered list of
 * socket adapters and keeps only the ones reporting support. TLS extension setup and protocol
 * lookup use the first kept adapter that matches the given socket. Certificate-chain cleaning
 * prefers the Android trust manager extensions and falls back to a basic cleaner built from the
 * trust roots. Cleartext checks defer to the system network security policy.
 */
package tlstrust;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;
import platforminfo.PlatformInfo;

public final class AndroidPlatformAdapter extends Platform {
    public static final PlatformInfo minVersion = new PlatformInfo(2, 0);
    /**
     * SDK level 29 is Android 10; both conditions must hold for this platform to be selected.
     */
    public static final boolean isSupported = PlatformInfo.isAvailable() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public AndroidPlatformAdapter() {
          // Candidate adapters in priority order; configureTlsExtensions and getSelectedProtocol use the first
          // supported one that matches a socket.
          List providersList = kotlin.collections.CollectionsKt.listOfNotNull(
                new SocketAdapter[]{
                      Android10SocketAdapter.Companion.isSupported() ? new Android10SocketAdapter() : null,
                      new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                      new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                      new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
                });
          // The filtered list keeps the priority order of the candidates; the first adapter is
          // left out whenever it was null because Android10SocketAdapter reported no support.
          ArrayList filteredList = new ArrayList();
          Iterator it = providersList.iterator();
          while (it.hasNext()) {
              SocketAdapter provider = (SocketAdapter) it.next();
              if (provider.isSupported()) {
                  filteredList.add(provider);
              }
          }
          this.providers = filteredList;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it cannot
        // wrap; in that case extensions stays null and the basic cleaner is used.
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // this trust manager does not support the extensions; fall back below
        }

        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }

        // Returns the Android cleaner when it could be built, otherwise a
        // BasicCertificateChainCleaner indexed by the trust manager's root certificates.
        return cleaner == null ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager)) : cleaner;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // Whether plain HTTP is allowed for a host is decided by the app's network security
        // configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        // Only the first matching adapter configures the socket; if none matches, the socket is
        // left as it is, with no hostname or protocol settings applied.
        Iterator it = this.providers.iterator();
        SocketAdapter matched = null;
        while (it.hasNext()) {
            SocketAdapter provider = (SocketAdapter) it.next();

            if (provider.matchesSocket(socket)) {
                matched = provider;
                break;
            }
        }

        if (matched != null) {
            matched.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        Iterator it = this.providers.iterator();
        SocketAdapter matched = null;
        while (it.hasNext()) {
            SocketAdapter provider = (SocketAdapter) it.next();
            if (provider.matchesSocket(socket)) {
                matched = provider;
                break;
            }
        }

        // Null means no adapter matched this socket, so no protocol can be reported.
        return matched != null ? matched.getSelectedProtocol(socket) : null;
    }
}
