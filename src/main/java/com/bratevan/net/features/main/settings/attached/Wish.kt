package com.bratevan.net.features.main.settings.attached

/**
 * What the settings screen asks of the feature; WishToAction turns each into an Action.
 */
sealed class Wish {
    object Refresh : Wish()
}
