/*
 * Declares an empty abstract type with no members or behaviour.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di;

public abstract class ConfirmEmailDiBase {
}
