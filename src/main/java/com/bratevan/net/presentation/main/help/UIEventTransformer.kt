/*
 * Maps each UIEvent one to one onto a HelpFeature wish. The when covers every case of the sealed
 * class, so a new event fails compilation until it is mapped.
 */
package com.bratevan.net.presentation.main.help

import com.bratevan.net.features.main.help.HelpFeature

internal class UIEventTransformer : (UIEvent) -> HelpFeature.Wish {
    override fun invoke(uiEvent: UIEvent): HelpFeature.Wish = when (uiEvent) {
        UIEvent.ClickQAButton -> HelpFeature.Wish.OpenQA
        UIEvent.ClickNewTicketButton -> HelpFeature.Wish.NewTicket
    }
}
