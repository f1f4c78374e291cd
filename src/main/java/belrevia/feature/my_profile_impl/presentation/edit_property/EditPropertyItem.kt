/*
 * Shows one editable profile property as a tappable row and opens a bottom-sheet editor that
 * matches the property's type. EditPropertyItem only lays out the row; EditProperty owns an
 * EditPropertyBinder and streams its UiData back to the row through onUiData. The same UiData
 * drives the row (loading, icon, title, current selection) and the editor (visibility, edit mode,
 * editor type). Tapping the row, or composing EditProperty without content, sends an EditProperty
 * event. The sheets save through the binder's event consumer, and closing a sheet sends
 * EndOfEditProperty before calling onClose.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.request.CachePolicy
import coil.request.ImageRequest
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.resources.brand
import belrevia.core.resources.lineDividerMuted
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLowContrast
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.composables.ImageModel
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyComponentHolder
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies
import belrevia.feature.regions.impl.presentation.SelectRegionBottomSheet

/**
 * Row for one property. It keeps its own copy of UiData, fed by EditProperty, because the row
 * content is passed in as a lambda and has no direct access to the binder.
 */
@Composable
fun EditPropertyItem(modifier: Modifier, propertyId: PropertyId) {
    val context = LocalContext.current
    val colors = MaterialTheme.colors
    // Starts as a default UiData() and shows those defaults until the first value arrives through
    // onUiData.
    var uiData by remember { mutableStateOf(UiData()) }

    // Passing content means EditProperty wraps this row in a clickable Box and does not open the
    // editor on its own.
    EditProperty(
        propertyId = propertyId,
        onUiData = { uiData = it },
        content = {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .alpha(if (uiData.isLoading) 0.7f else 1f),
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                // Horizontal offsets: 15dp padding, a 24dp icon and a 15dp spacer put the text
                // column at 15 + 24 + 15 = 54dp. The divider below starts at that same offset.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon
                    Box(
                        modifier = Modifier.size(24.dp)
                    ) {
                        // With a null iconResId the 24dp Box stays empty but keeps its size, so
                        // the text column does not shift.
                        uiData.iconResId?.let { resId ->
                            Icon(
                                painter = painterResource(resId),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                tint = Color.Unspecified
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(15.dp))

                    // Title + Subtitle
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.weight(1f)
                    ) {
                        // The title comes from UiData, and the editor sheets use it as their
                        // heading too.
                        Text(
                            text = uiData.title,
                            style = TextStyle(
                                color = colors.textHighContrast,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Start,
                                lineHeight = 16.sp
                            )
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The 4dp spacer sits inside the let, so with no icon URL the
                            // selection text starts flush at the column edge.
                            uiData.selectedIconUrl?.let { url ->
                                Box(
                                    modifier = Modifier.size(12.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The request is rebuilt on each recomposition. Memory and
                                    // disk caching are enabled, so repeated builds can reuse the
                                    // loaded image.
                                    ImageModel(
                                        Modifier.fillMaxSize(),
                                        ImageRequest.Builder(context)
                                            .data(url)
                                            .diskCachePolicy(CachePolicy.ENABLED)
                                            .memoryCachePolicy(CachePolicy.ENABLED)
                                            .build(),
                                        ContentScale.Fit
                                    )
                                }
                                Spacer(modifier = Modifier.width(4.dp))
                            }

                            // An empty selection falls back to the string resource d0.
                            Text(
                                text = uiData.selected.ifEmpty { stringResource(belrevia.core.utils.R.string.d0) },
                                style = TextStyle(
                                    color = textLowContrast(colors),
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 13.sp
                                )
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(10.dp))

                    // While loading, the trailing image is replaced by a 12dp spinner. The column
                    // is also dimmed to alpha 0.7, and EditProperty disables the click.
                    if (uiData.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(12.dp),
                            strokeWidth = 1.dp,
                            color = colors.brand
                        )
                    } else {
                        Image(
                            painter = painterResource(belrevia.core.utils.R.mipmap.j),
                            contentDescription = null
                        )
                    }
                }

                // Padding is applied before background, so the 0.5dp line is painted only from
                // 54dp to the end and lines up with the title text.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .padding(start = 54.dp)
                        .background(lineDividerMuted(colors))
                )
            }
        }
    )
}

/**
 * Connects one property to its store. It renders the optional row content, sends the events that
 * open and close the editor, and shows the sheet for the current editor type. Without content, it
 * acts as a bare editor that opens at once.
 */
