/*
 * An abstract class with no members, so it cannot be instantiated directly.
 */
package com.bratevan.net.impl.di;

public abstract class UnusedDiBase {
}
