package TorveRio;

/**
 * Web pages shown inside the app. Built from ApiConstants.API_HOST when the class is first used.
 */
public class AgreementUrls {

    /** user agreement shown on the first sign-in */
    public static String USER_AGREEMENT_URL = RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "static/indiatalk/user-agreement.html");
}
