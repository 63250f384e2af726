package com.qualara.ac.cme.stats.insightsinterestingness;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.AccumTestStats4ContTarget;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class calculates the category groups based on the 'Means' of the response
 * across groups and the 'Standard Errors' of differences between
 * a group mean and the overall mean.
 */
public class CategGrouping 
{
    /**
     * A mean paired with the index of its category.
     */
    static class DIPair
    {
        public DIPair(double first, int second) {this.first = first; this.second = second;}
        public double first;
        public int second;
    }
    static class DDPair
    {
        public DDPair(double first, double second) {this.first = first; this.second = second;}
        public double first;
        public double second;
    }
    
    /**
     * Sorts by the first value in descending order.
     */
    static class DIPairGTComparator implements Comparator<DIPair>, Serializable {
        private static final long serialVersionUID = 1765170995597985942L;

        public int compare(DIPair object1, DIPair object2) {
            int cmp = Double.compare(object2.first, object1.first);
            return cmp;
        }
    }

    static class DDPairLTComparator implements Comparator<DDPair>, Serializable {
        private static final long serialVersionUID = 3679012614272142419L;

        public int compare(DDPair object1, DDPair object2) {
            int cmp = Double.compare(object1.first, object2.first);
            return cmp;
        }
    }

    
    private boolean bModel;
    private DenseRectMatrix mLMatrix;
    private DenseSymMatrix mCovarMatrix;
    private double []variances;
    private double []emmeans;
    private double []categNRecs;
    private double df;
    private AccumTestStats4ContTarget contTargetStats;
    
    private int nCategs;
    private int nParams;
    private double alpha;
    
    private ArrayList<Double> meansSorted = new ArrayList<Double>();
    private ArrayList<Integer> meansIndices = new ArrayList<Integer>();
    
    private ArrayList<Integer> groupHigh = new ArrayList<Integer>();
    private ArrayList<Integer> groupLow = new ArrayList<Integer>();
    private ArrayList<Integer> groupMiddle = new ArrayList<Integer>();
    
    private ArrayList<Double> tValuesHigh = new ArrayList<Double>();
    private ArrayList<Double> tValuesLow = new ArrayList<Double>();
    private ArrayList<Double> pValuesHigh = new ArrayList<Double>();
    private ArrayList<Double> pValuesLow = new ArrayList<Double>();
    
    // Parameters
    private double median;
    private double mad; // median absolute deviation
    private double meanAD; // mean absolute deviation
    private double rangeLower;
    private double rangeUpper;
    
    double computeTol = 1e-12;
    
