/*
 * Static registry, filled once when the class loads. It maps two presenter classes to their
 * view-state providers, the ServiceTemporarilyUnavailableActivity class to a list holding its
 * presenters binder, and AddToEndStrategy to one shared instance. The getters return the live maps
 * rather than copies, so a change made by any caller is seen by every later caller. Keys are Class
 * objects and the maps are raw types, so readers cast the values.
 */
package belrevia.core.utils;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import belrevia.core.utils.presentation.common.ServiceTemporarilyUnavailableActivity;
import belrevia.core.utils.presentation.common.ServiceTemporarilyUnavailableActivity$$PresentersBinder;
import belrevia.core.utils.presentation.common.mvp.ClientVersionOutdatedPresenter;
import belrevia.core.utils.presentation.common.mvp.ClientVersionOutdatedPresenter$$ViewStateProvider;
import belrevia.core.utils.presentation.common.mvp.ServiceUnavailablePresenter;
import belrevia.core.utils.presentation.common.mvp.ServiceUnavailablePresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MoxyReflector {
    private static Map viewStateProviders = new HashMap();
    private static Map presentersBinders;
    private static Map viewStrategies;

    static {
        viewStateProviders.put(ClientVersionOutdatedPresenter.class, new ClientVersionOutdatedPresenter$$ViewStateProvider());
        viewStateProviders.put(ServiceUnavailablePresenter.class, new ServiceUnavailablePresenter$$ViewStateProvider());
        presentersBinders = new HashMap();
        // The value is a list even though it holds a single binder, so readers must treat each
        // entry as a list of binders.
        presentersBinders.put(ServiceTemporarilyUnavailableActivity.class, Arrays.asList(new ServiceTemporarilyUnavailableActivity$$PresentersBinder()));
        viewStrategies = new HashMap();
        viewStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

    public static Map getPresentersBinders() {
        return presentersBinders;
    }

    public static Map getViewStrategies() {
        return viewStrategies;
    }

    public static Map getViewStateProviders() {
        return viewStateProviders;
    }
}
