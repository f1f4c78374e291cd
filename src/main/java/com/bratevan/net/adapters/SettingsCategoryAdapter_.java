/*
 * Subclass of SettingsCategoryAdapter that holds the Context passed to newInstance; the private
 * constructor leaves that factory as the only way to build it.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SettingsCategoryAdapter_
    extends SettingsCategoryAdapter
{

    private Context context;

    private SettingsCategoryAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }

    public static SettingsCategoryAdapter_ newInstance(Context context) {
        return new SettingsCategoryAdapter_(context);
    }

}
