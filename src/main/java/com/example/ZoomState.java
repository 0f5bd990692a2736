package com.example;

/** The spyglass zoom: 1 leaves the field of view as it is; scrolling up zooms in. */
public class ZoomState {
    private static double currZoom = 1.0;

    public static double getCurrZoom() {
        return currZoom;
    }

    public static void adjust(double amount) {
        // Half a unit per scroll step, held within 0.5 to 10.
        currZoom = Math.max(0.5, Math.min(10.0, currZoom + amount * 0.5));
    }
}
