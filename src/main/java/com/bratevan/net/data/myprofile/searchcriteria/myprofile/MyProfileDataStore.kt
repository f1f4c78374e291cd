package com.bratevan.net.data.myprofile.searchcriteria.myprofile

/**
 * The signed-in member for the legacy invite screen, which is not in the app yet.
 */
interface MyProfileDataStore
