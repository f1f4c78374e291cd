/*
 * Implements the long-poll history row. setClickListener, setPosition and setLpRestRequests each
 * store their value, set bit 0x1, 0x2 or 0x4, notify id 3, 14 or 16 and request a rebind, and
 * executeBindings applies only the changed groups. Bit 0x8 marks a full invalidation and is
 * included in every mask, so after invalidateAll all three views are refreshed. Dirty flags are
 * read and cleared under the object's lock.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

public class ViewLpRequestHistoryListItemBindingImpl extends ViewLpRequestHistoryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit, so the binding counts as pending before the constructor's invalidateAll
     * replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewLpRequestHistoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, positionText at 1 and titleText at 2, all found by their
        // binding tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewLpRequestHistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setLpRestRequests((belrevia.core.utils.database.restlogging.LpRestRequests) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id, and
            // nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.String position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLpRestRequests(@Nullable belrevia.core.utils.database.restlogging.LpRestRequests lpRestRequests) {
        this.mLpRestRequests = lpRestRequests;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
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
        // Each mask pairs one variable's bit with 0x8. After setPosition alone the flags are 0x2;
        // 0x2 & 0x9 is 0, 0x2 & 0xa is 2 and 0x2 & 0xc is 0, so only positionText is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            android.view.View.OnClickListener value = mClickListener;
            // The listener is attached to the row's root, so a tap anywhere on the item fires it.
            this.mboundView0.setOnClickListener(value);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String value = mPosition;
            this.positionText.setText(value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            belrevia.core.utils.database.restlogging.LpRestRequests value = mLpRestRequests;
            // A null record sets null text, which clears any title left by an earlier record.
            this.titleText.setText(value != null ? value.getMainTitle() : null);
        }
    }
}
