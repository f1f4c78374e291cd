/*
 * Describes per-build settings that other modules read: server host, client and key strings,
 * package name, language rules, release flag, active flavor and the Odnoklassniki app
 * configuration.
 */
package belrevia.core.app_variants.api.domain

interface BuildConfigDataSource {

	val odnoklassnikiAppConfig: OdnoklassnikiAppConfig

	val host: String

	val clientId: String

	val serverKey: String

	val apiSecret: String

    val packageName: String

	val defaultLanguage: String

    val availableLanguages: List<String>

    val isRelease: Boolean

    val isLanguageForced: Boolean

	val flavors: Flavors

	/**
	 * A closed set of five flavors, so a when over them can be exhaustive without an else branch.
	 */
	sealed class Flavors {

		object Bratevan : Flavors()

		object Date123 : Flavors()

		object Dateland : Flavors()

		object Gayfriendly : Flavors()

		object Ahlam : Flavors()
	}

	data class OdnoklassnikiAppConfig(
		val appId: String,
		val appKey: String,
		val appRedirectUrl: String
	)
}
