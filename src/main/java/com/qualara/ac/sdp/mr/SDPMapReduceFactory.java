/*
 * Turns a job name into a new mapper, reducer, finalizer or execution plan, matching the name
 * against the string form of four SDPJobType constants. Mapper and reducer come from the same
 * computation class, while only the two multikey types get a finalizer. Names matching no type
 * give null, and a null name throws NullPointerException from equals. Plans are built through the
 * MutableParameters overloads, which first record the job name under "mrJobType". The interface's
 * Parameters overload returns null, and a separate overload builds the field filter plan with no
 * job name.
 */
package com.qualara.ac.sdp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPPlan;
import com.qualara.ac.sdp.computation.BivariateComputation;
import com.qualara.ac.sdp.computation.BivariateComputationPlan;
import com.qualara.ac.sdp.computation.MultiKeyBivariateComputation;
import com.qualara.ac.sdp.computation.MultiKeyBivariateComputationPlan;
import com.qualara.ac.sdp.datadescriptive.DataDescriptive;
import com.qualara.ac.sdp.datadescriptive.DataDescriptivePlan;
import com.qualara.ac.sdp.datadescriptive.MultiKeyDataDescriptive;
import com.qualara.ac.sdp.datadescriptive.MultiKeyDataDescriptivePlan;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPJobType;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

public class SDPMapReduceFactory implements MapReduceFactory
{
	/* (non-Javadoc)
	 * @see com.qualara.ac.acmapreduce.MapReduceFactory#createMapper(java.lang.String)
	 */
	@Override
	public Mapper createMapper(String jobName) 
	{
		// Each call builds a fresh instance, so a mapper and a reducer for the same job are
		// separate objects even though they share a class.
		Mapper mapper = null;
		if (jobName.equals(SDPJobType.BIVARIATE_COMPUTATION.toString()))
		{
			mapper = new BivariateComputation();
		}
		else if (jobName.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString()))
        {
            mapper = new MultiKeyBivariateComputation();
        }
		else if (jobName.equals(SDPJobType.DATA_DESCRIPTIVE.toString()))
        {
            mapper = new DataDescriptive();
        }
		else if (jobName.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString()))
        {
            mapper = new MultiKeyDataDescriptive();
        }
		return mapper;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acmapreduce.MapReduceFactory#createReducer(java.lang.String)
	 */
	@Override
	public Reducer createReducer(String jobName) 
	{
		Reducer reducer = null;
		if (jobName.equals(SDPJobType.BIVARIATE_COMPUTATION.toString()))
		{
			reducer = new BivariateComputation();
		}
		else if (jobName.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString()))
        {
            reducer = new MultiKeyBivariateComputation();
        }
		else if (jobName.equals(SDPJobType.DATA_DESCRIPTIVE.toString()))
        {
            reducer = new DataDescriptive();
        }
		else if (jobName.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString()))
        {
            reducer = new MultiKeyDataDescriptive();
        }
		return reducer;
	}
	
	@Override
	public Finalizer createFinalizer(String jobName)
    {
        // Bivariate and data descriptive jobs fall through to null; only the multikey variants
        // have a finalizer.
        Finalizer finalizer = null;
        if (jobName.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString()))
        {
            finalizer = new MultiKeyBivariateComputation();
        }
        else if (jobName.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString()))
        {
            finalizer = new MultiKeyDataDescriptive();
        }
        return finalizer;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.acmapreduce.MapReduceFactory#createExecutionPlan(java.lang.String, com.qualara.analyticframework.api.parameters.Parameters, com.qualara.ac.acbase.serialization.ACSerializable, com.qualara.ac.acbase.serialization.ACSerializable)
     */
    @Override
    public ExecutionPlan createExecutionPlan(String jobName, Parameters pars, ACSerializable mapSharedData, ACSerializable redSharedData){
        // Returns null for every job name; building a plan needs the MutableParameters overloads
        // below.
        return null;
    }

    public ExecutionPlan createExecutionPlan(String jobName, MutableParameters pars, ACSerializable mapSharedData, ACSerializable redSharedData, SDPSettings sdpSettings, DataSummarySettings ds)
    {
        SDPPlan plan = null;
        // Set before the plan is built so that the plan's parameters carry the job type. pars is
        // changed even when the name matches no type and null is returned.
        pars.setParameter(Parameter.makeStringParam("mrJobType", jobName));
        if (jobName.equals(SDPJobType.DATA_DESCRIPTIVE.toString()))
        {
            plan = new DataDescriptivePlan(pars, mapSharedData, redSharedData);
        }
        else if (jobName.equals(SDPJobType.MULTIKEY_DATA_DESCRIPTIVE.toString()))
        {
            // Of the four plans, only the two multikey ones take extra settings: this one takes
            // the SDP settings, and the multikey bivariate one takes the data summary settings.
            plan = new MultiKeyDataDescriptivePlan(pars, mapSharedData, redSharedData, sdpSettings);
        }
        else if (jobName.equals(SDPJobType.BIVARIATE_COMPUTATION.toString()))
        {
            plan = new BivariateComputationPlan(pars, mapSharedData, redSharedData);
        }
        else if (jobName.equals(SDPJobType.MULTIKEY_BIVARIATE_COMPUTATION.toString()))
        {
            plan = new MultiKeyBivariateComputationPlan(pars, mapSharedData, redSharedData,  ds);
        }
        return plan;
    }

    public ExecutionPlan createExecutionPlan(String jobName,
            MutableParameters pars,
            ACSerializable mapSharedData, ACSerializable redSharedData,
            SDPSettings fieldSettings)
    {
        // Passes null data summary settings, so a multikey bivariate plan built through this
        // overload gets null for them.
        return this.createExecutionPlan(jobName, pars, mapSharedData, redSharedData, fieldSettings, null);
    }
    
    /**
     * Creates the field filter plan.
     */
    public ExecutionPlan createExecutionPlan(MutableParameters pars,
            ACSerializable mapSharedData, ACSerializable redSharedData, SDPSettings fieldSettings, VarList varList)
    {
        // Unlike the job-name overloads, this one sets no "mrJobType" parameter before building
        // the plan.
        return new FieldFilterMRPlan(pars, fieldSettings, varList, mapSharedData, redSharedData);
    }
}
