package com.qualara.analyticframework.api.pull;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

/**
 * Reads the records of a channel one by one and tells how far it has come.
 */
public interface RecordIterator extends Traversable<Record>, Progressable {

    /**
     * Tells how far the reading of the channel's records has come.
     */
    public float getProgress();
}
