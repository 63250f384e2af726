/*
 * Passes input records through unchanged on one channel, without keys, by handing out the input
 * iterator itself. initMapper parses settings and builds the data model from the variable list,
 * and processRecords stores the iterator that the channel later returns.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DPRecurrentMapper2 implements Mapper, RecordProducer {

    private VarList varList = null;
    private RecordIterator recIterator;

    private DPSettings settings = new DPSettings();
    private DataModel dataModel = null;
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        DPSettingParser.parse(this.settings, parameters, this.varList);
        this.dataModel = VarListHelper.createDataModel(this.varList);
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        recIterator = recordIterator;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // The channel list holds exactly one entry, wrapped into a Traversable by AFUtils.
        List<RecordChannel> channels = new ArrayList<RecordChannel>(1);
        channels.add(makeReducerRecordChannel());
        return AFUtils.toTraversable(channels.iterator());
    }

    protected RecordChannel makeReducerSharedDataChannel() {
        return ComponentUtils.asRecordChannel("redSharedDataChannel", this.varList);
    }

    private RecordChannel makeReducerRecordChannel() {
        return new RecordChannel() {
            public DataModel getDataModel() {
                return dataModel;
            }

            public String getName() {
                return "RecurrentOriginalRecordChannel";
            }

            // Returns the stored iterator itself, so every caller shares one position, and the
            // value is null until processRecords runs.
            public RecordIterator getRecordIterator() {
                return recIterator;
            }
        };
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        // No per-mapper results are produced.
        return null;
    }
}
