/*
 * Runs the map side of one PPM job. init takes the task id from the context, defaulting to 1, and
 * stores it as the taskID parameter. setInputData then splits the input into the mapper shared
 * data and the data records. From the data channel's model it builds the variable list and
 * settings, and it reads the job type from the parameters. getRecordChannels does the mapping
 * itself: the regression fit is computed here and keyed by task id, while every other job goes to
 * the factory with the data iterator and the shared data.
 */
package com.qualara.ac.ppm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MapReduceJob;
import com.qualara.ac.ppm.mr.PPMMapReduceFactory;
import com.qualara.ac.ppm.mr.fitregression.FitRegressionResult;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.ac.ppm.settings.SettingParser;
import com.qualara.ac.ppm.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMMapComponent implements AnalyticComponent, Progressable,
		RecordProducer, MultiDataPass {
	private static final Logger log = LogManager
			.getLogger(PPMMapComponent.class);

	/**
	 * Loaded becomes Initialized in init, then Running and Finished in setInputData, Failed on
	 * error, or Canceled through cancel. setInputData acts only while the state is Initialized, so
	 * a second call does nothing.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0;

	private MutableParameters parameters;
	private VarList varList;
	private PPMSettings settings;
	private String jobName;
	/**
	 * Used as the parameter value and as the map key of this mapper's regression-fit output; it
	 * stays 1 when the context has no task.id.
	 */
	private int taskId = 1;
	/**
	 * Set by setInputData and read by getRecordChannels; each stays null if no channel of its kind
	 * arrived.
	 */
	RecordIterator dataIter = null;
	DataInput sharedData = null;

	@Override
	public void cancel() {
		state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Depends on jobName, dataIter, sharedData and varList from setInputData, so it must be
		// called after that method.
		if (MapReduceJob.fromString(jobName) == MapReduceJob.FIT_REGRESSION) {
			return PPMMapReduceFactory.createFitRegMapOutput(runFitRegression(
					sharedData, dataIter));
		}
		return PPMMapReduceFactory.createMapOutput(dataIter, sharedData,
				varList, parameters, MapReduceJob.fromString(jobName));
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("ppm", "ppm_mapper",
				"mapper component of PPM engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters paras) {
		Integer idValue = context.getProperties().getInt("task.id");
		if (idValue != null) {
			taskId = idValue;
		}

		parameters = new MutableParameters(paras);
		parameters.setParameter(Parameter.makeIntParam("taskID", taskId));
		state = ACConstants.State.Initialized;
		log.debug("taskId: " + taskId);
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		// do nothing
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				// Reset before scanning so only channels from this input are used.
				dataIter = null;
				sharedData = null;
				Traversable<RecordChannel> iter = AFUtils
						.filterOutCustomRecordChannels(inputData);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel
							.getRecordIterator();

					// Only the first record of the shared-data channel is read.
					if ("mapSharedDataChannel".equals(name)) {
						sharedData = PPMUtils
								.createDataInput(recordIter.next());
					} else {
						dataIter = recordIter;

						DataModel dataModel = recordChannel.getDataModel();

						varList = VarListHelper.createVarList(dataModel,
								parameters);
						SettingParser settingParser = new SettingParser(
								varList, parameters);
						settings = settingParser.parse();

						// Runs after settings are parsed because it takes them as input, and
						// before any mapping reads varList.
						PPMUtils.changeLocationTimeFieldsRoleToInput(varList,
								settings);
					}
				}
				// Progress moves to 0.1 after the channels are read and to 1.0 on normal return. A
				// failure leaves it at 0 or 0.1.
				progress = 0.1f;
				ParamParser parser = ParamParser.getParser(parameters);
				jobName = parser.getString("jobType");
				log.debug("jobName: " + jobName);

			} catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:"
						+ e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			progress = 1.0f;
			state = ACConstants.State.Finished;
			return;
		}

	}

	@Override
	public void release() {
	}

	/**
	 * Builds one FitRegressionResult from the shared data and feeds it the records through a
	 * FilterRecordIterator over varList, which counts total and valid records. The result is
	 * returned under the task id, so task 3 yields the single key "3".
	 */
	protected Map<String, ACSerializable> runFitRegression(DataInput sharedData,
			RecordIterator dataIter) {
		Map<String, ACSerializable> mapperResults = null;

		final FitRegressionResult mapper = new FitRegressionResult(sharedData);
		FilterRecordIterator recIter = new FilterRecordIterator(dataIter,
				varList);
		mapper.updateForIterator(recIter);
		mapperResults = new HashMap<String, ACSerializable>();
		mapperResults.put(String.valueOf(taskId), mapper);

		log.debug("fit regression mapper : setInputData()");
		log.debug("total records: " + recIter.getNTotalRecords());
		log.debug("valid records: " + recIter.getNValidRecords());

		return mapperResults;
	}
}
