/*
 * Turns a job name into the stemdp objects that run that job: a mapper, an execution plan, or a
 * result that takes in raw records. Each factory method first parses the name with
 * MapReduceJob.fromString, so an unrecognized name becomes UNKNOWN. The data model is held as
 * state and handed to every mapper and result, so setDataModel has to be called before
 * createMapper or createMRResult if they are to receive a model.
 */
package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.stemdp.stemdp.mapreduce.StemdpMapper;
import com.qualara.ac.stemdp.stemdp.range.RangePlan;
import com.qualara.ac.stemdp.stemdp.range.RangeResult;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldPlan;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.regular.ParseRegularPlan;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

public class StemdpMapReduceFactory implements MapReduceFactory {

    private DataModel dataModel;

    public StemdpMapReduceFactory() {
    }

    /**
     * Returns null for every job name.
     */
    @Override
    public Finalizer createFinalizer(String jobName) {
        return null;
    }
    
    @Override
    public Mapper createMapper(String jobName) {
        // Every job, UNKNOWN included, gets a StemdpMapper, which receives the job kind together
        // with the current data model.
        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        return new StemdpMapper(this.dataModel, mrJob);
    }

    @Override
    public Reducer createReducer(String jobName) {
        // Returns null for every job name, so no reducer is built here.
        return null;
    }

    @Override
    public ExecutionPlan createExecutionPlan(String jobName, Parameters pars, ACSerializable mapSharedData, ACSerializable redSharedData) {
        // Builds a parser from the parameters and delegates to the overload below.
        return createExecutionPlan(jobName, pars, new StemdpParamParser(pars), mapSharedData, redSharedData);
    }

    /**
     * For callers that already hold a parser. Only PARSE_REGULAR, COMPUTE_RANGE and
     * COMPUTE_TIME_FIELD_RANGE get a plan, and any other job yields null. mapSharedData reaches
     * only the regular-parse plan.
     */
    public ExecutionPlan createExecutionPlan(String jobName, Parameters pars, StemdpParamParser parser, ACSerializable mapSharedData, ACSerializable redSharedData) {
        ExecutionPlan result = null;

        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        switch(mrJob) {
        case PARSE_REGULAR:
            result = new ParseRegularPlan(parser, pars, mapSharedData);
            break;
        case COMPUTE_RANGE:
        	result = new RangePlan(parser, pars);
        	break;
        case COMPUTE_TIME_FIELD_RANGE:
        	result = new RangeTimeFieldPlan(parser, pars);
        	break;
        default:
            break;
        }

        return result;
    }

    /**
     * Only the two range jobs produce a result, built with the current data model; every other job
     * yields null.
     */
    public RawRecordUpdatableResult createMRResult(String jobName) {

        RawRecordUpdatableResult result = null;

        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        switch(mrJob) {
        case COMPUTE_RANGE:
            result = new RangeResult(dataModel);
            break;
        case COMPUTE_TIME_FIELD_RANGE:
        	result = new RangeTimeFieldResult(dataModel);
        	break;
        default:
            break;

        }
        return result;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

}
