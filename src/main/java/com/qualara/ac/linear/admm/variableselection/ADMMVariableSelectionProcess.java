/*
 * Runs ADMM variable selection in two phases. getExecutionPlan builds the plan for the framework
 * to execute. Afterwards getADMMVariableSelectResult scans the results for container output and
 * reads the convergence flag, global estimates and objective value from the admmOutput.json entry.
 * It back-transforms the estimates when effects are transformed and then derives the selected
 * effects. getEstParams and getIsConv reflect the last processed result, and getEstParams returns
 * null before any result has been processed.
 */
package com.qualara.ac.linear.admm.variableselection;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ADMMVariableSelectionProcess {

	private LinearSettings linearSettings = null;
	private VarList varList = null;
	private ContainerService containerService = null;

	private DesignMatrix designMatrix = null;
	boolean tgtIsCat = false;
	boolean useSample = false;
	private boolean isConv = false;
	private List<Double> estParams = null;
	private double objFun = Double.MAX_VALUE;
	
	ExecutionPlan plan = null;

	ArrayList<Double> selectedEstParams;

	private ADMMUtils utils = null;

	public ADMMVariableSelectionProcess(LinearSettings settings, VarList varList,
			DesignMatrix designMatrix, 
			ContainerService containerService,
			boolean tgtIsCat,
			boolean useSample
			) {

		this.linearSettings = settings;
		this.varList = varList;
		this.designMatrix = designMatrix;
		this.containerService = containerService;
		this.tgtIsCat = tgtIsCat;
		this.useSample = useSample;
		this.utils = new ADMMUtils();

	}

	public void init(){
	}

	public ExecutionPlan getExecutionPlan(Parameters parameters,
			ACSerializable mapperSharedData,
			double[] initParam, 
			CCBitSet initRedun,
			boolean hasCaseCount
			){
		// The plan is stored on this object and also returned; the process keeps no other link to
		// it.
		this.plan = new ADMMVariableSelectionPlan(parameters,
				mapperSharedData,
				this.containerService,
				this.linearSettings,
				this.varList,
				this.designMatrix,
				this.tgtIsCat, 
				this.useSample,
				initParam,
				initRedun,
				hasCaseCount
				);
		return this.plan;
	}

	/**
	 * Must follow generateVariableSelectionResults, since it works from the estParams loaded
	 * there; the third tuple element is cached for getEstParams.
	 */
	public Tuple3<CCBitSet, CCBitSet, ArrayList<Double>> generateOutputEffects(){

		Tuple3<CCBitSet, CCBitSet, ArrayList<Double>> selectedResults = utils.generateOutputEffects(this.linearSettings, this.designMatrix,this.estParams);
		this.selectedEstParams = selectedResults.third;
		return selectedResults;
	}

	public void generateVariableSelectionResults(DirectorExecutionResults.Result variableSelectionResult){
		ContainerIterator inContainerIterator = variableSelectionResult.asContainerChannel().getContainerIterator();
		ReadableContainer container = null;
		// Only the first container in the result is read; any further containers are ignored.
		if (inContainerIterator.hasNext()) {
			ReadableContainer inContainer = (ReadableContainer) inContainerIterator.next();
			container = inContainer;
		}
		if (container == null) {
			throw new ACException(ACMessages.JSON_NOT_EXISTING);
		}
		container.open();
		// The finally block closes the container even when the entry is missing or parsing fails.
		try {
			ContainerReadEntry entry = container.getEntry("admmOutput.json");
			if (entry == null) {
				throw new ACException(ACMessages.JSON_NOT_EXISTING);
			}
			InputStream inputStream = entry.getData();
			// A null stream leaves isConv, estParams and objFun with their previous values.
			if (inputStream != null) {
				try {
					JSONObject obj = JSONObject.parse(inputStream);
					ADMMOptimHistory hist = new JsonReader(Persistence.PersistenceProfile.storage).readJson(ADMMOptimHistory.class, obj);
					this.isConv = hist.getIsConverged();
					this.estParams = hist.getGlobalVar();
					this.objFun = hist.getObjFun();
				} catch (IOException e) {
					// I/O failures while parsing surface as an ACException with the parse-error
					// message rather than as IOException.
					throw new ACException(ACMessages.JSON_PARSE_ERROR);
				}
			}
		}finally{
			IOUtils.close(container);
		}
		//transform COV_param back to regular param
		if (this.linearSettings.getRegSettings().isTransformEffects()) {
			double[] params = ACUtils.toDArray(estParams);
			ADMMUtils.backTransform(params, linearSettings, this.designMatrix.computeScaleMatrix());
			estParams = ACUtils.toList(params);
		}
	}

	public boolean getIsConv(){
		return this.isConv;
	}

	public List<Double> getEstParams(){
		List<Double> result = null;

		ModelSettings.SelectionMethod method = this.linearSettings.getModelSettings().getSelectionMethod();
		// LASSO and elastic net return the selected estimates from generateOutputEffects; ridge
		// returns the full back-transformed estimates; any other method returns null.
		if (method.equals(ModelSettings.SelectionMethod.LASSO) || method.equals(ModelSettings.SelectionMethod.ELASTIC_NET)){
			result = selectedEstParams;
		}else if (method.equals(ModelSettings.SelectionMethod.RIDGE)){
			result = this.estParams;
		}
		return result;
	}

	public double getObjFun(){
		return this.objFun;
	}

	public Tuple3<CCBitSet, CCBitSet, ArrayList<Double>> getADMMVariableSelectResult(DirectorExecutionResults results) {
		Tuple3<CCBitSet, CCBitSet, ArrayList<Double>> SelectedVariable = null;

		// search for specific output type
		Iterator<DirectorExecutionResults.Result> i = results.iterator();
		// Every CONTAINER result is processed in turn, and each one overwrites the fields and the
		// returned tuple. The last one therefore wins, and with none the method returns null and
		// the fields stay unchanged.
		while (i.hasNext()) {
			DirectorExecutionResults.Result result = i.next();
			if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
				this.generateVariableSelectionResults(result);
				SelectedVariable = this.generateOutputEffects();
			}
		}

		return SelectedVariable;
	}

}
