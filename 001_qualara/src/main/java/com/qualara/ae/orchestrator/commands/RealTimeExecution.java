/*
 * Feeds a caller-supplied record iterator into the realtime input channel of an already running
 * child execution. The child is found through the AnalyticEngine service: it is the first
 * sub-execution of the parent id, and it is used only if its tracker exposes a RealtimeState.
 * Input records are wrapped so that null fields become typed null values, and each record then
 * passes through a RecordConverter built on the input data model. With an output channel the
 * tracker is completed at once; otherwise run() blocks until the feed's end-of-input callback
 * signals a shared lock. setExecutionInfo must be called before run or cancel, because both read
 * the user and execution id from it.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RealTimeExecution implements EngineCommand, ExecutionAwareCommand {


	protected static final Logger log = LogManager.getLogger(RealTimeExecution.class);


	
	/**
	 * Parent whose sub-executions are searched; only the first sub-execution found is used.
	 */
	private String parentExecutionId;
	/**
	 * Consumed lazily, one record per next() call of the normalized iterator handed to the input
	 * channel.
	 */
	private Iterator<Record> inputRecords;
    private ExecutionInfo executionInfo;
    
	public RealTimeExecution(String parentExecutionId, Iterator<Record> inputRecords) {
		this.parentExecutionId = parentExecutionId;
		this.inputRecords = inputRecords;
	}

	@Override
	public void cancel() {
		if (log.isEnabled(Level.DEBUG))
				log.debug("RealtimeExecution.cancel: cancel called for execInfo.execId="
						+ executionInfo.getExecutionId());
		RealtimeState realTimeState = getRealTimeState();
		if ( null != realTimeState ) {
			realTimeState.getRealtimeInput()
					.getRecordIterator().cancel();
		}
	}

	/**
	 * Returns null when the parent has no sub-executions or when the first child's tracker is not
	 * RealtimeStateAware. run() turns that null into a LocException.
	 */
	private RealtimeState getRealTimeState() {
		AnalyticEngine ae = (AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class);
		Iterable<String> subs = ae.getSubExecutionsOf(executionInfo.getUser(), parentExecutionId);
		if (null != subs && subs.iterator().hasNext()) {
			String localExecutionId = subs.iterator().next();
			ExecutionTracker childTracker = ae.getExecution(executionInfo.getUser(), localExecutionId);
			if (childTracker instanceof RealtimeStateAware) {
				return ((RealtimeStateAware)childTracker).getState();
			}
		}
		return null;
	}

	@Override
	public boolean isAsynchronous() {
		return false;
	}

	@Override
	public void run(final ExecutionTracker tracker) {
		if (log.isEnabled(Level.DEBUG)) 
			log.debug("RealTimeExecution.run: parentExecutionId="+parentExecutionId);
		RealtimeState realTimeState = getRealTimeState();
		if ( null != realTimeState ) {
			RealtimeRecordChannel input = realTimeState.getRealtimeInput();
			DataModel inputDM = input.getDataModel();
			RecordConverter converter = new RecordConverter(inputDM, null, new Properties());
			//change the input iterator so that null are properly handled.
			final Object lock = new Object();
			final boolean[] done = new boolean[] { false };
			// The channel pulls records from the normalized iterator and calls the callback at end
			// of input. The callback sets the flag and wakes any thread in await().
			input.feed( normalize(inputDM,converter), new Function0Unit() {
				
				@Override
				public void apply() {
					signal(lock,done);
					if (log.isEnabled(Level.DEBUG))
						log.debug("End of input "+done[0]);
				}
			});
			RecordChannel output = realTimeState.getRealtimeOutput();
			// When an output channel exists, completion is reported right away with that channel
			// as the only result location, without waiting for input to end. Otherwise run()
			// returns only after the feed signals end of input.
			if ( null != output ) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("RealTimeExecution.run: notifyCompleted job="+executionInfo.getExecutionId());
				tracker.notifyCompleted( 
						new ExecutionResults( new LocInfo[] { new RecordChannelLocInfo(output) }));
			} else {
				await(lock,done);
				if (log.isEnabled(Level.DEBUG))
					log.debug("RealTimeExecution.run: waiting for iterator to drain for job="+executionInfo.getExecutionId());
			}
			return;
			
		} else {
			// Thrown when no realtime child state was found.
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_DATA_INVALID);
		}
	}

	/**
	 * The flag is set under the lock before notify, so a waiter that checks the flag afterwards
	 * does not block.
	 */
	private void signal(Object lock, boolean[] done) {
		synchronized (lock) {
			done[0]=true;
			lock.notify();
		}
	}

	/**
	 * The flag is checked under the same lock before waiting, so a signal that arrived earlier
	 * makes this return at once. An interrupt also ends the wait.
	 */
	private void await(Object lock, boolean[] done) {
		if (log.isEnabled(Level.DEBUG))
				log.debug("RealTimeExecution.await: guid="
						+ executionInfo.getExecutionId());
		synchronized (lock) {
			try {
				if (!done[0])
					lock.wait();
			} catch (InterruptedException e) {

			}
		}
	}
	
	/**
	 * to handle null properly
	 */
	private Iterator<Record> normalize(final DataModel dm, final RecordConverter converter) {
		
		return new Iterator<Record>() {
			
			// count is used only for the debug message. done makes sure that message is logged
			// once, on the first hasNext() that returns false.
			int count = 0;
			
			boolean done = false;
		
			@Override
			public void remove() {

			}

			@Override
			public boolean hasNext() {
				boolean has = inputRecords.hasNext();
				if (!has && !done) {
					done = true;
					if (log.isEnabled(Level.DEBUG))
						log.debug("Provided "+count+" records");
				}
				return has;
			}

			@Override
			public Record next() {
				count++;
				// Each record is wrapped by resolveNulls and then converted. For example, the
				// third call raises count to 3 and returns the converted third input record.
				Record rec = inputRecords.next();
				return converter.process( resolveNulls(dm,rec) );
			}

		
		};
	}

	/**
	 * Returns a view over rec rather than a copy, so the substitution happens on every getField
	 * call. For example, a null field at a position whose model storage is REAL yields
	 * RealVal.makeNull(). Storages not listed in the switch get OpaqueVal.makeNull().
	 */
	private static Record resolveNulls(final DataModel dm, final Record rec) {
		return new Record() {
			
			
			@Override
			public int getNumFields() {
				return rec.getNumFields();
			}
			
			@Override
			public DataVal getField(int pos) {
				DataVal field = rec.getField(pos);
				DataVal result = field;
				if ( field == null ) {
					Storage storage = dm.getFields().getField(pos).getStorage();
					switch ( storage ) {
					case INT: result = IntVal.makeNull(); break;
					case REAL: result = RealVal.makeNull(); break;
					case STRING: result = StringVal.makeNull(); break;
					case DATE: result = DateVal.makeNull(); break;
					case TIME: result = TimeVal.makeNull(); break;
					case TIMESTAMP: result = TimestampVal.makeNull(); break;
					default: result = OpaqueVal.makeNull(); break;
					}
				}
				return result;
			}
		};
	}

	@Override
	public boolean isRealtimeExecution() {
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

	/**
	 * Stores the info that run(), cancel() and getRealTimeState() read the user and execution id
	 * from.
	 */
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
