/*
 * Builds ROC, lift and gains curves from a two-row matrix of per-threshold counts, with row 0 for
 * category 0 and row 1 for category 1, one column per threshold step. Partial results are combined
 * with merge, which adds count matrices element by element. writeObject and readObject carry only
 * the counts and interval settings, so compute must run after reading or merging to rebuild the
 * curves. compute sweeps the columns in order, treating the cases in the current and later columns
 * as predicted positive, then drops each point that repeats the one before it.
 */
package com.qualara.ac.acmath.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * ROC, lift and gains curves
 *
 */
public class ROCCurve implements Mergeable<ROCCurve>, ACSerializable {

    /**
     * No shown code changes this from 1, so getNMerged always reports 1.
     */
    private int nMerged = 1;

    // Serialization UID
    private static final long serialVersionUID = 7760366939902165844L;

    /**
     * compute rebuilds this and the lift and gains matrices; after deduplication they can have
     * fewer columns than criticalProb.
     */
    private DenseRectMatrix rocCurve = null; // rows: sensitivity, 1 - specificity, threshold
                                                // size:3 x ncols,
    private double tolence = 1E-13;


    /**
     * Set by compute to the summed counts of both rows.
     */
    private double totalFreq = 0; // totalFreq of both categories
    /**
     * The default of 401 holds only until a matrix is given; the constructor then sets it to the
     * column count minus one.
     */
    protected int interval = 401;
    /**
     * With a 402-column matrix the constructor gives 1/401, so column i is labelled i/401 in row 2
     * of every curve.
     */
    protected double intervalWidth = 0;
    protected DenseRectMatrix criticalProb = null;

    // save lift curve
    private DenseRectMatrix liftCurve = null;
    // save gains curve
    private DenseRectMatrix gainsCurve = null;


    public ROCCurve(){
    }

    /**
     * A null matrix leaves criticalProb null, so compute returns false until merge supplies
     * counts.
     */
    public ROCCurve(DenseRectMatrix matrix){
        if (matrix != null) {
            this.interval = matrix.getNCols() - 1;
            this.criticalProb = matrix;
            intervalWidth = 1d / (criticalProb.getNCols() - 1);
        }
    }

    /**
     * Compute ROC Curve for output
     *
     * @return true if successful, otherwise return false
     */
    public boolean compute(){

        // It needs exactly two category rows and at least one threshold column.
        if (criticalProb == null || criticalProb.getNCols() == 0 || criticalProb.getNRows() != 2)
            return false;

        // These are long, so each += narrows the running sum and drops any fractional part of the
        // counts.
        long cat0Freq = 0; // flag counter for class 0, equals to FP+TN
        long cat1Freq = 0; // flag counter for class 1, equals to TP+FN
        double[] cat0Prob = criticalProb.getRow(0);
        double[] cat1Prob = criticalProb.getRow(1);
        for (int i = 0; i < cat0Prob.length; i++) {
            cat0Freq+=cat0Prob[i];
            cat1Freq+=cat1Prob[i];
        }
        this.totalFreq = cat0Freq + cat1Freq;
        // Before column i is added, these hold the cumulative counts of columns 0 to i-1, the
        // cases below the current threshold.
        long cat0False = 0; // flag counter for class 0 divided from overall data
        long cat1False = 0; // flag counter for class 1 divided from overall data
        double rho1 = 0; // Sensitivity
        double rho2 = 0; // Specificity
        double phi0 = 0; // 1-Specificity
        // allocate curve matrices, one column per threshold
        if (this.rocCurve == null || this.rocCurve.getNCols() != criticalProb.getNCols())
            this.rocCurve = new DenseRectMatrix(3, criticalProb.getNCols());

        // A matrix is reused only when its width matches; the compaction below replaces all three,
        // so reuse happens only if no point was dropped.
        if (this.liftCurve == null || this.liftCurve.getNCols() != criticalProb.getNCols())
            this.liftCurve = new DenseRectMatrix(3, criticalProb.getNCols());

        if (this.gainsCurve == null || this.gainsCurve.getNCols() != criticalProb.getNCols())
            this.gainsCurve = new DenseRectMatrix(3, criticalProb.getNCols());

        // Example: row0 = [2,1,0], row1 = [0,1,3]. At i=1, tp=4, fn=0, fp=1, tn=2, giving
        // sensitivity 1, 1-specificity 1/3, gain 0.8 and depth 5/7.
        for (int i = 0; i < cat0Prob.length; i++) {
            // Counts are taken before column i is added, so column i itself counts as predicted
            // positive.
            long tp = cat1Freq-cat1False; // TP
            long fn = cat1False; // FN
            long fp = cat0Freq-cat0False; // FP
            long tn = cat0False; // TN
            rho1 = (double)tp / (tp+fn);
            rho2 = (double)tn / (fp+tn);
            phi0 = 1 - rho2;
            rocCurve.setElem(0, i, rho1);//point
            rocCurve.setElem(1, i, phi0);//point
            rocCurve.setElem(2, i, intervalWidth*i);//intervalWidth
            cat0False += cat0Prob[i];
            cat1False += cat1Prob[i];

            // ===================================== Lift Curve ===================================
            double lift = 0d;
            double gain = 0d;
            // With no predicted positives the ratios would be 0/0, so gain is set to 1 and lift
            // keeps the previous column's value, or 1 at the first column.
            if (fp + tp == 0) {
                gain = 1d;
                if (i == 0){
                    lift = 1d;
                }
                else
                    lift = liftCurve.getElem(0, i-1);
            }
            else {
                gain = (double) tp / (fp+tp);
                // Lift is precision divided by the overall rate of category 1; in the example at
                // i=1 it is 0.8 / (4/7) = 1.4.
                lift = (double) tp /(fp+tp) / ((double)(fn+tp)/(tn+fp+fn+tp));
            }
            // Depth is the share of all cases predicted positive.
            double depth = (double) (fp+tp) / (tn+fp+fn+tp);
            this.liftCurve.setElem(0, i, lift);
            this.liftCurve.setElem(1, i, depth);
            this.liftCurve.setElem(2, i, intervalWidth*i);

            // ===================================== Gains Curve ====================================
            this.gainsCurve.setElem(0, i, gain);
            this.gainsCurve.setElem(1, i, depth);
            this.gainsCurve.setElem(2, i, intervalWidth*i);
        }

        // rocCurve
        DenseRectMatrix tempCurve = this.rocCurve;
        // Set bits mark the columns to keep, and getDuplicate returns how many are set, which
        // sizes the compacted matrix.
        CCBitSet redun = new CCBitSet(tempCurve.getNCols());
        int len = this.getDuplicate(tempCurve, redun);
        this.rocCurve = new DenseRectMatrix(3, len);
        int pos = 0;
        // Kept columns are copied in their original order, so the threshold row stays ascending.
        for (int i = 0; i < redun.size(); i++) {
            if (redun.get(i)) {
                this.rocCurve.setElem(0, pos, tempCurve.getElem(0, i));
                this.rocCurve.setElem(1, pos, tempCurve.getElem(1, i));
                this.rocCurve.setElem(2, pos, tempCurve.getElem(2, i));
                pos++;
            }
        }
        redun.clear();

        // liftCurve
        tempCurve = this.liftCurve;
        len = this.getDuplicate(tempCurve, redun);
        this.liftCurve = new DenseRectMatrix(3, len);
        pos = 0;
        for (int i = 0; i < redun.size(); i++) {
            if (redun.get(i)) {
                this.liftCurve.setElem(0, pos, tempCurve.getElem(0, i));
                this.liftCurve.setElem(1, pos, tempCurve.getElem(1, i));
                this.liftCurve.setElem(2, pos, tempCurve.getElem(2, i));
                pos++;
            }
        }
        redun.clear();

        // gainsCurve
        tempCurve = this.gainsCurve;
        len = this.getDuplicate(tempCurve, redun);
        this.gainsCurve = new DenseRectMatrix(3, len);
        pos = 0;
        for (int i = 0; i < redun.size(); i++) {
            if (redun.get(i)) {
                this.gainsCurve.setElem(0, pos, tempCurve.getElem(0, i));
                this.gainsCurve.setElem(1, pos, tempCurve.getElem(1, i));
                this.gainsCurve.setElem(2, pos, tempCurve.getElem(2, i));
                pos++;
            }
        }
        return true;
    }

