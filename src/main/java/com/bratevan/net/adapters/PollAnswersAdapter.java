/*
 * RecyclerView adapter for poll answers. Each row is a PollsAnswerItemView built from the parent's
 * context and bound to the Answer at the same position.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.PollsAnswerItemView;
import com.bratevan.net.ui.views.PollsAnswerItemView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.memberpolls.Answer;

import org.androidannotations.annotations.EBean;

@EBean
public class PollAnswersAdapter extends RecyclerViewAdapterBase<Answer, PollsAnswerItemView> {
    @Override
    public void onBindViewHolder(ViewHolderWrapper<PollsAnswerItemView> holder, int position) {
        PollsAnswerItemView v = holder.getView();
        // Read straight from the items list, so the position must lie within its bounds.
        Answer item = items.get(position);
        v.bind(item);
    }

    @Override
    protected PollsAnswerItemView onCreateItemView(ViewGroup parent, int viewType) {
        return PollsAnswerItemView_.build(parent.getContext());
    }
}
