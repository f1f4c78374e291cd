/*
 * Subclass of ModelAdapter that holds the Context given to newInstance; the private constructor
 * makes that factory the only way to create it.
 */
package com.bratevan.net.adapters.extparams.car;

import android.content.Context;

public final class ModelAdapter_
    extends ModelAdapter
{

    private Context context;

    private ModelAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }

    public static ModelAdapter_ newInstance(Context context) {
        return new ModelAdapter_(context);
    }

}
