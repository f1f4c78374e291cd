/*
 * Renders a multi-step sign-up form in Compose, picking what to draw from the current step in
 * SignUpUIData and reporting every user action back through callbacks, so the screen keeps only
 * small pieces of local UI state. The top-level function wraps everything in a ScreenWrapper and
 * dispatches on the step to one of four views: the general-data form, the choice of confirmation
 * channel, the SMS code screen or the email code screen. A bottom "next" button is overlaid on
 * that content, and its measured height is passed to the general and confirm-variant steps as
 * trailing spacer height so their scrolled content can end above it. The email code view keeps its
 * own focus index and applies paste and keypad input through helpers that return both the new code
 * and the next focus position.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarViewMonth
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.NavigateNext
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import belrevia.core.utils.presentation.common.ContentDialog
import belrevia.core.utils.presentation.common.DatePickerSpinner
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.SelectListItemDialog
import belrevia.core.utils.presentation.common.composables.AuthTextField
import belrevia.core.utils.presentation.common.composables.AuthTextFieldPassword
import belrevia.core.utils.presentation.common.composables.makeConfirmCode
import belrevia.core.utils.presentation.common.composables.BelreviaTabs
import belrevia.core.utils.presentation.common.composables.updateCode
import belrevia.core.utils.presentation.common.composables.pasteCode
import belrevia.core.utils.presentation.common.digitalKeyboard
import belrevia.feature.auth.R
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData.Step
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData.Step.ConfirmByEmail
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData.Step.ConfirmByPhone
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData.Step.ConfirmVariant
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData.Step.General
import belrevia.feature.phone_number.api.presentation.ConfirmSmsCodeScreen
import belrevia.feature.phone_number.api.presentation.EnterConfirmPhoneNumberScreen

/**
 * Показать форму регистрации
 */
@Composable
internal fun showSignUpScreen(
    warningMessage: MutableState<String?>,
    uiData: SignUpUIData,
    onNavigationIconClick: () -> Unit,
    onChangeFirstNameText: (String) -> Unit,
    onClickLookTitle: () -> Unit,
    onSelectGender: (Int) -> Unit,
    onClickDateOfBirthdayTitle: () -> Unit,
    onChangePasswordText: (String) -> Unit,
    onChangeBirthDateTime: (Long?) -> Unit,
    onConfirmVariantSelected: (Step.ConfirmVariant.Tab) -> Unit,
    onCompletePhoneNumber: (String, String, String) -> Unit,
    onChangePhoneConfirmCode: (List<String>) -> Unit,
    onClickRetrySendCodeButton: () -> Unit,
    onEmailFocused: () -> Unit,
    onChangeEmailText: (String) -> Unit,
    onChangeEmailConfirmCode: (List<String>) -> Unit,
    onClickNextButton: () -> Unit
) {
    // Needed to turn the button height, measured in pixels by onSizeChanged, into Dp for the
    // steps' bottom spacers.
    val density = LocalDensity.current

    // The actions slot holds a progress indicator only while uiData.isLoading, and showProgress is
    // passed as false, so this screen signals loading in the app bar only through that slot.
    ScreenWrapper(
        modifier = Modifier,
        screenWrapperData = ScreenWrapperData(
            title = stringResource(id = R.string.sign_up_screen_title),
            navigationIcon = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            },
            onNavigationIconClick = onNavigationIconClick,
            actions = if (uiData.isLoading) {
                { CircularProgressIndicator() }
            } else null,
            showProgress = false,
            warningMessage = warningMessage
        )
    ) {
        // A Box rather than a Column, so the next button can be aligned to the bottom and drawn on
        // top of the step content instead of taking its own row.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // Height of the "next" button, used to keep the content above it
            var buttonHeight by remember { mutableIntStateOf(0) }
            // General and ConfirmVariant get buttonHeight converted to Dp plus 34dp; for example,
            // a button measured at 120 px on a density of 2.0 gives 60dp + 34dp = 94dp of bottom
            // spacer. Before the first measurement buttonHeight is 0, so the spacer is 34dp until
            // onSizeChanged updates it and the Box recomposes. The phone and email code steps get
            // no such value and lay themselves out without the button offset.
            when (val currentStep = uiData.step) {
                is General -> showGeneralStep(
                    currentStep,
                    with(density) { buttonHeight.toDp() + 34.dp },
                    onChangeFirstNameText,
                    onClickLookTitle,
                    onClickDateOfBirthdayTitle,
                    onChangePasswordText,
                    onSelectGender,
                    onChangeBirthDateTime
                )

                is Step.ConfirmVariant -> showConfirmVariantStep(
                    currentStep,
                    with(density) { buttonHeight.toDp() + 34.dp },
                    onConfirmVariantSelected,
                    onCompletePhoneNumber,
                    onEmailFocused,
                    onChangeEmailText
                )

                is ConfirmByPhone -> ConfirmSmsCodeScreen(
                    currentStep.countryCode,
                    currentStep.phoneNumber,
                    currentStep.confirmCode,
                    currentStep.retrySendTime,
                    uiData.isLoading,
                    onChangePhoneConfirmCode,
                    onClickRetrySendCodeButton
                )

                is ConfirmByEmail -> showEmailIsSent(
                    currentStep.email,
                    currentStep.confirmCode,
                    uiData.isLoading,
                    onChangeEmailConfirmCode
                )
            }
            // When the button is hidden, nothing resets buttonHeight, so the steps keep using the
            // last measured height.
            if (uiData.nextButtonVisible) {
                // Writing size.height into buttonHeight is what feeds the spacer heights above;
                // isLoading is fixed to false because loading is shown in the top bar, while
                // enabled comes from the state.
                RoundedButtonWithSlots(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 18.dp)
                        .heightIn(min = 48.dp)
                        .align(Alignment.BottomCenter)
                        .onSizeChanged { size ->
                            buttonHeight = size.height
                        },
                    text = stringResource(id = R.string.sign_up_next_button),
                    fontSize = 14.sp,
                    isLoading = false,
                    enabled = uiData.nextButtonEnabled,
                    onClick = onClickNextButton
                )
            }
        }
    }
}

