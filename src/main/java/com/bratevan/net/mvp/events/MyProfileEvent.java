/*
 * An immutable event carrying one of three profile action types, set once in the constructor.
 */
package com.bratevan.net.mvp.events;

public class MyProfileEvent {

    private final Type type;

    public enum Type {
        MAKE_BOUNCE,
        MAKE_BOLD,
        MAKE_INVISIBLE
    }

    public MyProfileEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
