package com.bratevan.net.features.main.dialogs

internal class PushNotificationWarningMapper(
    private val allowInSystem: Boolean
) : (Boolean) -> DialogsFeature.Effect {
    /**
     * allowInProfile comes from each value in the stream, while allowInSystem is fixed when the mapper
     * is built.
     */
    override fun invoke(turnOn: Boolean): DialogsFeature.Effect =
        DialogsFeature.Effect.ChangeTurnOnPushNotifyWarningVisibility(
            DialogsFeature.State.PushNotificationWarningData(
                allowInSystem = allowInSystem,
                allowInProfile = turnOn
            )
        )
}
