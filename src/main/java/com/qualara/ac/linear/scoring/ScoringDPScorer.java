/*
 * Scores single records against a fitted linear model and derives per-case regression diagnostics.
 * Setters supply the parameters, G matrix, mean square, error degrees of freedom, tolerance and an
 * optional weight column. score expands each record through the design matrix into sparse
 * index/value buffers and computes prediction and residual. When influence detection is on, it
 * then computes leverage, followed by Cook's distance and the studentized and studentized deleted
 * residuals. Results stay in fields for the getters until the next score call resets them.
 */
package com.qualara.ac.linear.scoring;

import com.qualara.ac.acmath.util.HashKey;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.SymMatrix;

import java.util.ArrayList;

public class ScoringDPScorer {

    double[] fvParams = null;
    SymMatrix fpGMatrix = null;
    LiteDesignMatrix fpDesignMatrix = null;
    ArrayList<HashKey> fvHashKeys = null;
    int[] fvTemp = null;
    double fResidualMeanSquare = MissingValue.getMissing();
    double fSQRTResidMeanSquare = MissingValue.getMissing();
    int fDependent = -1;
    int fRegWeightIndx = -1;
    int fNNonRedundantParam = 0;
    /**
     * Influence diagnostics are on by default, so setGMatrix must be called before score unless
     * this flag is turned off.
     */
    boolean fbDetInfOutlier = true;
    boolean fbUseIntercept = false;
    boolean fbDeleteMatrices = false;
    double fToleranceForSSE = MissingValue.getMissing();
    double fDFe = MissingValue.getMissing();
    double fPredictedVal = MissingValue.getMissing();
    double fResidual = MissingValue.getMissing();
    double fStudentizedResidual = MissingValue.getMissing();
    double fStudentizedDeletedResidual = MissingValue.getMissing();
    double fLeverageVal = MissingValue.getMissing();
    double fCookDist = MissingValue.getMissing();

    /**
     * Reused buffers sized to the number of effects that expandRowX refills for each record; the
     * getters return these same arrays.
     */
    int[] fvIndices = null;
    double[] fvNonZeroValues = null;

    public ScoringDPScorer(LiteDesignMatrix dm, boolean deleteMatrices, boolean bIntercept) {
        fpDesignMatrix = dm;
        fDependent = fpDesignMatrix.getDepVar();
        fvHashKeys = fpDesignMatrix.getEffectsKeys();
        fvTemp = new int[fpDesignMatrix.getNFactors()];
        fvIndices = new int[fpDesignMatrix.getNEffects()];
        fvNonZeroValues = new double[fpDesignMatrix.getNEffects()];
        fbDeleteMatrices = deleteMatrices;
        fbUseIntercept = bIntercept;
    }

    /**
     * Multiplies each non-zero value by the parameter at its index and sums the products. For
     * example, values {1, 2.5} at indices {0, 3} with params[0]=4 and params[3]=2 give 9.
     */
    protected double computePredictedValue(int[] indices, double[] nonZeroValues) {
        double predictedValue = 0.0;
        for (int i = 0; i < indices.length; i++) {
            predictedValue += nonZeroValues[i] * fvParams[indices[i]];
        }
        return predictedValue;
    }

    /**
     * Leverage is gk·xᵀGx over the row's entries. An empty row gets leverage 0, and a missing
     * quadratic form leaves the result missing.
     */
    protected double computeLeverageValue(int[] indices, double[] nonZeroValues, double gk) {
        double leverageVal = MissingValue.getMissing();
        if (indices.length == 0 || nonZeroValues.length == 0) {
            leverageVal = 0.0;
        } else {
            double xGx = fpGMatrix.computeVSV(indices, nonZeroValues);
            if (!MissingValue.isMissing(xGx)) {
                leverageVal = gk * xGx;
            }
        }
        return leverageVal;
    }

    /**
     * Computes r²·h·g / (s²·(1−h)²·p), where p is the non-redundant parameter count. For example,
     * r=2, h=0.2, g=1, s²=1 and p=2 give 0.8/1.28 = 0.625. A near-zero denominator yields 0 only
     * when s² itself is near zero and yields missing otherwise.
     */
    protected double computeCooksDistance(double residual, double hk, double gk) {
        double cooksDistance = MissingValue.getMissing();
        double s2 = fResidualMeanSquare;
        if (!MissingValue.isMissing(s2)) {
            double denominator = s2 * (1.0 - hk) * (1.0 - hk) * fNNonRedundantParam;
            if (Math.abs(denominator) > 1E-06) {
                double numerator = residual * residual * hk * gk;
                cooksDistance = numerator / denominator;
            } else if (Math.abs(s2) < 1.0E-06) {
                cooksDistance = 0.0;
            }
        }
        return cooksDistance;
    }

