/*
 * Avatar screen contract: set-avatar progress, success, error and a refresh, on top of the
 * ParentMvpView methods.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;

public interface ChangeAvatarView extends ParentMvpView {
    void showSetAvatarProgress();

    void hideSetAvatarProgress();

    void onAvatarSet();

    void showSetAvatarError(String message);

    void refreshAvatars();
}
