/*
 * Gson-mapped response holding one string read from the JSON member cnl, exposed through a setter
 * and a getter.
 */
package TelneLix;

import com.google.gson.annotations.SerializedName;

public class InstallCallResponse {

    @SerializedName("cnl")
    private String PriceCoursePremature;

    public void IoAcceptSimplified(String countryCode) {
        this.PriceCoursePremature = countryCode;
    }

    public String PriceCoursePremature() {
        return PriceCoursePremature;
    }
}
