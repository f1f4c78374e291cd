/*
 * Renders a phone-number entry widget whose state lives in a store-backed binder, and reports the
 * entered values to the caller. On first composition it initialises CountryCodesComponentHolder
 * from the context's dependencies and binds the binder to the hosting fragment's lifecycle. It
 * then collects uiState, and every user action in the input row, hint or country bottom sheet is
 * sent back as an Event through dispatch. Each change of country code, phone country code or
 * number is passed to onCompletePhoneNumber.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.R
import belrevia.core.utils.getFragment
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.phone_number.impl.presentation.country_codes.composable.EnterPhoneNumber
import belrevia.feature.phone_number.impl.presentation.country_codes.composable.ErrorStub
import belrevia.feature.phone_number.impl.presentation.country_codes.composable.HintPhoneNumber
import belrevia.feature.phone_number.impl.presentation.country_codes.composable.LoadingStub
import belrevia.feature.phone_number.impl.presentation.country_codes.composable.SelectCountryCodeBottomSheet
import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesComponentHolder
import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesDependencies

@Composable
fun EnterPhoneNumber(
    enabled: Boolean = true,
    onCompletePhoneNumber: (countryCode: String, phoneCountryCode: String, phoneNumber: String) -> Unit
) {
    val context = LocalContext.current
    // The composable must sit inside a fragment; if getFragment() returns null, the !! throws on
    // first composition.
    val owner = context.getFragment()?.lifecycle!!
    // Starts at 0 and becomes the current time in milliseconds each time the hint finishes. The
    // new value, passed as focusTrigger, lets the input react even when nothing else in uiData
    // changed.
    var timestamp by remember { mutableLongStateOf(0L) }
    // remember has no keys, so initialising the holder and binding to the lifecycle happen once
    // per entry into composition, not on every recomposition.
    val viewModel = remember {
        CountryCodesComponentHolder.init(
            context.getContextDependencies()
                .getDependencies(CountryCodesDependencies::class.java) as CountryCodesDependencies
        )
        // The labelled return hands the binder itself to viewModel, after bind has attached it to
        // the fragment lifecycle.
        return@remember CountryCodesComponentHolder.featureApi.countryCodesBinder.apply {
            bind(owner)
        }
    }
    val uiData by viewModel.uiState.collectAsState()

    // Keyed on all three values, this runs on first composition and again whenever any of them
    // changes. The callback therefore also receives the initial state, not only user edits.
    LaunchedEffect(
        key1 = uiData.countryCode,
        key2 = uiData.phoneCountryCode,
        key3 = uiData.phoneNumber
    ) {
        onCompletePhoneNumber(uiData.countryCode, uiData.phoneCountryCode, uiData.phoneNumber)
    }

    Box(
        modifier = Modifier
            .background(
                color = colorResource(R.color.enter_phone_number_background),
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the error stub is not shown even if isError is set. The input row below
        // is drawn in the same centred Box either way.
        if (uiData.isLoading) {
            LoadingStub()
        } else {
            if (uiData.isError) {
                ErrorStub(onClickRefreshButton = { viewModel.dispatch(Event.ClickRefreshButton) })
            }
        }

        EnterPhoneNumber(
            isEnabled = enabled,
            countryFlagUrl = uiData.countryFlagUrl,
            country = uiData.country,
            phoneCountryCode = uiData.phoneCountryCode,
            phoneNumber = uiData.phoneNumber,
            placeholder = uiData.placeholder,
            focusTrigger = timestamp,
            onClickChangeCountryButton = { viewModel.dispatch(Event.ClickChangeCountryButton) },
            onClickClearPhoneNumberButton = { viewModel.dispatch(Event.ClickClearPhoneNumberButton) },
            onChangePhoneNumber = { number ->
                viewModel.dispatch(Event.ChangePhoneNumber(number))
            }
        )
    }

    // The hint reads the current country code and number. Any number it supplies is sent as
    // ParsePhoneNumber rather than as a plain edit.
    HintPhoneNumber(
        countryCode = uiData.countryCode,
        phoneNumber = uiData.phoneNumber,
        onGetPhoneNumber = { number ->
            viewModel.dispatch(Event.ParsePhoneNumber(number))
        },
        endOfWork = {
            timestamp = System.currentTimeMillis()
        }
    )

    // Visibility, search text and list all come from uiData. Dismissing the sheet is reported to
    // the store rather than hidden locally.
    SelectCountryCodeBottomSheet(
        visible = uiData.bottomSheetVisible,
        searchString = uiData.countryCodeSearchString,
        countryPhoneCodes = uiData.countryCodeList,
        onClickItem = { id ->
            viewModel.dispatch(Event.SelectCountryCode(id))
        },
        onChangeSearchString = { searchString ->
            viewModel.dispatch(Event.ChangeSearchString(searchString))
        },
        onClickClearButton = {
            viewModel.dispatch(Event.ClickClearSearchStringButton)
        },
        onDismiss = { viewModel.dispatch(Event.CloseBottomSheet) }
    )
}
