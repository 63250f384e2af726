/*
 * Groups raw rows from an FMDRecordIterator into one CompactRowSeriesRecord per series ID
 * (dimension values plus metric name), then emits each series as a record of its ID fields
 * followed by one opaque value. Rows are read in batches of at most the configured
 * records-per-emit. The constructor loads the first batch, and next() loads the following one once
 * the current map is used up. The map is cleared before each batch, so a series whose rows span
 * two batches is emitted once per batch.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This record iterator transforms the default transposed output of FMD into a
 * more compact format. The output Record contains either dimension value or
 * CompactRowSeriesRecord.
 */
public class MapOutputRecordIterator implements RecordIterator {
  private static Logger log = LogManager.getLogger(MapOutputRecordIterator.class);

  private FMDRecordIterator fmdRecordIterator;
  private TSDPSettings settings;
  
  /**
   * Holds only the current batch; refilling it clears the entries of the previous one.
   */
  private Map<SeriesID, CompactRowSeriesRecord> seriesIDBlockMap = new HashMap<SeriesID, CompactRowSeriesRecord>();

  private Iterator<Map.Entry<SeriesID, CompactRowSeriesRecord>> mapIt;

  public MapOutputRecordIterator(RecordIterator rawRecordIterator, TSDPSettings settings, VarList varList) {
    fmdRecordIterator = new FMDRecordIterator(rawRecordIterator, settings, varList );
    this.settings = settings;
    fetchNextBlockList();
  }

  @Override
  public boolean hasNext() {
    return mapIt.hasNext();
  }

  @Override
  public Record next() {
    Map.Entry<SeriesID, CompactRowSeriesRecord> entry = null;
    if (mapIt.hasNext()) {
      entry = mapIt.next();
    }
    // Refilling as soon as the last entry is taken keeps hasNext() correct for the following call.
    if (!mapIt.hasNext()) {
      fetchNextBlockList();
    }

    if (entry == null) {
      return null;
    }
    return asRecord(entry.getKey(), entry.getValue());
  }

  @Override
  public float getProgress() {
    return fmdRecordIterator.getProgress();
  }

  private  void fetchNextBlockList() {
    seriesIDBlockMap.clear();
    int count;
    // Repeats while a full batch produced no series, for example when every time was missing. With
    // a limit of 100, a batch of 100 such rows reads again, but a batch of 40 stops with an empty
    // map, so hasNext() turns false.
    do {
    count = 0;
    
    while (count < settings.getNumOfRecordsPerEmit() && fmdRecordIterator.next()) {
      count++;
      // records with a missing time are skipped
      double time = fmdRecordIterator.getTime();
      if (!MissingValue.isMissing(time)) {
        int i = 0;
        for (DataVal metricName : fmdRecordIterator.getMetricNameList()) {
          // The value list is read in parallel with the metric-name list through the shared index
          // i.
          DataVal metricValue = (DataVal) fmdRecordIterator.getMetrixValueList().get(i++);
          // a metric that the series filter rejected has a null slot and gets no block
          if (metricValue == null)
            continue;
          // A value that reports isNull is stored as the numeric missing value rather than
          // being dropped.
          double value = MissingValue.getMissing();
          if( !metricValue.isNull() )
            value = ACUtils.doubleValue(metricValue);
          // Every metric of a row gets its own key, so each metric is collected into a separate
          // block.
          SeriesID id = new SeriesID(fmdRecordIterator.getDimValueList(), metricName);
          CompactRowSeriesRecord compactRecord = seriesIDBlockMap.get(id);
          if (compactRecord == null) {
            compactRecord = new CompactRowSeriesRecord(id, settings, false);
            seriesIDBlockMap.put(id, compactRecord);
          }
          compactRecord.addTimeValue(time, value);
        }
      }
    }
    } while (seriesIDBlockMap.isEmpty() && count > 0 && count == settings.getNumOfRecordsPerEmit());
    if( log.isDebugEnabled() ){
      log.debug( "Processing " + count +" records including " + seriesIDBlockMap.size() + " series ID" );
    }
    mapIt = seriesIDBlockMap.entrySet().iterator();
  }

  private Record asRecord(SeriesID id, CompactRowSeriesRecord compactRecord) {
    List<DataVal> idVals = id.asList();
    DataVal opVal = ComponentUtils.asOpaqueVal(compactRecord) ;
    return new MapRecord(idVals, opVal);
  }
  
  
  /**
   * Positions below the ID count return ID values. Any higher position returns the opaque block.
   */
  private static class MapRecord implements Record {
   
    private List<DataVal> idVals;
    private DataVal opVal;
    
    public MapRecord( List<DataVal> idVals, DataVal opVal ){
      this.idVals= idVals;
      this.opVal = opVal;
    }

    @Override
    public DataVal getField(int pos) {
      if (pos < idVals.size() ) {
        return idVals.get(pos);
      } else {
        return opVal;
      }
    }

    @Override
    public int getNumFields() {
      // One field per ID value plus the trailing block field.
      return idVals.size()+1;
    }
    
  } 
  
}
