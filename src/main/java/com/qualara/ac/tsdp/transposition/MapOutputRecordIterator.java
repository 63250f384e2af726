/*
 * Runs the map side of transposition as a RecordIterator. It reads a batch of up to
 * getNumOfRecordsPerEmit rows from FMDRecordIterator and gathers each row's metric values into one
 * CompactRowSeriesRecord per series ID. It then emits one record per series, holding the ID values
 * followed by the compact record as an opaque value. When the last entry of a batch is taken, the
 * next batch is read at once, so hasNext reflects it; the constructor reads the first batch.
 */
package com.qualara.ac.tsdp.transposition;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MapOutputRecordIterator implements RecordIterator
{
    private static Logger                                      log                = Logger.getLogger(MapOutputRecordIterator.class);
    private FMDRecordIterator                                  fmdRecordIterator;
    private TSDPSettings                                       settings;
    /**
     * Holds the records of the current batch only; it is cleared on each refill.
     */
    private Map<SeriesID, CompactRowSeriesRecord>              seriesIDBlockMap   = new HashMap<SeriesID, CompactRowSeriesRecord>();
    private Iterator<Map.Entry<SeriesID, CompactRowSeriesRecord>>  mapIt;

    public MapOutputRecordIterator(RecordIterator rawRecordIterator, TSDPSettings settings, VarList varList)
    {
        this.fmdRecordIterator = new FMDRecordIterator(rawRecordIterator, settings, varList);
        this.settings = settings;
        fetchNextBlockList();
    }

    @Override
    public boolean hasNext()
    {
        return mapIt.hasNext();
    }

    @Override
    public Record next()
    {
        // The entry is taken before the refill clears the map. Once input is exhausted, hasNext is
        // false and next returns null.
        Map.Entry<SeriesID, CompactRowSeriesRecord> entry = null;
        if (mapIt.hasNext())
        {
            entry = mapIt.next();
        }
        if (!mapIt.hasNext())
        {
            fetchNextBlockList();
        }
        if (entry == null)
        {
            return null;
        }
        return asRecord(entry.getKey(), entry.getValue());
    }

    @Override
    public float getProgress()
    {
        return fmdRecordIterator.getProgress();
    }

    /**
     * Rows from FMDRecordIterator, not series, are counted against the batch size, and a row with
     * a missing time still counts. Records are created with groupOnly false, so each caches values
     * until its own threshold is reached.
     */
    private void fetchNextBlockList()
    {
        seriesIDBlockMap.clear();
        int count = 0;
        while (count < settings.getNumOfRecordsPerEmit() && fmdRecordIterator.next())
        {
            double time = fmdRecordIterator.getTime();
            if (!MissingValue.isMissing(time))
            {
                int i = 0;
                for (DataVal metricName : fmdRecordIterator.getMetricNameList())
                {
                    DataVal metricValue = fmdRecordIterator.getMetrixValueList().get(i++);
                    // a metric that the series filter rejected has a null slot and gets no block
                    if (metricValue == null)
                        continue;
                    // A null metric value becomes the missing marker, which the compact record
                    // tallies as missing.
                    double value = MissingValue.getMissing();
                    if (!metricValue.isNull())
                        value = ACUtils.doubleValue(metricValue);
                    SeriesID id = new SeriesID(fmdRecordIterator.getDimValueList(), metricName);
                    // Lookup is by SeriesID, so rows with equal IDs add to one record. For
                    // example, three such rows with two accepted metrics build two records of
                    // three values each.
                    CompactRowSeriesRecord compactRecord = seriesIDBlockMap.get(id);
                    if (compactRecord == null)
                    {
                        compactRecord = new CompactRowSeriesRecord(id, settings, false);
                        seriesIDBlockMap.put(id, compactRecord);
                    }
                    compactRecord.addTimeValue(time, value);
                }
            }
            count++;
        }

        if (log.isDebugEnabled())
        {
            log.debug("Processing " + count + " records including " + seriesIDBlockMap.size() + " series ID");
        }
        mapIt = seriesIDBlockMap.entrySet().iterator();
    }

    private Record asRecord(SeriesID id, CompactRowSeriesRecord compactRecord)
    {
        List<DataVal> idVals = id.asList();
        // MapResultParser reads this opaque value back from the position after the ID values.
        DataVal opVal = ComponentUtils.asOpaqueVal(compactRecord);
        return new MapRecord(idVals, opVal);
    }

    /**
     * Positions below the ID count return ID values; any other position, in range or not, returns
     * the opaque value.
     */
    private static class MapRecord implements Record
    {
        private List<DataVal> idVals;
        private DataVal       opVal;

        public MapRecord(List<DataVal> idVals, DataVal opVal)
        {
            this.idVals = idVals;
            this.opVal = opVal;
        }

        @Override
        public DataVal getField(int pos)
        {
            if (pos < idVals.size())
            {
                return idVals.get(pos);
            }
            return opVal;
        }

        @Override
        public int getNumFields()
        {
            return idVals.size() + 1;
        }
    }
}
