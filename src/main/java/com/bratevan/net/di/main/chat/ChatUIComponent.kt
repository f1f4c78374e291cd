/*
 * Component that injects ChatFragment from FragmentModule and ChatUIModule, reaching only the
 * provision methods of the ChatComponent it is built with.
 */
package com.bratevan.net.di.main.chat

import com.bratevan.net.di.featuresscope.chat.ChatComponent
import com.bratevan.net.presentation.main.chat.ChatFragment

import belrevia.core.utils.di.general.FragmentModule

import dagger.Component

@Component(modules = [FragmentModule::class, ChatUIModule::class], dependencies = [ChatComponent::class])
interface ChatUIComponent {

    fun inject(fragment: ChatFragment)
}
