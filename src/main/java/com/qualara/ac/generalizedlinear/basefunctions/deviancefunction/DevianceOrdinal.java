/*
 * Accumulates the ordinal deviance over categories using the same per-category term as
 * DevianceNominal. A category contributes only when its weight sum, its probability and prodOfWgts
 * are all positive. Arrays of different lengths return missing at once.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceOrdinal")
public class DevianceOrdinal extends DevianceFunc {
    @Override
    public double computeForOrdinal(double[] sumOfWgts, double[] prob, double prodOfWgts) {
        double result = MissingValue.getMissing();
        if (sumOfWgts.length != prob.length) {
            return result;
        }

        double resid = 0;
        double trialsProb = 0;
        int size = prob.length;

        for (int i = 0; i < size; i++) {
            // A zero probability or product would divide by zero, and a zero weight sum would take
            // the log of zero; skipping these cases keeps every added term finite.
            if (sumOfWgts[i] > 0 && prodOfWgts > 0 && prob[i] > 0) {

                trialsProb = prodOfWgts * prob[i];
                resid = sumOfWgts[i] / trialsProb;

                devianceValue += 2 * sumOfWgts[i] * Math.log(resid);
                result = devianceValue;
            }
        }
        return result;
    }
}
