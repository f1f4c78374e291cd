/*
 * Opens the private (mode 0) shared preferences file "UserPreferences" and reads and writes two
 * string values, lastModified and etag. Each accessor asks SharedPreferencesHelper for a new
 * field, and a value never stored reads as "".
 */
package com.bratevan.net.utils.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * The preferences of the signed-in member, in the "UserPreferences" file.
 */
public final class UserPreferences_
    extends SharedPreferencesHelper
{
    public UserPreferences_(Context context) {
        super(context.getSharedPreferences("UserPreferences", 0));
    }

    public StringPrefField lastModified() {
        return stringField("lastModified", "");
    }

    public StringPrefField etag() {
        return stringField("etag", "");
    }
}
