/*
 * Exposes the unlock-likes DAO from the injected AppDatabase, so consumers can depend on
 * UnlockLikesDao alone.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    @Provides
    fun provideUnlockLikesDao(appDatabase: AppDatabase): UnlockLikesDao {
        return appDatabase.unlockLikesDao
    }

}
