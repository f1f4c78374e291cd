/*
 * Builds a three-item parameter list from UserCommand: sex role, HIV status, and the date of that
 * status with its upper limit set to now. getParameters wraps this in Observable.create, so the
 * lookups run again on each subscription, and the list is emitted once before completion.
 */
package com.bratevan.net.data.myprofile.editprofile.gayblock

import com.bratevan.net.utils.command.UserCommand

import belrevia.core.utils.domain.models.my_profile.ExtParam

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.util.ArrayList
import java.util.Date

import javax.inject.Singleton

@Singleton
class EditGayBlockParametersDataStoreImpl(private val userCommand: UserCommand) : EditGayBlockParametersDataStore {

    companion object

    /**
     * Not filled by subscriptions; each one builds and emits its own list.
     */
    private val parameters = ArrayList<ExtParam>()

    private fun fillParameters(e: ObservableEmitter<List<ExtParam>>) {
        val parameters = ArrayList<ExtParam>()

        parameters.add(userCommand.getExtParamByKey("gay_sex_role"))
        parameters.add(userCommand.getExtParamByKey("gay_hiv_status"))
        userCommand.getDateExtParamByKey("gay_hiv_status_date").apply {
            // Sets the latest allowed date to the current time in epoch milliseconds, read again
            // for each subscription.
            maxDateTime = Date().time
            parameters.add(this)
        }
        e.onNext(parameters)
        e.onComplete()
    }

    override fun getParameters(): Observable<List<ExtParam>> =
            Observable.create { e -> fillParameters(e) }
}
