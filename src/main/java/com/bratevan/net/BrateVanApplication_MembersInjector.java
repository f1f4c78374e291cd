/*
 * Assigns dependencies to fields of a BrateVanApplication through static methods, each writing one
 * field on the instance passed in, with no checks and no dependence on call order.
 */
package com.bratevan.net;

import com.bratevan.net.di.appscope.worker.BelreviaWorkerFactory;

import java.util.Map;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi;
import belrevia.widget.new_members.api.NewMembersWidgetApi;

/**
 * Sets the injected fields of BrateVanApplication, one per method, as given.
 */
public final class BrateVanApplication_MembersInjector {

    /**
     * The map arrives as a raw Map and is stored without checking key or value types, so a
     * mismatch surfaces only where the field is later read.
     */
    @SuppressWarnings("unchecked")
    public static void injectDependencyMap(BrateVanApplication instance, Map dependencyMap) {
        // Stores the reference itself, so later changes to the caller's map are seen through this
        // field; null is stored as given.
        instance.dependencyMap = dependencyMap;
    }

    /**
     * Fields are written directly, which needs them visible from this package; calling any of
     * these methods again replaces the earlier value.
     */
    public static void injectBelreviaWorkerFactory(BrateVanApplication instance, BelreviaWorkerFactory belreviaWorkerFactory) {
        instance.belreviaWorkerFactory = belreviaWorkerFactory;
    }

    public static void injectServerDrivenAppConfigFeatureApi(BrateVanApplication instance, ServerDrivenAppConfigFeatureApi serverDrivenAppConfigFeatureApi) {
        instance.serverDrivenAppConfigFeatureApi = serverDrivenAppConfigFeatureApi;
    }

    public static void injectNewMembersWidgetApi(BrateVanApplication instance, NewMembersWidgetApi newMembersWidgetApi) {
        instance.newMembersWidgetApi = newMembersWidgetApi;
    }

    public static void injectFavoriteMembersWidgetApi(BrateVanApplication instance, FavoriteMembersWidgetApi favoriteMembersWidgetApi) {
        instance.favoriteMembersWidgetApi = favoriteMembersWidgetApi;
    }

    public static void injectGlobalNewsDataSource(BrateVanApplication instance, GlobalNewsDataSource globalNewsDataSource) {
        instance.globalNewsDataSource = globalNewsDataSource;
    }

    public static void injectActivityManagerFeatureApi(BrateVanApplication instance, ActivityManagerFeatureApi activityManagerFeatureApi) {
        instance.activityManagerFeatureApi = activityManagerFeatureApi;
    }

    public static void injectPopupsFeatureApi(BrateVanApplication instance, PopupsFeatureApi popupsFeatureApi) {
        instance.popupsFeatureApi = popupsFeatureApi;
    }

    /**
     * As elsewhere, nothing is validated, so passing null leaves the field null for later readers.
     */
    public static void injectDispatchersProvider(BrateVanApplication instance, DispatchersProvider dispatchersProvider) {
        instance.dispatchersProvider = dispatchersProvider;
    }
}
