package belrevia.core.utils.presentation.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of items. Subclasses build each page in instantiateItem; getRealCount stays
 * the number of items when getCount is made larger, as for a looping pager.
 */
public abstract class ViewPagerAdapterBase<T> extends PagerAdapter {

    protected List<T> items = new ArrayList<>();

    public int getRealCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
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
