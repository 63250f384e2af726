package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.splitfile.impl.OutputStore;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.CacheableRecordChannelWrapper;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class implements the ReduceRunner class that is used as the base for the 
 * different algorithms used to execute the actual analytical process in the Reducer.
 */
public abstract class ReduceRunner {

    /**
     * LOG is used to access the log4j class.
     */
    private static final Logger log = Logger.getLogger(ReduceRunner.class);

    /**
     *Name of the folder holding the split models.
     */
    protected static final String SPLIT_MODELS_FOLDER = "SplitModels";
    /**
     *Name of the folder holding the split metadata.
     */
    protected static final String SPLIT_META_FOLDER = "SplitMeta";

    /**
     *The user who executes an analytical process.
     */
    protected User user;

    /**
     *fs contains the file system provider.
     */
    protected FileSystemProvider fs;
    /**
     *rndSeed contains the random seed.
     */
    protected int rndSeed;
    /**
     *inputRecords contains the inputRecords for a ReduceRunner.
     */
    protected Iterable<? extends Record> inputRecords;
    /**
     *dm contains the data model.
     */
    protected DataModel dm = new DataModel();

    /**
     *props contains the job properties.
     */
    protected JobProperties props;
    /**
     *executionId contains the id of an execution.
     */
    protected String executionId;
    /**
     *contextPath contains the context path of the execution.
     */
    protected Path contextPath;
    /**
     *error contains the error that has occured during the execution.
     */
    protected Throwable error;
    /**
     *objectStores contains the object store that are involved.
     */
    protected Map<String, ObjectStore> objectStores;
    /**
     *recordsOnSplit contains the number of records on a given split.
     */
    protected long recordsOnSplit = 0L;

