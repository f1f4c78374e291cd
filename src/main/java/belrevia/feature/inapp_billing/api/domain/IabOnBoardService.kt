/*
 * Supplies a fixed list of six onboarding items, each pairing a privilege icon with its text
 * resource, in the order listed. Nothing is loaded or cached.
 */
package belrevia.feature.inapp_billing.api.domain

import belrevia.core.utils.R
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel

/**
 * The privileges a subscription gives, as onboarding pages.
 */
class IabOnBoardService {

    /**
     * A new list is built on each call, and its resource ids come from the core utils R.
     */
    fun getDataForAbonement(): List<IabOnBoardModel> = listOf(
        IabOnBoardModel(iconRes = R.drawable.privilege_no_ads, text = R.string.privilege_abonement_no_ads),
        IabOnBoardModel(iconRes = R.drawable.privilege_likes_limit, text = R.string.privilege_abonement_likes_limit),
        IabOnBoardModel(iconRes = R.drawable.privilege_open_chat, text = R.string.privilege_abonement_full_open_chat),
        IabOnBoardModel(iconRes = R.drawable.privilege_media_messages, text = R.string.privilege_abonement_media_messages),
        IabOnBoardModel(iconRes = R.drawable.privilege_high_priority_photo, text = R.string.privilege_abonement_high_priority_photo),
        IabOnBoardModel(iconRes = R.drawable.privilege_double_reward, text = R.string.privilege_abonement_double_reward),
    )
}
