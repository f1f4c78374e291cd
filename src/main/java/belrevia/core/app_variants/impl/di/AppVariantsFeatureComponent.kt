/*
 * Dagger component for the app variants feature, kept as one lazily built instance per process
 * that callers get through getOrCreateInstance.
 */
package belrevia.core.app_variants.impl.di

import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.utils.di.general.PerFeature
import dagger.Component

@PerFeature
@Component
abstract class AppVariantsFeatureComponent : AppVariantsFeatureApi {

	companion object {

		/**
		 * Volatile lets threads that read outside the lock see the assigned instance.
		 */
		@Volatile
		private var INSTANCE: AppVariantsFeatureComponent? = null

		// Double-checked lazy creation of the shared component
		fun getOrCreateInstance(): AppVariantsFeatureComponent {
			if (INSTANCE == null) {
				synchronized(AppVariantsFeatureComponent::class.java) {
					// A second check under the lock means two threads that both passed the first
					// check still build only one component.
					if (INSTANCE == null) {

						val appVariantsFeatureComponent = DaggerAppVariantsFeatureComponent.builder().build()

						INSTANCE = appVariantsFeatureComponent
					}
				}
			}

			return INSTANCE!!
		}
	}
}
