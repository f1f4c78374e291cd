/*
 * Another empty abstract class with no members that cannot be instantiated itself.
 */
package belrevia.feature.search_members.impl.presentation.di;

public abstract class SearchMembersDiMarkerB {
}
