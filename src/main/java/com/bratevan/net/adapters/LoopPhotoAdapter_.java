/*
 * newInstance is the only way to build this LoopPhotoAdapter subclass; the private constructor
 * keeps the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class LoopPhotoAdapter_ extends LoopPhotoAdapter {


    private Context context_;

    private LoopPhotoAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LoopPhotoAdapter_ newInstance(Context context) {
        return new LoopPhotoAdapter_(context);
    }

    private void init_() {
    }
}