/**
 * Lets the user pick phone or email confirmation and shows the matching input; the hint and tab
 * row appear only when more than one tab is available, otherwise only the content for
 * currentState.tab is drawn. The inner column takes the remaining height and scrolls, ending with
 * a spacer of dpHeight so its last field can sit above the overlaid next button.
 */
@Composable
private fun showConfirmVariantStep(
    currentState: ConfirmVariant,
    dpHeight: Dp,
    onConfirmVariantSelected: (Step.ConfirmVariant.Tab) -> Unit,
    onCompletePhoneNumber: (String, String, String) -> Unit,
    onEmailFocused: () -> Unit,
    onChangeEmailText: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(16.dp))
        // With one or no available tabs, the hint and tab row are skipped, but the content for the
        // current tab is still shown below.
        if (currentState.availableTabs.size > 1) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(R.string.confirm_variant_select_hint),
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                color = colorResource(id = R.color.white_to_black)
            )
            // The titles are always these two, in this order, and the index mapping below depends
            // on it: index 0 is phone and index 1 is email.
            val tabTitles = listOf(
                stringResource(id = R.string.confirm_variant_phone),
                stringResource(id = R.string.confirm_variant_email)
            )
            // initialTab converts the current tab to an index, and onSelected converts a selected
            // index back into a Tab for the callback.
            BelreviaTabs(
                modifier = Modifier.fillMaxWidth(),
                titles = tabTitles,
                initialTab = when (currentState.tab) {
                    Step.ConfirmVariant.Tab.Phone -> 0
                    Step.ConfirmVariant.Tab.Email -> 1
                },
                onSelected = {
                    when (it) {
                        // Any index other than 0 or 1 is ignored, so no callback fires for it.
                        0 -> onConfirmVariantSelected(Step.ConfirmVariant.Tab.Phone)
                        1 -> onConfirmVariantSelected(Step.ConfirmVariant.Tab.Email)
                    }
                }
            )
        }
        // weight(1f) gives this column the height left under the tabs, and verticalScroll lets the
        // phone or email form scroll inside that space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            when (currentState.tab) {
                Step.ConfirmVariant.Tab.Phone -> {
                    EnterConfirmPhoneNumberScreen(
                        currentState.isLoading,
                        onCompletePhoneNumber
                    )
                }

                Step.ConfirmVariant.Tab.Email -> {
                    showConfirmVariantEmailStep(
                        currentState.email,
                        currentState.isLoading,
                        onEmailFocused,
                        onChangeEmailText
                    )
                }
            }
            // Trailing space equal to the button height plus margin, so the bottom of the form can
            // scroll clear of the overlaid next button.
            Spacer(modifier = Modifier.height(dpHeight))
        }
    }
}

