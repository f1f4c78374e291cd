/*
 * Activity base for ParentMvpView screens; its showProgress only sets the application's save-login
 * flag to true.
 */
package belrevia.core.utils.presentation.common.moxybase;

import belrevia.core.utils.presentation.common.ParentMvpView;

public abstract class MvpActivityBase extends belrevia.core.utils.presentation.common.MvpAppCompatActivity implements ParentMvpView {
    @Override
    public void showProgress() {
        application.setSaveLogin(true);
    }
}
