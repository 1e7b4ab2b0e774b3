/*
 * Delivers a country's code, name and dial code, or an error.
 */
package JalviTec;

public interface CountryCallback extends FailureCallback {
    void onSuccess(String countryIso,
                   String countryName,
                   int countryDialCode);
}
