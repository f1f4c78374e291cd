package com.bratevan.net.utils.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * Values kept across sign-outs in the "PersistentDataPreferences" file; the session values live in
 * a file of their own so that clearing the session leaves the rest.
 */
public final class PersistentDataPreferences_
    extends SharedPreferencesHelper
{
    private static final String NAME = "PersistentDataPreferences";

    private final Context context_;

    public final LocalePreference localePreference;

    public PersistentDataPreferences_(Context context) {
        super(context.getSharedPreferences(NAME, 0));
        this.context_ = context;
        this.localePreference = new LocalePreference();
    }

    public IntPrefField height() {
        return intField("height", 0);
    }

    public LongPrefField timestamp() {
        return longField("timestamp", 0L);
    }

    public BooleanPrefField enabledFlag() {
        return booleanField("enabledFlag", false);
    }

    public BooleanPrefField notificationSound() {
        return booleanField("notificationSound", true);
    }

    public BooleanPrefField notificationVibrate() {
        return booleanField("notificationVibrate", true);
    }

    public BooleanPrefField notificationPriority() {
        return booleanField("notificationPriority", true);
    }

    public StringPrefField testRndString() {
        return stringField("testRndString", "");
    }

    /**
     * Id of the last "finish_registration" push, 0 while none came.
     */
    public IntPrefField guestPushId() {
        return intField("guestPushId", 0);
    }

    /**
     * "light", "dark", or "" to follow the system.
     */
    public StringPrefField appTheme() {
        return stringField("appTheme", "");
    }

    public SessionData sessionData() {
        return new SessionData(context_);
    }

    /**
     * The app language chosen by the member, "" while the device language is used.
     */
    public final class LocalePreference {

        public StringPrefField language() {
            return stringField("language", "");
        }

        public String getLocale() {
            return language().get();
        }

        public void setLocale(String locale) {
            language().put(locale);
        }
    }

    /**
     * Values of the current session only.
     */
    public static final class SessionData
        extends SharedPreferencesHelper
    {
        SessionData(Context context) {
            super(context.getSharedPreferences(NAME + "_session", 0));
        }
    }
}
