/*
 * Supplies highlight-profile dependencies. The two feature APIs are taken from the
 * application-wide component held by BrateVanApplication rather than built here. The interactor is
 * constructed directly from a settings repository and schedulers. The router is a method reference
 * that navigates to the coins purchase screen for the CoinsHighlight carousel item. None of these
 * methods caches its result.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.presentation.main.Screens;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberRouter;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

@dagger.Module
public class HighlightedMemberModule {

    /**
     * Reads the component at call time, so the component must already be set up in
     * BrateVanApplication before this is used.
     */
    NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi() {
        return BrateVanApplication.getInstance().getComponentHolder().getComponent().getNewEventsCounterFeatureApi();
    }

    HighlightedMemberInteractor createHighlightedMemberInteractor(PrivateApplicationSettingsRepository settingsRepository, SchedulersProvider schedulersProvider) {
        return new HighlightedMemberInteractor(settingsRepository, schedulersProvider);
    }

    BoldMemberRouter createBoldMemberRouter() {
        // The router is a method reference, so navigation happens only when its method is invoked,
        // and the application component is read at that moment, not when the router is created.
        return HighlightedMemberModule::openCoinsHighlightScreen;
    }

    InAppBillingFeatureApi provideInAppBillingFeatureApi() {
        // The cast is needed to reach getInAppBillingFeatureApi; if the held component is of
        // another type, this throws ClassCastException.
        return ((AppComponent) BrateVanApplication.getInstance().getComponentHolder().getComponent()).getInAppBillingFeatureApi();
    }

    private static void openCoinsHighlightScreen() {
        // Static, so the method reference above does not capture the module instance.
        BrateVanApplication.getInstance().getComponentHolder().getComponent().getRouter().navigateTo(Screens.INSTANCE.buyCoinsScreen(PrivilegeCarouselItem.CoinsHighlight));
    }
}
