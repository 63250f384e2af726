/*
 * Holds one mapper's counts of uncensored, left-censored, right-censored and interval-censored
 * individuals at each time point for a slice, together with the matching stratum-level totals.
 * Results are combined with merge, which adds the arrays element-wise and sums interval counts for
 * equal interval keys. They move between tasks through writeObject and readObject, which must keep
 * the same field order. setStratumCounts fills the stratum totals from another ICMapResult's
 * slice-level counts, and hasDistribution becomes false once any merged part reports that no
 * distribution can be computed.
 */
package com.qualara.ac.km.intervalcensored;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.mr.KMLTBaseMapResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Map result for interval censored data.
 * Besides the group level counts, the stratum level totals
 * are stored as well.
 */
public class ICMapResult extends KMLTBaseMapResult implements ACSerializable, Mergeable<KMLTBaseMapResult>{
    private static final long serialVersionUID           = 1L;
       
    /**
     * Flag to show if we can compute the distribution 
     */
    private boolean hasDistribution = true;
    
    private static final Logger log                        = Logger.getLogger(ICMapResult.class);
    
    /**
     * F_k_gs , all possible time points
     */
    private double[] uncensored;
    /**
     * D_k_s  : Number of individuals with uncensored event at each time point 
     * for each stratum
     */
    private double[] totalStratUncensored;
    
    /**
     * F_k_gsrc , all possible time points
     */
    private double[] rightCensored;
    
    /**
     *  D_k_src : Number of individuals with right censored event at each time point 
     * for each stratum
     */
    private double[] totalStratRightCensored;
    
    /**
     *  G_k_gslc
     */
    private double[] leftCensored;
    
    /**
     * G_k_slc
     */
    private double[] totalStratLeftCensored;
    
    /**
     * Number of individuals of censored intervals
     */
    private Map<DDPair, Double> intervalCensored = new HashMap<DDPair, Double>();    
    
    /**
     * Number of individuals of censored intervals for the stratum
     */
    private Map<DDPair, Double> stratIntervalCensored = new HashMap<DDPair, Double>();  
    
    /**
     * Time points for stratum level distribution table
     */
 
    private double[] stratTimes = null;
    
    /**
     * Leaves all count arrays, the interval maps' contents and stratTimes empty or null until
     * readObject or the setters fill them.
     */
    public ICMapResult() {
        super();
    }
    
