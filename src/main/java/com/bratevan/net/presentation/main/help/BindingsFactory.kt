/*
 * Wires the help screen's MVI loop with mvicore bindings. Feature state goes through
 * ViewModelTransformer into the fragment's model consumer, fragment UI events go through
 * UIEventTransformer into feature wishes, and feature news goes to NewsListener. AndroidBindings
 * scopes the binder to the fragment.
 */
package com.bratevan.net.presentation.main.help

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.help.HelpFeature

internal class BindingsFactory(
    private val view: HelpFragment,
    private val helpFeature: HelpFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    /**
     * Built eagerly in the initializer, so setup runs as soon as the factory is constructed, not
     * on first use.
     */
    private val bindings = Bindings().apply { setup(view) }

    inner class Bindings : AndroidBindings<HelpFragment>(view) {
        override fun setup(view: HelpFragment) {
            binder.bind(
                helpFeature to view.viewModelConsumer() using viewModelTransformer
                        named "HelpFragment.ViewModels"
            )
            binder.bind(
                view to helpFeature using UIEventTransformer()
                        named "HelpFragment.UIEventTransformer"
            )
            binder.bind(
                helpFeature.news to newsListener
                        named "HelpFragment.News"
            )
        }
    }

}
