/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

public abstract class PhoneNumberConfirmPopupScope {
}