    /**
     * Create a ReduceRunner containing the informations that are needed to
     * to run the analytical algorithm.
     * @param props contains the properties.
     * @param user contains the user.
     * @param rndSeed contains the seed.
     * @param objectStores contains the object stores.
     * @param inputDataModel contains the data model.
     */
    public ReduceRunner(JobProperties props, User user, int rndSeed, Map<String, ObjectStore> objectStores,
                    DataModel inputDataModel) {
        super();
        this.props = props;
        this.user = user;
        this.fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        this.rndSeed = rndSeed;
        this.objectStores = objectStores;
        // A missing "execution.id" leaves executionId null; the context path is always built from
        // "context.path", so that property must be set.
        this.executionId = props.get("execution.id");
        this.contextPath = new Path(props.get("context.path"));
        this.dm = inputDataModel;

        // The level check keeps the data model from being serialised to XML when debug logging is
        // off.
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("INPUT_DATA_MODEL : " + dm.toXmlString());
        }
    }

    /**
     * Notifies about an error to the Job progress.
     * @param errorMessage contained in the error.
     * @param t contains the cause of the error.
     */
    protected void notifyMessage(String errorMessage, Throwable t) {
        // With a null cause the message ends in " - " and nothing after it; otherwise only the
        // root cause's localized text is appended, not the outer exception's.
        String errorMsg = errorMessage + " - "
                        + (t == null ? "" : ExceptionUtils.getRootCause(t).getLocalizedMessage());
        JobHelpers.publishMessage(props, errorMsg);
    }

    /**
     * Writes the result meta file reporting the occurent error.
     * The writing is done in a try-catch clause to prevent accidental problems. 
     * @param resultsMetaPath the path of the 'result.meta' file
     * @param errorMessage contains the error message to save
     */
    protected void writeResultsMeta(String resultsMetaPath, String errorMessage) {
    	OutputStream out = null;
    	try {
        	// A null message writes nothing and leaves any existing file untouched, so callers can
        	// pass the message unconditionally.
        	if (errorMessage != null) {
    	    	if (log.isEnabledFor(Level.DEBUG)) {
    	    		log.debug("Write meta results in: " + resultsMetaPath + " (" + errorMessage + ")");
    	    	}    		
        		// The second argument to createFile is passed as true, the same on every call; the
        		// file then holds only the UTF-8 bytes of the message, with no newline.
        		out = new BufferedOutputStream(fs.createFile(new Path(resultsMetaPath), true));
        		// write message
        		out.write(errorMessage.getBytes("UTF-8"));
        	}
    	} catch (IOException e) {
    		if (log.isEnabledFor(Level.ERROR)) {
                // A write failure is only logged, never rethrown, so reporting one error cannot
                // mask the original failure.
                log.error("Fail to report error: " + errorMessage, e);    			
    		}
    	} finally {
    		// Runs on every path, including when out is still null because no message was given or
    		// createFile threw.
    		IOUtils.close(out);
    	}
    }

    /**
     * Sets the input records.
     * @param inputRecords the input records.
     */
    public void setInputRecords(final Iterable<? extends Record> inputRecords) {
        // The iterable is read again on each getRecordIterator call, so it must support more than
        // one iteration when an analytic makes several passes.
        this.inputRecords = inputRecords;
    }

    /**
     * This is used to make the split data in the right format;
     * the input records are wrapped in a record channel mapped to id "0".
     * @param useCache whether the record channel is wrapped in a cacheable wrapper
     * @return the id mapping holding the split data record channel
     */
    protected IdMapping<TraversableBuilder<RecordChannel>> makeSplitData(boolean useCache) {
        // The instance initializer builds the channel once, when makeSplitData is called, and
        // registers it under id "0".
        return new IdMapping<TraversableBuilder<RecordChannel>>() {
            {
                // start input record iteration on split data

                RecordChannel rcInput =
                                new RecordChannel() {

                                    public String getName() {
                                        return "splitData";
                                    }

                                    /**
                                     * Returns an iterator over the input records and resets
                                     * the records on split counter.
                                     * @return the record iterator
                                     */
                                    @Override
                                    public RecordIterator getRecordIterator() {

                                        // reset records on split counter
                                        ReduceRunner.this.recordsOnSplit = 0;

                                        // A fresh iterator per call lets each data pass start from
                                        // the first record; recordsOnSplit was just reset so it
                                        // counts only this pass.
                                        final Iterator<? extends Record> it = ReduceRunner.this.inputRecords.iterator();

                                        // progress becomes complete once the iterator is exhausted
                                        return new RecordIterator() {
                                            private float progress = 0;
                                            // this tells whether another record is available
                                            public boolean hasNext() {
                                                boolean bHasNext = it.hasNext();
                                                if (!bHasNext) {
                                                    if (log.isEnabledFor(Level.DEBUG)) {
                                                        log.debug("Records on this split: " + recordsOnSplit);
                                                    }
                                                    // Progress stays 0 while records remain and jumps to
                                                    // 1 only once hasNext reports exhaustion; there are
                                                    // no intermediate values.
                                                    this.progress = 1.0f;
                                                }
                                                return bHasNext;
                                            }
                                            // this returns the next record of the iterator
                                            public Record next() {
                                                // Counted before it.next(), so a next() that throws
                                                // on exhaustion still increments the counter.
                                                recordsOnSplit++;
                                                return it.next();

                                            }

                                            public float getProgress() {
                                                return this.progress;
                                            }
                                        };
                                    }
                                    
                                    // this wraps the DataModel variable dm
                                    public DataModel getDataModel() {
                                        // Reads the field at call time, so a later change to dm is
                                        // seen by the channel.
                                        return dm;
                                    }

                                };
                    if (useCache) {
                		if (log.isEnabledFor(Level.DEBUG)) {
                    		log.debug("Use cacheable record channel");
                    	}
                    	// With caching on, the channel is wrapped in a
                    	// CacheableRecordChannelWrapper; otherwise the raw channel is registered.
                    	rcInput = new CacheableRecordChannelWrapper(rcInput);
                	} else {
                		if (log.isEnabledFor(Level.DEBUG)) {
                    		log.debug("Use NON cacheable record channel");
                    	}
                	}

                // map it to a virtual container for the analytic framework
                    mapId("0", AFUtils.toTraversableBuilder(rcInput));
            }
        };
    }

    public abstract void execute(final LocalExecution le, final String executePlan, final int idx, boolean singleFileReduce, Emitter<NullWritable, NullWritable> emitContext, OutputStore store);
    
    /**
     * Check if an analytic has multiple dataPasses
     * @param stream the execution stream
     * @return true if the stream has multiple data passes
     */
    protected boolean isMultiPass(ExecutionStream stream){
    	// A null stream counts as single pass rather than failing.
    	if(stream == null){return false;}
    	 
    	 LocalExecutionConfig afConfig = new LocalExecutionConfig();
    	 
    	 Set<String> multiPass = stream.getMultiDataPassIds(afConfig.getComponentProvider());
    	 
    	 // Any data pass id returned by getMultiDataPassIds marks the stream as multi-pass; an
    	 // empty set means single pass.
    	 return !multiPass.isEmpty();
    }
    

}
