/*
 * Keeps three lookup tables, filled in the static initializer, and grows two of them as lookups by
 * class name succeed. View states and presenter binders are first looked up in the tables. On a
 * miss, byName loads the class named after the owner plus a suffix, creates it through its
 * no-argument constructor and stores it, so a class that is found goes through reflection only
 * once. Strategies come only from the core registry and never fall back to a name. Failed binder
 * lookups are remembered in a separate set; failed view state lookups are not.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The registry Moxy reads at run time (MvpPresenter asks it for the view state of a presenter,
 * MvpProcessor for the presenter binders of a view). It holds the entries of
 * belrevia.core.utils.MoxyReflector and those of the app's own presenters and screens; a class
 * registered in neither is looked up under the names Moxy gives these classes
 * ("$$ViewStateProvider" beside the presenter, "$$PresentersBinder" beside the view).
 */
public final class MoxyReflector {

    /**
     * Presenter class to its view state provider: the entries registered at start plus those
     * getViewState adds after a successful name lookup.
     */
    private static final Map<Class<?>, Object> viewStateProviders = new HashMap<>();
    /**
     * View class to its presenter binders; a successful lookup by name stores a one-element list.
     */
    private static final Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();
    /**
     * Strategy class to strategy instance, filled only from the core registry.
     */
    private static final Map<Class<?>, Object> strategies = new HashMap<>();
    /**
     * View classes whose binder lookup by name has failed, so getPresenterBinders returns null for
     * them without trying reflection again.
     */
    private static final Set<Class<?>> withoutBinders = new HashSet<>();

    static {
        // The core registry goes in first. The puts below replace any entry with the same class
        // key, so the app's own registrations win on a clash.
        viewStateProviders.putAll(belrevia.core.utils.MoxyReflector.getViewStateProviders());
        presenterBinders.putAll(belrevia.core.utils.MoxyReflector.getPresentersBinders());
        strategies.putAll(belrevia.core.utils.MoxyReflector.getViewStrategies());

        // Each provider is created here once per process, when this class is first initialised, so
        // every listed presenter costs one object even if its screen is never shown.
        viewStateProviders.put(com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter.class, new com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.ChangeAvatarPresenter.class, new com.bratevan.net.mvp.presenters.ChangeAvatarPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.CouponActivatePresenter.class, new com.bratevan.net.mvp.presenters.CouponActivatePresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.GeoRegionPresenter.class, new com.bratevan.net.mvp.presenters.GeoRegionPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter.class, new com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.MyPhotosPresenter.class, new com.bratevan.net.mvp.presenters.MyPhotosPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.MyProfilePresenter.class, new com.bratevan.net.mvp.presenters.MyProfilePresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter.class, new com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.SendGiftPresenter.class, new com.bratevan.net.mvp.presenters.SendGiftPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter.class, new com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsNotificationPresenter.class, new com.bratevan.net.mvp.presenters.SettingsNotificationPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsPresenter.class, new com.bratevan.net.mvp.presenters.SettingsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.PhoneVerifyPresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.PhoneVerifyPresenter$$ViewStateProvider());
        viewStateProviders.put(com.bratevan.net.mvp.presenters.polls.NewPollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.NewPollsPresenter$$ViewStateProvider());

        // Each view gets a one-element list. Arrays.asList makes it fixed-size, so callers cannot
        // add binders to it.
        presenterBinders.put(com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.activities.ChangeAvatarActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.ChangeAvatarActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.activities.GeoRegionActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.GeoRegionActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.activities.PhoneVerifyActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.PhoneVerifyActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.activities.settings.CouponActivateActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.CouponActivateActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsDefaultActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsDefaultActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.MyPhotosFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.MyPhotosFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.MyProfileFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.MyProfileFragmentPresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.SendGiftDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.SendGiftDialogFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.SettingsFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.SettingsFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberConfirmFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberConfirmFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberInfoFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberInfoFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment$$PresentersBinder()));
        presenterBinders.put(com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment$$PresentersBinder()));
    }

    public static Object getViewState(Class<?> presenterClass) {
        // A presenter missing from the table but whose suffixed class exists is built once,
        // stored, and served from the table afterwards. When that class does not exist, null is
        // returned and the name lookup runs again on the next call.
        Object provider = viewStateProviders.get(presenterClass);
        if (provider == null) {
            provider = byName(presenterClass, MvpProcessor.VIEW_STATE_PROVIDER_SUFFIX);
            if (provider == null) {
                return null;
            }
            viewStateProviders.put(presenterClass, provider);
        }
        // The stored object is cast to ViewStateProvider; an entry of another type would throw a
        // ClassCastException here.
        return ((ViewStateProvider) provider).getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        List<Object> binders = presenterBinders.get(delegated);
        if (binders == null) {
            // Checked only after a table miss, so a view that is registered in the table is never
            // blocked by this set.
            if (withoutBinders.contains(delegated)) {
                return null;
            }
            Object binder = byName(delegated, MvpProcessor.PRESENTER_BINDER_SUFFIX);
            if (binder == null) {
                withoutBinders.add(delegated);
                return null;
            }
            // Wrapping the single binder in a list gives the same shape as the registered entries.
            binders = Arrays.asList(binder);
            presenterBinders.put(delegated, binders);
        }
        return binders;
    }

    public static Object getStrategy(Class<?> strategyClass) {
        // No name fallback: a class absent from the core registry gives null.
        return strategies.get(strategyClass);
    }

    private static Object byName(Class<?> owner, String suffix) {
        try {
            // getName gives the binary name, so a nested owner such as Outer$Inner becomes
            // "Outer$Inner" plus the suffix. getDeclaredConstructor finds a no-argument
            // constructor of any visibility, but newInstance still fails on one it cannot access.
            return Class.forName(owner.getName() + suffix).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
