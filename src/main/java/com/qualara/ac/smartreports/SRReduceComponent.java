/*
 * Runs the reduce step of the smart reports engine. setInputData works only in the Initialized
 * state that init sets. It reads the input channels, rebuilds a VarList from the
 * redSharedDataChannel and feeds the remaining channel's records to a MultiKeyReducer. The merged
 * results are kept in reducerResult, and getRecordChannels hands them out as a single custom
 * channel. The state moves to Running, then to Finished, or to Failed on an ACException, and
 * cancel sets Canceled. The static generateRecordChannel builds a one-record channel whose single
 * opaque field holds a serialized object, the same shape runReduer reads from its shared-data
 * channel.
 */
package com.qualara.ac.smartreports;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.ProgressListener;
import com.qualara.ac.smartreports.mr.MultiKeyReducer;
import com.qualara.ac.smartreports.settings.SRSupportedparameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	private static final Logger log = LogManager.getLogger(SRReduceComponent.class);
	private Map<String, ACSerializable> reducerResult=null;	
	private Parameters parameters = null;
	private VarList varList = null;
	private State state = State.Loaded;	
	private CancelInfo cancelInfo = new CancelInfo();	
	ProgressListener progressListener = null;

	public SRReduceComponent() {
		log.info("Load smart reports engine reducer component");
	}
	
	/*
	 * cancel tells the smart reports engine reducer component to cancel it's execution.
	 */
	@Override
	public void cancel() {		
		log.debug("Cancel smart reports engine reducer component's execution");
		this.cancelInfo.setCancel();
		// Once Canceled, a later setInputData finds the state is not Initialized and does nothing.
		this.state = State.Canceled;		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("Enter getRecordChannels");
		// The traversable yields exactly one channel, built inside next(), so it wraps
		// reducerResult as it stands then, which is null before a successful reduce.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", reducerResult);
			}
		};		
	}

	@Override
	public float getProgress() {
		// init must have run first, because progressListener is created there.
		return progressListener.getProgress();
	}


	@Override
	public ComponentDescriptor getDescriptor() {

		return new ACComponentDescriptor("smartreports", "smartreports_reducer",
				"reducer component of smart reports engine", SRSupportedparameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.info("Enter init");
		this.state = State.Initialized;
		this.parameters = new Parameters(parameters);
		progressListener = new ProgressListener();						
		log.info("init end");
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
		log.info("Enter setInputContainers");
		// The input container is not used and is irrelevant here.
		// Do nothing here.
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> channelBuilder) {
		log.info("Enter setInputData");
		// This guard makes the reduce run at most once per init. A second call finds Finished and
		// returns, and so does a call before init, when the state is still Loaded.
		if (this.state == State.Initialized) {
			this.state = State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channelBuilder);
				runReduer(iter);
			}			
			catch (ACException e) {
				this.state = State.Failed;
				log.error("Error occurred:" + e);
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Reached only when runReduer returns without throwing.
			this.state = State.Finished;
		}
	}

	private void runReduer(Traversable<RecordChannel> iter) {
		log.debug("Enter runReduer");		
		// Holds the data channel's iterator. If only the shared-data channel arrives, it stays
		// null and is passed to the reducer as null.
		RecordIterator mapperResultsIter = null;
		while (iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			if (log.isDebugEnabled()) {
				log.debug("Current channel name: " + name);
			}
			RecordIterator it = ch.getRecordIterator();
			// The shared-data channel's first record carries the VarList serialized in field 0,
			// read back with VarList.readObject. A non-opaque value leaves varList null.
			if (name.equals("redSharedDataChannel")) {
				Record inRec = it.next();
				DataVal val = inRec.getField(0);
				if (log.isDebugEnabled()) {
					log.debug("val toString: " + val);
				}
				if (DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
					if (log.isDebugEnabled()) {
						log.debug("Buffer size of input varList in reducer: " + byteBuff.array().length);
					}
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					DataInput dataInput = new DataInputStream(inStream);
					try {
						this.varList = new VarList();
						this.varList.readObject(dataInput);
					} catch (IOException e) {
						// The IOException cause is not attached to this ACException.
						throw new ACException(ACMessages.SERIALIZATION_ERROR);
					}
				}

			} else {
				// Every other channel is taken as the mapper results, and with several, the last
				// one wins.
				mapperResultsIter = it;
			}
		}

		MultiKeyReducer keyReducer = new MultiKeyReducer();
		// The third argument is null here, whereas the mapper receives the shared DataInput in the
		// same position.
		keyReducer.initReducer(parameters, varList, null);
		keyReducer.mergeMapperResults(mapperResultsIter);
		reducerResult = keyReducer.getReduceResults();
	}

	@Override
	public void release() {
		// do nothing
	}

	/**
	 * Returns a channel with a null data model. Each getRecordIterator call yields a fresh
	 * iterator holding exactly one KeyedRecord keyed by keyName.
	 */
	public static RecordChannel generateRecordChannel(final String channelName, final String keyName, final ACSerializable val) {
		return new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				return null;
			}

			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					private boolean hasMore = true;

					@Override
					public boolean hasNext() {
						return hasMore;
					}

					@Override
					public KeyedRecord next() {
						hasMore = false;
						Record inRec = new Record() {
							@Override
							public DataVal getField(int pos) {
								// pos is ignored, and val is serialized again on every call, so
								// each call returns a new OpaqueVal built from val's current
								// content. A write failure becomes an ACException with
								// SERIALIZATION_ERROR.
								ByteArrayOutputStream outStream = new ByteArrayOutputStream();
								DataOutput dataOutput = new DataOutputStream(outStream);
								try {
									val.writeObject(dataOutput);
								} catch (IOException e) {
									throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
								}
								ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
								return new OpaqueVal(buffer);
							}

							@Override
							public int getNumFields() {
								return 1;
							}
						};
						return new KeyedRecord(keyName, inRec){};
					}

					@Override
					public float getProgress() {
						// Progress is fixed at 0 because the iterator holds just one record.
						return 0;
					}
				};
			}
		};
	}

}
