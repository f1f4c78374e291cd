/*
 * Binds one row of a request history list: a click listener goes to the root LinearLayout, a
 * number string to numberText, and a request record's titles to titleText and subtitleText. Each
 * setter stores its value in a field of the base binding, sets one dirty bit under the object lock
 * and asks for a rebind. executeBindings later takes and clears the bits, then writes only the
 * views whose bit, or the full-rebind bit, is set. setVariable routes numeric variable ids onto
 * the same three setters.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import date123.me.dating.app.R;

public class ViewRequestHistoryListItemBindingImpl extends ViewRequestHistoryListItemBinding {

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
     * Bit 0x1 marks the listener, 0x2 the number, 0x4 the request and 0x8 a full rebind. Starting
     * at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ViewRequestHistoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root layout and 1 to 3 are the three text views handed to the
        // base constructor. With no id table, all of them are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewRequestHistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits collapse into 0x8, which every mask in
            // executeBindings includes.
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
        // These ids are the ones the setters pass to notifyPropertyChanged. An unknown id leaves
        // every field untouched and returns false.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setRequest((belrevia.core.utils.database.restlogging.JustRestRequests) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the flags. A value
            // set during a bind therefore keeps its bit for the next pass instead of being wiped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setNumber(@Nullable java.lang.String number) {
        this.mNumber = number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRequest(@Nullable belrevia.core.utils.database.restlogging.JustRestRequests request) {
        this.mRequest = request;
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
            // Taking and clearing happen in one locked step, so hasPendingBindings turns false and
            // later setters start a fresh set of bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one variable bit with 0x8: 0x9 for the listener, 0xa for the number, 0xc
        // for the request. After only setNumber the flags are 0x2, so only the numberText block
        // runs. After the constructor they are 0x8, and all three blocks run.
        if ((dirtyFlags & 0x9L) != 0) {
            android.view.View.OnClickListener value = mClickListener;
            this.mboundView0.setOnClickListener(value);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String value = mNumber;
            this.numberText.setText(value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            belrevia.core.utils.database.restlogging.JustRestRequests value = mRequest;
            this.titleText.setText(value != null ? value.getMainTitle() : null);
            // A null request sets both texts to null. Otherwise the subtitle joins the service and
            // task titles with " / ", so Chat and Send show as "Chat / Send".
            this.subtitleText.setText(value != null ? value.getServiceTitle() + " / " + value.getTaskTitle() : null);
        }
    }
}
