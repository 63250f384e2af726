package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;

/**
 * Accumulates the sufficient statistics of a weighted least-squares fit: X'WX into the hessian,
 * X'Wy into the gradient and the weighted sum of squared responses into objFun.
 */
public class GLEQuadOptAccumStats extends GLEOptAccumStats {
    private static final long serialVersionUID = 8379193287214288159L;
    private DesignMatrix designMatrix = null;
    private int[] nonZeroInds = null; // For each record we need an array to
                                      // gather its non-zero entries of X, but
                                      // since the array is reusable, there is
                                      // no point in allocating a new array on
                                      // each iteration.
    private double[] nonZeroVals = null;
    private GLESettings settings = null;
    private YAdapter yAdapter = null;
    
    /**
     * Default constructor.
     */
    public GLEQuadOptAccumStats() {
    }
    
    public GLEQuadOptAccumStats(double[] estParams,
            DesignMatrix designMatrix, GLESettings settings) {
        // The hessian is built over every estimated parameter; the second argument fixes the
        // accumulation indicator at 1.
        super(estParams.length, 1);
        this.estParams = estParams;
        this.designMatrix = designMatrix;
        this.settings = settings;
        // Sized to the number of fixed effects, the most non-zero entries one expanded row can
        // hold.
        nonZeroInds = new int[designMatrix.getNFixedEffects()];
        nonZeroVals = new double[designMatrix.getNFixedEffects()];
        yAdapter = new YAdapter(settings, designMatrix, estParams);
    }
    
    /**
     * Accumulates the statistics over all records of the iterator.
     */
    @Override
    public void updateForIterator(Traversable<double[]> iter) {
    	// Counters restart for each pass, so they describe only the records of this iterator.
    	nGoodRecords = 0;
    	nBadRecords = 0;
        while (iter.hasNext()) {
            double[] record = iter.next();
            // The weight passed on is ignored; record weights come from the frequency and
            // regression weight columns.
            double weight = 0;
            boolean res = update(record, weight);
            
            if (res) {
                nGoodRecords++;
            } else {
            	++nBadRecords;
            }
        }
    }
    
    /**
     * Not supported; use update(double[], double).
     */
    @Override
    public boolean update(double[] record) {throw new UnsupportedOperationException();}
    
    /**
     * Update hessian, gradiant and logLike based on given record. Reports
     * whether operation as successful or not.
     */
    @Override
    public boolean update(double[] record, double weight) {
        boolean bResult = true;
        
        bResult = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals,
        		settings.isTransformEffects());
        
        if (bResult) {
            double dependent = record[settings.getDependent()];
            // The effective weight is the product of the frequency and regression weights, so a
            // zero in either gives zero.
            double wiVal = yAdapter.getFrequencyWeight(record)
                    * yAdapter.getRegressionWeight(record);
            
            // Records with a non-positive combined weight are rejected and add nothing to any
            // statistic.
            bResult = (wiVal > 0);
            if (bResult) {
                bResult = hessian.updateXXSparse(nonZeroInds.length,
                        nonZeroInds, nonZeroVals, wiVal);
                if (bResult) {
                    for (int i = 0; i < nonZeroInds.length; i++) {
                        // Only the non-zero entries of the row are visited, so each adds x_j * y *
                        // w to gradient entry j.
                        gradient[nonZeroInds[i]] += nonZeroVals[i] * dependent
                                * wiVal;
                    }
                    
                    objFun += dependent * dependent * wiVal;
                }
            }
        }
        return bResult;
    }
}
