/*
 * Abstract class with no members, so it only serves as a type name.
 */
package belrevia.feature.push_notifications.impl.di;

public abstract class PushNotificationsFeatureScope {
}
