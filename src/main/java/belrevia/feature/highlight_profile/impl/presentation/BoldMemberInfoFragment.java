/*
 * Shows the info page of the bold-profile dialog: a gender-dependent title, a sample card built
 * from the user's own profile and a list of bold prices. The profile data source comes from the
 * application's cached data in onCreate, and the presenter is the parent dialog's, fetched in
 * createPresenter. Once the view exists, populateView fills the title and sample card and
 * setupList feeds the presenter's price list to the adapter; a tapped row goes back to the
 * presenter through selectPrice. onPricesLoaded and refreshData only ask the adapter to redraw.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.domain.models.Gender;
import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.feature.highlight_profile.R;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogView;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.List;

import javax.inject.Inject;

public class BoldMemberInfoFragment extends MvpAppCompatFragment implements BoldMemberDialogView {

    ListView listView;
    TextView titleView;
    ExampleBoldMemberView exampleView;
    ProgressBar progressBar;

    BoldMemberDialogPresenter presenter;

    /**
     * Although marked for injection, onCreate overwrites it with the application's cached data.
     */
    @Inject
    MyProfileDataSource profileDataSource;

    BoldMemberServicePricesAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so anything run during super.onCreate, and the adapter built
        // on the next line, already sees a data source.
        profileDataSource = (MyProfileDataSource) ((InteropLegacyApplication) getActivity().getApplication()).getCachedData();
        adapter = new BoldMemberServicePricesAdapter(profileDataSource);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bold_member_info, container, false);
        progressBar = view.findViewById(R.id.l);
        titleView = view.findViewById(R.id.i);
        listView = view.findViewById(R.id.o);
        exampleView = view.findViewById(R.id.f);

        return view;
    }

    // Reuses the presenter of the hosting dialog
    BoldMemberDialogPresenter createPresenter(){
        ((InteropLegacyApplication) requireContext().getApplicationContext()).openBoldMemberInfoFragment(this);
        BoldMemberDialogFragment parent = (BoldMemberDialogFragment) getParentFragment();
        // Builds a second adapter over the same data source, replacing the one from onCreate if
        // this runs later; setupList uses whichever is in the field.
        adapter = new BoldMemberServicePricesAdapter(profileDataSource);
        // With no parent fragment the presenter stays null, and setupList then leaves the list
        // without an adapter.
        return parent != null? parent.getPresenter(): null;
    }

    void populateView() {
        // Any gender other than Gender.Male, including null, gets title e.
        String genderTitle = profileDataSource.getMyProfile().getGender() instanceof Gender.Male? getString(R.string.f) : getString(R.string.e);
        titleView.setText(genderTitle);
        // The sample card shows the user's own name, age, city, welcome text and photo; a missing
        // welcome message is passed as an empty string.
        exampleView.bind(profileDataSource.getMyProfile().getFirstName(),
                profileDataSource.getMyProfile().getAge(),
                profileDataSource.getMyProfile().getLocationData().getCity(),
                profileDataSource.getMyProfile().getWelcomeMessage() != null ? profileDataSource.getMyProfile().getWelcomeMessage().getText() : "",
                profileDataSource.getMyProfile().getMainPhotoUrl(),
                profileDataSource.getMyProfile().isGenderMale());

        setupList();
    }

    @SuppressWarnings("unchecked")
    void setupList() {
        if (presenter != null) {
            // The adapter keeps the list the presenter returns, not a copy, so later
            // notifyDataSetChanged calls show whatever that list holds then.
            adapter.setItems(presenter.getPrices());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this::onItemClick);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onPricesLoaded(List prices) {
        // The prices argument is ignored: passing true only makes the adapter redraw from the list
        // it already holds.
        notifyIfNeeded(true);
    }

    @Override
    public void onEmptyList() {

    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the tapped row back to its BoldCost and hands it to the shared presenter; the
        // listener is set only when presenter was non-null, so a click implies it exists.
        BoldCost cost = adapter.getItem(position);
        presenter.selectPrice(cost);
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
    public void showProgress() {

    }

    @Override
    public void showCost(BoldCost cost) {

    }

    private void notifyIfNeeded(boolean notify) {
        if (notify) {
            refreshData();
        }
    }

    @Override
    public void showRootScreen() {

    }

    @Override
    public void showMessageDialog(String message) {

    }

    @Override
    public void setActionVisible(boolean visible) {

    }

    @Override
    public void setLoadingVisible(boolean visible) {
        progressBar.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshData() {
        // Redraws rows from the adapter's current list, which also re-reads each row's highlighted
        // state from the profile.
        adapter.notifyDataSetChanged();
    }
}
