/*
 * Lists the benefits a privilege carousel can show, as subscription entries followed by coin
 * entries, each with a private numeric id.
 */
package belrevia.core.utils.presentation.common.privilege_carousel

import java.io.Serializable

/**
 * преимущества карусели
 */
enum class PrivilegeCarouselItem(
    private val id: Int
) : Serializable {

    /**
     * Ids restart at 1 among the coin entries, so id 1 fits both this entry and CoinsSearchUp.
     */
    AbonementFullOpenChat(0x00000001),
    AbonementViewProfiles(0x00000002),
    AbonementHighPriorityPhoto(0x00000003),
    AbonementNoAds(0x00000004),
    AbonementMediaMessages(0x00000005),
    AbonementDoubleReward(0x00000006),
    AbonementLikesLimit(0x00000007),
    AbonementSympathyGameGoBack(0x00000008),

    // монетные
    CoinsSearchUp(0x00000001),
    CoinsHighlight(0x00000002),
    CoinsGifts(0x00000003),
    CoinsIncognito(0x00000004),
    CoinsLikesLimit(0x00000005),
    CoinsViewProfiles(0x00000006),
    CoinsSympathyGameGoBack(0x00000007),
    CoinsTemporaryOpenChat(0x00000008),
    CoinsPlayGames(0x00000009)
}
