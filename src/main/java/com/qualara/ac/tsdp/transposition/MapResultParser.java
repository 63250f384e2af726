/*
 * Rebuilds a CompactRowSeriesRecord from one emitted map record. The dimension values come from
 * the first positions, the metric from the next position and the opaque serialized record from the
 * one after that.
 */
package com.qualara.ac.tsdp.transposition;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class MapResultParser
{
    protected int numOfDims              =   0;
    protected int metricFieldIndex       =   0;
    protected int opaqueFieldIndex         =   0;
    
    public MapResultParser(TSDPSettings settings)
    {
        numOfDims = settings.getDimFieldIndexList().size();
        metricFieldIndex = numOfDims;
        opaqueFieldIndex = metricFieldIndex+ 1;
    }
    
    /**
     * With no dimensions the SeriesID gets a null dimension list. The series ID is set after
     * reading because it is not part of the serialized form.
     */
    public CompactRowSeriesRecord parseRecord(Record record)
    {
        List<DataVal> dimValuesList = null;
        if (numOfDims > 0)
        {
            dimValuesList = new ArrayList<DataVal>(numOfDims);
            for (int i =0; i< numOfDims; ++i)
                dimValuesList.add(record.getField(i));
        }
       DataVal metricValue = record.getField(metricFieldIndex);
       SeriesID id = new SeriesID(dimValuesList, metricValue);
       OpaqueVal opVal = (OpaqueVal)(OpaqueVal)record.getField(opaqueFieldIndex);
       CompactRowSeriesRecord result  = ComponentUtils.readOjbect(CompactRowSeriesRecord.class, opVal);
       result.setSeriesID(id);
       return result;
    }

}
