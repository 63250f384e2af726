/*
 * Accumulates, over every input record, a cross-products matrix of design-matrix predictor columns
 * plus the log of a survival time, as input for ordinary least squares. initMapper must run first:
 * it parses the settings, builds the design matrix and sizes the ProvMeans accumulator.
 * processRecords then either reads encoded rows, weighted by frequency, with a target chosen by
 * censoring status, or reads subject records whose time field yields one unweighted row per
 * interval. getMapperResults hands the single accumulator on under key "0".
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeEncodedRecordIterator;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class InitParamMapper implements Mapper
{   
    private static final Logger log = Logger.getLogger(InitParamMapper.class);
    private LiteDesignMatrix designMatrix = null;
    private VarList varList = null;
    private ProvMeans provMeans = null;     // cross-products matrix of predictors and ln(dependent)
    /**
     * Column of the frequency weight in the encoded record; when it is negative, every row gets
     * weight 1.
     */
    private int freqIndex = -1;
    /**
     * True when the design has at least the configured threshold of parameters; then only the
     * first design column and the target are accumulated.
     */
    private boolean isLargeP = false;
    private PRMSettings settings = null;
    
    /**
     * Init mapper.
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData)
    {
        this.varList = varList;
        settings = new PRMSettings();
        SettingParser.parse(settings, parameters, varList);
        freqIndex = settings.getFrequencyFieldIndex();
        designMatrix = PRMUtility.createDesignMatrix(varList, settings);
        // For example, with threshold 50 and 60 parameters ProvMeans tracks 2 columns; with 10
        // parameters it tracks 11, the predictors plus the log time.
        isLargeP = designMatrix.getNParameters() >= settings.getThreshold4PredictorNum();
        if(!isLargeP)
            provMeans = new ProvMeans(designMatrix.getNParameters() + 1, true);
        else
            provMeans = new ProvMeans(2, true);
    }

    /**
     * Do computate for every records by mapper
     */
    @Override
    public void processRecords(RecordIterator recordIterator)
    {   
        // Without a subject field, each encoded record gives one row; with one, a record can give
        // several rows, one per time interval.
        if(settings.getSubjectFieldIndex() == -1){
            SurvivalTimeEncodedRecordIterator stitr = new SurvivalTimeEncodedRecordIterator(recordIterator, settings, this.varList);           
            while (stitr.hasNext())
            {
                double[] record = stitr.next();
                //get data x
                double[] rowX = new double[designMatrix.getNParameters()];
                double[] rowXY = new double[designMatrix.getNParameters() + 1];
                double[] rowXYLargeP = new double[2];
                boolean result = false;
                // A row the design matrix cannot expand is not added, and it leads to the
                // exception below.
                result = designMatrix.expandRowX(record, rowX);
                if (result)
                {
                    double weight = 1.0;
                    if (freqIndex >= 0)
                        weight = record[freqIndex];
    
                    System.arraycopy(rowX, 0, rowXY, 0, rowX.length);
                    // The log time always sits in the last column, after all predictor columns.
                    rowXY[rowXY.length-1] = getTarget(record);
                    if(!isLargeP)
                        result = provMeans.update(rowXY, weight);
                    else
                    {
                        // Large-p mode keeps just the first design column and the target.
                        rowXYLargeP[0] = rowXY[0];
                        rowXYLargeP[1] = rowXY[rowXY.length-1];
                        result = provMeans.update(rowXYLargeP, weight);
                    }
                }
                if (!result){
                    log.error("Failed to update cross-products matrix.");
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }    
            }
            
        }else{
            while (recordIterator.hasNext()){
                Record record = (Record) recordIterator.next();  
                //get data x
                double[] rowX = new double[designMatrix.getNParameters()];
                double[] rowXY = new double[designMatrix.getNParameters() + 1];
                double[] rowXYLargeP = new double[2];
                int[] predIdx = settings.getPredictorFieldIndexes();
                // Predictor values start at index 4 and slots 0 to 3 stay NaN; expandRowX receives
                // the array in this layout.
                double[] predRecord = ArrayUtils.newArray(Double.NaN,predIdx.length+4);
                for(int i=0;i<predIdx.length;i++){                  
                    predRecord[i+4] = FuncCompUtil.recPredictorTransfer(record.getField(predIdx[i]));
                }
                boolean result = designMatrix.expandRowX(predRecord, rowX);
                if (result)
                { 
                    System.arraycopy(rowX, 0, rowXY, 0, rowX.length);
                    // The time field is decoded into two parallel lists; each index pairs a begin
                    // and an end, and the interval length is end minus begin.
                    List<double[]> timelist = FuncCompUtil.recTimeTransfer(record.getField(settings.getBeginFieldIndex()));
                    double[] timeList1 = timelist.get(0);
                    double[] timeList2 = timelist.get(1);
                    if(timeList1.length != timeList2.length){
                        log.error("Failed to update cross-products matrix.");
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    // The loop stops at the first failed update, so the check below can throw.
                    for(int i=0;i<timeList1.length && result;i++){
                        // The interval length is the difference of end and begin times, and its
                        // log is the target.
                        rowXY[rowXY.length-1] = logTime(timeList2[i] - timeList1[i]);
                        // These rows are added without a frequency weight, unlike the encoded
                        // path.
                        if(!isLargeP)
                            result = provMeans.update(rowXY);
                        else
                        {
                            rowXYLargeP[0] = rowXY[0];
                            rowXYLargeP[1] = rowXY[rowXY.length-1];
                            result = provMeans.update(rowXYLargeP);
                        }
                    }
                    if (!result){
                        log.error("Failed to update cross-products matrix.");
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }                    
                }
            }
        }
    }
    
    @Override
    public Map<String, ACSerializable> getMapperResults()
    {
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
        // The reducer reads this single entry back as a ProvMeans.
        result.put("0", provMeans);
        return result;
    }
    
    /**
     * Chooses the time by status: begin for failure and right censoring, end for left censoring
     * (begin if there is no end field), and the midpoint for interval censoring; e.g. begin 2 and
     * end 4 give ln 3 ≈ 1.099.
     */
    private double getTarget(double[] record)
    {
        double target = Double.NaN;
        int beginIdx = settings.getBeginFieldIndex();
        int endIdx = settings.getEndFieldIndex();
        int statusIdx = settings.getStatusFieldIndex();
        // Status comes from the status field when its index lies inside the record, else from the
        // record's last element; the value is truncated to int before lookup.
        StatusType status = StatusType.fromInt((int)( (-1 != statusIdx && statusIdx < record.length) ? record[statusIdx] : record[record.length - 1] ) );
        if(status == StatusType.Failure){
            target = record[beginIdx];
        }else if(status == StatusType.RightCensored){
            target = record[beginIdx];
        }else if(status == StatusType.LeftCensored){
            target = endIdx != -1 ? record[endIdx] : record[beginIdx];
        }else if(status == StatusType.IntervalCensored){
            target = (record[beginIdx] + record[endIdx])/2;
        }

        // Any other status leaves the target NaN.
        return logTime(target);
    }

    // A zero time is replaced by the tolerance so the log stays finite; a negative one gives NaN.
    private double logTime(double time)
    {
        // Only an exact zero is replaced; with tolerance 1e-6, a zero time gives ln(1e-6) ≈ -13.8.
        if(time == 0){
            time = settings.getTolerance();
        }
        return Math.log(time);
    }
}
