package com.bratevan.net.di.main.dialogs

import com.bratevan.net.di.featuresscope.dialogs.DialogsScopedComponent
import com.bratevan.net.presentation.main.dialogs.DialogsFragment

import belrevia.core.utils.di.general.FragmentModule

object DialogsUIInjector {

    fun createComponent(
        fragment: DialogsFragment
    ): DialogsUIComponent {
        // DialogsScopedComponent.getInstance() and both modules must be set before build(); Dagger's
        // generated builder throws when a required dependency is missing.
        return DaggerDialogsUIComponent
            .builder()
            .fragmentModule(FragmentModule(fragment))
            .dialogsComponent(DialogsScopedComponent.getInstance())
            .dialogsUIModule(
                DialogsUIModule(
                    fragment = fragment
                )
            )
            .build()
    }
}
