/*
 * Subclasses ChangeEmailDialogFragment to inflate its layout and bind its views. onCreate makes
 * this instance's notifier current while the fragment registers as its listener, and onCreateView
 * keeps the root view. onViewCreated then triggers onViewChanged, which fills the view fields,
 * makes the button call submitEmail, clears the field error after each edit and sets up the
 * header. onDestroyView nulls those fields again, and the builder always creates this subclass.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import belrevia.core.utils.presentation.common.HeaderDialogView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeEmailDialogFragment_ extends ChangeEmailDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this instance's listener registration; it is the current notifier only during
     * onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void onInit(Bundle bundle)
    {
        // Registers with whichever notifier is current, which onCreate has just set to
        // viewChangedNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View internalFindViewById(int i)
    {
        View view;
        // Null before onCreateView and after onDestroyView, so any lookup in those windows returns
        // null.
        if(rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void onCreate(Bundle bundle)
    {
        // Keeps the notifier that was current before and puts it back after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        onInit(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // fragment_dialog_change_email is inflated only when the base class returns no view.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_dialog_change_email, viewgroup, false);
        return rootView;
    }

    /**
     * Clears view references after super.onDestroyView(), so the old hierarchy is not held and lookups return
     * null.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        emailInputLayout = null;
        headerView = null;
        emailEditText = null;
        changeEmailButton = null;
    }

    public void onViewChanged(HasViews hasviews)
    {
        emailInputLayout = (TextInputLayout)hasviews.internalFindViewById(R.id.email_text_input_layout);
        headerView = (HeaderDialogView)hasviews.internalFindViewById(R.id.header_layout);
        emailEditText = (TextInputEditText)hasviews.internalFindViewById(R.id.email_text);
        changeEmailButton = (CircularProgressButton)hasviews.internalFindViewById(R.id.change_email_button);
        // Each listener is attached only if its view was found, since a lookup can return null.
        if(changeEmailButton != null)
            changeEmailButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    submitEmail();
                }

            });
        // Uses the same id as emailEditText and is held final so the watcher can pass it to
        // clearFieldError.
        final TextView emailView = (TextView)hasviews.internalFindViewById(R.id.email_text);
        if(emailView != null)
            emailView.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable)
                {
                    // Runs after every change, including deleting text, so an error shown by
                    // showEmailError goes away on the next edit.
                    clearFieldError(emailView);
                }

                public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
                {
                }

                public void onTextChanged(CharSequence charsequence, int i, int j, int k)
                {
                }

            });
        // Relies on headerView having been set above.
        setupHeader();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ChangeEmailDialogFragment>
    {

        public ChangeEmailDialogFragment build()
        {
            // Creates the subclass so the view binding in this class takes effect.
            ChangeEmailDialogFragment changeemaildialogfragment = new ChangeEmailDialogFragment_();
            changeemaildialogfragment.setArguments(args);
            return changeemaildialogfragment;
        }

    }

}
