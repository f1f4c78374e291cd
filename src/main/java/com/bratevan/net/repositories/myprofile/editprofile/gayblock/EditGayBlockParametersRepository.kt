package com.bratevan.net.repositories.myprofile.editprofile.gayblock

import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStore
import com.bratevan.net.utils.command.UserCommand
import belrevia.core.utils.rest.models.my_profile.UserModel
import io.reactivex.Single

class EditGayBlockParametersRepository(
    private val editGayBlockParametersDataStore: EditGayBlockParametersDataStore,
    private val editProfileApiService: EditProfileApiService,
    private val userCommand: UserCommand
) {

    fun getParameters() = editGayBlockParametersDataStore.parameters

    /**
     * The member id goes out with the parameter map; null values are left out. The local user is updated only when
     * alertCode is "success". The response is still passed on unchanged either way, so callers
     * must check alertCode themselves.
     */
    fun saveParameters(parameters: Map<String, Any?>): Single<UserModel> {
        return editProfileApiService.saveExtParams(memberId = userCommand.getUserId(), params = parameters.entries.mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap())
                .map { userModel ->
                    if (userModel.alertCode == "success") {
                        userCommand.updateUser(userModel.user, "saveParameters", EditGayBlockParametersRepository::class.java)
                    }
                    return@map userModel
                }
    }
}
