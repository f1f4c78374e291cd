/*
 * Connects the welcome flow to the main welcome repository and the profile data source.
 * Getter-style methods read repository values synchronously on the caller's thread. Load and save
 * methods return RxJava streams whose subscription moves to the IO scheduler from
 * SchedulersProvider. The methods do not call each other.
 */
package com.bratevan.net.business.main.welcome

import com.bratevan.net.models.entities.main.welcome.CurrentLookingForData
import com.bratevan.net.models.entities.main.welcome.GreetingsToUsersData
import com.bratevan.net.models.entities.main.welcome.WhereILiveData
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.rest.models.my_profile.UserModel
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import io.reactivex.Single

class MainWelcomeInteractor(
    private val mainWelcomeRepository: MainWelcomeRepository,
    private val schedulersProvider: SchedulersProvider,
    private val myProfileDataSource: MyProfileDataSource
) {

    /**
     * Custom getter, so each access reads the repository again instead of caching a value.
     */
    val greetingsData: GreetingsToUsersData
        get() = mainWelcomeRepository.getWelcomeMessageData()

    /**
     * Passes the id to exclude to the repository's random-greeting lookup.
     */
    fun loadMessagesExcept(excludeMessageId: Int): Single<GreetingsToUsersData> {
        return mainWelcomeRepository.getRandomGreetingsPhrase(excludeMessageId).subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Reads the same repository flag as isOptionEnabled, so both always return the same value.
     */
    fun isMale(): Boolean {
        return mainWelcomeRepository.isMainProfileFlag()
    }

    /**
     * Fills a fresh object from seven synchronous repository reads; isMale comes from
     * isProfileEnabled and location from getProfileName, so field names do not match their
     * sources.
     */
    fun getCurrentLookingForData(): CurrentLookingForData {
        val currentLookingForData = CurrentLookingForData()
        currentLookingForData.isMale = mainWelcomeRepository.isProfileEnabled()
        currentLookingForData.ageFromTo = mainWelcomeRepository.getAgeRange()
        currentLookingForData.location = mainWelcomeRepository.getProfileName()
        currentLookingForData.target = mainWelcomeRepository.getSearchCriteriaText()
        currentLookingForData.isAvailableGayParameters = mainWelcomeRepository.hasGayData()
        currentLookingForData.gayTarget = mainWelcomeRepository.getGaySexRole()
        currentLookingForData.gayPartnerRole = mainWelcomeRepository.getGayPartnerSexRole()
        return currentLookingForData
    }

    /**
     * firstName is taken from getProfileId and regionTitle from getProfileNameOrDefault.
     */
    fun getWhereILive(): WhereILiveData {
        val whereILiveData = WhereILiveData()
        whereILiveData.firstName = mainWelcomeRepository.getProfileId()
        whereILiveData.regionTitle = mainWelcomeRepository.getProfileNameOrDefault()
        return whereILiveData
    }

    /**
     * Runs on the caller's thread with no scheduler applied.
     */
    fun saveGeoId(geoId: Int) {
        mainWelcomeRepository.updateGeoCity(geoId)
    }

    /**
     * Emits true for every UserModel returned, whether or not isSuccess holds; a failure arrives
     * only as an error from the repository Single.
     */
    fun saveLookLocation(geoId: Int): Single<Boolean> {
        return mainWelcomeRepository.saveLookingForLocation(geoId).subscribeOn(schedulersProvider.getIoScheduler())
            .flatMap { userModel: UserModel ->
                if (userModel.isSuccess()) Single.just(true)
                else Single.just(true)
            }

    }

    /**
     * Same mapping as saveLookLocation: true for any returned UserModel.
     */
    fun saveLookAge(ageFrom: Int, ageTo: Int): Single<Boolean> {
        return mainWelcomeRepository.saveLookAge(ageFrom, ageTo).subscribeOn(schedulersProvider.getIoScheduler())
            .flatMap { userModel: UserModel ->
                if (userModel.isSuccess()) Single.just(true)
                else Single.just(true)
            }

    }

    fun canProceed(): Boolean {
        return true
    }

    /**
     * Same mapping as saveLookLocation: true for any returned UserModel.
     */
    fun saveLookTarget(targetId: List<String>): Single<Boolean> {
        return mainWelcomeRepository.saveLookTarget(targetId).subscribeOn(schedulersProvider.getIoScheduler())
            .flatMap { userModel: UserModel ->
                if (userModel.isSuccess()) Single.just(true)
                else Single.just(true)
            }

    }

    /**
     * Ignores the repository value and emits true once that Single succeeds.
     */
    fun saveGaySexRole(targetId: List<String>): Single<Boolean> {
        return mainWelcomeRepository.saveGaySexRole(targetId).subscribeOn(schedulersProvider.getIoScheduler())
            .flatMap { Single.just(true) }

    }

    fun saveGayPartnerSexRole(targetId: List<String>): Single<Boolean> {
        return mainWelcomeRepository.saveGayPartnerSexRole(targetId).subscribeOn(schedulersProvider.getIoScheduler())
            .flatMap { Single.just(true) }

    }

    /**
     * Returns the repository's Observable, changed only by subscribing on the IO scheduler.
     */
    fun saveEnabledState(isEnabled: Boolean): Observable<*> {
        return mainWelcomeRepository.saveSmartAssistant(isEnabled)
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun saveMessageEnabled(isEnabled: Boolean, messageId: Int): Single<*> {
        return mainWelcomeRepository.saveWelcomeMessage(isEnabled, messageId)
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun isOptionEnabled(): Boolean {
        return mainWelcomeRepository.isMainProfileFlag()
    }

    /**
     * True when the profile id is nonzero; an id of 0 is taken to mean no profile user.
     */
    fun hasProfileUser(): Boolean {
        return myProfileDataSource.myProfile.id != 0
    }
}
