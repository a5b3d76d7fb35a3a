/*
 * Checks that ThemeAttributes, built from a fully set-up AboutActivity, reads the
 * elevation-overlay flag, the overlay and surface colours, and the display density.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.dalvenia.iyriy.brightness.AboutActivity;

@RunWith(RobolectricTestRunner.class)
public class ThemeAttributesTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void readsTheAppThemeAndDensity() {
        ThemeAttributes attributes = new ThemeAttributes(Robolectric.buildActivity(AboutActivity.class).setup().get());
        assertFalse(attributes.elevationOverlayEnabled);
        // Colours are ARGB ints: an opaque black overlay and an opaque white surface.
        assertEquals(0xFF000000, attributes.elevationOverlayColor);
        assertEquals(0xFFFFFFFF, attributes.surfaceColor);
        // 2.0 follows from the xhdpi qualifier: 320 dpi over the 160 dpi baseline.
        assertEquals(2.0f, attributes.density, 0f);
    }
}
