/*
 * Creates MainComponent from the given MainDependencies and a new MainModule, and reports its
 * single AppStore through createStores.
 */
package com.bratevan.net.impl.di

import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.utils.di.general.StoreComponent

object MainStoreComponent : StoreComponent<MainComponent, MainDependencies>() {

    override fun createInstance(dependencies: MainDependencies): MainComponent =
        DaggerMainComponent.builder()
            .setDependencies(dependencies)
            .setModule(MainModule())
            .build()

    /**
     * appStore is unscoped, so each call here creates a new store.
     */
    override fun createStores(instance: MainComponent): Array<Store<*, *, *>> {
        return arrayOf(
            instance.appStore()
        )
    }
}
