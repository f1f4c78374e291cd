/*
 * Adds lifecycle wiring to the car-selection fragment. The nested builder stores a manufacturer
 * list and a chosen manufacturer in the argument bundle through Parcels, and onCreate unpacks them
 * and creates the two adapters. Once the view exists, a notifier owned by this instance calls
 * onViewChanged, which finds the recycler view and runs initViews. View lookups go through
 * rootView_, which onCreateView sets and onDestroyView clears. The options menu and the home item
 * are passed to setupMenu and onHomeSelected in the parent class.
 */
package com.bratevan.net.ui.fragments.extparams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.extparams.car.ManufacturerAdapter_;
import com.bratevan.net.adapters.extparams.car.ModelAdapter_;

import belrevia.core.utils.domain.models.my_profile.automobile.Manufacturer;

import java.util.List;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class PropertyListSelectCarFragment_
    extends PropertyListSelectCarFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; calling notifyViewChanged on it in
     * onViewCreated is what leads to onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById checks for that.
     */
    private View rootView_;

    /**
     * Example chain: builder().manufacturers(list).manufacturer(m).build() returns a fragment
     * whose arguments readArguments_ later unpacks.
     */
    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void init_(Bundle bundle)
    {
        // Registers on the notifier that onCreate installed just before, so this fragment receives its
        // own onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the parent's onCreate already sees the unpacked
        // manufacturer fields and the adapters.
        readArguments_();
        manufacturerAdapter = ManufacturerAdapter_.newInstance(getActivity());
        modelAdapter = ModelAdapter_.newInstance(getActivity());
        setHasOptionsMenu(true);
    }

    private void readArguments_()
    {
        Bundle bundle = getArguments();
        // A missing bundle or missing key leaves the field unchanged; each key is checked on its
        // own, so either argument can be passed alone.
        if(bundle != null)
        {
            if(bundle.containsKey("manufacturers"))
                manufacturers = (List)Parcels.unwrap(bundle.getParcelable("manufacturers"));
            if(bundle.containsKey("manufacturer"))
                manufacturer = (Manufacturer)Parcels.unwrap(bundle.getParcelable("manufacturer"));
        }
    }

    @Override
    public View internalFindViewById(int i)
    {
        // Returns null when no view exists, so a lookup made then gives onViewChanged a null
        // recycler view.
        if(rootView_ == null)
            return null;
        else
            return rootView_.findViewById(i);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, by which time onCreateView has stored rootView_, so onViewChanged can find
        // the views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swaps in this fragment's notifier only while init_ and super.onCreate run, then restores the
        // previous one, so only those registrations land here.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        // Called only because init_ set setHasOptionsMenu(true); the menu content is left to the
        // parent's setupMenu.
        setupMenu(menu);
        super.onCreateOptionsMenu(menu, menuinflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = super.onCreateView(layoutinflater, viewgroup, bundle);
        // Inflates this layout only when the parent class supplies no view of its own.
        if(view == null)
            view = layoutinflater.inflate(date123.me.dating.app.R.layout.fragment_property_list_select_car, viewgroup, false);
        rootView_ = view;
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so later lookups return null and no stale views are held.
        rootView_ = null;
        recyclerView = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The id lookup goes through internalFindViewById on rootView_; recyclerView is assigned
        // before initViews so that initViews can use it.
        recyclerView = (RecyclerView)hasviews.internalFindViewById(date123.me.dating.app.R.id.recycler_view);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Consumes only the home/up item by returning true; every other item goes to the
        // superclass.
        if(menuitem.getItemId() == android.R.id.home)
        {
            onHomeSelected();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PropertyListSelectCarFragment> {

        public PropertyListSelectCarFragment build()
        {
            // Creates the subclass so the lifecycle hooks above apply, even though the declared
            // return type is the parent class.
            PropertyListSelectCarFragment_ propertylistselectcarfragment_ = new PropertyListSelectCarFragment_();
            propertylistselectcarfragment_.setArguments(args);
            return propertylistselectcarfragment_;
        }

        public FragmentBuilder_ manufacturer(Manufacturer manufacturer)
        {
            // The key must match the one readArguments_ checks, or the value is silently ignored.
            args.putParcelable("manufacturer", Parcels.wrap(manufacturer));
            return this;
        }

        public FragmentBuilder_ manufacturers(List list)
        {
            args.putParcelable("manufacturers", Parcels.wrap(list));
            return this;
        }
    }

}
