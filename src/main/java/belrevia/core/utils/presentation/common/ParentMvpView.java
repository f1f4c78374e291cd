/*
 * View contract for moving a screen between progress, content, error, empty and timeout states.
 */
package belrevia.core.utils.presentation.common;

import com.arellomobile.mvp.MvpView;

public interface ParentMvpView extends MvpView {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void showContent();

    void onTimeout();
    void showEmptyState();
}
