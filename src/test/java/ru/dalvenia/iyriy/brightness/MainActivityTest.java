/*
 * Robolectric tests of MainActivity as started from the launcher. They cover the three
 * brightness-level fields with their defaults and saved values, the prompt to grant
 * write-settings, the save button's refusal of a non-number, and the menu items for About, store
 * rating and Donate. launch() and type() hold the shared start and type-then-save steps.
 */
package ru.dalvenia.iyriy.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenia.brightness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Asserting the launch intent's target also checks that the manifest's launcher entry is
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static String levels(MainActivity activity) {
        // Joins the min, mid and max fields with single spaces, e.g. "10 50 100".
        return activity.minimalEditText.getText() + " " + activity.middleEditText.getText() + " " + activity.maximalEditText.getText();
    }

    private static void type(MainActivity activity, String min, String mid, String max) {
        activity.minimalEditText.setText(min);
        activity.middleEditText.setText(mid);
        activity.maximalEditText.setText(max);
        // Clicking save after setting all three texts goes through the same path a user's tap
        // does.
        activity.saveButton.performClick();
    }

    @Test
    public void startShowsDefaultLevelsAndAsksToWriteSettings() {
        // MODE_ERRORED denies the write-settings operation for this app, so setup must start the
        // system screen that grants it.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = launch();
        // With no saved preferences, the fields show the defaults 10, 50 and 100.
        assertEquals("10 50 100", levels(activity));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The data URI carries the application id, which is R's package and not MainActivity's
        // Java package.
        assertEquals("package:com.dalvenia.brightness", settings.getDataString());
    }

    @Test
    public void saveStoresLevelsThatTheNextStartShows() {
        // The second launch() builds a new activity in the same process, so "5 40 90" can only
        // come from the stored preferences.
        type(launch(), "5", "40", "90");
        assertEquals("5 40 90", levels(launch()));
    }

    @Test
    public void emptyFieldSavesNothingAndShowsItsError() {
        MainActivity activity = launch();
        // Mid is empty, so parsing stops after min was put on the editor.
        type(activity, "5", "", "90");
        // min is absent, which shows the editor was dropped without being applied.
        assertFalse(app.getSharedPreferences("PREFS", 0).contains("min"));
        // The error text is set on the failing field, not on the other two.
        assertEquals(app.getString(R.string.error_number), activity.middleEditText.getError().toString());
    }

    @Test
    public void menuOpensAboutStorePageAndDonate() {
        MainActivity activity = launch();
        // A null here shows setup started nothing with the operation left at its default, so each
        // intent below comes from one menu click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // android.R.id.content holds the inflated about layout, whose first child must be a
        // TextView showing about_text.
        ViewGroup content = Robolectric.buildActivity(AboutActivity.class, about).setup().get().findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // The rate item opens a view intent on the app's store page.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.brightness", rate.getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_donate);
        // Donate starts DonateActivity by its class name.
        assertEquals(DonateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
