/*
 * Subclass of SocialNetworkPhotoCategoryAdapter that stores the Context given to the static
 * newInstance factory, the only way to build it because the constructor is private.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SocialNetworkPhotoCategoryAdapter_
    extends SocialNetworkPhotoCategoryAdapter
{

    private Context context;

    private SocialNetworkPhotoCategoryAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    public static SocialNetworkPhotoCategoryAdapter_ newInstance(Context context) {
        return new SocialNetworkPhotoCategoryAdapter_(context);
    }

    private void initialize() {
    }

}
