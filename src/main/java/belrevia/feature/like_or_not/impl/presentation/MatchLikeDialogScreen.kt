package belrevia.feature.like_or_not.impl.presentation

import androidx.compose.runtime.Composable

/**
 * The mutual-like dialog the game shows: "write" opens the chat with the match, the continue
 * button closes the dialog and goes on with the game. A first match also offers the photos of the
 * match through the chat button's row.
 */
@Composable
fun MatchLikeDialog(
    isFirstMatch: Boolean,
    usersData: MatchLikesDialogUsersData,
    onClickGoToAlbumButton: () -> Unit,
    continueTextButton: String,
    onClickOpenChatButton: () -> Unit,
    onClickContinueButton: () -> Unit,
) {
    MatchLikesDialog(
        showDialog = true,
        matchLikesDialogUsersData = usersData,
        buttonIcon = if (isFirstMatch) MatchLikeDialogIcons.buttonIconLambda else MatchLikeDialogIcons.closeIconLambda,
        buttonText = continueTextButton,
        showSecondaryButton = true,
        onSecondaryClick = onClickOpenChatButton,
        onClickExitButton = onClickContinueButton,
    )
}
