/*
 * Subclass of PropertyListEditAdapter that keeps the Context it is given and can only be built
 * through the static newInstance factory, because its constructor is private.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PropertyListEditAdapter_
    extends PropertyListEditAdapter
{

    private Context context;

    private PropertyListEditAdapter_(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }

    public static PropertyListEditAdapter_ newInstance(Context context) {
        return new PropertyListEditAdapter_(context);
    }

}
