/*
 * Keeps a process-wide set of native ad loaders for each screen placement, plus one interstitial
 * and one rewarded ad, all built for the Google or Yandex provider passed to initialize. Profile
 * loaders are keyed by a createdTime, list loaders by item index, and the sympathy screen has a
 * single loader; a spare is prepared ahead so the next request finds one ready. Every getter
 * returns null until initialize has run, and releaseAll turns them off again. Rewarded ad
 * callbacks become statuses on a shared flow. The composables at the end take a loader's view,
 * detach it from any old parent and host it in Compose.
 */
package belrevia.feature.advertising.impl.presentation

import android.util.Log
import androidx.lifecycle.lifecycleScope
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.AdvertisingProvider
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.google.GoogleInterstitialAd
import belrevia.feature.advertising.impl.presentation.google.GoogleNativeAdViewComposableLoader
import belrevia.feature.advertising.impl.presentation.google.GoogleRewardedAd
import belrevia.feature.advertising.impl.presentation.yandex.YandexInterstitialAd
import belrevia.feature.advertising.impl.presentation.yandex.YandexNativeAdViewComposableLoader
import belrevia.feature.advertising.impl.presentation.yandex.YandexRewardedAd
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import belrevia.core.utils.presentation.common.removeFromParent
import belrevia.feature.advertising.R

object AdvertisingHolder {

    /**
     * Set by initialize; the lifecycleScope of this activity also runs the rewarded status
     * emissions.
     */
    private lateinit var activity: BelreviaActivityBase

    /**
     * Spare profile loaders not yet bound to a profile; a getter call with a createdTime hands the
     * spare to that profile and builds a new spare.
     */
    private var topProfileLoader: NativeAdViewComposableLoader? = null
    private var bottomProfileLoader: NativeAdViewComposableLoader? = null

    /**
     * Loaders already bound to a profile, keyed by createdTime, so showing the same profile again
     * reuses its ad instead of creating a new one.
     */
    private val topProfileLoaders: HashMap<Long, NativeAdViewComposableLoader> = hashMapOf()
    private val bottomProfileLoaders: HashMap<Long, NativeAdViewComposableLoader> = hashMapOf()

    /**
     * Keyed by list position; the likes and guests maps below follow the same scheme.
     */
    private val contactsLoaders: HashMap<Int, NativeAdViewComposableLoader> = hashMapOf()

    private val likesLoaders: HashMap<Int, NativeAdViewComposableLoader> = hashMapOf()

    private val guestsLoaders: HashMap<Int, NativeAdViewComposableLoader> = hashMapOf()

    private var sympathyLoader: NativeAdViewComposableLoader? = null

    private var interstitialAd: BaseInterstitialAd? = null
    private var rewardedAd: BaseRewardedAd? = null

    private var provider: AdvertisingProvider? = null

    /**
     * True only from initialize until releaseAll; every getter checks it first, because provider!!
     * and the lateinit activity would throw before initialize.
     */
    private var initialized: Boolean = false

    /**
     * The prepare functions go through the public getters with no createdTime or index 0, so a
     * spare and the first list loader exist before any screen asks.
     */
    private fun prepareProfileLoaders() {
        getTopProfileLoader()
        getBottomProfileLoader()
    }

    private fun prepareContactsLoader() {
        getContactsLoader(0)
    }

    private fun prepareLikesLoader() {
        getLikesLoader(0)
    }

    private fun prepareGuestsLoader() {
        getGuestsLoader(0)
    }

    private fun prepareSympathyLoader() {
        getSympathyLoader()
    }

    /**
     * Only the given profile's loaders are dropped; the spares stay, so the next call with that
     * createdTime is handed the current spare.
     */
    fun resetProfileLoaders(createdTime: Long) {
        releaseProfileLoadersFor(createdTime)
        prepareProfileLoaders()
    }

    fun resetContactsLoaders() {
        clearContactsLoaders()
        prepareContactsLoader()
    }

    fun resetLikesLoaders() {
        clearLikesLoaders()
        prepareLikesLoader()
    }

    fun resetGuestsLoaders() {
        clearGuestsLoaders()
        prepareGuestsLoader()
    }

    fun resetSympathyLoader() {
        releaseSympathyLoader()
        prepareSympathyLoader()
    }

