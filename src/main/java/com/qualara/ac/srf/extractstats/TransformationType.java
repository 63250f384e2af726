/*
 * Seven constant names for data transformations, with no fields or methods.
 */
package com.qualara.ac.srf.extractstats;

public enum TransformationType {
    trimBlanks, zeroInflationHandling, dateTimeHandling, trimTrailingBlanks, equalFreqBinning, missingImputing, supervisedMerging
}
