/*
 * Supplies the chat Dagger component through the ScopedComponent base: createInstance builds it
 * from the app component and a fresh ChatModule carrying the user initial type, and
 * createDisposables hands the component's ChatFeature back as its Disposable.
 */
package com.bratevan.net.di.featuresscope.chat

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.features.main.common.UserInitialType

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

internal class ChatScopedComponent(
    private val userInitialType: UserInitialType
) : ScopedComponent<ChatComponent>() {

    override fun createInstance(): ChatComponent {
        return DaggerChatComponent
            .builder()
            .setAppComponent(
                BrateVanApplication.getInstance().componentHolder.getComponent(this) as AppComponent
            )
            .setChatModule(ChatModule(userInitialType))
            .build()
    }

    override fun createDisposables(instance: ChatComponent): Array<Disposable> {
        return arrayOf(instance.getChatFeature())
    }

}
