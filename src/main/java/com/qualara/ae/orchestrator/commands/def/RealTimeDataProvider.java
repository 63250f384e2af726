package com.qualara.ae.orchestrator.commands.def;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datarecord.Record;

import java.util.Iterator;

/**
 * A command's arguments may want a callback for which actual data to supply to.
 *  
 *
 */
public interface RealTimeDataProvider {

    /**
     * Hands the command the records to process and returns the channel its results come back on.
     */
    RecordChannel notifyRealTimeData(Iterator<Record> iterator);

}
