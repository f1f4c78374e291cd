/*
 * Single shared holder for the game-of-sympathy scope. It creates GameOfSympathyComponent from the
 * application's AppComponent and a fresh GameOfSympathyModule, and returns the component's game
 * feature as the Disposable tied to that instance.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import belrevia.core.utils.di.general.ScopedComponent
import io.reactivex.disposables.Disposable

object GameOfSympathyScopedComponent : ScopedComponent<GameOfSympathyComponent>() {

    override fun createDisposables(instance: GameOfSympathyComponent): Array<Disposable> =
        arrayOf(
            instance.gameOfSympathyFeature
        )

    /**
     * The holder's result is cast to AppComponent, so any other returned type throws
     * ClassCastException before the component is built.
     */
    override fun createInstance(): GameOfSympathyComponent =
        DaggerGameOfSympathyComponent.builder()
            .appComponent(BrateVanApplication.getInstance().componentHolder.getComponent(this) as AppComponent)
            .gameOfSympathyModule(GameOfSympathyModule())
            .build()

}
