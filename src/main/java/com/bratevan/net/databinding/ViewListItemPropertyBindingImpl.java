/*
 * Binds a selectable list row. A PropertyList item supplies the title text and, through
 * isSelected, whether the icon is shown, and a click listener is attached to the whole row. Each
 * setter stores its value, sets bit 0x1 for the property list or 0x2 for the listener, notifies id
 * 15 or 3 and requests a rebind. Bit 0x4 stands for a full invalidation, and executeBindings
 * applies only the groups whose bits are set.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

public class ViewListItemPropertyBindingImpl extends ViewListItemPropertyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewListItemPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, iconImage at 1 and titleText at 2, all found
        // through their binding tags because there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewListItemPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setPropertyList((belrevia.core.utils.domain.models.my_profile.PropertyList) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPropertyList(@Nullable belrevia.core.utils.domain.models.my_profile.PropertyList propertyList) {
        // mPropertyList is declared in ViewListItemPropertyBinding; writing it before the dirty
        // bit is set means the next executeBindings already sees the new item.
        this.mPropertyList = propertyList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 selects a property-list change or a full invalidation, so a listener-only change
        // (flags 0x2, 0x2 & 0x5 = 0) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            belrevia.core.utils.domain.models.my_profile.PropertyList value = mPropertyList;
            this.titleText.setText(value != null ? value.getTitle() : null);
            // A null item clears the title and hides the icon. INVISIBLE, rather than GONE, keeps
            // the icon's space in the layout whether or not the item is selected.
            this.iconImage.setVisibility(value != null && value.isSelected() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.view.View.OnClickListener value = mClickListener;
            // The listener goes on the root, so a tap anywhere on the row triggers it, and null
            // removes it.
            this.mboundView0.setOnClickListener(value);
        }
    }
}
