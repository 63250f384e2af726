/*
 * Holds one candidate model's results (included-effect flags, coefficients, two selection
 * criteria, R square, ANOVA table and a redundancy bit set) and defines the preference order used
 * to rank models. less compares criterion first, then candidateCrit, then a count taken from the
 * redundancy set whose preferred direction depends on bMin, and finally effect membership and
 * redundancy.less. readObject and writeObject stream the fields in one fixed order, so they must
 * change together. clone replaces the array, bit sets and ANOVA table with their own clones.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.RegANOVA;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

@FromCppClass(value = "MCLE::LEModelInfo")
public class ModelInfo implements ACSerializable, Cloneable {
    /**
     * effects in the model
     */
    protected CCBitSet includedEffects = new CCBitSet();
    /**
     * the beta coefficients
     */
    protected double beta[];
    /**
     * Any type of criterion for model selection
     */
    protected double criterion = Double.NaN;
    /**
     * The criterion used for tolerance checking
     */
    protected double candidateCrit = Double.NaN;
    /**
     * The R square for this model
     */
    protected double r2 = Double.NaN;
    /**
     *  The ANOVA table for the model
     */
    protected RegANOVA aNOVA = new RegANOVA();
    /**
     * The model information besides the criterion to evaluate.
     */
    protected CCBitSet redundancy = new CCBitSet();
    /**
     * true: the criterion is min 
     */
    protected boolean bMin;

    /**
     * @return the includedEffects
     */
    public CCBitSet getIncludedEffects() {
        // Returns the stored bit set itself, so changes made through it alter this model's results
        // in less.
        return includedEffects;
    }

    /**
     * @return the beta
     */
    public double[] getBeta() {
        return beta;
    }

    /**
     * @return the criterion
     */
    public double getCriterion() {
        return criterion;
    }

    /**
     * @return the candidateCrit
     */
    public double getCandidateCrit() {
        return candidateCrit;
    }

    /**
     * @return the r2
     */
    public double getR2() {
        return r2;
    }

    /**
     * @return the aNOVA
     */
    public RegANOVA getaNOVA() {
        return aNOVA;
    }

    /**
     * @return the redundancy
     */
    public CCBitSet getRedundancy() {
        return redundancy;
    }

    /**
     * @return the bMin
     */
    public boolean isMin() {
        return bMin;
    }

    /*!
     if one model is preferred to another.
     */
    public boolean less(ModelInfo pThat) {
        // Criteria closer than 1e-12, or whose difference isMissing reports as missing, count as a
        // tie: 5.0 against 5.0 + 1e-13 goes on to candidateCrit, while 5.0 against 6.0 returns
        // true at the last line.
        if ((Math.abs(this.criterion - pThat.criterion) < 1e-12)
                || MissingValue.isMissing(this.criterion - pThat.criterion)) {
            // candidateCrit decides only when both values are present and differ by at least
            // 1e-12; otherwise the redundancy-based count decides.
            if (MissingValue.isMissing(this.candidateCrit)
                    || MissingValue.isMissing(pThat.candidateCrit)
                    || (Math.abs(this.candidateCrit - pThat.candidateCrit) < 1e-12)
                    || MissingValue.isMissing(this.candidateCrit
                            - pThat.candidateCrit)) {
                // indexEnd comes from this model's redundancy size and is used for both models, so
                // both counts cover the same index range.
                int indexEnd = this.redundancy.size() - 1;
                // Each count is that size minus what inRange returns for indices 0 through
                // indexEnd.
                int param1 = indexEnd + 1 - this.redundancy.inRange(0, indexEnd);
                int param2 = indexEnd + 1 - pThat.redundancy.inRange(0, indexEnd);
                // With bMin set the smaller count is preferred, and equal counts fall back to
                // redundancy.less.
                if (this.bMin) {
                    if (param1 == param2) {
                        return this.redundancy.less(pThat.redundancy);
                    }
                    return param1 < param2;
                }
                // Without bMin the larger count is preferred; equal counts are broken by scanning
                // effects from index 0, where at the first index that exactly one model includes,
                // the model lacking it is less.
                if (param1 == param2) {
                    for (int i = 0; i < this.includedEffects.size(); i++) {
                        boolean bThisEffIn = this.includedEffects.isIn(i);
                        boolean bOtherEffIn = pThat.includedEffects.isIn(i);
                        if (bThisEffIn && !bOtherEffIn) {
                            return false;
                        }
                        if (!bThisEffIn && bOtherEffIn) {
                            return true;
                        }
                    }
                    return this.redundancy.less(pThat.redundancy);
                }
                return param1 > param2;
            }
            return this.candidateCrit < pThat.candidateCrit;
        }
        // This primary comparison ignores bMin: a smaller criterion is less in every case.
        return this.criterion < pThat.criterion;
    }

    @Override
    public Object readObject(DataInput input) throws IOException {
        // Fields are read in exactly the order writeObject writes them; reordering either side
        // breaks round trips of existing streams.
        this.includedEffects = ACSerializationUtils.readCCBitSet(input);
        this.beta = ACSerializationUtils.readDoubleArray(input);
        this.criterion = input.readDouble();
        this.candidateCrit = input.readDouble();
        this.r2 = input.readDouble();
        this.aNOVA = ACSerializationUtils.readObject(RegANOVA.class, input);
        this.redundancy = ACSerializationUtils.readCCBitSet(input);
        this.bMin = input.readBoolean();
        return this;
    }

    @Override
    public void writeObject(DataOutput output) throws IOException {
        ACSerializationUtils.writeCCBitSet(this.includedEffects, output);
        ACSerializationUtils.writeDoubleArray(this.beta, output);
        output.writeDouble(this.criterion);
        output.writeDouble(this.candidateCrit);
        output.writeDouble(this.r2);
        ACSerializationUtils.writeObject(RegANOVA.class, this.aNOVA, output);
        ACSerializationUtils.writeCCBitSet(this.redundancy, output);
        output.writeBoolean(this.bMin);
    }

    @Override
    public ModelInfo clone() throws CloneNotSupportedException {
        ModelInfo cloned = (ModelInfo) super.clone();
        // super.clone copies only references, so each mutable member gets its own clone, and null
        // members stay null.
        if (this.includedEffects != null) {
            cloned.includedEffects = this.includedEffects.clone();
        }
        if (this.beta != null) {
            cloned.beta = this.beta.clone();
        }
        if (this.aNOVA != null) {
            cloned.aNOVA = (RegANOVA) this.aNOVA.clone();
        }
        if (this.redundancy != null) {
            cloned.redundancy = this.redundancy.clone();
        }
        return cloned;
    }

    @Override
    public String toString() {
        return "ModelInfo [fANOVA=" + aNOVA + ", fBeta=" + Arrays.toString(beta)
                + ", fCandidateCrit=" + candidateCrit + ", fCriterion="
                + criterion + ", fIncludedEffects=" + includedEffects
                + ", fR2=" + r2 + ", fRedundancy=" + redundancy + ", fbMin="
                + bMin + "]";
    }

}
