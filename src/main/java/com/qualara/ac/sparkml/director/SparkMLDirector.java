/*
 * Shared base for the SparkML directors. init stores the parameters and context and seeds one
 * ContextProperties map with the message service. The default plan hands that same map to the
 * engine and asks the subclass for its function type, so anything a subclass puts into props
 * before planning reaches the plan. The object serves as its own descriptor.
 */
package com.qualara.ac.sparkml.director;

import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.SparkMLPlan;
import com.qualara.ae.sparkmlshell.TypeAware;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class SparkMLDirector extends SparkMLDirectorDescriptor implements ExecutionDirector, TypeAware {
	protected static final Logger log = LogManager.getLogger(SparkMLDirector.class);
	protected DirectorContext context = null;
	protected Parameters parameters = null;
	/**
	 * One map per director, created up front and shared by reference with every plan this director
	 * returns.
	 */
	protected ContextProperties props = new ContextProperties();
	/**
	 * Filled by setDataModel; BuildModelDirector overrides that method, so there this stays null.
	 */
	protected DataModel outDataModel = null;

	@Override
	public DirectorDescriptor getDescriptor() {
		return this;
	}

	@Override
	public Parameters getSupportedParameters() {
		// Model-building shape: estimator, label, features as a list of strings, a params struct
		// of column names, and missingValuesHandler; BuildModelDirector reads features and label
		// from it.
		ExpectStructParam expectStructParam = new ExpectStructParam(new ExpectParam("estimator", new ExpectStringParam(), false), new ExpectParam("label",
				new ExpectStringParam(), true), new ExpectParam("features", new ExpectListParam(new StringParamType()), false),
				new ExpectParam("params", new ExpectStructParam(new ExpectParam("labelCol", new ExpectStringParam(), true), new ExpectParam("featuresCol",
						new ExpectStringParam(), true), new ExpectParam("prediction", new ExpectStringParam(), true), new ExpectParam("predictionCol",
						new ExpectStringParam(), true))), new ExpectParam("missingValuesHandler", new ExpectStringParam(), true));

		return new Parameters(expectStructParam);
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		this.parameters = parameters;
		this.context = context;
		// Runs after context is set, because it reads the message service from it.
		interlInit();
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		return new SparkMLPlan() {
			public ContextProperties getProperties() {
				return props;
			}

			@Override
			public Constants.FuncType getFuncType() {
				return SparkMLDirector.this.getFuncType();
			}
		};
	}

	protected void interlInit() {
		props.put("messageService", this.context.getMessageService());
	}

	public void setDataModel(DataModel dataModel) {
		this.outDataModel = dataModel;
	}

	public ContextProperties getContextProperties() {
		return props;
	}
}