    /**
     * Returns the loader for a list position and builds one slot ahead. Trace: initialize asks for
     * 0, so 0 is created and size is 1. A second call for 0 finds it, size 1 <= 1, so slot 1 is
     * created. A call for 1 finds it, size 2 <= 2, so slot 2 is created.
     */
    fun getContactsLoader(index: Int): NativeAdViewComposableLoader? {
        if (!initialized) return null
        return if (contactsLoaders.containsKey(index)) {
            // Prepare the loader for the next index in advance
            if (contactsLoaders.size <= index + 1) {
                contactsLoaders[index + 1] =
                    createNativeLoader(provider!!, Placement.Contacts, activity)
            }
            contactsLoaders[index]!!
        } else {
            contactsLoaders[index] =
                createNativeLoader(provider!!, Placement.Contacts, activity)
            contactsLoaders[index]!!
        }
    }

    /**
     * Same lookup and one-ahead building as getContactsLoader, for the Guests placement.
     */
    fun getGuestsLoader(index: Int): NativeAdViewComposableLoader? {
        if (!initialized) return null
        return if (guestsLoaders.containsKey(index)) {
            // Prepare the loader for the next index in advance
            if (guestsLoaders.size <= index + 1) {
                guestsLoaders[index + 1] =
                    createNativeLoader(provider!!, Placement.Guests, activity)
            }
            guestsLoaders[index]!!
        } else {
            guestsLoaders[index] =
                createNativeLoader(provider!!, Placement.Guests, activity)
            guestsLoaders[index]!!
        }
    }

    /**
     * Same lookup and one-ahead building as getContactsLoader, for the Likes placement.
     */
    fun getLikesLoader(index: Int): NativeAdViewComposableLoader? {
        if (!initialized) return null
        return if (likesLoaders.containsKey(index)) {
            // Prepare the loader for the next index in advance
            if (likesLoaders.size <= index + 1) {
                likesLoaders[index + 1] =
                    createNativeLoader(provider!!, Placement.Likes, activity)
            }
            likesLoaders[index]!!
        } else {
            likesLoaders[index] =
                createNativeLoader(provider!!, Placement.Likes, activity)
            likesLoaders[index]!!
        }
    }

    /**
     * Trace: initialize builds spare A. A call with 100 maps 100 to A and builds spare B. A second
     * call with 100 returns A. A call with 200 maps 200 to B and builds spare C. With no
     * createdTime, it only returns the spare, building it if it is missing.
     */
    fun getBottomProfileLoader(createdTime: Long? = null): NativeAdViewComposableLoader? {
        if (!initialized) return null
        return if (createdTime != null) {
            if (bottomProfileLoaders.containsKey(createdTime)) {
                bottomProfileLoaders[createdTime]!!
            } else {
                // If the spare is null, a new loader is built for this profile instead.
                var loader =
                    bottomProfileLoader ?: createNativeLoader(
                        provider!!,
                        Placement.ProfileBottom,
                        activity
                    )
                bottomProfileLoaders[createdTime] = loader
                bottomProfileLoader =
                    createNativeLoader(provider!!, Placement.ProfileBottom, activity)
                bottomProfileLoaders[createdTime]!!
            }
        } else {
            if (bottomProfileLoader == null) {
                bottomProfileLoader = createNativeLoader(
                    provider!!,
                    Placement.ProfileBottom,
                    activity
                )
            }
            bottomProfileLoader!!
        }
    }

    /**
     * Same spare hand-off as getBottomProfileLoader, for the ProfileTop placement.
     */
    fun getTopProfileLoader(createdTime: Long? = null): NativeAdViewComposableLoader? {
        if (!initialized) return null
        return if (createdTime != null) {
            if (topProfileLoaders.containsKey(createdTime)) {
                topProfileLoaders[createdTime]!!
            } else {
                var loader =
                    topProfileLoader ?: createNativeLoader(
                        provider!!,
                        Placement.ProfileTop,
                        activity
                    )
                topProfileLoaders[createdTime] = loader
                topProfileLoader =
                    createNativeLoader(provider!!, Placement.ProfileTop, activity)
                topProfileLoaders[createdTime]!!
            }
        } else {
            if (topProfileLoader == null) {
                topProfileLoader = createNativeLoader(
                    provider!!,
                    Placement.ProfileTop,
                    activity
                )
            }
            topProfileLoader!!
        }
    }

    /**
     * One shared loader, built on first use and rebuilt only after resetSympathyLoader or
     * releaseAll clears it.
     */
    fun getSympathyLoader(): NativeAdViewComposableLoader? {
        if (!initialized) return null
        if (sympathyLoader == null) {
            sympathyLoader =
                createNativeLoader(provider!!, Placement.Sympathy, activity)
        }
        return sympathyLoader!!
    }

