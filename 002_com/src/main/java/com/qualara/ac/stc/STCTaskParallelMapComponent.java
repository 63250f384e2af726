/*
 * Runs one map task of a map-reduce job inside the analytic framework. init copies the parameters
 * and reads the string parameter "jobType". setInputData scans the incoming record channels and
 * then runs the mapper right away, and getRecordChannels and getContainerChannel hand out what the
 * mapper produced. Only the ESTIMATION job does work here: it decodes shared data from the
 * "mapSharedDataChannel" channel into an EstimationSharedData, passes the "mapInstructions"
 * channel to an EstimationMapper, and delegates both output channels to that mapper. Calls must
 * come in that order, since estMapper exists only after init for an ESTIMATION job.
 */
package com.qualara.ac.stc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stc.base.MapReduceJob;
import com.qualara.ac.stc.base.STCConstants;
import com.qualara.ac.stc.estimation.EstimationMapper;
import com.qualara.ac.stc.estimation.EstimationSharedData;
import com.qualara.ac.stc.settings.STCSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.log4j.Logger;

public class STCTaskParallelMapComponent implements AnalyticComponent, RecordProducer, ContainerProducer, Progressable{
	private Parameters parameters;
	private static final Logger log = Logger.getLogger(STCTaskParallelMapComponent.class);
	private float progress = 0;
	/**
	 * Replaced in init by the parsed "jobType" parameter; it is PREPARE only until then.
	 */
	private MapReduceJob jobType = MapReduceJob.PREPARE;
	protected RecordChannel recordChannel;
	/**
	 * Moved by setInputData: Initialized once any data channel is seen, then Running, then
	 * Finished, or Failed on an ACException.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private ComponentContext context;
	
	//Estimation
	private EstimationMapper estMapper;
	/**
	 * Set from the channel named "mapInstructions"; stays null if no such channel arrives, and is
	 * passed to the mapper as it is.
	 */
	private RecordChannel instructionRecordChannel;
	/**
	 * Result map for non-estimation jobs; while it is null those jobs offer no record channel.
	 */
	private Map<String, ACSerializable> mapperResult = null;
	
