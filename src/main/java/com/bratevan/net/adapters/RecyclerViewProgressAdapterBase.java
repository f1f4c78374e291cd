/*
 * Adds one loading placeholder to a list adapter: a null entry in items stands for the
 * placeholder, and progressPosition remembers where it was added.
 */
package com.bratevan.net.adapters;

import android.view.View;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;

public abstract class RecyclerViewProgressAdapterBase<T, V extends View>
        extends RecyclerViewAdapterBase<T, V> {

    /**
     * -1 means no placeholder is shown; showProgress and hideProgress both test for a value of 0
     * or more.
     */
    protected int progressPosition = -1;

    @Override
    public int getItemViewType(int position) {
        // A null item gets view type 1 for the placeholder and any other item gets type 0;
        // subclasses pick their views from these two codes.
        return items.get(position) == null ? 1 : 0;
    }

    /**
     * создает placeholder элемент
     * возвращает позицию этого элемента в списке
     */
    public int showProgress() {
        // Removing the old placeholder first keeps the list to at most one null entry.
        if (progressPosition >= 0)
            removeItem(progressPosition);
        progressPosition = addItem(null);
        return progressPosition;
    }

    /**
     * удаляет placeholder элемент, если он есть
     */
    public void hideProgress() {
        if (progressPosition >= 0) {
            removeItem(progressPosition);
            progressPosition = -1;
        }
    }

}
