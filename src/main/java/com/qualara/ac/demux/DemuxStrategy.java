/*
 * run() turns one input channel into several outputs; DemuxComponent calls stop() on cancel and
 * release.
 */
package com.qualara.ac.demux;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

public interface DemuxStrategy {
    Traversable<RecordChannel> run(RecordChannel in);

    void stop();

}
