package belrevia.core.utils.presentation.common;

import android.app.Dialog;
import android.content.DialogInterface;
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
    public void l4(Bundle savedInstanceState) {
        super.l4(savedInstanceState);
        this.getMvpDelegate().c(savedInstanceState);
        // Taken from r5() at this point, so the field is null until l4 has run.
        this.application = (InteropLegacyApplication) r5().getApplicationContext();
    }

    @Override
    public Dialog Y5(Bundle savedInstanceState) {
        Dialog dialog = super.Y5(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to happen before content is added, so it is done while the dialog
            // is being built.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        d6(false);
        return dialog;
    }

    @Override
    public void G4() {
        super.G4();
        resumed = false;
        this.getMvpDelegate().b();
    }

    @Override
    public void I4() {
        super.I4();
        resumed = false;
        this.getMvpDelegate().b();
    }

    @Override
    public void J4() {
        super.J4();
        this.getMvpDelegate().f();
    }

    @Override
    public void s4() {
        super.s4();
        this.getMvpDelegate().f();
        this.getMvpDelegate().e();
    }

    private boolean resumed;

    @Override
    public void H4(Bundle bundle) {
        super.H4(bundle);
        // Set right after the state is saved and cleared in G4 and I4. q4 reads it once and clears
        // it.
        resumed = true;
        this.getMvpDelegate().g(bundle);
        this.getMvpDelegate().f();
    }

    @Override
    public void q4() {
        super.q4();

        // The presenter is destroyed only when the fragment is really going away:
        // it or one of its parents is being removed, or the activity is finishing.
        // Right after the state was saved it is kept.
        if (this.resumed) {
            this.resumed = false;
            return;
        }

        boolean parentRemoving = false;
        // Walks up r3() and stops at the first parent whose Z3() is true, or at the top of the
        // chain.
        for (Fragment parent = r3(); !parentRemoving && parent != null; parent = parent.r3()) {
            parentRemoving = parent.Z3();
        }

        if (Z3() || parentRemoving || Y2().isFinishing()) {
            this.getMvpDelegate().d();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing the dialog makes the same delegate call as J4.
        this.getMvpDelegate().f();
    }

    public MvpDelegate getMvpDelegate(){
        // Created lazily, so the delegate exists whichever callback runs first.
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegate(this);
        }

        return this.mvpDelegate;
    }
}
