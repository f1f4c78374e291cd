/*
 * The pager never builds pages here: it attaches a stored view on instantiateItem and detaches it
 * on destroyItem, so each page keeps its state when it scrolls out and back.
 */
package belrevia.core.utils.presentation.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over views added with addView, one page each. Subclasses may build their pages in
 * instantiateItem instead.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>();

    public void addView(View view) {
        views.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A view may have only one parent, so addView throws if the pager has not yet removed it.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