/**
 * Draws the email hint and the email field; the field is disabled while loading, and every edit
 * goes straight to onChangeEmailText, so the shown value always comes from the email parameter.
 */
@Composable
private fun showConfirmVariantEmailStep(
    email: String,
    isLoading: Boolean,
    onEmailFocused: () -> Unit,
    onChangeEmailText: (String) -> Unit
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        text = stringResource(R.string.sign_up_email_input_hint),
        textAlign = TextAlign.Center,
        fontSize = 13.sp,
        color = colorResource(id = R.color.white_to_black)
    )
    // TextDirection.Content sets the text direction from the typed content rather than from the
    // locale, so an address keeps its own direction in right-to-left layouts.
    AuthTextField(
        modifier = Modifier
            .onFocusChanged {
                // The callback runs only when the field gains focus, not when it loses it, and
                // again each time focus returns.
                if (it.isFocused) {
                    onEmailFocused()
                }
            },
        leadingIcon = Icons.Filled.Email,
        enabled = !isLoading,
        label = stringResource(R.string.sign_up_email_input_title),
        value = email,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
        textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Content),
        onValueChange = onChangeEmailText
    )
}

/**
 * Shows the first name, look, date of birth and password fields, with error flags taken from the
 * state. The look and birthday fields are not editable and open selectors through their click
 * callbacks; the selector dialogs are shown whenever their nullable dialog data in the state is
 * set, and the first-name field is focused once when this step first appears.
 */
