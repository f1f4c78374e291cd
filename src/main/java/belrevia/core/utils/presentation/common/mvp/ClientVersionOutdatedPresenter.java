package belrevia.core.utils.presentation.common.mvp;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

/**
 * The outdated-client screen shares the unavailable screen's view: a message and a close.
 */
@InjectViewState
public class ClientVersionOutdatedPresenter extends MvpPresenter<ServiceUnavailableView> {
}
