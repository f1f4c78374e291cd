/*
 * Warning row with a title, a description and an allow button whose tap is passed to an
 * OnClickAllowButton listener. The title and description text are read from XML attributes in the
 * constructor and shown by bindText once the views are bound. setTitleAndDescription and
 * setDescription can later replace them with string resources.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PermissionWarningItemView extends RelativeLayout {

    TextView titleView;
    TextView descriptionView;

    AppCompatButton allowButton;

    private CharSequence title;
    private CharSequence description;

    private OnClickAllowButton allowListener;

    public interface OnClickAllowButton {

        void onAllowClicked();

    }

    public PermissionWarningItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs, 0);
    }

    /**
     * Missing attributes leave the title and description null. The TypedArray is recycled after
     * reading.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styleAttr = context.obtainStyledAttributes(
                attrs, R.styleable.PermissionWarningItemView, defStyleAttr, 0);

        this.title = styleAttr.getText(R.styleable.PermissionWarningItemView_permissionWarningTitle);
        this.description = styleAttr.getText(R.styleable.PermissionWarningItemView_permissionWarningDescription);

        styleAttr.recycle();
    }

    void notifyAllowClicked() {
        // Taps are dropped when no listener has been set.
        if (allowListener != null) allowListener.onAllowClicked();
    }

    void bindText() {
        this.titleView.setText(this.title);

        this.descriptionView.setText(this.description);
    }


    /**
     * Both setters write to bound views, so they must be called after inflation.
     */
    public void setTitleAndDescription(int titleResource, int descriptionResource) {
        this.titleView.setText(titleResource);
        setDescription(descriptionResource);
    }

    public void setDescription(@StringRes int descriptionResource) {
        this.descriptionView.setText(descriptionResource);
    }


    public void setOnClickAllowButton(OnClickAllowButton allowListener) {
        this.allowListener = allowListener;
    }
}
