/*
 * Base of the four PySpark directors. getSupportedParameters declares the parameter structure.
 * init stores the parameters and context, then runs the overridable interlInit, which copies
 * parameter values into one ContextProperties map. Subclasses first call super, then add their
 * execution type. The execution plan exposes that same live map rather than a snapshot. Anything
 * put into it later, by interlInit or by PyFunc through getContextProperties, is therefore seen by
 * whoever reads the plan. The output data model is held in a field filled by setDataModel.
 */
package com.qualara.ac.pyspark;

import com.qualara.ac.pyspark.asl.PyFuncHelpers;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.PySparkExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class PySparkDirector extends PySparkDirectorDescriptor implements ExecutionDirector {

    protected static final Logger log = LogManager.getLogger(PySparkDirector.class);

    protected DirectorContext context;
    protected Parameters parameters;
    /**
     * Created with the instance, so callers can add entries through getContextProperties even
     * before init runs.
     */
    protected ContextProperties props = new ContextProperties();
    /**
     * Only set through setDataModel; the data model producer subclasses return it from
     * getDataModel.
     */
    protected DataModel outDataModel;
    /**
     * {@inheritDoc}
     */
    @Override
    public DirectorDescriptor getDescriptor() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Parameters getSupportedParameters() {

        // Script is a string, the data model script a string, computeDataModelOnly and isFile
        // booleans defaulting to false, and the two destination parameters lists of strings.
        ExpectStructParam expectStructParam = new ExpectStructParam(new Parameter[]{
                new ExpectParam(Constants.SCRIPT, new ExpectStringParam(), false),
                new ExpectParam(Constants.DATAMODELSCRIPT, new ExpectStringParam(), true),
                new ExpectParam(Constants.COMPUTEDATAMODELONLY, new ExpectBoolParam(false), true),
                new ExpectParam(Constants.STDOUTDESTINATIONS, new ExpectListParam(new StringParamType()), true),
                new ExpectParam(Constants.STDERRDESTINATIONS, new ExpectListParam(new StringParamType()), true),
                new ExpectParam(Constants.ISFILE, new ExpectBoolParam(Boolean.FALSE), true),
        });

        return new Parameters(expectStructParam);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Parameters parameters, DirectorContext context) {
        this.parameters = parameters;
        this.context = context;

        // Runs only after both fields are set, because interlInit reads parameters and context.
        interlInit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExecutionPlan getExecutionPlan() {
        // The anonymous plan reads the director's map on every call, so properties added after the
        // plan is created still show up.
        return new PySparkExecutionPlan() {
            @Override
            public ContextProperties getProperties() {
                return PySparkDirector.this.props;
            }
        };
    }

    /**
     * Templated method to execute before getExecutionPlan is called
     */
    protected void interlInit() {
        // The script value is read unconditionally, whereas every later parameter is copied only
        // when present.
        Parameter param = parameters.getParameter(Constants.SCRIPT);
        props.put(Constants.SCRIPT, param.getValueAs(StringParamValue.class).getValue());

        param = parameters.getParameter(Constants.ISFILE);
        if (param != null) {
            props.put(Constants.ISFILE, param.getValueAs(BoolParamValue.class).getValue());
        }

        param = parameters.getParameter(Constants.DATAMODELSCRIPT);
        if (param != null) {
            props.put(Constants.DATAMODELSCRIPT, param.getValueAs(StringParamValue.class).getValue());
        }

        // The stdout and stderr destination lists are reduced to container name collections,
        // stored under outputContainerkey and errorContainerkey.
        param = parameters.getParameter(Constants.STDOUTDESTINATIONS);
        if (param != null) {
            Collection<String> names = PyFuncHelpers.getOutContainerNames(param, true);
            props.put("outputContainerkey", names);
        }
        param = parameters.getParameter(Constants.STDERRDESTINATIONS);
        if (param != null) {
            Collection<String> names = PyFuncHelpers.getOutContainerNames(param, true);
            props.put("errorContainerkey", names);
        }

        // Needs a context, so init must have been given one.
        props.put("messageService", context.getMessageService());
    }

    /**
     * Called by PyFunc once an output data model has been computed for this director.
     */
    public void setDataModel(DataModel dataModel) {
        outDataModel = dataModel;
    }

    public ContextProperties getContextProperties() {
        return props;
    }

}
