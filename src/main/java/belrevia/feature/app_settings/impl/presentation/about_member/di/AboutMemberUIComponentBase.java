/*
 * Declares an abstract base type that has no fields or methods.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di;

public abstract class AboutMemberUIComponentBase{
}
