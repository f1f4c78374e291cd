/*
 * Turns the dialogs screen's feature state into the ViewModel the screen draws, through a single
 * invoke call per state. Each part of the result is worked out on its own: ads keyed by Int, the
 * selected tab and dropdown indices, the loading indicator mode, an error or empty placeholder,
 * one ContactItemData per dialog, the push-notification banner and an optional confirm prompt. The
 * only thing held between calls is Android Resources, used to resolve localized strings, so the
 * output depends only on the given State and the current resource configuration.
 */
package com.bratevan.net.presentation.main.dialogs

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.bratevan.net.features.main.dialogs.DialogsFeature
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.ContactItemData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import date123.me.dating.app.R

/**
 * Implementing Function1 lets an instance be passed wherever a (State) -> ViewModel mapper is
 * expected and be called like a function.
 */
@StabilityInferred(parameters = 0)
class ViewModelTransformer(private val resources: Resources) :
    Function1<DialogsFeature.State, ViewModel> {

    override fun invoke(state: DialogsFeature.State): ViewModel {
        // A Disabled config yields no ads map, and so does an Enabled one whose adsList is null.
        // Otherwise every entry keeps its Int key and its ad is wrapped for the Contacts
        // placement. For example, {3: ad, 7: null} becomes {3: AdvertisingUIData(ad, Contacts)}.
        val adsMap: Map<Int, AdvertisingUIData>? = when (val adsConfig = state.adConfig) {
            DialogsFeature.State.AdConfig.Disabled -> null
            is DialogsFeature.State.AdConfig.Enabled -> adsConfig.adsList
                ?.mapNotNull {
                    // An entry with a null value produces null here, so mapNotNull drops it
                    // instead of creating an empty ad slot.
                    it.value?.let { item ->
                        it.key to AdvertisingUIData(item, Placement.Contacts)
                    }
                }
                ?.toMap()
        }

        val allowReadAllMessages = state.isAllowReadAllMessages

        // The number is handed to ViewModel.tabSelectedIndex, so changing it changes which tab is
        // shown as selected: All is 0 and NewOnly is 1.
        val filtersSelectedElementIndex = when (state.messagesFilter) {
            MessagesFilter.All -> 0
            MessagesFilter.NewOnly -> 1
        }

        // The four users filters map to 0 through 3 in dropDownMenuSelectedIndex, and the when has
        // no else branch. Adding a UsersFilter value therefore fails to compile until it gets an
        // index here.
        val usersFilterSelectedElementIndex = when (state.usersFilter) {
            UsersFilter.All -> 0
            UsersFilter.ActiveOnly -> 1
            UsersFilter.FavoritesOnly -> 2
            UsersFilter.OnlineOnly -> 3
        }

        // While loading, an empty list gets a centered indicator and a list that already has items
        // gets one at the bottom. When not loading there is no indicator, whatever the list holds.
        val loading: ViewModel.Loading = if (state.isLoading) {
            if (state.dialogList.isEmpty()) ViewModel.Loading.Centered else ViewModel.Loading.Bottom
        } else ViewModel.Loading.None

        // A null error means no placeholder. A User error shows its own message under an empty
        // title. Network and Service share a title and differ only in the message. Empty uses the
        // Empty type with the messages image and takes both texts from the state.
        val placeholderData: NotSuccessPlaceholderData? = when (val errorType = state.error) {
            null -> null
            is DialogsFeature.State.ErrorType.User -> NotSuccessPlaceholderData(
                type = NotSuccessPlaceholderData.Type.Error,
                title = "",
                message = errorType.message
            )

            DialogsFeature.State.ErrorType.Network -> NotSuccessPlaceholderData(
                type = NotSuccessPlaceholderData.Type.Error,
                title = resources.getString(R.string.service_temporarily_unavailable_title),
                message = resources.getString(R.string.service_temporarily_error_network)
            )

            DialogsFeature.State.ErrorType.Service -> NotSuccessPlaceholderData(
                type = NotSuccessPlaceholderData.Type.Error,
                title = resources.getString(R.string.service_temporarily_unavailable_title),
                message = resources.getString(R.string.service_temporarily_unavailable)
            )

            is DialogsFeature.State.ErrorType.Empty -> NotSuccessPlaceholderData(
                type = NotSuccessPlaceholderData.Type.Empty(
                    resId = R.mipmap.placeholder_messages
                ),
                title = errorType.title,
                message = errorType.message
            )
        }

        // Produces one item per dialog in the same order as state.dialogList.
        val items = state.dialogList.map {
            val user = it.user
            val userId = user.id

            // The Int user id is widened to Long for the avatar. When photos is null, urls stays
            // null instead of becoming an empty list.
            val avatarData = ContactAvatarData(
                contactId = user.id.toLong(),
                placeholderGender = when (user.gender) {
                    Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                    Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                },
                urls = user.photos?.map { photo -> photo.thumbUrl },
                isOnline = user.isOnline,
                isFavorite = user.isFavorite,
                iconsSize = when (user.role) {
                    Role.User -> ContactAvatarData.IconsSize.Small
                    Role.Support -> ContactAvatarData.IconsSize.Big
                }
            )

            // For a user named X with userName Y the title reads "X, Y". Support accounts show the
            // name alone.
            val mainTitle = when (user.role) {
                Role.User -> {
                    "${user.name}, ${user.userName}"
                }

                Role.Support -> {
                    user.name
                }
            }

            val isVerified = user.isVerified

            // Unread messages take precedence. With 2 unread of 10 the counter is New(2), with 0
            // unread of 10 it is Just(10), and with 0 of 0 it is None. Zero or negative counts
            // never produce a counter.
            val counterType =
                if (it.unreadMessages > 0) {
                    ContactItemData.CounterType.New(it.unreadMessages)
                } else if (it.totalMessages > 0) {
                    ContactItemData.CounterType.Just(it.totalMessages)
                } else ContactItemData.CounterType.None

            // A Deleted status overrides the message type. Text messages show their outbox state,
            // and a dialog with no last message gets no icon.
            val iconType = it.lastMessage?.let { message ->
                if (message.status == DialogItemEntity.Message.Status.Deleted) ContactItemData.IconType.Deleted
                else when (message.type) {
                    MessageType.Delete -> ContactItemData.IconType.Deleted
                    MessageType.Image -> ContactItemData.IconType.Image
                    // Any outbox status other than Sending, Sent or Read, on a text message, falls
                    // to no icon.
                    MessageType.Text -> when (message.outboxStatus) {
                        DialogItemEntity.Message.OutboxStatus.Sending -> ContactItemData.IconType.Sending
                        DialogItemEntity.Message.OutboxStatus.Sent -> ContactItemData.IconType.LetterClose
                        DialogItemEntity.Message.OutboxStatus.Read -> ContactItemData.IconType.LetterOpen
                        else -> ContactItemData.IconType.None
                    }

                    MessageType.Voice -> ContactItemData.IconType.Voice
                }
            } ?: ContactItemData.IconType.None

            // The preview follows the same priority as the icon: a Deleted status shows the
            // removed title whatever the type. Edited and unmodified messages are treated alike.
            // Only Text shows the raw message body. With no last message, the dialog's
            // placeholderText is used.
            val messageText = it.lastMessage?.let { message ->
                when (message.status) {
                    DialogItemEntity.Message.Status.Deleted -> resources.getString(R.string.messages_removed_item_title)
                    DialogItemEntity.Message.Status.Edited,
                    DialogItemEntity.Message.Status.None -> {
                        when (message.type) {
                            MessageType.Delete -> resources.getString(R.string.messages_removed_item_title)
                            MessageType.Image -> resources.getString(R.string.messages_titles_image_message_snippet)
                            MessageType.Text -> message.text
                            MessageType.Voice -> resources.getString(R.string.messages_titles_voice_message_snippet)
                        }
                    }
                }
            } ?: it.placeholderText


            val isHighlighted = user.isHighlighted
            // The bold-member note shows only when the partner is highlighted and the own profile
            // has not been highlighted in the past. The isHighlighted flag itself is passed on
            // unchanged either way.
            val subtitle =
                if (user.isHighlighted && !state.myProfileHighlightedInPast)
                    resources.getString(R.string.common_titles_member_is_bold)
                else null

            // The typing line appears only for partners whose id is in userTyping, and its wording
            // follows the partner's gender.
            val isTypingSubtitle = if (state.userTyping.contains(user.id)) {
                when (user.gender) {
                    Gender.Male -> resources.getString(R.string.messages_is_typing_m)
                    Gender.Female -> resources.getString(R.string.messages_is_typing_f)
                }
            } else null

            // Support dialogs are marked as not removable, and every ordinary user's dialog is
            // removable.
            val canRemove = when (user.role) {
                Role.User -> true
                Role.Support -> false
            }

            ContactItemData(
                id = userId,
                counterType = counterType,
                contactAvatarData = avatarData,
                title = mainTitle,
                isVerified = isVerified,
                iconType = iconType,
                messageText = messageText,
                isHighlighted = isHighlighted,
                highlightedTitle = subtitle,
                userIsTypingTitle = isTypingSubtitle,
                removable = canRemove
            )
        }

        // The subset of adsMap whose ad item is of the Regular type, as key-value pairs in the
        // map's iteration order. It is null when there is no ads map, and entries with a null
        // adItem are left out.
        val adsMapRegular: List<Pair<Int, AdvertisingUIData>>? =
            adsMap?.filter { (_, value) -> value.adItem?.type is AdGroupEntity.Type.Regular }?.toList()

        // The banner is visible only while the notification permission is missing. Its texts are
        // chosen from the own gender in myGender, not from any dialog partner's.
        val turnOnPushNotificationsData = ViewModel.TurnOnPushNotificationsData(
            visible = state.pushNotificationWarningData.isPermissionMissing,
            firstTitle = when (state.myGender) {
                Gender.Male -> resources.getString(R.string.dialogs_titles_turn_on_push_notifications_female)
                Gender.Female -> resources.getString(R.string.dialogs_titles_turn_on_push_notifications_male)
            },
            secondTitle = resources.getString(
                when (state.myGender) {
                    Gender.Male -> R.string.turn_on_push_notifications_titles_turn_on_male
                    Gender.Female -> R.string.turn_on_push_notifications_titles_turn_on_female
                }
            ),
            buttonTitle = resources.getString(
                when (state.myGender) {
                    Gender.Male -> R.string.turn_on_push_notifications_buttons_turn_on_male
                    Gender.Female -> R.string.turn_on_push_notifications_buttons_turn_on_female
                }
            )
        )

        // The delete prompt's wording follows the gender of the dialog partner and includes their
        // name. For both prompts the confirming "yes" text is the confirm title and cancel the
        // dismiss title.
        val modalDialog: ViewModel.ModalDialog = when (val defaultDialog = state.highPriorityActions) {
            is DialogsFeature.State.HighPriorityActions.DeleteDialog -> ViewModel.ModalDialog.DeleteDialog(
                confirmDialogData = ConfirmDialogData(
                    visibility = true,
                    message = when (defaultDialog.gender) {
                        Gender.Female -> resources.getString(
                            R.string.contact_delete_confirm_f,
                            defaultDialog.name
                        )

                        Gender.Male -> resources.getString(
                            R.string.contact_delete_confirm_m,
                            defaultDialog.name
                        )
                    },
                    confirmButtonTitle = resources.getString(R.string.yes),
                    dismissButtonTitle = resources.getString(R.string.common_cancel)
                )
            )

            // With no pending high-priority action, no modal is shown.
            DialogsFeature.State.HighPriorityActions.None -> ViewModel.ModalDialog.None
            // This prompt's cancel button reads from R.string.cancel, while the delete prompt uses
            // R.string.common_cancel.
            DialogsFeature.State.HighPriorityActions.MarkAllMessagesAsRead -> ViewModel.ModalDialog.MarkAllMessagesAsRead(
                confirmDialogData = ConfirmDialogData(
                    visibility = true,
                    message = resources.getString(R.string.contacts_mark_all_messages_as_read_question),
                    confirmButtonTitle = resources.getString(R.string.yes),
                    dismissButtonTitle = resources.getString(R.string.cancel)
                )
            )
        }

        // allPortionReceived and isAllowReadAllMessages pass through unchanged. The full ads map
        // and its Regular-only subset are both handed to the screen.
        return ViewModel(
            dropDownMenuSelectedIndex = usersFilterSelectedElementIndex,
            tabSelectedIndex = filtersSelectedElementIndex,
            items = items,
            advertising = adsMap,
            nativeAdvertisingOnly = adsMapRegular,
            loading = loading,
            allItemsReceived = state.allPortionReceived,
            notSuccessPlaceholderData = placeholderData,
            markAllMessagesAsReadButtonVisible = allowReadAllMessages,
            turnOnPushNotificationsData = turnOnPushNotificationsData,
            modalDialog = modalDialog
        )
    }
}
