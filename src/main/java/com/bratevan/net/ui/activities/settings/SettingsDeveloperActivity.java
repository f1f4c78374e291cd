/*
 * Connects three buttons to developer tools: two open log screens by explicit intent, and one
 * shows a host-change dialog. setupViews needs the toolbar and the buttons bound first.
 */
package com.bratevan.net.ui.activities.settings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingActivity;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LongpollLoggingActivity;
import com.bratevan.net.ui.fragments.login.ChangeDebugHostDialogFragment;

import org.androidannotations.annotations.EActivity;

/**
 * Developer tools: the logs of the requests and of the long poll, and the server host.
 */
@EActivity
public class SettingsDeveloperActivity extends AppCompatActivity {

    /**
     * Set from the intent; when it is null, the toolbar keeps whatever title it already has.
     */
    String title;

    Toolbar toolbar;

    View requestLogButton;

    View longPollLogButton;

    View debugHostButton;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        if (title != null) {
            toolbar.setTitle(title);
        }
        requestLogButton.setOnClickListener(v -> startActivity(new Intent(this, RequestLoggingActivity.class)));
        longPollLogButton.setOnClickListener(v -> startActivity(new Intent(this, LongpollLoggingActivity.class)));
        // The tag names the dialog in the fragment manager; each tap shows a new instance.
        debugHostButton.setOnClickListener(v ->
                new ChangeDebugHostDialogFragment().show(getSupportFragmentManager(), "ChangeDebugHostDialogFragment"));
    }
}