    /**
     * Fields start out missing and are filled in by computeCategGroups. nCategs comes from the
     * length of emmeans, so categNRecs and variances must have the same length.
     */
    public CategGrouping (double [] variances, double[] emmeans, double [] categNRecs, double sigLevel)
    {
        bModel = false;  
        this.variances = variances;
        this.emmeans = emmeans;
        this.categNRecs = categNRecs;
        alpha = sigLevel;
        df = MissingValue.getMissing();
        
        median = MissingValue.getMissing();
        mad = MissingValue.getMissing();
        meanAD = MissingValue.getMissing();
        rangeLower = MissingValue.getMissing();
        rangeUpper = MissingValue.getMissing();

        nCategs = emmeans.length;
    }

    
    /**
     * Non-empty categories are sorted by mean in descending order. From the top, each one is
     * t-tested against the overall mean and put in HIGH until a test fails. The same is done from
     * the bottom for LOW, and whatever is left goes to MIDDLE. Earlier results are cleared before
     * each run.
     */
    public void computeCategGroups ()
    {
        groupHigh.clear();
        groupLow.clear();
        groupMiddle.clear();
        tValuesHigh.clear();
        tValuesLow.clear();
        pValuesHigh.clear();
        pValuesLow.clear();

        if (nCategs == 0)
        {
            throw new ACException(ACMessages.REGR_LMATRIX_EMPTY);
        }
        if (bModel && mCovarMatrix.getNRows() != nParams)
        {
            throw new ACException(ACMessages.REGR_LMATRIXN_COLS_NOT_EQUAL);
        }
        if (bModel && emmeans.length != nCategs)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (categNRecs.length != nCategs)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);         
        }
        if (variances != null && variances.length != emmeans.length)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);            
        }
        if (variances != null && variances.length != categNRecs.length)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);             
        }

        double [] arrayMeans = null;
        if (!bModel && variances == null && contTargetStats != null)
        {
            // Without variances and without a model, the means come from contTargetStats when it
            // is set.
            arrayMeans = contTargetStats.getTargetMeans();
        }
        else
        {
            arrayMeans = emmeans;
        }
        
        // sort array of means
        meansSorted.clear();
        meansIndices.clear();
        
        double totalRecs = 0.0;
        
        // prune the array data in case some categories are empty
        for (int i = 0; i < categNRecs.length; ++i)
        {
            // Categories with zero records are left out of the sort and the tests, and are never
            // placed in any group.
            if (categNRecs[i] > 0.0)
            {
                meansSorted.add(arrayMeans[i]);
                meansIndices.add(i);
                
                totalRecs += categNRecs[i];
            }
        }
        
        final int nNonEmpty = meansSorted.size();
        if (nNonEmpty == 0)
            throw new ACException(ACMessages.REGR_NO_VALID_RECORDS_RECS4MODEL);
        
        sortPairsDIGT(meansSorted, meansIndices);

        // loop over means presorted in descending order
        // conduct a t-test of the current mean against the overall mean
        // using the pooled variance
        // -1 means that no category is in the HIGH group yet
        int iLastInHighGroup = -1;
        
        double seSquareLarge = 0.0;
        double seSquareSum = 0.0;
        double [] product = new double[1];
        double coeff = 0.0;
        double nRecsLarge = 0.0;
        double nRecsCurrent = 0.0;
        double [] vWork = null;
        double comMean = 0.0;

        
        // When variances is null, no testing is done and every non-empty category falls through to
        // MIDDLE.
        if (variances != null)
        {
            // subpopulation df = (n1 - 1) + (n2 - 1) + ...
            df = totalRecs - nNonEmpty;
            
            // calculate a pooled variance
            for (int i = 0; i < nCategs; ++i)
            {
                // Pooled sum of squares: each category contributes its variance times its records
                // minus one.
                if (categNRecs[i] > 0.0)
                    coeff += (categNRecs[i] - 1.0) * variances[i];
                
                // The overall mean is weighted by record counts. Empty categories add nothing here
                // because their count is zero.
                comMean += categNRecs[i] * emmeans[i];
            }
            
            comMean /= totalRecs;
            
            // iterate on sorted(in DESC order) means
            for (int i = 0; i < nNonEmpty; ++i)
            {
                int iCurMean;
                double curMean = meansSorted.get(i);
                iCurMean = meansIndices.get(i);
                
                // SE of the difference between the mean of the current category and the overall (pooled) mean
                nRecsCurrent = categNRecs[iCurMean];
                // SE^2 = pooled variance / n_i, where pooled variance = coeff / df. Zero variance
                // or df of zero or less stops the tests.
                seSquareSum = 1.0 / (nRecsCurrent * df) * coeff;
               
                if (seSquareSum <= 0.0)
                    // not comparable
                    break;
                
                double sigma = Math.sqrt(seSquareSum);
                double tValue = (curMean - comMean) / sigma;
                
                // compute the probability for a t-statistic with df degrees of freedom
                double pValue = DistributionFunctions.cdfT(tValue, df);
                if (MissingValue.isMissing(pValue))
                    throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    
                // symmetric, one-tailed test
                pValue = 1.0 - pValue;
                // The loop stops at the first mean that is not significant. Because the means are
                // sorted, lower ones are never tested for HIGH.
                if (pValue <= alpha)
                {
                    // accumulate categories in the HIGH group
                    groupHigh.add(iCurMean);
                    tValuesHigh.add(tValue);
                    pValuesHigh.add(pValue);
                    
                    iLastInHighGroup = i;
                }
                else
                {
                    // this mean and subsequent ones are not significantly different from the overall mean
                    break;
                }
            } 
        }    

        // check if all means are in the HIGH group
        if (iLastInHighGroup == nNonEmpty - 1)
        {
            groupLow.clear();
            groupMiddle.clear();
            return;
        }
    
        if (variances != null)
        {
            // loop over the means presorted in descending order
            // accumulate categories in the LOW group
            for (int i = nNonEmpty - 1; i > iLastInHighGroup; --i)
            {
                int iCurMean;
                double curMean = meansSorted.get(i);
                iCurMean = meansIndices.get(i);
    
                double seSquareCurrent = 0.0;
                
                nRecsCurrent = categNRecs[iCurMean];
                
                seSquareSum = 1.0 / (nRecsCurrent * df) * coeff;
               
                if (seSquareSum <= 0.0)
                    // not comparable
                    break;
                
                double sigma = Math.sqrt(seSquareSum);                
                double tValue = (curMean - comMean) / sigma;
                
                // compute the probability for a t-statistic with df degrees of freedom
                double pValue = DistributionFunctions.cdfT(-tValue, df);
                if (MissingValue.isMissing(pValue))
                    throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    
                // symmetric, one-tailed test
                pValue = 1.0 - pValue;
                if (pValue <= alpha)
                {
                    // accumulate categories in the LOW group
                    groupLow.add(0, iCurMean);
                    tValuesLow.add(0, tValue);
                    pValuesLow.add(0, pValue);
                }
                else
                {
                    // this mean and subsequent ones are not significantly different from the overall mean
                    break;
                }
            }
        }
    
        final int nHigh = groupHigh.size();
        final int nLow = groupLow.size();
        
        if (nHigh + nLow == nNonEmpty)
        {
            // all means are in either HIGH or LOW
            groupMiddle.clear();
            return;
        }
        
        // the remaining means go to the MIDDLE
        int nMiddle = nNonEmpty - nHigh - nLow;
        
        // loop over the remaining categories
        // do not do any testing, just add means to the MIDDLE group               
        for (int i = 0; i < nMiddle; ++i)
        {

            int iCurMean;
            // MIDDLE takes the sorted positions right after HIGH. These sit between HIGH and LOW
            // because LOW fills from the bottom end.
            iCurMean = meansIndices.get(nHigh + i);
            groupMiddle.add(iCurMean);
        }
        
    }
    
    public void getCategGroups(ArrayList<Integer> alHigh, ArrayList<Integer> alLow, ArrayList<Integer> alMiddle)
    {
        // Results are computed lazily when HIGH is empty, so an empty HIGH group means every call
        // computes the groups again.
        if (groupHigh.isEmpty())
            computeCategGroups();
            
        alHigh.clear();
        alLow.clear();
        alMiddle.clear();
        
        alHigh.addAll(groupHigh);
        alLow.addAll(groupLow);
        alMiddle.addAll(groupMiddle);
    }
    
    /**
     * The t values are only filled after computeCategGroups has run. They line up with the HIGH
     * and LOW group lists.
     */
    public void getTValues(ArrayList<Double> tValuesHigh, ArrayList<Double> tValuesLow)
    {
        tValuesHigh.clear();
        tValuesLow.clear();
        
        tValuesHigh.addAll(this.tValuesHigh);
        tValuesLow.addAll(this.tValuesLow);
    }
    
    public void getPValues(ArrayList<Double> pValuesHigh, ArrayList<Double> pValuesLow)
    {
        pValuesHigh.clear();
        pValuesLow.clear();
        
        pValuesHigh.addAll(this.pValuesHigh);
        pValuesLow.addAll(this.pValuesLow);
    }
    
    public double getDF() { return df; }

    // sort in the descending order
    static void sortPairsDIGT(ArrayList<Double> alDbl, ArrayList<Integer> alInt)
    {
        final int nVals = alDbl.size();
        List<DIPair> list = new ArrayList<DIPair>();
        for (int i = 0; i < nVals; ++i)
        {
            list.add(new DIPair((double)alDbl.get(i), (int)alInt.get(i)));
        }
        
        Comparator<DIPair> comparator = new DIPairGTComparator();
        Collections.sort(list, comparator);
        
        for (int i = 0; i < nVals; ++i)
        {
            DIPair pair = list.get(i);
            alDbl.set(i, pair.first);
            alInt.set(i, pair.second);
        }
    }
}
