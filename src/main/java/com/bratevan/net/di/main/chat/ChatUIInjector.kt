/*
 * Keeps one ChatScopedComponent per chat username, shared by every ChatFragment open for that
 * user, and builds a per-fragment ChatUIComponent on top of it. createComponent creates or reuses
 * the scoped component and records the fragment's id under the username. unregisterFragment
 * removes that id and, once no ids remain, destroys and forgets the scoped component, so each
 * create needs a matching unregister for the component to be released.
 */
package com.bratevan.net.di.main.chat

import com.bratevan.net.di.featuresscope.chat.ChatScopedComponent
import com.bratevan.net.features.main.common.UserInitialType
import com.bratevan.net.presentation.main.chat.ChatFragment

import belrevia.core.utils.di.general.FragmentModule

object ChatUIInjector {

    private val components = HashMap<String, ChatScopedComponent>()
    private val fragmentIds = HashMap<String, HashSet<Long>>()

    fun unregisterFragment(fragment: ChatFragment, username: String) {
        fragmentIds[username]?.let {
            fragmentIds[username] = it.filter { i -> i != fragment.fragmentId }.toHashSet()
        }

        // isNullOrEmpty also covers a username that was never registered, and then the removals
        // change nothing.
        if (fragmentIds[username].isNullOrEmpty()) {
            components[username]?.destroy()
            components.remove(username)
            fragmentIds.remove(username)
        }
    }

    fun createComponent(fragment: ChatFragment,
                        userInitialType: UserInitialType): ChatUIComponent {
        // Both initial types resolve to the username, so a chat opened from full user data and one
        // opened from an id share a component.
        val key = when (userInitialType) {
            is UserInitialType.Data -> userInitialType.userInfo.username
            is UserInitialType.Id -> userInitialType.username
        }
        var chatScopedComponent = components[key]

        if (chatScopedComponent == null) {
            chatScopedComponent = ChatScopedComponent(userInitialType)
            components[key] = chatScopedComponent
        }

        val fragments = fragmentIds[key] ?: HashSet()
        fragments.add(fragment.fragmentId)
        fragmentIds[key] = fragments

        val component = DaggerChatUIComponent.builder()
                .fragmentModule(FragmentModule(fragment))
                .chatComponent(chatScopedComponent.getInstance())
                .chatUIModule(ChatUIModule(fragment))
                .build()

        return component
    }
}
