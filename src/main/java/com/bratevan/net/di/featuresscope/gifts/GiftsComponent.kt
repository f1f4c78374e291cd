/*
 * Dagger graph for gifts under FeatureScope: GiftsModule builds GiftsFeature, and AppComponent's
 * exposed bindings supply the remaining inputs and PopupStarter.
 */
package com.bratevan.net.di.featuresscope.gifts

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.gifts.GiftsFeature

import belrevia.feature.popups.api.domain.PopupStarter

import dagger.Component

@FeatureScope
@Component(modules = [GiftsModule::class], dependencies = [AppComponent::class])
interface GiftsComponent {
    fun getGiftsFeature(): GiftsFeature
    fun getPopupStarter(): PopupStarter
}
