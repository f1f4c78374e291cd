/*
 * Subclass of ManufacturerAdapter that stores the Context passed to newInstance, which is the only
 * way to build it because the constructor is private.
 */
package com.bratevan.net.adapters.extparams.car;

import android.content.Context;

public final class ManufacturerAdapter_
    extends ManufacturerAdapter
{

    private Context context;

    private ManufacturerAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }

    public static ManufacturerAdapter_ newInstance(Context context) {
        return new ManufacturerAdapter_(context);
    }

}
