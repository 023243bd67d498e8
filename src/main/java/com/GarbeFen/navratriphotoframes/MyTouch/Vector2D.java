package com.GarbeFen.navratriphotoframes.MyTouch;

import android.graphics.PointF;

public class Vector2D extends PointF {
    // Normalizes both vectors in place and returns the angle from the first to the second, in degrees.
    public static float getAngle(Vector2D vector2D1, Vector2D vector2D2) {
        vector2D1.normalize();
        vector2D2.normalize();
        double angle2 = Math.atan2(vector2D2.y, vector2D2.x);
        // The factor is 180/π, converting radians to degrees; the result is not wrapped, so it can
        // range from -360 to 360.
        return (float) ((angle2 - Math.atan2(vector2D1.y, vector2D1.x)) * 57.29577951308232d);
    }

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * A zero-length vector gives NaN components.
     */
    public void normalize() {
        float length = (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
        this.x /= length;
        this.y /= length;
    }
}