    /**
     * Constructor for the class
     * based on the group Length 
     * @param groupLength
     * @param stratumLength
     */
    public ICMapResult(int groupLength, int stratumLength) {
        // With a non-positive length the three count arrays stay null; the stratum totals are
        // never allocated here and come from setStratumCounts or readObject.
        if (groupLength > 0) {
            this.uncensored = new double[groupLength];
            this.leftCensored = new double[groupLength];
            this.rightCensored = new double[groupLength];            
            this.intervalCensored = new HashMap<DDPair, Double>();
        }
                
    }



    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The base fields come first, and readObject reads the same fields in the same order, so
        // any change must be made in both methods; stratTimes is not part of the written form.
        super.writeObject(dataOutput);
        ACSerializationUtils.writeDoubleArray(uncensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(leftCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(rightCensored, dataOutput);
        writeTheMap(intervalCensored, dataOutput);
        writeTheMap(stratIntervalCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratUncensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratLeftCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratRightCensored, dataOutput);

        
        dataOutput.writeBoolean(hasDistribution);
        
    }
    
    /**
     * Writes the entry count, or -1 for a null map, then each entry as three doubles: the key's
     * first and second values and the count.
     */
    private void writeTheMap(Map<DDPair, Double> theMap, DataOutput dataOutput) throws IOException{
        if (theMap == null) {
            dataOutput.writeInt(-1);
            return;
        }
        dataOutput.writeInt(theMap.size());
        for (Map.Entry<DDPair, Double> entry : theMap.entrySet()) {
            dataOutput.writeDouble(entry.getKey().first);
            dataOutput.writeDouble(entry.getKey().second);
            dataOutput.writeDouble(entry.getValue().doubleValue());
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        uncensored = ACSerializationUtils.readDoubleArray(dataInput);
        leftCensored = ACSerializationUtils.readDoubleArray(dataInput);
        rightCensored = ACSerializationUtils.readDoubleArray(dataInput);
        intervalCensored = readTheMap(dataInput);
        stratIntervalCensored = readTheMap(dataInput);
        
        totalStratUncensored = ACSerializationUtils.readDoubleArray(dataInput);
        totalStratLeftCensored = ACSerializationUtils.readDoubleArray(dataInput);
        totalStratRightCensored = ACSerializationUtils.readDoubleArray(dataInput);
        
        hasDistribution = dataInput.readBoolean();
        
        return this;
    }
    
    private Map<DDPair, Double> readTheMap(DataInput dataInput) throws IOException{
        Map<DDPair, Double> result = null; 
        // A negative count gives back null, so a null map written as -1 reads back as null, while
        // a count of 0 gives an empty map.
        int tmp = dataInput.readInt();
        if (tmp >= 0) {
            result = new HashMap<DDPair, Double>();
            for (int i = 0; i < tmp; i++) {
                double tempd1 = dataInput.readDouble();
                double tempd2 = dataInput.readDouble();
                double tempd3 = dataInput.readDouble();
                result.put(new DDPair(tempd1, tempd2), tempd3);
            }
        }
        return result;
    }
    

    @Override
    public String toString() {
        String result = "\nICMapResult: [" + super.toString() + "]";
        result += "\nEvent counts:" + "\n" + Utils.toString(uncensored);
        result += "\nRight censored counts:" + "\n" + Utils.toString(rightCensored);
        result += "\nLeft censored counts:" + "\n" + Utils.toString(leftCensored);
        result += "\nNumber of censored intervals = " + intervalCensored.size();
        return result;
    }
    
    @Override
    public void merge(KMLTBaseMapResult other) {
        // Arrays are summed element-wise through Utils.sum, and the other result must be an
        // ICMapResult or the cast fails.
        super.merge(other);
        ICMapResult result = (ICMapResult) other;
        uncensored = Utils.sum(uncensored, result.uncensored);
        leftCensored = Utils.sum(leftCensored, result.leftCensored);
        rightCensored = Utils.sum(rightCensored, result.rightCensored);
        intervalCensored = mergeMaps(intervalCensored, result.intervalCensored);
        stratIntervalCensored = mergeMaps(stratIntervalCensored, result.stratIntervalCensored);
        
        totalStratUncensored = Utils.sum(totalStratUncensored, result.totalStratUncensored);
        totalStratLeftCensored = Utils.sum(totalStratLeftCensored, result.totalStratLeftCensored);
        totalStratRightCensored = Utils.sum(totalStratRightCensored, result.totalStratRightCensored);
        
        // Acts as a logical AND over all merged results: once false it is never set back to true.
        if(hasDistribution){
            hasDistribution = result.hasDistribution();
        }
    }
    
    /**
     * Adds map2 into map1 in place and returns map1; if map1 is null or empty, map2 itself is
     * returned, so the merged result may share its map with the other result. For example
     * {(1,2)=3} merged with {(1,2)=2, (4,5)=1} gives {(1,2)=5, (4,5)=1}.
     */
    private Map<DDPair, Double> mergeMaps(Map<DDPair, Double> map1, Map<DDPair, Double> map2) {
        Map<DDPair, Double> result = null;
        if (map1 == null || map1.isEmpty())
            result = map2;
        else {
            result = map1;
            if (map2 != null) {
                for (Map.Entry<DDPair, Double> entry : map2.entrySet()) {
                    Double value1 = result.get(entry.getKey());
                    if (value1 != null) {
                        Double newValue = Double.valueOf((double)(value1 + entry.getValue()));
                        result.put(entry.getKey(), newValue);
                    } else {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return result;
    }

    public double[] getRightCensored() {
        return rightCensored;
    }

    public double[] getUncensored() {
        return uncensored;
    }
    
    public void setUncensored(double[] unCensored) {
        this.uncensored = unCensored;
    }

    public double[] getLeftCensored() {
        return leftCensored;
    }

    public void setLeftCensored(double[] leftCensored) {
        this.leftCensored = leftCensored;
    }

    public Map<DDPair, Double> getIntervalCensored() {
        return intervalCensored;
    }

    public void setIntervalCensored(Map<DDPair, Double> intervalCensored) {
        this.intervalCensored = intervalCensored;
    }
    

    public Map<DDPair, Double> getStratIntervalCensored() {
        return stratIntervalCensored;
    }

    public void setStratIntervalCensored(Map<DDPair, Double> stratIntervalCensored) {
        this.stratIntervalCensored = stratIntervalCensored;
    }

    public double[] getTotalStratUncensored() {
        return totalStratUncensored;
    }

    public double[] getTotalStratRightCensored() {
        return totalStratRightCensored;
    }

    public double[] getTotalStratLeftCensored() {
        return totalStratLeftCensored;
    }

    public void setRightCensored(double[] rightCensored) {
        this.rightCensored = rightCensored;
    }

    @Override
    public void setStratumCounts(KMLTBaseMapResult strCounts) {
        // Takes the other result's slice-level arrays and interval map by reference as this
        // result's stratum totals; any other class is an internal error.
        if(strCounts instanceof ICMapResult){
            ICMapResult strc = (ICMapResult)strCounts;
            totalStratUncensored = strc.uncensored;
            totalStratLeftCensored = strc.leftCensored;
            totalStratRightCensored = strc.rightCensored;
            stratIntervalCensored = strc.intervalCensored;
            
        }else{
            log.error("Wrong class of stratum results in ICMapResult");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    public double[] getStratTimes() {
        return stratTimes;
    }

    public void setStratTimes(double[] times) {
        this.stratTimes = times;
    }

    public boolean hasDistribution() {
        return hasDistribution;
    }

    public void setHasDistribution(boolean hasDistribution) {
        this.hasDistribution = hasDistribution;
    }

}
