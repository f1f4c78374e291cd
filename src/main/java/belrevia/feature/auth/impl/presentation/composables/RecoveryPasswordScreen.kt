/*
 * Draws a password recovery screen whose body is chosen entirely by the step held in
 * RecoveryPasswordUIData, inside a shared screen wrapper with a back icon and a loading spinner.
 * The recovery-variants step shows email and phone tabs with a recovery button pinned to the
 * bottom, and the phone-verification step shows a confirmation code field, a retry countdown and
 * an on-screen digit keyboard. Every user action goes back to the caller through the callback
 * parameters, and most of them are dropped while uiData.isLoading is true. The only local state is
 * layout and input bookkeeping: the measured button height and the size count shared by paste and
 * keyboard input.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.formatPhoneNumber
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.makeRoundedButton
import belrevia.core.utils.presentation.common.noRippleClickable
import belrevia.core.utils.presentation.common.showDigitalKeyboard
import belrevia.core.utils.presentation.common.showScreenWrapper
import belrevia.core.utils.presentation.common.composables.makeConfirmCode
import belrevia.core.utils.presentation.common.composables.pasteCode
import belrevia.core.utils.presentation.common.composables.showAuthTextField
import belrevia.core.utils.presentation.common.composables.showCountdownOrSendCodeAgainText
import belrevia.core.utils.presentation.common.composables.showBelreviaTabs
import belrevia.core.utils.presentation.common.composables.updateCode
import belrevia.feature.phone_number.impl.presentation.country_codes.EnterPhoneNumber
import belrevia.core.utils.R

/**
 * The caller owns all state and passes it in through uiData; the only mutable thing handed over is
 * warningMessage, which goes straight to the wrapper so it can show or clear the warning.
 */
@Composable
fun RecoveryPasswordScreen(
    warningMessage: MutableState<String?>,
    uiData: RecoveryPasswordUIData,
    onNavigationIconClick: () -> Unit,
    onTabSelected: (RecoveryPasswordUIData.Tab) -> Unit,
    onChangePhoneNumber: (String, String, String) -> Unit,
    onChangeLogin: (String) -> Unit,
    onClickRecoveryButton: () -> Unit,
    onChangeConfirmCode: (List<String>) -> Unit,
    onClickRetrySendCodeButton: () -> Unit
) {
    showScreenWrapper(
        Modifier,
        ScreenWrapperData(
            stringResource(R.string.Y0),
            {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            },
            onNavigationIconClick,
            {
                // This lambda fills the wrapper's action slot, so the spinner appears only while
                // loading, and an empty slot otherwise.
                if (uiData.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = colorResource(R.color.D),
                        strokeWidth = 2.dp
                    )
                }
            },
            warningMessage = warningMessage
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            // Binding the step to a val smart-casts it in each branch, so step-specific fields
            // such as email or retrySendTime can be read without casts.
            when (val step = uiData.step) {
                is RecoveryPasswordUIData.Step.RecoveryVariants ->
                    showRecoveryVariants(
                        step,
                        uiData.isLoading,
                        onTabSelected,
                        onChangePhoneNumber,
                        onChangeLogin,
                        onClickRecoveryButton
                    )
                is RecoveryPasswordUIData.Step.VerifyEmail ->
                    VerifyEmailCode(
                        step.email,
                        step.confirmCode,
                        uiData.isLoading,
                        onChangeConfirmCode
                    )
                is RecoveryPasswordUIData.Step.VerifyPhone ->
                    showSmsIsSent(
                        step.countryCode,
                        step.phoneNumber,
                        step.confirmCode,
                        step.retrySendTime,
                        uiData.isLoading,
                        onChangeConfirmCode,
                        onClickRetrySendCodeButton
                    )
            }
        }
    }
}

/**
 * Builds the step where the user picks email or phone recovery, with a scrollable form and a
 * button laid over the bottom edge of the box.
 */
