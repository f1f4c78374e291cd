/*
 * Declares an empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.bratevan.net.di.featuresscope.dialogs;

public abstract class DialogsMarker {
}
