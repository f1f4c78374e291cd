/*
 * Photo-picking screen: on top of the ParentMvpView methods, it receives the selected count and
 * the chosen photos.
 */
package com.bratevan.net.mvp.views;

import java.util.ArrayList;

import belrevia.core.utils.presentation.common.ParentMvpView;

public interface AddSocialNetworkPhotoView extends ParentMvpView {
    void setSelectedCount(int count);

    void onPhotosSelected(ArrayList photos);
}
