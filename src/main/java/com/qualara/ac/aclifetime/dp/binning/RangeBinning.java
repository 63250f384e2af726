/*
 * Bins values into equal-width bins that start at min. Values below min are clamped to bin 0.
 * Values at or above max fall into the last bin, count - 1.
 */
package com.qualara.ac.aclifetime.dp.binning;

import com.qualara.ac.aclifetime.dp.enums.BinningType;

public class RangeBinning implements Binning {
    private double min;
    private double max;
    private double step;
    private int count;

    public RangeBinning(double rMin, double rMax, double rStep) {
        min = rMin;
        max = rMax;
        step = rStep;
        // Truncates the division. For min 0, max 10 and step 2: 10 / 2 = 5, plus 1, gives 6 bins.
        // A step of 3 would give 4 bins.
        count = (int) ((rMax - rMin) / rStep) + 1;
    }

    public RangeBinning(double rMin, double rMax, int rCount) {
        min = rMin;
        max = rMax;
        count = rCount;
        // Spreads count - 1 steps across the range. Six bins over 0 to 10 give a step of 2.
        step = (rMax - rMin) / (rCount - 1);
    }

    @Override
    public BinningType Type() {
        return BinningType.Range;
    }

    @Override
    public int indexOf(double value) {
        if (value >= max)
            return count - 1;
        // The cast truncates toward zero. With min 0 and step 2, the value 5 lands in bin 2. A
        // negative result is clamped to 0 on the next line.
        int index = (int) ((value - min) / step);
        if (index < 0)
            index = 0;
        return index;
    }

    @Override
    public double[] getPoints() {
        // Produces the count - 1 inner boundaries min + step, min + 2·step, and so on, built by
        // repeated addition.
        double points[] = new double[count - 1];
        double point = min + step;
        for (int i = 0; i < count - 1; i++) {
            points[i] = point;
            point += step;
        }
        return points;
    }

    @Override
    public double getBinTop(int i) {
        if (i >= count - 1)
            return Double.POSITIVE_INFINITY;
        else
            return (min + (i + 1) * step);
    }

    @Override
    public int Count() {
        return count;
    }

}
