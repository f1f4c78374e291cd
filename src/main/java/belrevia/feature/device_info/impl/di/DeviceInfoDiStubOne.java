/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.device_info.impl.di;

public abstract class DeviceInfoDiStubOne {
}
