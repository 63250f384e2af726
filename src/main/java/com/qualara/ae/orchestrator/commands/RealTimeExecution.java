/*
 * Feeds one batch of records into a realtime sub-execution that a parent execution has already
 * started. run() asks the AnalyticEngine for the first sub-execution of the parent and takes its
 * RealtimeState. It then hands the caller's iterator to the realtime input, wrapped so that each
 * record gets typed nulls in place of missing fields and passes through a RecordConverter built
 * from the input data model. If the state exposes an output channel, the tracker is told at once
 * that results are on that channel. Otherwise run blocks until the input's end callback signals.
 * setExecutionInfo must be called before run or cancel, because both read executionInfo for the
 * user and for logging.
 */
package com.qualara.ae.orchestrator.commands;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.commands.def.ExecutionAwareCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeState;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeStateAware;
import com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordChannel;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;

public class RealTimeExecution implements EngineCommand, ExecutionAwareCommand {

    protected final static Logger log = Logger.getLogger(RealTimeExecution.class);

    /**
     * Used only as the key for finding sub-executions in the engine.
     */
    private String parentExecutionId;
    /**
     * Read once, lazily, through the iterator that normalize returns.
     */
    private Iterator<Record> inputRecords;
    /**
     * Null until setExecutionInfo is called; cancel, run and await all dereference it.
     */
    private ExecutionInfo executionInfo;

    public RealTimeExecution(String parentExecutionId, Iterator<Record> inputRecords) {
	this.parentExecutionId = parentExecutionId;
	this.inputRecords = inputRecords;
    }

    @Override
    public void cancel() {
	if (log.isDebugEnabled()) {
	    log.debug("RealtimeExecution.cancel: cancel called for execInfo.execId=" + executionInfo.getExecutionId());
	}
	// If no sub-execution exists, or its tracker is not RealtimeStateAware, cancel does nothing
	// beyond logging.
	RealtimeState realTimeState = getRealTimeState();
	if (realTimeState != null) {
	    realTimeState.getRealtimeInput().getRecordIterator().cancel();
	}
    }

    private RealtimeState getRealTimeState() {
	final AnalyticEngine ae = ServiceRegistrar.get().getService(AnalyticEngine.class);
	final Iterable<String> subs = ae.getSubExecutionsOf(executionInfo.getUser(), parentExecutionId);
	if (subs != null && subs.iterator().hasNext()) {
	    // Only the first sub-execution is used; any others the parent has are ignored.
	    final String localExecutionId = subs.iterator().next();
	    final ExecutionTracker childTracker = ae.getExecution(executionInfo.getUser(), localExecutionId);
	    // A tracker without realtime state yields null, which run turns into
	    // ANALYTIC_EXECUTION_DATA_INVALID.
	    if (childTracker instanceof RealtimeStateAware) {
		return ((RealtimeStateAware) childTracker).getState();
	    }
	}
	return null;
    }

    @Override
    public boolean isAsynchronous() {
	// Synchronous: when there is no output channel, run holds the calling thread until the input
	// has been consumed.
	return false;
    }

