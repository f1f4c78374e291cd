/*
 * An empty abstract class with no members, so it cannot be instantiated itself.
 */
package belrevia.feature.server_driven_app_config.impl.di;

public abstract class ServerConfigDiMarkerA {
}
