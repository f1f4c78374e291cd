/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di;

public abstract class CountryCodesScope {
}
