/*
 * Prepares, launches and reads back a set of ADMM estimation runs, one per candidate distribution.
 * generateMulParam turns the client's model parameters, initial estimates and redundancy flags
 * into one ADMM parameter set per distribution. When feature selection is on, it also adds Lasso
 * penalty groups through setPenaltyFunction. getMulParalEstimatePlan wraps those sets in delegate
 * plans for the admm module and groups them in an ADMMPlan that runs them in parallel.
 * extractResultFromADMM then reads each returned container's JSON history with its validity flag,
 * and generateOutputEffects keeps only the effects whose estimated coefficients are not all zero.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.paramregresmodel.base.IterableParamValues;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ADMMDirectorHelper {
	/**
	 * Builds one parameter set per entry of distNames, in the same order. The caller's parameters
	 * object is edited in place on each pass, setting the AFT/RLT marker and, when there is more
	 * than one distribution, the distribution name. That same object is wrapped as
	 * clientParameter, so each pass writes the values for its own distribution before wrapping it.
	 * initParam needs enough entries for the tail transforms and removals below: at least
	 * stratumSize in the AFT case.
	 */
	public static List<MutableParameters> generateMulParam(MutableParameters parameters, List<Double> initParam, CCBitSet initRedun, int stratumSize ,List<DistributionType> distNames, LiteDesignMatrix designMatrix ) {
		
		Boolean isRecurrent =false;

		String subjectIDField = ParamParser.getParser(parameters).getString("subjectField");
		// A non-empty subject field marks recurrent (RLT) data; a null or empty one keeps the AFT
		// path.
		if(subjectIDField !=null && !subjectIDField.isEmpty() ){
			isRecurrent =true;// recurrent case
		}
		
		int numOfParams = distNames.size();
		List<MutableParameters> mulParam = new ArrayList<MutableParameters>(numOfParams);
		for(DistributionType dist: distNames ){
			MutableParameters admmParams = new MutableParameters();
			
			if(!isRecurrent)// "_AFTRLTTTYPE" tells the client whether this is the AFT or RLT case
				parameters.setParameter(new Parameter("_AFTRLTTTYPE", new StringParamValue("AFT")));
			else
				parameters.setParameter(new Parameter("_AFTRLTTTYPE", new StringParamValue("RLT")));
			
			// With a single distribution the client's own distribution value is left as given.
			// With several, it is replaced by the name matching this pass, and a type outside the
			// four listed leaves it removed.
			if(distNames.size() >1){
				parameters.removeParameter("distribution");
				
				switch(dist){
				case WEIBULL:
					parameters.setParameter(new Parameter("distribution", new StringParamValue( "Weibull"))); 
					break;
				case EXPONENTIAL:
					parameters.setParameter(new Parameter("distribution", new StringParamValue( "Exponential"))); 
					break;
				case LOGLOGISTIC:
					parameters.setParameter(new Parameter("distribution", new StringParamValue( "LogLogistic"))); 
					break;
				case LOGNORMAL:
					parameters.setParameter(new Parameter("distribution", new StringParamValue( "LogNormal"))); 
					break;
				default:
					break;
				}
			}
			
			admmParams.setParameter(new Parameter("clientParameter", new StructParamValue(parameters))); 
			admmParams.setParameter(new Parameter("clientModuleID", new StringParamValue("lta")));
			admmParams.setParameter(new Parameter("clientMapperComponentID", new StringParamValue("prm_map")));
			
			// Each optional setting below is copied only when present, sometimes under a new ADMM
			// name: maxIter becomes maxNumOfOuterIterations, and the three ConverCrit values
			// become epsilonF, epsilonP and epsilonH. A present value of another type than the
			// cast expects throws ClassCastException.
			Parameter param = parameters.getParameter("predictorNumThreshold");
			if(param != null){
				Long threshold4PredictorNum = (Long) ((IntParamValue) param.getValue()).getValue();	
				admmParams.setParameter(new Parameter("threshold4LargeP", new IntParamValue(threshold4PredictorNum)) ); 
			}
			
			param = parameters.getParameter("maxIter");
			if(param != null){
				Long max_iteration = (Long) ((IntParamValue)param.getValue()).getValue(); 
				admmParams.setParameter(new Parameter("maxNumOfOuterIterations", new IntParamValue(max_iteration)) ); 
			}

			
			param = parameters.getParameter("epsilonAbs");
			if(param != null){
				admmParams.setParameter(new Parameter("epsilonAbs", new RealParamValue( (Double) ((RealParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("epsilonRel");
			if(param != null){
				admmParams.setParameter(new Parameter("epsilonRel", new RealParamValue( (Double) ((RealParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			
			
			param = parameters.getParameter("checkObjFunCrit");
			if(param !=null){
				admmParams.setParameter(new Parameter("checkObjFunCrit", new BoolParamValue( (Boolean) ((BoolParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("checkParamCrit");
			if(param !=null){
				admmParams.setParameter(new Parameter("checkParamCrit", new BoolParamValue( (Boolean) ((BoolParamValue)param.getValue()).getValue() ) ) ); 
			}
				
			param = parameters.getParameter("checkHessianCrit");
			if(param !=null){
				admmParams.setParameter(new Parameter("checkHessianCrit", new BoolParamValue( (Boolean) ((BoolParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("objFunCriteriaChangeType");
			if(param !=null){
				admmParams.setParameter(new Parameter("objFunCriteriaChangeType", new StringParamValue( (String) ((StringParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("paramCriteriaChangeType");
			if(param !=null){
				admmParams.setParameter(new Parameter("paramCriteriaChangeType", new StringParamValue( (String) ((StringParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("hessianCriteriaChangeType");
			if(param !=null){
				admmParams.setParameter(new Parameter("hessianCriteriaChangeType", new StringParamValue((String) ((StringParamValue)param.getValue()).getValue() ) ) ); 
			}
			

			
			
			param = parameters.getParameter("objFunConverCrit");
			if(param !=null){
				admmParams.setParameter(new Parameter("epsilonF", new RealParamValue( (Double) ((RealParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("paramConverCrit");
			if(param !=null){
				admmParams.setParameter(new Parameter("epsilonP", new RealParamValue( (Double) ((RealParamValue)param.getValue()).getValue() ) ) ); 
			}
			
			param = parameters.getParameter("hessianConverCrit");
			if(param !=null){
				admmParams.setParameter(new Parameter("epsilonH", new RealParamValue( (Double) ((RealParamValue)param.getValue()).getValue() ) ) ); 
			}

			
			admmParams.setParameter(new Parameter("objectiveFunction", new StringParamValue("Analytic")));

			admmParams.setParameter(new Parameter("ifExportsIterHistory", new BoolParamValue(true)));
			
			// The entry name differs per distribution and case and uses dist's string form, e.g.
			// WEIBULL in the AFT case gives admmOutput_WEIBULL_AFT.json.
			String containerName = "";
			if(!isRecurrent)
				containerName = "admmOutput_" + dist + "_"+ "AFT" + ".json" ;// AFT case: admmOutput_{DISTNAME}_AFT.json
			else
				containerName = "admmOutput_" + dist + "_" + "RLT" + ".json" ; // RLT case: admmOutput_{DISTNAME}_RLT.json
			
			admmParams.setParameter(new Parameter("containerEntryName", new StringParamValue( containerName) ) );

			List<ParamValue> listParam = new ArrayList<ParamValue>();
			
			// AFT takes the square root of the last stratumSize entries, except for exponential.
			// Recurrent data takes the log of the last two entries, or only the last one for
			// exponential. Example: AFT Weibull with stratumSize 1 and [0.2, 1.3, 4.0] sends [0.2,
			// 1.3, 2.0]. Recurrent Weibull with [0.2, 2.0, 1.0] sends [0.2, about 0.693, 0.0].
			for(int i =0; i< initParam.size(); i++ ){
				Double d = initParam.get(i);
				// trailing scale-type parameters are passed in transformed form
				if(!isRecurrent){
					if(i >= (initParam.size()- stratumSize) && dist != DistributionType.EXPONENTIAL){
						d = Math.sqrt(d);
					}
				}
				else{
					if(dist != DistributionType.EXPONENTIAL){
						if( (i == (initParam.size()-2)) || (i == (initParam.size()-1)) ){
							d = Math.log(d);
						}
					}
					else{
						if( i == (initParam.size()-1) ){
							d = Math.log(d);
						}
					}
				}
				ParamValue paramVal = new RealParamValue(d);
				
				listParam.add(paramVal);
			}
					
			// The recurrent case drops the second-to-last entry. The AFT case drops the last
			// stratumSize entries by removing the current tail stratumSize times. This assumes
			// the list has at least that many entries.
			if(dist.equals(DistributionType.EXPONENTIAL) && distNames.size() >1 ){ // exponential distribution in a multi-distribution run gets a reduced parameter list
				if(isRecurrent)
					listParam.remove(listParam.size() -2);
				else{
						for(int i =0; i< stratumSize; i++ ){
							listParam.remove(listParam.size() -1);
						}
				
				}
			}
			
			
			// The count is taken after the exponential reduction, so it matches the list actually
			// sent.
			admmParams.setParameter(new Parameter("numOfParameters", new IntParamValue( Integer.valueOf( listParam.size() )))); 
			
			admmParams.setParameter(new Parameter("ifSetInitialParams", new BoolParamValue(true)));
			
			admmParams.setParameter(new Parameter("initialParameters", new ListParamValue(new IterableParamValues(listParam))));
			
			
			
			// Redundancy flags are sent only when a bitset is given, one flag per index from 0 up
			// to its size.
			if(initRedun !=null){
				
				List<ParamValue> listRedun = new ArrayList<ParamValue>();
				for(int i =0; i< initRedun.size(); i++ ){
					ParamValue paramVal = new BoolParamValue(initRedun.get(i));
					listRedun.add(paramVal);
				}
				
				admmParams.setParameter(new Parameter("ifSetInitRedundancyInfo", new BoolParamValue(true)));
				// redundancy info is reduced the same way as the initial parameters
				if(dist.equals(DistributionType.EXPONENTIAL) && distNames.size() >1 ){ 
					if(isRecurrent)
						listRedun.remove(listRedun.size() -2);
					else{
						for(int i =0; i< stratumSize; i++ ){
							listRedun.remove(listRedun.size() -1);
						}
					}
				}
				
				admmParams.setParameter(new Parameter("initRedundancyInfo", new ListParamValue(new IterableParamValues(listRedun))));
			}
			
			
			// Lasso penalty function parameters when feature selection is on
			param = parameters.getParameter("featureSelection");
			// Feature selection stays off when the setting is missing, null or not boolean.
			boolean useFS = false;
			if(param !=null){
				if(param.getValue() != null && param.getValue() instanceof BoolParamValue){
					useFS = (Boolean) ((BoolParamValue)param.getValue()).getValue() ;
				}
			}
			if(useFS){
				// The distribution is read back from parameters: with several distributions it is
				// the name set for this pass, with one it is whatever the client supplied.
				DistributionType distType = DistributionType.fromString(ParamParser.getParser(parameters).getString("distribution"));
				setPenaltyFunction(admmParams, designMatrix, stratumSize, isRecurrent,distType );
			}
			
			mulParam.add(admmParams);
		}
		
		return mulParam;
	}
	/**
	 * Sets the Lasso penalty function related parameters.
	 */
	private static void setPenaltyFunction(MutableParameters parameters, LiteDesignMatrix designMatrix , int stratumSize ,boolean isRecurrent, DistributionType distType ){
		parameters.setParameter(new Parameter("penaltyFunction", new StringParamValue("L1")));// L1 regardless of distribution type
		parameters.setParameter(new Parameter("lambda", new RealParamValue(Double.valueOf(1d))));// lambda is hardcoded
		
		//set the penaltyGroupStartingParams which indicate the starting index positions for each group of estimated parameters
		List<ModelEffect> effects = designMatrix.getModelEffects();
		// One group slot per effect, plus tail groups: one more in AFT non-exponential, two in
		// recurrent non-exponential, one in recurrent exponential and none in AFT exponential.
		int[] startingIndices= null;
		if(!isRecurrent){
			if (distType != DistributionType.EXPONENTIAL) {
				startingIndices= new int[effects.size() + 1];
			}
			else{
				startingIndices= new int[effects.size()];
			}
		}
		else{
			if (distType != DistributionType.EXPONENTIAL) {
				startingIndices= new int[effects.size() + 2];
			}
			else{
				startingIndices= new int[effects.size() + 1];
			}
		}
		startingIndices[0] =0; 			
		int pos=0;
		// Each boundary adds that effect's parameter count to the previous one, starting from
		// stratumSize - 1. Example: AFT Weibull, three effects, effects 0 and 1 with 1 and 2
		// parameters, stratumSize 1 and 5 parameters in all. The loop fills [0, 1, 3] and the tail
		// sets 5, giving [0, 1, 3, 5].
		int start = stratumSize -1;// exclude the stratum parameters
		for(int i=0; i < effects.size() -1; i++){
			startingIndices[pos +1] = (start +designMatrix.getNParams4Effect(i));//index start from 1
			start = startingIndices[pos +1];
			pos++;
		}
			
		// Tail groups start after the design-matrix parameters. The recurrent case places them at
		// getNParameters() and, for two groups, one past it.
		if(!isRecurrent){
			if (distType != DistributionType.EXPONENTIAL) {
				startingIndices[startingIndices.length -1] = (designMatrix.getNParameters() +stratumSize -1); 
			}
		}
		else{
			if (distType != DistributionType.EXPONENTIAL) {
				startingIndices[startingIndices.length -2] = (designMatrix.getNParameters() ); 
				startingIndices[startingIndices.length -1] = (designMatrix.getNParameters() +1); 
			}
			else{
				startingIndices[startingIndices.length -1] = (designMatrix.getNParameters() ); 
			}
		}
		List<ParamValue> groupParams = new ArrayList<ParamValue>();
		for(int startInd =0; startInd< startingIndices.length; startInd++ ){
			ParamValue paramVal = new IntParamValue(Integer.valueOf(startingIndices[startInd]));
			groupParams.add(paramVal);
		}
		
		parameters.setParameter(new Parameter("penaltyGroupStartingParams", new ListParamValue(new IterableParamValues(groupParams))));
		
		
		//set the noPenaltyGroupStartingParams which indicate the groups to which no penalty is applied
		List<ParamValue> npListParam =new ArrayList<ParamValue>();
	    ParamValue npParamVal = new IntParamValue(Integer.valueOf(0));// the first group is never penalized
		npListParam.add(npParamVal);
		// Tail groups are also exempt, listed by group index rather than parameter index; for [0,
		// 1, 3, 5] the exempt list is [0, 3].
		if(!isRecurrent){
			if (distType != DistributionType.EXPONENTIAL) {
				npParamVal = new IntParamValue(Integer.valueOf(startingIndices.length -1));
				npListParam.add(npParamVal);
			}
		}
		else{
			if (distType != DistributionType.EXPONENTIAL) {
				npParamVal = new IntParamValue(Integer.valueOf(startingIndices.length -2));
				npListParam.add(npParamVal);
				npParamVal = new IntParamValue(Integer.valueOf(startingIndices.length -1));
				npListParam.add(npParamVal);
			}
			else {
				npParamVal = new IntParamValue(Integer.valueOf(startingIndices.length -1));
				npListParam.add(npParamVal);
			}
		}
				
			
		parameters.setParameter(new Parameter("noPenaltyGroupStartingParams", new ListParamValue(new IterableParamValues(npListParam))));
		


	}
	
	
	/**
	 * Builds one delegate plan per parameter set, in list order. isOrigData decides the iteration
	 * data pointer of the resulting ADMMPlan.
	 */
	public static ExecutionPlan getMulParalEstimatePlan( final List<MutableParameters> mulParams, boolean isOrigData) {
		List<ExecutionPlan> plans = new ArrayList<ExecutionPlan>();
		
		for(int i =0; i< mulParams.size(); i++ )
			plans.add(getEstimatePlan(mulParams.get(i))) ;
		
		return new ADMMPlan(plans, isOrigData);
	}

	/**
	 * Sends the given parameters to the admm module and director with no input containers
	 * attached.
	 */
	private static ExecutionPlan getEstimatePlan(final MutableParameters parameters) {
		ExecutionPlan plan = new DelegateExecutionPlan() {

			@Override
			public String getModuleId() {
				return  "admm";
			}

			@Override
			public String getDirectorId() {
				return "admm";
			}

			@Override
			public Parameters getParameters() {
				return parameters;
			}

			@Override
			public ContainerChannel getInputContainers() {
				return null;
			}
		};
		return plan;
	}

	
	/**
	 * Returns one (container name, optimization history, validity flag) triple per container found
	 * in CONTAINER results, in iteration order; other result types are skipped.
	 */
	public static List<Tuple3<String, ADMMOptimHistory, Boolean>> extractResultFromADMM(final DirectorExecutionResults results)
	{
		List<Tuple3<String, ADMMOptimHistory, Boolean>> admmResults = new ArrayList<Tuple3<String, ADMMOptimHistory, Boolean>>();
		final Iterator<DirectorExecutionResults.Result> it = results.iterator();

		if (it.hasNext())
		{
			while (it.hasNext())
			{
				final DirectorExecutionResults.Result result = it.next();
				if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER)
				{
					final ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
					while (inContainerIterator.hasNext())
					{
						final ReadableContainer container = (ReadableContainer) inContainerIterator.next();
						container.open();
						try
						{
							final String containerName = container.getName();
							
							//read the entry which has the regression result; other entries are not checked
							final ContainerReadEntry entry = container.getEntry("admmOutput.json");
							
							// A container without the entry stops the whole extraction with
							// ACException. An entry with null data is skipped and adds no triple.
							if (entry == null) 
							{
								throw new ACException(ACMessages.JSON_NOT_EXISTING);
							}
							final InputStream inputStream = entry.getData();
							if (inputStream != null)
							{
								try
								{

									final JSONObject obj = (JSONObject) JSONObject.parse(inputStream);
									final JsonReader jsonReader = new JsonReader(Persistence.PersistenceProfile.storage);
									// Validity defaults to true when the JSON has no
									// isInternalValid key.
									Boolean admmInternalValid = true;
									if (obj.containsKey("isInternalValid"))
										admmInternalValid = (Boolean)obj.get("isInternalValid");
									final ADMMOptimHistory hist = jsonReader.readJson(ADMMOptimHistory.class, obj);
									admmResults.add(new Tuple3<String, ADMMOptimHistory, Boolean>(containerName, hist, admmInternalValid));
								}

								catch (final IOException e)
								{
									throw new ACException(ACMessages.JSON_PARSE_ERROR);
								}

							}
						}
						finally
						{
							// Closing in finally also releases the container when the entry is
							// missing or parsing fails.
							IOUtils.close(new Closeable[]{container});
						}
					}
				}
			}
		}
		return admmResults;
	}
	
	/**
	 * Each effect after the first is kept as a whole block when any of its coefficients is at
	 * least EPS in absolute value, and dropped otherwise. The leading stratum and trailing
	 * scaleParamSize parameters are always kept, and returned indices point into estParams.
	 * Example: stratumSize 1, scaleParamSize 1, counts [1, 2, 1] and estParams [a, 0, 0.5, 0, s].
	 * Effect 1 is kept, effect 2 is dropped, and the indices are [0, 1, 2, 4].
	 */
	public static Tuple3< ArrayList<ModelEffect>, ArrayList<Double>, ArrayList<Integer>> generateOutputEffects(final LiteDesignMatrix designMatrix, final List<Double> estParams, int stratumSize, int scaleParamSize) {

		final double EPS = 1.0e-12;
		final ArrayList<ModelEffect> selectedEffects = new ArrayList<ModelEffect>();
		final ArrayList<Double> selectedEstParams= new ArrayList<Double>(); 
		final ArrayList<Integer> selectedIndex= new ArrayList<Integer>(); 
		final int[] numParams = designMatrix.getvNEffectParams();
		final List<ModelEffect> effects = designMatrix.getModelEffects();
		// Effect offsets start right after the stratum parameters; effect 0 is skipped by the loop
		// and adds nothing to the offset.
		int starting = stratumSize;
		for (int i = 0; i < stratumSize; i++) {
			// stratum parameters are always kept
			selectedEstParams.add(estParams.get(i));
			selectedIndex.add(i);
		}
		for (int i = 1, count = numParams.length; i < count; i++) {
			final int numParam = numParams[i];
			boolean allZero = true;

			for (int j = 0; j < numParam; j++) {
				final int ind = starting + j;
				if (Math.abs(estParams.get(ind)) >= EPS) {
					
					// One value at or above EPS is enough to copy every value of the block, zeros
					// included, and then stop scanning it.
					for( int k = starting; k < starting+ numParam; k++){
						selectedEstParams.add(estParams.get(k));
						selectedIndex.add(k);
					}
					allZero = false;
					break;
				}
			}
			starting += numParam;
			if (allZero == false) {
				selectedEffects.add(effects.get(i).clone());
			}
		}
		
		for( int count = scaleParamSize; count >0 ; count-- ){
			selectedEstParams.add(estParams.get(estParams.size()-count));
			selectedIndex.add(estParams.size()-count);
		}
		return new Tuple3<ArrayList<ModelEffect>, ArrayList<Double>, ArrayList<Integer>>(selectedEffects, selectedEstParams, selectedIndex);
	}

}
