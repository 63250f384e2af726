/*
 * Adjusts p-values for multiple comparisons using the type chosen at construction. LSD returns the
 * values unchanged. Sequential Bonferroni and Sidak sort the non-missing p-values in ascending
 * order and scale each one by the number of tests still remaining at its rank. The results are
 * clamped to [0,1] and forced to be non-decreasing along the sorted order. Each result is written
 * back at its input position.
 */
package com.qualara.ac.aclifetime.dp.base;

import com.qualara.ac.acbase.tuple.DIPair;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;

public class PValuesAdjustment {

    PAdjustType type;

    public PValuesAdjustment(PAdjustType rAdjustType) {
        type = rAdjustType;
    }

    /**
     * Returns a new array the same length as the input, or null for any adjustment type other than
     * LSD, SEQ_BONFERRONI or SEQ_SIDAK.
     */
    public double[] adjust(double[] rPValueArray) {
        int nCase = rPValueArray.length;
        double[] adjustedPValueArray = new double[nCase];
        switch (type) {
        case LSD:
            adjustPValueByLSD(rPValueArray, adjustedPValueArray);
            break;
        case SEQ_BONFERRONI:
        case SEQ_SIDAK:
            adjustPValueBySequential(rPValueArray, adjustedPValueArray);
            break;
        default:
            return null;
        }
        return adjustedPValueArray;
    }

    private void adjustPValueByLSD(double[] rPValueArray, double[] rAdjustedPValueArray) {
        int nCase = rPValueArray.length;
        for (int i = 0; i < nCase; i++) {
            rAdjustedPValueArray[i] = rPValueArray[i];
        }
    }

    /**
     * Builds the sorted list by insertion. A value is placed before the first strictly larger one,
     * so ties keep their input order.
     */
    private void adjustPValueBySequential(double[] rPValueArray, double[] rAdjustedPValueArray) {
        int nCase = rPValueArray.length;
        int nonRedundant = 0;
        ArrayList<DIPair> pValueIndexPairs = new ArrayList<DIPair>();
        for (int i = 0; i < nCase; i++) {
            // Every slot starts as missing, so missing inputs stay missing in the output.
            rAdjustedPValueArray[i] = MissingValue.getMissing();
            double sig = rPValueArray[i];
            if (!MissingValue.isMissing(sig)) {
                final DIPair aPVIPair = new DIPair();
                aPVIPair.first = sig;
                aPVIPair.second = i;
                /*Sort in increment order*/
                int v = 0;
                for (v = 0; v < pValueIndexPairs.size(); v++) {
                    if (sig < pValueIndexPairs.get(v).first) {
                        break;
                    }
                }
                pValueIndexPairs.add(v, aPVIPair);
                nonRedundant++;
            }
        }

        // Carries the previous rank's adjusted value into the loop, where it serves as the floor
        // for the next rank.
        double adjustedPValue = 0;
        int iFirst = 0;
        if (pValueIndexPairs.size() > 0) {
            // The smallest p-value is multiplied by the count of non-missing values. For example,
            // three values with a smallest of 0.01 give 0.03.
            if (type == PAdjustType.SEQ_BONFERRONI) adjustedPValue = nonRedundant * pValueIndexPairs.get(iFirst).first;
            else if (type == PAdjustType.SEQ_SIDAK) {
                // Sidak uses 1 - (1 - p)^m. With p = 0.01 and m = 3 this gives 1 - 0.970299 =
                // 0.029701.
                adjustedPValue = Power.pow(1 - pValueIndexPairs.get(iFirst).first, nonRedundant);
                adjustedPValue = 1 - adjustedPValue;
            }
            if (adjustedPValue > 1.0d) adjustedPValue = 1.0d;
            else if (adjustedPValue < 0.0d) adjustedPValue = 0.0d;
            int index = pValueIndexPairs.get(iFirst).second;
            rAdjustedPValueArray[index] = adjustedPValue;
        }
        for (int iRow = iFirst + 1; iRow < pValueIndexPairs.size(); iRow++) {
            //in case of the nearing p-values get adjusted p bigger than smaller p-value has got.
            double adjustedPValuePrev = adjustedPValue;
            double pValue = pValueIndexPairs.get(iRow).first;
            // Rank k = iRow + 1 gets multiplier m - k + 1. For 0.01, 0.02, 0.04 the raw results
            // are 0.03, 0.04 and 0.04. The floor from the previous rank keeps the third at 0.04.
            if (type == PAdjustType.SEQ_BONFERRONI) adjustedPValue = (nonRedundant - (iRow + 1) + 1) * pValue;
            else if (type == PAdjustType.SEQ_SIDAK) {
                adjustedPValue = Power.pow(1 - pValue, nonRedundant - (iRow + 1) + 1);
                adjustedPValue = 1 - adjustedPValue;
            }
            if (adjustedPValue > 1.0d) adjustedPValue = 1.0d;
            else if (adjustedPValue < 0.0d) adjustedPValue = 0.0d;
            //in case of the nearing p-values get adjusted p bigger than smaller p-value has got.
            if (adjustedPValue <= adjustedPValuePrev) adjustedPValue = adjustedPValuePrev;
            // The stored index maps the sorted entry back to its original array position.
            int index = pValueIndexPairs.get(iRow).second;
            rAdjustedPValueArray[index] = adjustedPValue;
        }
    }
}
