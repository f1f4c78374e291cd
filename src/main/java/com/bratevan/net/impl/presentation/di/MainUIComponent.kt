/*
 * Dagger component for the main screen: it takes bindings from MainComponent and MainUIModule and
 * injects them into AppActivity.
 */
package com.bratevan.net.impl.presentation.di

import com.bratevan.net.impl.di.MainComponent
import com.bratevan.net.impl.presentation.AppActivity
import dagger.Component

@Component(
    dependencies = [MainComponent::class],
    modules = [MainUIModule::class]
)
internal interface MainUIComponent {
    fun inject(appActivity: AppActivity)
}
