/*
 * Framework component that passes on only records usable for model fitting. setInputData takes the
 * data model and record iterator of the incoming channel, then parses the settings and variable
 * list from the parameters. The single output channel exposes an iterator that skips invalid
 * records lazily. A record is dropped when the target, any input, the offset or the trials field
 * encodes as missing, when the frequency weight is at most 0.5, or when the regression weight is
 * not positive. init must run first so that setInputData sees the Initialized state, and the
 * output iterator reads the fields set there.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.generalizedlinear.base.GLEDataModelHelper;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.GLESupportedParameters;
import com.qualara.ac.generalizedlinear.settings.SettingParser;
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
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.List;

public class FilterRecords implements AnalyticComponent, RecordProducer{

	private Parameters parameters;
	
	private GLESettings settings = null;
	
	/**
	 * Moves from Loaded to Initialized to Running, or to Failed or Canceled. setInputData acts
	 * only in Initialized, so a second call does nothing.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	DataModel dataModel = null;
	
	RecordIterator recordIterator = null;
	
	private VarList varList;
	
	public FilterRecords() {
	}
	
	@Override
	public void cancel() {
		state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return AFUtils.toTraversable(new RecordChannel() {
			@Override
			public String getName() {
				return "gleFilterRecordsRecordChannel";
			}
			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					// True while currentRecord holds a fetched record not yet handed out, so
					// repeated hasNext calls do not consume further upstream records.
					private volatile boolean hasRecord = false;
					
					private Record currentRecord = null;
					
					@Override
					public boolean hasNext() {
						
						if (!hasRecord) {
							hasRecord = fetchNext();					
						}
						
						return hasRecord;
					}

					@Override
					public Record next() {
						// Fetches here when next is called without hasNext. currentRecord is
						// returned as is, which past the end is the record last kept, or null if
						// none was.
						if (!hasRecord) {
							fetchNext();		
						}
						
						hasRecord = false;
						return currentRecord;
					}

					@Override
					public float getProgress() {
						return recordIterator.getProgress();
					}

					// Pulls upstream records until one passes isValid. Returns true only when such
					// a record was stored in currentRecord, and false when upstream ran out first.
					private boolean fetchNext() {
						boolean hasNext = recordIterator.hasNext(); 
						while (hasNext) {
							Record record = recordIterator.next();
							if (isValid(record)) {
								currentRecord = record;
								break;
							}
							
							hasNext = recordIterator.hasNext();
						}			
						
						return hasNext;
					}
					
					// Checks run in order: target, inputs, frequency weight, regression weight,
					// offset, trials. Each returns at the first failure, and an index of -1 skips
					// that check. Every field is turned into a double through its variable's
					// encoder, so the missing tests see encoded values.
					private boolean isValid(Record record) {
						
						boolean result = true;
												
						// check the target field
						int targetIndex = settings.getDependent();
						if (targetIndex != -1) {
							Variable var = varList.getVar(targetIndex);
							DataVal tobj = record.getField(targetIndex);
							double targetVal = var.getEncoder().encodeConst(tobj);
							if (MissingValue.isMissing(targetVal)) {
								result = false;
							}
						}
						
						if (!result) {
							return result;
						}
						
						// check the predictor fields
						List<Integer> inputFieldsList = varList.indexesOfInputs();
						for (int ind : inputFieldsList) {
							Variable var = varList.getVar(ind);
							DataVal logicalObj = record.getField(ind);
							double inputVal = var.getEncoder().encodeConst(logicalObj);
							if (MissingValue.isMissing(inputVal)) {
								result = false;
								break;
							}
						}
						
						if (!result) {
							return result;
						}
						
						// check the frequency weight field
						int freWeightIndex = settings.getFrequencyWeightVar();						
						if (freWeightIndex != -1) {
							double freqVal = varList.getVar(freWeightIndex).getEncoder().encodeConst(record.getField(freWeightIndex));							
							// Weights at or under 0.5 drop the record: 0.5 is rejected, 1 is kept.
							if (freqVal <= 0.5) {
								result = false;
							}
						}
						
						if (!result) {
							return result;
						}
						
						// check the regression weight field
						int regWeightIndex = settings.getRegrWeightVar();						
						if (regWeightIndex != -1) {
							double regrVal = varList.getVar(regWeightIndex).getEncoder().encodeConst(record.getField(regWeightIndex));							
							// A regression weight of exactly 0 drops the record too.
							if (regrVal <= 0.0) {
								result = false;
							}
						}
						
						if (!result) {
							return result;
						}
						
						// check the offset field
						int offsetIndex = settings.getOffsetField();						
						if (offsetIndex != -1) {
							double offsetVal = varList.getVar(offsetIndex).getEncoder().encodeConst(record.getField(offsetIndex));							
							if (MissingValue.isMissing(offsetVal)) {
								result = false;
							}
						}
						
						if (!result) {
							return result;
						}
							
						// check the trials field
						int trialsIndex = settings.getTrialsField();						
						if (trialsIndex != -1) {
							double trialsVal = varList.getVar(trialsIndex).getEncoder().encodeConst(record.getField(trialsIndex));							
							if (MissingValue.isMissing(trialsVal)) {
								result = false;
							}
						}
						
						return result;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}			
						
		});
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("gleFilterRecords", "gleFilterRecords", "gle filter records",						
				GLESupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = new MutableParameters(parameters);
		state = ACConstants.State.Initialized;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		
		// Only the first call after init does work; the state moves to Running before any channel
		// is read.
		if(state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;			
			try{				
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while(iter.hasNext()) {
				RecordChannel recordChannel = iter.next();
				String name = recordChannel.getName();
				// Skips the shared-data channel, which PreSamplePlan publishes under this name, so
				// it is never taken as record data.
				if("mapSharedDataChannel".equals(name)) {
					continue;
				}
					// Each remaining channel overwrites dataModel, recordIterator, varList and
					// settings, so with several channels the output iterator reads from the last
					// one.
					dataModel = recordChannel.getDataModel();					
					
					recordIterator = recordChannel.getRecordIterator();
					
					varList = VarListHelper.createVarList(dataModel, parameters);
										
					SettingParser parser = new SettingParser(varList, parameters, dataModel);
					settings = parser.parse();
					
					GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
					// isValid encodes fields through the varList encoders, so this adjustment is
					// made before any record can be read.
					dataModelHelper.adjustEncodersForVarList(varList);
				}			
			
			} catch(ACException e) {
				state = ACConstants.State.Failed;
				throw e;
			} catch(Exception e) {
				state = ACConstants.State.Failed;
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
	}			
			

	@Override
	public void release() {
		
	}
}
