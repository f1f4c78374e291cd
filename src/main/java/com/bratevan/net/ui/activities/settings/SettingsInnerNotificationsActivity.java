package com.bratevan.net.ui.activities.settings;

import org.androidannotations.annotations.EActivity;

/**
 * The in-app notification settings: the same list as the other setting categories.
 */
@EActivity
public class SettingsInnerNotificationsActivity extends SettingsDefaultActivity {
}
