package com.bratevan.net.mvp.events;

/**
 * Posted on the event bus when the app language changes, so open settings screens reload.
 */
public class UpdateSettingsEvent {
}
