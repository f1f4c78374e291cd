package com.bratevan.net.di.appscope.component

import dagger.Module

/**
 * Intentionally empty module.
 */
@Module()
internal abstract class DummyComponentDependenciesModule
