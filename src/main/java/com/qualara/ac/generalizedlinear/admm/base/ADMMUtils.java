/*
 * Prepares the inputs and reads back the outputs of an ADMM estimation run for a generalized
 * linear model. The parameter count follows from the distribution and from the scale-estimation
 * choices. Initial values come from one pass over filtered records and are packed, with the scale
 * value on the log scale, into a fresh parameter set. When variable selection is on, the penalty
 * type and the starting indices of the penalty groups are added. Shared data is serialized into a
 * one-container channel, and after estimation zero-valued effects are dropped and nominal
 * estimates are regrouped by category. The class holds no state, so callers pass every value
 * between the methods.
 */
package com.qualara.ac.generalizedlinear.admm.base;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueLargePMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueSharedData;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.settings.ADMMSettings;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless helper; every method works only on its arguments, so one instance can serve any number
 * of runs.
 */
public class ADMMUtils {

	/**
	 * Generate the parameters for estimation
	 *  
	 * @param settings	GLE settings
	 * @param parameter	Mapper parameters
	 * @param numOfParams number of parameters
	 * @param initialValue initial parameter values
	 * 
	 * @return
	 * 		Parameters for estimation
	 */
	public MutableParameters generateEstimateParameters(GLESettings settings,MutableParameters parameter, int numOfParams, double[] initialValue, 
	                 CCBitSet initialRedundancy,String containerEntryName) {
		// Distribution and link names are read from the client parameters, which are also nested
		// whole under "clientParameter". The multinomial checks below compare against the string
		// "MULTINOMIAL", the name getDistributionName gives to NOMINAL and ORDINAL.
		String distName = ((StringParamValue)
				 parameter.getParameter("distribution").getValue()).getValue();
		LinkFunctionType link = LinkFunctionType.fromString(((StringParamValue)
			parameter.getParameter("linkFunction").getValue()).getValue());
		
		MutableParameters admmParams = new MutableParameters();
		admmParams.setParameter(new Parameter("clientParameter", 
										new StructParamValue(parameter)));
		admmParams.setParameter(new Parameter("clientModuleID", 
										new StringParamValue("generalizedLinear")));
		admmParams.setParameter(new Parameter("clientMapperComponentID",
				                                new StringParamValue("generalizedLinear_mapper")));
		admmParams.setParameter(new Parameter("threshold4LargeP", 
				                                new IntParamValue(settings.getADMMSettings().getLargePThreshold())));
		// "Quadratic" is chosen only for a normal distribution with identity link and a parameter
		// count strictly below the large-P threshold. For example, with a threshold of 1000, 999
		// parameters give "Quadratic" and 1000 give "Analytic".
		if(distName.equals(DistributionType.NORMAL.name())&&
		    link.name().equals(LinkFunctionType.IDENTITY.name())&&
		    numOfParams<settings.getADMMSettings().getLargePThreshold())
			admmParams.setParameter(new Parameter("objectiveFunction", 
					                            new StringParamValue("Quadratic")));
		else
			admmParams.setParameter(new Parameter("objectiveFunction", 
					                            new StringParamValue("Analytic")));
		admmParams.setParameter(new Parameter("numOfParameters", new IntParamValue(numOfParams)));
		admmParams.setParameter(new Parameter("containerEntryName", new StringParamValue(containerEntryName)));
		// A null or empty initial vector sets neither ifSetInitialParams nor
		// ifSetInitRedundancyInfo, so both keys stay absent from the returned set.
		if(initialValue !=null&&initialValue.length>0){
			// The scale test repeats the one in setParameters4Penalty and getNumOfParams. It
			// decides whether the vector ends with an extra scale or negative binomial ancillary
			// slot, so the three tests must stay in step.
			ScaleParaEstType negBinomAncParaEst =ScaleParaEstType.fromString(
	    			((StringParamValue)parameter.getParameter("negBinomAncParaEst").getValue()).getValue());
	 	    ScaleParaEstType scaleParaEstType = ScaleParaEstType.fromString(
	    			((StringParamValue)parameter.getParameter("scaleParaEst").getValue()).getValue());
	 	    boolean estNegbinK = false;
		    if(distName.equals(DistributionType.NEG_BINOMIAL.name()) 
		    		&&negBinomAncParaEst.equals(ScaleParaEstType.MLE))
		    	estNegbinK = true;
		    
		    boolean estPhi = false;
		    if(scaleParaEstType.equals(ScaleParaEstType.MLE)&&
		    		(distName.equals(DistributionType.NORMAL.name()) 
		    		||distName.equals(DistributionType.GAMMA.name())
		    		||distName.equals(DistributionType.TWEEDIE.name())
		    		||distName.equals(DistributionType.INVERSE_GAUSS.name())))
		    	estPhi = true;
		    
		    boolean havePhi = false;
		    if(estNegbinK || estPhi)
		    	havePhi = true;
		    double[] initValues = initialValue;
		    // The caller's array is never written. Only a fresh copy is changed when a scale slot
		    // exists.
		    if(havePhi){
		    	//copy the first n-1 elements; the last one is passed on the log scale when positive
		    	initValues = new double[initialValue.length];
		    	System.arraycopy(initialValue, 0, initValues, 0, initialValue.length - 1);
		    	if(initialValue[initialValue.length - 1]>0)
		    		initValues[initialValue.length - 1] = Math.log(initialValue[initialValue.length - 1]);
		    }
	    	// Each double is boxed in order as a real parameter value, so list position equals
	    	// parameter index.
	    	List<ParamValue> listParam = new ArrayList<ParamValue>();
	    	for(double val: initValues){
	    		ParamValue paramVal = new RealParamValue(val);
	    		listParam.add(paramVal);
	    	}
			admmParams.setParameter(new Parameter("ifSetInitialParams",new BoolParamValue(true)));
			admmParams.setParameter(new Parameter("initialParameters", 
										new ListParamValue(new IterParam(listParam))));
			
			// The redundancy flags are read only on this path, so initialRedundancy must be
			// non-null whenever initial values are given. A size of zero sends an explicit false
			// flag instead of a list.
			List<ParamValue> listRedun = new ArrayList<ParamValue>();
			if(initialRedundancy.size()>0){
				for(int i=0;i<initialRedundancy.size();i++){
		    		ParamValue paramVal = new BoolParamValue(initialRedundancy.get(i));
		    		listRedun.add(paramVal);
		    	}
				admmParams.setParameter(new Parameter("ifSetInitRedundancyInfo",new BoolParamValue(true)));
				admmParams.setParameter(new Parameter("initRedundancyInfo", 
										new ListParamValue(new IterParam(listRedun))));
			}
			else
				admmParams.setParameter(new Parameter("ifSetInitRedundancyInfo",new BoolParamValue(false)));
		}
		//separation check for single binomial and multinomial targets
		boolean isSingle = distName.equals(DistributionType.BINOMIAL.name())&&
        settings.getDependentType().equals(DependentType.SINGLE);
        
		// The separation flag is set only when true, for a single binomial target or a multinomial
		// one. Otherwise the key is left absent rather than set to false.
		if(isSingle||
	    	 	   distName.equals("MULTINOMIAL")){
		    	admmParams.setParameter(new Parameter("ifCheckingForSeparation", new BoolParamValue(true)));
		}
		return admmParams;
	}
	
