package com.bratevan.net.presentation.main.gameofsympathy

import androidx.test.core.app.ApplicationProvider
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's commercial break: an ad due between cards reaches the screen, which skips it when no ad has filled. */
@RunWith(RobolectricTestRunner::class)
class GameCommercialBreakTest {

    @Test
    fun anAdDueBetweenCardsIsABreakForTheScreen() {
        val ad = AdGroupEntity.Item(AdGroupEntity.Type.Regular("native", ""))
        val model = ViewModelTransformer(ApplicationProvider.getApplicationContext())(State(subscriptionButtonOption = null, adItem = ad, isAdPending = true))
        assertEquals(ViewModel.UIState.CommercialBreak(ad), model.uiState)
    }
}