    /**
     * releaseAll() clears initialized first, so every getter returns null while the new activity
     * and provider are being installed; initialized becomes true right after provider is set,
     * before the loaders are prepared.
     */
    fun initialize(activity: BelreviaActivityBase, advertisingProvider: AdvertisingProvider) {
        releaseAll()
        this.activity = activity
        this.provider = advertisingProvider
        initialized = true
        // Both preloads read provider and activity, so they must follow the assignments above. The
        // prepare calls must follow initialized = true, or the getters would return null and build
        // nothing.
        preloadInterstitialAd()
        preloadRewardedAds()
        prepareProfileLoaders()
        prepareSympathyLoader()
        prepareContactsLoader()
        prepareLikesLoader()
        prepareGuestsLoader()
    }

    /**
     * As an expression, this when must cover every provider type, so it has no null or else
     * branch. A missing native unit id is passed on as an empty string.
     */
    private fun createNativeLoader(
        advertisingProvider: AdvertisingProvider,
        placement: Placement,
        baseActivity: BelreviaActivityBase
    ) = when (advertisingProvider) {
        is AdvertisingProvider.Google -> {
            GoogleNativeAdViewComposableLoader(
                advertisingProvider.adNativeUnitId.orEmpty(),
                placement,
                baseActivity
            )
        }
        is AdvertisingProvider.Yandex -> {
            YandexNativeAdViewComposableLoader(
                advertisingProvider.adNativeUnitId.orEmpty(),
                placement,
                baseActivity
            )
        }
    }

    private fun preloadInterstitialAd() {
        // The else branch covers a null provider, which leaves no interstitial and lets
        // showInterstitialAd fall back to running its action.
        interstitialAd = when (val currentProvider = provider) {
            is AdvertisingProvider.Google -> {
                GoogleInterstitialAd(activity, currentProvider.adInterstitialUnitId.orEmpty())
            }
            is AdvertisingProvider.Yandex -> {
                YandexInterstitialAd(activity, currentProvider.adInterstitialUnitId.orEmpty())
            }
            else -> {
                null
            }
        }
    }

    private var lastFilterKey: Long = 0L

