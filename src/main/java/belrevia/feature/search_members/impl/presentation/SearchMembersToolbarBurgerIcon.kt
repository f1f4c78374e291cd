/*
 * Toolbar burger icon for this screen; delegates entirely to BurgerCounterIconFromActivity, with
 * no parameters.
 */
package belrevia.feature.search_members.impl.presentation

import androidx.compose.runtime.Composable
import belrevia.core.utils.presentation.common.BurgerCounterIconFromActivity

@Composable
internal fun SearchMembersToolbarBurgerIcon() {
    BurgerCounterIconFromActivity()
}
