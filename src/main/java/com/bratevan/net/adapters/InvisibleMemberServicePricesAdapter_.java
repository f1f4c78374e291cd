/*
 * Builds InvisibleMemberServicePricesAdapter through newInstance. During construction it fills the
 * userCommand field from UserCommand_.getInstance with the given Context, so getView can check
 * invisibility as soon as rows are drawn.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand_;

public final class InvisibleMemberServicePricesAdapter_ extends InvisibleMemberServicePricesAdapter {

    private Context context_;

    private InvisibleMemberServicePricesAdapter_(Context context) {
        context_ = context;
        initUserCommand();
    }

    public static InvisibleMemberServicePricesAdapter_ newInstance(Context context) {
        return new InvisibleMemberServicePricesAdapter_(context);
    }

    private void initUserCommand() {
        userCommand = UserCommand_.getInstance(context_);
    }

}
