/*
 * newInstance is the only way to build this PollAnswersAdapter subclass; the private constructor
 * keeps the Context and runs an empty init_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PollAnswersAdapter_ extends PollAnswersAdapter {


    private Context context_;

    private PollAnswersAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

    public static PollAnswersAdapter_ newInstance(android.content.Context context) {
        return new PollAnswersAdapter_(context);
    }

}
