/*
 * Streams input records to the reducers keyed by subject ID. It drops subjects with no status
 * entry and records rejected by the base lifetime preprocessing. initMapper loads the status map
 * from shared data: from the time-point collector on the RECURRENT job, or from a serialized
 * RecurResult on any other job. It then parses settings and sets up the encoder. processRecords
 * only stores the input iterator; records are pulled lazily through getRecordChannel, where
 * hasNext advances to the next accepted record and next wraps it with its subject key.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.apache.log4j.Logger;

public class RecurMapper extends LifeTimeBaseMapper<Integer>
{
    private static final long serialVersionUID = 5905801860485543170L;
    private static final Logger log = Logger.getLogger(RecurMapper.class);

    private RecordIterator recIterator;

    //temp field
    private Record record = null;
    private DataModel dataModel = null;
    private Map<DataVal, Double> mValue = null;
    private DataVal subId = null;

    private MapReduceJob mrJob;

    public RecurMapper(MapReduceJob mrJob)
    {
        setMrJob(mrJob);
    }

    public void setMrJob(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList,DataInput sharedData)
    {
        log.debug("--------------------Run into recurrent mapper ------------------");
        this.parameters = parameters;
        this.varList = varList;
        this.dataModel = VarListHelper.createDataModel(varList);

        if(sharedData != null) {
            if(mrJob == MapReduceJob.RECURRENT) {
                DPSharedData dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
                RecTimePointsCollector collector = (RecTimePointsCollector) dpSharedData.getTimePointsCollector();
                this.mValue = collector.getSpecifiedIndex();
            } else  {
                RecurResult recurResult = new RecurResult();
                try {
                    recurResult= (RecurResult)recurResult.readObject(sharedData);
                    this.mValue = recurResult.getMValue();
                } catch (IOException e) {
                    log.debug(e.getMessage());
                    recurResult = null;
                }
            }
        }

        // Settings parsing, initFromSettings and encoder setup run on every init, whether or not
        // shared data was present.
        SettingParser.parse(settings, parameters, varList);
        initFromSettings(settings);
        initEncoder();
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        this.recIterator = recordIterator;
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        // Empty because all output travels through the record channel.
        return Collections.<String, ACSerializable>emptyMap();
    }

    public RecordChannel getRecordChannel() {
        return new RecordChannel() {
            @Override
            public DataModel getDataModel() {
                return dataModel;
            }

            @Override
            public String getName() {
                return "mapResultsChannel";
            }

            @Override
            public KeyedRecordIterator getRecordIterator() {
                return new KeyedRecordIterator() {
                    // hasNext advances the input on every call, so each next must follow exactly
                    // one hasNext. A second hasNext skips a record, and next before any hasNext
                    // has no record to wrap.
                    @Override
                    public boolean hasNext() {
                        verifyRecords();
                        return record != null;
                    }

                    @Override
                    public float getProgress() {
                        return recIterator.getProgress();
                    }

                    @Override
                    public KeyedRecord next() {
                        // Keying by the subject ID string sends all of a subject's records to the
                        // same reduce group.
                        return new KeyedRecord(subId.toString(), record);
                    }
                };
            }
        };
    }

    private void verifyRecords()
    {
        // Scans forward until a record both has a status entry and passes preprocessRecord. The
        // record is reset to null for each rejected row, so it is null when the input is
        // exhausted.
        record = null;
        while (recIterator.hasNext())
        {
            record = (Record)recIterator.next();
            subId = record.getField(subIdIndex);
            // skip records whose subject has no status entry
            if (!mValue.containsKey(subId)) {
                record = null;
            }
            else {
                if(super.preprocessRecord(record)) {
                    break;
                }
                record = null;
            }
        }
    }

    /**
     * These hooks report no status as censored or excluded, and no time range as excluded.
     */
    public boolean isCensoredStatus(StatusType status) {
        return false;
    }

    public boolean isExcludedStatus(StatusType status) {
        return false;
    }

    public boolean isExcludedTime(double beginTime, double endTime) {
        return false;
    }
}
