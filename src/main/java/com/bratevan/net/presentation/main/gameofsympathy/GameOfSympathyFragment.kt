/*
 * Renders one member card of the game in Compose from state held in the fragment itself. uiData
 * and isPreviousLocked are Compose state, so writes from setOnClickContinueButton or
 * onClickNeedAbonement recompose the card in place without a new view. Every tap goes to the
 * OnActions set through newInstance or setOnActions; with none set, taps do nothing. The
 * back-button lock follows uiData only when newInstance or onClickNeedAbonement runs, while
 * setOnClickContinueButton leaves the lock as it was.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Undo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import date123.me.dating.app.R

/**
 * The card of one member in the game: photos, name, age, region and the like, dislike and back
 * buttons. The container hands over the data and the actions the buttons report to.
 */
class GameOfSympathyFragment : FragmentNavigationBase() {

    /**
     * Null until data arrives; while it is null the composition draws nothing, not even the
     * background.
     */
    private val uiData = mutableStateOf<UIData?>(null)
    /**
     * A plain field, not Compose state: each click lambda reads it at tap time, so replacing it
     * needs no recomposition.
     */
    private var onActions: OnActions? = null

    /**
     * Going back is locked while the member needs a subscription for it.
     */
    private val isPreviousLocked = mutableStateOf(false)

    /**
     * Returns a ComposeView whose content reads the state fields, so later writes show up without
     * building a new view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                uiData.value?.let { GameCard(it) }
            }
        }
    }

    fun setOnActions(onActions: OnActions) {
        this.onActions = onActions
    }

    /**
     * Shows the newest data of the member in place, without a new screen.
     */
    fun setOnClickContinueButton(uiData: UIData) {
        this.uiData.value = uiData
    }

    /**
     * Applies the subscription need of the shown data to the back button.
     */
    fun onClickNeedAbonement() {
        // A null uiData compares as not true, so the lock turns off when there is no data.
        isPreviousLocked.value = uiData.value?.needAbonement == true
    }

    /**
     * The opt-in covers the pager API used below.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun GameCard(data: UIData) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_color))
        ) {
            // weight(1f) gives the photo box all the height the button row leaves, which keeps the
            // buttons at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(12.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(id = R.color.background_color_accent))
            ) {
                // The icon is used only when there are no photos. Example: photos [] and icon "a"
                // give ["a"]; with icon null or "" the list is empty, the pager has zero pages,
                // and only the info strip shows over the accent background.
                val photos = data.targetUserPhotos.ifEmpty { listOfNotNull(data.targetUserIcon?.takeIf { it.isNotEmpty() }) }
                // The pager state is remembered, so switching to another member's data does not by
                // itself reset the current page.
                val pagerState = rememberPagerState(pageCount = { photos.size })
                // A tap on a photo reports its page index, which is the same index the photo has
                // in photos.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    AsyncImage(
                        model = photos[page],
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onActions?.onClickPhoto(page) }
                    )
                }
                // Declared after the pager, so this strip overlays the bottom of the photos.
                // clickable comes before padding, so the padded edge also opens the profile.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(Color(0x66000000))
                        .clickable { onActions?.onClickOpenProfile() }
                        .padding(16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Empty parts are dropped before joining. For example, name "N" and age
                        // "25" give "N, 25", while age "" gives just "N".
                        Text(
                            text = listOf(data.targetUserName, data.targetUserAge).filter { it.isNotEmpty() }.joinToString(", "),
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The green dot and the 8dp gap before it appear only for an online
                        // member.
                        if (data.targetUserIsOnline) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFF4CD964))
                            )
                        }
                    }
                    // An empty region leaves out this line, so the strip shrinks to the name row.
                    if (data.targetUserRegionDistrictName.isNotEmpty()) {
                        Text(text = data.targetUserRegionDistrictName, color = Color.White, fontSize = 14.sp)
                    }
                }
            }
            // From left to right the buttons are back, dislike and like, spread evenly across the
            // width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FloatingActionButton(
                    onClick = { onActions?.onClickPrevious() },
                    backgroundColor = Color.White,
                    modifier = Modifier.size(48.dp)
                ) {
                    // The icon reads isPreviousLocked, so it switches between lock and undo
                    // whenever that state changes; the tap goes to onClickPrevious in both cases.
                    Icon(
                        imageVector = if (isPreviousLocked.value) Icons.Filled.Lock else Icons.Filled.Undo,
                        contentDescription = stringResource(id = R.string.unlock_back_title),
                        tint = colorResource(id = R.color.color_gray)
                    )
                }
                FloatingActionButton(onClick = { onActions?.onClickDislike() }, backgroundColor = Color.White) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(id = R.string.poll_skip), tint = colorResource(id = R.color.color_gray))
                }
                // Only the like button takes the accent colour and a white icon; the other two are
                // white with gray icons.
                FloatingActionButton(
                    onClick = { onActions?.onClickLike() },
                    backgroundColor = colorResource(id = R.color.colorAccent)
                ) {
                    Icon(imageVector = Icons.Filled.Favorite, contentDescription = stringResource(id = R.string.context_item_like), tint = Color.White)
                }
            }
        }
    }

    /**
     * The member shown on the card. targetUserIsReady tells that the member has liked the owner.
     */
    data class UIData(
        val targetUserIcon: String?,
        val targetUserPhotos: List<String>,
        val targetUserName: String,
        val targetUserRegionDistrictName: String,
        val targetUserAge: String,
        val targetUserIsOnline: Boolean,
        val targetUserIsReady: Boolean,
        val adItem: AdGroupEntity.Item?,
        val adInformationTitle: String,
        val isLoadingAd: Boolean,
        val age: Int,
        val carouselItems: List<PrivilegeCarouselItem>,
        val needAbonement: Boolean,
    )

    /**
     * Callbacks from the card to its owner. The card itself calls like, dislike, previous, photo
     * and open profile.
     */
    interface OnActions {
        fun onClickLike()
        fun onClickDislike()
        fun onClickPrevious()
        fun onClickPhoto(position: Int)
        fun onClickOpenProfile()
        fun onClickGoToSettingsPushNotify()
        fun onClickClosePushNotifyWarning()
    }

    /**
     * Because nothing goes into arguments, an instance the system recreates by itself starts with
     * null data and no actions, and shows nothing.
     */
    companion object {
        /**
         * Data and actions are kept in fields, like the other game screens, not in arguments.
         */
        fun newInstance(uiData: UIData, onActions: OnActions) = GameOfSympathyFragment().apply {
            // Written straight into the state fields before any view exists, so the first
            // composition already has the data.
            this.uiData.value = uiData
            this.onActions = onActions
            // The lock starts from the data's needAbonement, the same value onClickNeedAbonement
            // would set.
            this.isPreviousLocked.value = uiData.needAbonement
        }
    }
}