    /**
     * Each column is compared with the column just before it, not with the last kept one, on rows
     * 0 and 1 only, within tolence via Power.almostEqual. The first column is always kept, and the
     * result is the number of kept columns.
     */
    private int getDuplicate(DenseRectMatrix matrix, CCBitSet redun){
        double rho1 = 0;
        double phi0 = 0;
        int lenth = 0;
        for (int i = 0; i < matrix.getNCols(); i++) {
            if (i == 0) {
                rho1 = matrix.getElem(0, i);
                phi0 = matrix.getElem(1, i);
                redun.set(i, true);
                lenth++;
            }
            else {
                double rhoi1 = matrix.getElem(0, i);
                double phii0 = matrix.getElem(1, i);
                if (((Power.almostEqual(rhoi1, rho1, tolence))
                        && (Power.almostEqual(phii0, phi0, tolence))))
                    redun.set(i, false);
                else {
                    redun.set(i, true);
                    lenth++;
                }
                rho1 = rhoi1;
                phi0 = phii0;
            }
        }
        return lenth;
    }

    public DenseRectMatrix getRocCurveResult() {
        return rocCurve;
    }

    public double getTotalFreq() {
        return totalFreq;
    }

    public DenseRectMatrix getLiftChart(){
        return liftCurve;
    }

    public DenseRectMatrix getGainChart(){
        return gainsCurve;
    }


    /**
     * Only the inputs are written; the curves and totalFreq are not, so compute must run again
     * after reading.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(interval);
        dataOutput.writeDouble(intervalWidth);
        dataOutput.writeBoolean(criticalProb == null);
        if (criticalProb != null)
            criticalProb.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read in the same order writeObject writes them.
        this.interval = dataInput.readInt();
        this.intervalWidth = dataInput.readDouble();
         boolean probCountsNull = dataInput.readBoolean();
        // A new two-row matrix with interval columns is made even when the written matrix was
        // null, so criticalProb is never null after reading.
        this.criticalProb = new DenseRectMatrix(2, interval);
        if (!probCountsNull){
            this.criticalProb.readObject(dataInput);
        }
        return this;
    }

    @Override
    public void merge(ROCCurve result) {
        // The first merge into an empty instance takes its shape, interval and width from the
        // other result.
        if (this.criticalProb == null) {
            this.criticalProb = new DenseRectMatrix(result.getProbCountsResult().getNRows() , result.getProbCountsResult().getNCols());
            this.interval = result.interval;
            this.intervalWidth = result.intervalWidth;
        }
        // The counts are added element by element over this matrix's length, so both matrices must
        // have the same shape.
        double[] matrix = this.criticalProb.getMatrix();
        double[] addMatrix = result.getProbCountsResult().getMatrix();
        for(int i = 0; i < matrix.length; i++){
            matrix[i] += addMatrix[i];
        }
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    public DenseRectMatrix getProbCountsResult() {
        return criticalProb;
    }
}
