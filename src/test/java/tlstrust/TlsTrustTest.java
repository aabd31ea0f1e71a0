/*
 * Tests AndroidPlatformAdapter under Robolectric: its list of socket adapters, writing ALPN
 * protocols onto Conscrypt sockets and reading back the negotiated one, and leaving JDK sockets
 * alone. It also checks that cleartext policy and certificate chain cleaning follow the Android
 * platform. The context helper builds an SSLContext from a chosen provider, either for an
 * unconnected socket or for both ends of a loopback connection. ConscryptSupport and
 * SharedHostnameVerifier are checked as well.
 */
package tlstrust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.security.NetworkSecurityPolicy;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.conscrypt.Conscrypt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TlsTrustTest {
    private final AndroidPlatformAdapter adapter = new AndroidPlatformAdapter();
    /**
     * Listed in preference order; the tests expect it to appear as the ALPN names "h2" then
     * "http/1.1".
     */
    private final List<Protocol> protocols = List.of(Protocol.HTTP_2, Protocol.HTTP_1_1);

    /**
     * Null key or trust managers make init fall back to the provider's defaults, and a null random
     * source to the default one.
     */
    private static SSLContext context(Provider provider, KeyManager[] keys, TrustManager[] trust) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", provider);
        context.init(keys, trust, null);
        return context;
    }

    @Test
    public void keepsSupportedAdaptersAndSetsAlpnOnConscryptSockets() throws Exception {
        // The adapter is expected to keep at least one socket adapter, and only ones that report
        // themselves supported.
        assertFalse(adapter.providers.isEmpty());
        for (Object provider : adapter.providers) {
            assertTrue(((SocketAdapter) provider).isSupported());
        }
        SSLSocket socket = (SSLSocket) context(Conscrypt.newProvider(), null, null).getSocketFactory().createSocket();
        adapter.configureTlsExtensions(socket, "example.com", protocols);
        assertArrayEquals(new String[] {"h2", "http/1.1"}, Conscrypt.getApplicationProtocols(socket));
    }

    @Test
    public void reportsProtocolNegotiatedInHandshake() throws Exception {
        HeldCertificate held = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates certs = new HandshakeCertificates.Builder()
                .heldCertificate(held).addTrustedCertificate(held.certificate()).build();
        SSLContext context = context(Conscrypt.newProvider(), new KeyManager[] {certs.keyManager()}, new TrustManager[] {certs.trustManager()});
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Port 0 takes any free port, with a backlog of one and bound to loopback only; the
        // 10-second timeouts make a stalled accept, handshake or read fail instead of hang.
        try (ServerSocket server = context.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10_000);
            Future<Integer> served = executor.submit(() -> {
                try (SSLSocket accepted = (SSLSocket) server.accept()) {
                    accepted.setSoTimeout(10_000);
                    // The server offers only h2, so out of the client's h2 and http/1.1 the
                    // handshake can settle only on h2.
                    Conscrypt.setApplicationProtocols(accepted, new String[] {"h2"});
                    accepted.startHandshake();
                    // Reading one byte holds the server end open until the client closes; the get
                    // below waits for this and rethrows any server-side failure.
                    return accepted.getInputStream().read();
                }
            });
            try (SSLSocket client = (SSLSocket) context.getSocketFactory().createSocket(server.getInetAddress(), server.getLocalPort())) {
                client.setSoTimeout(10_000);
                adapter.configureTlsExtensions(client, "127.0.0.1", protocols);
                client.startHandshake();
                assertEquals("h2", adapter.getSelectedProtocol(client));
            }
            served.get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS classes fail to load with Conscrypt as first provider
    public void leavesJdkSocketsUnchanged() throws Exception {
        SSLSocket socket = (SSLSocket) context(Security.getProvider("SunJSSE"), null, null).getSocketFactory().createSocket();
        adapter.configureTlsExtensions(socket, "example.com", protocols);
        // A JDK socket keeps its default empty ALPN list, and the adapter reports no selected
        // protocol for it.
        assertArrayEquals(new String[0], socket.getSSLParameters().getApplicationProtocols());
        assertNull(adapter.getSelectedProtocol(socket));
    }

    @Test
    public void followsPlatformPolicyAndTrustManager() throws Exception {
        assertEquals(NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted("example.com"),
                adapter.isCleartextTrafficPermitted("example.com"));
        // Initialising with a null KeyStore gives the platform's default trust store; the first
        // manager is taken as the X509 one.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        assertTrue(adapter.buildCertificateChainCleaner(trustManager) instanceof AndroidCertificateChainCleaner);
    }

    @Test
    public void supportsConscryptHere() {
        // Without the OFF mode used above, Conscrypt is expected to be both in a supported version
        // and enabled.
        assertTrue(ConscryptSupport.isVersionSupported());
        assertTrue(ConscryptSupport.isEnabled());
    }

    @Test
    public void sharedVerifierAcceptsAnyHost() {
        // The shared verifier is expected to accept even an empty chain and an unrelated host
        // name.
        assertTrue(SharedHostnameVerifier.INSTANCE.verify(new X509Certificate[0], "any.host.example", null));
    }
}
