/*
 * Declares an empty abstract class that can only be subclassed, never instantiated.
 */
package belrevia.feature.phone_number.impl.di;

public abstract class PhoneNumberFeatureSpareHolder
{
}
