/*
 * Maps numeric values to bin indices and reports bin boundaries, upper limits and bin count.
 */
package com.qualara.ac.aclifetime.dp.binning;

import com.qualara.ac.aclifetime.dp.enums.BinningType;

public interface Binning {
    BinningType Type();

    int indexOf(double value);

    double[] getPoints();

    double getBinTop(int rIndexOfBin);

    int Count();
}
