/*
 * Static setters that write collaborators straight into an AppActivity's fields. The component's
 * inject path calls all four on each activity it receives, passing in the binder, router, global
 * routing and navigator holder it resolved.
 */
package com.bratevan.net.impl.presentation;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import belrevia.core.routing.api.domain.GlobalRouting;

import dagger.MembersInjector;

public final class AppActivity_MembersInjector {
    public static void injectBinder(AppActivity appActivity, AppBinder appBinder) {
        appActivity.binder = appBinder;
    }

    public static void injectRouting(AppActivity appActivity, GlobalRouting globalRouting) {
        appActivity.routing = globalRouting;
    }

    public static void injectNavigatorHolder(AppActivity appActivity, NavigatorHolder navigatorHolder) {
        appActivity.navigatorHolder = navigatorHolder;
    }

    public static void injectRouter(AppActivity appActivity, Router router) {
        appActivity.router = router;
    }
}
