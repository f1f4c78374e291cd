package com.bratevan.net.di.appscope.scope

import javax.inject.Scope

/**
 * One instance per application component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
