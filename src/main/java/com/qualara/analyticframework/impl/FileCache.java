/*
 * Caches the record channels a node produces into file-backed buffers and replays them later as
 * fresh record channels. writeChannels drains each channel into a CacheBuffer kept in cacheBuffers
 * under the key "id/channelName" and attaches the channel's data model to it. getChannels later
 * finds every buffer under "id/" and wraps each one as a RecordChannel that reads back from it.
 * The map is the only state linking the two calls, so writeChannels must run before getChannels
 * for the same id. release frees every buffer and deletes the execution's cache folder.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.cache.CacheManager;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FileCache implements CacheManager {

    private final static Logger log = Logger.getLogger(FileCache.class);

    private String cacheLocation;
    private Map<String, CacheBuffer> cacheBuffers = new HashMap<String, CacheBuffer>();
    /**
     * The default memory buffer is 32 MiB (33,554,432 bytes). A positive af.io.cache.size
     * overrides it, while zero, negative or absent values keep the default.
     */
    private int memCacheSize = 1024*1024*32;

    public FileCache(ExecutionConfig conf, ExecutionContext context) {

        // Adding the execution id keeps caches of different executions in separate folders under
        // the temp location.
        this.cacheLocation = conf.getTempLocation() + "/" + context.getExecutionId() + "-records-cache";

        Integer cSize = context.getProperties().getInt("af.io.cache.size");
        if (cSize != null && cSize > 0) {
            memCacheSize = cSize;
        }
    }

    public String getCacheLocation() {
        return cacheLocation;
    }

    /**
     * Any failure while draining or storing a channel is wrapped in an AFException that names the
     * node id.
     */
    public void writeChannels(String id, Traversable<RecordChannel> channel) throws AFException {
        try {
            while (channel.hasNext()) {
                RecordChannel next = channel.next();

                // create folder for node id
                String folder = cacheLocation + "/" + id;
                // Buffer files go to cacheLocation/id/name.bin, so the node folder is created
                // first. mkdirs simply returns false when the folder already exists.
                new File(folder).mkdirs();

                int recCount = storeData(id, next);
                storeDataModel(id, recCount, next);
            }
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0020E, id), e);
        }
    }

    private int storeData(String id, RecordChannel channel) throws IOException {

        long start = System.currentTimeMillis();

        String cacheName = id + "/" + channel.getName();

        // Writing the same id and channel again releases the earlier buffer, so only the newest
        // copy stays in the map.
        if (cacheBuffers.containsKey(cacheName)) {
            CacheBuffer ch = cacheBuffers.remove(cacheName);
            ch.release();
        }

        CacheBuffer cacheBuffer = new CacheBuffer(cacheLocation + "/" + cacheName + ".bin", memCacheSize, channel.getName());
        // The buffer is cleared before the first push and closed after the last one, and only then
        // registered. If an error occurs mid-way, the map is left without an entry for this
        // channel.
        cacheBuffer.clear();

        int recCount = 0;
        Traversable<Record>  it = channel.getRecordIterator();
        while (it.hasNext()) {
            Record r = it.next();
            cacheBuffer.push(r);
            recCount++;
        }
        cacheBuffer.close();

        cacheBuffers.put(cacheName, cacheBuffer);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Channel id " + id + " cached in " + (System.currentTimeMillis() - start) + " ms - mem[" + memCacheSize + "] Records count: " + recCount);
        }

        return recCount;
    }

    /**
     * This looks up the buffer that storeData has just registered under the same key, so it has to
     * be called after storeData.
     */
    private void storeDataModel(String id, int recCount, RecordChannel channel) throws IOException {

        DataModel dm = channel.getDataModel();
        if (dm != null) {
            CacheBuffer cb = cacheBuffers.get(id + "/" + channel.getName());
            cb.setDm(dm);
        }
    }

    public Traversable<RecordChannel> getChannels(String id) {

        try {
            List<String> bins = new ArrayList<String>();
            for (String cache : cacheBuffers.keySet()) {
                // Matching on the trailing slash keeps id "a" from picking up buffers of a node
                // named "ab".
                if (cache.startsWith(id + "/")) {
                    bins.add(cache);
                }
            }

            List<RecordChannel> channels = new ArrayList<RecordChannel>();
            for (final String binName : bins) {

                final CacheBuffer cacheBuffer = cacheBuffers.get(binName);
                channels.add(new RecordChannel() {
                    public RecordIterator getRecordIterator() {
                        return new RecordIterator() {

                            {
                                try {
                                    cacheBuffer.rewind();
                                } catch (IOException ex) {
                                    throw new AFException(new LocMsg(Messages.AEQAF0000E));
                                }
                            }

                            // needMeta is true once the current record has been handed out.
                            // hasNext pops at most one record per next call, so repeated hasNext
                            // calls do not skip records, and a null from pop ends the iteration.
                            boolean hasNext = true;
                            boolean needMeta = true;
                            Record currentRecord = null;

                            public boolean hasNext() {

                                try {
                                    if (needMeta) {
                                        currentRecord = cacheBuffer.pop();
                                        hasNext = (currentRecord != null);
                                        needMeta = false;
                                    }
                                } catch (Exception e) {
                                    throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
                                }

                                return hasNext;

                            }

                            // Returns only what the last hasNext loaded, so hasNext must be called
                            // before each next.
                            public Record next() {
                                needMeta = true;
                                return currentRecord;
                            }

                            /**
                             * Returns the progress for this iterator.
                             *
                             * @return progress value as a float
                             */
                            public float getProgress() {
                                return cacheBuffer.getReadProgress();
                            }

                        };
                    }

                    public DataModel getDataModel() {
                        return cacheBuffer.getDm();
                    }

                    public String getName() {
                        return cacheBuffer.getName();
                    }

                });
            }


            return AFUtils.toTraversable(channels.iterator());
        }
        catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
        }

    }

    /**
     * Buffers are released before the folder is deleted, and the map is cleared so getChannels
     * returns no channels afterwards. The deletion result is only logged.
     */
    public void release() {

        for (CacheBuffer buffer : cacheBuffers.values()) {
            buffer.release();
        }

        cacheBuffers.clear();

        // temp location clean up
        boolean deleted = FileUtils.deleteFolder(new File(cacheLocation));
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug(cacheLocation + " deleted : " + deleted);
        }
    }
}
