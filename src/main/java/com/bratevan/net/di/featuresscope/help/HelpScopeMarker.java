/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.bratevan.net.di.featuresscope.help;

public abstract class HelpScopeMarker {
}
