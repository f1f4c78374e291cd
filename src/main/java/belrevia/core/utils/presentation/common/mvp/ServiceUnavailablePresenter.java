package belrevia.core.utils.presentation.common.mvp;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

/**
 * A retry leaves the screen; whoever listens on RxUtils' event bus repeats the failed request.
 */
@InjectViewState
public class ServiceUnavailablePresenter extends MvpPresenter<ServiceUnavailableView> {

    public void retry() {
        getViewState().closeScreen();
    }
}
