/*
 * Drives model building as a state machine over job types kept in Settings. The first round is
 * data preparation: DataPreparationMapper runs with no reducer, and postMR collects the resulting
 * series per field into a new ModelManager and switches to GOMP. Each GOMP round sends the current
 * model parameters to ArgMinMapper and merges the output through ArgMinReducer. postMR then feeds
 * the results back into the manager. After every postMR the manager updates its models. Once all
 * models are complete, the job type becomes PostModelBuilding, and postModelBuild fits the final
 * AR models and logs them.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.modeling.mr.ArgMinMapper;
import com.qualara.ac.tcm.modeling.mr.ArgMinParameterList;
import com.qualara.ac.tcm.modeling.mr.ArgMinReducer;
import com.qualara.ac.tcm.modeling.mr.ArgMinResult;
import com.qualara.ac.tcm.modeling.mr.DataPreparationMapper;
import com.qualara.ac.tcm.modeling.mr.Mapper;
import com.qualara.ac.tcm.modeling.mr.Reducer;
import com.qualara.ac.tcm.modeling.parameter.JobType;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Data preparation and model building
 * 
 */
public class ModelBuilder {
	private static final Logger log = Logger.getLogger(ModelBuilder.class);
	/**
	 * The constructor overwrites this with the job type from the settings; postMR advances it and
	 * writes it back.
	 */
	private JobType jobType = JobType.DataPreparationMR;
	private Settings setting = new Settings();
	private VarList varList = null;
	private CancelInfo cancelInfo = null;
	private ModelManager modelManager = null;

	/**
	 * Constructor
	 * 
	 * @param setting
	 * @param varList
	 * @param cancelInfo
	 */
	public ModelBuilder(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
		this.cancelInfo = cancelInfo;
		jobType = setting.getJobType();
	}
	

	public void init() {
	}

	/**
	 * @return input for map tasks
	 */
	public ACSerializable getMapperInput() {
		log.trace("+");
		ACSerializable mapperInput = null;
		if (jobType == JobType.DataPreparationMR) {
			mapperInput = null;
		} else if (jobType == JobType.GOMPMR) {
			// Needs modelManager, which is only created by postMR in the data-preparation round.
			mapperInput = new ArgMinParameterList(
					modelManager.getModelParameters());
		} else {
			throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);
		}
		return mapperInput;
	}


	/**
	 * @param mapperSharedData
	 * @param recordChannel
	 */
	public Map<String, ACSerializable> runMapper(
			RecordIterator mapperSharedData, RecordChannel recordChannel) {
		log.trace("+");
		Mapper mapper = null;
		if (jobType == JobType.DataPreparationMR) {
			mapper = new DataPreparationMapper(setting, varList, cancelInfo);
		} else if (jobType == JobType.GOMPMR) {
			mapper = new ArgMinMapper(setting, varList, cancelInfo);
		} else {
			throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);
		}
		RecordIterator recordIterator = recordChannel.getRecordIterator();
		// The mapper is initialized from shared data only when at least one record exists;
		// processData and getResult still run on an empty channel.
		if (recordIterator.hasNext()) {
			mapper.init(mapperSharedData);
		}
		mapper.processData(recordIterator);
		return mapper.getResult();
	}


	/**
	 * @return true for GOMP job
	 */
	public boolean hasReducerJob() {
		// Every type other than data preparation reports a reducer, although runReducer accepts
		// only GOMP.
		return jobType != JobType.DataPreparationMR;
	}

	/**
	 * @param iterator
	 */
	public Map<String, ACSerializable> runReducer(RecordIterator iterator) {
		Reducer reducer = null;
		if (jobType == JobType.GOMPMR) {
			reducer = new ArgMinReducer(setting, varList, cancelInfo);
			reducer.merge(iterator);
			return reducer.getResult();
		} else {
			throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * post MR job
	 * 
	 * @param reducerResultIterator
	 * @return true if model builder is done
	 */
	public boolean postMR(RecordIterator reducerResultIterator) {
		log.trace("+");
		boolean stop = false;
		if (jobType == JobType.DataPreparationMR) {
			Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
			// A null iterator counts as no results, so the manager is then built from an empty
			// map.
			while (reducerResultIterator != null && reducerResultIterator.hasNext()) {
				TimeSeriesData data = ACSerializationUtils.readObject(TimeSeriesData.class,
						(Record) reducerResultIterator.next());
				// Keyed by field ID, so a later series for the same field replaces an earlier one.
				allData.put(data.getFieldID(), data);
			}
			modelManager = new ModelManager(setting,varList, allData);
			// The next round runs GOMP; the new type reaches Settings at the end of this method.
			jobType = JobType.GOMPMR;
		} else if (jobType == JobType.GOMPMR) {
			while (reducerResultIterator != null && reducerResultIterator.hasNext()) {
				ArgMinResult r = ACSerializationUtils.readObject(ArgMinResult.class,
						(Record) reducerResultIterator.next());
				// Each reducer result is a series to add, a top2/top3 update, or otherwise a
				// chosen predictor for a target.
				if (r.isData()) {
					TimeSeriesData d = r.getData();
					this.modelManager.addData(d);
				} else if (r.isTop2Top3()) {
					modelManager.updateTop2Top3(r);
				} else {
					modelManager.addPredictor(r.getTargetFieldID(),
							r.getPredictorFieldID());
				}
			}
		} else {
			throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);
		}
		// Runs after either branch, so even the data-preparation round can end the build if the
		// manager reports every model complete.
		modelManager.updateModel();
		stop = modelManager.isAllModelComplete();
		if (stop) {
			jobType = JobType.PostModelBuilding;
		}
		// Written back so the next reader of this Settings object sees the type for the next
		// round.
		setting.setJobType(jobType);
		return stop;
	}

	/**
	 * build final time series regression models
	 */
	public void postModelBuild() {
		log.trace("+");
		jobType = JobType.PostModelBuilding;
		// Depends on a ModelManager created by an earlier postMR; before that, modelManager is
		// null.
		modelManager.buildARModel();
		TCMLogger.log(modelManager,setting);
	}

	/**
	 * @return the modelManager
	 */
	public ModelManager getModelManager() {
		return modelManager;
	}
}
