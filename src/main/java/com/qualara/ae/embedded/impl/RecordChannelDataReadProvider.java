/*
 * Adapts reads backed by a RecordChannelDataSource for the orchestrator. buildLoc and
 * getOutputDataModel both unwrap the record channel from the read's data source: the first wraps
 * it in a location tagged with a branch, the second returns its data model. Both return null for
 * any other kind of data source. getLocations and createComponentCode take no account of the
 * source type and use the read's own input locations.
 */
package com.qualara.ae.embedded.impl;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.embedded.impl.persistence.RecordChannelDataSource;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;

import java.util.List;
import java.util.Properties;

public class RecordChannelDataReadProvider implements DataReadProvider {

    @Override
    public LocInfo buildLoc(ReadData read, String branch, Properties dependencies) {
        DataSource ds = read.getDataSource();
        // A data source of any other type yields null rather than an exception, so callers must
        // handle a null location.
        if (ds instanceof RecordChannelDataSource) {
            RecordChannelDataSource rch = (RecordChannelDataSource) ds;
            RecordChannel ch = rch.getRecordChannel();
            // The location points at the channel itself, and the branch is recorded on it so each
            // branch gets its own location.
            return new RecordChannelLocInfo(ch).withBranch(branch);
        }
        return null;
    }

    @Override
    public List<LocInfo> getLocations(ReadData readData) {
        return readData.getInputLocations();
    }

    @Override
    public ComponentCode createComponentCode(ReadData readData) {
        // The component is built around a stream component whose component and module IDs are both
        // "noop". It is paired with the read's input locations and data model.
        return new InputDataComponent(
                new StreamComponent.Builder().setComponentId("noop").setModuleId("noop").build(),
                readData.getInputLocations(),
                readData.getDataModel());
    }

    @Override
    public DataModel getOutputDataModel(ReadData readData) {
        DataSource ds = readData.getDataSource();
        if (ds instanceof RecordChannelDataSource) {
            RecordChannelDataSource rch = (RecordChannelDataSource) ds;
            RecordChannel ch = rch.getRecordChannel();
            // The model comes from the channel, not from readData.getDataModel(), so the two can
            // differ.
            return ch.getDataModel();
        }
        return null;
    }

}
