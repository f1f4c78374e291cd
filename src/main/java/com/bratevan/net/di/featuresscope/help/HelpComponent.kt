/*
 * Declares the help graph over an AppComponent; getHelpFeature returns the feature from
 * HelpModule, with FeatureScope bindings kept per component instance.
 */
package com.bratevan.net.di.featuresscope.help

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.help.HelpFeature

import dagger.Component

@FeatureScope
@Component(modules = [HelpModule::class], dependencies = [AppComponent::class])
interface HelpComponent {

    fun getHelpFeature(): HelpFeature
}
