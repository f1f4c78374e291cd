/*
 * The view contract of both screens: one closeScreen command, run once and not replayed after a
 * view has taken it.
 */
package belrevia.core.utils.presentation.common.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface ServiceUnavailableView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeScreen();
}
