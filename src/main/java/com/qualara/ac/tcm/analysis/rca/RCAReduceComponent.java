/*
 * Runs the reducer side of root cause analysis. It reads the RCAResult records written by the
 * mappers, combines them into one result and exposes that as a single custom result channel. init
 * only marks the component Initialized. setInputData does all of the work and moves the state to
 * Finished, after which getRecordChannels hands out redResults. There are no model containers to
 * read.
 */
package com.qualara.ac.tcm.analysis.rca;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tcm.analysis.mapreduce.RCAResult;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Root cause analysis reducer component.
 */
public class RCAReduceComponent implements AnalyticComponent, RecordProducer, Progressable {
    private static final Logger log = LogManager.getLogger(RCAReduceComponent.class);

    /**
     * setInputData merges only in the Initialized state, so a second call after completion does
     * nothing.
     */
    private ACConstants.State state = ACConstants.State.Loaded;

    private float progress = 0.0f;

    /**
     * Combined result under the key "0", built at the end of setInputData.
     */
    private Map<String, ACSerializable> redResults;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tcm", "rca_reducer",
            "reducer component of rca component of TCM engine", SupportedParameter.getRCASupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {

    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
        /* reduce component doesn't have any container inputs. */
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> recordBuilder) {
        if (state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;

            try {
                // The iterator of the last channel not named redSharedDataChannel becomes the
                // source of mapper results; earlier ones are replaced.
                RecordIterator mapperResultsIter = null;
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(recordBuilder);
                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();

                    if ("redSharedDataChannel".equals(name)) {
                        continue;
                    }

                    mapperResultsIter = recordIter;
                }

                progress = 0.1f;

                int nResults = 0;
                RCAResult redResult = null;

                // Strips the custom chunking records, so each remaining record holds one
                // serialized mapper RCAResult.
                RecordIterator newIterator = RecordChannelHelper
                        .filterOutCustomRecordIteratorMultiChunks(mapperResultsIter);

                while (newIterator.hasNext()) {
                    Record record = newIterator.next();
                    RCAResult mapResult = ACSerializationUtils.readObject(RCAResult.class, record);
                    if (log.isDebugEnabled()) {
                        log.debug("Mapper result " + nResults + ": " + mapResult);
                    }
                    // A failed mapper result replaces everything merged so far and ends the loop,
                    // so one failure becomes the whole output. With results A and B OK and C
                    // failed, the output is C alone and nResults is 2.
                    if (!mapResult.isOK()) {
                        redResult = mapResult;
                        break;
                    }
                    // The first OK result becomes the accumulator, and each later OK result is
                    // merged into it.
                    if (redResult != null) {
                        redResult.merge(mapResult);
                    } else {
                        redResult = mapResult;
                    }
                    // Counts only results that were merged, not a failed one that stopped the
                    // loop.
                    ++nResults;
                }

                log.debug("Number of mappers = " + nResults);

                // The single combined result is serialized under the fixed key "0".
                redResults = ACMapReduceUtils.createResults("0", redResult);
            } catch (ACException e) {
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            progress = 1.0f;

            state = ACConstants.State.Finished;
        }
    }

    @Override
    public void cancel() {
        state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Returned whatever the state is. The one next() call yields the redResultsChannel built
        // from redResults, and hasNext is false afterwards.
        return new Traversable<RecordChannel>() {

            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;

                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "redResultsChannel", redResults);
            }

        };
    }

    @Override
    public float getProgress() {
        return progress;
    }
}
