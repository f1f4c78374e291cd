/*
 * Shows a modal bottom sheet of profile actions split into two rounded cards. The upper card lists
 * a copy-ID entry, preceded by send-gift, share, complain and block entries only when
 * showGiftButton is true; the lower card holds a cancel entry. Every entry calls the shared
 * dismiss lambda, which animates the sheet away on a remembered coroutine scope. Each action entry
 * then calls its own callback in the same click, so the action runs while the sheet is still
 * closing and before onDismissRequest is reported.
 */
package belrevia.feature.profile.impl.presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.brand
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.lineDivider
import belrevia.core.utils.presentation.common.clickableItem
import belrevia.feature.profile.R

import kotlinx.coroutines.launch

/**
 * The six callbacks belong to the caller; userId only feeds the copy-ID label, and a null value is
 * replaced by an empty string there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContextMenu(
    showGiftButton: Boolean,
    userId: Int?,
    onClickSendGiftButton: () -> Unit,
    onClickShareFriendButton: () -> Unit,
    onClickComplaintButton: () -> Unit,
    onClickBlockButton: () -> Unit,
    onClickCopyIdButton: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The scope is tied to this composition, so a hide started here is cancelled if ContextMenu
    // leaves composition before the animation ends.
    val scope = rememberCoroutineScope()

    // Colors come from the material (not material3) theme; brand, dialogBackground and lineDivider
    // are read from it as project extensions.
    val colorScheme = MaterialTheme.colors

    // With skipPartiallyExpanded set, the sheet has no half-open stop and moves only between
    // hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Hides the sheet and reports the dismissal once it is no longer visible
    val dismiss: () -> Unit = {
        scope.launch {
            // hide() suspends until the hide animation ends, and it throws if the animation is
            // interrupted; invokeOnCompletion runs in both cases.
            sheetState.hide()
        }.invokeOnCompletion {
            // If the hide was cut short and the sheet is still showing, onDismissRequest is not
            // called, so the caller is not told about a close that did not happen.
            if (sheetState.isVisible.not()) {
                onDismissRequest()
            }
        }
    }

    // A swipe down or a scrim tap is handled by the sheet itself and calls onDismissRequest
    // directly, bypassing dismiss. The transparent container lets the gap between the two cards
    // show through.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.Transparent,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The action card is drawn at 0.98 alpha, while the cancel card below uses the same
            // color fully opaque.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorScheme.dialogBackground.copy(alpha = 0.98f),
                        shape = RoundedCornerShape(14.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When false, only the copy-ID entry and the cancel card remain.
                if (showGiftButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickableItem {
                                // dismiss() only launches the hide and returns at once, so the
                                // callback on the next line runs before the sheet has finished
                                // closing.
                                dismiss()
                                onClickSendGiftButton()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.send_gift),
                            style = TextStyle(
                                color = colorScheme.brand,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                    // Each 1 dp spacer painted with lineDivider separates two neighbouring entries
                    // inside the card.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorScheme.lineDivider)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickableItem {
                                // The call order is the same as for the gift entry: the hide is
                                // launched first, then the action callback runs.
                                dismiss()
                                onClickShareFriendButton()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.share_with_friend),
                            style = TextStyle(
                                color = colorScheme.brand,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorScheme.lineDivider)
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickableItem {
                                // Complaint follows the same order: the hide is launched, then the
                                // action callback is called.
                                dismiss()
                                onClickComplaintButton()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.complain),
                            style = TextStyle(
                                color = colorScheme.brand,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorScheme.lineDivider)
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickableItem {
                                // Block follows the same order: the hide is launched, then the
                                // action callback is called.
                                dismiss()
                                onClickBlockButton()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.block),
                            style = TextStyle(
                                color = colorScheme.brand,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }

                // This divider sits outside the condition, so it is drawn whether or not the gift
                // group is shown.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorScheme.lineDivider)
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickableItem {
                            // Copy ID follows the same order: the hide is launched, then the
                            // action callback is called.
                            dismiss()
                            onClickCopyIdButton()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The copy_id resource receives userId as its format argument. For example,
                    // userId 42 passes 42, and null passes an empty string, so the label is still
                    // drawn.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.copy_id, userId ?: ""),
                        style = TextStyle(
                            color = colorScheme.brand,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }

            // This 8 dp gap over the transparent container visually separates the action card from
            // the cancel card.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // Cancel calls only dismiss. After the hide completes, onDismissRequest is the only
            // notification the caller gets.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorScheme.dialogBackground,
                        shape = RoundedCornerShape(14.dp)
                    )
                    .padding(16.dp)
                    .clickableItem {
                        dismiss()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cancel),
                    style = TextStyle(
                        color = colorScheme.brand,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            // The 24 dp spacer leaves room between the cancel card and the bottom edge of the
            // sheet.
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
        }
    }
}
