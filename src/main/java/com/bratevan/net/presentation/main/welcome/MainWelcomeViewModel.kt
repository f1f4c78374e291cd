/*
 * Backs the welcome screen with three LiveData states (where the member lives, whom they are
 * looking for, and the greeting phrase), each filled once from the interactor when the view model
 * is built. The setters change the held state object in place, then call refreshLiveData, and send
 * the change to the interactor's save calls, which print any error. Saving an age range waits a
 * second and drops earlier pending saves. At construction, if no greeting phrase has been chosen,
 * one is loaded at once.
 */
package com.bratevan.net.presentation.main.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor
import com.bratevan.net.presentation.common.refreshLiveData
import belrevia.core.utils.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

public class MainWelcomeViewModel(
    private val interactor: MainWelcomeInteractor,
    private val schedulersProvider: SchedulersProvider
) : ViewModel() {

    val whereILiveState = MutableLiveData<WhereILiveUIData>().apply {
        with(interactor.getWhereILive()) {
            value = WhereILiveUIData(firstName, regionTitle)
        }
    }

    val lookingForState = MutableLiveData<IAmLookingForUIData>().apply {
        with(interactor.getCurrentLookingForData()) {
            // ageFromTo must hold at least two entries: index 0 is the lower bound and index 1 the
            // upper one.
            value = IAmLookingForUIData(isMale = isMale, ageFrom = ageFromTo[0], ageTo = ageFromTo[1],
                lookingLocation = location, lookingTarget = target, isGayProfile = isAvailableGayParameters,
                gayTarget = gayTarget, gayPartnerRole = gayPartnerRole)
        }
    }

    val greetingsState = MutableLiveData<GreetingsToUsersUIData>().apply {
        with(interactor.greetingsData) {
            value = GreetingsToUsersUIData(enabled = enabled, messageId = messageId,
                messageText = messageText, visible = interactor.canProceed(), hasProfileUser = interactor.hasProfileUser())
        }
    }

    /**
     * Read once at construction, so later changes in the interactor are not reflected in this
     * value.
     */
    val isSmartAssistantEnabled = interactor.isOptionEnabled()

    val isGenderSelectionEnabled = interactor.isMale()

    /**
     * Holds the pending delayed age save, so that a newer call can cancel it.
     */
    private var disposable: Disposable? = null

    init {
        // No greeting phrase chosen yet: load one
        if (greetingsState.value?.messageId == 0) {
            updateGreetingsPhrase()
        }
    }

    fun setWhereILiveLocation(geoLocationId: Int, geoLocationTitle: String) {
        // The id is saved at once, while only the title goes into the UI state.
        interactor.saveGeoId(geoLocationId)
        whereILiveState.value?.apply {
            regionTitle = geoLocationTitle
        }
        // Runs even when no state value is held.
        whereILiveState.refreshLiveData()
        // The next step's place starts from where the member lives, read at construction: the
        // region chosen here carries over to it.
        lookingForState.value?.apply {
            lookingLocation = geoLocationTitle
            lookingForState.refreshLiveData()
        }
    }

    fun setLookingForLocation(geoLocationId: Int, geoLocationTitle: String) {
        // The save runs on its own, and the UI state below is updated without waiting for it to
        // finish.
        interactor.saveLookLocation(geoLocationId)
            .subscribe(
                { },
                { it.printStackTrace() }
            )

        lookingForState.value?.apply {
            lookingLocation = geoLocationTitle
            lookingForState.refreshLiveData()
        }
    }

    fun setLookingForTarget(targetId: List<Int>, targetValues: String) {
        // The ids are saved as strings, while the display text passed in is kept only in the UI
        // state.
        interactor.saveLookTarget(targetId.map(Int::toString))
            .subscribe(
                { },
                { it.printStackTrace() }
            )

        lookingForState.value?.apply {
            lookingTarget = targetValues
            lookingForState.refreshLiveData()
        }
    }

    fun setGayTarget(targetId: List<Int>, targetValues: String) {
        interactor.saveGaySexRole(targetId.map(Int::toString))
            .subscribe(
                { },
                { it.printStackTrace() }
            )

        lookingForState.value?.apply {
            gayTarget = targetValues
            lookingForState.refreshLiveData()
        }
    }

    fun setGayPartnerRole(targetId: List<Int>, targetValues: String) {
        interactor.saveGayPartnerSexRole(targetId.map(Int::toString))
            .subscribe(
                { },
                { it.printStackTrace() }
            )

        lookingForState.value?.apply {
            gayPartnerRole = targetValues
            lookingForState.refreshLiveData()
        }
    }

    fun setLookingForAge(ageFrom: Int, ageTo: Int) {
        // The held object is changed in place and no refreshLiveData call follows.
        lookingForState.value?.apply {
            this.ageFrom = ageFrom
            this.ageTo = ageTo
        }

        // Only the last age range within a second gets saved
        disposable?.dispose()
        // With calls at 0 ms and 400 ms, the first timer is disposed, so only the second call's
        // save runs, at 1400 ms.
        disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .flatMap { interactor.saveLookAge(ageFrom, ageTo).toObservable() }
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    fun setGreetingsVisible(value: Boolean) {
        // greetingsState is given a value at construction, and the later copy calls copy that
        // non-null value, so these !! checks hold.
        greetingsState.value!!.let {
            // Refreshes only on a real change, so setting the same flag twice causes no new
            // emission.
            if (it.visible != value) {
                greetingsState.value!!.visible = value
                greetingsState.refreshLiveData()
            }
        }
    }

    fun setGreetingsEnabled(value: Boolean) {
        greetingsState.value!!.let {
            if (it.enabled != value) {
                greetingsState.value!!.enabled = value
                greetingsState.refreshLiveData()
            }
        }
    }

    fun updateGreetingsPhrase() {
        greetingsState.value?.apply {
            // Asks for a phrase other than the current one, using messageId 0 when none has been
            // chosen yet.
            interactor.loadMessagesExcept(messageId)
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe {
                    isLoading = true
                    greetingsState.refreshLiveData()
                }
                .doFinally {
                    isLoading = false
                    greetingsState.refreshLiveData()
                }
                .subscribe(
                    {
                        // A result flagged with error keeps the old phrase, and only the loading
                        // flag is cleared.
                        if (!it.error) {
                            messageId = it.messageId
                            messageText = it.messageText
                            greetingsState.refreshLiveData()
                        }
                    },
                    { it.printStackTrace() }
                )
        }
    }

    fun saveGreetingsPhrase() {
        greetingsState.value?.apply {
            // Sends both the enabled flag and the chosen phrase id together.
            interactor.saveMessageEnabled(enabled, messageId)
                .subscribe(
                    { },
                    { it.printStackTrace() }
                )
        }
    }

    fun setGreetingsPending() {
        // copy makes a new state object that keeps every other field and changes only isPending.
        greetingsState.value = greetingsState.value?.copy(isPending = true)
        greetingsState.refreshLiveData()
    }

    fun resetGreetingsState() {
        greetingsState.value = greetingsState.value?.copy(isPending = false)
        greetingsState.refreshLiveData()
    }

    fun saveSmartAssistant() {
        greetingsState.value?.let {
            // Without a profile user, nothing is saved. Otherwise the greeting's visible flag is
            // what gets stored as the enabled state.
            if (it.hasProfileUser) {
                interactor.saveEnabledState(it.visible)
                    .subscribe(
                        { },
                        { it.printStackTrace() }
                    )
            }
        }
    }
}
