package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * Computes the starting values of a distribution's parameters from the records of a group. The
 * records are passed one at a time, the partial results of several mappers are merged, and
 * computeInitValues works the values out of what was gathered.
 */
public interface PDFInitValues extends ACSerializable
{
    /**
     * Gathers one record: the time, its frequency and the other columns the distribution reads.
     */
    void updateForRecord(double[] record);

    /**
     * Works out the starting values; false when the gathered records do not allow it.
     */
    boolean computeInitValues();

    /**
     * Adds the records gathered by another helper of the same distribution.
     */
    void merge(PDFInitValues other);

    /**
     * The number of partial results merged into this one.
     */
    int getNMerged();

    /**
     * The starting values, null until computeInitValues succeeded.
     */
    double[] getInitValues();
}
