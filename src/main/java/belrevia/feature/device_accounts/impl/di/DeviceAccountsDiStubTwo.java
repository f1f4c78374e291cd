/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.device_accounts.impl.di;

public abstract class DeviceAccountsDiStubTwo {
}
