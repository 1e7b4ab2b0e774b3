/*
 * Turns entered strings and country selections into PhoneNumber values and checks them with
 * libphonenumber. parse works synchronously; when input is empty or unparsable it falls back to
 * the default region from RegionRepository with a national number of -1. parseAsync runs parse on
 * the io pool. create builds a value without validation. The two isValid methods check only the
 * country code and national number on a pool thread and report validity through the success flag
 * of a LocalTaskResult passed to MainThreadDelivery.deliver.
 */
package com.global.indiatalk.base.i18n.phonenumber;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.util.ThreadPools;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.MainThreadDelivery;
import com.bribeza.base.task.LocalTaskResult;

public class PhoneNumberParser {
    @NonNull
    @WorkerThread
    public static PhoneNumber parse(@NonNull Context context, @NonNull String phoneNumberStr) {
        // The default region is read before the empty check because every fallback uses it,
        // including the one after the catch blocks. Its getCountryCode value becomes the region
        // code and its getDialCode value becomes the country code.
        CalreTia.Country priceCoursePremature = RegionRepository.getInstance(context).getDefaultRegion();
        if(TextUtils.isEmpty(phoneNumberStr)) {
            return new PhoneNumber(
                    priceCoursePremature.getCountryCode(),
                    priceCoursePremature.getDialCode(),
                    -1
            );
        }

        try {
            String phoneNumberStrWithPrefix = phoneNumberStr;
            // A missing plus is added, so the digits are always read as starting with a country
            // calling code. For example, "919876543210" becomes "+919876543210", which parses as
            // country code 91 and national number 9876543210.
            if (!phoneNumberStr.startsWith("+")) {
                phoneNumberStrWithPrefix = "+" + phoneNumberStr;
            }
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(phoneNumberStrWithPrefix, priceCoursePremature.getCountryCode());
            if (phoneNumber == null) {
                return new PhoneNumber(
                        priceCoursePremature.getCountryCode(),
                        priceCoursePremature.getDialCode(),
                        -1
                );
            }
            String regionCode = PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumber);
            // When the library names no region, the default region's codes are kept. The stored
            // national number is the parsed country code followed by the national digits, so 1 and
            // 2025550123 give 12025550123.
            if (TextUtils.isEmpty(regionCode)) {
                return new PhoneNumber(
                        priceCoursePremature.getCountryCode(),
                        priceCoursePremature.getDialCode(),
                        Long.parseLong(String.valueOf(phoneNumber.getCountryCode()) + String.valueOf(phoneNumber.getNationalNumber()))
                );
            } else {
                return new PhoneNumber(regionCode, phoneNumber.getCountryCode(), phoneNumber.getNationalNumber());
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new PhoneNumber(
                priceCoursePremature.getCountryCode(),
                priceCoursePremature.getDialCode(),
                -1
        );
    }

    @AnyThread
    @NonNull
    public static PhoneNumber create(@Nullable CalreTia.Country priceCoursePremature, @Nullable String nationalNumber) {
        // Unset fields keep their defaults. A null country leaves the region code null and the
        // country code 0. A null or non-numeric string leaves the national number 0 after the
        // exception is printed.
        PhoneNumber countryNumber = new PhoneNumber();
        if (priceCoursePremature != null) {
            countryNumber.setRegionCode(priceCoursePremature.getCountryCode());
            countryNumber.setCountryCode(priceCoursePremature.getDialCode());
        }
        try {
            countryNumber.setNationalNumber(Long.valueOf(nationalNumber));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryNumber;
    }

    @AnyThread
    public static void isValidAsync(
            @NonNull final PhoneNumber countryNumber,
            @NonNull final com.bribeza.base.task.OnTaskCompleteListener<NoData> callback) {
        // The codes are copied into the library object on the calling thread. The region code is
        // not copied and plays no part in validation.
        final Phonenumber.PhoneNumber nativeNumber = new Phonenumber.PhoneNumber();
        nativeNumber.setCountryCode(countryNumber.getCountryCode());
        nativeNumber.setNationalNumber(countryNumber.getNationalNumber());
        ThreadPools.single().execute(new Runnable() {
            @Override
            public void run() {
                LocalTaskResult<NoData> result = new LocalTaskResult<>();
                boolean valid = PhoneNumberUtil.getInstance().isValidNumber(nativeNumber);
                if (valid) {
                    result.setSuccess(true);
                } else {
                    result.setSuccess(false);
                }
                MainThreadDelivery.deliver(result, callback);
            }
        });
    }

    public static void isValidAsyncWorker(
            @NonNull final PhoneNumber countryNumber,
            @NonNull final com.bribeza.base.task.OnTaskCompleteListener<NoData> callback) {
        final Phonenumber.PhoneNumber nativeNumber = new Phonenumber.PhoneNumber();
        nativeNumber.setCountryCode(countryNumber.getCountryCode());
        nativeNumber.setNationalNumber(countryNumber.getNationalNumber());
        // Runs the same check as isValidAsync, but on the io pool instead of the single pool.
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                LocalTaskResult<NoData> result = new LocalTaskResult<>();
                boolean valid = PhoneNumberUtil.getInstance().isValidNumber(nativeNumber);
                if (valid) {
                    result.setSuccess(true);
                } else {
                    result.setSuccess(false);
                }
                MainThreadDelivery.deliver(result, callback);
            }
        });
    }

    @AnyThread
    public static void parseAsync(
            @NonNull final Context context,
            @NonNull final String phoneNumberStr,
            @NonNull final com.bribeza.base.task.OnTaskCompleteListener<PhoneNumber> callback) {
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                final PhoneNumber phoneNumber = PhoneNumberParser.parse(context, phoneNumberStr);
                LocalTaskResult<PhoneNumber> result = new LocalTaskResult<>();
                // Success is always true because parse returns a fallback instead of throwing.
                // Callers must test for a national number of -1 to detect empty or unparsable
                // input.
                result.setSuccess(true);
                result.FieldFolateVariations(phoneNumber);
                MainThreadDelivery.deliver(result, callback);
            }
        });
    }
}
