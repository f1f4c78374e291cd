/*
 * Draws a two-tab sign-in form in Compose: one tab shows an email field, the other a phone entry,
 * and both show a shared password field, a recovery text and a login button pinned to the bottom.
 * State arrives only through uiData and warningMessage, and every user action goes out through a
 * callback, so the caller decides how state changes. While uiData.isLoading is true, the tabs, the
 * AuthTextFields, the recovery text and the login button are disabled, and the top bar shows a
 * progress indicator. The button's measured height is fed back into a trailing spacer so the
 * scrolling content can move clear of the button that overlaps it.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.RoundedButton
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.clickableSingle
import belrevia.core.utils.presentation.common.composables.AuthTextField
import belrevia.core.utils.presentation.common.composables.BelreviaTabs
import belrevia.feature.phone_number.impl.presentation.country_codes.EnterPhoneNumber

/**
 * Stateless entry point that renders uiData and calls back to the caller. The login button is
 * enabled only when nothing is loading and uiData.loginButtonEnabled is true.
 */
@Composable
fun SignInScreen(
    warningMessage: MutableState<String?>,
    uiData: SignInUIData,
    onNavigationIconClick: () -> Unit,
    onTabSelected: (SignInUIData.Tab) -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onCompletePhoneNumber: (String, String, String) -> Unit,
    onClickRecoveryPasswordText: () -> Unit,
    onClickLoginButton: () -> Unit,
) {
    // Read here at composition scope so the button's pixel height can later be turned into dp
    // inside the scrolling column.
    val density = LocalDensity.current

    // The progress indicator is handed over as topBarActionButton only while loading, and null
    // otherwise. warningMessage is passed on as the same MutableState instance, so the caller and
    // the wrapper share it.
    ScreenWrapper(
        screenWrapperData = ScreenWrapperData(
            topBarTitle = stringResource(id = R.string.e1),
            navigationIcon = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) },
            navigationIconOnClick = onNavigationIconClick,
            topBarActionButton = if (uiData.isLoading) {
                { CircularProgressIndicator() }
            } else null,
            warningMessage = warningMessage
        ),
        modifier = Modifier,
    ) {

        // Also used as the login button's bottom padding, so changing it moves the button as well
        // as the side margins.
        val paddingHorizontal = 16.dp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingHorizontal,
                    top = 16.dp,
                    end = paddingHorizontal,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title order must match the index mapping below, where index 0 is Email and index
            // 1 is Phone. Reordering the titles without changing both mappings would show the
            // wrong form under a tab.
            val tabTitles = listOf(
                stringResource(id = R.string.Z0),
                stringResource(id = R.string.a1),
            )

            // Tab maps to an index for initialTab, and onSelected maps the index back to a Tab.
            // Any index other than 0 or 1 is ignored, and the tabs cannot be changed while
            // loading.
            BelreviaTabs(
                modifier = Modifier.fillMaxWidth(),
                titles = tabTitles,
                initialTab = when (uiData.tab) {
                    SignInUIData.Tab.Email -> 0
                    SignInUIData.Tab.Phone -> 1
                },
                enabled = uiData.isLoading.not(),
                onSelected = {
                    when (it) {
                        0 -> onTabSelected(SignInUIData.Tab.Email)
                        1 -> onTabSelected(SignInUIData.Tab.Phone)
                        else -> {}
                    }
                }
            )

            // The Box stacks the scrollable column and the bottom-aligned button. The button is
            // declared after the column, so it is drawn over it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                val scrollState = rememberScrollState()
                // Measured height of the login button, used to keep content scrollable above it
                val buttonHeightState = remember { mutableStateOf(0) }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(16.dp))

                    // Only the selected tab's form is composed. Both forms read and write the
                    // single uiData.password, so a typed password is kept when switching tabs.
                    when (uiData.tab) {

                        SignInUIData.Tab.Email -> {
                            VariantEmail(
                                email = uiData.email,
                                password = uiData.password,
                                isLoading = uiData.isLoading,
                                onEmailChange = onEmailChange,
                                onPasswordChange = onPasswordChange
                            )
                        }
                        SignInUIData.Tab.Phone -> {
                            VariantPhone(
                                password = uiData.password,
                                isLoading = uiData.isLoading,
                                onCompletePhoneNumber = onCompletePhoneNumber,
                                onPasswordChange = onPasswordChange
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // While loading, an empty Modifier replaces the click modifier, so no click
                    // handling is attached to the text at all.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (uiData.isLoading.not()) Modifier.clickableSingle(
                                    onClick = onClickRecoveryPasswordText
                                ) else Modifier
                            ),
                        text = stringResource(id = R.string.O0),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.L)
                    )

                    val bottomButtonPadding: Dp = 32.dp
                    // On first composition the state is still 0, so the spacer is only 32dp. When
                    // onSizeChanged then reports, for example, 156 px at density 3, this gives
                    // 52dp and the spacer grows to 84dp. That change recomposes because the state
                    // is read here.
                    val buttonHeightDp = with(density) { buttonHeightState.value.toDp() }

                    Spacer(modifier = Modifier.height(buttonHeightDp + bottomButtonPadding))
                }

                // onSizeChanged comes after padding in the chain, so the stored height excludes
                // the 16dp bottom padding. The 32dp bottomButtonPadding added to the spacer covers
                // that gap.
                RoundedButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = 24.dp,
                            end = 24.dp,
                            bottom = paddingHorizontal
                        )
                        .fillMaxWidth()
                        .heightIn(min = 52.dp)
                        .onSizeChanged { buttonHeightState.value = it.height },
                    title = stringResource(id = R.string.N0),
                    fontSize = 16.sp,
                    enabled = !uiData.isLoading && uiData.loginButtonEnabled,
                    onClickAction = onClickLoginButton
                )
            }

        }
    }
}

