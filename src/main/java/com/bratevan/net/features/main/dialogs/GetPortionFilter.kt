/*
 * Passes every effect except a GetPortionSuccess that is not the last portion.
 */
package com.bratevan.net.features.main.dialogs

internal object GetPortionFilter :
    (DialogsFeature.Effect) -> Boolean {
    override fun invoke(
        effect: DialogsFeature.Effect
    ): Boolean =
        effect !is DialogsFeature.Effect.GetPortionSuccess || effect.lastPortion
}
