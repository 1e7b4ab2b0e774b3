/*
 * Formats phone numbers with PhoneNumberUtil. Each method parses the raw text against a region
 * code and returns an empty string when parsing throws NumberParseException. formatE164 yields the
 * E.164 form. The two national methods prefix the national form with + and the country code; one
 * takes the region as an argument and the other derives it from the number through
 * PhoneNumberParser.
 */
package ZenriNia;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneFormatUtils {

    /**
     * 全球任何一个国家的 国际标准的格式
     */
    public static String formatE164(String regionCode, String phone){
        // A number already written with a leading + carries its own country code, so regionCode
        // only guides numbers without one.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String s ="";
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(phone, regionCode);
            // E.164 is a + followed by the country code and national digits, with no spaces or
            // punctuation.
            s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * 根据假设的 regionCode
     * @return "+" country code, a space and the national format, or "" if parsing fails
     */
    public static String formatNational(String regionCode, String phone){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        String s ="";
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(phone, regionCode);
            s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            return "+" + phoneNumber.getCountryCode() + " " + s;
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 根据当前的 regionCode
     * @return "+" country code, a space and the national format, or "" if parsing fails
     */
    public static String formatNationalFromContext(Context context, String phone){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // The region lookup runs before the try, so only the parse below has its
        // NumberParseException caught.
        String regionCode = com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser.parse(context, phone).getRegionCode();
        String s ="";
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(phone, regionCode);
            s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            return "+" + phoneNumber.getCountryCode() + " " + s;
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return "";
    }
}
