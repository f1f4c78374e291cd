package com.bratevan.net.data.main.common

/**
 * The changing title of the subscription button, held by the application; its readers are not in
 * the app yet.
 */
interface SubscriptionButtonDynamicTitleDataSource
