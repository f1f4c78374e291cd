/*
 * Turns one chat State into the ViewModel the chat screen renders, with every user-visible label
 * built through the owning fragment's string resources. invoke first picks a ChatState from the
 * restriction. The three restrictions that still show history turn each message into a
 * day-labelled group through formatDateLabel and toMessageType. The other restrictions become a
 * closed card with an icon, title, button and UIEvent. It then assembles UiDetails (top bar,
 * context menu, dialogs, message bar, push prompt and match dialog) from the same State, keeping
 * no state between calls apart from the fragment reference.
 */
package com.bratevan.net.presentation.main.chat

import com.bratevan.net.features.main.chat.State
import com.bratevan.net.features.main.chat.attached.ContextMenuItem
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.presentation.main.chat.composables.ChatContextMenuItem
import com.bratevan.net.presentation.main.chat.composables.ChatState
import com.bratevan.net.presentation.main.chat.composables.ChatTopBarData
import com.bratevan.net.presentation.main.chat.composables.CommonInterestsData
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import com.bratevan.net.presentation.main.chat.composables.MessageBarMode
import com.bratevan.net.presentation.main.chat.composables.MessagesData
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialogItem
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialogState
import com.bratevan.net.presentation.main.chat.composables.NeedAbonementOrCoinsUiData
import com.bratevan.net.presentation.main.chat.composables.OkDialogData
import com.bratevan.net.presentation.main.chat.composables.messages.ImageMessageData
import com.bratevan.net.presentation.main.chat.composables.messages.MessageStatus
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.composables.messages.TextMessageData
import date123.me.dating.app.R
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements Function1, so an instance can be passed wherever a (State) -> ViewModel function is
 * expected. Each invoke maps one State snapshot to a new ViewModel.
 */
class ViewModelTransformer(private val fragment: ChatFragment) : Function1<State, ViewModel> {