@Composable
private fun showRecoveryVariants(
    uiData: RecoveryPasswordUIData.Step.RecoveryVariants,
    isLoading: Boolean,
    onTabSelected: (RecoveryPasswordUIData.Tab) -> Unit,
    onChangePhoneNumber: (String, String, String) -> Unit,
    onChangeTextLogin: (String) -> Unit,
    onClickRecoveryButton: () -> Unit
) {
    val density = LocalDensity.current
    // The order of these labels must match both the index mapping below and the click mapping, so
    // index 0 is Email and index 1 is Phone; reordering one without the others would select the
    // wrong tab.
    val tabItems = mutableListOf<String>().apply {
        add(stringResource(R.string.R0))
        add(stringResource(R.string.S0))
    }
    val selectedTabIndex = when (uiData.tab) {
        RecoveryPasswordUIData.Tab.Email -> 0
        RecoveryPasswordUIData.Tab.Phone -> 1
    }
    // Tabs are disabled while loading, and any index other than 0 or 1 reaching the click lambda
    // is ignored.
    showBelreviaTabs(
        Modifier.fillMaxWidth(),
        tabItems,
        selectedTabIndex,
        !isLoading,
        { index ->
            when (index) {
                0 -> onTabSelected(RecoveryPasswordUIData.Tab.Email)
                1 -> onTabSelected(RecoveryPasswordUIData.Tab.Phone)
            }
        }
    )
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        val scrollState = rememberScrollState()
        // Despite its name, this holds the button's measured height in pixels, written by
        // onSizeChanged; it starts at 0, so the first frame reserves only 32dp until the size
        // callback triggers a recomposition, e.g. 156 px at density 3 becomes 52dp plus 32dp,
        // giving an 84dp spacer.
        var secondsLeft by remember { mutableIntStateOf(0) }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
        ) {
            Spacer(Modifier.height(16.dp))
            when (uiData.tab) {
                RecoveryPasswordUIData.Tab.Email -> {
                    // Edits typed while loading are dropped, so the field keeps showing
                    // uiData.email until loading ends.
                    showVariantEmail(uiData.email) { if (!isLoading) onChangeTextLogin(it) }
                }
                RecoveryPasswordUIData.Tab.Phone -> {
                    // Unlike the email branch, the phone entry has no loading guard here; its
                    // callback is passed through unchanged.
                    VariantPhone(onChangePhoneNumber)
                }
            }
            // Keeps the content clear of the button laid over the bottom of the box
            Spacer(Modifier.height(with(density) { secondsLeft.toDp() } + 32.dp))
        }
        // The button is enabled only when nothing is loading and the step itself allows recovery,
        // so both conditions must hold.
        makeRoundedButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .onSizeChanged { secondsLeft = it.height },
            stringResource(R.string.Q0),
            fontSize = 16.sp,
            isUpperCase = false,
            enabled = !isLoading && uiData.enabledRecoveryPasswordButton,
            onClick = onClickRecoveryButton
        )
    }
}

/**
 * Shows a hint above the shared phone entry and forwards the three-string completion callback from
 * EnterPhoneNumber without changing it.
 */
@Composable
fun VariantPhone(
    onCompletePhoneNumber: (String, String, String) -> Unit
) {
    Text(
        stringResource(R.string.W0),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 13.sp,
        color = colorResource(R.color.I),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(24.dp))
    EnterPhoneNumber(
        onCompletePhoneNumber = onCompletePhoneNumber
    )
}

@Composable
private fun showVariantEmail(
    login: String,
    onChangeTextLogin: (String) -> Unit
) {
    Text(
        stringResource(R.string.T0),
        modifier = Modifier.fillMaxWidth(),
        fontSize = 15.sp,
        color = colorResource(R.color.I),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(24.dp))
    // The field is controlled: it shows login from the step, and each change goes to the callback
    // rather than being stored here.
    showAuthTextField(
        leadingIcon = Icons.Filled.Email,
        singleLine = true,
        label = stringResource(R.string.V0),
        text = login,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
        onValueChange = onChangeTextLogin
    )
}

/**
 * Builds the phone-verification step: the number the code went to, the code cells, retry text and
 * a digit keyboard at the bottom.
 */
