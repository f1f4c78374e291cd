/*
 * Inflates a fixed sample-profile layout into this FrameLayout and keeps references to its four
 * child views. bind then fills them with the name and age, city, status and a photo drawable built
 * from the url and the male flag.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import belrevia.feature.highlight_profile.R;
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardMemberIsBoldDrawable;

/**
 * A sample card of the user's own profile as others see it while it is bold: photo, name with
 * age, city and status.
 */
public class ExampleBoldMemberView extends FrameLayout {

    ImageView photoView;
    TextView nameView;
    TextView cityView;
    TextView statusView;

    /**
     * Passing null attrs sends creation from code through the same inflation path.
     */
    public ExampleBoldMemberView(Context context) {
        this(context, null);
    }

    public ExampleBoldMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below find them.
        View.inflate(context, R.layout.bold_member_example, this);
        photoView = findViewById(R.id.bold_member_example_photo);
        nameView = findViewById(R.id.bold_member_example_name);
        cityView = findViewById(R.id.bold_member_example_city);
        statusView = findViewById(R.id.bold_member_example_status);
    }

    public void bind(String nickname, int age, String city, String status, String photoUrl, boolean male) {
        // Name and age become one string: nickname "Sam" and age 25 show as "Sam, 25".
        nameView.setText(nickname + ", " + age);
        cityView.setText(city);
        // An empty status takes no room.
        statusView.setText(status);
        statusView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        // A new drawable is created on every bind from the photo url and the male flag.
        photoView.setImageDrawable(new IabOnBoardMemberIsBoldDrawable(getContext(), photoUrl, male));
    }
}
