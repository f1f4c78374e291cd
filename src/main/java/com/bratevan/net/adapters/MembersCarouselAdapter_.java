/*
 * newInstance is the only way to build this MembersCarouselAdapter subclass; the private
 * constructor keeps the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class MembersCarouselAdapter_ extends MembersCarouselAdapter {


    private Context context_;

    private MembersCarouselAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

    public static MembersCarouselAdapter_ newInstance(Context context) {
        return new MembersCarouselAdapter_(context);
    }

}