    /**
     * Builds the day header for a message timestamp using the default time zone and locale. The
     * current day and the previous day use the today and yesterday resource strings, other days of
     * the current year use d MMM, and other years use d MMM yyyy. The returned string is the
     * groupBy key in invoke, so all messages of one calendar day get the same label and land in
     * one group.
     */
    private fun formatDateLabel(timestamp: Long): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_YEAR]

        val today = Calendar.getInstance().apply {
            time = Date()
        }
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]
        val todayDay = today[Calendar.DAY_OF_YEAR]

        // Year is compared first, so DAY_OF_YEAR values from different years are never matched.
        // Within one year and month, a message on day-of-year 64 viewed on day 65 gets the
        // yesterday string, while one on day 60 viewed on day 65 falls through to the d MMM
        // format.
        return if (year == todayYear) {
            if (month == todayMonth) {
                if (day == todayDay) {
                    fragment.getString(R.string.today)
                } else if (day == todayDay - 1) {
                    fragment.getString(R.string.yesterday)
                } else {
                    SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(timestamp))
                }
            } else {
                SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(timestamp))
            }
        } else {
            // Messages from any other year carry the year in the label, so equal day-and-month
            // headers from different years become distinct group keys.
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(timestamp))
        }
    }

    /**
     * Maps the outgoing delivery status one-to-one onto the UI status. Error is matched with is,
     * so every Error instance maps to MessageStatus.Error whatever it holds. Read, Sending and
     * Sent are matched by equality.
     */
    private fun toMessageStatus(status: Message.Direction.Outbox.Status): MessageStatus {
        return when (status) {
            is Message.Direction.Outbox.Status.Error -> MessageStatus.Error
            Message.Direction.Outbox.Status.Read -> MessageStatus.Read
            Message.Direction.Outbox.Status.Sending -> MessageStatus.Sending
            Message.Direction.Outbox.Status.Sent -> MessageStatus.Sent
        }
    }

    /**
     * Chooses the UI variant from two axes, direction and content type, and copies localId, id and
     * date into every variant. Inbox variants carry no delivery status, and Outbox variants other
     * than DeletedMessageOut carry the status from toMessageStatus. Voice and deleted variants
     * have no content payload.
     */
    private fun toMessageType(message: Message): MessageType {

        return when (val direction = message.direction) {
            is Message.Direction.Inbox -> {
                // Incoming photos flagged isBlur load blurUrl instead of url, while outgoing
                // photos below always load url. In both directions the isBlur flag and the
                // width-height pair pass through unchanged.
                when (val type = message.type) {
                    is Message.Type.Text -> MessageType.TextMessageIn(
                        localId = message.localId,
                        id = message.id,
                        date = message.date,
                        textMessageData = TextMessageData(
                            textMessage = type.textMessage,
                            isEdited = type.isEdited
                        )
                    )

                    is Message.Type.Photo -> MessageType.ImageMessageIn(
                        localId = message.localId,
                        id = message.id,
                        date = message.date,
                        imageMessageData = ImageMessageData(
                            url = if (type.photo.isBlur) type.photo.blurUrl else type.photo.url,
                            isBlur = type.photo.isBlur,
                            size = Pair(type.photo.width, type.photo.height)
                        )
                    )

                    is Message.Type.Voice -> MessageType.VoiceMessageIn(
                        localId = message.localId,
                        id = message.id,
                        date = message.date
                    )

                    // Deleted is matched by equality as a single value. The placeholder keeps
                    // localId, id and date, so it still appears in its day group.
                    Message.Type.Deleted -> MessageType.DeletedMessageIn(
                        localId = message.localId,
                        id = message.id,
                        date = message.date
                    )
                }
            }

            is Message.Direction.Outbox -> {
                // The status is computed once before the type switch and shared by the text, photo
                // and voice variants.
                val status: MessageStatus = toMessageStatus(direction.status)
                when (val type = message.type) {
                    is Message.Type.Text -> MessageType.TextMessageOut(
                        localId = message.localId,
                        id = message.id,
                        date = message.date,
                        messageStatus = status,
                        textMessageData = TextMessageData(
                            textMessage = type.textMessage,
                            isEdited = type.isEdited
                        )
                    )

                    is Message.Type.Photo -> MessageType.ImageMessageOut(
                        localId = message.localId,
                        id = message.id,
                        date = message.date,
                        messageStatus = status,
                        imageMessageData = ImageMessageData(
                            url = type.photo.url,
                            isBlur = type.photo.isBlur,
                            size = Pair(type.photo.width, type.photo.height)
                        )
                    )

                    is Message.Type.Voice -> MessageType.VoiceMessageOut(
                        localId = message.localId,
                        id = message.id,
                        date = message.date,
                        messageStatus = status
                    )

                    // Deleted outgoing messages leave out the computed status, so they show no
                    // delivery state.
                    Message.Type.Deleted -> MessageType.DeletedMessageOut(
                        localId = message.localId,
                        id = message.id,
                        date = message.date
                    )
                }
            }
        }
    }

    /**
     * Reads the State without changing it and returns a new ViewModel. The getString calls on the
     * fragment are the only work that reaches outside the state.
     */
    override fun invoke(state: State): ViewModel {
        // Falls back to Female while initialData is null, so the ViewModel has a gender before the
        // contact profile arrives. avatarGender below uses the same fallback.
        val canvasGender = state.initialData?.gender ?: Gender.Female

        // Exactly one ChatState is produced per restriction. Loading shows the initialization
        // state and does not touch the messages at all.
        val chatState = when (state.restriction) {
            State.Restriction.Loading -> ChatState.Initialization

            // Both restrictions give the same full-access screen. Only the message bar further
            // down tells them apart, by hiding voice recording for WithoutRecordVoice.
            State.Restriction.WithoutRecordVoice, State.Restriction.WithNoRestriction -> {
                // messagesGroup labels each message with formatDateLabel, converts it with
                // toMessageType, then groups on the label. groupBy and mapValues keep first-seen
                // key order and element order. For messages [a today, b today, c yesterday], the
                // map is the today label to [a, b], then the yesterday label to [c], following
                // state.messagesData.messages. Only this state gets commonInterestsData: its shown
                // flag is true whenever commonInterestsData is non-null, and emojis and message
                // fall back to empty.
                ChatState.FullAccess(
                    changeMessagesTimestamp = state.messagesData.updateTime,
                    messagesData = MessagesData(
                        messagesGroup = state.messagesData.messages
                            .toList()
                            .map { message ->
                                val date = formatDateLabel(message.date)
                                val type = toMessageType(message)
                                Pair(date, type)
                            }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second } },
                        commonInterestsData = CommonInterestsData(
                            state.commonInterestsData != null,
                            state.commonInterestsData?.emojis.orEmpty(),
                            state.commonInterestsData?.message.orEmpty()
                        ),
                        isAllReceived = state.messagesData.isLastPortion
                    )
                )
            }

            is State.Restriction.ReadOnlyRequiredSubscription -> {
                // Uses the same message grouping as FullAccess but without common interests. The
                // buy button is always visible and emits ClickBuySubscriptionButton.
                ChatState.ReadOnlyWithBuySubscription(
                    changeMessagesTimestamp = state.messagesData.updateTime,
                    messagesData = MessagesData(
                        messagesGroup = state.messagesData.messages
                            .toList()
                            .map { message ->
                                val date = formatDateLabel(message.date)
                                val type = toMessageType(message)
                                Pair(date, type)
                            }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second } },
                        isAllReceived = state.messagesData.isLastPortion
                    ),
                    buttonVisible = true,
                    buttonAction = UIEvent.ClickBuySubscriptionButton
                )
            }

            is State.Restriction.ReadOnly -> {
                // Read-only history with no action button. The restriction's own message becomes
                // the info line shown with it.
                ChatState.ReadOnly(
                    changeMessagesTimestamp = state.messagesData.updateTime,
                    messagesData = MessagesData(
                        messagesGroup = state.messagesData.messages
                            .toList()
                            .map { message ->
                                val date = formatDateLabel(message.date)
                                val type = toMessageType(message)
                                Pair(date, type)
                            }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second } },
                        isAllReceived = state.messagesData.isLastPortion
                    ),
                    infoMessage = state.restriction.message
                )
            }

            is State.Restriction.ChatForCoins -> {
                // Chat opened by coins. userHasCoins includes equality: a balance of 30 against a
                // price of 30 gives true, and 29 gives false. The button type mirrors the
                // subscription option one-to-one, and the raw balance and price are passed along
                // for display.
                ChatState.ClosedRequiredSubscriptionOrCoins(
                    needAbonementOrCoinsUiData = NeedAbonementOrCoinsUiData(
                        message = state.restriction.message,
                        abonementButtonType = when (state.subscriptionButtonOption) {
                            SubscriptionButtonOption.Free -> AbonementButtonType.Free
                            SubscriptionButtonOption.Paid -> AbonementButtonType.Paid
                        },
                        coins = state.restriction.priceCoins,
                        userBalance = state.inWallet,
                        userHasCoins = state.inWallet >= state.restriction.priceCoins
                    )
                )
            }

            is State.Restriction.ClosedAvailalbeOnlySuggestSend -> {
                // Only suggested pickup lines may be sent. They come from state.pickupLine
                // together with the restriction's message.
                ChatState.ClosedAvailalbeOnlySuggestSend(
                    details = ChatState.OnlySuggestSendDetailsData(
                        message = state.restriction.message,
                        pickupLines = state.pickupLine
                    )
                )
            }

            is State.Restriction.ClosedBlocked -> {
                // The ClosedDefault cards differ only in icon, title, button text and the UIEvent
                // the button emits. This one pairs the blocked-by-contact title with a block
                // button that emits ClickBlockUserButton.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        iconResId = R.mipmap.ic_msg_status_filter,
                        titleResId = R.string.messages_blocked_by_contact_member,
                        buttonTitleResId = R.string.block,
                        action = UIEvent.ClickBlockUserButton
                    )
                )
            }

            is State.Restriction.ClosedFilter -> {
                // The plain filter restriction only offers closing the chat, through
                // ClickExitButton.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        iconResId = R.mipmap.ic_msg_status_filter,
                        titleResId = R.string.messages_filter_title,
                        buttonTitleResId = R.string.close,
                        action = UIEvent.ClickExitButton
                    )
                )
            }

            is State.Restriction.ClosedFilterWithAddPhoto -> {
                // Shares the filter title with the plain filter case, but its button emits
                // ClickAddPhotoButton instead of closing.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        iconResId = R.mipmap.ic_msg_status_filter,
                        titleResId = R.string.messages_filter_title,
                        buttonTitleResId = R.string.messages_filter_photo_func_button_title,
                        action = UIEvent.ClickAddPhotoButton
                    )
                )
            }

            is State.Restriction.ClosedIgnoring -> {
                // Ignoring shows the generic unavailable title, with an unblock button that emits
                // ClickUnblockUserButton.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        iconResId = R.mipmap.ic_msg_status_filter,
                        titleResId = R.string.service_temporarily_unavailable_title,
                        buttonTitleResId = R.string.unblock_user,
                        action = UIEvent.ClickUnblockUserButton
                    )
                )
            }

            is State.Restriction.ClosedLimitReached -> {
                // The limit card uses the gift icon and a close button emitting ClickExitButton.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        iconResId = R.mipmap.ic_msg_status_gift,
                        titleResId = R.string.messages_limit,
                        buttonTitleResId = R.string.close,
                        action = UIEvent.ClickExitButton
                    )
                )
            }

            is State.Restriction.ClosedRequiredEmailVerification -> {
                // Only this card passes isLoading, taken from state.restrictionLoading; the other
                // ClosedDefault cards leave isLoading at its default. Title and button text use
                // the same resource.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        isLoading = state.restrictionLoading,
                        iconResId = R.mipmap.ic_msg_status_email_verified,
                        titleResId = R.string.messages_email_verified_title,
                        buttonTitleResId = R.string.messages_email_verified_title,
                        action = UIEvent.ClickConfirmEmailButton
                    )
                )
            }

            is State.Restriction.ClosedRequiredSubscription -> {
                // Subscription-only closure has its own ChatState, which carries just the
                // restriction's message.
                ChatState.ClosedRequiredSubscription(
                    message = state.restriction.message
                )
            }

            is State.Restriction.ClosedWithAbilitySendGift -> {
                // The gift icon and filter title are paired with a send-gift button emitting
                // ClickSendGiftButton.
                ChatState.ClosedDefault(
                    ChatState.ClosedChatDetailsData(
                        message = state.restriction.message,
                        iconResId = R.mipmap.ic_msg_status_gift,
                        titleResId = R.string.messages_filter_title,
                        buttonTitleResId = R.string.messages_send_gift_button_title,
                        action = UIEvent.ClickSendGiftButton
                    )
                )
            }

            // NetworkError carries no message, so the text comes from resources. Its retry button
            // emits ClickRefreshScreenButton rather than leaving the chat.
            State.Restriction.NetworkError -> ChatState.ClosedDefault(
                ChatState.ClosedChatDetailsData(
                    message = fragment.getString(R.string.service_temporarily_error_network),
                    iconResId = R.mipmap.ic_msg_status_filter,
                    titleResId = R.string.service_temporarily_unavailable_title,
                    buttonTitleResId = R.string.retry,
                    action = UIEvent.ClickRefreshScreenButton
                )
            )

            is State.Restriction.UserError -> ChatState.ClosedDefault(
                ChatState.ClosedChatDetailsData(
                    message = state.restriction.message,
                    iconResId = R.mipmap.ic_msg_status_filter,
                    titleResId = R.string.service_temporarily_unavailable_title,
                    buttonTitleResId = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )

            is State.Restriction.Other -> ChatState.ClosedDefault(
                ChatState.ClosedChatDetailsData(
                    message = state.restriction.message,
                    iconResId = R.mipmap.ic_msg_status_filter,
                    titleResId = R.string.service_temporarily_unavailable_title,
                    buttonTitleResId = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )
        }

        // Built from the same State whatever the restriction, except that the message bar is
        // visible only under the two full-access restrictions. In the top bar, isOnline is forced
        // false while the contact is typing, so isOnline and isTyping are never both true.
        // isFavorite is true only when initialData exists and is marked favorite.
        val uiDetails = ViewModel.UiDetails(
            topBarData = ChatTopBarData(
                title = state.initialData?.let {
                    // Profiles with role User show name, age and city formatted through one
                    // resource string, and other roles show only the name. A null initialData
                    // gives an empty title.
                    if (it.role == Profile.Role.User) {
                        fragment.getString(R.string.join_string_integer_string_comma, it.name, it.age, it.city)
                    } else it.name
                }.orEmpty(),
                subtitle = state.initialData?.onlineStatus?.title.orEmpty(),
                isOnline = (state.initialData?.onlineStatus?.status == OnlineStatus.Status.Online) && !state.userTyping,
                isTyping = state.userTyping,
                isFavorite = state.initialData?.isFavorite == true,
                avatarUrl = state.initialData?.thumbPhotoUrl.orEmpty(),
                avatarGender = state.initialData?.gender
                    .let {
                        // Maps the nullable domain gender to the top bar gender. Female and Male
                        // map directly, and null or any other value falls back to Female, matching
                        // canvasGender.
                        when (it) {
                            is Gender.Female -> ChatTopBarData.Gender.Female
                            else ->
                                when (it) {
                                    is Gender.Male -> ChatTopBarData.Gender.Male
                                    else -> ChatTopBarData.Gender.Female
                                }
                        }
                    }
            ),
            keyboardHeight = state.keyboardHeight,
            initialProgressBarVisibility = state.primaryStatus == State.PrimaryStatus.Initilize,
            contextMenuData = ViewModel.UiDetails.ContextMenuDialogData(
                visible = state.activeDialog == State.Dialog.ContextMenu,
                items = state.contextMenuItems.orEmpty().map { item ->
                    when (item) {
                        is ContextMenuItem.CopyUserId -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.member_id_text, item.userId),
                            UIEvent.ClickContextCopyUserIdButton
                        )

                        // Each fixed entry pairs a resource label with the UIEvent its click
                        // emits. CopyUserId above is the only default entry whose label embeds
                        // data, the user id. Items are mapped whenever contextMenuItems is
                        // non-null, even while the menu is hidden, and a null list yields no
                        // items.
                        ContextMenuItem.Block -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_block),
                            UIEvent.ClickContextBlockButton
                        )

                        // Cancel emits the dismiss event and triggers no chat action.
                        ContextMenuItem.Cancel -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.common_cancel),
                            UIEvent.ClickContextMenuDismissButton
                        )

                        ContextMenuItem.Complain -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_complain),
                            UIEvent.ClickContextComplainButton
                        )

                        ContextMenuItem.AddToFavorite -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_add_to_favorites),
                            UIEvent.ClickContextAddToFavoriteButton
                        )

                        ContextMenuItem.MessageFilter -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_message_filter),
                            UIEvent.ClickContextChangeFilterButton
                        )

                        ContextMenuItem.SendGift -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_send_gift),
                            UIEvent.ClickContextSendGiftButton
                        )

                        ContextMenuItem.ShowImageMessages -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_show_image_messages),
                            UIEvent.ClickContextShowImageMessagesButton
                        )

                        ContextMenuItem.ViewProfile -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_view_profile),
                            UIEvent.ClickContextViewProfileButton
                        )

                        // Add and remove favorite are separate items with separate events. The
                        // State decides which one appears in contextMenuItems.
                        ContextMenuItem.RemoveFromFavorite -> ChatContextMenuItem.Default(
                            fragment.getString(R.string.context_item_remove_from_favorites),
                            UIEvent.ClickContextRemoveFromFavoriteButton
                        )

                        is ContextMenuItem.Like -> ChatContextMenuItem.Like(
                            userId = item.userId,
                            username = item.username,
                            gender = item.gender,
                            photoUrl = item.photoUrl,
                            likeStatus = item.likeStatus.let {
                                // Converts the domain LikeStatus to the presentation LikeStatus of
                                // the same name. The when is exhaustive over None, Like and
                                // MatchLike, so a new domain value stops this from compiling until
                                // it is mapped.
                                when(it) {
                                    LikeStatus.None -> belrevia.core.utils.presentation.models.LikeStatus.None
                                    LikeStatus.Like -> belrevia.core.utils.presentation.models.LikeStatus.Like
                                    LikeStatus.MatchLike -> belrevia.core.utils.presentation.models.LikeStatus.MatchLike
                                }
                            }
                        )
                    }
                }
            ),
            confirmDialogData = when (state.activeDialog) {
                // The question text follows the contact's gender and is empty when no gender is
                // known. Confirm and dismiss emit allow and disallow events, and closing the
                // dialog any other way emits ClickCloseDialogButton.
                State.Dialog.AllowPhotos -> ConfirmDialogData(
                    visibility = true,
                    message = when (state.initialData?.gender) {
                        is Gender.Female -> fragment.getString(R.string.context_titles_confirm_show_image_messages_f)
                        is Gender.Male -> fragment.getString(R.string.context_titles_confirm_show_image_messages_m)
                        else -> ""
                    },
                    dismissButtonTitle = fragment.getString(R.string.no),
                    onDismissRequest = UIEvent.ClickCloseDialogButton,
                    confirmAction = UIEvent.ClickAllowImageButton,
                    dismissAction = UIEvent.ClickDisallowImageButton
                )

                // The contact's name is inserted only in the Female and Male branches, which are
                // reached only when initialData had a gender. An unknown gender gives an empty
                // message. Only the confirm action is set, which emits
                // ClickConfirmBlockUserButton.
                State.Dialog.PreventBlockUser -> ConfirmDialogData(
                    visibility = true,
                    message = when (state.initialData?.gender) {
                        is Gender.Female -> fragment.getString(
                            R.string.confirm_block_contact_warning_female,
                            state.initialData!!.name
                        )

                        is Gender.Male -> fragment.getString(
                            R.string.confirm_block_contact_warning_male,
                            state.initialData!!.name
                        )

                        else -> ""
                    },
                    onDismissRequest = UIEvent.ClickCloseDialogButton,
                    confirmAction = UIEvent.ClickConfirmBlockUserButton
                )

                is State.Dialog.PreventRemovingMessage -> ConfirmDialogData(
                    visibility = true,
                    message = when (state.myGender) {
                        is Gender.Female -> fragment.getString(R.string.messages_dialog_confirm_remove_question_f)
                        is Gender.Male -> fragment.getString(R.string.messages_dialog_confirm_remove_question_m)
                        else -> ""
                    },
                    onDismissRequest = UIEvent.ClickCloseDialogButton,
                    confirmAction = UIEvent.ClickConfirmDeleteMessageButton
                )

                is State.Dialog.ErrorUploadWithRetry -> ConfirmDialogData(
                    visibility = true,
                    message = if (state.activeDialog.message.isEmpty()) fragment.getString(R.string.popups_trial_tariff_titles_service_error_message) else state.activeDialog.message,
                    confirmButtonTitle = fragment.getString(R.string.retry),
                    dismissButtonTitle = fragment.getString(R.string.ok),
                    onDismissRequest = UIEvent.ClickCloseDialogButton,
                    confirmAction = UIEvent.ClickRetrySendMessageButton
                )

                else -> ConfirmDialogData()
            },
            okDialogData = when (val dialog = state.activeDialog) {
                is State.Dialog.ErrorUpload -> OkDialogData(
                    visible = true,
                    message = dialog.message,
                    event = UIEvent.ClickCloseDialogButton
                )

                else -> OkDialogData(
                    event = UIEvent.ClickCloseDialogButton
                )
            },
            messagesFilterDialogState = when(val dialog = state.activeDialog) {
                is State.Dialog.MessagesFilter -> {
                    // Follows the filter dialog's own load state. Error passes its message
                    // through, and Loading maps directly. Success shows the settings block title
                    // with one item per switch setting, carrying its id, title and isChecked
                    // value.
                    when(dialog.state) {
                        is State.Dialog.MessagesFilter.State.Error -> MessagesFilterDialogState.Error(message = dialog.state.message)
                        // Loading is a single value, matched by equality, unlike Error and
                        // Success, which are matched by type to read their data.
                        State.Dialog.MessagesFilter.State.Loading -> MessagesFilterDialogState.Loading
                        is State.Dialog.MessagesFilter.State.Success -> MessagesFilterDialogState.Success(
                            title = dialog.state.settingsBlock.title,
                            items = dialog.state.settingsBlock.settings.mapNotNull { setting ->
                                // Only switch settings are shown in the filter dialog
                                when(setting.type) {
                                    is SettingsBlock.Setting.Type.Switch -> MessagesFilterDialogItem(
                                        id = setting.id,
                                        title = setting.title,
                                        checked = (setting.type as SettingsBlock.Setting.Type.Switch).isChecked
                                    )
                                    else -> null
                                }
                            }
                        )
                    }
                }

                else -> MessagesFilterDialogState.Idle
            },

            suggestPhraseIconVisibility = state.allowSuggestMessage,
            pickupLinesDialogData = ViewModel.UiDetails.PickupLinesDialogData(
                visibility = state.activeDialog is State.Dialog.PickupLines,
                message = (state.activeDialog as? State.Dialog.PickupLines)?.message ?: ""
            ),
            attachPhotoMenuVisibility = state.activeDialog == State.Dialog.AttachPhotoMenu,
            textMessage = if (state.messageInputType == State.MessageInputType.Default) state.messageText else (state.messageInputType as State.MessageInputType.Edit).text,
            messageBarData = ViewModel.UiDetails.MessageBarData(
                visibility = state.restriction == State.Restriction.WithNoRestriction || state.restriction == State.Restriction.WithoutRecordVoice,
                messageBarMode = if (state.messageInputType == State.MessageInputType.Default) {
                    // For default input, WithoutRecordVoice gives the voice-less bar, and any
                    // other restriction gives the full bar with state.messagesVoicesDuration. The
                    // bar is visible only under the two full-access restrictions, so other
                    // restrictions compute a mode here that is not shown.
                    if (state.restriction == State.Restriction.WithoutRecordVoice) MessageBarMode.WithoutVoice else MessageBarMode.Default(state.messagesVoicesDuration)
                } else {
                    // Any input type other than Default is cast to Edit here and in textMessage
                    // above, so Default and Edit must stay the only input types or the cast
                    // throws. The text field receives Edit.text while the bar receives
                    // Edit.messageText.
                    MessageBarMode.Edit((state.messageInputType as State.MessageInputType.Edit).messageText)
                },
            ),
            turnOnPushNotificationsData = ViewModel.UiDetails.TurnOnPushNotificationsData(
                state.pushNotificationWarningData.needsWarning(),
                // Text depends on both the current user's gender and the contact's gender
                when (state.myGender) {
                    // An unknown contact gender yields an empty body. This when over myGender has
                    // no else because it is an expression whose only cases are Female and Male.
                    Gender.Female -> when (state.initialData?.gender) {
                        is Gender.Female -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_female_f)
                        is Gender.Male -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_female_m)
                        else -> ""
                    }

                    Gender.Male -> when (state.initialData?.gender) {
                        is Gender.Female -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_male_f)
                        is Gender.Male -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_male_m)
                        else -> ""
                    }
                },
                fragment.getString(
                    when (state.myGender) {
                        // The title and button text depend only on the current user's gender,
                        // while the body above also depends on the contact's.
                        Gender.Female -> R.string.turn_on_push_notifications_titles_turn_on_female
                        Gender.Male -> R.string.turn_on_push_notifications_titles_turn_on_male
                    }
                ),
                fragment.getString(
                    when (state.myGender) {
                        Gender.Female -> R.string.turn_on_push_notifications_buttons_turn_on_female
                        Gender.Male -> R.string.turn_on_push_notifications_buttons_turn_on_male
                    }
                )
            ),
            matchLikesDialogUsersData = if (state.matchLikes) {
                // The first user is the contact and the second is the current user. The contact
                // photo falls back to empty while initialData is null. When matchLikes is false,
                // no dialog data is produced and the field is null.
                MatchLikesDialogUsersData(
                    firstUserGenderIsMale = state.initialData?.gender is Gender.Male,
                    firstUserPhotoUrl = state.initialData?.thumbPhotoUrl ?: "",
                    secondUserGenderIsMale = state.myGender is Gender.Male,
                    secondUserPhotoUrl = state.myPhotoUrl
                )
            } else null
        )

        // needReportMessagesViewing is taken from state unchanged.
        return ViewModel(
            gender = canvasGender,
            chatState = chatState,
            uiDetails = uiDetails,
            reportReceivedGiftsViewing = state.needReportMessagesViewing
        )
    }
}
