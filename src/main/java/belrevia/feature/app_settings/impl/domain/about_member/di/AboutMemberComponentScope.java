/*
 * Declares an empty abstract class; it carries no state or logic.
 */
package belrevia.feature.app_settings.impl.domain.about_member.di;

public abstract class AboutMemberComponentScope {
}
