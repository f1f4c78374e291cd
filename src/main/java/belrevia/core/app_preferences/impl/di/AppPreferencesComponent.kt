/*
 * Builds the Dagger component that serves the app preferences API, using the
 * AppPreferencesDependencies that callers pass to the companion's create factory.
 */
package belrevia.core.app_preferences.impl.di

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.utils.di.general.PerFeature
import dagger.Component

@PerFeature
@Component
abstract class AppPreferencesComponent : CoreAppPreferencesApi {
	companion object {
		fun create(appPreferencesDependencies: AppPreferencesDependencies): AppPreferencesComponent {
			return DaggerAppPreferencesComponent.builder().appPreferencesDependencies(appPreferencesDependencies).build()
		}
	}
}
