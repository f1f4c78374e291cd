/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package belrevia.core.device_info.impl.di;

public abstract class DeviceInfoScopeB {
}
