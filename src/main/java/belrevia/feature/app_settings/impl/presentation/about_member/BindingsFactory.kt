/*
 * Wires the about-member feature to its fragment with MVICore AndroidBindings, which follow the
 * fragment's lifecycle. Constructing the factory runs setup at once. Feature states, with
 * consecutive duplicates dropped, pass through viewModelTransformer into the view's stateRelay.
 * The view's UIEvents are mapped by UIEventTransformer into the feature, and news goes unchanged
 * to eventRelay.
 */
package belrevia.feature.app_settings.impl.presentation.about_member

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using

import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature

import io.reactivex.Observable

class BindingsFactory(
    private val view: AboutMemberFragment,
    private val feature: AboutMemberFeature,
    private val viewModelTransformer: ViewModelTransformer
) {

    /**
     * Property initializers and init run in textual order, so bindings exists before init calls
     * setup on it.
     */
    private val bindings = Bindings()

    init {
        bindings.setup(view)
    }

    inner class Bindings : AndroidBindings<AboutMemberFragment>(view) {
        override fun setup(view: AboutMemberFragment) {
            val state = Observable.wrap(feature).distinctUntilChanged()
            val events = Observable.wrap(feature.news)

            /**
             * BINDING DECLARATION
             */

            binder.bind(state to view.stateRelay using viewModelTransformer named "AboutMemberFragment.ViewModels")

            binder.bind(view to feature using UIEventTransformer() named "AboutMemberFragment.UIEventTransformer")

            binder.bind(events to view.eventRelay named "AboutMemberFragment.Compose.News")
        }
    }
}
