/*
 * Mapper side of one job in the SVM map-reduce chain. init picks the parameter set, unwrapping a
 * nested clientParameter struct when present, reads the task id and derives the job type.
 * setInputData then sorts the incoming channels by name into ADMM results, cached records, shared
 * data and the data itself, and parses settings from the data channel's model. getRecordChannels
 * hands all of this to SVMMapReduceFactory; because it reads settings, setInputData must have seen
 * a data channel first.
 */
package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.svm.admmhelper.ADMMHelper;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.estimation.SVMAccumStats;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.settings.SVMSettingParser;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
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
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SVMMapComponent implements AnalyticComponent, Progressable, RecordProducer {
	private static final Logger log = Logger.getLogger(SVMMapComponent.class);

	private Parameters parameters;
	private DataModel dataModel = null;

	private State state = State.Loaded;

	/**
	 * Built from the single record of the mapSharedDataChannel; null when that channel is absent.
	 */
	private DataInput sharedData = null;
	private float progress = 0;

	private VarList varList = null;

	MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;

	SVMSettings settings = null;

	RecordIterator dataIter = null;
	int taskId = 0;

	/**
	 * Statistics extracted from the ToClientRecordChannel; the previous value is passed back into
	 * each extraction.
	 */
	SVMAccumStats fromADMMMapper = null;
	private CachedRecords cachedRecords;

	public void cancel() {
	}

	public Traversable<? extends RecordChannel> getRecordChannels() {
		return SVMMapReduceFactory.createOutputRecordChannel(dataIter, sharedData, parameters, varList, jobType,
				fromADMMMapper, cachedRecords, settings.isLargeP());
	}

	public float getProgress() {
		return progress;
	}

	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACComponentDescriptor("svm", "svm_mapper",
				"mapper component of linear support vector machine engine",
				SVMSupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Enter init");
		state = State.Initialized;

		if (parameters != null) {
			// When present, the members of the clientParameter struct replace the top-level set
			// entirely; otherwise a new Parameters is built from the given ones. A null parameter
			// set leaves this.parameters unset.
			if (parameters.getParameter("clientParameter") != null) {
				Iterator<Parameter> it = ((StructParamValue) parameters.getParameter("clientParameter").getValue())
						.iterator();
				List<Parameter> params = new ArrayList<>();

				while (it.hasNext()) {
					params.add(it.next());
				}
				this.parameters = new Parameters(params);
			} else {
				this.parameters = new Parameters(parameters);
			}
		}
		ContextProperties properties = context.getProperties();
		// task.id is optional; taskId stays 0 without it.
		Integer idValue = properties.getInt("task.id");
		if (idValue != null) {
			taskId = idValue;
		}

		jobType = SVMUtility.getJobType(this.parameters);
		state = State.Initialized;
	}

	public void release() {

	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputChannels) {
		log.debug("Enter setInputData");

		if (log.isDebugEnabled()) {
			log.debug("jobName:" + jobType.toString());
		}
		try {
			// Custom record channels are filtered out before the name dispatch below.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputChannels);
			boolean isCached = false;
			while (iter.hasNext()) {
				RecordChannel recordChannel = iter.next();
				String name = recordChannel.getName();
				RecordIterator recordIter = recordChannel.getRecordIterator();
				if (log.isDebugEnabled()) {
					log.debug("Current channel name: " + name);
				}
				if (name.equals("ToClientRecordChannel")) {

					// Settings are passed as parsed so far, which depends on whether the data
					// channel came earlier in the iteration.
					fromADMMMapper = ADMMHelper.extractResultFromADMMMapper(recordIter, settings, fromADMMMapper);

				} else if (name.equals("cacheChannel")) {
					// Only the estimation job reads the cache, and only its first record, when no
					// cache is held yet.
					if (jobType == MapReduceJob.ESTIMATION) {
						if (cachedRecords == null) {
							Record record = null;
							if (recordIter.hasNext()) { // should have only one
														// record
								record = (Record) recordIter.next();
								// Field 0 of that record carries the CachedRecords object itself.
								cachedRecords = ((CachedRecords) (record.getField(0).getUnderlyingValue()));
								isCached = true;
							}
						}
					}
				} else if (name.equals("mapSharedDataChannel")) {
					// Reads the first record of the channel only.
					sharedData = SVMUtility.createDataInput((Record) recordIter.next());
				} else // data channel
				{
					// Any other name counts as the data channel. The var list and settings are
					// rebuilt from its data model, so with several data channels the last one
					// wins.
					dataModel = recordChannel.getDataModel();
					dataIter = recordIter;
					varList = VarListHelper.createVarList(dataModel, parameters);
					SVMSettingParser parser = new SVMSettingParser(varList, parameters);
					settings = parser.parse();
					state = State.Initialized;
				}
			}
			// Unless a cache was taken in this call, a fresh empty CachedRecords replaces the
			// field, so the factory never gets null here.
			if (!isCached) {
				cachedRecords = new CachedRecords();
			}
		} catch (ACException e) {
			state = State.Failed;
			log.error("Error occurred:" + e);
			throw e;
		} catch (Exception e) {
			// Non-AC exceptions are wrapped without marking the state Failed.
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

}
