/*
 * Runs one ADMM variable-selection pass and turns its output into estimates. Call getExecutionPlan
 * first to get the plan that runs the job. Next, generateVariableSelectionResults reads the job's
 * JSON history into the convergence flag, the global estimates and the objective value. Then
 * generateOutputEffects selects the model effects and stores the matching selected estimates. That
 * order matters: generateOutputEffects works on estParams, and for LASSO and ELASTIC_NET
 * getEstParams returns selectedEstParams, which stays null until generateOutputEffects has run.
 */
package com.qualara.ac.generalizedlinear.admm.variableselection;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ADMMVariableSelectionProcess {
	private GLESettings gleSettings=null;
	private VarList varList=null;
	private ContainerService containerService=null;
	private DesignMatrix dm = null;
	boolean tgtIsCat=false;
	boolean useSample=false;
	private boolean isConv=false;
	private List<Double> estParams = null;
	/**
	 * Holds Double.MAX_VALUE until a result is read, so an unread run never looks better than any
	 * real objective.
	 */
	private double objFun = Double.MAX_VALUE;
	ExecutionPlan plan=null;
	ArrayList<Double> selectedEstParams;
	private ADMMUtils utils = null;
	
	/**
	 * Constructor
	 * @param gleSettings GLESettings
	 * @param varList VarList
	 * @param designMatrix
	 * @param containerService
	 * @param tgtIsCat target is categorical
	 * @param useSample use a sample instead of all data
	 */
	public ADMMVariableSelectionProcess(GLESettings gleSettings, VarList varList, 
			DesignMatrix designMatrix, ContainerService containerService,
			boolean tgtIsCat, boolean useSample) {
		this.gleSettings = gleSettings;
		this.varList = varList;
		this.dm = designMatrix;
		this.containerService = containerService;
		this.tgtIsCat = tgtIsCat;
		this.useSample=useSample;
		utils = new ADMMUtils();
	}
	
	public void init() {
	}
	
	/**
	 * Creates execution plan
	 * @param parameters mutable parameters
	 * @param mapperSharedData
	 * @param initParam
	 * @param initRedun
	 * @return ExecutionPlan
	 */
	public ExecutionPlan getExecutionPlan(MutableParameters parameters,
			ACSerializable mapperSharedData, double[] initParam, CCBitSet initRedun, boolean hasCaseCount) {
		// The plan is also kept in a field, and each call replaces the plan from the call before.
		this.plan=new ADMMVariableSelectionPlan(parameters, mapperSharedData,
				this.containerService, this.gleSettings,
				this.varList, this.dm, this.tgtIsCat, this.useSample,initParam, initRedun, hasCaseCount);
		return plan;
	}
	
	/**
	 * Generates model effects
	 * @return
	 */
	public ArrayList<ModelEffect> generateOutputEffects() {
		// estParams is null until generateVariableSelectionResults has read a result.
		Tuple2<ArrayList<ModelEffect>, ArrayList<Double>> selectedResults = 
				this.utils.generateOutputEffects(this.gleSettings, this.dm, this.estParams, this.varList.getNumOfTargetCategories());
		// These selected estimates are what getEstParams returns for LASSO and ELASTIC_NET.
		this.selectedEstParams = selectedResults.second;
		return selectedResults.first;
	}
	
	
	/**
	 * Generates variable selection results
	 * @param result
	 */
	public void generateVariableSelectionResults(DirectorExecutionResults.Result result) {
		// Only the first container from the channel is read, and any further containers are
		// ignored.
		ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
		
		ReadableContainer container=null;
	    if(inContainerIterator.hasNext()) {
	    	ReadableContainer inContainer = (ReadableContainer) inContainerIterator.next();
	    	container = inContainer;
	    }
	    if (container != null) {
	    	container.open();
	    	try {
		    	// The name must match the output name given when ADMMVariableSelectionPlan builds
		    	// its parameters.
		    	ContainerReadEntry entry=container.getEntry("admmOutput.json");
		    	if (entry==null) {
		    		throw new ACException(ACMessages.JSON_NOT_EXISTING);
		    	}
		    	InputStream inputStream= entry.getData();
		    	// If the entry has no data stream, the convergence flag, estimates and objective
		    	// keep their earlier values.
		    	if(inputStream!=null){
		    		try{
			    		JSONObject obj = JSONObject.parse(inputStream);
			    		
			    		JsonReader reader = new JsonReader(Persistence.PersistenceProfile.storage);
			    		ADMMOptimHistory hist = reader.readJson(ADMMOptimHistory.class, obj);
				    	this.isConv=hist.getIsConverged();
						this.estParams=hist.getGlobalVar();
						this.objFun = hist.getObjFun();
						// The flag is true when the last estimate is an ancillary or scale
						// parameter estimated by MLE. That is the negative binomial case, or the
						// normal, inverse Gaussian, gamma and Tweedie cases.
						boolean isPhiOrK=false;
						// for Negative Binomial
						if(gleSettings.getDistributionType()== DistributionType.NEG_BINOMIAL && gleSettings.getNegBinomAncParaEst()== ScaleParaEstType.MLE) {
							isPhiOrK=true;
						}
						// for Normal,InverseGaussian,Gamma and Tweedie
						if( gleSettings.getScaleParaEstType()== ScaleParaEstType.MLE 
								&& (gleSettings.getDistributionType()== DistributionType.NORMAL 
									|| gleSettings.getDistributionType()== DistributionType.INVERSE_GAUSS 
									|| gleSettings.getDistributionType()== DistributionType.GAMMA 
									|| gleSettings.getDistributionType()== DistributionType.TWEEDIE )) 
						{
							isPhiOrK=true;
						}
				    // the last parameter is phi or k, convert it from tau to phi or k
					if(isPhiOrK) {
						// The conversion edits the list that came from the history in place. For
						// example, a stored tau of 0.0 becomes 1.0, and a tau of about 0.693
						// becomes about 2.0.
						int pos = this.estParams.size()-1;
						double tau = this.estParams.get(pos);
						this.estParams.set(pos, Math.exp(tau));
					}
			    	}
		    		catch(IOException exp){
			    		// Both the parse failure and the missing entry surface as ACException, and
			    		// the finally block still closes the container.
			    		throw new ACException(ACMessages.JSON_PARSE_ERROR);
		    		}
		    	}
		    	}
	    	finally {
	    		// The container is closed on every path after a successful open, including when an
	    		// exception is thrown.
	    		IOUtils.close(container);
	    	}
	    }
	    else{
	    	// A result with no container at all raises the same error as a container that lacks
	    	// the JSON entry.
	    	throw new ACException(ACMessages.JSON_NOT_EXISTING);
	    }
	}

	
	/**
	 * Gets IsConv
	 * @return IsConv
	 */
	public boolean getIsConv() {
		return this.isConv;
	}
	/**
	 * Gets Estimated parameters
	 * @return List of Double
	 */
	public List<Double> getEstParams() {
		List<Double> result = null;
		VariableSelectionMethod method = this.gleSettings.getADMMSettings().getVariableSelectionMethod();
		// The field list itself is returned, not a copy, so changes made by a caller show up in
		// later calls.
		if (method.equals(VariableSelectionMethod.LASSO)  || method.equals(VariableSelectionMethod.ELASTIC_NET)) {
			result = this.selectedEstParams;
		}
		else if (method.equals(VariableSelectionMethod.RIDGE)) {
			// RIDGE returns the full estimate list, including the converted last element when that
			// conversion applied. Any other method leaves result null.
			result = this.estParams;
		}
		
		// fix the order of parameters for multinomial
		this.utils.adjustNominalOrder(this.gleSettings.getDistributionType(), this.varList.getNumOfTargetCategories(),result );
				
		return result;
	}

	/**
	 * @return the objFun
	 */
	public double getObjFun() {	 
		return this.objFun;
	}

}
