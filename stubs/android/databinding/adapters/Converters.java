// Stand-in for the Android data-binding runtime (android.databinding.adapters.Converters).
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    /**
     * A colour where a layout wants a drawable.
     */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
