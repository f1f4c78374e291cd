/*
 * Wraps an ad group configuration, unchanged, into the dialogs feature's UpdateAdConfig action.
 */
package com.bratevan.net.features.main.dialogs

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

internal object UpdateAdConfigMapper : (AdGroupEntity) -> DialogsFeature.Action.UpdateAdConfig {
    override fun invoke(adGroupConfig: AdGroupEntity) = DialogsFeature.Action.UpdateAdConfig(adGroupConfig)
}
