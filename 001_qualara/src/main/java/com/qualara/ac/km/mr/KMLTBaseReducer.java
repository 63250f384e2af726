/*
 * Base reducer that folds consecutive mapper results with the same group and stratum into one,
 * then hands each finished group to the subclass's processStrataGroup. Input has to arrive grouped
 * by key: a key that reappears after another key is processed again as a separate group.
 * mergeMapperResults does this in one pass and discards what processStrataGroup returns. The
 * hasNext/next pair does it lazily and yields one non-null result per group. initReducer must run
 * before reading, and reset restarts the lazy read from the channel.
 */
package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class KMLTBaseReducer implements TraversableReducer {
    private static final Logger log = LogManager.getLogger(KMLTBaseReducer.class);

    /**
     * Running merge of the current group's mapper results; it is null before the first record and
     * after reset.
     */
    protected KMLTBaseMapResult mapperResult = null;
    protected Settings settings = new Settings();
    RecordIterator iterator = null;
    RecordChannel dataChannel = null;
    Tuple2<String, ACSerializable> result = null;
    protected int group = -1;
    protected int stratum = -1;
    protected ParamParser paramParser;
    /**
     * True while mapperResult holds a group that has not yet been passed to processStrataGroup.
     */
    boolean hasNext = false;
    /**
     * True until fetchNext starts reading; reset uses it to decide whether the iterator must be
     * rebuilt.
     */
    boolean isFirst = false;
    /**
     * Records that result holds an unread value, so repeated hasNext calls do not consume more
     * input.
     */
    private volatile boolean hasRecord = false;

    public KMLTBaseReducer() {

    }

    public abstract Class<? extends KMLTBaseMapResult> getMapperClass();

    public abstract Tuple2<String, ACSerializable> processStrataGroup();

    public void mergeMapperResults(RecordIterator iterator) {

        log.debug("LCReducer: mergeMapperResult start");
        // On an empty iterator the loop is skipped, and processStrataGroup still runs once with
        // mapperResult null.
        while (iterator.hasNext()) {
            KMLTBaseMapResult res = createMapResultObject(iterator);

            if (mapperResult == null) {
                this.mapperResult = res;
                this.stratum = this.mapperResult.getStratum();
                this.group = this.mapperResult.getGroup();
                continue;
            }

            if (res.getGroup() == this.group && res.getStratum() == this.stratum) {
                this.mapperResult.merge(res);
                continue;
            }

            // A new key closes the previous group; the returned tuple is not kept in this mode.
            processStrataGroup();
            this.mapperResult = res;
            this.group = res.getGroup();
            this.stratum = res.getStratum();

        }

        // process the last result from the iterator
        processStrataGroup();

        log.debug("LCReducer: mergeMapperResult end");
    }

    private KMLTBaseMapResult createMapResultObject(RecordIterator iterator) {
        KMLTBaseMapResult mapRes = null;
        Record keyedRecord = iterator.next();
        // Reads the record as the subclass's mapper result type; null means it could not be read
        // as that type.
        mapRes = ACSerializationUtils.readObject(getMapperClass(), keyedRecord);
        if (mapRes == null) {
            log.error("LCReducer: record is not OPAQUE, can't create mapper result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return mapRes;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {
        this.dataChannel = dataChannel;
        // Custom records are filtered out of the channel's iterator, and reset applies the same
        // filter when it rebuilds it.
        iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());

        isFirst = true;
        SettingParser.parse(settings, parameters, varList);

        paramParser = ParamParser.getParser(parameters);

    }

    @Override
    public boolean hasNext() {
        if (!hasRecord) {
            hasRecord = fetchNext();
        }

        return hasRecord;
    }

    /**
     * Example: keys (0,0), (0,0), (1,0). The first starts a group, the second merges into it, and
     * the third closes (0,0) and returns its result with (1,0) pending. The next call reaches the
     * end and processes (1,0). A group whose processing returns null is skipped.
     */
    private boolean fetchNext() {
        isFirst = false;
        while (iterator.hasNext()) {
            KMLTBaseMapResult res = createMapResultObject(iterator);
            if (mapperResult == null) {
                this.mapperResult = res;
                this.stratum = this.mapperResult.getStratum();
                this.group = this.mapperResult.getGroup();
                hasNext = true;
                continue;
            }
            // same stratum and group: merge
            if (res.getGroup() == this.group && res.getStratum() == this.stratum) {
                this.mapperResult.merge(res);
                continue;
            }

            result = processStrataGroup();

            this.mapperResult = res;
            this.group = res.getGroup();
            this.stratum = res.getStratum();

            if (result != null) {
                return true;
            }
        }
        if (hasNext) {
            result = processStrataGroup();
            hasNext = false;
            if (result == null) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public Tuple2<String, ACSerializable> next() {
        if (!hasRecord) {
            fetchNext();
        }
        // Clearing the flag makes the following hasNext fetch the next group.
        hasRecord = false;
        return result;
    }

    @Override
    public void reset() {
        // A group still pending is dropped without being processed.
        hasNext = false;
        mapperResult = null;
        group = -1;
        stratum = -1;
        // The iterator is rebuilt only after reading has started; a reset right after init or a
        // previous reset keeps the current one. mapperResult and the key are cleared.
        if (!isFirst) {
            iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
            isFirst = true;
        }
    }
}
