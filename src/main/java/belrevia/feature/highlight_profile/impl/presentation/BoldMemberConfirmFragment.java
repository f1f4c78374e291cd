/*
 * Shows the confirm page for one chosen bold-profile price inside the bold member dialog: the
 * duration, the coin cost, the user's balance and a button that either buys or cancels. The cost
 * arrives through newInstance or showCost and is carried across recreation in the saved-state
 * Bundle. Every bind goes through bindCost and then updateActionButton, which compares the
 * profile's coin balance with the cost to pick the button's text, icon and click action. The
 * presenter is the parent dialog's own, obtained in createPresenter, so purchase and cancel calls
 * act on the dialog's flow.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.presentation.common.IconButton;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.feature.highlight_profile.R;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogView;
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardMemberIsBoldDrawable;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class BoldMemberConfirmFragment extends MvpAppCompatFragment implements BoldMemberDialogView {

    private static final String TAG = BoldMemberConfirmFragment.class.getSimpleName();

    /**
     * Set by the presenter binder to what createPresenter returns, which is the hosting dialog's
     * presenter; in this class only onActionClicked uses it.
     */
    BoldMemberDialogPresenter presenter;
    @Inject
    MyProfileDataSource profileDataSource;

    /**
     * Stays null until newInstance, restored state or showCost supplies it; bindCost and
     * updateActionButton skip all work while it is null, so the views keep their layout defaults.
     */
    private BoldCost cost;
    
    /**
     * These view fields are filled in onCreateView; setupViews and the bind methods rely on that
     * having run first.
     */
    ConstraintLayout rootView;
    ImageView iconView;
    TextView durationText;
    TextView coinsText;
    TextView balanceText;
    TextView notEnoughText;
    IconButton actionButton;
    DotProgressBar progressBar;

    /**
     * The cost is kept only in a field, not in the arguments Bundle. It is lost when the fragment
     * is recreated unless onSaveInstanceState and onViewCreated carry it over.
     */
    public static BoldMemberConfirmFragment newInstance(BoldCost cost) {
        BoldMemberConfirmFragment fragment = new BoldMemberConfirmFragment();
        fragment.cost = cost;

        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one onViewCreated reads.
        outState.putParcelable("boldCost", Parcels.wrap(cost));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only when the Bundle holds a non-null value under the key; on first creation
        // the cost set by newInstance is kept.
        if (savedInstanceState != null && savedInstanceState.getParcelable("boldCost") != null) {
            cost = Parcels.unwrap(savedInstanceState.getParcelable("boldCost"));
        }
        // Runs after the restore so bindCost sees the restored cost.
        setupViews();
    }

    private void onRootLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Logs the root height at error level on every layout pass and changes nothing on screen.
        Log.e(TAG, "rootView height " + rootView.getHeight());
    }

    // Reuses the presenter of the hosting dialog
    BoldMemberDialogPresenter createPresenter(){
        ((InteropLegacyApplication) requireContext().getApplicationContext()).openBoldMemberConfirmFragment(this);
        // The cast throws ClassCastException unless getParentFragment() is a BoldMemberDialogFragment. The
        // presenter returned is shared, so calls made here act on the dialog's state.
        return ((BoldMemberDialogFragment)getParentFragment()).getPresenter();
    }

    void setupViews() {
        // Each onViewCreated adds this listener to the newly inflated root, so it lives as long as
        // that view.
        rootView.addOnLayoutChangeListener(this::onRootLayoutChanged);
        // The drawable is built from the profile's main photo URL and gender flag, read through
        // the injected data source, which must be non-null by now.
        iconView.setImageDrawable(new IabOnBoardMemberIsBoldDrawable(getContext(), profileDataSource.getMyProfile().getMainPhotoUrl(), profileDataSource.getMyProfile().isGenderMale()));
        bindCost(cost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bold_member_confirm, container, false);

        rootView = view.findViewById(R.id.m);
        iconView = view.findViewById(R.id.k);
        durationText = view.findViewById(R.id.n);
        coinsText = view.findViewById(R.id.q);
        balanceText = view.findViewById(R.id.p);
        notEnoughText = view.findViewById(R.id.r);
        actionButton = view.findViewById(R.id.a);
        progressBar = view.findViewById(R.id.e);

        return view;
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

    }

    @Override
    public void showSnackbar(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showCost(BoldCost cost) {
        // The presenter can push a new cost here; it replaces the stored field and redraws the
        // texts and button.
        bindCost(cost);
    }

    public void bindCost(BoldCost cost) {
        this.cost = cost;
        if (cost != null) {
            int days = cost.getDurationDays();
            // For a 30-day cost, 30 selects the plural form and is also its format argument; that
            // phrase then becomes the argument of string c or d on the next line.
            String duration = getResources().getQuantityString(R.plurals.a, days, days);
            durationText.setText(getResources().getString(profileDataSource.getMyProfile().isHighlighted() ? R.string.c : R.string.d, duration));
            // Coins are formatted with the default locale, so the digits follow the device
            // language.
            coinsText.setText(String.format(Locale.getDefault(), "%d", cost.getCoins()));
            updateActionButton();
        }
    }

    void updateActionButton() {
        if (cost != null) {
            // Balance 150 against cost 150 counts as enough because the test is >=; balance 100
            // against cost 150 does not, so the not-enough text shows, the button takes text l and
            // icon b, and a click calls cancelBuy instead of buyBold.
            boolean enough = profileDataSource.getMyProfile().getCoins() >= cost.getCoins();
            balanceText.setText(String.format(Locale.getDefault(), "%d", profileDataSource.getMyProfile().getCoins()));
            notEnoughText.setVisibility(enough? View.GONE : View.VISIBLE);
            actionButton.setText(enough? R.string.b : R.string.l);
            actionButton.setIcon(enough? R.mipmap.a : R.mipmap.b);
            // The listener captures enough as computed now; if the balance changes, the button
            // keeps the old branch until refreshData or bindCost runs this method again.
            actionButton.setOnClickListener(view -> onActionClicked(enough, view));
        }
    }

    private void onActionClicked(boolean enough, View v) {
        if (enough) {
            // Reads the cost field at click time, which bindCost keeps equal to the last bound
            // cost, and passes the application context rather than the fragment's.
            presenter.buyBold(getContext().getApplicationContext(), cost.getServiceId());
        } else {
            presenter.cancelBuy();
        }
    }

    @Override
    public void refreshData() {
        // Re-runs the balance check against the profile's current coins, updating the balance
        // text, warning and button.
        updateActionButton();
    }

    @Override
    public void showRootScreen() {

    }

    @Override
    public void showMessageDialog(String message) {

    }

    @Override
    public void setActionVisible(boolean visible) {
        // Passing true hides the button while keeping its space, since INVISIBLE still takes part
        // in layout, and shows the progress bar; false reverses both.
        actionButton.setVisibility(visible? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {

    }
}
