/*
 * Subclass of SocialNetworkPhotoItemAdapter that keeps the Context given to newInstance; the
 * private constructor leaves that static factory as the only way to build it.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SocialNetworkPhotoItemAdapter_
    extends SocialNetworkPhotoItemAdapter
{

    private Context context;

    private SocialNetworkPhotoItemAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    public static SocialNetworkPhotoItemAdapter_ newInstance(Context context) {
        return new SocialNetworkPhotoItemAdapter_(context);
    }

    private void initialize() {
    }

}