@Composable
fun EditProperty(
    propertyId: PropertyId,
    onUiData: ((UiData) -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    val context: Context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember has no keys, so the binder is built once when this composable enters composition
    // and is reused on every recomposition.
    val binder: EditPropertyBinder = remember {
        // The as cast throws if the lookup returns another type.
        val dependencies: EditPropertyDependencies = context.getContextDependencies()
            .getDependencies(EditPropertyDependencies::class.java) as EditPropertyDependencies

        // The component comes from EditPropertyComponentHolder for this context and property id.
        // It supplies the store that the binder wraps.
        val component = EditPropertyComponentHolder.get(context, propertyId)

        EditPropertyBinder(
            component.editPropertyStore,
            lifecycle,
            dependencies.getDispatchersProvider(),
            propertyId
        )
    }

    // collectAsState() is called without an initial value, so getUiData() exposes a current value
    // that is read at once. Changes to it recompose this function.
    val uiData: UiData = binder.getUiData().collectAsState().value

    // The callback runs in its own effect keyed on Unit. It starts once and keeps calling the
    // action captured on first composition with every value the binder emits.
    onUiData?.let { action ->
        LaunchedEffect(Unit) {
            binder.getUiData().collect { data -> action(data) }
        }
    }

    // Without an item to tap on, the editor is opened right away
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, since the key is Unit.
        if (content == null) {
            binder.onEvent(Event.EditProperty(propertyId))
        }
    }

    // While isVisible is false, nothing is drawn: neither the row nor any sheet.
    if (uiData.isVisible) {
        if (content != null) {
            // The click is disabled while isLoading is true, so taps during a load send no further
            // EditProperty events.
            Box(
                modifier = Modifier
                    .clickable(
                        enabled = uiData.isLoading == false,
                        onClick = { binder.onEvent(Event.EditProperty(propertyId)) }
                    )
            ) {
                content.invoke()
            }
        }

        // A sheet appears only in edit mode, and editPropertyType picks which one. Each branch
        // saves through getEventConsumer() with the property id.
        if (uiData.editMode) {
            when (val editPropertyType = uiData.editPropertyType) {
                is EditPropertyType.Date -> EditPropertyDateBottomSheet(
                    uiData.title,
                    editPropertyType,
                    { binder.getEventConsumer().accept(Event.SaveDateProperty(propertyId, it)) },
                    {
                        // EndOfEditProperty is sent before onClose, so the store leaves edit mode
                        // before the caller reacts to the close.
                        binder.onEvent(Event.EndOfEditProperty)
                        onClose?.invoke()
                    }
                )

                is EditPropertyType.Select -> EditPropertySelectBottomSheet(
                    uiData.title,
                    editPropertyType,
                    {
                        // A Select sheet saves a single value through SaveItemProperty.
                        binder.getEventConsumer().accept(
                            Event.SaveItemProperty(
                                propertyId,
                                it
                            )
                        )
                    },
                    {
                        binder.onEvent(Event.EndOfEditProperty)
                        onClose?.invoke()
                    }
                )

                is EditPropertyType.Dimension -> EditPropertyDimensionBottomSheet(
                    uiData.title,
                    editPropertyType,
                    {
                        // A Dimension sheet uses the same single-value SaveItemProperty event as
                        // Select and Text.
                        binder.getEventConsumer().accept(
                            Event.SaveItemProperty(
                                propertyId,
                                it
                            )
                        )
                    },
                    {
                        binder.onEvent(Event.EndOfEditProperty)
                        onClose?.invoke()
                    }
                )

                is EditPropertyType.Location -> SelectRegionBottomSheet(
                    stringResource(
                        belrevia.core.utils.R.string.e0
                    ),
                    editPropertyType.selectedGeoId,
                    { geoId ->
                        binder.getEventConsumer().accept(
                            Event.SaveItemProperty(
                                propertyId,
                                "$geoId"
                            )
                        )
                    },
                    {
                        // The Location sheet is titled by string resource e0 instead of the
                        // property title. Its save lambda turns the geoId into a String with a
                        // template so it can reuse SaveItemProperty. Closing follows the same
                        // order as the other sheets.
                        binder.onEvent(Event.EndOfEditProperty)
                        onClose?.invoke()
                    }
                )

                is EditPropertyType.Text -> EditPropertyTextBottomSheet(
                    uiData.title,
                    editPropertyType,
                    {
                        // A Text sheet saves its entered value through SaveItemProperty.
                        binder.getEventConsumer().accept(
                            Event.SaveItemProperty(
                                propertyId,
                                it
                            )
                        )
                    },
                    {
                        binder.onEvent(Event.EndOfEditProperty)
                        onClose?.invoke()
                    }
                )

                is EditPropertyType.Multiselect -> EditPropertyMultiSelectBottomSheet(
                    uiData.title,
                    editPropertyType,
                    {
                        // Multiselect is the only branch that sends SaveItemsProperty, carrying
                        // every chosen value in one event.
                        binder.getEventConsumer().accept(
                            Event.SaveItemsProperty(
                                propertyId,
                                it
                            )
                        )
                    },
                    {
                        binder.onEvent(Event.EndOfEditProperty)
                        onClose?.invoke()
                    }
                )

                // With no editor type, or an unhandled subtype, no sheet is shown even in edit
                // mode.
                null -> Unit

                else -> Unit
            }
        }
    }
}
