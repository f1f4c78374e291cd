package com.bratevan.net.di.installreferrer

import dagger.Module

/**
 * The install referrer receiver takes only bindings of the application component.
 */
@Module
class InstallReferrerModule
