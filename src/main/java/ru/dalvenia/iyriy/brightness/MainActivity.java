/*
 * Main settings screen. It loads three saved brightness levels from private preferences into the
 * text fields and attaches the save button's listener. If the app lacks permission to change
 * system settings, it sends the user to the system screen that grants it. The options menu opens
 * the about screen, a store page or the donate screen.
 */
package ru.dalvenia.iyriy.brightness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvenia.brightness.R;

import listeners.SaveButtonListener;

public final class MainActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    /**
     * Public so that objects given this activity, such as the save listener, can reach the
     * preferences and fields.
     */
    public SharedPreferences prefs;
    public Button saveButton;
    public EditText minimalEditText;
    public EditText middleEditText;
    public EditText maximalEditText;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MODE_PRIVATE keeps the file readable only by this app; every read and write must use the
        // same name "PREFS".
        prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);

        saveButton = findViewById(R.id.button_save);
        minimalEditText = findViewById(R.id.edittext_minimal);
        middleEditText = findViewById(R.id.edittext_middle);
        maximalEditText = findViewById(R.id.edittext_maximal);

        // Load saved settings
        int minBrightness = prefs.getInt("min", 10);
        // When nothing has been saved yet, the defaults 10, 50 and 100 are shown.
        int midBrightness = prefs.getInt("mid", 50);
        int maxBrightness = prefs.getInt("max", 100);

        minimalEditText.setText(String.valueOf(minBrightness));
        middleEditText.setText(String.valueOf(midBrightness));
        maximalEditText.setText(String.valueOf(maxBrightness));

        // The listener receives the whole activity, not just the field values.
        saveButton.setOnClickListener(new SaveButtonListener(this));



        // check if we can write
        if (!Settings.System.canWrite(this)) {
            // This check runs on every onCreate, so the settings screen opens each time until
            // permission is granted; the package URI selects this app in that screen.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning super's result lets the base class decide whether the menu is shown.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                // Returning true marks the item as handled; unknown IDs go to super in the default
                // branch.
                return true;
            case R.id.action_rate:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.brightness"));
                startActivity(intent);
                return true;
            case R.id.action_donate:
                startActivity(new Intent(this, DonateActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
