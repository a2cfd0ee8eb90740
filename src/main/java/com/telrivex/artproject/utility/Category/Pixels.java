/*
 * Converts between dp and pixels with the system display density; at density 2, 20dp becomes 40px
 * and back.
 */
package com.telrivex.artproject.utility.Category;

import android.content.res.Resources;

public class Pixels {


    public static float getPixelFromDp(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return dp * scale;
    }

    public static float getDPFromPixel(float px) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return px/scale;
    }
}
