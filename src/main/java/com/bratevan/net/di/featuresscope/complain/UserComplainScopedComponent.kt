/*
 * Builds the Dagger complaint component for a single reported user. It takes the AppComponent from
 * the application's component holder and gives the six user details to a new UserComplainModule.
 * The complaint feature is returned as the Disposable tied to each built component instance.
 */
package com.bratevan.net.di.featuresscope.complain

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import belrevia.core.utils.di.general.ScopedComponent
import belrevia.core.utils.domain.models.Gender
import io.reactivex.disposables.Disposable

class UserComplainScopedComponent(
    private val userId: Int,
    private val userFirstName: String,
    private val userLocation: String,
    private val userAge: Int,
    private val userPhotoUrl: String?,
    private val userGender: Gender
) : ScopedComponent<UserComplainComponent>() {

    override fun createDisposables(instance: UserComplainComponent): Array<Disposable> =
        arrayOf(instance.complaintFeature())

    /**
     * The holder's result is cast to AppComponent, so a holder returning any other type throws
     * ClassCastException here. The module arguments must stay in constructor order: id, name,
     * location, age, photo, gender.
     */
    override fun createInstance(): UserComplainComponent =
        DaggerUserComplainComponent.builder()
            .appComponent(BrateVanApplication.getInstance().componentHolder.getComponent(this) as AppComponent)
            .module(UserComplainModule(userId, userFirstName, userLocation, userAge, userPhotoUrl, userGender))
            .build()

}
