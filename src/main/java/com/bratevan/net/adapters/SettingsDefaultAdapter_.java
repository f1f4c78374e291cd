/*
 * Subclass of SettingsDefaultAdapter that holds the Context passed to newInstance; the private
 * constructor makes that factory the only way to create it.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SettingsDefaultAdapter_
    extends SettingsDefaultAdapter
{

    private Context context;

    private SettingsDefaultAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    public static SettingsDefaultAdapter_ newInstance(Context context) {
        return new SettingsDefaultAdapter_(context);
    }

    private void initialize() {
    }

}
