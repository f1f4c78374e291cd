package belrevia.core.utils.presentation.common.moxybase;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

import belrevia.core.utils.presentation.common.MainFragmentBase;

/**
 * Drives the delegate from the fragment callbacks. Unlike the dialog base, a finishing activity is
 * checked first.
 */
public class MvpAppCompatFragment extends MainFragmentBase {
    private MvpDelegate mvpDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared here and in onStart, so only an onDestroy that directly follows onSaveInstanceState sees the flag set.
        stateSaved = false;
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
        this.getMvpDelegate().onSaveInstanceState(outState);
        this.getMvpDelegate().onDetach();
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
    public void onDetach() {
        super.onDetach();
    }

    private boolean stateSaved;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is destroyed only when the fragment is really going away:
        // the activity is finishing, or it or one of its parents is being removed.
        // Right after the state was saved it is kept.
        if (getActivity().isFinishing()) { // Activity finished
            this.getMvpDelegate().onDestroy();
            return;
        }

        if(this.stateSaved) {
            this.stateSaved = false;
            return;
        }

        boolean parentRemoving = false;
        // Walks up getParentFragment() until a parent's isRemoving() is true or the chain ends.
        for (Fragment parent = getParentFragment(); !parentRemoving && parent != null; parent = parent.getParentFragment()) {
            parentRemoving = parent.isRemoving();
        }

        if (isRemoving() || parentRemoving) {
            this.getMvpDelegate().onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDetach is called before onDestroyView, as in the dialog base.
        this.getMvpDelegate().onDetach();
        this.getMvpDelegate().onDestroyView();
    }

    public MvpDelegate getMvpDelegate(){
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegate(this);
        }

        return this.mvpDelegate;
    }
}