@Composable
private fun ColumnScope.showSmsIsSent(
    countryCode: String,
    phoneNumber: String,
    confirmCode: List<String>,
    retrySendTime: Long,
    isLoading: Boolean,
    onChangeConfirmCode: (List<String>) -> Unit,
    onClickRetrySendCodeButton: () -> Unit
) {
    val scrollState = rememberScrollState()
    // This size count is shared by the code field callback, pasting and the digit keyboard; each
    // of those returns a new value that replaces it, so all three input paths work from the same
    // count.
    var sizeClipboardText by remember { mutableStateOf(0) }
    val clipboardManager = LocalClipboardManager.current
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Non-breaking space keeps the country code on the same line as the number
        val formatPhone = countryCode + "\u00a0" + phoneNumber.formatPhoneNumber()
        Text(
            stringResource(R.string.X0, formatPhone),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 13.sp,
            color = colorResource(R.color.I),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(6.dp))
        Text(
            stringResource(R.string.Z),
            modifier = Modifier.wrapContentWidth(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.I)
        )
        Spacer(Modifier.height(16.dp))
        // Re-read on every recomposition; a null clipboard or empty text both give false.
        val isPaste = clipboardManager.getText()?.text?.isNotEmpty() ?: false
        makeConfirmCode(
            Modifier.fillMaxWidth(),
            confirmCode,
            !isLoading,
            sizeClipboardText,
            isPaste,
            { sizeClipboardText = it },
            {
                // pasteCode merges the clipboard into the current code; the new list goes to the
                // caller, and the returned size is kept locally for the next edit.
                val (text, sizeOfPasteText) =
                    clipboardManager.pasteCode(confirmCode, sizeClipboardText)
                onChangeConfirmCode(text)
                sizeClipboardText = sizeOfPasteText
            }
        )
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.W),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 13.sp,
            color = colorResource(R.color.J),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // timeLeft / 1000 truncates, so 4999 shows as 4 and the retry link appears only once
        // timeLeft reaches 0 or less.
        showCountdownOrSendCodeAgainText(
            retrySendTime
        ) { timeLeft ->
            if (timeLeft > 0L) {
                Text(
                    stringResource(R.string.a0, (timeLeft / 1000).toInt().toString()),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.I),
                    textAlign = TextAlign.Center
                )
            } else {
                // The retry link stays visible while loading, but taps are ignored until loading
                // ends.
                Text(
                    stringResource(R.string.Y),
                    modifier = Modifier.fillMaxWidth().noRippleClickable(onClick = { if (!isLoading) onClickRetrySendCodeButton() }),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.I),
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(Modifier.weight(1f))
        showDigitalKeyboard(
            Modifier.fillMaxWidth().wrapContentHeight(),
        ) {
            // return@showDigitalKeyboard leaves only this key lambda, so key presses while loading
            // leave both the code and the size count unchanged.
            if (isLoading) return@showDigitalKeyboard
            // updateCode applies the pressed key to the current code using the shared size count,
            // and it returns the new list together with the updated count.
            val (text, sizeOfNewText) = it.updateCode(confirmCode, sizeClipboardText)
            onChangeConfirmCode(text)
            sizeClipboardText = sizeOfNewText
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows an image, a title and the login address, with a button below; the ColumnScope receiver is
 * needed for weight(1f), which makes the inner column take the remaining height and leaves the
 * button at the bottom.
 */
@Composable
private fun ColumnScope.showEmailIsSent(
    login: String,
    onClickRecoveryButton: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize().weight(1f).verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            ImageVector.vectorResource(R.drawable.k),
            null,
            Modifier.fillMaxWidth(0.5f)
        )
        Spacer(Modifier.height(48.dp))
        Text(
            stringResource(R.string.U0),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            color = colorResource(R.color.I),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        Text(
            login,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 15.sp,
            color = colorResource(R.color.I),
            textAlign = TextAlign.Center
        )
    }
    // No enabled argument is passed, so this button uses makeRoundedButton's default state and
    // does not depend on any loading flag.
    makeRoundedButton(
        Modifier.fillMaxWidth().heightIn(min = 52.dp).padding(horizontal = 24.dp),
        stringResource(R.string.P0),
        fontSize = 16.sp,
        isUpperCase = false,
        onClick = onClickRecoveryButton
    )
    Spacer(Modifier.height(16.dp))
}
