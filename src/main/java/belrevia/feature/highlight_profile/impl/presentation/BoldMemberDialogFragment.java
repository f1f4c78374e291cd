/*
 * Hosts the bold-profile purchase flow in a dialog 85% of the screen wide, with a header and a
 * container that holds one child page at a time. It creates the BoldMemberDialogPresenter that the
 * info and confirm pages reuse through getPresenter, and passes pause and resume on to it. The
 * info page is placed in the container whenever the view is created; showCost pushes a confirm
 * page on the child back stack and showRootScreen pops it again. Navigation to the bold member
 * screen goes through the router, and showSnackbar closes the dialog after showing its message.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.rest.RestService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.highlight_profile.R;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogView;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberRouter;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.List;

import javax.inject.Inject;

public class BoldMemberDialogFragment extends MvpAppCompatDialogFragment implements BoldMemberDialogView{

    /**
     * Filled by the presenter binder with the object createPresenter builds; the child pages read
     * it through getPresenter, so this one instance serves all three views.
     */
    BoldMemberDialogPresenter presenter;

    @Inject
    HighlightedMemberInteractor interactor;

    @Inject
    GlobalNewsDataSource newsDataSource;

    @Inject
    MyProfileDataSource profileDataSource;

    @Inject
    BoldMemberRouter router;

    @Inject
    SchedulersProvider schedulersProvider;

    /**
     * Set in createPresenter and passed to the presenter built there.
     */
    RestService restService;

    HeaderDialogView headerView;
    FrameLayout container;

    @Override
    public void onPause() {
        // The presenter is paused before the super call. It is resumed in onResume after the window is
        // sized.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of the screen width, truncated by the int cast: a 1080-pixel screen
            // gives 918 pixels; the height follows the content. The null checks skip sizing when
            // there is no dialog or window.
            getDialog().getWindow().setLayout((int)(ViewHelper.getScreenWidth(getContext()) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showInfoPage();
    }

    BoldMemberDialogPresenter createPresenter(){
        ((InteropLegacyApplication) requireContext().getApplicationContext()).openBoldMemberDialogFragment(this);
        restService = RestService.getInstance(requireContext());
        // Builds the one presenter shared with the child pages, using the application context and
        // the injected collaborators.
        return new BoldMemberDialogPresenter(getContext().getApplicationContext(), interactor, profileDataSource, newsDataSource, schedulersProvider, restService);
    }

    void showInfoPage() {
        // Replaces whatever the container holds with a fresh info page each time onViewCreated runs.
        getChildFragmentManager().beginTransaction().replace(container.getId(), new BoldMemberInfoFragment(), null).commit();
        // Back asks the presenter to handle the step back, while close dismisses the whole dialog
        // directly.
        headerView.setTitle(R.string.g);
        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onBackClick() {
                presenter.onBackPressed();
            }

            @Override
            public void onCloseClick() {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bold_member_dialog, container, false);

        headerView = view.findViewById(R.id.g);
        this.container = view.findViewById(R.id.d);

        return view;
    }

    @Override
    public void showRootScreen() {
        // Pops the confirm page that showCost pushed, returning the container to the info page,
        // and hides the back arrow because the root page has nothing to go back to.
        getChildFragmentManager().popBackStack();
        headerView.setVisibleBackButton(false);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onPricesLoaded(List list) {

    }

    @Override
    public void onEmptyList() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void openBoldMember() {
        // Leaving the dialog for the bold member screen goes through the injected router.
        router.openBoldMember();
    }

    @Override
    public void showSnackbar(String message) {
        // 4000 is the duration in milliseconds. The snackbar is anchored to android.R.id.content,
        // outside this dialog's layout, because dismiss() runs right after show().
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, 4000);
        // The action only dismisses the snackbar; dismissSnackbar ignores the clicked view.
        snackbar.setAction(R.string.k, view -> dismissSnackbar(snackbar, view));
        snackbar.show();
        dismiss();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showCost(BoldCost cost) {
        // The confirm page goes on the child back stack so showRootScreen can pop back to the info
        // page; commitAllowingStateLoss lets this run even after state has been saved, where a
        // plain commit would throw.
        getChildFragmentManager().beginTransaction().replace(container.getId(), BoldMemberConfirmFragment.newInstance(cost), null).addToBackStack(null).commitAllowingStateLoss();
        // The back arrow stays shown while a confirm page sits above the root page.
        headerView.setVisibleBackButton(true);
    }

    @Override
    public void showMessageDialog(String message) {
        // Shows the message in a separate dialog and leaves this one open.
        DialogHelper.createMessageDialog(getContext(), null, message, null).show();
    }

    @Override
    public void setActionVisible(boolean visible) {

    }

    @Override
    public void setLoadingVisible(boolean visible) {

    }

    @Override
    public void refreshData() {

    }

    private static void dismissSnackbar(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * Returns null until the binder has set the field; the child pages call this from their own
     * createPresenter.
     */
    public BoldMemberDialogPresenter getPresenter() {
        return presenter;
    }
}
