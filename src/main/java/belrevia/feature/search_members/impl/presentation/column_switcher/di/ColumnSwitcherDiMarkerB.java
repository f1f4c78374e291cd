/*
 * Another empty abstract class with no members that cannot be instantiated itself.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di;

public abstract class ColumnSwitcherDiMarkerB {
}
