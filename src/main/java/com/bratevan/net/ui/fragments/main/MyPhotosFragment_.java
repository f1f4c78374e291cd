/*
 * Concrete fragment that connects MyPhotosFragment to Android. It inflates fragment_my_photos,
 * fills the helper and adapter fields in onCreate, finds the four views once the view exists and
 * then runs setupViews. Views are found through OnViewChangedNotifier: during onCreate this
 * fragment registers with its own notifier, and onViewCreated fires it, which calls onViewChanged.
 * Activity results are routed by request code to the parent's handlers, upload progress is posted
 * to the UI thread, and onDestroyView clears every view reference.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.adapters.MyPhotosAdapter_;
import com.bratevan.net.utils.helpers.ImageHelper_;

import belrevia.core.utils.domain.models.Photo;

import date123.me.dating.app.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPhotosFragment_ extends MyPhotosFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view from the parent is used if there is one; otherwise the layout is inflated without
        // attaching it to the container.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_photos, container, false);
        }
        rootView_ = view;
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The notifier is made current before initDependencies, so registerOnViewChangedListener
        // lands in this fragment's notifier. The previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);

        initDependencies(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initDependencies(Bundle savedInstanceState) {

        OnViewChangedNotifier
                .registerOnViewChangedListener(this);

        imageHelper = ImageHelper_.getInstance_(getActivity());

        adapter = MyPhotosAdapter_.getInstance_(getActivity());
    }

    @Override
    public View internalFindViewById(int id) {
        // Returns null before the view exists and after onDestroyView has dropped it.
        return (rootView_ == null) ? null : rootView_.findViewById(id);
    }

    @Override
    public void updateUploadProgress(final Photo photo, final int progress) {

        // Posts the parent's redraw to the UI thread, with an empty id and no delay, since
        // RecyclerView notifications must run there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyPhotosFragment_.super.updateUploadProgress(photo, progress);
            }
        }, 0L);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes match those used by MyPhotosFragment: 2 camera, 3 single gallery pick, 4
        // multi-pick chooser, 5 avatar screen. Any other code is ignored.
        switch (requestCode) {
            case 2:
                onCameraResult(resultCode, data);
                break;
            case 3:
                onGalleryResult(resultCode, data);
                break;
            case 4:
                onGalleryMultiResult(resultCode, data);
                break;
            case 5:
                onAvatarChanged(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these after super makes internalFindViewById return null and releases the
        // destroyed views.
        rootView_ = null;
        toolbar = null;
        recyclerView = null;
        progressBar = null;
        addPhotoButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        addPhotoButton = hasViews.internalFindViewById(R.id.fab_add_photo);
        if (addPhotoButton != null) {

            addPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPhotoSourceDialog();
                }
            });
        }

        // Runs last because it uses the toolbar and recyclerView found just above.
        setupViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MyPhotosFragment> {
        @Override
        public MyPhotosFragment build() {
            // build always creates the concrete MyPhotosFragment_ with the collected arguments, so
            // callers get the subclass that wires up the views.
            MyPhotosFragment_ fragment_ = new MyPhotosFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
