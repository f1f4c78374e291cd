package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.common.composables.messageTextStyle
import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.composables.messages.ControlButtonState
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModel
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import date123.me.dating.app.R

/**
 * A one-button dialog. The event goes out on OK, back and outside taps alike; dismissEvent names
 * the same event where only closing matters.
 */
class OkDialogData(
    visible: Boolean = false,
    val message: String = "",
    event: UIEvent? = null,
    dismissEvent: UIEvent? = null,
) {
    val visibility: Boolean = visible
    val event: UIEvent = event ?: dismissEvent ?: UIEvent.ClickCloseDialogButton
}

/**
 * The chat opens for a subscription or for coins: the price, the balance and whether it covers
 * the price.
 */
data class NeedAbonementOrCoinsUiData(
    val message: String,
    val abonementButtonType: AbonementButtonType,
    val coins: Int,
    val userBalance: Int,
    val userHasCoins: Boolean,
)

/**
 * Measured height of the read-only notice, kept so the message list leaves room for it.
 */
object OnlyReadChat {
    fun update(state: MutableState<Int>, height: Int) {
        if (state.value != height) state.value = height
    }
}

/**
 * Measured height of the read-only notice with the buy button, kept like OnlyReadChat's.
 */
object OnlyReadChatWithBuySubscription {
    fun update(state: MutableState<Int>, height: Int) {
        if (state.value != height) state.value = height
    }
}

/**
 * The day label above the messages of one day.
 */
@Composable
fun DateHeader(text: String) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(id = R.color.chat_date_header_background))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = colorResource(id = R.color.text_high_contrast),
            fontSize = 12.sp,
            style = messageTextStyle()
        )
    }
}

@Composable
fun ChatComposable(chatDate: String) = DateHeader(text = chatDate)

@Suppress("UNCHECKED_CAST")
internal fun voiceProgressState(voicesState: State<*>, messageType: MessageType): Float =
    VoiceProgressProvider(voicesState as State<VoicesViewModel>, messageType).invoke()

@Suppress("UNCHECKED_CAST")
internal fun voiceDurationState(voicesState: State<*>, messageType: MessageType): String =
    VoiceDurationProvider(voicesState as State<VoicesViewModel>, messageType).invoke()

/**
 * Outgoing voices show their upload status first; incoming ones only the player state.
 */
@Suppress("UNCHECKED_CAST")
internal fun voiceControlButtonState(voicesState: State<*>, messageType: MessageType): ControlButtonState =
    if (messageType is MessageType.VoiceMessageOut) {
        ControlButtonStateProvider(messageType, voicesState as State<VoicesViewModel>).invoke()
    } else {
        MessagePlaceControlButtonState(voicesState as State<VoicesViewModel>, messageType).invoke()
    }
