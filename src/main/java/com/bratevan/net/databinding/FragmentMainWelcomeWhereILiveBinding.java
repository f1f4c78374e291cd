package com.bratevan.net.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.presentation.main.welcome.WhereILiveUIData;

public abstract class FragmentMainWelcomeWhereILiveBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView congratulationsText;
    public final androidx.appcompat.widget.AppCompatTextView directionText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final UserParameterItemView parameterView;
    public final androidx.appcompat.widget.AppCompatTextView whereILiveText;
    /**
     * Written by the subclass setters and read in its executeBindings. Null until set.
     */
    protected WhereILiveUIData mData;
    protected View.OnClickListener mClickListener;
    /**
     * The subclass treats a null mMale as false, which selects the female strings.
     */
    protected Boolean mMale;

    protected FragmentMainWelcomeWhereILiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView congratulationsText
        , androidx.appcompat.widget.AppCompatTextView directionText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , UserParameterItemView parameterView
        , androidx.appcompat.widget.AppCompatTextView whereILiveText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.congratulationsText = congratulationsText;
        this.directionText = directionText;
        this.iconImage = iconImage;
        this.parameterView = parameterView;
        this.whereILiveText = whereILiveText;
    }
    public abstract void setData(com.bratevan.net.presentation.main.welcome.WhereILiveUIData data);
    public com.bratevan.net.presentation.main.welcome.WhereILiveUIData getData() {
        return mData;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setMale(java.lang.Boolean male);
}
