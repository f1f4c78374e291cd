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
    public void i4(Context context) {
        super.i4(context);
    }

    @Override
    public void l4(Bundle savedInstanceState) {
        super.l4(savedInstanceState);
        this.getMvpDelegate().c(savedInstanceState);
    }

    @Override
    public void G4() {
        super.G4();
        // Cleared here and in I4, so only a q4 that directly follows H4 sees the flag set.
        resumed = false;
        this.getMvpDelegate().b();
    }

    @Override
    public void H4(Bundle outState) {
        super.H4(outState);
        resumed = true;
        this.getMvpDelegate().g(outState);
        this.getMvpDelegate().f();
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
    public void t4() {
        super.t4();
    }

    private boolean resumed;

    @Override
    public void q4() {
        super.q4();

        // The presenter is destroyed only when the fragment is really going away:
        // the activity is finishing, or it or one of its parents is being removed.
        // Right after the state was saved it is kept.
        if (Y2().isFinishing()) { // Activity finished
            this.getMvpDelegate().d();
            return;
        }

        if(this.resumed) {
            this.resumed = false;
            return;
        }

        boolean parentRemoving = false;
        // Walks up r3() until a parent's Z3() is true or the chain ends.
        for (Fragment parent = r3(); !parentRemoving && parent != null; parent = parent.r3()) {
            parentRemoving = parent.Z3();
        }

        if (Z3() || parentRemoving) {
            this.getMvpDelegate().d();
        }
    }

    @Override
    public void s4() {
        super.s4();
        // f() is called before e(), as in the dialog base.
        this.getMvpDelegate().f();
        this.getMvpDelegate().e();
    }

    public MvpDelegate getMvpDelegate(){
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegate(this);
        }

        return this.mvpDelegate;
    }
}
