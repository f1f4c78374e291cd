package com.bratevan.net.mvp.events;

/**
 * Posted when the app settings change, so open settings screens read them again.
 */
public class UpdateSettingsEvent {
}
