/*
 * Creates a fresh UI wrapper on each getComponent call. The wrapper's inject then sets two fields
 * of the container fragment: the Cicerone holder, and a bindings factory built around the game
 * feature.
 */
package com.bratevan.net.di.main.gameofsympathy.ui

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyComponent
import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyScopedComponent
import com.bratevan.net.presentation.main.gameofsympathy.BindingsFactory
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gameofsympathy.NewsListener
import com.bratevan.net.presentation.main.gameofsympathy.ViewModelTransformer

object GameOfSympathyUIInjector {

    /**
     * The game feature comes from GameOfSympathyScopedComponent, which the container destroys
     * when it leaves for good; the local Cicerone holder is the app component's one.
     */
    fun getComponent(fragment: GameOfSympathyContainerFragment): GameOfSympathyUIComponent =
        GameOfSympathyUIComponent(
            GameOfSympathyScopedComponent.getInstance(),
            BrateVanApplication.getInstance().componentHolder.getComponent(GameOfSympathyScopedComponent) as AppComponent
        )

    /**
     * A new wrapper is made per getComponent call; it only reads from the two components it holds.
     */
    class GameOfSympathyUIComponent(
        private val gameOfSympathyComponent: GameOfSympathyComponent,
        private val appComponent: AppComponent
    ) {

        fun inject(fragment: GameOfSympathyContainerFragment) {
            // The holder is taken from the app component at each inject, so a repeated inject sets
            // whatever the app component returns at that moment.
            fragment.ciceroneHolder = appComponent.localCiceroneHolder
            // The game feature is read from the component when inject runs; requireContext throws
            // IllegalStateException if the fragment is detached.
            fragment.bindingsFactory = BindingsFactory(
                fragment,
                gameOfSympathyComponent.gameOfSympathyFeature,
                ViewModelTransformer(fragment.requireContext()),
                NewsListener(fragment)
            )
        }
    }
}
