/*
 * Static setters, one per dependency, that assign AboutAppActivity's three package-private
 * injected fields. Sharing the package is what gives them access. Each performs a plain assignment
 * with no null check.
 */
package com.bratevan.net.presentation.settings.about;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.business.settings.about.AboutAppInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;

public final class AboutAppActivity_MembersInjector {

    public static void injectInteractor(AboutAppActivity aboutAppActivity, AboutAppInteractor interactor) {
        aboutAppActivity.interactor = interactor;
    }

    public static void injectContextHolder(AboutAppActivity aboutAppActivity, ContextHolder contextHolder) {
        aboutAppActivity.contextHolder = contextHolder;
    }

    public static void injectSchedulers(AboutAppActivity aboutAppActivity, SchedulersProvider schedulers) {
        aboutAppActivity.schedulers = schedulers;
    }
}
