/*
 * Declares the icon and title views of a list item layout that shows a property, together with its
 * PropertyList and click-listener variables. The setters are abstract and left to a subclass. Both
 * inflate methods inflate view_list_item_property and return its binding cast to this type.
 */
package com.bratevan.net.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belrevia.core.utils.domain.models.my_profile.PropertyList;

import date123.me.dating.app.R;

public abstract class ViewListItemPropertyBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final TextView titleText;
    protected PropertyList mPropertyList;
    protected View.OnClickListener mClickListener;

    protected ViewListItemPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    /**
     * The subclass implements this. getPropertyList returns the value stored in mPropertyList.
     */
    public abstract void setPropertyList(PropertyList propertyList);
    public PropertyList getPropertyList() {
        return mPropertyList;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public static ViewListItemPropertyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null
        // when none is set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewListItemPropertyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return (ViewListItemPropertyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_item_property, root, attachToRoot, component);
    }
}
