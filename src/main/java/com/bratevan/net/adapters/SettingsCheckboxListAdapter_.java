/*
 * Subclass of SettingsCheckboxListAdapter that keeps the Context given to newInstance, which is
 * the only way to build it because the constructor is private.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SettingsCheckboxListAdapter_
    extends SettingsCheckboxListAdapter
{

    private Context context;

    private SettingsCheckboxListAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }

    public static SettingsCheckboxListAdapter_ newInstance(Context context) {
        return new SettingsCheckboxListAdapter_(context);
    }

}
