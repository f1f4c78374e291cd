/*
 * Wires the likes feature to its fragment through MVICore bindings, which are set up as soon as
 * the factory is constructed. State goes through ViewModelTransformer into the view's state relay.
 * UI events go from the view through UIEventTransformer into the feature. Each news item reaches
 * both the view's event relay and NewsListener.
 */
package belrevia.feature.liked_list.impl.presentation

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.liked_list.impl.domain.LikesFeature
import io.reactivex.Observable

internal class BindingsFactory(
    private val view: LikesFragment,
    private val feature: LikesFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {
    private var bindings = Bindings().also { it.setup(view) }

    inner class Bindings : AndroidBindings<LikesFragment>(view) {
        override fun setup(view: LikesFragment) {
            val news = Observable.wrap(feature).distinctUntilChanged()
            // News passes only while view.isAdded is true; anything emitted otherwise is dropped, not
            // queued.
            val news2 = Observable.wrap(feature.news).filter { view.isAdded }
            // distinctUntilChanged compares states by equality, so an equal state emitted again
            // does not reach the view.
            binder.bind(news to view.getStateRelay() using viewModelTransformer named "GiftsFragment.ViewModels")
            binder.bind(view to feature using UIEventTransformer() named "GiftsFragment.UIEventTransformer")
            binder.bind(news2 to view.getEventRelay() named "GiftsFragment.News")
            binder.bind(news2 to newsListener named "GiftsFragment.NewsAlt")
        }
    }
}
