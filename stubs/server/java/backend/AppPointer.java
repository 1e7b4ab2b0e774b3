// Stand-in helper: the app's own protocol names and non-final host/TLS fields, in one place.
package backend;

import okhttp3.tls.HandshakeCertificates;

/** Reads the app's protocol names and points the app's non-final fields at the stand-in. */
final class AppPointer {

    private AppPointer() {
    }

    static void pointAt(String host, HandshakeCertificates trust) {
        TorveRio.ApiConstants.API_HOST = host;
        ShapeLyricsSentinel.BackendProtocol.firstOpenUrl = RenriLix.ApiUrlBuilder.buildUrl(host, "report/first_open");
        ShapeLyricsSentinel.BackendProtocol.installCallUrl = RenriLix.ApiUrlBuilder.buildUrl(host, "install/call");
        ShapeLyricsSentinel.BackendProtocol.retentionUrl = RenriLix.ApiUrlBuilder.buildUrl(host, "install/retention");
        com.bribeza.base.network.http.HttpClient.sslSocketFactory = trust.sslSocketFactory();
        com.bribeza.base.network.http.HttpClient.trustManager = trust.trustManager();
        // The own ad server: the application set ServerInfo from AD_SERVER_HOST when it started.
        TorveRio.ApiConstants.AD_SERVER_HOST = host;
        com.telsavio.telsavio.init.ServerInfo.setServerInfo(host, com.telsavio.telsavio.init.ServerInfo.getPathInfo());
        com.telsavio.telsavio.server.ApiHttpClient.sslSocketFactory = trust.sslSocketFactory();
        com.telsavio.telsavio.server.ApiHttpClient.trustManager = trust.trustManager();
    }

    static String ivHeader() {
        return ShapeLyricsSentinel.BackendProtocol.ivHeader;
    }

    static String signHeader() {
        return ShapeLyricsSentinel.BackendProtocol.signHeader;
    }

    static String appHeader() {
        return ShapeLyricsSentinel.BackendProtocol.appHeader;
    }

    static String defaultAppId() {
        return ShapeLyricsSentinel.BackendProtocol.defaultAppId;
    }

    static String sign(String body) {
        return FloatCheckerInteractive.RequestSigner.sign(body, TorveRio.RequestConfig.SIGN_KEY);
    }

    static DraneRix.RequestCipher cipher() {
        return DraneRix.RequestCipher.INSTANCE;
    }
}
