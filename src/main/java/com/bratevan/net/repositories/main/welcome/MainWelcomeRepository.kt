/*
 * Serves the main welcome screen using profile, search-criteria, app-settings and two API
 * services. Plain getters read the current profile or search criteria synchronously, while the
 * save methods return Rx streams. Most profile edits go through requestValues or
 * requestIndexedValues, which build a parameter map that requestWithParams sends with the current
 * profile id. The doOnSuccess handlers then store the returned user as the profile and, for some
 * edits, copy fields into the stored search criteria, so local state changes only once a
 * subscriber runs the stream.
 */
package com.bratevan.net.repositories.main.welcome

import com.bratevan.net.data.main.welcome.MainWelcomeApiService
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.models.entities.main.welcome.GreetingsToUsersData

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.rest.models.my_profile.UserModel
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

import io.reactivex.Observable
import io.reactivex.Single

class MainWelcomeRepository(
    private val myProfileDataSource: MyProfileDataSource,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val mainWelcomeApiService: MainWelcomeApiService,
    private val editProfileApiService: EditProfileApiService,
    private val stringResourcesProvider: MainWelcomeStringResourcesProvider,
    private val popupDataStore: PopupDataStore,
    private val appSettingsDataSource: AppSettingsDataSource,
) {

    fun isMainProfileFlag(): Boolean {
        return myProfileDataSource.myProfile.isGenderMale
    }

    fun isProfileEnabled(): Boolean {
        return myProfileDataSource.myProfile.isLookGenderMale
    }

    fun getWelcomeMessageData(): GreetingsToUsersData {
        val myProfile = myProfileDataSource.myProfile
        val welcomeMessage = myProfile.welcomeMessage
        // Without a stored welcome message, enabled is false, messageId is 0 and the text is
        // empty.
        return GreetingsToUsersData(
            enabled =  welcomeMessage != null,
            messageId = welcomeMessage?.id ?: 0,
            messageText = welcomeMessage?.text ?: "")
    }


    fun getProfileName(): String {
        val myProfile = myProfileDataSource.myProfile
        return myProfile.locationData.regionName
    }


    fun getProfileId(): String {
        val myProfile = myProfileDataSource.myProfile
        return myProfile.firstName
    }

    fun getSearchCriteriaText(): String {
        val searchCriteriaData = searchCriteriaDataSource.getSearchCriteriaData()
        return searchCriteriaData.geoCity
    }

    /**
     * The provider's default name is used only when the region name is empty; a non-empty region
     * is returned unchanged.
     */
    fun getProfileNameOrDefault(): String {
        val myProfile = myProfileDataSource.myProfile
        var regionName = myProfile.locationData.regionName
        if (regionName.isEmpty()) {
            regionName = stringResourcesProvider.getDefaultLocationName()
        }
        return  regionName
    }


    /**
     * Index 0 holds ageFrom and index 1 holds ageTo, so criteria of 25 to 35 give [25, 35].
     */
    fun getAgeRange(): IntArray {
        val searchCriteriaData = searchCriteriaDataSource.getSearchCriteriaData()
        return intArrayOf(searchCriteriaData.ageFrom, searchCriteriaData.ageTo)
    }

    fun getRandomGreetingsPhrase(
        excludeMessageId: Int,
    ): Single<GreetingsToUsersData> {
        return mainWelcomeApiService
            .getRandomWelcomeMessage(
                excludeMessageId = excludeMessageId)
            .map {
                // A new GreetingsToUsersData is built for each response. On success it carries the
                // new message id and text; otherwise only error is set and the other fields keep
                // their constructor defaults.
                val greetingsToUsersData = GreetingsToUsersData()
                if (it.isSuccess) {
                    greetingsToUsersData.messageId = it.messageId
                    greetingsToUsersData.messageText = it.messageText
                } else {
                    greetingsToUsersData.error = true
                }
                return@map greetingsToUsersData
            }
    }

    /**
     * The flag is sent as 1 or 0. Any response from the call is mapped to true, so a failure
     * reaches the caller only as an error of the Single.
     */
    fun saveWelcomeMessage(isEnabled: Boolean, messageId: Int): Single<Boolean> {
        return mainWelcomeApiService
            .saveWelcomeMessage(
                messageAgree = if (isEnabled) 1 else 0,
                messageId = messageId)
            .map { true }
    }

    fun saveSmartAssistant(isEnabled: Boolean): Observable<Boolean> {
        // Each emission of the setting write is mapped to true.
        return appSettingsDataSource.setSetting("smart_assistant_status", isEnabled).map { true }
    }

    fun saveLookingForLocation(geoId: Int): Single<UserModel> {
        // One value goes through requestValues, so it is sent under the plain name: geoId 42 gives
        // {geo_look: "42"}.
        return requestValues("geo_look",
            mutableListOf(geoId.toString())
        ).doOnSuccess { user ->
            if (user.isSuccess) {
                // When the response succeeds and has a user, that user replaces the stored
                // profile. If the user also has look data, the search criteria take its geo id,
                // region and region tag, with missing values set to 0 or empty strings.
                user.user?.let {
                    myProfileDataSource.setMyProfile(it, MyProfile.Source.Update)
                    it.look?.let { look ->
                        val searchCriteriaData = searchCriteriaDataSource.getSearchCriteriaData()
                        val newSearchCriteria = searchCriteriaData.copy(
                            geoId = look.geoId ?: 0,
                            geoCity = look.region ?: "",
                            geoCountry = look.regionTag ?: ""
                        )
                        searchCriteriaDataSource.setSearchCriteriaData(newSearchCriteria)
                    }
                }
            }
        }
    }

    fun updateGeoCity(geoId: Int) {
        // Unlike the save methods, this returns nothing and does not touch the search criteria;
        // the id is passed as a one-element list under PropertyId.GeoCity.
        myProfileDataSource.saveProperties(
            PropertyId.GeoCity,
            listOf(geoId.toString())
        )
    }

    fun saveLookAge(ageFrom: Int, ageTo: Int): Single<UserModel> {
        // Both ages go in one map and one request. Only on isSuccess are the profile and search
        // criteria updated, and the criteria take the requested ages rather than values from the
        // response.
        return requestWithParams(
            hashMapOf(
                "age_from" to ageFrom.toString(),
                "age_to" to ageTo.toString(),
            )
        ).doOnSuccess { user ->
            if (user.isSuccess) {
                myProfileDataSource.setMyProfile(user.user, MyProfile.Source.Update)
                val searchCriteriaData = searchCriteriaDataSource.getSearchCriteriaData()
                val newSearchCriteriaData = searchCriteriaData.copy(
                    ageFrom = ageFrom,
                    ageTo = ageTo
                )
                searchCriteriaDataSource.setSearchCriteriaData(newSearchCriteriaData)
            }
        }
    }

    fun saveLookTarget(targetId: List<String>): Single<UserModel> {
        // Target ids are always sent with indexed names, even a single one: ["2"] becomes
        // look_target[0]=2. The search criteria are left unchanged.
        return requestIndexedValues("look_target",
            targetId
        ).doOnSuccess { user ->
            if (user.isSuccess) {
                myProfileDataSource.setMyProfile(user.user, MyProfile.Source.Update)
            }
        }

    }

    fun hasGayData(): Boolean {
        return myProfileDataSource.myProfile.gayData != null

    }

    fun getGaySexRole(): String {
        // Returns an empty string when the profile has no gayData or the role is null.
        return myProfileDataSource.myProfile.gayData?.role ?: ""
    }

    fun getGayPartnerSexRole(): String {
        return myProfileDataSource.myProfile.gayData?.lookRole ?: ""
    }

    fun saveGaySexRole(targetId: List<String>): Single<UserModel> {
        // One role is sent under plain gay_sex_role and several under indexed names. The profile
        // is replaced whenever the response carries a user, without checking isSuccess.
        return requestValues("gay_sex_role",
            targetId
        ).doOnSuccess { user ->
            if (user.user != null) {
                myProfileDataSource.setMyProfile(user.user, MyProfile.Source.Update)
            }
        }
    }

    fun saveGayPartnerSexRole(targetId: List<String>): Single<UserModel> {
        // Always sent with indexed names, as in saveLookTarget, but the stored search criteria are
        // updated as well.
        return requestIndexedValues("gay_look_target",
            targetId
        ).doOnSuccess { model ->
            if (model.user != null) {
                myProfileDataSource.setMyProfile(model.user, MyProfile.Source.Update)

                // gayLookTargetIds is read back from the profile stored just above, so setMyProfile must
                // run first. It becomes null when that profile has no gayData.
                val searchCriteriaData = searchCriteriaDataSource.getSearchCriteriaData()
                val newSearchCriteriaData = searchCriteriaData.copy(
                    gayLookTargetIds = myProfileDataSource.myProfile
                        .gayData?.lookRolesId?.map { it.toString() }?.toSet()
                )
                searchCriteriaDataSource.setSearchCriteriaData(newSearchCriteriaData)
            }
        }
    }


    private fun requestIndexedValues(
        paramName: String,
        values: List<String>
    ): Single<UserModel> {
        val valuesMap = HashMap<String, String>()

        // Keys come from indexOf, so a repeated value maps to the index of its first occurrence
        // and is stored once. For example, ["3", "5"] gives look_target[0]=3 and look_target[1]=5.
        // An empty list sends an empty map.
        for(value in values) {
            valuesMap["$paramName[${values.indexOf(value)}]"] = value
        }

        return requestWithParams(valuesMap)
    }


    // A single value is sent under the plain name, several values get indexed names
    private fun requestValues(
        paramName: String,
        values: List<String>
    ): Single<UserModel> {
        val valuesMap = HashMap<String, String>()

        for(value in values) {
            // With ["a"] the key is just paramName; with ["a", "b"] the keys are paramName[0] and
            // paramName[1].
            valuesMap[if (values.size > 1) "$paramName[${values.indexOf(value)}]" else paramName] = value
        }

        return requestWithParams(valuesMap)
    }

    private fun requestWithParams(
        parametersMap: Map<String, String>
    ): Single<UserModel> {
        // The member id is read from the profile each time this runs, so it follows the most
        // recently stored profile.
        return editProfileApiService
            .saveExtParams(
                memberId = myProfileDataSource.myProfile.id,
                params = parametersMap
            )
    }

}
