/*
 * Builds the voices model by handing over the media feature's intermediateMessagesData map without
 * filtering it.
 */
package com.bratevan.net.presentation.main.chat.voices

import com.bratevan.net.features.main.chat.media.ChatMediaFeature

class VoicesViewModelTransformer : (ChatMediaFeature.State) -> VoicesViewModel {

    override fun invoke(state: ChatMediaFeature.State): VoicesViewModel =
        VoicesViewModel(state = state.intermediateMessagesData)
}
