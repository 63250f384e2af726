/*
 * Analytic component that passes input records through unchanged but drops any record with a
 * missing dependent or input value or an unusable weight. init stores the parameters and moves to
 * Initialized. setInputData then takes the input channel's data model and iterator, builds the
 * variable list and linear settings, and moves to Running. getRecordChannels exposes one channel
 * whose iterator pulls from that source lazily, so setInputData must run before the channel is
 * read.
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.SupportedParameters;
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
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 * LE Filter Records component
 */
public class FilterRecords implements AnalyticComponent, RecordProducer {


	/**
	 * "Raw" parameters.  "Raw" means that some of them can be out of valid ranges.
	 */
	private Parameters parameters;
	/**
	 * Parsed linear parameters.
	 */
	private LinearSettings settings = null;
	/**Component state*/
	private ACConstants.State state = ACConstants.State.Loaded;
	/** Field properties */
	DataModel dataModel = null;
	/** Field data */
	RecordIterator recordIterator = null;

	/**
	 * Built from the input data model and parameters in setInputData; isValid uses it to find and
	 * encode fields.
	 */
	private VarList varList;
	
	public FilterRecords() {
	}
	public void cancel() {
		state = ACConstants.State.Canceled;
	}
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return AFUtils.toTraversable(new RecordChannel[]{
				new RecordChannel(){

					@Override
					public String getName() {
						return "gleFilterRecordsRecordChannel";
					}

					@Override
					public RecordIterator getRecordIterator() {
						// Lazy filter: hasNext looks ahead to one valid record and caches it in
						// currentRecord only when nothing is cached yet, so repeated hasNext calls
						// skip nothing. next hands the record out and clears the flag.
						return new RecordIterator() {
							private volatile boolean hasRecord=false;
							private Record currentRecord=null;

							@Override
							public boolean hasNext() {
								if (!hasRecord){
									hasRecord=fetchNext();
								}
								return hasRecord;
							}

							@Override
							public Record next() {
								if (!hasRecord){
									fetchNext();
								}
								hasRecord=false;
								return currentRecord;
							}

							@Override
							public float getProgress() {
								// Progress is that of the unfiltered source, since rejected
								// records are consumed too.
								return recordIterator.getProgress();
							}

							private boolean fetchNext() {
								// Skips source records until one passes isValid, and returns false
								// only once the source is exhausted.
								boolean hasNext=recordIterator.hasNext();
								while(hasNext){
									Record record=(Record)recordIterator.next();
									if (isValid(record)) {
										currentRecord=record;
										break;
									}
									hasNext=recordIterator.hasNext();
								}
								return hasNext;
							}

							private boolean isValid(Record record) {
								// check dependent variable
								boolean result=true;
								// An index of -1 means no such variable is configured, so its
								// check is skipped; the weight checks below follow the same rule.
								int targetIndex= settings.getRegSettings().getDependent();
								if (targetIndex!=-1){
									// Each field is encoded to a double through its variable's
									// encoder and then tested with MissingValue.isMissing.
									double targetVal=varList.getVar(targetIndex).getEncoder().encodeConst(record.getField(targetIndex));
									if (MissingValue.isMissing(targetVal))
										result=false;
								}
								if (!result)
									return result;

								// check independent variables			 		
								List<Integer> inputFieldsList=varList.indexesOfInputs();
								// Any single missing input rejects the record, and the loop stops
								// at the first one.
								for (Integer ind : inputFieldsList) {
									double inputVal=varList.getVar(ind).getEncoder().encodeConst(record.getField(ind));
									if (MissingValue.isMissing(inputVal)){
										result=false;
										break;
									}
								}
								if (!result)
									return result;

								// local valid data has frequency weight greater than 0.5				 		
								int freWeightIndex=settings.getRegSettings().getFrequencyWeightVar();
								if (freWeightIndex!=-1){
									double freqVal=varList.getVar(freWeightIndex).getEncoder().encodeConst(record.getField(freWeightIndex));
									// For example, a weight of 0.5 is rejected and 0.6 is kept.
									if (freqVal<=0.5){
										result=false;
									}
								}
								if (!result)
									return result;
								// local valid data has regression weight larger than 0
								int regWeightIndex=settings.getRegSettings().getRegrWeightVar();
								if (regWeightIndex!=-1){
									double regrVal=varList.getVar(regWeightIndex).getEncoder().encodeConst(record.getField(regWeightIndex));
									if (regrVal<=0){
										result=false;
									}
								}
								if (!result)
									return result;
								int offsetIndex=-1;
								if (offsetIndex!=-1){
									double offsetVal=varList.getVar(offsetIndex).getEncoder().encodeConst(record.getField(offsetIndex));
									if (MissingValue.isMissing(offsetVal))
										result=false;
								}
								if (!result)
									return result;
								int trialsIndex=-1;
								if (trialsIndex!=-1){
									double trialsVal=varList.getVar(trialsIndex).getEncoder().encodeConst(record.getField(trialsIndex));
									if (MissingValue.isMissing(trialsVal))
										result=false;
								}

								return result;
							}
						};
					}

					@Override
					public DataModel getDataModel() {
						// Filtered records keep the schema of the input channel taken in
						// setInputData.
						return dataModel;
					}

				}
		});
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("leFilterRecords", "leFilterRecords", "le filter records", SupportedParameters.getSupportedParameters());

	}

	public void init(final ComponentContext componentContext, final Parameters parameters) {
		// The parameters are wrapped in MutableParameters before use. Only this call moves the
		// state to Initialized, which setInputData requires.
		this.parameters  = new MutableParameters(parameters);
		state = ACConstants.State.Initialized;
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		return;
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Input is processed only in the Initialized state, so a second call, or a call after
		// cancel or before init, does nothing.
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					// The shared data channel is skipped so that only record input feeds the
					// filter.
					if ("mapSharedDataChannel".equals(name)) {
						continue;
					}
					// With several record channels, each one overwrites these fields, so the last
					// channel becomes the source.
					this.dataModel = recordChannel.getDataModel();
					this.recordIterator = recordChannel.getRecordIterator();
					
					// parse parameters and data into settings and varlist
					varList = VarListHelper.createVarList(dataModel,parameters);
					settings = new LinearSettings();					
					settings.parseParameters(parameters, varList);
				}
			} catch (ACException e) {
				// Any failure marks the component Failed. ACExceptions are rethrown as they are,
				// and other exceptions are wrapped with UNKNOWN_ERROR.
				state = ACConstants.State.Failed;
				throw e;
			} catch (Exception e) {
				state = ACConstants.State.Failed;
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
	}

	public void release() {
	}
}
