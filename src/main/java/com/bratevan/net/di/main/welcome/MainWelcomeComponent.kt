/*
 * Subcomponent that uses MainWelcomeModule to inject MainWelcomeFragment and the GreetingsToUsers,
 * WhereILive and IAmLookingFor fragments. The argument type chooses the inject overload, and
 * missing bindings come from the parent component.
 */
package com.bratevan.net.di.main.welcome

import com.bratevan.net.presentation.main.welcome.GreetingsToUsersFragment
import com.bratevan.net.presentation.main.welcome.IAmLookingForFragment
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment
import com.bratevan.net.presentation.main.welcome.WhereILiveFragment

import dagger.Subcomponent

@Subcomponent(modules = [MainWelcomeModule::class])
interface MainWelcomeComponent {
    fun inject(fragment: GreetingsToUsersFragment)

    fun inject(fragment: WhereILiveFragment)

    fun inject(fragment: IAmLookingForFragment)

    fun inject(fragment: MainWelcomeFragment)
}
