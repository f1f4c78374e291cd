/*
 * Declares the feature-scoped graph that depends on AppComponent and exposes one feature.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope

import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature

import dagger.Component

@FeatureScope
@Component(modules = [GameOfSympathyModule::class], dependencies = [AppComponent::class])
interface GameOfSympathyComponent {

    /**
     * Read through getGameOfSympathyFeature, which returns one instance per component.
     */
    val gameOfSympathyFeature: GameOfSympathyFeature
}
