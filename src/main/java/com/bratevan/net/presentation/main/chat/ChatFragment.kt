/*
 * The fragment hosts the chat with one member, and its state comes from outside. The chat features
 * push ViewModel objects in through viewModelConsumer and one-off News through
 * composeNewsConsumer. Everything the user does leaves as a UIEvent on uiEvents, which the
 * fragment exposes as an ObservableSource. ChatUIInjector's component injects the fragment in
 * onCreate, and onDestroy unregisters it. Voice recording, camera capture and gallery picks happen
 * here, and their results go out as UIEvents carrying a cached file path. The navigation and
 * dialog methods at the end are entry points for outside callers.
 */
package com.bratevan.net.presentation.main.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bratevan.net.di.main.chat.ChatUIInjector
import com.bratevan.net.features.main.chat.attached.News
import com.bratevan.net.features.main.common.UserInitialType
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.common.EmojiUtils
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.chat.composables.BottomBar
import com.bratevan.net.presentation.main.chat.composables.ChatContextMenuDialog
import com.bratevan.net.presentation.main.chat.composables.ChatContextMenuItem
import com.bratevan.net.presentation.main.chat.composables.ChatState
import com.bratevan.net.presentation.main.chat.composables.CommonInterests
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import com.bratevan.net.presentation.main.chat.composables.ChatTopBar
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialog
import com.bratevan.net.presentation.main.chat.composables.DateHeader
import com.bratevan.net.presentation.main.chat.composables.MessagePlaceItemContent
import com.bratevan.net.presentation.main.chat.composables.MessagesData
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialog
import com.bratevan.net.presentation.main.chat.composables.OkDialog
import com.bratevan.net.presentation.main.chat.composables.OnlyReadChatSizeListener
import com.bratevan.net.presentation.main.chat.composables.OnlyReadChatWithBuySubscriptionSizeListener
import com.bratevan.net.presentation.main.chat.composables.WarningAutoHidePopup
import com.bratevan.net.presentation.main.chat.composables.emoji.emojiTable
import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenu
import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenuData
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesUIEvent
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.permissions.requestNotificationPermission
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.MainFragmentBase
import belrevia.core.utils.presentation.common.composables.FullScreenImageDialog
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import date123.me.dating.app.R
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The conversation with one member, drawn in Compose. The chat feature renders into viewModel, its
 * one-off news go to NewsListener and to the compose handlers; the voice player has its own view.
 */
class ChatFragment : MainFragmentBase(), ObservableSource<UIEvent>, FragmentBackButtonListener {

    @Inject
    lateinit var bindingsFactory: BindingsFactory

    /**
     * Tells apart two chat screens open for the same member; ChatUIInjector counts them.
     */
    val fragmentId: Long = nextFragmentId.incrementAndGet()

    /**
     * Read from the arguments in onCreate; getChatMemberId and onDestroy use it, so calling either
     * before onCreate throws.
     */
    private lateinit var initialData: ChatInitialData

    /**
     * A PublishSubject passes on only what arrives after an observer has subscribed; events sent
     * while nothing is subscribed are lost.
     */
    private val uiEvents = PublishSubject.create<UIEvent>()
    /**
     * Holds the latest model from the chat features; ChatScreen reads it, so each new value
     * recomposes the screen.
     */
    private val viewModel = mutableStateOf(ViewModel())
    /**
     * Hands news on to the NewsHandler that is subscribed while ChatScreen is composed; news sent
     * with no subscriber is dropped.
     */
    private val composeNews = PublishSubject.create<News>()
    /**
     * A single instance for the fragment's life, shared by the message list and by whoever calls
     * voicesView().
     */
    private val voicesView = VoicesView()

    /**
     * Built from the emoji table on first use, which is the first time a message list is composed.
     */
    private val emojiUtils by lazy { EmojiUtils(emojiTable()) }

