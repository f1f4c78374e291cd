package com.bratevan.net.data.common

/**
 * The screen of the device; its readers are not in the app yet.
 */
interface DisplayParametersDataSource
