/*
 * Plain mutable holder for a task id, ad id, landing URL and platform type, each with one getter
 * and one setter and no validation.
 */
package QuabeLor;

public class IoAcceptSimplified_2 {
    
    /**
     * Reads 0 until DordaTor sets it; the string fields read null until set.
     */
    private int taskId;
    private String adId;
    private String landingUrl;
    private String platformType;

    public int EtherLegiblePrediction() {
        return taskId;
    }

    public void FieldFolateVariations(String landingTargetUrl) {
        this.landingUrl = landingTargetUrl;
    }

    public String FocusHyphenDissenting() {
        return platformType;
    }

    public String IoAcceptSimplified() {
        return landingUrl;
    }

    public String PriceCoursePremature() {
        return adId;
    }

    public void MitaLia(String platformType) {
        this.platformType = platformType;
    }

    public void DordaTor(int taskId) {
        this.taskId = taskId;
    }

    public void JalviTec(String adId) {
        this.adId = adId;
    }

}
