/*
 * Keeps the row data list and a map of selected positions side by side, and calls the matching
 * notify method after each change so RecyclerView redraws only what changed. Row views come from
 * onCreateItemView, and each holder is given the click listener set at the moment it is created.
 * Selections are stored by position, so removeItem renumbers them, while appends, which only add
 * at the end, never need to.
 */
package belrevia.core.utils.presentation.adapters;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base for RecyclerView adapters whose rows are plain views. Subclasses build a row view in
 * onCreateItemView or createItemView and fill it in onBindViewHolder. Also keeps a set of selected
 * positions, which the subclasses read when binding.
 */
public abstract class RecyclerViewAdapterBase<T, V extends View> extends RecyclerView.Adapter<ViewHolderWrapper<V>> {

    /**
     * Must be a mutable list for addItem, addItems, removeItem and clear; setItems keeps the
     * caller's own list, so changes made through either reference act on the same list.
     */
    protected List<T> items = new ArrayList<>();

    protected ViewHolderWrapperBase.ClickListener clickListener;

    /**
     * Holds only true entries keyed by adapter position; deleting instead of storing false keeps
     * size() equal to the number of selected rows.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    @Override
    public ViewHolderWrapper<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read now, so a setClickListener call afterwards reaches only holders
        // created later.
        return new ViewHolderWrapper<>(onCreateItemView(parent, viewType), clickListener);
    }

    /**
     * Subclasses override either this or createItemView.
     */
    protected V onCreateItemView(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    protected V createItemView(ViewGroup parent, int viewType) {
        // Reached only when a subclass overrides neither method, so the gap shows at the first row
        // created.
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither onCreateItemView nor createItemView");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself and redraws every row.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends and returns the new item's position.
     */
    public int addItem(T item) {
        items.add(item);
        int position = items.size() - 1;
        notifyItemInserted(position);
        return position;
    }

    public void addItems(Collection<? extends T> newItems) {
        // Position is taken before appending: with 3 items, adding 2 inserts at positions 3 and 4,
        // reported as range (3, 2).
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void removeItem(int position) {
        items.remove(position);
        // Renumbers before notifying: with selections {1, 4}, removing position 2 leaves {1, 3};
        // removing a selected position drops it.
        shiftSelectionsAfterRemoval(position);
        notifyItemRemoved(position);
    }

    private void shiftSelectionsAfterRemoval(int position) {
        // Keys go into a fresh array because changing keys in place would reorder the array while
        // it is being walked.
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            if (key < position) {
                shifted.put(key, selectedItems.valueAt(i));
            } else if (key > position) {
                shifted.put(key - 1, selectedItems.valueAt(i));
            }
        }
        selectedItems.clear();
        for (int i = 0; i < shifted.size(); i++) {
            selectedItems.put(shifted.keyAt(i), shifted.valueAt(i));
        }
    }

    /**
     * Removes the first equal item; an item not in the list is ignored.
     */
    public void removeItem(T item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void clear() {
        items.clear();
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public ViewHolderWrapperBase.ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void selectItem(int position) {
        selectedItems.put(position, true);
        notifyItemChanged(position);
    }

    public void clearSelections() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        // SparseBooleanArray keeps its keys sorted, so the positions come back in ascending order.
        List<Integer> positions = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            positions.add(selectedItems.keyAt(i));
        }
        return positions;
    }
}