/**
 * Email form: an email-typed field with an icon and a password field, both disabled while loading.
 */
@Composable
private fun VariantEmail(
    email: String,
    password: String,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit
){
    // Remembered so one requester instance stays attached to the email field across
    // recompositions.
    val emailFocusRequester = remember { FocusRequester() }

    // The text direction is forced to left-to-right whatever the layout direction is, and the
    // keyboard is requested in email mode.
    AuthTextField(
        enabled = isLoading.not(),
        value = email,
        onValueChange = onEmailChange,
        label = stringResource(id = R.string.b1),
        focusRequester = emailFocusRequester,
        leadingIcon = Icons.Filled.Email,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Email
        ),
        textStyle = LocalTextStyle.current.copy(textDirection = TextDirection.Ltr)
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Same label and callback as the phone variant's password field, so both tabs edit one value.
    AuthTextField(
        enabled = isLoading.not(),
        label = stringResource(id = R.string.d1),
        value = password,
        onValueChange = onPasswordChange
    )

    // Effects run after composition is applied, when the requester is already attached. Keyed on
    // Unit, it runs once each time this form enters composition, including each return to the
    // Email tab.
    LaunchedEffect(Unit) {
        emailFocusRequester.requestFocus()
    }
}

/**
 * Phone form: a caption, phone entry delegated to EnterPhoneNumber, then the shared password
 * field. Unlike the email form, it sets no initial focus.
 */
@Composable
fun VariantPhone(
    password: String,
    isLoading: Boolean,
    onCompletePhoneNumber: (String, String, String) -> Unit,
    onPasswordChange: (String) -> Unit
) {
    Spacer(
        modifier = Modifier.height(8.dp)
    )

    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.c1),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.I)
    )

    Spacer(modifier = Modifier.height(16.dp))

    // EnterPhoneNumber gets no isLoading, and its result is not kept in uiData by this screen; its
    // three strings go straight to onCompletePhoneNumber.
    EnterPhoneNumber(
        onCompletePhoneNumber = onCompletePhoneNumber
    )

    Spacer(modifier = Modifier.height(16.dp))

    AuthTextField(
        enabled = isLoading.not(),
        label = stringResource(id = R.string.d1),
        value = password,
        onValueChange = onPasswordChange
    )
}
