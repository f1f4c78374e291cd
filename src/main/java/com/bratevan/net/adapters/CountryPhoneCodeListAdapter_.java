/*
 * newInstance is the only way to build this CountryPhoneCodeListAdapter subclass, since its
 * constructor is private; construction stores the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class CountryPhoneCodeListAdapter_ extends CountryPhoneCodeListAdapter {

    private Context context_;

    private CountryPhoneCodeListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static CountryPhoneCodeListAdapter_ newInstance(Context context) {
        return new CountryPhoneCodeListAdapter_(context);
    }

    private void init_() {
    }

}
