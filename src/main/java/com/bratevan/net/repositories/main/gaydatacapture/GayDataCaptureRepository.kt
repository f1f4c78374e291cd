/*
 * Reads data-capture parameters from its data store and saves edited ones to the profile API for
 * the current user. Saving marks the capture completed, converts every value to a string, and
 * broadcasts the returned user when the alert code is "success"; the response is passed on
 * unchanged either way.
 */
package com.bratevan.net.repositories.main.gaydatacapture

import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.main.gaydatacapture.GayDataCaptureDataStore
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockParametersRepository
import com.bratevan.net.utils.command.UserCommand

import belrevia.core.utils.rest.models.my_profile.UserModel

import io.reactivex.Single

class GayDataCaptureRepository(
    private val gayDataCaptureDataStore: GayDataCaptureDataStore,
    private val editProfileApiService: EditProfileApiService,
    private val userCommand: UserCommand,
    private val persistentApplicationDataStore: PersistentApplicationDataStore
) {
    val parameters
        get() = gayDataCaptureDataStore.getParameters()

    fun saveParameters(parameters: Map<String, Any>): Single<UserModel> {
        // The flag is set while the Single is being built, before the request runs, so it stays
        // set even if the save fails.
        persistentApplicationDataStore.setGayDataCaptureCompleted(true)
        return editProfileApiService.saveExtParams(
            memberId = userCommand.getUserId(),
            params = parameters.mapValues { it.value.toString() }).map {
            // Кидаем юзер модель онновление в нужные репы
            if (it.alertCode == "success") {
                userCommand.notifyUserChanged(
                    it.user,
                    "saveParameters",
                    EditGayBlockParametersRepository::class.java
                )
            }
            it
        }
    }
}
