/*
 * Hosts the invite-friends screen as a Compose view inside a fragment and links it to the rest of
 * the feature through three public holders. Each recomposition reads `state`, and button taps
 * become events sent to `eventFlow`. `labelFlow` is collected for as long as the composition
 * lives: a copy label puts the link on the clipboard, shows a toast and vibrates, and a share
 * label opens a system chooser. Injection must finish in `onCreate`, before the view is built.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.getActivityInset
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.feature.daily_reward.R
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsStoreComponent
import belrevia.feature.daily_reward.impl.presentation.di.invite.InviteFriendsUIInjector
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

class InviteFriendsFragment : BaseFragment() {

    @Inject
    lateinit var binder: InviteFriendsBinder

    /**
     * Compose mutable state, so writing a new Model to `state.value` recomposes the screen; until
     * then it shows the default Model.
     */
    val state = mutableStateOf(
        InviteFriendsView.Model()
    )

    /**
     * With no replay, labels emitted before the LaunchedEffect below starts collecting are lost.
     * The one-slot buffer lets `tryEmit` succeed while the collector is busy; a second label
     * arriving while that slot is full makes `tryEmit` return false and is dropped.
     */
    val labelFlow = MutableSharedFlow<InviteFriendStore.Label>(
        extraBufferCapacity = 1
    )
    /**
     * The click callbacks cannot suspend, so they use `tryEmit`. With a one-slot buffer, fast
     * repeated taps can drop an event if the subscriber is slow.
     */
    val eventFlow = MutableSharedFlow<InviteFriendsView.Event>(
        extraBufferCapacity = 1
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after `super.onCreate` and before `onCreateView`, so the lateinit `binder` is set
        // by the time the view exists. Reading it before this line throws.
        InviteFriendsUIInjector.component(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    val stateValue = state.value
                    val androidContext = LocalContext.current
                    val clipboardManager = LocalClipboardManager.current
                    val density = LocalDensity.current
                    // The activity inset comes in pixels and is converted to dp with the current
                    // density. It is then passed as the header height.
                    val bottomPadding = with(density) { requireActivity().getActivityInset().toDp() }
                    // An exhaustive `when` over both Gender cases, so a new Gender value stops
                    // compilation here until a title string is chosen for it.
                    val gender = when (stateValue.gender) {
                        Gender.Female -> stringResource(R.string.daily_reward_friend_female)
                        Gender.Male -> stringResource(R.string.daily_reward_friend_male)
                    }

                    InviteFriendsScreen(
                        headerHeight = bottomPadding,
                        mainTitle = gender,
                        invitedCount = stateValue.invitedCount,
                        link = stateValue.link,
                        firstStatValue = stateValue.invitedCount,
                        secondStatValue = stateValue.invitedCompleted,
                        thirdStatValue = stateValue.coinsReceived,
                        onClickNavigationButton = {
                            eventFlow.tryEmit(
                                InviteFriendsView.Event.ClickNavigationButton
                            )
                        },
                        onClickCopyLinkButton = {
                            eventFlow.tryEmit(
                                InviteFriendsView.Event.ClickCopyLinkButton
                            )
                        },
                        onClickSharedButton = {
                            eventFlow.tryEmit(
                                InviteFriendsView.Event.ClickSharedButton
                            )
                        }
                    )
                    val copiedText = stringResource(R.string.daily_reward_copied)

                    // The Unit key starts the collector only once per entry into composition and
                    // cancels it when the ComposeView leaves. The clipboard, context and copied
                    // text are the ones captured at that start.
                    LaunchedEffect(Unit) {
                        labelFlow.collect {
                            when (it) {
                                is InviteFriendStore.Label.CopyLink -> {
                                    clipboardManager.setText(AnnotatedString(it.link))
                                    showToast(
                                        androidContext,
                                        copiedText
                                    )
                                    vibrate()
                                }
                                is InviteFriendStore.Label.ShareLink -> {
                                    // Builds a plain-text ACTION_SEND intent. The subject is a
                                    // formatted string with the sender's name, and the body is the
                                    // message and link joined by one space; for example, message
                                    // "Join" and link "L" give "Join L".
                                    val sendIntent: Intent = Intent().apply {
                                        action = Intent.ACTION_SEND
                                        putExtra(
                                            Intent.EXTRA_SUBJECT,
                                            getString(
                                                R.string.daily_reward_share_friend,
                                                it.myName
                                            )
                                        )
                                        putExtra(
                                            Intent.EXTRA_TEXT,
                                            "${it.message} ${it.link}"
                                        )
                                        type = "text/plain"
                                    }

                                    // A chooser with an empty title is always shown, even when the
                                    // user has a default share app.
                                    val shareIntent =
                                        Intent.createChooser(sendIntent, "")
                                    startActivity(shareIntent)
                                }
                                // Back navigation needs no work in this collector.
                                InviteFriendStore.Label.NavigationBack -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The store component is reset only when `isSafeForUi()` holds. This happens before
        // `super.onDestroyView()`.
        if (isSafeForUi()) {
            InviteFriendsStoreComponent.reset()
        }
        super.onDestroyView()
    }

    private fun showToast(
        androidContext: Context,
        text: String
    ) {
        // A short toast that uses the Compose context captured when collection started.
        Toast.makeText(
            androidContext,
            text,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * On API 31+ it uses the VibratorManager's default vibrator, and on older versions the
     * deprecated VIBRATOR_SERVICE. Either way it fires one 80 ms pulse at default amplitude.
     * `requireActivity()` throws if the fragment is detached, and vibrating needs the VIBRATE
     * permission.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireActivity().getSystemService(
                Context.VIBRATOR_MANAGER_SERVICE
            ) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }.vibrate(
            VibrationEffect.createOneShot(
                80,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    }
}
