/*
 * Supplies build settings through computed getters, so each read evaluates again. Most values are
 * fixed strings. The language list, release flag and language forcing come from the generated
 * BuildConfig.
 */
package belrevia.core.app_variants.impl.data

import belrevia.core.app_variants.BuildConfig
import belrevia.core.app_variants.api.domain.BuildConfigDataSource

internal class BuildConfigDataSourceImpl : BuildConfigDataSource {

	override val clientId: String
		get() = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

	override val flavors: BuildConfigDataSource.Flavors
		get() = BuildConfigDataSource.Flavors.Date123

	override val serverKey: String
		get() = "YOUR_GOOGLE_SERVER_KEY"

	override val host: String
		get() = "m.service.example"

	/**
	 * Builds a new config object on every read; as a data class, separate reads still compare
	 * equal.
	 */
	override val odnoklassnikiAppConfig: BuildConfigDataSource.OdnoklassnikiAppConfig
		get() = BuildConfigDataSource.OdnoklassnikiAppConfig(
			"YOUR_ODNOKLASSNIKI_APP_ID",
			"YOUR_ODNOKLASSNIKI_APP_KEY",
			"https://site.example/handler_forms.php"
		)

	override val apiSecret: String
		get() = "YOUR_API_SECRET"

	/**
	 * toList copies the BuildConfig array into a new list on each access, so callers cannot change
	 * the source array.
	 */
	override val availableLanguages: List<String>
		get() = BuildConfig.availableLanguages.toList()

	override val packageName: String
		get() = "com.example.app"

	/**
	 * The debug flag is negated, so a debug build reports false.
	 */
	override val isRelease: Boolean
		get() = !BuildConfig.debugFlag

	override val defaultLanguage: String
		get() = "en"

	override val isLanguageForced: Boolean
		get() = BuildConfig.forceLanguage
}
