/*
 * Renders the select variant of the edit-property sheet as a function over a ColumnScope, a
 * Composer and a changed mask. Each pass emits one column holding a search box, present only when
 * select.isWithSearch is true, followed by a lazy list. The search field reads searchTextState and
 * gets a remembered EditPropertySelectValueSetter built over that same state. The list's rows come
 * from an EditPropertySelectPopulateList carrying the callbacks, itemsState, selectedState,
 * searchQueryState, scope and sheetState, while flagState only chooses between two list modifiers.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import belrevia.core.utils.presentation.common.clearFocusOnKeyboardDismiss
import belrevia.core.utils.presentation.common.composables.SearchTextField
import belrevia.feature.my_profile_impl.R
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own: every state it reads and every callback it forwards comes through the
 * constructor, so whoever builds it owns them.
 */
internal class EditPropertySelectBottomSheetContent(
    private val select: EditPropertyType.Select,
    private val lazyListState: LazyListState,
    private val searchTextState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val onValueSelected: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val itemsState: MutableState<List<String>>,
    private val selectedState: State<String>,
    private val scope: CoroutineScope,
    private val searchQueryState: MutableState<String>,
    private val sheetState: SheetState,
    private val onDismissed: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * columnScope is never read, because the body sets up its own column; changed feeds the early
     * return and is otherwise only forwarded to ComposerKt.S.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 81) == 16 && composer.b()) {
            // 81 keeps the 64, 16 and 1 bits, and the test wants 16 alone. So changed = 16 or 18
            // may return here when composer.b() is true, while 17 or 80 always build the content.
            composer.k()
            return
        }
        if (ComposerKt.J()) {
            ComposerKt.S(
                -1668663435,
                changed,
                -1,
                "belrevia.feature.my_profile_impl.presentation.edit_property.EditPropertySelectBottomSheet.<anonymous> (EditPropertyBottomSheet.kt:259)",
            )
        }
        val contentModifier: Modifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null)

        // Column layout node
        val layoutPolicy: MeasurePolicy = ColumnKt.a(
            Arrangement.h(),
            Alignment.Companion.k(),
            composer,
            0,
        )
        // These three values are computed before the node branch and written through the updater
        // after it, in the order policy, locals, key hash, modifier.
        val compositeKeyHash: Int = ComposablesKt.a(composer, 0)
        val localMap: CompositionLocalMap = composer.d()
        val materializedModifier: Modifier = ComposedModifierKt.e(composer, contentModifier)
        val companion: ComposeUiNode.Companion = ComposeUiNode.Companion
        val factory: Function0<ComposeUiNode> = companion.a()
        if (composer.B() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.i()
        // The factory from companion.a() is passed on only when composer.y() is true; the else
        // branch leaves it unused.
        if (composer.y()) {
            composer.U(factory)
        } else {
            composer.e()
        }
        val updater: Composer = Updater.a(composer)
        Updater.e(updater, layoutPolicy, companion.e())
        Updater.e(updater, localMap, companion.g())
        val setCompositeKeyHash = companion.b()
        // Both key-hash writes are skipped when updater.y() is false and updater.N() already
        // equals compositeKeyHash, as on a later pass with an unchanged hash.
        if (updater.y() || updater.N() != compositeKeyHash) {
            updater.G(compositeKeyHash)
            updater.c(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.e(updater, materializedModifier, companion.f())
        val columnScopeInstance: ColumnScopeInstance = ColumnScopeInstance

        composer.q(533982230)
        // This is read on every pass, so a Select with isWithSearch false yields just the column
        // and the list, and neither the box code nor the remembered setter runs.
        if (this.select.isWithSearch) {
            val searchBackgroundModifier: Modifier = BackgroundKt.d(
                SizeKt.h(Modifier.Companion, 0.0F, 1, null),
                ColorResources_androidKt.a(
                    R.color.search_container_background,
                    composer,
                    0,
                ),
                null,
                2,
                null,
            )
            val size16Dp: Float = Dp.g(16.0F)
            val endSize16Dp: Float = Dp.g(16.0F)
            // Padding gets 16.0F in the first and third positions and 8.0F in the second and
            // fourth, and it wraps the container background chained before it.
            val searchContainerModifier: Modifier = PaddingKt.l(
                searchBackgroundModifier,
                size16Dp,
                Dp.g(8.0F),
                endSize16Dp,
                Dp.g(8.0F),
            )

            // Box layout node around the search field
            val boxPolicy: MeasurePolicy = BoxKt.h(
                Alignment.Companion.o(),
                false,
            )
            // The box repeats the column's sequence: hash, locals and modifier first, then the
            // composer.y() branch, then the writes through boxUpdater with the same conditional
            // key-hash update.
            val boxCompositeKeyHash: Int = ComposablesKt.a(composer, 0)
            val boxLocalMap: CompositionLocalMap = composer.d()
            val boxMaterializedModifier: Modifier = ComposedModifierKt.e(composer, searchContainerModifier)
            val boxFactory: Function0<ComposeUiNode> = companion.a()
            if (composer.B() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.i()
            if (composer.y()) {
                composer.U(boxFactory)
            } else {
                composer.e()
            }
            val boxUpdater: Composer = Updater.a(composer)
            Updater.e(boxUpdater, boxPolicy, companion.e())
            Updater.e(boxUpdater, boxLocalMap, companion.g())
            val boxSetCompositeKeyHash = companion.b()
            if (boxUpdater.y() || boxUpdater.N() != boxCompositeKeyHash) {
                boxUpdater.G(boxCompositeKeyHash)
                boxUpdater.c(boxCompositeKeyHash, boxSetCompositeKeyHash)
            }
            Updater.e(boxUpdater, boxMaterializedModifier, companion.f())
            val boxScopeInstance: BoxScopeInstance = BoxScopeInstance

            // In order, the chain is the base modifier, 42.0F through SizeKt.i, the
            // search_field_background color with a RoundedCornerShapeKt shape from 10.0F, and
            // clearFocusOnKeyboardDismiss last, so it wraps all of them.
            val searchFieldModifier: Modifier = BackgroundKt.c(
                SizeKt.i(
                    SizeKt.h(Modifier.Companion, 0.0F, 1, null),
                    Dp.g(42.0F),
                ),
                ColorResources_androidKt.a(
                    R.color.search_field_background,
                    composer,
                    0,
                ),
                RoundedCornerShapeKt.d(Dp.g(10.0F)),
            ).clearFocusOnKeyboardDismiss()

            // The field shows the value read from searchTextState, and the setter handed to it
            // below is built over the same state.
            val searchText: String = EditPropertySelectGetSearchTextValue(searchTextState)

            val hintText: String =
                StringResources_androidKt.b(
                    R.string.search_hint,
                    composer,
                    0,
                )

            // Remembered setter for the search text
            composer.q(-1251058891)
            val searchChanged: Boolean = composer.p(searchTextState)
            var setSearchValue: Any? = composer.N()
            // A new setter is built only when composer.p(searchTextState) is true or the value
            // from composer.N() is Composer.Companion.a(). Otherwise the earlier object is reused,
            // so SearchTextField gets the same instance across passes.
            if (searchChanged || setSearchValue === Composer.Companion.a()) {
                setSearchValue = EditPropertySelectValueSetter(searchTextState)
                composer.G(setSearchValue)
            }
            composer.n()

            // The stored value is cast to Function1<String, Unit>, so anything else in that slot
            // throws ClassCastException here.
            SearchTextField(
                searchFieldModifier,
                false,
                searchText,
                hintText,
                null,
                null,
                setSearchValue as Function1<String, Unit>,
                composer,
                0,
                50,
            )

            composer.g()
        }
        composer.n()

        // The list takes the remaining height only in full-height mode
        val listModifier: Modifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null).then(
            if (EditPropertySelectIsFlagSet(flagState)) {
                // With the flag set, the ColumnScope call with 1.0F and false is chained after the
                // base modifier.
                c_2.a(columnScopeInstance, Modifier.Companion, 1.0F, false, 2, null)
            } else {
                // then(Modifier.Companion) returns the base modifier unchanged, so a cleared flag
                // adds nothing.
                Modifier.Companion
            },
        )

        // A new EditPropertySelectPopulateList is built on each pass from the constructor fields.
        // It gets searchQueryState, not the searchTextState bound to the field.
        LazyDslKt.b(
            listModifier,
            lazyListState,
            null,
            false,
            null,
            null,
            null,
            false,
            EditPropertySelectPopulateList(
                select = select,
                onValueSelected = onValueSelected,
                onDismiss = onDismiss,
                itemsState = itemsState,
                selectedState = selectedState,
                scope = scope,
                searchQueryState = searchQueryState,
                sheetState = sheetState,
                onDismissed = onDismissed,
            ),
            composer,
            0,
            252,
        )

        // Everything from the optional box to the list is emitted between the column's setup and
        // this call.
        composer.g()

        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    }
}
