/*
 * The concrete holder the base adapter creates; it adds nothing to the click forwarding of
 * ViewHolderWrapperBase.
 */
package belrevia.core.utils.presentation.adapters;

import android.view.View;

public class ViewHolderWrapper<V extends View> extends ViewHolderWrapperBase<V> {

    public ViewHolderWrapper(V view, ClickListener clickListener) {
        super(view, clickListener);
    }
}
