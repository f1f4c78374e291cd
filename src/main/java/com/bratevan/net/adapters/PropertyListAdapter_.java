/*
 * newInstance is the only way to build this PropertyListAdapter subclass; the private constructor
 * keeps the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PropertyListAdapter_ extends PropertyListAdapter {


    private Context context_;

    private PropertyListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PropertyListAdapter_ newInstance(Context context) {
        return new PropertyListAdapter_(context);
    }

    private void init_() {
    }
}
