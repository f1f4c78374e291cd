package com.bratevan.net.features.main.settings.attached

/**
 * One-off events the settings feature publishes to its screen; NewsPublisherImpl decides which.
 */
sealed class News