@Composable
private fun showGeneralStep(
    currentState: General,
    dpHeight: Dp,
    onChangeFirstNameText: (String) -> Unit,
    onClickLookTitle: () -> Unit,
    onClickDateOfBirthdayTitle: () -> Unit,
    onChangePasswordText: (String) -> Unit,
    onSelectGender: (Int) -> Unit,
    onChangeBirthDateTime: (Long?) -> Unit
) {
    val scrollState = rememberScrollState()
    // Attached only to the first-name field and requested in the LaunchedEffect at the end.
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        AuthTextField(
            leadingIcon = Icons.Filled.Person,
            isError = currentState.firstNameError,
            focusRequester = focusRequester,
            label = stringResource(id = R.string.sign_up_first_name_hint),
            value = currentState.firstName,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words
            ),
            onValueChange = onChangeFirstNameText
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With enabled set to false the field cannot be typed into; taps reach onClickLookTitle
        // through the clickable modifier, and the value shown is lookTitle from the state.
        AuthTextField(
            modifier = Modifier
                .clickable(onClick = onClickLookTitle),
            leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_avatar),
            trailingIcon = Icons.Filled.NavigateNext,
            enabled = false,
            isError = currentState.lookError,
            label = stringResource(id = R.string.sign_up_gender_hint),
            value = currentState.lookTitle
        )
        Spacer(modifier = Modifier.height(16.dp))
        AuthTextField(
            modifier = Modifier
                .clickable(onClick = onClickDateOfBirthdayTitle),
            leadingIcon = Icons.Filled.CalendarViewMonth,
            trailingIcon = Icons.Filled.NavigateNext,
            enabled = false,
            isError = currentState.dateOfBirthdayError,
            label = stringResource(id = R.string.sign_up_date_of_birthday_hint),
            value = currentState.dateOfBirthday
        )
        Spacer(modifier = Modifier.height(16.dp))
        AuthTextFieldPassword(
            label = stringResource(id = R.string.sign_up_password_input_hint),
            value = currentState.password,
            isError = currentState.passwordError,
            onValueChange = onChangePasswordText
        )
        // Bottom space matching the overlaid next button, so the password field can be scrolled
        // above it.
        Spacer(modifier = Modifier.height(dpHeight))
    }
    // The gender list stays on screen as long as genderVariantsDialogUIData is non-null, and
    // onCloseDialog does nothing here, so closing depends on the state clearing that data.
    // onSelectGender receives the Int that SelectListItemDialog reports.
    currentState.genderVariantsDialogUIData?.let { dialogState ->
        SelectListItemDialog(
            dialogTitle = stringResource(R.string.sign_up_gender_select_hint),
            itemsList = dialogState.variants,
            onConfirmDialog = onSelectGender,
            onCloseDialog = {},
        )
    }
    // Outside taps are not dismissed and the dismiss lambda is empty, so the dialog closes only
    // when the state clears birthdayDialogUIData. The selected date is remembered with dialogState
    // as key, so new dialog data resets it to dialogState.value.
    currentState.birthdayDialogUIData?.let { dialogState ->
        ContentDialog(DialogProperties(dismissOnClickOutside = false), {}) {
            // Date chosen in the spinner, applied only by the button
            var selectedDateTime by remember(dialogState) { mutableStateOf(dialogState.value) }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(24.dp))
                // The spinner starts at value and is limited to minValue..maxValue.
                DatePickerSpinner(
                    minDate = dialogState.minValue,
                    maxDate = dialogState.maxValue,
                    dateMillis = dialogState.value,
                    onChangeDateTime = { selectedDateTime = it.time }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Passes the date kept in selectedDateTime, which is still dialogState.value,
                // possibly null, if the spinner was never moved, since the spinner's callback
                // stores it.time only on change.
                RoundedButtonWithSlots(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    text = stringResource(id = R.string.sign_up_birthday_dialog_button),
                    onClick = { onChangeBirthDateTime(selectedDateTime) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
    // Keyed on Unit, so focus is requested once when this step enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows the email the code was sent to, the code cells with a paste button, an alert text and a
 * numeric keypad below. The code itself lives in the caller's state and every change goes out
 * through onChangeConfirmCode, while the focused cell index is kept locally.
 */
@Composable
internal fun showEmailIsSent(
    email: String,
    confirmCode: List<String>,
    isLoading: Boolean,
    onChangeConfirmCode: (List<String>) -> Unit
) {
    val scrollState = rememberScrollState()
    // Starts at the first cell and survives recomposition while this view stays in composition;
    // both paste and keypad input move it to the index the helpers return.
    var focusedIndex by remember {
        mutableStateOf(0)
    }
    val clipboardManager = LocalClipboardManager.current
    Column(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 3.dp),
                text = stringResource(R.string.sign_up_email_is_sent_hint),
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                color = colorResource(id = R.color.white_to_black)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 6.dp),
                text = email,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                color = colorResource(id = R.color.white_to_black)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(R.string.enter_confirm_code_w),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.white_to_black)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The clipboard is read on each recomposition, and the paste button is enabled only
            // when it holds non-empty text.
            val pasteButtonEnabled = !clipboardManager.getText()?.text.isNullOrEmpty()
            // On paste, pasteCode returns the new code and the next focus index; the code goes up
            // through onChangeConfirmCode and only the focus index is stored here.
            makeConfirmCode(
                modifier = Modifier.fillMaxWidth(),
                focusPosition = focusedIndex,
                confirmCode = confirmCode,
                enabled = !isLoading,
                pasteEnabled = pasteButtonEnabled,
                onChangeFocusPosition = {
                    focusedIndex = it
                },
                onClickPasteButton = {
                    val (code, index) = clipboardManager.pasteCode(confirmCode, focusedIndex)
                    onChangeConfirmCode(code)
                    focusedIndex = index
                }
            )
            // The weighted spacer pushes the alert text to the bottom of the scrolling area when
            // the content is shorter than the available height.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sign_up_email_is_sent_alert),
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                color = colorResource(id = R.color.red),
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The keypad sits outside the scrolling column, so it stays at the bottom while the text
        // above scrolls.
        digitalKeyboard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // updateCode returns the updated code and the next focus index. Both are applied
            // the same way as with paste.
            if (isLoading) return@digitalKeyboard
            val (code, index) = it.updateCode(confirmCode, focusedIndex)
            onChangeConfirmCode(code)
            focusedIndex = index
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
