package app.theme;

import android.content.Context;

import com.dalvenia.brightness.R;

import q1.c_2;

import w2.b_2;

public class ThemeAttributes {
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor;
    public final float density;

    /**
     * All four values are fixed at construction; later theme or display changes are not reflected.
     */
    public ThemeAttributes(Context context) {
        elevationOverlayEnabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
        elevationOverlayColor = c_2.d(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = c_2.d(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