    @Override
    public void run(final ExecutionTracker tracker) {

	if (log.isDebugEnabled()) {
	    log.debug("RealTimeExecution.run: parentExecutionId=" + parentExecutionId);
	}
	final RealtimeState realTimeState = getRealTimeState();
	if (realTimeState != null) {
	    final RealtimeRecordChannel input = realTimeState.getRealtimeInput();
	    final DataModel inputDM = input.getDataModel();
	    final RecordConverter converter = new RecordConverter(inputDM, null, new Properties());
	    // The lock and the one-slot array are shared between the feed callback and await; the
	    // array lets the anonymous callback change a value captured from this method.
	    final Object lock = new Object();
	    final boolean[] done = { false };
	    input.feed(normalize(inputDM, converter), new Function0Unit() {
		@Override
		public void apply() {
		    signal(lock, done);
		    if (log.isDebugEnabled()) {
			log.debug("End of input " + done[0]);
		    }
		}
	    });

	    RecordChannel output = realTimeState.getRealtimeOutput();
	    // With an output channel, completion is reported without waiting for feed to finish, and
	    // results stream out through that channel.
	    if (output != null) {
		if (log.isDebugEnabled()) {
		    log.debug("RealTimeExecution.run: notifyCompleted job=" + executionInfo.getExecutionId());
		}
		tracker.notifyCompleted(new ExecutionResults(
			    new LocInfo[] { new RecordChannelLocInfo(output) }));
	    } else {
		// The done flag is checked under the lock, so a signal that arrives first is not lost: if
		// the callback already set done[0] to true, await skips wait and returns at once.
		await(lock, done);

		if (log.isDebugEnabled()) {
		    log.debug("RealTimeExecution.run: waiting for iterator to drain for job=" + executionInfo.getExecutionId());
		}
	    }
	} else {
	    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_DATA_INVALID);
	}
    }

    private void signal(Object lock, boolean[] done) {
	synchronized (lock) {
	    done[0] = true;
	    // Only the thread in await waits on this lock, so a single notify is enough to wake it.
	    lock.notify();
	}
    }

    private void await(Object lock, boolean[] done) {
	if (log.isDebugEnabled()) {
	    log.debug("RealTimeExecution.await: guid=" + executionInfo.getExecutionId());
	}
	synchronized (lock) {
	    try {
		if (!done[0]) {
		    lock.wait();
		}
	    } catch (InterruptedException e) {
	    }
	}
    }

    private Iterator<Record> normalize(final DataModel dm, final RecordConverter converter) {
        return new Iterator<Record>() {
            // count and done serve only the debug log; done makes the "Provided n records" message
            // appear once. For example, with 3 records and two hasNext calls after the end, it
            // logs "Provided 3 records" one time.
            int count = 0;
            boolean done = false;
            @Override
            public boolean hasNext() {
                boolean has = inputRecords.hasNext();
                if (!has && !done) {
                	done = true;
                	if (log.isDebugEnabled()) {
                		log.debug("Provided " +count +" records");
                	}
                }
                return has;
            }
            @Override
            public Record next() {
            	// The count rises before the source's next() is called, so a next() that throws is
            	// still counted.
            	count++;
                Record rec = inputRecords.next();
                // Nulls are resolved before conversion, so the converter receives typed null
                // values and never a missing field.
                return converter.process(resolveNulls(dm, rec));
            }
            @Override
            public void remove() {
            }
        };
    }

    // replaces missing fields with typed null values matching the data model storage
    private static Record resolveNulls(final DataModel dm, final Record rec) {
        // The wrapper reads through to rec on every call and keeps no copy. A null at position pos
        // takes its type from the data model field at that same position. For example, a DATE
        // field gives DateVal.makeNull(), and any storage not listed in the switch gives
        // OpaqueVal.makeNull().
        return new Record() {

            @Override
            public DataVal getField(int pos) {
                DataVal field = rec.getField(pos);
                if (field == null) {
                    Storage storage = dm.getFields().getField(pos).getStorage();
                    switch (storage) {
                    case INT:
                        return IntVal.makeNull();
                    case REAL:
                        return RealVal.makeNull();
                    case STRING:
                        return StringVal.makeNull();
                    case DATE:
                        return DateVal.makeNull();
                    case TIME:
                        return TimeVal.makeNull();
                    case TIMESTAMP:
                        return TimestampVal.makeNull();
                    default:
                        return OpaqueVal.makeNull();
                    }
                } else {
                    return field;
                }
            }

            @Override
            public int getNumFields() {
                // The field count comes from the source record, not from the data model.
                return rec.getNumFields();
            }
        };
    }

    @Override
    public boolean isRealtimeExecution() {
	// Marks this command as realtime, and the method below excludes it from history.
	return true;
    }

    @Override
    public boolean isHistoryEligible() {
	return false;
    }

    @Override
    public String getDescription() {
	return null;
    }

    @Override
    public Locale getLocale() {
	return null;
    }

    @Override
    public String getParentExecutionId() {
	return null;
    }

    @Override
    public Path getContextPath() {
	return null;
    }

    @Override
    public ExecutionInfo getExecutionInfo() {
	return null;
    }

    @Override
    public boolean coreDump() {
	return false;
    }

    @Override
    public String getProjectName() {
	return null;
    }

    @Override
    public void setExecutionInfo(ExecutionInfo executionInfo) {
	this.executionInfo = executionInfo;
    }

	@Override
	public boolean preventCoreFailureLogging() {
		return false;
	}

	@Override
	public boolean isIncludeLineInfo() {
		return false;
	}
}