    /**
     * replay = 1 gives each new collector the latest status at once. When the replay slot and the
     * two extra slots are full because a collector is slow, emit suspends inside its own launched
     * coroutine instead of dropping statuses.
     */
    private val statusFlow: MutableSharedFlow<BaseRewardedAd.Status> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.SUSPEND
        )

    fun observeStatus(): SharedFlow<BaseRewardedAd.Status> = statusFlow

    /**
     * With no interstitial, the action runs at once, so the caller's next step still happens.
     */
    fun showInterstitialAd(onHiddenAction: () -> Unit) {
        interstitialAd?.showWithHiddenAction(onHiddenAction) ?: onHiddenAction.invoke()
    }

    fun showRewardedAd(
        filterKey: Long,
        dismissAction: (() -> Unit)? = null
    ) {
        // The key is put on the ad before it is shown. Each status callback below carries a key,
        // so observers can tell which request a status belongs to.
        lastFilterKey = filterKey
        rewardedAd?.let {
            it.currentKey = filterKey
            rewardedAd?.showWithDismissAction(dismissAction)
        } ?: run {
            dismissAction?.invoke()
        }
    }

    fun releaseAll() {
        // Cleared first, so every getter returns null during teardown and until the next
        // initialize. Provider and activity stay assigned.
        initialized = false
        releaseInterstitialAd()
        releaseRewardedAd()
        releaseProfileLoaders()
        releaseSympathyLoader()
        clearContactsLoaders()
        clearLikesLoaders()
        clearGuestsLoaders()
    }

    private fun preloadRewardedAds() {
        // Turns each ad callback into a Status on statusFlow. A plain dismissal is marked reward =
        // false, and a granted reward is sent as a dismissal marked reward = true.
        val onChangeStatus = object : BaseRewardedAd.OnChangeStatus {
            override fun onIdle(key: Long) {
                emitRewardedStatus(BaseRewardedAd.Status.Idle(key))
            }

            override fun onLoading(key: Long) {
                emitRewardedStatus(BaseRewardedAd.Status.Loading(key))
            }

            override fun onReady(key: Long) {
                emitRewardedStatus(BaseRewardedAd.Status.Ready(key))
            }

            override fun onWatching(key: Long) {
                emitRewardedStatus(BaseRewardedAd.Status.Watching(key))
            }

            override fun onWatched(key: Long) {
                emitRewardedStatus(BaseRewardedAd.Status.Watched(key))
            }

            override fun onDismissed(key: Long) {
                emitRewardedStatus(BaseRewardedAd.Status.Dismissed(key, false))
            }

            override fun onFailedLoad(key: Long, code: String, message: String) {
                emitRewardedStatus(BaseRewardedAd.Status.FailedLoad(key, code, message))
            }

            override fun onRewardGranted(key: Long) {
                Log.e("AdvertisingHolder", "Status.Dismissed(reward = true)")
                emitRewardedStatus(BaseRewardedAd.Status.Dismissed(key, true))
            }
        }
        // As in preloadInterstitialAd, a null provider leaves rewardedAd null, so showRewardedAd
        // falls back to running its dismiss action.
        rewardedAd = when (val currentProvider = provider) {
            is AdvertisingProvider.Google -> {
                GoogleRewardedAd(activity, currentProvider.adRewardedUnitId.orEmpty(), onChangeStatus)
            }
            is AdvertisingProvider.Yandex -> {
                YandexRewardedAd(activity, currentProvider.adRewardedUnitId.orEmpty(), onChangeStatus)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Each status is emitted in its own coroutine, so ad callbacks never block on a slow
     * collector. The launches start at once on the main thread, where the callbacks come, so the
     * statuses keep the callbacks' order (the last one is the ad's current status). Launches are
     * cancelled when the activity's lifecycle ends.
     */
    private fun emitRewardedStatus(status: BaseRewardedAd.Status) {
        activity.lifecycleScope.launch {
            Log.e("emitRewardedStatus", "status $status")
            statusFlow.emit(status)
        }
    }

    private fun releaseInterstitialAd() {
        interstitialAd = null
    }

    private fun releaseRewardedAd() {
        rewardedAd = null
    }

    /**
     * Both the spare and every bound profile loader get load() called before the maps are emptied.
     * The spares are not set to null, so the getters keep returning them.
     */
    private fun releaseProfileLoaders() {
        topProfileLoader?.load()
        topProfileLoaders.values.forEach {
            it.load()
        }
        topProfileLoaders.clear()
        bottomProfileLoader?.load()
        bottomProfileLoaders.values.forEach {
            it.load()
        }
        bottomProfileLoaders.clear()
    }

    /**
     * Only the entries for this createdTime are removed; the spares and other profiles' loaders
     * are left as they are.
     */
    private fun releaseProfileLoadersFor(createdTime: Long) {
        topProfileLoaders.remove(createdTime)?.load()
        bottomProfileLoaders.remove(createdTime)?.load()
    }

    /**
     * Set to null after load(), so the next getSympathyLoader builds a fresh loader.
     */
    private fun releaseSympathyLoader() {
        sympathyLoader?.let {
            it.load()
            sympathyLoader = null
        }
    }

    /**
     * Emptying the map restarts the one-ahead scheme, so the next call for index 0 builds slot 0
     * again.
     */
    private fun clearContactsLoaders() {
        contactsLoaders.values.forEach {
            it.load()
        }
        contactsLoaders.clear()
    }

    private fun clearGuestsLoaders() {
        guestsLoaders.values.forEach {
            it.load()
        }
        guestsLoaders.clear()
    }

    private fun clearLikesLoaders() {
        likesLoaders.values.forEach {
            it.load()
        }
        likesLoaders.clear()
    }

}


@Composable
fun ListNativeBanner(modifier: Modifier, loader: NativeAdViewComposableLoader) {
    // The cast throws ClassCastException if the loader's state holds something other than a View.
    val view = loader.getState().value as View

    // An Android View can have only one parent, so the loader's view is detached from any earlier
    // host before it is returned from the factory. Here reset() is in update, which Compose runs
    // after the factory and again when update needs rerunning. The other banners reset only once,
    // when the view is created.
    AndroidView(
        factory = {
            view.removeFromParent()
            view
        },
        update = { loader.reset() },
        modifier = modifier
    )
}

@Composable
fun ProfileTopNativeBanner(modifier: Modifier, loader: NativeAdViewComposableLoader) {
    val view = loader.getState().value as View

    // The Box takes the caller's modifier and centres the full-width ad view inside it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AndroidView(
            factory = {
                view.removeFromParent()
                loader.reset()
                view
            },
            update = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ProfileBottomNativeBanner(modifier: Modifier, loader: NativeAdViewComposableLoader) {
    val view = loader.getState().value as View

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Same detach and reset as the top banner, with the native banner background colour
        // painted behind the ad view.
        AndroidView(
            factory = {
                view.removeFromParent()
                loader.reset()
                view
            },
            update = {},
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.native_banner_background))
        )
    }
}

/**
 * Takes no modifier from the caller; the ad view always fills the available width.
 */
@Composable
fun SympathyNativeBanner(loader: NativeAdViewComposableLoader) {
    val view = loader.getState().value as View

    AndroidView(
        factory = {
            view.removeFromParent()
            loader.reset()
            view
        },
        update = {},
        modifier = Modifier.fillMaxWidth()
    )
}
