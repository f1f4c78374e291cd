package belrevia.core.utils.presentation.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row view and forwards its clicks and long clicks, with the row's current adapter
 * position, to the click listener. Without a listener the row gets no click handlers.
 */
public class ViewHolderWrapperBase<V extends View> extends RecyclerView.ViewHolder {

    public interface ClickListener {
        void onItemClick(int position, View view);

        default boolean onItemLongClick(int position, View view) {
            return false;
        }
    }

    private final V view;

    @SuppressWarnings("unchecked")
    public ViewHolderWrapperBase(View itemView, ClickListener clickListener) {
        super(itemView);
        this.view = (V) itemView;
        if (clickListener != null) {
            itemView.setOnClickListener(v -> clickListener.onItemClick(getBindingAdapterPosition(), v));
            itemView.setOnLongClickListener(v -> clickListener.onItemLongClick(getBindingAdapterPosition(), v));
        }
    }

    public V getView() {
        return view;
    }
}
