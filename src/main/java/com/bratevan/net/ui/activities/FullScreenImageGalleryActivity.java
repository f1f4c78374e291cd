/*
 * Pages through a list of photos with a ViewPager, starting at the requested index, and keeps a
 * 1-based counter and the activity result in step with the page shown. photos, position and title
 * are set from the intent extras before setupViews runs. Each page change goes through
 * showCounter, which updates the position field, the counter text and the result together.
 */
package com.bratevan.net.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.ui.views.FullScreenImagePagerItemView;

import java.util.List;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.presentation.adapters.ViewPagerAdapterBase;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EActivity;

/**
 * Photos one per page, zoomable, opened at the tapped one; the counter shows "n of m". The
 * result carries the page the member left on, under "position".
 */
@EActivity
public class FullScreenImageGalleryActivity extends AppCompatActivity {

    /**
     * May be null when no photos were passed; it then counts as zero.
     */
    List<Photo> photos;

    boolean ownPhotos;

    /**
     * Starting page on entry, then kept equal to the page shown.
     */
    int position;

    String title;

    Toolbar toolbar;

    ViewPager viewPager;

    TextView counterText;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        if (title != null) {
            toolbar.setTitle(title);
        }
        PhotosAdapter adapter = new PhotosAdapter(photos);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showCounter(page);
            }
        });
        // Without animation. ViewPager clamps the index to the adapter's range and fires no
        // onPageSelected when the page does not change (e.g. 0 on a fresh pager), so the counter
        // is set directly from getCurrentItem.
        viewPager.setCurrentItem(position, false);
        showCounter(viewPager.getCurrentItem());
    }

    /**
     * Page 2 of 5 shows "3" and 5. The result is rewritten on every page, so whenever the screen
     * finishes it returns the last page seen.
     */
    private void showCounter(int page) {
        position = page;
        int count = photos != null ? photos.size() : 0;
        counterText.setText(getString(R.string.full_screen_gallery_counter, page + 1, count));
        setResult(RESULT_OK, new android.content.Intent().putExtra("position", page));
    }

    private static class PhotosAdapter extends ViewPagerAdapterBase<Photo> {

        PhotosAdapter(List<Photo> photos) {
            // A null list gives an empty adapter; otherwise the photos are added into the
            // adapter's own items.
            if (photos != null) {
                items.addAll(photos);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new full-size view holding its photo and is added to the pager's
            // container.
            FullScreenImagePagerItemView view = new FullScreenImagePagerItemView(container.getContext());
            view.setPhoto(items.get(position));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
