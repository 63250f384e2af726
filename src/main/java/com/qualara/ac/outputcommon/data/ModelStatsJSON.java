/*
 * Converts the univariate statistics in a ModelStats into one JSON object keyed by field name.
 * Each field maps to an object of counts, numeric summaries and quantiles. Statistics that are
 * NaN, and a cardinality equal to Integer.MAX_VALUE, are left out, so readers must treat a missing
 * key as unavailable.
 */
package com.qualara.ac.outputcommon.data;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.xmldata.pmml.common.Counts;
import com.qualara.ac.output.xmldata.pmml.common.ModelStats;
import com.qualara.ac.output.xmldata.pmml.common.NumericInfo;
import com.qualara.ac.output.xmldata.pmml.common.Quantile;
import com.qualara.ac.output.xmldata.pmml.common.UnivariateStats;

import java.util.List;

public class ModelStatsJSON
{
    /**
     * May be null, in which case getUnivariateStatistics returns null.
     */
    private ModelStats mModelStats;
    
    public ModelStatsJSON(ModelStats modelStats)
    {
        mModelStats = modelStats;
    }
    
    /**
     * Returns null, not an empty object, when there are no model stats or the list is empty.
     * Fields with the same name overwrite each other, and the last one wins.
     */
    public JSONObject getUnivariateStatistics()
    {
        JSONObject univariateStats = null;
        if(null != mModelStats)
        {
            List<UnivariateStats> uStats = mModelStats.getUnivariateStatsList();
            if(null != uStats && uStats.size() > 0)
            {
                univariateStats = new JSONObject();
                for(UnivariateStats uStat: uStats)
                {
                    String field = uStat.getField();
                    // An object is created for every field, so a field with neither counts nor
                    // numeric info maps to an empty object.
                    JSONObject stats = new JSONObject();
                    
                    Counts counts = uStat.getCounts();
                    if(null != counts)
                    {
                        if(!Double.isNaN(counts.getTotalFreq()))
                            stats.put("totalFreq", counts.getTotalFreq());
                        if(!Double.isNaN(counts.getMissingFreq()))
                            stats.put("missingFreq", counts.getMissingFreq());
                        if(!Double.isNaN(counts.getInvalidFreq()))
                            stats.put("invalidFreq", counts.getInvalidFreq());
                        // Cardinality is an int and cannot be NaN, so it is checked against
                        // Integer.MAX_VALUE instead.
                        if(counts.getCardinality() != Integer.MAX_VALUE)
                            stats.put("cardinality", counts.getCardinality());
                    }
                    NumericInfo ni = uStat.getNumbericInfo();
                    if(null != ni)
                    {
                        if(!Double.isNaN(ni.getMaximum()))
                            stats.put("maximum",ni.getMaximum());
                        if(!Double.isNaN(ni.getMean()))
                            stats.put("mean", ni.getMean());
                        if(!Double.isNaN(ni.getMinimum()))
                            stats.put("minimum", ni.getMinimum());
                        if(!Double.isNaN(ni.getMedian()))
                            stats.put("median", ni.getMedian());
                        if(!Double.isNaN(ni.getStandardDeviation()))
                            stats.put("stddev", ni.getStandardDeviation());
                        if(!Double.isNaN(ni.getQuantile25()))
                            stats.put("quantile25", ni.getQuantile25());
                        if(!Double.isNaN(ni.getQuantile75()))
                            stats.put("quantile75", ni.getQuantile75());
                        List<Quantile> quants = ni.getQuantileList();
                        if(null != quants && quants.size() > 0)
                        {
                            // Each quantile becomes a one-entry object whose key is its limit and
                            // whose value is the quantile value, kept in list order. For example,
                            // limit 50 with value 3.5 gives the entry 50 → 3.5.
                            JSONArray quantileArray = new JSONArray();
                            for(int idx = 0; idx < quants.size(); idx++)
                            {
                                JSONObject quantObj = new JSONObject();
                                Quantile quant = quants.get(idx);                               
                                quantObj.put(quant.getQuantileLimit(), quant.getQuantileValue());
                                quantileArray.add(quantObj);
                            }
                            // The "quantiles" key is present only when the quantile list is
                            // non-empty.
                            stats.put("quantiles", quantileArray);
                        }
                    }
                    univariateStats.put(field, stats);
                }
            }
        }
        
        return univariateStats;
    }
    
   
}
