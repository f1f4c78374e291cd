/*
 * Another empty abstract class with no members that cannot be instantiated itself.
 */
package belrevia.feature.server_driven_app_config.impl.di;

public abstract class ServerConfigDiMarkerB {
}
