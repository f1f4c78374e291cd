/*
 * Maps each user interaction on the liked-list screen to exactly one LikesFeature wish, so the
 * feature receives domain intents rather than raw UI events. The when has no else branch, so every
 * UIEvent kind must be listed here.
 */
package belrevia.feature.liked_list.impl.presentation

import belrevia.feature.liked_list.impl.domain.LikesFeature
import belrevia.feature.liked_list.impl.domain.LikesFeature.Wish
import belrevia.feature.liked_list.impl.domain.LikesRepository.LikesFilter

class UIEventTransformer : (UIEvent) -> LikesFeature.Wish {
    override fun invoke(uiEvent: UIEvent): LikesFeature.Wish {
        return when (uiEvent) {
            // The three tab clicks differ only in the LikesFilter passed to ApplyFilter.
            UIEvent.ClickTabLikedMe -> Wish.ApplyFilter(LikesFilter.WhoLikedMe)
            UIEvent.ClickTabILiked -> Wish.ApplyFilter(LikesFilter.WhoILiked)
            UIEvent.ClickTabMutual -> Wish.ApplyFilter(LikesFilter.Mutual)
            // Both refresh triggers produce the same Refresh wish.
            UIEvent.RefreshRequest, UIEvent.SwipeToRefresh -> Wish.Refresh
            is UIEvent.ClickDialogItem -> Wish.ShowProfile(uiEvent.userId)
            UIEvent.ClickHighlightedTitle -> Wish.HighlightedProfile
            UIEvent.ClickPayServiceButton -> Wish.PayLikesList
            is UIEvent.ClickPromo -> Wish.ClosePromo(uiEvent.target)
            UIEvent.ClickBuySubscriptionButton -> Wish.GetAbonement
            UIEvent.ScrollToNextPortionLabel -> Wish.NextPortion
            UIEvent.ClickBackPressedButton -> Wish.Exit
            UIEvent.DisplayReceivedLikes -> Wish.ReportLikesViewing
        }
    }
}
