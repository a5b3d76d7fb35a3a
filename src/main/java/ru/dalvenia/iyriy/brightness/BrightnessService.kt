/*
 * Cycles the screen brightness through three stored levels each time the service is started with
 * the extra "change", then stops itself. onCreate first puts the service in the foreground with a
 * minimal notification. onStartCommand then loads the levels and the current index from the
 * "PREFS" preferences and picks the next level. setBrightness writes the system brightness, saves
 * the new index and redraws the widget icon. It also re-arms the widget's click so that the next
 * tap starts this service again. prefs is assigned only in the "change" branch, so setBrightness
 * must run after that branch has loaded it.
 */
package ru.dalvenia.iyriy.brightness

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.dalvenia.brightness.R

import kotlin.math.roundToInt

class BrightnessService : Service() {
    /**
     * Assigned only in the "change" branch of onStartCommand; calling setBrightness before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Defaults match those in onStartCommand; each "change" overwrites them from the preference
     * keys "min", "mid" and "max".
     */
    var minBrightness = 10
    var midBrightness = 50
    var maxBrightness = 100

    // percent is 0..100, the system setting expects 0..255
    fun setBrightness(percent: Int, newCurrent: Int) {
        // newCurrent is the level index 1..3 used for the stored state and the icon, separate from
        // the percent value.
        log("set_brightness $newCurrent")

        // Scales by 2.55 and rounds: 100 gives 255 and 20 gives 51; values outside 0..100 are
        // passed on unclamped.
        Settings.System.putInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            (percent * (255.0 / 100.0)).roundToInt()
        )

        // apply writes asynchronously; the next "change" reads this "current" to choose the
        // following level.
        val editor = prefs.edit()
        editor.putInt("current", newCurrent)
        editor.apply()


        log("update_widget $newCurrent")
        val manager = AppWidgetManager.getInstance(this)
        val views = RemoteViews(packageName, R.layout.widget)
        val myWidget = ComponentName(this, NewAppWidget::class.java)

        // Any index other than 1..3 leaves the layout's default image.
        when {
            newCurrent == 1 -> views.setImageViewResource(R.id.imageButton, R.drawable.brightness_1)
            newCurrent == 2 -> views.setImageViewResource(R.id.imageButton, R.drawable.brightness_2)
            newCurrent == 3 -> views.setImageViewResource(R.id.imageButton, R.drawable.brightness_3)
        }

        Log.d("d", "### BrightnessService create_pending_intent")
        // The widget click starts this same service with "change", which drives the cycle; it is
        // set again on every update because the whole RemoteViews replaces the widget's state.
        val intent = Intent(this, BrightnessService::class.java)
        intent.putExtra("extra", "change")
        val value = 0
        // From O on, a foreground-service start is used, which pairs with the startForeground call
        // in onCreate.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("d", "### BrightnessService PendingIntent.getForegroundService")
            PendingIntent.getForegroundService(this, value, intent, 0)
        } else {
            PendingIntent.getService(this, value, intent, 0)
        }
        views.setOnClickPendingIntent(R.id.imageButton, pendingIntent)

        manager.updateAppWidget(myWidget, views)
    }

    override fun onCreate() {
        log("onCreate")
        super.onCreate()

        // Notification channels exist only from O on; older versions get an empty id.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(
                    "brightness_background_service",
                    "Brightness Background Service"
                )
            } else {
                ""
            }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.drawable.app_icon)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // Runs in onCreate so that a start through getForegroundService enters the foreground
        // before any work; the notification id is fixed at 101.
        startForeground(101, notification)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        log("onStartCommand " + intent.getStringExtra("extra"))

        // Any other extra, or none, does nothing, but the service still stops.
        when (intent.getStringExtra("extra")) {
            "change" -> {
                log("change")
                prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                minBrightness = prefs.getInt("min", 10)
                midBrightness = prefs.getInt("mid", 50)
                maxBrightness = prefs.getInt("max", 100)
                // The default 1 means the first tap moves to the mid level.
                val current = prefs.getInt("current", 1)

                // Cycle through the levels: 1 -> 2 -> 3 -> 1
                when {
                    current == 1 -> setBrightness(midBrightness, 2)
                    current == 2 -> setBrightness(maxBrightness, 3)
                    current == 3 -> setBrightness(minBrightness, 1)
                }
            }
        }

        // One step per start; START_NOT_STICKY keeps the system from recreating the service after
        // it is killed.
        stopSelf()
        return START_NOT_STICKY
    }

    private fun createNotificationChannel(channelId: String, channelName: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
            chan.lightColor = Color.YELLOW
            chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(chan)
            return channelId
        } else {
            return ""
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        TODO("Return the communication channel to the service.")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * All of the service's log lines share the tag "d" with this prefix.
     */
    fun log(s: String) {
        Log.d("d", "### BrightnessService:$s")
    }
}
