/*
 * Screen shown when a service is unavailable. It reads title and message string ids from the
 * intent extras, or from saved state after recreation, and shows the ones that are above 0. The
 * retry button and back press both go to onRetry, which calls presenter.retry and then pushes null
 * onto the RxUtils event bus. The presenter field is filled by the presenter binder, and
 * closeScreen lets the presenter finish the screen.
 */
package belrevia.core.utils.presentation.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import belrevia.core.utils.R;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.presentation.common.mvp.ServiceUnavailablePresenter;
import belrevia.core.utils.presentation.common.mvp.ServiceUnavailableView;

public class ServiceTemporarilyUnavailableActivity extends MvpAppCompatActivity implements ServiceUnavailableView {

    ServiceUnavailablePresenter presenter;

    TextView titleView;
    TextView messageView;
    AppCompatButton retryButton;

    int titleRes = 0;
    int messageRes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_temporarily_unavailable);

        titleView = findViewById(R.id.j);
        messageView = findViewById(R.id.g);
        retryButton = findViewById(R.id.b);

        // With no extras, both ids stay 0 and the layout text is kept.
        if (getIntent().getExtras() != null) {
            titleRes = getIntent().getExtras().getInt("extra_title_text", 0);
            messageRes = getIntent().getExtras().getInt("extra_message_text", 0);
        }

        setupViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same keys that onSaveInstanceState writes below.
        titleRes = savedInstanceState.getInt("extra_title_text", 0);
        messageRes = savedInstanceState.getInt("extra_message_text", 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_title_text", titleRes);
        outState.putInt("extra_message_text", messageRes);
    }

    void setupViews() {
        // An id of 0 or below leaves the text from the layout; for example, the timeout path
        // passes title 0, so only the message is set.
        if (titleRes > 0) titleView.setText(titleRes);
        if (messageRes > 0) messageView.setText(messageRes);

        retryButton.setOnClickListener(v -> {
            onRetry();
        });
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * A null id is stored as 0, which the screen treats as using the layout text. The flags are
     * added to the intent before it starts; a context that is not an activity needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, Integer titleRes, Integer messageRes, int intentFlags) {
        Intent intent = new Intent(context, ServiceTemporarilyUnavailableActivity.class);
        Bundle extras = new Bundle();
        if (titleRes != null) {
            extras.putInt("extra_title_text", titleRes);
        } else {
            extras.putInt("extra_title_text", 0);
        }
        if (messageRes != null) {
            extras.putInt("extra_message_text", messageRes);
        } else {
            extras.putInt("extra_message_text", 0);
        }
        intent.putExtras(extras);
        intent.addFlags(intentFlags);
        context.startActivity(intent);
    }

    /**
     * Back does not finish the screen; it retries, and closing is left to closeScreen.
     */
    @Override
    public void onBackPressed() {
        onRetry();
    }

    private void onRetry() {
        presenter.retry();
        // Runs after presenter.retry, with null as the event.
        RxUtils.getEventBus().onNext(null);
    }
}