    /**
     * Returns r / (√s²·√((1−h)/g)); for r=2, h=0.2, g=1 and s²=1 that is 2/0.894 ≈ 2.236. Returns
     * missing when the mean square is below both the SSE tolerance and 1e-8, or when (1−h)/g is
     * not above 1e-12.
     */
    protected double computeStudentizedResidual(double residual, double hk, double gk) {
        double studentizedResidual = MissingValue.getMissing();
        if (!((fResidualMeanSquare < fToleranceForSSE) && (fResidualMeanSquare < 1e-008))) {
            double item1 = (1.0 - hk) / gk;
            if (item1 > 1e-012) {
                item1 = Math.sqrt(item1);
                studentizedResidual = residual / (fSQRTResidMeanSquare * item1);
            }
        }
        return studentizedResidual;
    }

    /**
     * Replaces s² with sk² = (dfe·s² − g·r²/(1−h)) / (dfe−1) and returns the absolute value. With
     * r=2, h=0.2, g=1, s²=1 and dfe=10, sk² = 5/9 and the result is 2/(0.745·0.894) ≈ 3.0.
     */
    protected double computeStudentizedDeletedResidual(double residual, double hk, double gk, double s2, double dfe) {
        double studentizedDeletedResidual = MissingValue.getMissing();
        if (!((s2 < fToleranceForSSE) && (s2 < 1e-008))) {
            double item1 = (1.0 - hk) / gk;
            double sk2 = 1. / (dfe - 1.0) * (dfe * s2 - gk * residual * residual / (1.0 - hk));
            if (item1 > 1e-012 && sk2 > 1e-012) {
                item1 = Math.sqrt(item1);
                sk2 = Math.sqrt(sk2);
                studentizedDeletedResidual = Math.abs(residual / (sk2 * item1));
            }
        }
        return studentizedDeletedResidual;
    }

    /**
     * reset runs first so that a failed expansion or a skipped diagnostic leaves missing values
     * instead of the previous record's results.
     */
    public boolean score(double[] record) {
        boolean result = false;
        reset();
        result = fpDesignMatrix.expandRowX(record, fvIndices, fvNonZeroValues);
        if (result) {
            fPredictedVal = computePredictedValue(fvIndices, fvNonZeroValues);
            fResidual = record[fDependent] - fPredictedVal;
            if (fbDetInfOutlier) {
                // Without a weight column every case has weight 1; otherwise the record's value in
                // that column scales the leverage and the diagnostics.
                double gk = 1.0;
                if (fRegWeightIndx != -1) {
                    gk = record[fRegWeightIndx];
                }
                fLeverageVal = computeLeverageValue(fvIndices, fvNonZeroValues, gk);
                if (!MissingValue.isMissing(fLeverageVal)) {
                    fCookDist = computeCooksDistance(fResidual, fLeverageVal, gk);
                    fStudentizedResidual = computeStudentizedResidual(fResidual, fLeverageVal, gk);
                    fStudentizedDeletedResidual = computeStudentizedDeletedResidual(fResidual, fLeverageVal, gk, fResidualMeanSquare, fDFe);
                }
            }
        }
        return result;
    }

    /**
     * The parameters are stored even when their count differs from the design matrix's parameter
     * count, and in that case the method returns false.
     */
    public boolean setEstimatedParameters(double[] params, int nonRed) {
        boolean result = false;
        if (params != null) {
            result = (fpDesignMatrix.getNParameters() == params.length);
            fvParams = params;
            fNNonRedundantParam = nonRed;
        }
        return result;
    }

    public void setGMatrix(SymMatrix gMatrix) {
        fpGMatrix = gMatrix;
    }

    /**
     * The argument is stored as the residual mean square, and its root is taken only when it is
     * positive; zero or a negative value keeps the previous root.
     */
    public void setMeanSquareError(double rmse) {
        fResidualMeanSquare = rmse;
        if (rmse > 0) {
            fSQRTResidMeanSquare = Math.sqrt(rmse);
        }
    }

    public void setRegWeightVar(int regWeightIndx) {
        fRegWeightIndx = regWeightIndx;
    }

    public void setIfDetInfOutlier(boolean ifDetInfOutlier) {
        fbDetInfOutlier = ifDetInfOutlier;
    }

    public void setToleranceForSSE(double toleranceForSSE) {
        fToleranceForSSE = toleranceForSSE;
    }

    public void setDFe(double dfe) {
        fDFe = dfe;
    }

    public void reset() {
        fPredictedVal = MissingValue.getMissing();
        fResidual = MissingValue.getMissing();
        fStudentizedResidual = MissingValue.getMissing();
        fStudentizedDeletedResidual = MissingValue.getMissing();
        fLeverageVal = MissingValue.getMissing();
        fCookDist = MissingValue.getMissing();
    }

    public double getPredictedValue() {
        return fPredictedVal;
    }

    public double getResidual() {
        return fResidual;
    }

    public double getStudentizedResidual() {
        return fStudentizedResidual;
    }

    public double getStudentizedDeletedResidual() {
        return fStudentizedDeletedResidual;
    }

    public double getLeverageValue() {
        return fLeverageVal;
    }

    public double getCooksDistance() {
        return fCookDist;
    }

    public double[] getNonZeroValues() {
        return fvNonZeroValues;
    }

    public int[] getIndices() {
        return fvIndices;
    }
}
