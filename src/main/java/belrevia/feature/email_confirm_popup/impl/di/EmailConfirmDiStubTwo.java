/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.email_confirm_popup.impl.di;

public abstract class EmailConfirmDiStubTwo {
}
