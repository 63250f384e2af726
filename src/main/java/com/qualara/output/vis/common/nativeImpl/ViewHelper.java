package com.qualara.output.vis.common.nativeImpl;

import java.util.Random;

/**
 * Helpers of the chart views.
 */
public class ViewHelper {

    private static final Random RANDOM = new Random();

    private ViewHelper() {
    }

    /** A random number at least min and below max. */
    public static double getRandomNumber(double min, double max) {
        // nextDouble lies in [0, 1), so min 2 and max 5 give values from 2 up to just under 5.
        return min + RANDOM.nextDouble() * (max - min);
    }
}
