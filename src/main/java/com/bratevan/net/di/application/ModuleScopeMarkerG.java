/*
 * Empty abstract class, so only a subclass can be created.
 */
package com.bratevan.net.di.application;

public abstract class ModuleScopeMarkerG {
    public ModuleScopeMarkerG() {
    }
}
