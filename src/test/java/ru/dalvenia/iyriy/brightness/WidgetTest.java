/*
 * Robolectric tests of the home-screen widget. NewAppWidget's button starts BrightnessService with
 * the "change" extra. Each start of that service steps the screen brightness through the saved
 * levels in the order mid, max, min, stores the step under "current", and pushes a new icon to the
 * widget. Each step reuses the intent taken from the widget that the previous step produced.
 */
package ru.dalvenia.iyriy.brightness;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RemoteViews;

import com.dalvenia.brightness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Taps the widget's button and checks that it starts BrightnessService with "change". */
    private Intent tap(View widget) {
        widget.findViewById(R.id.imageButton).performClick();
        // getNextStartedService removes the intent it returns, so each tap checks only the service
        // that this tap started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BrightnessService.class.getName(), started.getComponent().getClassName());
        assertEquals("change", started.getStringExtra("extra"));
        return started;
    }

    @Test
    public void onUpdateGivesEachWidgetTheChangeTap() {
        // Creating widgets through the shadow runs the provider's onUpdate for both ids, so each
        // view shows what onUpdate set for that id.
        for (int id : widgets.createWidgets(NewAppWidget.class, R.layout.widget, 2)) {
            tap(widgets.getViewFor(id));
        }
    }

    @Test
    public void changeStepsSavedLevelsMidMaxMin() {
        SharedPreferences prefs = app.getSharedPreferences("PREFS", 0);
        // Levels are percentages: 60% of 255 is 153, 80% is 204 and 20% is 51, matching the
        // brightness values expected below.
        prefs.edit().putInt("min", 20).putInt("mid", 60).putInt("max", 80).apply();
        Intent change = tap(widgets.getViewFor(widgets.createWidget(NewAppWidget.class, R.layout.widget)));
        // The service updates the widget by its provider, which Robolectric's manager leaves out.
        AppWidgetManager manager = mock(AppWidgetManager.class);
        // The mock is installed only after the first widget was created and tapped, because that
        // widget came from the shadowed manager.
        shadowOf(app).setSystemService(Context.APPWIDGET_SERVICE, manager);
        int[] brightness = {153, 204, 51};
        int[] icons = {R.drawable.brightness_2, R.drawable.brightness_3, R.drawable.brightness_1};
        for (int step = 0; step < 3; step++) {
            ServiceController<BrightnessService> service =
                    Robolectric.buildService(BrightnessService.class, change).create().startCommand(0, step);
            // Every start must put the service in the foreground under notification id 101.
            assertEquals(101, shadowOf(service.get()).getLastForegroundNotificationId());
            assertEquals(brightness[step], Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
            // The formula gives 2, 3, 1: after mid the stored step is 2, after max 3, after min 1,
            // starting from no stored value.
            assertEquals((step + 1) % 3 + 1, prefs.getInt("current", 0));
            ArgumentCaptor<RemoteViews> views = ArgumentCaptor.forClass(RemoteViews.class);
            // The same mock collects calls across steps, hence times(step + 1); the update targets
            // the provider's component, not single widget ids.
            verify(manager, times(step + 1)).updateAppWidget(eq(new ComponentName(app, NewAppWidget.class)), views.capture());
            // Inflating the captured RemoteViews under a FrameLayout gives a real view, so its
            // icon and click can be checked.
            View widget = views.getValue().apply(app, new FrameLayout(app));
            assertEquals(icons[step], shadowOf(((ImageButton) widget.findViewById(R.id.imageButton)).getDrawable()).getCreatedFromResId());
            // The next step starts the service with the intent from this updated widget, which
            // also checks that the new views keep the click.
            change = tap(widget);
        }
    }
}
