/*
 * Subclass of MyPhotoItemView that inflates R.layout.view_my_photo_list_item into itself and binds
 * the photo, overlay, progress and control views to the parent's fields. It also routes taps on
 * three icons to the parent's cancelUpload, showReport and deletePhoto. Code creates it through
 * buildView, which calls onFinishInflate itself because no layout inflater does so for a view made
 * in code. The constructor registers this instance with its own notifier, and the inflation step
 * fires that notifier so onViewChanged runs once the children exist.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import date123.me.dating.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPhotoItemView_ extends MyPhotoItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MyPhotoItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this instead of the bare constructor. Without the onFinishInflate call the layout is
     * never inflated and every view field stays null.
     */
    public static MyPhotoItemView buildView(Context context) {
        MyPhotoItemView_ view = new MyPhotoItemView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this instance's notifier current only while the registration below runs, so the
        // registration goes into it. The previous notifier is restored afterwards.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guard so that a later call to onFinishInflate does not inflate the layout again.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.view_my_photo_list_item, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.rootLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_layout);
        this.photoImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.photo_image);
        this.overlayModeration = hasViews.internalFindViewById(R.id.overlay_moderation);
        this.overlayLoading = hasViews.internalFindViewById(R.id.overlay_loading);
        this.overlayError = hasViews.internalFindViewById(R.id.overlay_error);
        this.dotLayout = hasViews.internalFindViewById(R.id.dot_layout);
        this.overlaySelected = hasViews.internalFindViewById(R.id.overlay_selected);
        this.magicProgressCircle = (MagicProgressCircle) hasViews.internalFindViewById(R.id.magic_progress_circle);
        this.cancelUploadImage = (ImageView) hasViews.internalFindViewById(R.id.cancel_upload_image);
        this.numberPhotoText = (TextView) hasViews.internalFindViewById(R.id.number_photo_text);
        this.deletePhotoImage = (ImageView) hasViews.internalFindViewById(R.id.delete_photo_image);
        // Held only as a local because the only thing needed from it is its click listener.
        View showReportImage = hasViews.internalFindViewById(R.id.show_report_image);
        View view = this.cancelUploadImage;
        // Each listener is attached only if its view exists in the layout. A missing id leaves
        // that action without a handler.
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPhotoItemView_.this.cancelUpload();
                }
            });
        }
        if (showReportImage != null) {
            showReportImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPhotoItemView_.this.showReport();
                }
            });
        }
        View view2 = this.deletePhotoImage;
        if (view2 != null) {
            view2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPhotoItemView_.this.deletePhoto();
                }
            });
        }
    }
}