    /**
     * The recorder of the voice message being recorded; null when nothing is recorded.
     */
    var recorder: MediaRecorder? = null
        private set
    /**
     * The output file of the running recording; stopRecording either sends its path or deletes it.
     */
    private var recordFile: File? = null
    /**
     * Wall-clock start of the recording, from which stopRecording works out the duration.
     */
    private var recordStartedAt = 0L
    /**
     * Samples the recording every 100 ms and is cancelled when the recording stops.
     */
    private var amplitudeTimer: Timer? = null
    /**
     * Level of the running recording, set through updateAmplitudeLevel and reset to 0 on stop.
     */
    private val amplitudeLevel = mutableIntStateOf(0)
    /**
     * Zero keeps the hint hidden; showVoiceRecordHint stores the current time to show it.
     */
    private val voiceRecordHintTime = mutableStateOf(0L)
    /**
     * Tells the bottom bar to leave recording mode; the one-slot buffer lets tryEmit hand over a
     * signal without suspending while the collector has not yet taken it.
     */
    private val interruptRecord = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // A picker's answer comes as the fragment starts again, before its bindings reconnect: the event is posted.
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { saveBitmap(it) }?.let { file ->
            view?.post { sendUiEvent(UIEvent.ReceivedImageFromCamera(Uri.fromFile(file), file.absolutePath)) }
        }
    }

    /**
     * A cancelled pick gives a null uri and a failed copy gives null, and either way no event is
     * sent; the event carries the original uri together with the cached copy's path.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyToCache(it) }?.let { file ->
            view?.post { sendUiEvent(UIEvent.ReceivedImageFromGallery(uri, file.absolutePath)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only newInstance sets this argument; without it the cast fails and the fragment cannot
        // start.
        initialData = requireArguments().getSerializable(ARG_INITIAL_DATA) as ChatInitialData
        // Injection builds the bindings, which connect this view to the chat features at once.
        ChatUIInjector.createComponent(this, initialData.toUserInitialType()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        id = R.id.compose_view
        setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    // Runs ChatScreen through its composable lambda with the composer of this
                    // content block.
                    ChatContent(currentComposer, 0)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Signals the bottom bar first and then discards the recording, so no recording outlives a
        // pause; when nothing is recording, stopRecording returns at once.
        interruptRecord.tryEmit(Unit)
        stopRecording(send = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with createComponent in onCreate; ChatUIInjector receives this fragment and the
        // member's username.
        ChatUIInjector.unregisterFragment(this, initialData.username)
    }

    override fun subscribe(observer: Observer<in UIEvent>) {
        uiEvents.subscribe(observer)
    }

    fun sendUiEvent(event: UIEvent) {
        uiEvents.onNext(event)
    }

    /**
     * While the view exists, the value is posted to the view's queue, so writes land on the main
     * thread in arrival order. Before the view is created, or after it is gone, the value is set
     * at once, so the next view starts from it.
     */
    fun viewModelConsumer(): Consumer<ViewModel> = Consumer { model ->
        view?.post { viewModel.value = model } ?: run { viewModel.value = model }
    }

    /**
     * Unlike the model, news that arrives while there is no view is dropped.
     */
    fun composeNewsConsumer(): Consumer<News> = Consumer { news ->
        view?.post { composeNews.onNext(news) }
    }

    fun voicesView(): VoicesView = voicesView

    /**
     * InnerNotificationService compares this with a message notification's member to hold back its
     * banner.
     */
    fun getChatMemberId(): Int = initialData.userId

    /**
     * Returning true keeps the host from handling back itself; leaving the screen is up to
     * whatever acts on ClickBackButton.
     */
    override fun onBackPressed(): Boolean {
        sendUiEvent(UIEvent.ClickBackButton)
        return true
    }

    /**
     * The voice messages' part of the screen: a source of control clicks and a sink of player
     * state.
     */
    inner class VoicesView : ObservableSource<VoicesUIEvent> {
        /**
         * Control clicks from the message list; as with uiEvents, only current subscribers receive
         * them.
         */
        private val events = PublishSubject.create<VoicesUIEvent>()
        /**
         * Per-message player state, read by onVoiceAction and by the message list.
         */
        val state = mutableStateOf(VoicesViewModel())

        override fun subscribe(observer: Observer<in VoicesUIEvent>) {
            events.subscribe(observer)
        }

        fun send(event: VoicesUIEvent) {
            events.onNext(event)
        }

        /**
         * Same threading as the fragment's viewModelConsumer: posted while the view exists, set at
         * once otherwise.
         */
        fun viewModelConsumer(): Consumer<VoicesViewModel> = Consumer { model ->
            view?.post { state.value = model } ?: run { state.value = model }
        }
    }

    /**
     * Wraps ChatScreen in a composable lambda so ChatContent, a plain function, can run it with an
     * explicit composer and changed flags.
     */
    private val chatContentLambda = composableLambdaInstance(1171279382, true, @Composable { ChatScreen() })

    /**
     * The whole chat screen, composed into the given composer.
     */
    fun ChatContent(composer: Composer, changed: Int) {
        chatContentLambda.invoke(composer, changed)
    }

    @Composable
    private fun ChatScreen() {
        // Reading the state here ties this composition to every new model.
        val model = viewModel.value
        val details = model.uiDetails
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val congratulation = remember { mutableStateOf(false) }
        // A pair of strings whose second part is the address of the full-screen image; it is
        // handed to NewsHandler and read by the image dialog below.
        val fullscreenImage = remember { mutableStateOf("" to "") }
        val contextMenu = remember { mutableStateOf(MessageContextMenuData()) }
        // Bounds last reported by a text message's action, used to place the message context menu.
        val menuBounds = remember { mutableStateOf(Rect.Zero) }
        // Height of the read-only footer, filled in by the size listeners on that footer.
        val readOnlyHeight = remember { mutableStateOf(0) }

        // Keyed on a subject that never changes, so the subscription is made once each time
        // ChatScreen enters composition and disposed when it leaves.
        DisposableEffect(composeNews) {
            val handler = NewsHandler(congratulation, scope, fullscreenImage, this@ChatFragment, contextMenu, listState)
            val disposable = composeNews.subscribe { handler(it) }
            DisposeOnEffectExit(disposable)
        }
        // Runs once each time the screen enters composition.
        LaunchedEffect(Unit) { sendUiEvent(UIEvent.MessagesViewing) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_color))
        ) {
            // The top bar sends its clicks straight out as UIEvents.
            ChatTopBar(chatTopBarData = details.topBarData, eventReceiver = ::sendUiEvent)
            // takeIf gives null while the warning is hidden, so nothing is drawn for it.
            details.turnOnPushNotificationsData.takeIf { it.visible }?.let { warning ->
                Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    Text(text = warning.firstTitle)
                    Text(text = warning.secondTitle)
                    Button(onClick = { sendUiEvent(UIEvent.ClickGoToSettingsPushNotifyButton) }) { Text(text = warning.buttonTitle) }
                    Button(onClick = { sendUiEvent(UIEvent.ClickClosePushNotifyWarningButton) }) { Text(text = stringResource(id = R.string.common_cancel)) }
                }
            }
            // Takes whatever height the top bar and the bottom area leave; its children are
            // stacked, so the progress indicator and hint popup draw over the content.
            Box(modifier = Modifier.weight(1f)) {
                // The three open states share the message list. For
                // ClosedRequiredSubscriptionOrCoins, a member with coins gets the coins button and
                // ClickOpenChatForCoinsButton, and one without coins gets the subscription button
                // and ClickBuySubscriptionButton. Any state not listed shows the generic closed
                // message with no button.
                when (val chatState = model.chatState) {
                    ChatState.Initialization -> Progress()
                    is ChatState.FullAccess -> Messages(chatState.messagesData, listState, menuBounds)
                    is ChatState.ReadOnly -> Messages(chatState.messagesData, listState, menuBounds)
                    is ChatState.ReadOnlyWithBuySubscription -> Messages(chatState.messagesData, listState, menuBounds)
                    is ChatState.ClosedDefault -> ClosedNotice(
                        message = chatState.details.message,
                        iconResId = chatState.details.iconResId,
                        buttonTitle = chatState.details.buttonTitleResId?.let { stringResource(id = it) },
                        action = chatState.details.action
                    )
                    is ChatState.ClosedRequiredSubscription -> ClosedNotice(
                        message = chatState.message,
                        buttonTitle = stringResource(id = R.string.chat_buy_subscription_button),
                        action = UIEvent.ClickBuySubscriptionButton
                    )
                    is ChatState.ClosedRequiredSubscriptionOrCoins -> ClosedNotice(
                        message = chatState.needAbonementOrCoinsUiData.message,
                        buttonTitle = stringResource(
                            id = if (chatState.needAbonementOrCoinsUiData.userHasCoins) R.string.chat_open_for_coins_button
                            else R.string.chat_buy_subscription_button
                        ),
                        action = if (chatState.needAbonementOrCoinsUiData.userHasCoins) UIEvent.ClickOpenChatForCoinsButton
                        else UIEvent.ClickBuySubscriptionButton
                    )
                    is ChatState.ClosedAvailalbeOnlySuggestSend -> ClosedNotice(
                        message = chatState.details.message,
                        buttonTitle = stringResource(id = R.string.chat_send_pickup_line_button),
                        action = UIEvent.ClickSendPickupLines
                    )
                    is ChatState.ClosedRequiredSubscriptionOrRewarded -> ClosedNotice(
                        message = chatState.message,
                        buttonTitle = stringResource(id = R.string.chat_buy_subscription_button),
                        action = UIEvent.ClickBuySubscriptionButton
                    )
                    else -> ClosedNotice(
                        message = stringResource(id = R.string.chat_closed_message),
                        buttonTitle = null,
                        action = UIEvent.ClickRefreshScreenButton
                    )
                }
                if (details.initialProgressBarVisibility) Progress()
                // Stays hidden until showVoiceRecordHint stores a time; each later call passes a
                // new time to the popup.
                if (voiceRecordHintTime.value > 0L) {
                    WarningAutoHidePopup(time = voiceRecordHintTime.value)
                }
            }
            // Only FullAccess gets the input bar. Its preventAction returns true while
            // RECORD_AUDIO is missing, after asking for it with nothing to run on grant. ReadOnly
            // shows its info text, ReadOnlyWithBuySubscription shows a button only when
            // buttonVisible is set, and other states show nothing.
            when (val chatState = model.chatState) {
                is ChatState.FullAccess -> BottomBar(
                    visible = details.messageBarData.visibility,
                    messageBarMode = details.messageBarData.messageBarMode,
                    messageText = details.textMessage,
                    isEnabled = true,
                    onClickEmojiBackspace = {
                        val text = details.textMessage
                        if (text.isNotEmpty()) {
                            // Removes one code point, not one char, so an emoji stored as a
                            // surrogate pair goes whole. For "hi" followed by such an emoji
                            // (length 4), codePointBefore(4) is the emoji, charCount gives 2, and
                            // the text becomes "hi"; for plain "hi" only the "i" goes.
                            sendUiEvent(UIEvent.ChangeTextMessage(text.dropLast(Character.charCount(text.codePointBefore(text.length)))))
                        }
                    },
                    maxLines = 5,
                    onClickStartRecordButton = ::startRecording,
                    onClickSendRecordButton = { stopRecording(send = true) },
                    onClickStopAndRemoveRecordButton = { stopRecording(send = false) },
                    preventAction = { !hasRecordPermission().also { if (!it) askPermission(android.Manifest.permission.RECORD_AUDIO) {} } },
                    eventReceiver = ::sendUiEvent,
                    interruptRecordSharedFlow = interruptRecord
                )
                is ChatState.ReadOnly -> Text(
                    text = chatState.infoMessage,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged(remember { OnlyReadChatSizeListener(readOnlyHeight) })
                        .padding(16.dp)
                )
                is ChatState.ReadOnlyWithBuySubscription -> if (chatState.buttonVisible) {
                    Button(
                        onClick = { sendUiEvent(chatState.buttonAction) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged(remember { OnlyReadChatWithBuySubscriptionSizeListener(readOnlyHeight) })
                            .padding(16.dp)
                    ) {
                        Text(text = stringResource(id = R.string.chat_buy_subscription_button))
                    }
                }
                else -> Unit
            }
        }

        // Each dialog draws from its own part of details and turns its buttons into UIEvents.
        ConfirmDialog(data = details.confirmDialogData, eventExecutor = ::sendUiEvent)
        OkDialog(data = details.okDialogData, eventExecutor = ::sendUiEvent)
        MessagesFilterDialog(
            state = details.messagesFilterDialogState,
            onSwitchItem = { name, checked -> sendUiEvent(UIEvent.SwitchMessageFilterSetting(name, checked)) },
            onDismissRequest = { sendUiEvent(UIEvent.ClickCloseDialogButton) }
        )
        // contextMenu is the state handed to NewsHandler, and menuBounds is what the message list
        // last reported.
        ContextMenuContent(contextMenu, menuBounds).invoke(currentComposer, 0)
        // Entries that are not ChatContextMenuItem are filtered out, and the chosen action is cast
        // to a UIEvent before it is sent.
        ChatContextMenuDialog(
            show = details.contextMenuData.visible,
            onDismissRequest = { sendUiEvent(UIEvent.ClickContextMenuDismissButton) },
            onClickAction = { sendUiEvent(it as UIEvent) },
            items = details.contextMenuData.items.filterIsInstance<ChatContextMenuItem>()
        )
        // The attach menu always has the same two entries, camera and gallery.
        ChatContextMenuDialog(
            show = details.attachPhotoMenuVisibility,
            onDismissRequest = { sendUiEvent(UIEvent.ClickAttachPhotoMenuDismissButton) },
            onClickAction = { sendUiEvent(it as UIEvent) },
            items = listOf(
                ChatContextMenuItem.Default(stringResource(id = R.string.my_photo_buttons_take_photo), UIEvent.ClickTakePhotoButton),
                ChatContextMenuItem.Default(stringResource(id = R.string.choose_from_gallery), UIEvent.ClickAttachPhotoFromGalleryButton)
            )
        )
        // Built here from pickupLinesDialogData, with its button title and events fixed in place.
        ConfirmDialog(
            data = ConfirmDialogData(
                visibility = details.pickupLinesDialogData.visibility,
                message = details.pickupLinesDialogData.message,
                confirmButtonTitle = stringResource(id = R.string.send),
                onDismissRequest = UIEvent.ClickCloseDialogButton,
                confirmAction = UIEvent.ClickSendPickupLines
            ),
            // The line sent, the dialog closes.
            eventExecutor = { event ->
                sendUiEvent(event)
                if (event == UIEvent.ClickSendPickupLines) sendUiEvent(UIEvent.ClickCloseDialogButton)
            }
        )
        // Remembered, so the same close action object is passed on every recomposition.
        FullScreenImageDialog(
            modifier = Modifier,
            url = fullscreenImage.value.second,
            onCLose = remember { ClearFullscreenImageAction(fullscreenImage) }
        )
    }

    @Composable
    private fun Progress() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(id = R.color.colorPrimary))
        }
    }

    @Composable
    private fun ClosedNotice(message: String, iconResId: Int? = null, buttonTitle: String?, action: UIEvent) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center
        ) {
            // Zero is never a valid resource id, so it is treated like a missing icon.
            if (iconResId != null && iconResId != 0) {
                androidx.compose.foundation.Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp)
                )
            }
            Text(text = message, textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 16.dp))
            // A null title means no button, so the action is never sent in that case.
            if (buttonTitle != null) {
                Button(onClick = { sendUiEvent(action) }) { Text(text = buttonTitle) }
            }
        }
    }

    /**
     * Days newest first, as the list is reversed: each day's messages, then its header above them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Messages(messagesData: MessagesData, listState: LazyListState, menuBounds: MutableState<Rect>) {
        // A missing group map counts as empty, which leaves only the common interests item in the
        // list.
        val groups = (messagesData.messagesGroup ?: emptyMap<String, List<MessageType>>()) as Map<String, List<MessageType>>
        val voicesState: State<VoicesViewModel> = voicesView.state
        // Restarts when isAllReceived changes. snapshotFlow emits only when nearEnd changes, so
        // one crossing sends one ScrolledToNextPortion. "Near the end" means the last visible
        // index is within the last three: with 40 items, index 37 counts and 36 does not, and an
        // empty list never counts.
        LaunchedEffect(listState, messagesData.isAllReceived) {
            androidx.compose.runtime.snapshotFlow {
                val info = listState.layoutInfo
                info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
            }.collect { nearEnd ->
                if (nearEnd && !messagesData.isAllReceived) sendUiEvent(UIEvent.ScrolledToNextPortion)
            }
        }
        // With reverseLayout, item 0 sits at the bottom and higher indexes rise toward the top, so
        // scrolling up is what reaches the end that loads the next portion.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            reverseLayout = true
        ) {
            // If the map holds day A with a1, a2 and then day B with b1, the items come out as b1,
            // header B, a2, a1, header A. Read from the bottom up, the screen then shows, top to
            // bottom: header A, a1, a2, header B, b1.
            groups.entries.reversed().forEach { (date, messages) ->
                val ordered = messages.reversed()
                val content = MessagePlaceItemContent(
                    messages = ordered,
                    emojiUtils = emojiUtils,
                    onTextMessageAction = { bounds -> menuBounds.value = bounds },
                    onMessageAction = { message -> sendUiEvent(UIEvent.LongClickMessage(message.localId)) },
                    voicesState = voicesState,
                    onVoiceAction = { message -> onVoiceAction(message) },
                    onEvent = ::sendUiEvent
                )
                // Each row draws the message at that index of the reversed list, so index 0 is the
                // day's last message.
                items(count = ordered.size) { index -> content(this, index) }
                item { DateHeader(text = date) }
            }
            // Added last, so it sits at the top of the reversed list, above every day.
            item { CommonInterests(commonInterestsData = messagesData.commonInterestsData, modifier = Modifier.padding(16.dp)) }
        }
    }

    /**
     * A message with no state yet, or a failed download, asks for a download; a playing one is
     * paused; anything else is played.
     */
    private fun onVoiceAction(message: MessageType) {
        val state = voicesView.state.value.state[message.localId]
        voicesView.send(
            when {
                state == null || state.isDownloadingError -> VoicesUIEvent.ClickDownloadVoiceButton(message.localId)
                state.isPlaying -> VoicesUIEvent.ClickPauseVoiceButton(message.localId)
                else -> VoicesUIEvent.ClickPlayVoiceButton(message.localId)
            }
        )
    }

    private fun hasRecordPermission(): Boolean =
        requireContext().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED

    // The system's permission dialog answers; onGranted runs at once when the permission is already held.
    private fun askPermission(permission: String, onGranted: () -> Unit) {
        (requireActivity() as BelreviaActivityBase).requestPermission(permission) { granted -> if (granted) onGranted() }
    }

    /**
     * The name carries the start time in milliseconds, so each recording gets its own file in the
     * cache.
     */
    private fun startRecording() {
        val file = File(requireContext().cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        // Android 12 (S) and later take a context in the constructor; older versions use the
        // constructor without one.
        val newRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(requireContext()) else MediaRecorder()
        // MediaRecorder needs these calls in this order: source, format, encoder, file, then
        // prepare and start. A failure at any step releases the recorder, shows an error and
        // leaves the fields untouched, so no recording counts as running.
        try {
            newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            newRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            newRecorder.setOutputFile(file.absolutePath)
            newRecorder.prepare()
            newRecorder.start()
        } catch (e: Exception) {
            newRecorder.release()
            showErrorPopup(message = getString(R.string.service_temporarily_unavailable_title))
            return
        }
        recorder = newRecorder
        recordFile = file
        recordStartedAt = System.currentTimeMillis()
        // Fires at once and then every 100 ms on the Timer's own thread, until stopRecording
        // cancels it.
        amplitudeTimer = Timer().apply { schedule(AmplitudeSamplingTask(this@ChatFragment), 0L, 100L) }
    }

    private fun stopRecording(send: Boolean) {
        // Returns at once when nothing is recording, as in onPause outside a recording.
        val current = recorder ?: return
        amplitudeTimer?.cancel()
        amplitudeTimer = null
        // Cleared before stop, so a call that arrives during this stop finds no recorder.
        recorder = null
        // In milliseconds: a start at 10 000 and a stop at 13 500 give 3 500.
        val duration = System.currentTimeMillis() - recordStartedAt
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
        // instance when it is stopped right after start; that counts as not stopped, and the file
        // is deleted.
        val stopped = try {
            current.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            // The recorder is released whether or not stop succeeded.
            current.release()
        }
        amplitudeLevel.intValue = 0
        val file = recordFile
        // Only a requested send of a cleanly stopped recording reaches the chat, carrying the
        // duration and the file path; every other case deletes the file.
        if (send && stopped && file != null) {
            sendUiEvent(UIEvent.ClickSendVoiceMessageButton(duration, file.absolutePath))
        } else {
            recordFile?.delete()
        }
    }

    fun updateAmplitudeLevel(level: Int) {
        amplitudeLevel.intValue = level
    }

    /**
     * Writes a JPEG at quality 90 into the cache; any failure gives null, and the camera result is
     * then dropped.
     */
    private fun saveBitmap(bitmap: Bitmap): File? = try {
        val file = File(requireContext().cacheDir, "chat_photo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    } catch (e: Exception) {
        null
    }

    /**
     * Copies the picked content byte for byte into the cache; an exception gives null, and no
     * event is sent.
     */
    private fun copyToCache(uri: Uri): File? = try {
        val file = File(requireContext().cacheDir, "chat_photo_${System.currentTimeMillis()}.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        file
    } catch (e: Exception) {
        null
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(requireContext(), R.string.chat_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * Looked up on every use, so it needs the fragment to be attached to an AppActivity.
     */
    private val appRouter get() = (requireActivity() as AppActivity).router

    fun showVoiceRecordHint() {
        // Any positive value shows the hint, and each call passes a newer time.
        voiceRecordHintTime.value = System.currentTimeMillis()
    }

    fun takePhoto() {
        // A refusal does nothing; the preview launcher takes no input, hence null.
        askPermission(android.Manifest.permission.CAMERA) { takePhotoLauncher.launch(null) }
    }

    fun openGallery() {
        // Limits the picker to images of any type.
        pickImageLauncher.launch("image/*")
    }

    fun copyUserIdToClipboard(userId: Int) {
        copyToClipboard(userId.toString())
    }

    fun copyMessageText(text: String) {
        copyToClipboard(text)
    }

    fun showSendGiftDialog(data: SendGiftDialogFragment.Data) {
        // The child fragment manager ties the dialog to this fragment.
        SendGiftDialogFragment_.builder().data(data).build().show(childFragmentManager, "tag_gift_dialog_fragment")
    }

    fun showProfileScreen(initialData: ProfileInitialData) {
        appRouter.navigateTo(Screens.profileScreen(initialData))
    }

    fun showReportScreen(initialData: UserComplaintFragment.InitialData) {
        appRouter.navigateTo(Screens.userComplaintScreen(initialData))
    }

    fun navigateToMyPhotos() {
        appRouter.navigateTo(Screens.myPhotosScreen())
    }

    fun navigateToSubscriptionStore() {
        appRouter.navigateTo(Screens.getAbonementScreen())
    }

    fun getCoins() {
        appRouter.navigateTo(Screens.buyCoinsScreen())
    }

    fun navigateBack() {
        appRouter.exit()
    }

    fun showMessage(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    fun turnOnPushNotify() {
        // Both callbacks send UpdatePushNotifyWarningStatus, so the warning is checked again on
        // either path.
        requireContext().requestNotificationPermission(
            action = { sendUiEvent(UIEvent.UpdatePushNotifyWarningStatus) },
            actionResult = { sendUiEvent(UIEvent.UpdatePushNotifyWarningStatus) }
        )
    }

    fun showErrorPopup(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val ARG_INITIAL_DATA = "initial_data"
        /**
         * Starts at 0, so the first fragment gets id 1; because it is atomic, fragments built on
         * different threads never share an id.
         */
        private val nextFragmentId = AtomicLong()

        /**
         * Packs the data into the arguments, where onCreate expects to find it.
         */
        fun newInstance(initialData: ChatInitialData) = ChatFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INITIAL_DATA, initialData) }
        }

        /**
         * Full member data opens the chat at once; otherwise the chat loads it by id.
         */
        private fun ChatInitialData.toUserInitialType(): UserInitialType {
            // Copied into locals so the null checks below can smart-cast them.
            val name = name
            val age = age
            val gender = gender
            // All three have to be present: name and gender set with age null gives Id(userId,
            // username). The full path fills a missing photo address, the city and the location
            // with empty strings.
            return if (name != null && age != null && gender != null) {
                UserInitialType.Data(
                    UserInitialType.Data.UserInfo(
                        userId = userId,
                        username = username,
                        name = name,
                        age = age,
                        gender = gender,
                        thumbPhotoUrl = photoUrl ?: "",
                        city = "",
                        location = ""
                    )
                )
            } else {
                UserInitialType.Id(userId, username)
            }
        }
    }
}
