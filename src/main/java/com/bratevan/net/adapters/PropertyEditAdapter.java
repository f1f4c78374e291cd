package com.bratevan.net.adapters;

import org.androidannotations.annotations.EBean;

/**
 * The bean base of PropertyEditAdapter_; no screen uses it yet.
 */
@EBean
public abstract class PropertyEditAdapter {
}
