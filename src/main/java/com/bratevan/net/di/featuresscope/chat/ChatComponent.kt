/*
 * Declares a feature-scoped Dagger component built on AppComponent and ChatModule that hands out
 * ChatFeature and ChatMediaFeature.
 */
package com.bratevan.net.di.featuresscope.chat

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.media.ChatMediaFeature

import dagger.Component

/**
 * Bindings marked FeatureScope in this component are shared within one ChatComponent instance.
 */
@FeatureScope
@Component(modules = [ChatModule::class], dependencies = [AppComponent::class])
interface ChatComponent {

    fun getChatFeature(): ChatFeature

    fun getChatMediaFeature(): ChatMediaFeature
}
