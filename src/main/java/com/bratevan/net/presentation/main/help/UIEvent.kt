/*
 * User actions on the help screen, one object per button.
 */
package com.bratevan.net.presentation.main.help

internal sealed class UIEvent {
    object ClickQAButton: UIEvent()
    object ClickNewTicketButton: UIEvent()
}
