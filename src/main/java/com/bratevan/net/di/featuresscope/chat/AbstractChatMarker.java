/*
 * An empty abstract class with no members, state or behavior; a subclass gains only the type from
 * it.
 */
package com.bratevan.net.di.featuresscope.chat;

public abstract class AbstractChatMarker
{

}
