package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.Iterator;
import java.util.Map;

/**
 * Interface of ordinal statistics bin list
 */

public interface ScaBinList extends Iterable<ScaBin> {
    ScaBinListType getListType();

    int size();

    void clear();

    @Override
    Iterator<ScaBin> iterator();

    boolean update(double value, double weight);

    boolean merge(ScaBinList successor);

    /**
     * Insert a bin into the list. The two bins will be merged if they have the same lower bound.
     */
    void insert(ScaBin bin);

    /**
     * Insert a Map bins into the list. The two bins will be merged if they have the same lower bound.
     */
    void insert(Map<Double, Double> values);

    void compress(int maxNumOfBins, double compressRange);

    ScaBin pop();

    ScaBin get(int i);

    void pushBack(ScaBin bin);

    /**
     * Reconciles the last pushed bin with its predecessor, joining bins closer than
     * mergeThreshold.
     */
    void handleOverlapAndGap(double mergeThreshold);

    boolean isDiscrete();

    boolean isExact();

    void setExact(boolean exact);

    int findBinContainingValue(double value);

    /**
     * Remove the bin which contains the value
     */
    void removeBin(double value);

    /**
     * Reset the mean field of each bin in the list to the same as lower
     **/
    void resetMeanWeight();

    @Override
    boolean equals(Object o);

    /**
     * Returns the lower and upper bounds of the list after trimming the threshold fraction;
     * zerogreater selects the variant without zeros.
     */
    Tuple2<Double, Double> getCompressRange(double getCompressRangeThreshold, boolean zerogreater);

    enum ScaBinListType {
        ARRAYLIST, FILELIST;
    }
}
