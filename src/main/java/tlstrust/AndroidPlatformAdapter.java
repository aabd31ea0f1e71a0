package tlstrust;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import basiccleaning.BasicChainCleaner;
import chaincleaning.ChainCleaner;
import platforminfo.PlatformInfo;
import tlssockets.AlternateSocketAdapter;
import tlssockets.DirectSocketAdapter;
import tlssockets.ExtensionsChainCleaner;
import tlssockets.FactorySocketAdapter;
import tlssockets.FallbackSocketAdapter;
import tlssockets.StandardSocketAdapter;
import tlssockets.TlsSocketAdapter;

public final class AndroidPlatformAdapter extends BasePlatform {
    public static final PlatformInfo minVersion = new PlatformInfo(2, 0);
    /**
     * Requires platform info to be available and API level 29 or newer.
     */
    public static final boolean isSupported = PlatformInfo.isAvailable() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public AndroidPlatformAdapter() {
          // Candidate adapters in priority order; configureTls and selectProtocol use the first
          // supported one that matches a socket.
          ArrayList providersList = kotlin.collections.CoYr4_2.CoM9(
                new TlsSocketAdapter[]{
                      DirectSocketAdapter.companion.isSupported() ? new DirectSocketAdapter() : null,
                      new FactorySocketAdapter(StandardSocketAdapter.defaultFactory),
                      new FactorySocketAdapter(AlternateSocketAdapter.companion.getFactory()),
                      new FactorySocketAdapter(FallbackSocketAdapter.companion.getFactory())
                });
          // Only providers that report support are kept, and the list does not change after
          // construction.
          ArrayList filteredList = new ArrayList();
          Iterator it = providersList.iterator();
          while (it.hasNext()) {
              TlsSocketAdapter provider = (TlsSocketAdapter) it.next();
              if (provider.isSupported()) {
                  filteredList.add(provider);
              }
          }
          this.providers = filteredList;
    }

    @Override
    public final ChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        ChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // The constructor throws IllegalArgumentException for trust managers it cannot wrap,
            // and those fall through to the basic cleaner.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // this trust manager does not support the extensions; fall back below
        }

        if (extensions != null) {
            cleaner = new ExtensionsChainCleaner(trustManager, extensions);
        }

        // Without extensions, the cleaner works from a trust root index built from the same trust
        // manager.
        return cleaner == null ? new BasicChainCleaner(buildTrustRootIndex(trustManager)) : cleaner;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        // The answer comes from the platform network security policy for this hostname.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        Iterator it = this.providers.iterator();
        TlsSocketAdapter matched = null;
        while (it.hasNext()) {
            TlsSocketAdapter provider = (TlsSocketAdapter) it.next();

            // The first match wins, and later providers are not consulted.
            if (provider.matchesSocket(socket)) {
                matched = provider;
                break;
            }
        }

        // With no matching provider, the socket is left unconfigured.
        if (matched != null) {
            matched.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        Iterator it = this.providers.iterator();
        TlsSocketAdapter matched = null;
        while (it.hasNext()) {
            TlsSocketAdapter provider = (TlsSocketAdapter) it.next();
            if (provider.matchesSocket(socket)) {
                matched = provider;
                break;
            }
        }

        // Null when no provider matches the socket.
        return matched != null ? matched.getSelectedProtocol(socket) : null;
    }
}
