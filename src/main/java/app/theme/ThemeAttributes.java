/*
 * Reads the elevation overlay settings, the surface colour and the screen density from the
 * context's theme once, at construction, and keeps them in final fields.
 */
package app.theme;

import android.content.Context;

import com.dalvenia.brightness.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ThemeAttributes {
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor;
    public final float density;

    public ThemeAttributes(Context context) {
        // Missing theme attributes fall back to false here and to colour 0 in the next two lines.
        elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density is the dp-to-pixel factor; for example, 2.0 turns 8dp into 16px.
        density = context.getResources().getDisplayMetrics().density;
    }
}
