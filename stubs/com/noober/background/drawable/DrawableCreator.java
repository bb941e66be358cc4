/*
 * Replacement for BackgroundLibrary's DrawableCreator (com.noober.background, not served here):
 * builds a GradientDrawable with a solid colour and per-corner radii.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private Integer solidColor;
        private float[] cornerRadii;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight,
                float bottomLeft) {
            cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight,
                    bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            }
            return drawable;
        }
    }
}