	@Override
	public void cancel() {
		
	}
	
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
        return new Traversable<RecordChannel>() {
            // Per-traversal flag, so each traversal gives out its single channel once.
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                // For jobs other than ESTIMATION with no result map there is nothing to return, so
                // traversal ends before next is called.
                if(jobType != MapReduceJob.ESTIMATION && mapperResult == null) {
                    hasNext = false;
                }
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                // only a single channel is ever returned
                hasNext = false;
                RecordChannel result = null;
                if(jobType == MapReduceJob.ESTIMATION) {
                	// Needs estMapper from init; after setInputData this is the mapper that has
                	// processed the records.
                	result = estMapper.getRecordChannel();
                } else {
                	result = RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapperResult);
                }
                return result;
            }
        };
	}

	@Override
	public ContainerChannel getContainerChannel() {
		log.debug("Enter getContainerChannel");
		if(jobType == MapReduceJob.ESTIMATION) {
			return estMapper.getContainerChannel();
		} else {
			// Non-estimation jobs produce no containers: this channel is empty but still carries
			// the estimation mapper's output name.
			return new ContainerChannel() {
	            @Override
	            public ContainerIterator getContainerIterator() {
	                return new ContainerIterator() {
	                    @Override
	                    public boolean hasNext() {
	                        return false;
	                    }

	                    @Override
	                    public ReadableContainer next() {
	                        return null;
	                    }

	                    public float getProgress() {
	                        return 0;
	                    }
	                };
	            }

	            @Override
	            public String getName() {
	                return STCConstants.ESTMAPPER_OUTPUT_CONTAINERCHANNEL_NAME;
	            }
	        };
		}
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACComponentDescriptor(STCConstants.MODULE_ID, STCConstants.PARALLEL_MAPPER_COMPONENT_ID, STCConstants.MAPPER_COMPONENT_DESCRIPTION, STCSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Enter init");
		this.context = context;
		// Works on a copy of the given parameters, and this copy is what runMapper passes on to
		// the mapper.
		this.parameters = new Parameters(parameters);
		
		StringParamValue value = (StringParamValue) this.parameters.getParameter("jobType").getValue();		
		String jobTypeStr = (String) value.getValue();
		// fromString returns null for a name that matches no constant, and then no ESTIMATION path
		// is taken anywhere in this class.
		this.jobType = MapReduceJob.fromString(jobTypeStr);
		
		if(jobType == MapReduceJob.ESTIMATION) {
			this.estMapper = new EstimationMapper();
		}
		
		log.debug("init end");
	}

	@Override
	public void release() {
		
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("Enter setInputData");
		try {
			// Custom record channels are dropped first, so only data channels are matched by name
			// below.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			// One shared-data object serves all channels; it is filled from the shared-data
			// channel and passed to runMapper even if no such channel came.
			EstimationSharedData sharedData = new EstimationSharedData();
			while(iter.hasNext()) {
				recordChannel = iter.next();
				String name = recordChannel.getName();
				log.debug("Current channel name: " + name);
				RecordChannel shareDataRecordChannel = null;
				
				if (name.equals("mapSharedDataChannel")) {
					shareDataRecordChannel = recordChannel;
				} else if (name.equals("mapInstructions")) {
					instructionRecordChannel = recordChannel;
					if(recordChannel == null) {
						log.info("Current instructionRecordChannel is null");
					}
				}
				
				if(shareDataRecordChannel != null) {
					final RecordIterator it = shareDataRecordChannel.getRecordIterator();
					// Only the first record's first field is read; it holds the whole serialized
					// shared data.
					Record inRec = it.next();
					DataVal val = inRec.getField(0);
					ByteArrayInputStream sharedDataInput = null;
					if(DataVal.DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
						log.debug("Buffer size of shared data in mapper: " + byteBuff.array().length);
						// The stream covers the buffer's whole backing array, not only its
						// remaining bytes.
						sharedDataInput = new ByteArrayInputStream(byteBuff.array());
					}
					if(sharedDataInput != null) {
						sharedDataInput.reset();
						DataInput input = new DataInputStream(sharedDataInput);
						try {
							sharedData.readObject(input);
						} catch (IOException e) {
							// A read failure fails the component, so the mapper never runs with
							// partly read shared data.
							throw new ACException(e, ACMessages.UNKNOWN_ERROR);
						}
					}
				}
				// Any channel that survives the filter, whatever its name, marks the component
				// ready, so with no data channels the mapper never runs.
				state = ACConstants.State.Initialized;
			}
			if(state == ACConstants.State.Initialized) {
				state = ACConstants.State.Running;
				// The mapper runs synchronously inside setInputData, so its output exists before
				// the channel getters are called.
				runMapper(sharedData);
				state = ACConstants.State.Finished;
			}
		} catch(ACException aex) {
			state = ACConstants.State.Failed;
			log.debug("Error occurred:" + aex);
			throw aex;
		} catch(Exception e) {
			// Other exceptions are wrapped as UNKNOWN_ERROR; this path leaves state as it was.
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
		log.debug("setInputData end");
	}
	
	private void runMapper(EstimationSharedData sharedData) {
		log.debug("Run mapper algorithm.");
		if(jobType == MapReduceJob.ESTIMATION) {
			// A fresh mapper replaces the one built in init and gets the context, the copied
			// parameters, the shared data and the instruction channel before processRecords runs.
			estMapper = new EstimationMapper();
			estMapper.initMapper(context, parameters, sharedData);
			estMapper.setInstruction(instructionRecordChannel);
			estMapper.processRecords();
		}
		log.debug("Finish run mapper algorithm.");
	}

	@Override
	public float getProgress() {
		return progress;
	}

}
