/*
 * Activity base that owns one MvpDelegate and forwards lifecycle events to it. Attach is forwarded
 * on start and resume, and detach on stop and on save state. The view is destroyed on every
 * destroy, and the full destroy happens only when the activity is finishing.
 */
package belrevia.core.utils.presentation.common.moxybase;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;

import belrevia.core.utils.presentation.common.BelreviaActivityBase;

public class MvpAppCompatActivity extends BelreviaActivityBase {
    private MvpDelegate mvpDelegate;

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            // Created on first use, so lifecycle calls and subclasses share the same delegate.
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, with the saved state passed on so the delegate can restore
        // from it.
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroyView runs on every destroy, including recreation. onDestroy runs only when the
        // activity is finishing.
        getMvpDelegate().onDestroyView();
        if (isFinishing()){
            getMvpDelegate().onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onSaveInstanceState(outState) is called before onDetach().
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override protected void onStart() {
        super.onStart();
        // onAttach() is called both on start and on resume.
        getMvpDelegate().onAttach();
    }

    @Override protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override protected void onStop() {
        super.onStop();
        // Detach comes after super.onStop.
        getMvpDelegate().onDetach();
    }
}
