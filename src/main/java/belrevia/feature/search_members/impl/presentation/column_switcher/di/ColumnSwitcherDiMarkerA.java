/*
 * An empty abstract class with no members, so it cannot be instantiated itself.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di;

public abstract class ColumnSwitcherDiMarkerA {
}
