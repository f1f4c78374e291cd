/*
 * Dagger component for the dialogs feature scope, built on AppComponent and DialogsModule. It
 * re-exposes routing, popup and promo routing from the app graph next to the DialogsFeature that
 * the module builds.
 */
package com.bratevan.net.di.featuresscope.dialogs

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.dialogs.DialogsFeature
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.popups.api.domain.PopupStarter
import dagger.Component

@FeatureScope
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [DialogsModule::class]
)
interface DialogsComponent {
    val appRouting: AppRouting
    val popupStarter: PopupStarter
    val promoRouter: PromoRouter

    /**
     * The module's provider has no scope annotation, so Dagger builds a new DialogsFeature on
     * every read of this property.
     */
    val dialogsFeature: DialogsFeature
}
