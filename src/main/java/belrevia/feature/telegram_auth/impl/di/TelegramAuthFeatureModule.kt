/*
 * Provides the sign-in starter, whose intents open TelegramAuthActivity with the given token and
 * the injected context.
 */
package belrevia.feature.telegram_auth.impl.di

import android.content.Context
import android.content.Intent

import belrevia.feature.telegram_auth.TelegramAuthActivity
import belrevia.feature.telegram_auth.api.TelegramAuthStarter

import dagger.Module
import dagger.Provides

@Module
class TelegramAuthFeatureModule {

    /**
     * Without a scope, each provision builds a new anonymous starter holding the context it was
     * given.
     */
    @Provides
    fun provideTelegramAuthStarter(context: Context): TelegramAuthStarter =
        object : TelegramAuthStarter {
            override fun createIntent(token: String): Intent =
                TelegramAuthActivity.createIntent(context, token)
        }
}
