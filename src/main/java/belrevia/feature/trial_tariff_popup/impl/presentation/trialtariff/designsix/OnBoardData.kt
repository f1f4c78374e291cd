package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel

/**
 * One on-boarding item of the compact list, as the billing feature gives it.
 */
typealias OnBoardData = IabOnBoardModel
