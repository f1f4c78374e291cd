package belrevia.core.utils.presentation.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

import belrevia.core.utils.InteropLegacyApplication;

/**
 * The same lifecycle wiring as the fragment base, for dialogs. The saved-state flag is checked
 * before the finishing check.
 */
public abstract class MvpAppCompatDialogFragment extends DialogFragment {
    private MvpDelegate mvpDelegate;

    protected InteropLegacyApplication application;

    public void showProgress() {
    }

    public void onTimeout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getMvpDelegate().onCreate(savedInstanceState);
        // Taken from requireContext() at this point, so the field is null until onCreate has run.
        this.application = (InteropLegacyApplication) requireContext().getApplicationContext();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to happen before content is added, so it is done while the dialog
            // is being built.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        setCancelable(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onStart() {
        super.onStart();
        stateSaved = false;
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getMvpDelegate().onDetach();
        this.getMvpDelegate().onDestroyView();
    }

    private boolean stateSaved;

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Set right after the state is saved and cleared in onResume and onStart. onDestroy reads it once and clears
        // it.
        stateSaved = true;
        this.getMvpDelegate().onSaveInstanceState(bundle);
        this.getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is destroyed only when the fragment is really going away:
        // it or one of its parents is being removed, or the activity is finishing.
        // Right after the state was saved it is kept, unless the activity is finishing.
        if (this.stateSaved && !getActivity().isFinishing()) {
            this.stateSaved = false;
            return;
        }

        boolean parentRemoving = false;
        // Walks up getParentFragment() and stops at the first parent whose isRemoving() is true, or at the top of the
        // chain.
        for (Fragment parent = getParentFragment(); !parentRemoving && parent != null; parent = parent.getParentFragment()) {
            parentRemoving = parent.isRemoving();
        }

        if (isRemoving() || parentRemoving || getActivity().isFinishing()) {
            this.getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate(){
        // Created lazily, so the delegate exists whichever callback runs first.
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegate(this);
        }

        return this.mvpDelegate;
    }
}
