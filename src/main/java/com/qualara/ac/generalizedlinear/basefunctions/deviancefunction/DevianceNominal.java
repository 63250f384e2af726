/*
 * Adds 2·sumOfWgts[i]·ln(sumOfWgts[i]/(prodOfWgts·prob[i])) for each category whose weight sum,
 * probability and prodOfWgts are all positive. It returns the total after the last accepted
 * category. It returns missing when the arrays differ in length or when no category qualifies.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceNominal")
public class DevianceNominal extends DevianceFunc {
    @Override
    public double computeForNominal(double[] sumOfWgts, double[] prob, double prodOfWgts) {
        double result = MissingValue.getMissing();
        if (sumOfWgts.length != prob.length) {
            return result;
        }
        double resid = 0;
        double trialsProb = 0;
        int size = prob.length;

        for (int i = 0; i < size; i++) {
            if (sumOfWgts[i] > 0 && prodOfWgts > 0 && prob[i] > 0) {
                trialsProb = prodOfWgts * prob[i];
                // Example: weight 3, prodOfWgts 4 and prob 0.5 give trialsProb 2 and resid 1.5,
                // adding 6·ln 1.5 ≈ 2.433.
                resid = sumOfWgts[i] / trialsProb;
                devianceValue += 2 * sumOfWgts[i] * Math.log(resid);
                result = devianceValue;
            }
        }
        return result;
    }

}
