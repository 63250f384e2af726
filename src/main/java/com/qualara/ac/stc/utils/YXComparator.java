/*
 * Sorts STPoints by coordinate index 1 and breaks ties with index 0, comparing the doubles with ==
 * and < rather than Double.compare.
 */
package com.qualara.ac.stc.utils;

import com.qualara.ac.acstem.base.STPoint;

import java.util.Comparator;

/**
 * Orders locations by their y coordinate, then by their x coordinate.
 */
public class YXComparator implements Comparator<STPoint> {

    @Override
    public int compare(STPoint p1, STPoint p2) {
        int ret = compareCoordinate(p1, p2, 1);
        if (ret == 0) {
            ret = compareCoordinate(p1, p2, 0);
        }
        return ret;
    }

    private static int compareCoordinate(STPoint p1, STPoint p2, int index) {
        double c1 = p1.getCoordinate(index);
        double c2 = p2.getCoordinate(index);
        // With == and <, 0.0 and -0.0 tie, and a NaN on either side returns 1 whichever point
        // comes first.
        if (c1 == c2) {
            return 0;
        }
        return c1 < c2 ? -1 : 1;
    }
}
