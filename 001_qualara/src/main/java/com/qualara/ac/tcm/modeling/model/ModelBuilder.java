/*
 * Drives model building as a state machine keyed on the job type taken from settings. In the
 * data-preparation stage it runs a DataPreparationMapper with no reducer. postMR then gathers the
 * TimeSeriesData records into a new ModelManager and moves on to the GOMPMR stage. Each GOMPMR
 * round sends the unfinished models' parameters to ArgMinMapper, merges results with
 * ArgMinReducer, and feeds data, top-2/top-3 updates and chosen predictors back into the manager.
 * Once every model is complete, the type becomes PostModelBuilding, the new type is written back
 * to the shared Settings, and postModelBuild fits AR models and logs the result.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelBuilder
{
    private static final Logger log = LogManager.getLogger(ModelBuilder.class);

    /**
     * Overwritten in the constructor and advanced by postMR; it is the only state that decides
     * which mapper and reducer run.
     */
    private JobType jobType = JobType.DataPreparationMR;
    private Settings setting = new Settings();
    private VarList varList = null;
    private CancelInfo cancelInfo = null;

    /**
     * Created only by postMR in the data-preparation stage; GOMPMR calls and postModelBuild depend
     * on that having happened on this instance.
     */
    private ModelManager modelManager = null;


    public ModelBuilder(Settings setting, VarList varList, CancelInfo cancelInfo)
    {
        this.setting = setting;
        this.varList = varList;
            this.cancelInfo = cancelInfo;
        this.jobType = setting.getJobType();
    }

    public void init() {
    }


    /**
     * Returns null for data preparation, which has no per-round input. GOMPMR sends one parameter
     * per model still incomplete. Any other type throws.
     */
    public ACSerializable getMapperInput()
    {
        log.trace("+");
        ACSerializable mapperInput = null;
        if (jobType == JobType.DataPreparationMR)
        {
        }
        else if (jobType == JobType.GOMPMR)
        {
            mapperInput = new ArgMinParameterList(modelManager.getModelParameters());
        }
        else
            throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);

        return mapperInput;
    }


    public Map<String,ACSerializable> runMapper(RecordIterator mapperSharedData, RecordChannel recordChannel)
    {
        log.trace("+");
        Mapper mapper = null;
        if (jobType == JobType.DataPreparationMR)
            mapper = new DataPreparationMapper(setting, varList, cancelInfo);
        else if (jobType == JobType.GOMPMR)
            mapper = new ArgMinMapper(setting, varList, cancelInfo);
        else
            throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);

        RecordIterator recordIterator = recordChannel.getRecordIterator();

        // init, which receives the shared data, is skipped when this split has no records, but
        // processData and getResult still run.
        if (recordIterator.hasNext())
        	mapper.init(mapperSharedData);

        mapper.processData(recordIterator);

        return mapper.getResult();

    }


    /**
     * True for GOMPMR and also for any later type such as PostModelBuilding, though runReducer
     * accepts only GOMPMR.
     */
    public boolean hasReducerJob()
    {
        return jobType != JobType.DataPreparationMR;
    }


    /**
     * Only GOMPMR has a reducer; any other job type throws ACException.
     */
    public Map<String,ACSerializable> runReducer(RecordIterator iterator)
    {
        Reducer reducer = null;
        if (jobType == JobType.GOMPMR)
        	reducer = new ArgMinReducer(setting, varList, cancelInfo);
        else
            throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);

        reducer.merge(iterator);
        return reducer.getResult();
    }


    /**
     * Consumes one round's reduced output and returns true when no model is left incomplete. A
     * null iterator is treated as empty.
     */
    public boolean postMR(RecordIterator reducerResultIterator)
    {
        log.trace("+");

        boolean stop = false;
        if (jobType == JobType.DataPreparationMR)
        {
            Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
            while(reducerResultIterator != null && reducerResultIterator.hasNext())
            {
            	 // A repeated FieldID replaces the earlier series in the map.
            	 TimeSeriesData data = ACSerializationUtils.readObject(TimeSeriesData.class, (Record) reducerResultIterator.next());
            	 allData.put(data.getFieldID(), data);
            }

            modelManager = new ModelManager(setting, varList, allData);
            // After preparation the next round is always a GOMPMR search, even if the manager
            // starts with no models.
            jobType = JobType.GOMPMR;
        }
        else if (jobType == JobType.GOMPMR)
        {
            while(reducerResultIterator != null && reducerResultIterator.hasNext())
            {
            	ArgMinResult result = ACSerializationUtils.readObject(ArgMinResult.class, (Record) reducerResultIterator.next());

            	// Each record is one of three kinds: a data series to add, a top-2/top-3 update,
            	// or otherwise a predictor chosen for its target.
            	if (result.isData())
            	{
            	    TimeSeriesData data = result.getData();
            	    modelManager.addData(data);
            	}
            	else if (result.isTop2Top3())
            	    modelManager.updateTop2Top3(result);
            	else
            	    modelManager.addPredictor(result.getTargetFieldID(), result.getPredictorFieldID());
            }
        }
        else
            throw new ACException("wrong job type", ACMessages.INTERNAL_ERROR);

        // Runs after either stage so that models completed by this round move out of the
        // incomplete set before the stop test.
        modelManager.updateModel();

        stop = modelManager.isAllModelComplete();

        if (stop)
            jobType = JobType.PostModelBuilding;

        // Writes the new stage back into the shared Settings, which other holders of the same
        // Settings read.
        setting.setJobType(jobType);

        return stop;
    }


    /**
     * Needs modelManager from an earlier postMR; it sets PostModelBuilding even if postMR never
     * reported completion.
     */
    public void postModelBuild()
    {
        log.trace("+");

        jobType = JobType.PostModelBuilding;
        modelManager.buildARModel();
        TCMLogger.log(modelManager, setting);
    }


    public ModelManager getModelManager()
    {
        return modelManager;
    }
}
