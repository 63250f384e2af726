/*
 * Base for residual functions that an optimiser evaluates. It holds the model, the data span, a
 * missing-value mask and a full-length residual buffer, and packs residuals into the optimiser's
 * vector. Subclasses implement Evaluate. SetMissingMask must run before SetGResVec, since it sets
 * the mask and the count of valid residuals.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VABool;

@FromCppClass("TSGResFunc")
public abstract class TSGResFunc implements IGResFunc {

    private VABool fMissMask;
    private int fNonMiss;
    private int fApplyCount;
    protected TSSpan fDataSpan;
    protected TSModel fModel;
    protected double[] fFullResVec;

    protected TSGResFunc(TSModel model, TSSpan dataSpan) {
        fModel = model;
        fDataSpan = dataSpan;
        fMissMask = new VABool();
        fNonMiss = 0;
        // The buffer holds one residual per position of the data span.
        fFullResVec = new double[dataSpan.Length()];
        fApplyCount = 0;
    }

    public int NofValidResiduals() {
        return fNonMiss;
    }

    @Override
    public abstract boolean Evaluate(double[] parmVector, int parmOffset, double[] resVector, int resOffset, double[] gResVec);

    @Override
    public boolean ParmsAdmissible(double[] parmVector, int parmCount) {
        return fModel.ParmsAdmissible(parmVector);
    }

    /**
     * Clears the first structuralMissing mask entries, and each entry that was set lowers the
     * valid count. For example, 10 present values with structuralMissing 2 leave fNonMiss at 8.
     * The loop also stops at the end of the span.
     */
    protected void SetMissingMask(int structuralMissing, TSDataSeries ySeries) {
        fNonMiss = ySeries.MissingMask(fDataSpan, fMissMask);
        int i = fDataSpan.Begin(), iMask = 0;
        for (; i < fDataSpan.End() && iMask < structuralMissing; ++i, ++iMask) {
            if (fMissMask.get(iMask)) {
                fMissMask.set(iMask, false);
                --fNonMiss;
            }
        }
    }

    /**
     * Pre-increment, so the first call returns 1.
     */
    protected int IncrementApplyCount() {
        return ++fApplyCount;
    }

    /**
     * A vector the length of the span receives the whole buffer, masked positions included; a
     * shorter one receives only the unmasked entries, in order. The result is the residual degrees
     * of freedom: 8 valid values and 3 parameters give 5, and 0 is returned when the count does
     * not exceed the parameters.
     */
    protected double SetGResVec(double[] gResVec, int parmCount) {
        if (gResVec.length == fDataSpan.Length()) {
            ArrayUtils.assign(gResVec, fFullResVec);
        } else {
            int iMask = 0;
            for (int i = 0; i < fDataSpan.Length(); ++i) {
                if (fMissMask.get(i)) {
                    gResVec[iMask++] = fFullResVec[i];
                }
            }
        }
        return fNonMiss > parmCount ? fNonMiss - parmCount : 0.0;
    }
}
