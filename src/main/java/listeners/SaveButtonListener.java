/*
 * Click handler that reads MainActivity's three level fields in the order min, mid, max. It parses
 * each as an int, puts it under its key on one preferences editor, and applies all three together
 * only when every field parses.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.dalvenia.brightness.R;

import ru.dalvenia.iyriy.brightness.MainActivity;

public final class SaveButtonListener implements View.OnClickListener {
    private final MainActivity activity;

    public SaveButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText[] fields = {activity.minimalEditText, activity.middleEditText, activity.maximalEditText};
        String[] keys = {"min", "mid", "max"};
        SharedPreferences.Editor editor = activity.prefs.edit();
        // Fields are checked in order and only the first bad one gets an error, so a later bad
        // field stays unmarked until this one is fixed.
        for (int i = 0; i < fields.length; i++) {
            try {
                // Negative numbers parse, while a value beyond int range throws
                // NumberFormatException and is handled like text.
                editor.putInt(keys[i], Integer.parseInt(fields[i].getText().toString()));
            } catch (NumberFormatException e) {
                // A field without a whole number saves none of the three.
                fields[i].setError(activity.getString(R.string.error_number));
                return;
            }
        }
        editor.apply();
    }
}
