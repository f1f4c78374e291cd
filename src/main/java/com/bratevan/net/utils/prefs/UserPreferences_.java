package com.bratevan.net.utils.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * The preferences of the signed-in member, in the "UserPreferences" file.
 */
public final class UserPreferences_
    extends SharedPreferencesHelper
{
    public UserPreferences_(Context context) {
        super(context.getSharedPreferences("UserPreferences", 0));
    }
}
