// Stand-in helper: the app's own protocol names and non-final host/TLS fields, in one place.
package backend;

import okhttp3.tls.HandshakeCertificates;

/** Reads the app's protocol names and points the app's non-final fields at the stand-in. */
final class AppPointer {

    private AppPointer() {
    }

    static void pointAt(String host, HandshakeCertificates trust) {
        TorveRio.ApiConstants.API_HOST = host;
        ShapeLyricsSentinel.IoAcceptSimplified_2.SyraLio = RenriLix.ApiUrlBuilder.buildUrl(host, "report/first_open");
        ShapeLyricsSentinel.IoAcceptSimplified_2.MitaLia = RenriLix.ApiUrlBuilder.buildUrl(host, "install/call");
        ShapeLyricsSentinel.IoAcceptSimplified_2.DordaTor = RenriLix.ApiUrlBuilder.buildUrl(host, "install/retention");
        com.bribeza.base.network.http.HttpClient.sslSocketFactory = trust.sslSocketFactory();
        com.bribeza.base.network.http.HttpClient.trustManager = trust.trustManager();
        // The own ad server: the application set ServerInfo from AD_SERVER_HOST when it started.
        TorveRio.ApiConstants.AD_SERVER_HOST = host;
        com.telsavio.telsavio.init.ServerInfo.setServerInfo(host, com.telsavio.telsavio.init.ServerInfo.getPathInfo());
        com.telsavio.telsavio.server.ApiHttpClient.sslSocketFactory = trust.sslSocketFactory();
        com.telsavio.telsavio.server.ApiHttpClient.trustManager = trust.trustManager();
    }

    static String ivHeader() {
        return ShapeLyricsSentinel.IoAcceptSimplified_2.IoAcceptSimplified;
    }

    static String signHeader() {
        return ShapeLyricsSentinel.IoAcceptSimplified_2.PriceCoursePremature;
    }

    static String appHeader() {
        return ShapeLyricsSentinel.IoAcceptSimplified_2.FocusHyphenDissenting;
    }

    static String defaultAppId() {
        return ShapeLyricsSentinel.IoAcceptSimplified_2.QuataTro;
    }

    static String sign(String body) {
        return FloatCheckerInteractive.IoAcceptSimplified_2.PriceCoursePremature(body, TorveRio.FieldFolateVariations_2.EtherLegiblePrediction);
    }

    static DraneRix.PriceCoursePremature_2 cipher() {
        return DraneRix.PriceCoursePremature_2.INSTANCE;
    }
}
