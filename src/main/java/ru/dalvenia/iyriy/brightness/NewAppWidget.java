/*
 * Home-screen widget that shows one button. Each update replaces every widget's views with a
 * layout whose image button fires a PendingIntent. That intent starts BrightnessService with the
 * extra "change": as a foreground service on Android O and later, and as a plain service before
 * that. Enabling and disabling the widget do nothing.
 */
package ru.dalvenia.iyriy.brightness;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.dalvenia.brightness.R;

/**
 * Implementation of App Widget functionality.
 */
public final class NewAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("d","### WidgetProvider onUpdate");
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        Log.d("d","### WidgetProvider updateAppWidget");

        // A fresh RemoteViews is built on each call, so the click binding is set again every time.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        PendingIntent pendingIntent = create_pending_intent(context);
        views.setOnClickPendingIntent(R.id.imageButton, pendingIntent);
        // Pushing the views replaces what this widget showed before.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private static PendingIntent create_pending_intent(Context context) {
        Log.d("d","### WidgetProvider create_pending_intent");

        String ACTION = "change";
        // The service reads the "extra" key to learn which action was requested.
        Intent intent = new Intent(context, BrightnessService.class);
        intent.putExtra("extra", ACTION);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Log.d("d","### WidgetProvider PendingIntent.getForegroundService");
            // Request code 0 with the same intent gives every widget the same PendingIntent. A
            // service started this way must call startForeground soon after it starts.
            pendingIntent = PendingIntent.getForegroundService(context, 0, intent, 0);
        } else {
            pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        }
        return pendingIntent;
    }



    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {
    }
}
