/*
 * Pairs the fixed system-level permission flag with the per-call boolean into the
 * warning-visibility effect.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect

class TurnOnPushNotifyWarningMapper(
    private val allowInSystem: Boolean
) : (Boolean) -> Effect {
    override fun invoke(it: Boolean) = Effect.ChangeTurnOnPushNotifyWarningVisibility(
        State.PushNotificationWarningData(allowInSystem, it)
    )
}
