/*
 * Dagger graph for guests under FeatureScope: GuestsModule builds GuestsFeature, and AppComponent
 * supplies every other binding.
 */
package com.bratevan.net.di.featuresscope.guests

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.guests.GuestsFeature

import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.popups.api.domain.PopupStarter

import dagger.Component

@FeatureScope
@Component(modules = [GuestsModule::class], dependencies = [AppComponent::class])
interface GuestsComponent {
    fun getGuestsFeature(): GuestsFeature

    /**
     * GuestsModule doesn't build these three, so they are re-exposed from AppComponent's provision
     * methods.
     */
    fun getAppRouting(): AppRouting
    fun getPopupStarter(): PopupStarter
    fun getPromoRouter(): PromoRouter

}
