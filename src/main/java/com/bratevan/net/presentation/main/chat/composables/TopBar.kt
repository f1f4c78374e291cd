/*
 * Renders the chat screen's app bar from a ChatTopBarData snapshot and reports taps as UIEvent
 * values through eventReceiver, keeping no state of its own. The title slot is a row holding a
 * weighted, centered column with the one-line title and a status line, followed by the avatar that
 * opens the context menu. While isTyping is true the status line shows a typing string chosen by
 * avatarGender; otherwise it shows the subtitle, with a dot in front when isOnline is true. The
 * navigation icon sends ClickBackButton.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.main.chat.UIEvent
import date123.me.dating.app.R

@Composable
fun ChatTopBar(
	chatTopBarData: ChatTopBarData,
	eventReceiver: (UIEvent) -> Unit,
) = TopAppBar(
	title = {
		Row(modifier = Modifier.fillMaxWidth()) {
			Spacer(modifier = Modifier.width(4.dp))
			// Weight 1f lets the text column take all width left over after the fixed spacers and
			// the 48 dp avatar, so long titles ellipsize instead of pushing the avatar off.
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {

				// A single line with ellipsis keeps the bar height fixed whatever the title
				// length.
				Text(
					modifier = Modifier
						.fillMaxWidth()
						.padding(1.dp),
					text = chatTopBarData.title,
					color = Color.White,
					fontSize = 15.sp,
					lineHeight = 22.sp,
					textAlign = TextAlign.Center,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
				)

				// Typing replaces the subtitle and online dot rather than adding a third line.
				if (chatTopBarData.isTyping) {
					Text(
						modifier = Modifier
							.wrapContentWidth()
							.padding(1.dp),
						text = stringResource(
							id = when (chatTopBarData.avatarGender) {
								// The when is exhaustive over Gender, so adding a gender value
								// requires a matching string here.
								ChatTopBarData.Gender.Female -> R.string.messages_is_typing_f
								ChatTopBarData.Gender.Male -> R.string.messages_is_typing_m
							}
						),
						color = Color.White,
						fontSize = 11.sp,
					)
				} else {
					Row(verticalAlignment = Alignment.CenterVertically) {
						// The dot and its 2 dp gap are added together, so an offline subtitle sits
						// flush without a leading gap.
						if (chatTopBarData.isOnline) {
							Box(
								modifier = Modifier
									.size(8.dp)
									.background(color = Color(0xFF42DD41), shape = CircleShape),
							)
							Spacer(modifier = Modifier.width(2.dp))
						}
						Text(
							modifier = Modifier
								.wrapContentWidth()
								.padding(1.dp),
							text = chatTopBarData.subtitle,
							color = Color.White,
							fontSize = 11.sp,
						)
					}
				}
			}
			Spacer(modifier = Modifier.width(16.dp))
			// Read outside the semantics lambda because stringResource is composable and cannot be
			// called inside it.
			val menuDescription = stringResource(id = R.string.chat_menu)
			// A null indication removes the ripple, and the remembered interaction source keeps
			// the same instance across recompositions; a tap sends ClickContextMenuButton, and the
			// description gives screen readers the menu label.
			CircleAvatar(
				modifier = Modifier
					.width(48.dp)
					.height(48.dp)
					.clickable(
						interactionSource = remember { MutableInteractionSource() },
						indication = null,
						onClick = { eventReceiver(UIEvent.ClickContextMenuButton) }
					)
					.semantics { contentDescription = menuDescription },
				url = chatTopBarData.avatarUrl,
				online = chatTopBarData.avatarGender == ChatTopBarData.Gender.Male,
				favorite = chatTopBarData.isFavorite,
			)
			Spacer(modifier = Modifier.width(8.dp))
		}
	},
	navigationIcon = {
		IconButton(
			onClick = { eventReceiver(UIEvent.ClickBackButton) },
			content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
		)
	},
	backgroundColor = colorResource(id = R.color.colorPrimary),
	contentColor = Color.White,
	elevation = 12.dp,
)
