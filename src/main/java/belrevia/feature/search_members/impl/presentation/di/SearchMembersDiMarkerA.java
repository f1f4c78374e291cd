/*
 * An empty abstract class with no members, so it cannot be instantiated itself.
 */
package belrevia.feature.search_members.impl.presentation.di;

public abstract class SearchMembersDiMarkerA {
}
