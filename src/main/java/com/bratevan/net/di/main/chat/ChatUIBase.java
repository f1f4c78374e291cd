/*
 * Empty abstract base with no fields or methods to inherit.
 */
package com.bratevan.net.di.main.chat;

public abstract class ChatUIBase {
}
