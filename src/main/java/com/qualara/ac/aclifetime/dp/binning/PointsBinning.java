/*
 * Bins values by an ascending array of cut points, which yields one more bin than there are cut
 * points. The Object[] constructor parses each element's string form and checks the points. The
 * double[] constructor stores the caller's array without any checks.
 */
package com.qualara.ac.aclifetime.dp.binning;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.BinningType;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class PointsBinning implements Binning {
    private static final Logger log = Logger.getLogger(PointsBinning.class);
    private int count;
    private double[] points;

    public PointsBinning(Object[] points) {
        count = points.length + 1;
        this.points = new double[points.length];
        int i = 0;
        for (Object obj : points){
            this.points[i++] = Double.parseDouble(obj.toString());
        }

        // An empty input array fails here with ArrayIndexOutOfBoundsException before any
        // validation message is logged.
        if (this.points[0] <= 0) {
            log.error("PointsBinning: first cutpoint must be positive.");
            throw new ACException(ACMessages.SETTINGS_INVALID_TIME_POINT_RANGE);
        }

        // Strictly increasing points are required because indexOf relies on binary search.
        for (int ii = 1; ii < points.length; ii++)
            if (this.points[ii] <= this.points[ii - 1]) {
                log.error("PointsBinning: cutpoints must be increasing.");
                throw new ACException(ACMessages.SETTINGS_INVALID_TIME_POINT_RANGE);
            }
    }

    public PointsBinning(double[] points){
        count = points.length + 1;
        this.points = points;
    }

    @Override
    public BinningType Type() {
        return BinningType.CutPoints;
    }

    @Override
    public int indexOf(double value) {
        if(points.length==0){
            return 0;
        }
        // A value equal to a cut point goes to the bin above it. With points {1, 3}: the value 3
        // gives index 1, then 2. The value 2 gives -2, then 1. The value 0.5 gives -1, then 0.
        int index = Arrays.binarySearch(points, value);
        if (index >= 0) {
            index += 1;
        } else {
            index = -index - 1;
        }
        return index;
    }

    @Override
    public double[] getPoints() {
        return points;
    }

    @Override
    public double getBinTop(int i) {
        // The last bin, index count - 1, has no upper limit.
        if (i >= count - 1)
            return Double.POSITIVE_INFINITY;
        else
            return points[i];
    }

    @Override
    public int Count() {
        return count;
    }
}
