/*
 * Settings screen that lists setting categories and routes a tapped category to its own screen,
 * dialog or action. The flow runs from the adapter click to presenter.onCategoryClick and back to
 * openCategory, keyed by the category's string-resource id. The adapter is created with the
 * fragment, before onCreate, so it keeps its items when the view is rebuilt. The categories load
 * only while it is empty. A banner invites the user to grant location permission, and the screen
 * hides it and starts the geolocation service once permission is granted.
 */
package com.bratevan.net.ui.fragments.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.SettingsCategoryAdapter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.presentation.main.MainActivityFragmentBase;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.presentation.settings.about.AboutAppActivity_;
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_;
import com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity_;
import com.bratevan.net.ui.activities.settings.SettingsDefaultActivity_;
import com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity_;
import com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity_;
import com.bratevan.net.utils.helpers.PermissionHelper;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.permissions.PermissionsUtilsKt;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.CustomToolbarView;
import belrevia.core.utils.presentation.common.recyclerview.StartEndFullDividerItemDecoration;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;
import belrevia.core.utils.services.NewGeoLocationService;
import belrevia.feature.app_events.api.news.ShowInAppReviewNews;

import date123.me.dating.app.R;

import java.util.List;

import kotlin.Unit;

import org.androidannotations.annotations.EFragment;

@EFragment
public class SettingsFragment extends MainActivityFragmentBase implements SettingsView {

    SettingsPresenter presenter;
    CustomToolbarView toolbarView;
    LinearLayout geolocationLayout;
    RecyclerView recyclerView;
    /**
     * Created in onCreate by the subclass rather than with the view, so its items and click
     * listener survive view recreation.
     */
    SettingsCategoryAdapter categoryAdapter;
    /**
     * Built in initViews, so showProgress and hideProgress assume the view has been set up.
     */
    ProgressDialog progressDialog;

    @Override
    public CustomToolbarView getToolbarView() {
        return toolbarView;
    }

    @Override
    public void showSubSettings(List<SettingCategoryModel> items) {

    }

