/*
 * Fragment base that adds empty showProgress and onTimeout hooks for subclasses, plus keyboard
 * helpers. hideKeyboard acts only when there is an activity that has a focused view. showKeyboard
 * first gives focus to the target view and then asks the input method to show the keyboard
 * implicitly.
 */
package belrevia.core.utils.presentation.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class MvpAppCompatFragment extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatFragment {

    public void showProgress() {
    }

    public void onTimeout() {
    }

    public void hideKeyboard(){
        if(getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboard(View targetView) {
        if(getActivity() != null) {
            targetView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
