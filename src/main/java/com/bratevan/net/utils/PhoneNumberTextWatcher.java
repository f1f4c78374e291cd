package com.bratevan.net.utils;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Formats a phone number as it is typed, by the rules of the device's country.
 */
public final class PhoneNumberTextWatcher {

    private PhoneNumberTextWatcher() {
    }

    public static TextWatcher create() {
        return new PhoneNumberFormattingTextWatcher();
    }

    /**
     * The number formatted the same way; a number that can't be formatted, or null, is given back
     * as it is ("" for null).
     */
    public static String format(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        return formatted != null ? formatted : phoneNumber;
    }
}
