/*
 * newInstance is the only way to build this GeoRegionAdapter subclass; its private constructor
 * stores the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class GeoRegionAdapter_ extends GeoRegionAdapter {
    private Context context_;

    private GeoRegionAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    public static GeoRegionAdapter_ newInstance(Context context) {
        return new GeoRegionAdapter_(context);
    }

    private void init_() {
    }
}
