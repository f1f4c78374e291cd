/*
 * Pairs a result code with an optional profile that defaults to null; Success carries no message,
 * and each of the other three cases carries one.
 */
package com.bratevan.net.models.entities.main.profiles.memberprofile

class ProfileHolder(
    val resultCode: ResultCode,
    val profile: Profile? = null
) {

    sealed class ResultCode {

        object Success : ResultCode()

        data class Error(val message: String) : ResultCode()

        data class YouHaveBeenIgnored(val message: String) : ResultCode()

        data class UserIsIgnoring(val message: String) : ResultCode()
    }
}
