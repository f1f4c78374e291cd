/*
 * Builds the view state for the retry presenter; each call returns a fresh ServiceUnavailableView
 * state with its own command queue.
 */
package belrevia.core.utils.presentation.common.mvp;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ServiceUnavailablePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new ServiceUnavailableView$$State();
    }
}
