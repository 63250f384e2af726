/*
 * Turns raw input records into encoded rows for transposition. Each call to next skips records
 * whose normalized time the input converter rejects or whose dimensions fail to encode. It stops
 * at the first record that has at least one metric accepted by the series filter. After a true
 * result, the getters give that record's time, its encoded dimension values and a metric value
 * list aligned index by index with the metric name list, with null where the filter rejected the
 * series. Every accepted record gets new lists.
 */
package com.qualara.ac.tsdp.transposition;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.meta.DefaultSeriesFilter;
import com.qualara.ac.actimeseries.meta.SeriesFilter;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.base.TSDPDateTimeNormalizer;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FMDRecordIterator
{
    protected RecordIterator rawRecordIterator;
    protected int[] dimIndexArray;
    protected int[] metricIndexArray;
    protected double time;
    protected List<DataVal> dimValueList;
    /**
     * Encoded metric names from settings. Entry i names the metric read from metricIndexArray[i]
     * and goes into the SeriesID passed to the filter.
     */
    protected List<DataVal> metricNameList;
    protected List<DataVal> metrixValueList;
    protected SeriesFilter  filter =  null;
    protected boolean hasNext = false;
    protected TSDPDateTimeNormalizer dateTimeNormalizer;
    protected DataValueEncoder[] dimEncoders;
    protected Encoder[] metricEncoders;
    protected DateTimeConvertor inputConvertor;
    protected VarList varList;
    
    /**
     * Builds one encoder per dimension and metric field index from the variable list, and the
     * series filter from the settings' filter data.
     */
    public FMDRecordIterator(RecordIterator rawRecordIterator, TSDPSettings settings, 
                             VarList varList)
    {
        this.rawRecordIterator = rawRecordIterator;
        this.dimIndexArray = ACUtils.toArray(settings.getDimFieldIndexList());
        this.metricIndexArray = ACUtils.toArray(settings.getMetricFieldIndexList());
        dateTimeNormalizer = new TSDPDateTimeNormalizer(settings, varList);
        this.inputConvertor = settings.getInputConvertor();
        this.varList = varList;
        this.metricNameList = settings.getEncMetricNameList();
        createEncoders(varList);
        List<Map<Integer, Set<DataVal>>> filterData = settings.getFilterDataList();
        filter = new DefaultSeriesFilter(filterData);
    }

    /**
     * Returns false once the raw iterator runs out without an acceptable record; the time getter
     * then holds the last examined record's time.
     */
    public boolean next()
    {
        fetchNextRecord();
        return hasNext;
    }

    public float getProgress()
    {
        return rawRecordIterator.getProgress();
    }
    
    public List<DataVal> getDimValueList()
    {
        return dimValueList;
    }
    
    public double getTime()
    {
        return time;
    }
    
    public List<DataVal> getMetricNameList()
    {
        return metricNameList;
    }
    
    public List<DataVal> getMetrixValueList()
    {
        return metrixValueList;
    }
    
    private void fetchNextRecord()
    {
        // Reset first so that running out of input reports false.
        hasNext = false;
        while(rawRecordIterator.hasNext())
        {
            Record record = rawRecordIterator.next();
            time = dateTimeNormalizer.getNormDateTime(record);
            // Without a converter every record is skipped.
            if (inputConvertor == null || !inputConvertor.isValid(time))
                continue;
            
            boolean hasMissing = false;
            dimValueList = new ArrayList<DataVal>(dimIndexArray.length);
            for (int i =0; i< dimIndexArray.length; ++i)
            {
                DataVal val = record.getField(dimIndexArray[i]);
                // A dimension that the encoder rejects, or that encodes to a null value, causes
                // the whole record to be skipped.
                if (!dimEncoders[i].isValidValue(val))
                {
                    hasMissing = true;
                    break;
                }
                
                val = dimEncoders[i].encode(val);
                if (val.isNull())
                {
                    hasMissing = true;
                    break;
                }
                
                dimValueList.add(val);
            }
            
            if (!hasMissing)
            {
                metrixValueList = new ArrayList<DataVal>(metricIndexArray.length);
                int validMetric = 0;
                for (int i =0; i< metricIndexArray.length; ++i)
                {
                    DataVal metricVal = RealVal.makeNull();
                    // a metric index one past the last field is the virtual row-count field
                    if (metricIndexArray[i] == record.getNumFields())
                    {
                        String metricName = varList.getVar(metricIndexArray[i]).getName();
                        if (metricName.equals("RowCount"))
                            metricVal = new IntVal(1);
                    }else{
                        metricVal = record.getField(metricIndexArray[i]);
                    }
                    
                    // The filter sees the encoded dimensions with the metric name at the same
                    // position. A rejected metric keeps its slot as null so the indexes stay
                    // aligned.
                    if (filter.accept(new SeriesID(dimValueList, metricNameList.get(i))))
                    {
                        metrixValueList.add(metricVal);
                        validMetric++;
                    }else
                        metrixValueList.add(null);
                }
                
                // A record whose metrics were all filtered out is skipped like an invalid one.
                if (validMetric > 0)
                {
                    hasNext = true;
                    return;
                }
            }
        }
    }
    
    private void createEncoders(VarList varList)
    {
        dimEncoders = new DataValueEncoder[dimIndexArray.length];
        for (int i =0; i< dimIndexArray.length; ++i)
        {
            Variable var = varList.getVar(dimIndexArray[i]);
            dimEncoders[i] = new DataValueEncoder(var.getEncoder());
        }
        
        metricEncoders = new Encoder[metricIndexArray.length];
        for (int i =0; i< metricIndexArray.length; ++i)
        {
            Variable var = varList.getVar(metricIndexArray[i]);
            metricEncoders[i] = var.getEncoder();
        }
    }
}
