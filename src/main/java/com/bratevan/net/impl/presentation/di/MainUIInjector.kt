/*
 * Builds the Dagger UI component for an AppActivity. It links that component to the main component
 * and to a module that wraps the activity.
 */
package com.bratevan.net.impl.presentation.di

import com.bratevan.net.impl.di.MainComponent
import com.bratevan.net.impl.di.MainDependencies
import com.bratevan.net.impl.di.MainStoreComponent
import com.bratevan.net.impl.presentation.AppActivity
import belrevia.core.utils.di.general.getActivityDependencies

internal object MainUIInjector {
    fun buildComponent(activity: AppActivity): MainUIComponent {
        // The main component comes from MainStoreComponent.getInstance, which is given the
        // activity's MainDependencies. Either cast throws ClassCastException if the object it
        // receives is of another type.
        val component = DaggerMainUIComponent.builder()
            .mainComponent(
                MainStoreComponent.getInstance(
                    activity.getActivityDependencies().getDependencies(MainDependencies::class.java) as MainDependencies
                ) as MainComponent
            )
            .mainUIModule(MainUIModule(activity))
            .build()
        return component
    }

}
