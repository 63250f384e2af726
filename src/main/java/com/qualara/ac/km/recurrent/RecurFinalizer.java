/*
 * Merges the reducer outputs of a recurrent-event job into totals, then into either a survival
 * result or a summary. initFinalizer must run first, since it loads the time grid, weights and
 * status map that size and label the totals. mergeReducerResults combines the R, D and F arrays of
 * every reducer record. When no record carries a variance, it computes the product-limit survival
 * and keeps everything in the RecurResult. Otherwise it builds one summary holding survival,
 * standard errors, cumulative hazard and percentiles, which getFinalizerResult returns.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.percentiles.Percentiles;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.shared.KMLTBaseFinalResult;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

public class RecurFinalizer implements Finalizer
{
    /**
     * Set only on the variance branch of mergeReducerResults; it is null after a merge that takes
     * the survival branch before any variance merge.
     */
    private ACSerializable finResult;

    private DPSharedData dpSharedData = null;

    private Settings settings;

    private double[] yValue;
    /**
     * Replaced by each merge; on the survival branch it carries the grid, maps, R, F and the
     * computed survival.
     */
    private RecurResult recurResult = new RecurResult();
    /** For frequency weight */
    private Map<DataVal, Double> cValue = new HashMap<DataVal, Double>();
    /** For status identifier */
    private Map<DataVal, Double> mValue = new HashMap<DataVal, Double>();

    /**
     * Constructor
     * @param dpSharedData
     * @param settings
     * @param varList
     */
    public RecurFinalizer(DPSharedData dpSharedData, Settings settings, VarList varList) {
        this.dpSharedData = dpSharedData;
        this.settings = settings;
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData)
    {
        // The shared data must hold a RecTimePointsCollector; the grid loaded here sizes every
        // merged array.
        RecTimePointsCollector collector = (RecTimePointsCollector) dpSharedData.getTimePointsCollector();
        this.yValue = collector.getRecurrentTimePoint();
        this.cValue = collector.getCWeight();
        this.mValue = collector.getSpecifiedIndex();
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults)
    {
    	//recurrent event result
    	double[] fValue = new double[yValue.length];
        double[] rValue = new double[yValue.length];
        double[] dValue = new double[yValue.length];
        //Km result
        double[] sValue = null;
        double[] variance = null;

        //recurrent event
        RecurResult recResult = new RecurResult();

        // Each record's R, D and F arrays are combined into the totals with DPUtils.sum. Survival
        // and variance are taken from the first record that has them, and any later ones are
        // ignored.
        while (reducerResults.hasNext())
        {
            Record keyedRecord = (Record)reducerResults.next();
            RecurReduceResult res = ACSerializationUtils.readObject(RecurReduceResult.class, keyedRecord);
            rValue = DPUtils.sum(rValue, res.getrValue());
            dValue = DPUtils.sum(dValue, res.getdValue());
            fValue = DPUtils.sum(fValue, res.getfValue());
            if(sValue == null) {
                sValue = res.getsValue();
            }
            if(variance == null) {
            	variance = res.getVariance();
            }
        }

        KMLTBaseFinalResult finResultTemp = new KMLTBaseFinalResult();

        if(recResult != null)   {
        	// A missing variance means survival has not been estimated yet. It is computed from
        	// the summed D and R, stored with the grid and maps in recurResult, and the method
        	// returns without touching finResult.
        	if(variance == null) {
        		//calc recurrent event survival
                sValue = RecurCommon.calcSurvival(dValue, rValue);
                recResult.setSValue(sValue);

                recResult.setYValue(yValue);
                recResult.setMValue(mValue);
                recResult.setCValue(cValue);

                recResult.setRValue(rValue);
                recResult.setFValue(fValue);
                recurResult = recResult;
                return;
        	}
        	else {
        		recResult.setSValue(sValue);
            	recResult.setVariance(variance);
            	recurResult = recResult;

            	KMLTStrataGroupSummary stats = new KMLTStrataGroupSummary();
    			// Percentiles are in percent, as the Percentiles methods expect.
    			double[] pList = settings.getCustomPercentileList();

                 //max time
    			stats.setMaxtime(yValue[yValue.length-1]);
    			stats.setSurvival(sValue);
    			stats.setTimePoints(yValue);
    			stats.setStdErrSurvival(variance);
    			stats.setCumHazard(getCumulativeFunction(sValue));
    			stats.setPercentiles(Percentiles.calcPercentiles(sValue, yValue, pList));
                stats.setStdErrPercentiles(Percentiles.calcAsyVariance(yValue, sValue, variance, pList));

                // The key (-1, -1) files the summary as one group without strata.
                finResultTemp.getSummaryMap().put(new IIPair(-1, -1), stats);
        	}
        }
        finResult = finResultTemp;
    }

    private double[] getCumulativeFunction(double[] sValue)
 	{
         return Utils.computeCumulativeHazard(sValue);
 	}

    public ACSerializable getFinalizerResult() {
        return finResult;
    }

    public RecurResult getRecurResult() {
		return recurResult;
	}
}
