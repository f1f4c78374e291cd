/*
 * Abstract base type for components; it declares no members of its own.
 */
package com.bratevan.net.di.appscope.component;

public abstract class BaseComponent {
}
