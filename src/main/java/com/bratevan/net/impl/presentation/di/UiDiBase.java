/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.bratevan.net.impl.presentation.di;

public abstract class UiDiBase {
}
