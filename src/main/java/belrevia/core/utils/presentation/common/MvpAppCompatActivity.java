/*
 * Base activity that tints the options-menu icons, shows or hides the menu items, runs queued
 * after-resume callbacks and sends timeouts to ServiceTemporarilyUnavailableActivity. The menu is
 * captured in optionsMenu by onCreateOptionsMenu and onPrepareOptionsMenu, and setMenuItemsVisible
 * then acts on it. The chosen visibility is kept in menuVisible, so onPrepareOptionsMenu applies
 * it again each time the menu is prepared. The resumed flag is true from onResume until onPause.
 */
package belrevia.core.utils.presentation.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;

import androidx.core.content.ContextCompat;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.R;
import belrevia.core.utils.services.NewGeoLocationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("Registered")
public abstract class MvpAppCompatActivity extends belrevia.core.utils.presentation.common.moxybase.MvpAppCompatActivity {

    protected InteropLegacyApplication application = (InteropLegacyApplication) getApplication();


    public void showProgress() {
    }

    /**
     * Null until the menu is created; set again on every create and prepare call.
     */
    protected Menu optionsMenu;

    /**
     * Starts true, so items stay visible until setMenuItemsVisible(false) is called.
     */
    protected boolean menuVisible = true;

    public interface DoOnAfterResume {
        void run();
    }

    /**
     * onResume runs each queued entry once and then removes it.
     */
    private List afterResumeCallbacks = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 101 starts NewGeoLocationService; any other code or
        // result is passed to super only.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            NewGeoLocationService.Companion.start(getApplicationContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so code reached from the base onCreate can already read the
        // application.
        application = (InteropLegacyApplication) this.getApplication();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu != null)
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate() gives this icon its own state, so the color filter does not carry
                    // over to other drawables loaded from the same resource.
                    drawable.mutate();
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.D), PorterDuff.Mode.SRC_ATOP));
                }
            }
        // Kept so that setMenuItemsVisible can change the items later.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // References are dropped only when the activity is finishing for good.
        if (isFinishing()) {
            application = null;
            optionsMenu = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null)
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    drawable.mutate();
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.D), PorterDuff.Mode.SRC_ATOP));
                }
            }
        optionsMenu = menu;

        // Applies a visibility chosen before the menu existed; for example, a call to
        // setMenuItemsVisible(false) made during onCreate hides the items here.
        setMenuItemsVisible(menuVisible);

        return super.onPrepareOptionsMenu(menu);
    }

    protected boolean resumed;

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();

        // Callbacks run after super.onResume; each is removed right after it runs, so none runs
        // twice.
        if(afterResumeCallbacks.size() > 0) {
            for (Iterator<DoOnAfterResume> iterator = afterResumeCallbacks.iterator(); iterator.hasNext();) {
                DoOnAfterResume callback = iterator.next();
                callback.run();
                iterator.remove();
            }
        }
    }

    public void onTimeout() {
        // Title 0 keeps the layout's own title text, because setupViews only sets ids above 0.
        // NEW_TASK is needed because the screen is started from the current activity held by the
        // application.
        ServiceTemporarilyUnavailableActivity.start(((InteropLegacyApplication) getApplicationContext()).getCurrentActivity(),
                0, R.string.p0, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    protected void setMenuItemsVisible(boolean visible) {

        this.menuVisible = visible;

        // If no menu exists yet, only menuVisible is stored, and onPrepareOptionsMenu applies it
        // later.
        if(optionsMenu != null)
            for(int i=0;i<optionsMenu.size();i++) {
                optionsMenu.getItem(i).setVisible(visible);
            }
    }
}
