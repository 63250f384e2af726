/*
 * Mapper for the case where no algorithm has been chosen yet: it filters each input record and
 * feeds the status, begin time, end time and frequency of each accepted record into a private copy
 * of the given time-points collector. It then publishes that copy inside a single map result.
 * initMapper must run before processRecords, because it builds the settings and the record filter
 * that the loop depends on.
 */
package com.qualara.ac.aclifetime.dp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.aclifetime.dp.DPMapResult;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeRecordFilter;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

public class DPAlgoChoiceMapper implements Mapper {
    /**
     * Each processRecords call puts one entry under a fixed total key, so a repeated call
     * overwrites the earlier result instead of adding another.
     */
    protected Map<String, ACSerializable> mapResMap = new HashMap<String, ACSerializable>();
    
    TimePointsCollector timePointsCollector = null;
    private VarList varList;
    private DPSettings settings = new DPSettings();

    private SurvivalTimeRecordFilter recordFilter;

    public DPAlgoChoiceMapper(TimePointsCollector timePointsCollector) {
        this.timePointsCollector = timePointsCollector;
    }

    @Override
    public void initMapper(Parameters params, VarList varList, DataInput sharedData) {
        this.varList = varList;
        DPSettingParser.parse(settings, params, varList);
        recordFilter = new SurvivalTimeRecordFilter(settings, this.varList);
    }

    @Override
    public void processRecords(RecordIterator dataIter) {
        Record record = null;
        DPMapResult totalRes = new DPMapResult();
        // The clone, not the collector passed to the constructor, receives the updates and is
        // stored in the result.
        TimePointsCollector collector = timePointsCollector.clone();
        totalRes.setTimePointsCollector(collector);
        totalRes.setCollectorInstanceClassName(collector.getInstanceClassName());
        while (dataIter.hasNext()) {
            record = (Record) dataIter.next();
            // Records the filter rejects are skipped. For accepted records, the values read on the
            // next line come from the filter's state after it has preprocessed this record.
            if (!recordFilter.preprocessRecord(record)) {
                continue;
            }
            collector.updateTimePoint(recordFilter.getStatus(), recordFilter.getBeginTime().doubleValue(), recordFilter.getEndTime().doubleValue(),
                    recordFilter.getFrequencyValue());
        }
        // This is stored even when no record passed the filter, so the map always has the total
        // entry.
        mapResMap.put("(@#$TOTALKEY$#@)", totalRes);
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapResMap;
    }

}
