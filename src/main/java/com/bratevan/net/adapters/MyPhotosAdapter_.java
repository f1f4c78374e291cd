/*
 * A subclass of MyPhotosAdapter that can only be built through getInstance_, and it holds the
 * Context it is given.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class MyPhotosAdapter_
    extends MyPhotosAdapter
{
    private Context context_;

    private MyPhotosAdapter_(Context context) {
        context_ = context;
    }

    /**
     * Each call builds a new adapter, so callers never share one.
     */
    public static MyPhotosAdapter_ getInstance_(Context context) {
        return new MyPhotosAdapter_(context);
    }
}
