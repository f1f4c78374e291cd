/*
 * Empty abstract base class with no members or behavior.
 */
package belrevia.feature.widget_favorite_members.impl.di;

public abstract class FavoriteMembersWidgetComponentBase {
}
