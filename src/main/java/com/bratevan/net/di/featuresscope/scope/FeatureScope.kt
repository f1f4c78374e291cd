package com.bratevan.net.di.featuresscope.scope

import javax.inject.Scope

/**
 * One instance per feature component of the app module.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
