/*
 * Subclasses PhoneVerifyFragment to read its arguments and bind its views. FragmentBuilder_ puts
 * the country code, phone number and mode into an arguments Bundle. onCreate makes this instance's
 * notifier current, registers the fragment as its listener, and copies those arguments into fields
 * before super.onCreate runs. onCreateView keeps the root view and onViewCreated fires the
 * notifier. onViewChanged then looks up each view through internalFindViewById, attaches click and
 * text listeners and finally calls initViews, while onDestroyView clears every field those lookups
 * set.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class PhoneVerifyFragment_ extends PhoneVerifyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment's own listener registration; it is the current notifier only for the
     * span of onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Set by onCreateView and cleared by onDestroyView; internalFindViewById searches only beneath
     * it.
     */
    private View rootView;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Registration has to happen while viewChangedNotifier is the current notifier, which onCreate
     * arranges, so onViewChanged is tied to this instance.
     */
    private void onInit(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the base class already sees countryCode, phoneNumber and
        // mode filled in.
        readArguments();
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        // Each field is set only when its key is present, so a missing key leaves the field as it
        // was instead of writing null or 0.
        if(bundle != null)
        {
            if(bundle.containsKey("selectedCountryPhoneCode"))
                countryCode = (CountryPhoneCode)Parcels.unwrap(bundle.getParcelable("selectedCountryPhoneCode"));
            if(bundle.containsKey("phoneNumber"))
                phoneNumber = bundle.getString("phoneNumber");
            if(bundle.containsKey("mode"))
                mode = bundle.getInt("mode");
        }
    }

    /**
     * Returns null before onCreateView sets rootView and after onDestroyView clears it, so any lookup in onViewChanged
     * can be null.
     */
    public View internalFindViewById(int i)
    {
        View view;
        if(rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged only now that onCreateView has set rootView, so the lookups can find
        // the inflated views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier that was current before, which is put back after
        // super.onCreate so that other registrations go to their own notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        onInit(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // If the base class returns its own view, that view is used; fragment_phone_verify is
        // inflated only when the base class returns null.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(date123.me.dating.app.R.layout.fragment_phone_verify, viewgroup, false);
        return rootView;
    }

    /**
     * Drops every view reference after super.onDestroyView(). Lookups then return null until onCreateView runs again.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        flagView = null;
        countryInfoText = null;
        phoneCodeText = null;
        phoneEditText = null;
        confirmButton = null;
        hintText = null;
    }

    public void onViewChanged(HasViews hasviews)
    {
        flagView = (ComposeView)hasviews.internalFindViewById(date123.me.dating.app.R.id.flag_icon_image);
        countryInfoText = (TextView)hasviews.internalFindViewById(date123.me.dating.app.R.id.country_name_text);
        phoneCodeText = (TextView)hasviews.internalFindViewById(date123.me.dating.app.R.id.country_phone_code_text);
        phoneEditText = (EditText)hasviews.internalFindViewById(date123.me.dating.app.R.id.phone_number_edit_text);
        confirmButton = (CircularProgressButton)hasviews.internalFindViewById(date123.me.dating.app.R.id.get_code_button);
        hintText = (TextView)hasviews.internalFindViewById(date123.me.dating.app.R.id.additional_info_text);
        View view = hasviews.internalFindViewById(date123.me.dating.app.R.id.change_country_layout);
        // Tapping the country row calls onNextClicked; the listener is attached only if the row
        // was found.
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view1)
                {
                    onNextClicked();
                }

            });
        if(confirmButton != null)
            confirmButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view1)
                {
                    onConfirmClicked();
                }

            });
        // Uses the same id as phoneEditText; every text change passes all four arguments on to
        // onPhoneTextChanged.
        TextView textview = (TextView)hasviews.internalFindViewById(date123.me.dating.app.R.id.phone_number_edit_text);
        if(textview != null)
            textview.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable)
                {
                }

                public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
                {
                }

                public void onTextChanged(CharSequence charsequence, int i, int j, int k)
                {
                    onPhoneTextChanged(charsequence, i, j, k);
                }

            });
        // Called last, after every view field and listener above is in place.
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PhoneVerifyFragment>
    {

        public PhoneVerifyFragment build()
        {
            // Creates the subclass rather than PhoneVerifyFragment itself, so argument reading and
            // view binding take place.
            PhoneVerifyFragment phoneverifyfragment = new PhoneVerifyFragment_();
            phoneverifyfragment.setArguments(args);
            return phoneverifyfragment;
        }

        public FragmentBuilder_ countryCode(CountryPhoneCode countryphonecode)
        {
            // This key must match the one readArguments checks, and the same holds for mode and
            // phoneNumber below.
            args.putParcelable("selectedCountryPhoneCode", Parcels.wrap(countryphonecode));
            return this;
        }

        public FragmentBuilder_ mode(int i)
        {
            args.putInt("mode", i);
            return this;
        }

        public FragmentBuilder_ phoneNumber(String s)
        {
            args.putString("phoneNumber", s);
            return this;
        }

    }

}
