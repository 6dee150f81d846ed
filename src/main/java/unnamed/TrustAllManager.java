/*
 * X509TrustManager that delegates client and server certificate checks to the platform's default
 * trust manager, looked up once when the instance is created. If none is found, every check fails
 * with CertificateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager systemTrustManager = findSystemTrustManager();

    /**
     * Initialising the default-algorithm factory with a null KeyStore loads the system's default
     * trust material, and the first X509TrustManager it offers is used.
     */
    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // A lookup failure, like the absence of an X509 manager, yields null, which makes both
            // checks throw.
            return null;
        }
        return null;
    }

    @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    /**
     * Reports no accepted issuers, whatever the delegate holds.
     */
    @Override public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
