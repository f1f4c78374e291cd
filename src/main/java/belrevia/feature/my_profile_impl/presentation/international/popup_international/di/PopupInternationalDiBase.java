/*
 * Empty abstract class that declares no members.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di;

public abstract class PopupInternationalDiBase {
}
