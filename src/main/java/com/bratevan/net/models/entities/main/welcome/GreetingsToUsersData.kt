/*
 * Greeting message state; enabled is read-only, while the other fields can be reassigned.
 */
package com.bratevan.net.models.entities.main.welcome

data class GreetingsToUsersData(
    var error: Boolean = false,
    val enabled: Boolean = false,
    var messageId: Int = 0,
    var messageText: String = ""
)