	/**
	 * Generate shared data for parameter estimation in ADMM
	 * 
	 * @param sharedData		shared data used in mapper phase
	 * @param containerService	container service generator
	 * 
	 * @return
	 * 		Container channel
	 */
	public ContainerChannel generateEstimateSharedData(ACSerializable sharedData, ContainerService containerService) {

		// The entry name joins the current time in milliseconds with the thread id, so names vary
		// across calls and threads.
		Tuple2<WritableContainer, OutputStream> sharedDataContainer =
	            ContainerUtils.createOutputContainer(containerService,
	        		    "compSharedData_" + System.currentTimeMillis() + "_" + Thread.currentThread().getId(), 
	                    "compSharedData.bin", MimeType.APPLICATION_VND_SPSS_DATASTREAM_BIN);

		try {
			// The object is written through a DataOutputStream and the container is closed before
			// a readable view is taken below. If the write or close throws, the trace is printed
			// and the channel is still returned.
			sharedData.writeObject(new DataOutputStream(sharedDataContainer._2()));
            ContainerUtils.closeContainer(sharedDataContainer);
        } catch(Exception e) {
            e.printStackTrace();
        }
		final List<ReadableContainer> sharedDataContainers = new ArrayList<ReadableContainer>();
		sharedDataContainers.add(sharedDataContainer._1().asReadableContainer());
		
		// The channel exposes exactly one container, the serialized shared data.
		ContainerChannel sharedDataChannel = new ContainerChannel(){

			// This cursor belongs to the channel, not to each ContainerIterator, so all iterators
			// from getContainerIterator share it. Once one of them has returned the container,
			// later iterators report no next element.
			private Iterator<ReadableContainer> itc = sharedDataContainers.iterator();
			
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator(){

					// Progress is always 1 because the single container already exists when
					// iteration starts.
					public float getProgress() {
						return 1;
					}

					@Override
					public ReadableContainer next() {
						return itc.next();
					}

					@Override
					public boolean hasNext() {
						return itc.hasNext();
					}
					
				};
			}

			@Override
			public String getName() {
				return "mapSharedDataChannel";
			}
			
		};
		return sharedDataChannel;
	}
	
	//iterable over a list of parameter values
	private class IterParam implements Iterable<ParamValue>{
		/**
		 * Wraps the list without copying it, so changes to the list after wrapping show through
		 * the iterator.
		 */
		private List<ParamValue> content = null;
		public IterParam(List<ParamValue> content){
			this.content = content;
		}
		@Override
		public Iterator<ParamValue> iterator() {
			return new Iterator<ParamValue>(){
				private int ind = 0;
				@Override
				public boolean hasNext() {
					// Each iterator keeps its own index, so the wrapped list can be walked any
					// number of times. next() past the end fails in List.get.
					return ind < content.size();
				}

				@Override
				public ParamValue next() {
					ParamValue val = content.get(ind);
					ind++;
					return val;
				}

				@Override
				public void remove() {
				}
			};
		}	
	}
	/**
	 * set parameters for the ADMM-based penalized objective function
	 * this also handles the non-penalty coefficients
	 * the returned boolean value marks whether any model effect contains a factor
	 *
	 *@param settings
	 *@param parameters
	 *@param designMatrix 
	 *@param isOrdinal
	 */
	public boolean setParameters4Penalty(GLESettings settings, MutableParameters parameters,
			                               DesignMatrix designMatrix, boolean isOrdinal) {
		// hasFactor stays false when the penalty is off, so the result is true only if variable
		// selection is used, model effects exist and some design-matrix effect has a factor.
		boolean hasFactor = false;
		boolean usePenalty = settings.getVarSelectSettings().isUseVariableSelection();
		if(usePenalty && settings.getModelEffects().size()>0){//generate structure parameters
			ADMMSettings admmSettings = settings.getADMMSettings();
			// Lambda values and the distribution are read from the nested client parameters, which
			// the estimation set holds under "clientParameter". This method therefore expects a
			// set built by generateEstimateParameters.
			StructParamValue structParams = (StructParamValue)
					parameters.getParameter("clientParameter").getValue();
			// Only LASSO, RIDGE and ELASTIC_NET set a penalty function here. Any other method
			// leaves penaltyFunction unset, yet the group indices below are still written.
			if(admmSettings.getVariableSelectionMethod() == VariableSelectionMethod.LASSO){
				//set relative parameters
				parameters.setParameter(new Parameter("penaltyFunction",
							new StringParamValue("L1")));
				double lambda = ((RealParamValue)structParams.get("lambda").getValue()).getValue();
				parameters.setParameter(new Parameter("lambda",
						new RealParamValue(lambda)));			
			}
			else if(admmSettings.getVariableSelectionMethod() == VariableSelectionMethod.RIDGE){
				parameters.setParameter(new Parameter("penaltyFunction",
						new StringParamValue("L2")));
				double lambda = ((RealParamValue)structParams.get("lambda").getValue()).getValue();
				parameters.setParameter(new Parameter("lambda",
						new RealParamValue(lambda)));							
			}
			else if(admmSettings.getVariableSelectionMethod() == VariableSelectionMethod.ELASTIC_NET){
				parameters.setParameter(new Parameter("penaltyFunction",
						new StringParamValue("L1PlusL2")));
				double lambda1 = ((RealParamValue)structParams.get("lambda1").getValue()).getValue();
				double lambda2 = ((RealParamValue)structParams.get("lambda2").getValue()).getValue();
				parameters.setParameter(new Parameter("lambda1",
						new RealParamValue(lambda1)));							
				parameters.setParameter(new Parameter("lambda2",
						new RealParamValue(lambda2)));					
			}
		    //generate starting index
			int[] startingIndices = null;
			// A single effect with at least one factor switches the layout to one penalty group
			// per effect. Without factors, every parameter forms its own group.
			List<ModelEffect> effects = designMatrix.getModelEffects();
			for(int i=0;i<effects.size();i++){
				if(effects.get(i).getNFactors()>0){
					hasFactor = true;
					break;
				}
			}
		    //multinomial is resolved to ordinal or nominal
		    String distName = ((StringParamValue)structParams.get("distribution").getValue()).getValue();
		    // The nested distribution may read "MULTINOMIAL", so isOrdinal turns it back into
		    // ORDINAL or NOMINAL, which is the form the layout branches test.
		    if(distName.equals("MULTINOMIAL")){
		    	if(isOrdinal)
		    		distName = DistributionType.ORDINAL.name();
		    	else
		    		distName = DistributionType.NOMINAL.name();
		    }

		    //check whether parameter for phi should be counted
		    ScaleParaEstType negBinomAncParaEst =ScaleParaEstType.fromString(
	    			((StringParamValue)structParams.get("negBinomAncParaEst").getValue()).getValue());
	 	    ScaleParaEstType scaleParaEstType = ScaleParaEstType.fromString(
	    			((StringParamValue)structParams.get("scaleParaEst").getValue()).getValue());
	 	    boolean estNegbinK = false;
		    if(distName.equals(DistributionType.NEG_BINOMIAL.name()) 
		    		&&negBinomAncParaEst.equals(ScaleParaEstType.MLE))
		    	estNegbinK = true;
		    
		    boolean estPhi = false;
		    if(scaleParaEstType.equals(ScaleParaEstType.MLE)&&
		    		(distName.equals(DistributionType.NORMAL.name()) 
		    		||distName.equals(DistributionType.GAMMA.name())
		    		||distName.equals(DistributionType.TWEEDIE.name())
		    		||distName.equals(DistributionType.INVERSE_GAUSS.name())))
		    	estPhi = true;
		    
			if(hasFactor){
				// With no scale slot, groups are one per effect, optionally preceded by an
				// intercept or cutpoint group. pos is the last filled index and start is the first
				// parameter of that group.
				if(!estNegbinK&&!estPhi){
					List<Integer> numParams = designMatrix.getNumParams();
					int pos = 0;
					int start = 0;
					int coeff = 1;
					// Ordinal always reserves group 0 for the cutpoints, whatever the intercept
					// setting. For example, 4 categories give 3 cutpoints, so the first effect
					// starts at parameter 3.
					if(distName.equals(DistributionType.ORDINAL.name())){
						startingIndices = new int[effects.size() + 1];
						int[] depVarCates = designMatrix.getDepVarsCategories();
						startingIndices[0] = 0;
						startingIndices[1] = depVarCates[0] - 1;
						pos =1;
						start = depVarCates[0] - 1;
					}
					else if(distName.equals(DistributionType.NOMINAL.name())){
						int[] depVarCates = designMatrix.getDepVarsCategories();
						// Each nominal coefficient repeats once per non-reference category, so
						// group sizes are multiplied by coeff. For example, 3 categories give
						// coeff 2, and with an intercept and numParams [3,2,4] the starts are
						// [0,2,8,12].
						coeff = depVarCates[0] - 1;
						if(settings.isIntercept()){
							startingIndices = new int[effects.size() + 1];
							startingIndices[0] = 0;
							startingIndices[1] = coeff;
							pos = 1;
							start = coeff;
						}
						else{
							startingIndices = new int[effects.size()];
							startingIndices[0] = 0;
						}
					}
					else{
						// Other distributions use coeff 1. With an intercept and numParams
						// [3,2,4], the starts come out as [0,1,4,6], and without one the first
						// group starts at 0.
						if(settings.isIntercept()){
						    startingIndices = new int[effects.size() + 1];
						    startingIndices[0] = 0;
						    startingIndices[1] = 1;
						    pos = 1;
						    start = 1;
						}
						else
							startingIndices = new int[effects.size()];
					}
					// Each entry is the previous start plus the previous group's size. The loop
					// stops one short of numParams.size() because the last group's end is not
					// stored.
					for(int i=0;i<numParams.size()-1;i++){
						startingIndices[pos + 1] = start + numParams.get(i)*coeff;
						start = startingIndices[pos + 1];
						pos++;
					}
					List<ParamValue> listParam = new ArrayList<ParamValue>();
					for(int startInd=0;startInd<startingIndices.length;startInd++){
						ParamValue paramVal = new IntParamValue(startingIndices[startInd]);
						listParam.add(paramVal);
					}
					parameters.setParameter(new Parameter("penaltyGroupStartingParams", 
							new ListParamValue(new IterParam(listParam))));
					// Group 0, the intercept or the ordinal cutpoints, is listed as unpenalized.
					// Without an intercept, nominal and other distributions send no
					// noPenaltyGroupStartingParams at all.
					if(settings.isIntercept()||distName.equals(DistributionType.ORDINAL.name())){
						List<ParamValue> npListParam = new ArrayList<ParamValue>();
						ParamValue npParamVal = new IntParamValue(0);//just append the intercept parameter
						npListParam.add(npParamVal);
						parameters.setParameter(new Parameter("noPenaltyGroupStartingParams", 
								new ListParamValue(new IterParam(npListParam))));
					}
				}
				else{
					// With a scale or ancillary slot, one extra group is appended for it. Nominal
					// and ordinal never reach this branch, because the scale tests above only hold
					// for other distributions.
					List<Integer> numParams = designMatrix.getNumParams();
					int pos = 0;
					int start = 0;
					if(settings.isIntercept()){
						// The array gets two slots beyond the effects, one for the intercept group
						// and one for the scale group. Without an intercept it gets one extra
						// slot.
						startingIndices = new int[effects.size()+1+1];
						startingIndices[0] = 0;
				        startingIndices[1] = 1;
				        pos = 1;
				        start = 1;
					}
					else
					    startingIndices = new int[effects.size()+1];
				    for(int i=0;i<numParams.size()-1;i++){
					  // The effect starts are accumulated as in the branch above with coeff 1. The
					  // final slot is then overwritten with getNFixedParameters, the index just
					  // after the fixed parameters where the scale value sits.
					  startingIndices[pos + 1] = start + numParams.get(i);
					  start = startingIndices[pos + 1];
					  pos++;
				    }
				    //the last group holds the scale/ancillary parameter
				    startingIndices[startingIndices.length - 1] = designMatrix.getNFixedParameters();
				          
				    // For example, with an intercept, numParams [3,2,4] and 10 fixed parameters,
				    // the list is [0,1,4,6,10].
				    List<ParamValue> listParam = new ArrayList<ParamValue>();
				    for(int startInd=0;startInd<startingIndices.length;startInd++){
					  ParamValue paramVal = new IntParamValue(startingIndices[startInd]);
					  listParam.add(paramVal);
					}
					parameters.setParameter(new Parameter("penaltyGroupStartingParams", 
							new ListParamValue(new IterParam(listParam))));
					
					List<ParamValue> npListParam = new ArrayList<ParamValue>();
					ParamValue npParamVal = null;
					if(settings.isIntercept()){
						npParamVal = new IntParamValue(0);
						npListParam.add(npParamVal);
					}
					// This appends the position of the scale group within the group list, 4 in the
					// example above, not its starting parameter 10.
					npParamVal = new IntParamValue(startingIndices.length -1);
					npListParam.add(npParamVal);
					
					parameters.setParameter(new Parameter("noPenaltyGroupStartingParams", 
							new ListParamValue(new IterParam(npListParam))));
				}
			}
			else{
				//without factors, each parameter starts its own group
				List<ParamValue> penGrplistParam = new ArrayList<ParamValue>();
				// Without factors, each start is a single parameter index, so a group's position
				// and its start coincide except where offsets or multipliers apply.
				List<ParamValue> nPenGrplistParam = new ArrayList<ParamValue>();
				// For ordinal, group 0 covers all cutpoints and is unpenalized, and each fixed
				// parameter follows after the offset. For example, 4 categories and 3 fixed
				// parameters give [0,3,4,5].
				if(distName.equals(DistributionType.ORDINAL.name())){
					penGrplistParam.add(new IntParamValue(0));
					nPenGrplistParam.add(new IntParamValue(0));
					int[] depVarCates = designMatrix.getDepVarsCategories();
					int offset = depVarCates[0] - 1;
					for(int startInd=0;startInd<designMatrix.getNFixedParameters();startInd++){
						penGrplistParam.add(new IntParamValue(startInd + offset));
					}
				}
				else if(distName.equals(DistributionType.NOMINAL.name())){
					int[] depVarCates = designMatrix.getDepVarsCategories();
					// Each nominal parameter spans coeff consecutive slots. For example, 3
					// categories and 3 fixed parameters give starts [0,2,4].
					int coeff = depVarCates[0] - 1;
					for(int startInd=0;startInd<designMatrix.getNFixedParameters();startInd++)
						penGrplistParam.add(new IntParamValue(startInd*coeff));
					if(settings.isIntercept())
						nPenGrplistParam.add(new IntParamValue(0));
				}
				else{
					for(int startInd=0;startInd<designMatrix.getNFixedParameters();startInd++)
						penGrplistParam.add(new IntParamValue(startInd));
					if(settings.isIntercept())
						nPenGrplistParam.add(new IntParamValue(0));
					// The scale slot follows the last fixed parameter, so its index
					// getNFixedParameters is both its start and its group position here.
					if(estNegbinK||estPhi){
						//the scale parameter gets its own group, which is not penalized
						penGrplistParam.add(new IntParamValue(designMatrix.getNFixedParameters()));
						nPenGrplistParam.add(new IntParamValue(designMatrix.getNFixedParameters()));
					}
				}
				parameters.setParameter(new Parameter("penaltyGroupStartingParams", 
						new ListParamValue(new IterParam(penGrplistParam))));					
				// The unpenalized list is sent only when non-empty, for example with no intercept
				// and no scale slot.
				if(!nPenGrplistParam.isEmpty())
					parameters.setParameter(new Parameter("noPenaltyGroupStartingParams", 
						new ListParamValue(new IterParam(nPenGrplistParam))));
			}
			
		}
		else//no variable selection or no model effects: no penalty
		{	
			// The "None" penalty is set when selection is off or the settings list no model
			// effects.
			parameters.setParameter(new Parameter("penaltyFunction",
					new StringParamValue("None")));
		}
		// This value reflects design-matrix effects and can be true only when the penalty branch
		// ran.
		return hasFactor;
	}
	/**
	 * Generate distribution/link function combinations for lambda selection/auto choice in ADMM
	 * 
	 * @param settings
	 * @param dependentMeasureLevel
	 * @param nTatgetCate
	 * @return
	 * 		distribution/link function combination
	 */
	public DistLinkFuncComb generateDistLinkCombination4LambdaSelection(GLESettings settings, MeasureLevel dependentMeasureLevel, 
			int nTatgetCate , boolean isADMMAutoLambda){
		// The result is null if both distribution and link are set, or if no case below matches
		// the measure level, distribution or link.
		DistLinkFuncComb distLinkFuncComb4LambdaSel = null;
	  // With neither distribution nor link set, the choice follows the target's measure level.
	  // Nominal and ordinal targets with at most 2 categories fall back to binomial with logit.
	  if(!settings.getIsSetDist() && !settings.getIsSetLinkFunc()){
		  if (dependentMeasureLevel == MeasureLevel.Continuous) {
			distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
				    DistributionType.NORMAL, LinkFunctionType.IDENTITY, Double.NaN, Double.NaN, ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		  }
		  else if (dependentMeasureLevel == MeasureLevel.Flag) {
			distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
				    DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		  }
		  else if(dependentMeasureLevel == MeasureLevel.Nominal){
			if(nTatgetCate > 2)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
				      DistributionType.NOMINAL, LinkFunctionType.GEN_LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
			else
				 distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
				      DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		  }
		  else if (dependentMeasureLevel == MeasureLevel.Ordinal) {
			if(nTatgetCate > 2)
				distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
				    DistributionType.ORDINAL, LinkFunctionType.CUMUL_LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
			else
				distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
					DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);			
			}
	    }
	    //distribution is fixed, link function is not
	    else if(settings.getIsSetDist() && !settings.getIsSetLinkFunc()){
		    // A fixed distribution is paired with a fixed link. Inverse Gaussian and gamma use a
		    // power link with link parameter -2 and -1. Tweedie uses the setting's distribution
		    // parameter and 1 minus it as the link parameter, so 1.5 gives -0.5. Tweedie's scale
		    // estimation is FIXED when isADMMAutoLambda is true.
		    if(settings.getDistributionType() == DistributionType.NORMAL)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
					DistributionType.NORMAL, LinkFunctionType.IDENTITY, Double.NaN, Double.NaN, ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.INVERSE_GAUSS)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
				      DistributionType.INVERSE_GAUSS, LinkFunctionType.POWER, Double.NaN, -2.0, ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.GAMMA)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
					  DistributionType.GAMMA, LinkFunctionType.POWER, Double.NaN, -1.0, ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.TWEEDIE)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
					  DistributionType.TWEEDIE, LinkFunctionType.POWER, settings.getDistParam(), 1.0-settings.getDistParam(), 
					  isADMMAutoLambda?ScaleParaEstType.FIXED:ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.NEG_BINOMIAL)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NEG_BINOMIAL, LinkFunctionType.LOG, settings.getDistParam(), Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.POISSON)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.POISSON, LinkFunctionType.LOG, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.BINOMIAL)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);	    	
		    else if(settings.getDistributionType() == DistributionType.NOMINAL)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NOMINAL, LinkFunctionType.GEN_LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getDistributionType() == DistributionType.ORDINAL)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.ORDINAL, LinkFunctionType.CUMUL_LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
	    }
	    else if(!settings.getIsSetDist() && settings.getIsSetLinkFunc()){
		    // A fixed link picks a distribution. Identity, log and power links go with normal, and
		    // a power link takes the setting's link parameter. The cumulative links go with
		    // ordinal and keep the chosen link. The binary links go with binomial.
		    if(settings.getLinkFunctionType() == LinkFunctionType.IDENTITY)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NORMAL, LinkFunctionType.IDENTITY, Double.NaN, Double.NaN, ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getLinkFunctionType() == LinkFunctionType.LOG)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NORMAL, LinkFunctionType.LOG, Double.NaN, Double.NaN, ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if (settings.getLinkFunctionType() == LinkFunctionType.POWER)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NORMAL, LinkFunctionType.POWER, Double.NaN, settings.getLinkParam(), ScaleParaEstType.MLE, 1.0, ScaleParaEstType.MLE);
		    else if (settings.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NEG_BINOMIAL, LinkFunctionType.NEG_BINOMIAL, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getLinkFunctionType() == LinkFunctionType.GEN_LOGIT)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.NOMINAL, LinkFunctionType.GEN_LOGIT, Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getLinkFunctionType() == LinkFunctionType.CUMUL_LOGIT || 
		    		settings.getLinkFunctionType() == LinkFunctionType.CUMUL_PROBIT ||
		    		settings.getLinkFunctionType() == LinkFunctionType.CUMUL_COMPL_LOG_LOG||
		    		settings.getLinkFunctionType() == LinkFunctionType.CUMUL_NEG_LOG_LOG||
		    		settings.getLinkFunctionType() == LinkFunctionType.CUMUL_CAUCHIT)
		    	distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.ORDINAL, settings.getLinkFunctionType(), Double.NaN, Double.NaN, ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
		    else if(settings.getLinkFunctionType() == LinkFunctionType.LOGIT || 
		    		settings.getLinkFunctionType() == LinkFunctionType.PROBIT||
		    		settings.getLinkFunctionType() == LinkFunctionType.COMPL_LOG_LOG||
		    		settings.getLinkFunctionType() == LinkFunctionType.LOG_COMPL||
		    		settings.getLinkFunctionType() == LinkFunctionType.NEG_LOG_LOG||
		    		settings.getLinkFunctionType() == LinkFunctionType.ODDS_POWER)
			    distLinkFuncComb4LambdaSel = new DistLinkFuncComb(
						  DistributionType.BINOMIAL, settings.getLinkFunctionType(), Double.NaN, settings.getLinkParam(), ScaleParaEstType.FIXED, 1.0, ScaleParaEstType.MLE);
	    }
		return distLinkFuncComb4LambdaSel;
	}
	
	/**
	 * Get the distribution name for distributions (NOMINAL/ORDINAL replaced by MULTINOMIAL)
	 * 
	 * @param dist
	 * @return
	 */
	public String getDistributionName(DistributionType dist){
		String name = "";
		// Collapsing NOMINAL and ORDINAL to "MULTINOMIAL" produces the exact string that
		// generateEstimateParameters and setParameters4Penalty compare distribution names against.
		if(dist == DistributionType.NOMINAL||
		   dist == DistributionType.ORDINAL)
			name = "MULTINOMIAL";
		else
			name = dist.name();
		return name;
	}

	/**
	 * Get number of parameters for some distribution
	 * 
	 * @param dist
	 * @param nFixedParameters
	 * @param nTargetCate
	 * @return
	 * 		Number of parameters
	 */
	public int getNumOfParams(boolean isIntercept, DistributionType dist, int nFixedParameters, int nTargetCate, 
			ScaleParaEstType negBinEstType, ScaleParaEstType scaleEstType){
		// Worked counts: nominal with 4 fixed parameters and 3 categories gives 4*2 = 8. Ordinal
		// with an intercept, 4 fixed parameters and 5 categories gives 3+4 = 7. Normal with MLE
		// scale and 4 fixed parameters gives 5.
		int numOfParams = nFixedParameters;
		if(dist.equals(DistributionType.NOMINAL))
			//all other categories but the last category
			numOfParams *= nTargetCate - 1;
		else if(dist.equals(DistributionType.ORDINAL)) {
			if(isIntercept)//the intercept is not counted for ordinal
			    numOfParams--;
		    //add number of cutpoints
			//note that here this is not the number of categories, but (# of categories) - 1
		    numOfParams += nTargetCate - 1;
		}
		boolean havePhi = false;
	    // This scale-slot test must match the ones in generateEstimateParameters and
	    // setParameters4Penalty. Otherwise the vector length and the group layout disagree by one.
	    if(dist == DistributionType.NEG_BINOMIAL 
	    		&&negBinEstType == ScaleParaEstType.MLE)
	    	havePhi = true;
	    
	    if(scaleEstType == ScaleParaEstType.MLE&&
	    		(dist == DistributionType.NORMAL 
	    		||dist == DistributionType.INVERSE_GAUSS
	    		||dist == DistributionType.GAMMA
	    		||dist == DistributionType.TWEEDIE))
	    	havePhi = true;
	    
		if(havePhi)
		    numOfParams++;
		return numOfParams;
	}
	

	/**
	 * Generate input initial values for estimation in ADMM;
	 * smartly decide whether to approximate the initial value
	 * 
	 * @param settings
	 * @param designMatrix
	 * @return
	 * 		Initial values
	 */
	public com.qualara.ac.acbase.tuple.Tuple2<double[], CCBitSet> generateInitValuesForADMM(GLESettings settings,DesignMatrix designMatrix, 
			VarList varList, RecordIterator filterIterator, boolean isLargeP){
		double[] initParams;
		CCBitSet initRedun;
	    // The reduced large-P shortcut applies only outside nominal and ordinal. Every other path
	    // runs the full initial-value pass and takes its redundancy flags from it.
	    if (!settings.getDistributionType().equals(DistributionType.NOMINAL)&&
	    	!settings.getDistributionType().equals(DistributionType.ORDINAL)){
		    if(isLargeP){
		    	// The vector length comes from getNumOfParams, so any scale slot is already
		    	// counted in it.
		    	int numOfParams = getNumOfParams(settings.isIntercept(), settings.getDistributionType(),
				 		designMatrix.getNFixedParameters(), varList.getTarget().getEncoder().getNumOfCategories(),
				 			settings.getNegBinomAncParaEst(), settings.getScaleParaEstType());
		    	initRedun =  new CCBitSet(numOfParams);
		    	// This flips the bits of the freshly built set, and every large-P path returns
		    	// that same set.
		    	initRedun.negate();
				// Each result object must be driven in order: construct, updateForIterator over
				// the filtered records, computeAfterMR, then read the estimates.
				if (settings.isIntercept()){//if intercept exists, then we have to actually calculate it
					InitialValueMRResult result = new InitialValueMRResult(settings, varList, 
							      new InitialValueSharedData(designMatrix, true, isLargeP));
					result.updateForIterator(
							new GLEFilterRecordIterator(filterIterator, varList, settings));
					result.computeAfterMR();
					// Only the intercept, and the scale value when one is estimated, come from the
					// data. All other slots keep Java's default of zero.
					double param = result.getInitialModelEst()[0];
					initParams = new double[numOfParams];
					//all other parameters shall be set to zero
					initParams[0] = param;
					if(settings.isEstPhi()||settings.isEstNegbinK())
						initParams[initParams.length-1] = result.getInitialModelEst()[1];
				}
				else{
					// Without an intercept, the large-P result supplies the whole vector. The
					// scale slot is then forced to 1.0, which generateEstimateParameters turns
					// into log 1 = 0.
					InitialValueLargePMRResult result = new InitialValueLargePMRResult(settings, varList,
					 		new InitialValueSharedData(designMatrix, false, isLargeP));
					result.updateForIterator(
							new GLEFilterRecordIterator(filterIterator, varList, settings));
					result.computeAfterMR();
				    initParams = result.getInitParam();
				    if(settings.isEstPhi()||settings.isEstNegbinK())
					    //we simply set the value to 1 for phi and lna
					    initParams[initParams.length-1] = 1.0;
				}
		    }
		    else{
			    InitialValueMRResult result = new InitialValueMRResult(settings, varList, 
			 		new InitialValueSharedData(designMatrix, false, isLargeP));
			    result.updateForIterator(
					new GLEFilterRecordIterator(filterIterator, varList, settings));
			    result.computeAfterMR();
			    // The full estimate and its redundancy flags are returned unchanged for small-P
			    // problems.
			    initParams = result.getParamEstimation();
			    initRedun = result.getRedundancy();		 
		    }
	    }
	    else{
		    InitialValueMRResult result = new InitialValueMRResult(settings, varList, 
		    		new InitialValueSharedData(designMatrix, false, isLargeP));
			result.updateForIterator(
					new GLEFilterRecordIterator(filterIterator, varList, settings));
			result.computeAfterMR();
			initParams = result.getParamEstimation();
			initRedun = result.getRedundancy();		 		    	
	    }
	    // The returned pair feeds generateEstimateParameters as its initial values and initial
	    // redundancy.
	    return new com.qualara.ac.acbase.tuple.Tuple2<double[], CCBitSet>(initParams, initRedun);
	}
	/**
	 * Generate the effect list and corresponding parameters for the output in case of variable selection
	 * 
	 * @param settings
	 * @param designMatrix
	 * @param estParams
	 * 
	 * @return
	 * 		EffectParam list after removing redundancy
	 */
	public com.qualara.ac.acbase.tuple.Tuple2<ArrayList<ModelEffect>, ArrayList<Double>> generateOutputEffects(GLESettings settings, DesignMatrix designMatrix, List<Double> estParams, int numOfTarCat){
		ArrayList<ModelEffect> selectedEffects = new ArrayList<ModelEffect>();
		ArrayList<Double> selectedEstParams = new ArrayList<Double>();
		List<Integer> numParams = designMatrix.getNumParams();
		List<ModelEffect> effects = designMatrix.getModelEffects();
		// starting is the offset of the first effect coefficient in estParams, not counting the
		// intercept shift added below. coeff is the number of copies of each coefficient.
		int starting = 0;
		int coeff = 1;
		// For ordinal, the cutpoints lead the vector and are always copied, so effect scanning
		// begins after them.
		if(settings.getDistributionType().equals(DistributionType.ORDINAL)){
			int catNum = designMatrix.getDepVarsCategories()[0];
			starting = catNum-1;
			for(int i=0;i<catNum - 1;i++){
				//the cutpoint parameters are always kept
				selectedEstParams.add(estParams.get(i));
			}
		}
		else if(settings.getDistributionType().equals(DistributionType.NOMINAL)){
			// Nominal repeats each coefficient once per non-reference category, so each effect's
			// block has numParam*(numOfTarCat-1) entries.
			coeff = numOfTarCat - 1;
		}
		boolean hasIntercept = false;
		//if having intercept, the first coeff elements shall also be added
		if(settings.isIntercept()){		
			hasIntercept = true;
			// With an intercept, the first coeff entries are the intercept values and are kept
			// before any effect.
			for(int i=0;i<coeff;i++){
				selectedEstParams.add(estParams.get(i));
			}
		}
		for(int i=0;i<numParams.size();i++){
			int numParam = numParams.get(i);
			//loop through - if any coefficient is different from zero, select it
			boolean allZero = true;
			// An effect is kept if any coefficient in its block has an absolute value of at least
			// 1e-12. Its whole block is then copied in original order, and scanning stops at the
			// first such value.
			for(int j=0;j<numParam * coeff;j++){
				int ind = starting + j;
				// For example, with an intercept, coeff 1 and numParams [1,2], effect 1 starts at
				// 1, so its entries are read at indices 2 and 3.
				ind = hasIntercept?ind + coeff:ind;//taking care of the starting  position
				if(Math.abs(estParams.get(ind))>=1e-12){
					allZero = false;
					// The copy starts at the start of the effect's block, ind - j, so the
					// leading coefficients are kept and no later effect's estimates are taken.
					for(int k=ind-j;k<ind-j+numParam * coeff;k++)
						selectedEstParams.add(estParams.get(k));
					break;
				}
			}
			// The offset advances by the full block size whether the effect was kept or dropped,
			// so later blocks stay aligned.
			starting += numParam * coeff;
			//if there is any parameter different form zero, then store output
			if(!allZero)
				selectedEffects.add(effects.get(i).clone());
		}
		// The scale value, when estimated, is the last entry of estParams and is appended after
		// the kept effects.
		if(settings.isEstNegbinK()||settings.isEstPhi()){
			selectedEstParams.add(estParams.get(estParams.size()-1));
		}
		// Kept effects are clones in original order, and the estimate list has the same order as
		// its source.
		return new com.qualara.ac.acbase.tuple.Tuple2<ArrayList<ModelEffect>, ArrayList<Double>>(selectedEffects, selectedEstParams);
	}
	/**
	 * adjust input estimates of parameters to row major after optimization
	 * 
	 * @param distType
	 * @param catNum
	 * @param input Adjusted from column major to row major
	 */
	public void adjustNominalOrder(DistributionType distType, int catNum, List<Double> input) {
		// Only nominal input is reordered, and it is changed in place. catNum must exceed 1 and
		// the size must divide evenly by catNum-1.
		if(distType.equals(DistributionType.NOMINAL)){
			// The values are copied first, because writes to input would otherwise overwrite
			// entries not yet read.
			double[] parametersOrig = new double[input.size()];
		    for(int i=0;i<input.size();i++){
			  parametersOrig[i] = input.get(i);
			}
		    
			//number of parameters for each of the catNum - 1 non-reference categories
		    int nParamInOneCat = input.size()/(catNum - 1);
			int newPos = 0;
			int oldPos = 0;
	        // Input is grouped by parameter with categories inner, and output is grouped by
	        // category. For example, 3 categories and 6 values [p0c0,p0c1,p1c0,p1c1,p2c0,p2c1]
	        // become [p0c0,p1c0,p2c0,p0c1,p1c1,p2c1].
	        for(int i=0;i<nParamInOneCat;i++){
				 for(int j=0;j<catNum-1;j++){
					 newPos = j*nParamInOneCat + i;
					 oldPos = i*(catNum-1) + j;
					 input.set(newPos, parametersOrig[oldPos]);
				 }
			}
		}
	}

}
