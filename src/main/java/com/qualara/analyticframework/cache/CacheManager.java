package com.qualara.analyticframework.cache;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

/**
 * Keeps the record channels a component put out so that later runs can read them again.
 */
public interface CacheManager {

    /**
     * The channels stored earlier under the same id by writeChannels.
     */
    public Traversable<RecordChannel> getChannels(String id);

    /**
     * The id is the key under which later runs read these channels back.
     */
    public void writeChannels(String id, Traversable<RecordChannel> channels);

    public void release();
}
