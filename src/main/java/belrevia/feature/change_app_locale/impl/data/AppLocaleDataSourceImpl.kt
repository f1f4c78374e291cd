/*
 * Implements the app-locale data source over a private shared-preferences file opened from the
 * given context.
 */
package belrevia.feature.change_app_locale.impl.data

import android.content.Context

import belrevia.feature.change_app_locale.api.domain.AppLocaleDataSource

class AppLocaleDataSourceImpl(
    context: Context
) : AppLocaleDataSource {

    private val pref =
        context.getSharedPreferences("PersistentDataPreferences", Context.MODE_PRIVATE)
}
