/*
 * Each call asks UserComplaintApiService, turns the reply into an EntityWrapper with
 * ResponseToWrapperHandler.fromResponseWith, whose lambda supplies the value, and uses
 * onErrorReturn to turn a thrown error into a wrapper too. ComplaintType is the checked form of a
 * network reason.
 */
package com.bratevan.net.data.main.complain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import io.reactivex.Observable

/**
 * Failures come as error wrappers, never as onError.
 */
class UserComplainDataSource(
    private val userComplaintApiService: UserComplaintApiService
) {

    /**
     * The reasons a member can be reported for; entries without an id or title are dropped.
     */
    fun loadComplaintTypes(): Observable<EntityWrapper<List<ComplaintType>>> =
        userComplaintApiService.taskGetComplaintTypes()
            .map { response ->
                ResponseToWrapperHandler.fromResponseWith(response) {
                    // A missing complaint_types list becomes an empty list rather than an error.
                    response.complaintTypes.orEmpty().mapNotNull { type ->
                        val id = type.id
                        val title = type.title
                        // Example: entries {id 3, title "Spam"} and {id null, title "X"} give the
                        // single ComplaintType(3, "Spam").
                        if (id != null && title != null) ComplaintType(id, title) else null
                    }
                }
            }
            .onErrorReturn { ResponseToWrapperHandler.fromThrowable(it) }

    /**
     * On success the value is just true; the reply's fields are not read.
     */
    fun sendComplaint(
        userId: Int,
        complaintId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<EntityWrapper<Boolean>> =
        userComplaintApiService.taskSendComplaint(
            userId = userId,
            complaintId = complaintId,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            email = email,
            message = message
        )
            .map { response -> ResponseToWrapperHandler.fromResponseWith(response) { true } }
            .onErrorReturn { ResponseToWrapperHandler.fromThrowable(it) }

    /**
     * Both fields are non-null, because loadComplaintTypes builds one only after checking both.
     */
    data class ComplaintType(val id: Int, val title: String)
}