    SettingsPresenter createPresenter() {
        // Takes both dependencies straight from the application singleton and its component.
        return new SettingsPresenter(BrateVanApplication.getInstance().getGlobalNewsDataSource(),BrateVanApplication.getInstance().getComponentHolder().getComponent().getSchedulersProvider());
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void onSettingsLoaded() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onSettingsSaved() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showCategories(List<SettingCategoryModel> items) {
        categoryAdapter.setItems(items);
    }

    @Override
    public void openCategory(SettingCategoryModel data) {

        // Category ids are string resource ids. An id with no matching case does nothing.
        switch (data.getCategoryId()) {

            case R.string.setting_category_exit: {
                // The logout question is chosen by the current user's gender, with cancel and yes
                // buttons. Only yes asks the presenter to log out.
                DialogHelper.createChoiceDialog(this.getContext(),
                        this.getString(getUserCommand().isMale() ? R.string.settings_logout_confirm_m : R.string.settings_logout_confirm_f),
                        R.string.common_cancel, R.string.yes, false,
                        new DialogHelper.CallbackAlertDialog() {
                            @Override
                            public void onPositive(DialogInterface dialog) {
                                presenter.logout();
                            }

                            @Override
                            public void onNegative(DialogInterface dialog) {
                            }
                        }).show();
                break;
            }
            case R.string.setting_category_notification: {
                // Unlike the other setting screens, this one receives a single setting for the
                // category instead of the category's item list.
                SettingsPushNotificationsActivity_.intentBuilder(this)
                        .setCategoryModel(data)
                        .setSetting(presenter.getSettingByCategory(data.getCategoryId()))
                        .start();
                break;
            }
            case R.string.setting_category_inner_notification: {
                SettingsInnerNotificationsActivity_.intentBuilder(this)
                        .categoryModel(data)
                        .categoryItems(presenter.getCategorySettings(data.getCategoryId()))
                        .start();
                break;
            }
            case R.string.setting_category_message_filter: {
                SettingsDefaultActivity_.intentBuilder(this)
                        .categoryModel(data)
                        .categoryItems(presenter.getCategorySettings(data.getCategoryId()))
                        .start();
                break;
            }
            case R.string.setting_category_password_change: {
                SettingsChangePasswordActivity_.intentBuilder(this)
                        .categoryModel(data)
                        .start();
                break;
            }
            case R.string.setting_category_email_change: {
                SettingsChangeEmailActivity_.intentBuilder(this)
                        .categoryModel(data)
                        .categoryItems(presenter.getCategorySettings(data.getCategoryId()))
                        .start();
                break;
            }
            case R.string.setting_category_app_info: {
                AboutAppActivity_.intentBuilder(this).start();
                break;
            }
            case R.string.setting_category_email_notification: {
                SettingsDefaultActivity_.intentBuilder(this)
                        .categoryModel(data)
                        .categoryItems(presenter.getCategorySettings(data.getCategoryId()))
                        .start();
                break;
            }
            case R.string.setting_category_rate_app: {
                // The in-app review request is only posted while the activity is not finishing.
                if (!getActivity().isFinishing()) {
                    BrateVanApplication.getInstance().getGlobalNewsDataSource().sendNews(new ShowInAppReviewNews(null));
                }
                break;
            }
            case R.string.setting_category_member_info: {
                BrateVanApplication.getInstance().getComponentHolder().getComponent()
                        .getRouter()
                        .navigateTo(Screens.INSTANCE.aboutMemberScreen());
                break;
            }

        }
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the app settings with false as the argument and subscribes without handlers, so
        // the result is not used by this fragment.
        BrateVanApplication.getInstance().getComponentHolder().getComponent().getAppSettingsFeatureApi().getAppSettingsDataSource().getSettings(false).subscribe();
    }

    void initViews() {
        setupEmptyToolbar();
        setupRecyclerView();
        updateGeolocationVisibility();
        // The progress dialog is created last, after the recycler and banner are ready.
        progressDialog = DialogHelper.createProgressDialog(getActivity(), R.string.processing);
    }

    @Override
    public void onSwitchChanged(View view, boolean checked) {

    }

    void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this.getContext());
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this.getActivity()));
        recyclerView.setAdapter(categoryAdapter);
        // Loads categories only when the adapter is empty, so a rebuilt view reuses the already
        // loaded list.
        if (categoryAdapter.getItems().size() == 0) {
            presenter.loadCategories();
        }
        // The listener is attached once per adapter, so rebuilding the view does not replace it.
        if (categoryAdapter.getClickListener() == null) {
            categoryAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
                @Override
                public void onItemClick(int position, View anchorView) {
                    presenter.onCategoryClick(categoryAdapter.getItem(position));
                }

                @Override
                public boolean onItemLongClick(int position, View anchorView) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onLoggedOut() {
        // Clearing the session token is what the app store hears: it logs out and opens Auth.
        BrateVanApplication.setLoggedOut(true);
        // The logged-out flag is set before the user preferences are cleared.
        BrateVanApplication.getInstance().getComponentHolder().getComponent()
                .getCoreAppPreferencesApi().getUserAppPreferencesDataSource().clear();
    }

    void requestGeolocationPermission() {
        // Two outcomes are handled: a direct permission answer goes to onLocationPermissionResult,
        // and a return from the system settings page goes to onSettingsResult.
        PermissionsUtilsKt.requestLocationPermissionWithSettings(
                requireContext(),
                this::onLocationPermissionResult,
                this::onSettingsResult
        );
    }

    /**
     * Returns null to satisfy the Kotlin Unit-returning function type. On denial nothing changes
     * and the banner stays visible.
     */
    private Unit onLocationPermissionResult(Boolean result) {
        if (result) {
            updateGeolocationVisibility();
            // The application context is passed so the service does not hold onto this fragment's
            // context.
            NewGeoLocationService.Companion.start(requireContext().getApplicationContext());
        }
        return null;
    }

    /**
     * Ignores the boolean and checks the permission again, since the user may or may not have
     * granted it on the settings page.
     */
    private Unit onSettingsResult(Boolean activityResult) {
        Context context = requireContext();
        if (PermissionsUtilsKt.hasLocationPermission(context)) {
            updateGeolocationVisibility();
            NewGeoLocationService.Companion.start(context.getApplicationContext());
        }
        return null;
    }

    void refreshGeolocation() {
        updateGeolocationVisibility();
    }

    private void updateGeolocationVisibility() {
        Context context = getContext();
        boolean isGeoPermitted = PermissionHelper.hasLocationPermission(context);
        // The banner is shown only while location permission is missing.
        geolocationLayout.setVisibility(isGeoPermitted ? View.GONE : View.VISIBLE);
    }
}
