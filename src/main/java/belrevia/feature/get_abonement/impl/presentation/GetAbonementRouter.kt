package belrevia.feature.get_abonement.impl.presentation

/**
 * Where the subscription screen leads: back, or to a web payment page.
 */
interface GetAbonementRouter {
    fun exit()

    fun openLink(url: String)
}
