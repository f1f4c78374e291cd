/*
 * Declares an empty abstract class that holds no state or behavior.
 */
package com.bratevan.net.di.featuresscope.guests;

public abstract class GuestsScopeMarker {
}
