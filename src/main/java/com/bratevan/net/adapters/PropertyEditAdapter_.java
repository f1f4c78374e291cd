/*
 * newInstance is the only way to build this PropertyEditAdapter subclass; the private constructor
 * keeps the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PropertyEditAdapter_ extends PropertyEditAdapter {

    private Context context_;

    private PropertyEditAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PropertyEditAdapter_ newInstance(Context context) {
        return new PropertyEditAdapter_(context);
    }

    private void init_() {
    }

}
