/*
 * Binds DisplayParametersDataSource to a DisplayParametersDataSourceImpl built from the injected
 * Context. The provider is unscoped, so each request constructs a new instance.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.net.data.common.DisplayParametersDataSource
import com.bratevan.net.data.common.DisplayParametersDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
class DisplayModule {

    @Provides
    fun provideDisplayParametersDataSource(context: Context): DisplayParametersDataSource {
        return DisplayParametersDataSourceImpl(context)
    }

}
