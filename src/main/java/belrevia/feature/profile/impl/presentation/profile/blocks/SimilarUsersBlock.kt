/*
 * Renders a titled ProfileBlock section, preceded by a 20 dp gap, that hosts the SimilarUsers
 * composable for the given username, passing the caller's Lifecycle straight through.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import belrevia.feature.profile.R
import belrevia.feature.profile.impl.presentation.similar_users.SimilarUsers

@Composable
internal fun SimilarUsersBlock(
    username: String,
    lifecycle: Lifecycle,
) {
    Spacer(modifier = Modifier.height(20.dp))
    // End padding is forced to 0.dp here, while SearchCriteriaBlock keeps ProfileBlock's default.
    ProfileBlock(
        icon = painterResource(id = R.mipmap.R),
        title = stringResource(id = R.string.O),
        endPadding = 0.dp
    ) {
        // Username and lifecycle are forwarded unchanged; this wrapper adds only the gap, icon and
        // title around SimilarUsers.
        SimilarUsers(
            username = username,
            lifecycle = lifecycle
        )
    }
}
