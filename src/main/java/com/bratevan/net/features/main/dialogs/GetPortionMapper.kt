/*
 * Maps the wrapped result of loading one page of dialogs into a single dialogs effect, using the
 * page number fixed when the mapper is built. Success yields the items and the last-page flag,
 * while an empty result becomes EmptyResult or EndOfList. Errors are sorted into service, network
 * or user errors.
 */
package com.bratevan.net.features.main.dialogs

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.chat_list.api.models.DialogItemEntity

internal class GetPortionMapper(
    private val page: Int
) : (EntityWrapper<Pair<List<DialogItemEntity>, Boolean>>) -> DialogsFeature.Effect {
    override fun invoke(wrappedState: EntityWrapper<Pair<List<DialogItemEntity>, Boolean>>): DialogsFeature.Effect =
        when (wrappedState.state) {
            EntityWrapper.State.Success -> {
                // On success the data must be non-null, because a null pair throws
                // NullPointerException here.
                val (dialogs, isLastPage) = wrappedState.data!!
                DialogsFeature.Effect.GetPortionSuccess(
                    items = dialogs,
                    lastPortion = isLastPage
                )
            }
            is EntityWrapper.State.NoResult -> {
                // Only page 1 counts as an empty list: NoResult for page 3 just means no more
                // items.
                if (page == 1) {
                    DialogsFeature.Effect.EmptyResult(
                        title = wrappedState.state.title ?: "",
                        message = wrappedState.state.message ?: ""
                    )
                } else {
                    DialogsFeature.Effect.EndOfList
                }
            }
            is EntityWrapper.State.ServiceError -> {
                DialogsFeature.Effect.GetPortionError(
                    errorType = DialogsFeature.State.ErrorType.Service
                )
            }
            EntityWrapper.State.SocketTimeout, EntityWrapper.State.InternetError -> {
                DialogsFeature.Effect.GetPortionError(
                    errorType = DialogsFeature.State.ErrorType.Network
                )
            }
            else -> {
                // Any other state becomes a user error carrying the state's message, or an empty
                // string when it has none.
                DialogsFeature.Effect.GetPortionError(
                    errorType = DialogsFeature.State.ErrorType.User(
                        wrappedState.state.message ?: ""
                    )
                )
            }
        }
}
