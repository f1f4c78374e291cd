/*
 * Shows the help screen with two titled buttons, sends each button click to the feature as a
 * UIEvent, and renders incoming ViewModels through an mvicore model watcher. onCreate injects the
 * dependencies, and building BindingsFactory sets up the bindings. onViewCreated looks up the
 * views, calls super, then attaches the click listeners. The feature scope is torn down in
 * onDestroy.
 */
package com.bratevan.net.presentation.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.di.featuresscope.help.HelpScopedComponent
import com.bratevan.net.di.main.help.HelpUIInjector
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.isSafeForUi
import date123.me.dating.app.R
import javax.inject.Inject

internal class HelpFragment : ObservableSourceFragment<UIEvent, ViewModel>() {

    //Injections
    @Inject
    lateinit var bindingsFactory: BindingsFactory

    override val watcher: ModelWatcher<ViewModel> get() = modelWatcher

    //Views
    override lateinit var toolbarView: CustomToolbarView
    lateinit var qaTitleTextView: AppCompatTextView
    lateinit var qaButton: AppCompatButton
    lateinit var newTicketTitleTextView: AppCompatTextView
    lateinit var newTicketButton: AppCompatButton

    /**
     * Watching the whole model with { it } rewrites both titles together whenever the model
     * changes. The lambda reads views assigned in onViewCreated, so it must not run before then.
     */
    private val modelWatcher = com.badoo.mvicore.modelWatcher<ViewModel> {
        watch({ it }) {
            qaTitleTextView.text = it.qaTitleText
            newTicketTitleTextView.text = it.inquiryTitleText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any view exists, so the bindings are set up before
        // the layout is inflated.
        HelpUIInjector.createComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarView = view.findViewById(R.id.toolbar)

        qaTitleTextView = view.findViewById(R.id.go_to_website_title_text_view)
        qaButton = view.findViewById(R.id.go_to_website_button)
        newTicketTitleTextView = view.findViewById(R.id.send_message_title_text_view)
        newTicketButton = view.findViewById(R.id.send_message_button)
        // All lateinit views are assigned before super.onViewCreated and bindClickListeners, which
        // reads both buttons. Reading any of them earlier throws
        // UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onDestroy() {
        // The help scope is torn down only when isSafeForUi() holds, and only when the fragment
        // itself goes: on the back stack only its view is destroyed and its feature stays.
        if (isSafeForUi())
            HelpScopedComponent.destroy()
        super.onDestroy()
    }

    /**
     * Takes the View only to fit the click listener signature. Each click dispatches one event,
     * which UIEventTransformer maps to a wish.
     */
    private fun onQaButtonClick(view: View) {
        dispatchEvent(UIEvent.ClickQAButton)
    }

    private fun onNewTicketButtonClick(view: View) {
        dispatchEvent(UIEvent.ClickNewTicketButton)
    }

    /**
     * The toolbar with the home indicator; its title stays as the layout sets it.
     */
    private fun initViews() {
        setupDefaultToolbar()
    }

    /**
     * Also sets up the toolbar through initViews before the two buttons get their listeners.
     */
    protected fun bindClickListeners() {
        initViews()

        qaButton.setOnClickListener(this::onQaButtonClick)
        newTicketButton.setOnClickListener(this::onNewTicketButtonClick)
    }
}
