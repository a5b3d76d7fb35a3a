/*
 * Screen that only shows the activity_about layout and has no state or behaviour of its own.
 */
package ru.dalvenia.iyriy.brightness;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvenia.brightness.R;

public final class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
