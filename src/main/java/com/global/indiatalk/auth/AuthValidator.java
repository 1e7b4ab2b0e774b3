/*
 * Checks phone sign-in input before an asynchronous phone-number check. Instance methods post the
 * first failing rule to the view model's error-tip state as an AuthCodes value. Only when all
 * local rules pass do they hand the number to PhoneNumberParser.isValidAsync, which reports to the
 * given listener. If a local rule fails, the listener is never called. Static helpers check for
 * all-digit strings, the password rule and email format.
 */
package com.global.indiatalk.auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.indiatalk.auth.viewmodel.AuthFragmentViewModel;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.bribeza.base.task.NoData;

import java.util.regex.Pattern;

public class AuthValidator {

    private AuthFragmentViewModel viewModel;

    public AuthValidator(AuthFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * build the phone number and send it for verification
     *
     * @param countryCode    countryCode
     * @param nationalNumber number
     * @param result         task call back
     */
    public static void sendPhoneCode(int countryCode, String nationalNumber, com.bribeza.base.task.OnTaskCompleteListener<NoData> result) {
        // No local checks happen here. Long.parseLong throws NumberFormatException for an empty
        // string, a non-digit string such as "98765abc", or a value beyond the long range.
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setCountryCode(countryCode);
        phoneNumber.setNationalNumber(Long.parseLong(nationalNumber));
        PhoneNumberParser.isValidAsync(phoneNumber, result);
    }

    public void verifyWithPassword(PhoneNumber phoneNumber, String password, com.bribeza.base.task.OnTaskCompleteListener<NoData> result) {
        // Emptiness is tested before isValidPassword, so "" reports PASSWORD_EMPTY rather than
        // PASSWORD_INVALID. The phone number itself is not checked locally here.
        if (TextUtils.isEmpty(password)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PASSWORD_EMPTY);
        } else if (!isValidPassword(password)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PASSWORD_INVALID);
        } else {
            PhoneNumberParser.isValidAsync(phoneNumber, result);
        }
    }

    /**
     * Posts 0 when both rules pass, which clears any earlier tip. "abc" gives PASSWORD_INVALID
     * whatever the confirmation is, and "abc123" with "abc124" gives PASSWORD_MISMATCH. A null
     * password fails isValidPassword, so equals is never reached with null.
     */
    public void checkPasswordConfirm(String password, String confirmPassword) {
        if (!isValidPassword(password)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PASSWORD_INVALID);
        } else if (!password.equals(confirmPassword)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PASSWORD_MISMATCH);
        } else {
            viewModel.setErrorTipStateLiveData(0);
        }
    }

    public void verifyWithCode(PhoneNumber phoneNumber, String code, com.bribeza.base.task.OnTaskCompleteListener<NoData> result) {
        // A national number of zero or below counts as not entered.
        if (phoneNumber.getNationalNumber() <= 0) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PHONE_NUMBER_INVALID);
        } else if (TextUtils.isEmpty(code)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.CODE_EMPTY);
        } else {
            PhoneNumberParser.isValidAsync(phoneNumber, result);
        }
    }

    /**
     * Rules are checked in the order phone, password, code. The password is only tested for
     * emptiness here, not against isValidPassword.
     */
    public void verifyWithCredentials(PhoneNumber phoneNumber, String password, String code, com.bribeza.base.task.OnTaskCompleteListener<NoData> result) {
        if (phoneNumber.getNationalNumber() <= 0) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PHONE_NUMBER_INVALID);
        } else if (TextUtils.isEmpty(password)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.PASSWORD_EMPTY);
        } else if (TextUtils.isEmpty(code)) {
            viewModel.setErrorTipStateLiveData(AuthCodes.CODE_EMPTY);
        } else {
            PhoneNumberParser.isValidAsync(phoneNumber, result);
        }
    }

    /**
     * An empty string returns true. Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isDigitsOnly(@NonNull String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) { // Check char is digit or not
                return false; // If the char is not a digit, return false.
            }
        }
        return true; // Return true, if all the chars are digit in the str
    }


    public static boolean isValidPassword(String password) {
        // Null or empty fails. The length must be 6 to 16 and no space character is allowed:
        // "12345" and "pass 1234" fail, and "abcdef" passes. Other whitespace such as tabs is not
        // rejected.
        return !TextUtils.isEmpty(password) && password.length() <= 16 && password.length() >= 6
                && !password.contains(" ");
    }


    public static boolean isValidEmail(String email) {
        if (email == null || "".equals(email)) {
            return false;
        }
        Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        return pattern.matcher(email).matches();
    }

}
