package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.descriptives.base.DEDenseRectMatrix;
import com.qualara.ac.descriptives.base.DEDenseSymMatrix;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.selectionstrategy.SelectionStrategyJobAwareSettings;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The model class for parsing selection strategy-related parameters and information required for execution
 * <br>This class can be used regardless of whether "Variable selection strategy" is used or not<br>
 */
@SuppressWarnings("deprecation")
public class SelectionStrategySettings implements SelectionStrategyJobAwareSettings {

	/**
	 * Customize default values
	 */
	public SelectionStrategySettings() {
		// Add default values to the thresholds
		biContAssociationST.add(0.0);
		biContAssociationST.add(0.04);
		biContAssociationST.add(0.36);
		biContAssociationST.add(1.00);

		biContAssociationIT = new ArrayList<Double>();
		biContAssociationIT.add(0.0);
		biContAssociationIT.add(0.33);
		biContAssociationIT.add(0.67);
		biContAssociationIT.add(1.00);

		biCateAssociationST = new ArrayList<Double>();
		biCateAssociationST.add(0.0);
		biCateAssociationST.add(0.2);
		biCateAssociationST.add(0.6);
		biCateAssociationST.add(1.00);

		biCateAssociationIT = new ArrayList<Double>();
		biCateAssociationIT.add(0.0);
		biCateAssociationIT.add(0.33);
		biCateAssociationIT.add(0.67);
		biCateAssociationIT.add(1.00);

		biMixedAssociationST = new ArrayList<Double>();
		biMixedAssociationST.add(0.0);
		biMixedAssociationST.add(0.04);
		biMixedAssociationST.add(0.36);
		biMixedAssociationST.add(1.00);

		biMixedAssociationIT = new ArrayList<Double>();
		biMixedAssociationIT.add(0.0);
		biMixedAssociationIT.add(0.33);
		biMixedAssociationIT.add(0.67);
		biMixedAssociationIT.add(1.00);
	}

	private static final Logger log = LogManager.getLogger(SelectionStrategySettings.class);

	/**
	 * The index list for input variables
	 */
	protected List<Integer> inputIndexList = null;
	/**
	 * The index list for target variables
	 */
	protected List<Integer> targetIndexList = null;
	/**
	 * The customer-specified variable paris
	 */
	protected List<Tuple2<String, String>> customerFieldPairList = null;
	/**
	 * All input-target pairs
	 */
	protected List<Tuple2<String, String>> inputByTargetFieldPairList = null;
	
	/**
	 * The list for all possible pairs (except self-pairs)
	 */
	protected List<Tuple2<String, String>> allInputTargetFieldPairList = null;

	/**
	 * The index list for categorical variables
	 */
	protected List<Integer> catIndexList = null;
	
	/**
	 * The index list for continuous variables
	 */
	protected List<Integer> scaIndexList = null;
	/**
	 * The computing flags for bivariate statistics of continuous pairs(matrix properties: symmetric,not reflexsive) 
	 */
	protected DESymMatrix<Boolean> scaBivFlagMatrix = null;
	/**
	 * The computing flags for bivariate statistics of categorical pairs(matrix properties: symmetric,not reflexsive)
	 */
	protected DESymMatrix<Boolean> catBivFlagMatrix = null;
	/**
	 * The computing flags for bivariate statistics of continuous by categorical pairs (matrix properties: asymmetric,reflexsive,same row-col subindex)
	 */
	protected DERectMatrix<Boolean> scaByCatFlagMatrix = null;
	/**
	 * The threshold for whether using selection strategy or not
	 * <br>Will use selection strategy algorithm if enforcedPairs&lt;threshold and all_possible_pairs>threshold
	 * <br>Will calculate all possible pairs if all_possible_pairs&lt;=threshold
	 * <br>Will calculate all input-target pairs if enforcedPairs>=threshold
	 */
	protected int selectionStrategyThreshold = 1000;
	/**
	 * Whether include the excluded pairs by selection strategy in the final result.
	 */
	protected boolean isAppendSSExcludedPairs = false;
	/**
	 * The significance level for interesting pairs
	 */
	protected double sigLevel = 0.05;
	/**
	 * The recommended number of pairs for an index implying the number of keys for continuous bivariate
	 */
	protected int numOfScaBivPairsPerKey = 100000;
	/**
	 * The recommended number of pairs for an index implying the number of keys for continuous by categorical pairs
	 */
	protected int numOfScaCatPairsPerKey = 10000;
	/**
	 * The recommended number of pairs for an index implying the number of keys for categorical bivariate pairs
	 */
	protected int numOfCatBivPairsPerKey = 1000;
	/**
	 * The maximum number of memeory for running map-reduce job on any reducer node,unit:MB
	 */
	protected int numOfMemoryPerJob = 100;
	/**
	 * A list of tuples for all the bivariate pairs needs to be computed for each map reduce job.
	 */
	protected List<List<Tuple2<Integer, Integer>>> computingPairsPerJob = null;
	/**
	 * The number of continuous pairs needs to be calculated
	 */
	protected int numOfScaBivPairs = 0;
	/**
	 * The number of categorical pairs needs to be calculated
	 */
	protected int numOfCatBivPairs = 0;
	/**
	 * The number of continuous-categorical pairs needs to be calculated
	 */
	protected int numOfScaCatBivPairs = 0;
	/**
	 * The threshould value for a job size
	 */
	protected int mapSplitThreshould = 10000;
	/**
	 * The maximum allowed number of all possible input-target pairs
	 */
	protected int maxNumOfAllPairs = 100000000;

	/**
	 * Reference to the variable list instance
	 */
	protected VarList varList = null;

	/**
	 * The upper bound threshold for very weak asso on [0,1]
	 */
	protected List<Double> biContAssociationST = new ArrayList<Double>();
	/**
	 * Inner list of interesting threshold for the associations between continuous Input and Target
	 * <br> The interpretation of the numbers in this list: [0,interesting_1),[interesting_1,interesting_2),[interesting_2,1]
	 */
	protected List<Double> biContAssociationIT;
	/**
	 * The upper bound threshold for very weak asso on [0,1]
	 */
	protected List<Double> biCateAssociationST;
	/**
	 * Inner list of interest threshold for the associations between categorical Input and Target
	 * <br> The interpretation of the numbers in this list: [0,interesting_1),[interesting_1,interesting_2),[interesting_2,1]
	 */
	protected List<Double> biCateAssociationIT;
	/**
	 * The upper bound threshold for very weak asso on [0,1]
	 */
	protected List<Double> biMixedAssociationST;
	/**
	 * Inner list of interest threshold for the associations between categorical Input 1 and continuous Input 2
	 * <br> The interpretation of the numbers in this list: [0,interesting_1),[interesting_1,interesting_2),[interesting_2,1]
	 */
	protected List<Double> biMixedAssociationIT;

	/**
	 * Parse parameters except those dealt with in the Map-Reduce
	 * 
	 * @param params
	 *            - Parameters for custom selection strategy
	 * @param varList
	 *            - Inputs from Variable Panel
	 */
	public void parseParameters(Parameters params, VarList varList){
		// Every list and flag matrix is rebuilt from the new VarList, so an instance can be reused
		// across calls; it must run before anything that counts pairs or fills index lists.
		resetAllSettings(varList);
		this.varList = varList;
		parseThresholdSettings(params);
		// Field parsing reads selectionStrategyThreshold, isAppendSSExcludedPairs and
		// maxNumOfAllPairs, so threshold settings have to be parsed first.
		parseFieldSettings(params,varList);
		// Interest settings (sigLevel and association thresholds) are only read when the strategy
		// will run; otherwise the defaults set in the constructor stay in place.
		if(isRunSelectionStrategy())
			parseInterestSettings(params);
	}

	/**
	 * Parse the parameters in Map-Reduce
	 * 
	 * @param params
	 *            - Parameters for custom selection strategy
	 * @param varList
	 *            - Inputs from Variable Panel
	 * @param bivPairList - pairs need to compute bivariate statistics, the index is based on VarList
	 */
	public void parseParametersInMR(Parameters params, VarList varList, List<Tuple2<Integer, Integer>> bivPairList){
		// Same reset as the non-MR path; the flag matrices here are built only from the given
		// bivPairList, not from variable roles.
		resetAllSettings(varList);
		this.varList = varList;

		//parse threshold values
		parseThresholdSettings(params);
		//parse selection status for bivariate pairs
		parseMRFieldSettings(params, varList, bivPairList);
		//parse sig level and thresholds
		parseInterestSettings(params);
	}

	/**
	 * Determines whether parsing using &lt;Selection Stategy&gt;algorithm to compute significance levels of bivariate statistics.
	 * 
	 * @return True-will parse,otherwise,won't parse.
	 */
	public boolean isRunSelectionStrategy(){
		// Both conditions must hold: fewer enforced pairs than the threshold, and more possible
		// pairs than it. With threshold 1000, 30 inputs and 2 targets give 60 enforced pairs and
		// 435+1+60=496 possible pairs, so the strategy does not run.
		return getNumOfEnforcedPairs() < selectionStrategyThreshold && getNumOfAllPairs()>selectionStrategyThreshold;
	}

	@Override
	public int getRecommendedNumOfReducer(){
		// Starts at 1 so at least one reducer is always returned, even with no pairs. Integer
		// division adds one more reducer for each full block of pairs per key; with 250000
		// continuous pairs and 100000 per key the result is 1+2=3 before the other two types.
		int result = 1;
		result += numOfScaBivPairs / numOfScaBivPairsPerKey;
		result += numOfCatBivPairs / numOfCatBivPairsPerKey;
		result += numOfScaCatBivPairs / numOfScaCatPairsPerKey;
		return result;
	}

	@Override
	public int getTotalBivPairsNeedComputing(){
		return numOfScaBivPairs + numOfCatBivPairs + numOfScaCatBivPairs;
	}

	/**
	 * Get the number of parsed jobs
	 * @return int
	 */
	public int getNumOfMRJobs(){
		// Only filled by parseBivFlagMatrix; after parseParametersInMR or when the strategy did
		// not run this is 0.
		return computingPairsPerJob.size();
	}
	/**
	 * Get the list of pairs(continuous,categorical,mixed) for the specified job index
	 * 
	 * @param jobIndex
	 *            - The index of the job instance
	 * @return The list of pairs needs to be computed for the specified job
	 */
	public List<Tuple2<Integer, Integer>> getBivPairsForJob(int jobIndex){
		return computingPairsPerJob.get(jobIndex);
	}
	/**
	 * Get the instance of {@link SelectionStrategyJobAwareSettings} for the specified job
	 * 
	 * @param jobIndex
	 *            - The job index
	 * @return instance of {@link SelectionStrategyJobAwareSettings}
	 */
	public SelectionStrategyJobAwareSettings getJobAwareSettings(int jobIndex){
		// Throws IndexOutOfBoundsException if jobIndex is not below getNumOfMRJobs().
		final List<Tuple2<Integer, Integer>> curBivPairList = computingPairsPerJob.get(jobIndex);
		//variable statistics for the current job instance
		final Tuple3<Integer, Integer, Integer> tup3 = getNumOfBivPairsCurJob(curBivPairList);
		if(log.isDebugEnabled())
			log.debug(String.format("Biviarate pairs for job %d: cont:%d,cat:%d,mixed:%d",jobIndex,tup3.first,tup3.second,tup3.third));
		// The returned object reads the per-key and split settings live from this instance, so
		// later parsing changes what it reports; only the pair counts are fixed at creation.
		return new SelectionStrategyJobAwareSettings() {
			@Override
			public int getRecommendedNumOfReducer(){
				int result = 1;
				// Same formula as the outer getRecommendedNumOfReducer, but over this job's pairs
				// only.
				result += tup3.first / SelectionStrategySettings.this.numOfScaBivPairsPerKey;
				result += tup3.second / SelectionStrategySettings.this.numOfCatBivPairsPerKey;
				result += tup3.third / SelectionStrategySettings.this.numOfScaCatPairsPerKey;
				return result;
			}

			@Override
			public int getTotalBivPairsNeedComputing(){
				return curBivPairList.size();
			}

			@Override
			public int getMapSplitThreshould(){
				return SelectionStrategySettings.this.mapSplitThreshould;
			}
		};
	}

	/**
	 * Get the number of customer pairs plus all possible pairs of all inputs and targets less duplicates.
	 * <p>
	 * namely:m*(m-1)/2 + n*(n-1)/2 + m*n; where m==length(inputfields),n==length(targetfields)
	 * 
	 * @return long
	 */
	public long getNumOfAllPairs(){
		// Customer pairs are added on top without removing ones already among the input/target
		// pairs, so overlaps are counted twice.
		long numOfAllPairs = customerFieldPairList.size();
		int m = inputIndexList.size();
		int n = targetIndexList.size();
		// Computed in int before widening to long, so it can overflow for very large lists; m=100,
		// n=5 gives 4950+10+500=5460.
		numOfAllPairs += (m * (m - 1) / 2 + n * (n - 1) / 2 + m * n);
		return numOfAllPairs;
	}

	/**
	 * Get the number of user-enforced pairs, including all customer-specified pairs and input-Target pairs
	 * 
	 * @return int
	 */
	public int getNumOfEnforcedPairs(){
		return customerFieldPairList.size() + inputByTargetFieldPairList.size();
	}

	/**
	 * @return List: input index list
	 */
	public List<Integer> getInputIndexList() {
		return inputIndexList;
	}

	/**
	 * @return List: target index list
	 */
	public List<Integer> getTargetIndexList() {
		return targetIndexList;
	}

	/**
	 * Get the variable pairs which is excluded from the selected pairs and the customer pairs.
	 * <p>
	 * Returns null if <code>selectedPairList</code> is null or not smaller than the list of all possible pairs.
	 * 
	 * @param selectedPairList
	 *            - List of variable pairs that were selected from total pair list to show in the results
	 * @return list of String tuples. Excluded pairs list for reporting.
	 */
	public List<Tuple2<String, String>> getExcludedFieldPairList(List<Tuple2<String, String>> selectedPairList){
		List<Tuple2<String, String>> result = null;
		if(selectedPairList != null){
			// When the selected list is at least as large as all pairs, null is returned rather
			// than an empty list; pairs also in the customer list are never reported as excluded.
			int excluedSize = allInputTargetFieldPairList.size() - selectedPairList.size();
			if(excluedSize > 0){
				result = new ArrayList<Tuple2<String, String>>();
				for(Tuple2<String, String> tup : allInputTargetFieldPairList){
					// DEUtility.contains is a linear scan, so this loop is quadratic in the number
					// of pairs.
					if(!DEUtility.contains(selectedPairList,tup) && !DEUtility.contains(customerFieldPairList, tup))
						result.add(tup);
				}

			}
		}
		return result;
	}

	/**
	 * Get the set of pairs when select strategy should not be triggered.
	 * <p>
	 * input-target pairs if the enforced pairs reach the threshold, otherwise all possible pairs
	 *
	 * @return list of String tuples
	 */
	public List<Tuple2<String, String>> getFieldPairListWithoutRunSS(){
		List<Tuple2<String, String>> selectedFieldPairs = new ArrayList<Tuple2<String, String>>();
		//get selection status
		if(!isRunSelectionStrategy()){
			if(getNumOfEnforcedPairs() >= selectionStrategyThreshold){
				// Returns the live field list, not a copy; callers that modify it change this
				// object's state.
				selectedFieldPairs = inputByTargetFieldPairList;
			} else if( getNumOfAllPairs() <= selectionStrategyThreshold){
				selectedFieldPairs = allInputTargetFieldPairList;
			}
		}
		// An empty list is returned whenever the strategy is running.
		return selectedFieldPairs;
	}

	/**
	 * Get the list of variable pairs that user explicitly told to calculate the significance.
	 * 
	 * @return list of String tuples
	 */
	public List<Tuple2<String, String>> getCustomerFieldPairList(){
		return customerFieldPairList;
	}

	/**
	 * Get input by target field pair list which describe the pairs between any input and any target. Outter loop is the input; innter loop is target.
	 * 
	 * @return the input by target field pair list
	 */
	public List<Tuple2<String, String>> getInputByTargetFieldPairList() {
		return inputByTargetFieldPairList;
	}

	public List<Integer> getCatIndexList() {
		return catIndexList;
	}
	public List<Integer> getScaIndexList() {
		return scaIndexList;
	}

	public DESymMatrix<Boolean> getScaBivFlagMatrix(){
		return scaBivFlagMatrix;
	}
	public DESymMatrix<Boolean> getCatBivFlagMatrix(){
		return catBivFlagMatrix;
	}
	public DERectMatrix<Boolean> getScaByCatFlagMatrix(){
		return scaByCatFlagMatrix;
	}

	public int getNumOfScaVars() {
		return scaIndexList.size();
	}

	public int getNumOfCatVars() {
		return catIndexList.size();
	}

	/**
	 * Selection strategy threshold
	 */
	public int getSelectionStrategyThreshold() {
		return selectionStrategyThreshold;
	}
	/**
	 * The recommended value for how many continuous bivariate pairs need to be reported by each reducer
	 * 
	 * @return int
	 */
	public int getNumOfScaBivPairsPerKey(){
		return numOfScaBivPairsPerKey;
	}
	/**
	 * The recommended value for how many continuous by categorical pairs need to be reported by each reducer
	 * 
	 * @return int
	 */
	public int getNumOfScaCatPairsPerKey(){
		return numOfScaCatPairsPerKey;
	}
	/**
	 * The recommended value for how many categorical pairs need to be reported by each reducer
	 * 
	 * @return int
	 */
	public int getNumOfCatBivPairsPerKey(){
		return numOfCatBivPairsPerKey;
	}

	/**
	 * Confidence level cutoff for variable selection strategy. 
	 * <p>
	 * Default value = 0.95.
	 */
	public double getSigLevel() {
		// Stored value is the significance level (e.g. 0.05); this returns its complement, so 0.05
		// gives 0.95.
		return 1.0-sigLevel;
	}

	public List<Double> getBiContAssociationST() {
		return biContAssociationST;
	}

	public List<Double> getBiContAssociationIT() {
		return biContAssociationIT;
	}
	public List<Double> getBiCateAssociationST() {
		return biCateAssociationST;
	}
	public List<Double> getBiCateAssociationIT() {
		return biCateAssociationIT;
	}
	public List<Double> getBiMixedAssociationST() {
		return biMixedAssociationST;
	}
	public List<Double> getBiMixedAssociationIT() {
		return biMixedAssociationIT;
	}


	/**
	 * Reset and re-initialize all class properties
	 * 
	 * @param varList
	 *            - VarList instance
	 */
	private void resetAllSettings(VarList varList){
		//Initialize index lists
		int numTag = varList.indexesOfTargets().size();
		// These counts only size the lists; the lists themselves start empty and are filled by the
		// field parsing methods.
		int numInp = varList.indexesOfInputs().size();
		int numSca = varList.getNumOfContVars();
		int numCat = varList.getNumOfCatVars();
		targetIndexList = new ArrayList<Integer>(numTag);
		inputIndexList = new ArrayList<Integer>(numInp);
		catIndexList = new ArrayList<Integer>(numCat);
		scaIndexList = new ArrayList<Integer>(numSca);

		//Initialize matrix for storing the computing flags
		scaBivFlagMatrix = new DEDenseSymMatrix<Boolean>();
		catBivFlagMatrix = new DEDenseSymMatrix<Boolean>();
		scaByCatFlagMatrix = new DEDenseRectMatrix<Boolean>();

		//Initialize list of pairs
		allInputTargetFieldPairList = new ArrayList<Tuple2<String, String>>();
		customerFieldPairList = new ArrayList<Tuple2<String, String>>();
		// Pre-sized for one pair per input-target combination, numTag*numInp.
		inputByTargetFieldPairList = new ArrayList<Tuple2<String, String>>(numTag * numInp);
		
		computingPairsPerJob = new ArrayList<List<Tuple2<Integer, Integer>>>();
	}

	/**
	 * Whether this pair need to compute the significance level
	 * 
	 * @param i  the first subscript or index
	 * @param j  the second subscript or index
	 * @param inputsSet - The set of input fields
	 * @param targetsSet - the set of target fields
	 * @return true if computing required
	 */
	private boolean isComputeBivStat(int i,int j,Set<Integer> inputsSet,Set<Integer> targetsSet){
		//only compute input-input and target-target pairs
		boolean result = false;
		// Input-target pairs are deliberately false here; those are enforced pairs handled outside
		// the selection strategy flags.
		if((inputsSet.contains(i) && inputsSet.contains(j)) ||
				(targetsSet.contains(i) && targetsSet.contains(j)) )
			result = true;
		return result;
	}
	/**
	 * Whether this pair need to compute the significance level
	 * 
	 * @param i  the first subscript or index
	 * @param j  the second subscript or index
	 * @param pairIndexSet - The set of pair indexs
	 * @return true if computing required
	 */
	private boolean isComputeBivStat(int i, int j, HashSet<Tuple2<Integer, Integer>> pairIndexSet){
		// Lookup is order-sensitive: (i,j) matches only if the pair was supplied in that order;
		// callers pass the larger sorted row index first for symmetric matrices.
		boolean result = pairIndexSet.contains(new Tuple2<Integer,Integer>(i,j));
		return result;
	}

	/**
	 * Parse and initialize the bivariate comuputing flags for Map-Reduce
	 * 
	 * @param params
	 *            - Parameters for custom selection strategy
	 * @param varList
	 *            - Inputs from Variable Panel
	 * @param bivPairList
	 *            - The bivariate pairs need to compute the statistics
	 */
	private void parseMRFieldSettings(Parameters params, VarList varList, List<Tuple2<Integer, Integer>> bivPairList){
		//unique fields
		List<Integer> usedFieldIndexList = new ArrayList<Integer>();
		//collect the fields used by the pairs
		for(Tuple2<Integer, Integer> bivPair : bivPairList){
			// List contains keeps the indexes unique; this is quadratic in the number of distinct
			// fields.
			if(!usedFieldIndexList.contains(bivPair.first))
				usedFieldIndexList.add(bivPair.first);
			if(!usedFieldIndexList.contains(bivPair.second))
				usedFieldIndexList.add(bivPair.second);
		}
		//sort the list for scanning the triangluare matrix
		Collections.sort(usedFieldIndexList);

		HashSet<Tuple2<Integer, Integer>> pairIndexSet = new HashSet<Tuple2<Integer, Integer>>();
		pairIndexSet.addAll(bivPairList);

		//initialize scaIndexList,catIndexList
		for(Integer index : usedFieldIndexList){
			Variable var = varList.getVar(index.intValue());
			// Variables that are neither continuous nor categorical are dropped and take part in
			// no flag matrix.
			if(var.isContinuous()){
				scaIndexList.add(index);
			} else if(var.isCategorical()){
				catIndexList.add(index);
			}
		}
		int numScaVar = scaIndexList.size();
		int numCatVar = catIndexList.size();

		//initialize the continous computing flags
		scaBivFlagMatrix.init(numScaVar);
		numOfScaBivPairs = 0;//reset count
		// Only the strict lower triangle (j<i) is scanned; the matrix is symmetric and self-pairs
		// are never computed.
		for(int i = 1; i < numScaVar; i++){
			for(int j = 0; j < i; j++){
				if(isComputeBivStat(scaIndexList.get(i).intValue(), scaIndexList.get(j).intValue(), pairIndexSet) ){
					scaBivFlagMatrix.set(i, j, true);
					numOfScaBivPairs++;
				} else {
					scaBivFlagMatrix.set(i, j, false);
				}//end if-else
			}//end for j
		}//end for i
		log.debug("Number of continuous pairs:"+numOfScaBivPairs);

		//initialize the categorical computing flags
		catBivFlagMatrix.init(numCatVar);
		numOfCatBivPairs = 0;//reset count
		for(int i = 1; i < numCatVar; i++){
			for(int j = 0; j < i; j++){
				if(isComputeBivStat(catIndexList.get(i).intValue(), catIndexList.get(j).intValue(), pairIndexSet)){
					catBivFlagMatrix.set(i, j, true);
					numOfCatBivPairs++;
				} else{
					catBivFlagMatrix.set(i, j, false);
				}
			}//end for j
		}//end for i
		log.debug("Number of categorical pairs:"+numOfCatBivPairs);

		//initialize the con-categ computing flags
		scaByCatFlagMatrix.init(numScaVar, numCatVar);
		numOfScaCatBivPairs = 0;//reset count
		// The rectangular matrix is scanned fully since continuous-by-categorical pairs have no
		// symmetry.
		for(int i = 0; i < numScaVar; i++){
			for(int j = 0; j < numCatVar; j++){
				if(isComputeBivStat(scaIndexList.get(i).intValue(), catIndexList.get(j).intValue(),pairIndexSet)){
					scaByCatFlagMatrix.set(i, j, true);
					numOfScaCatBivPairs++;
				} else{
					scaByCatFlagMatrix.set(i, j, false);
				}//end if-else
			}//end for j
		}//end for i
		if(log.isDebugEnabled()){
			log.debug("Number of continuous by categorical pairs:"+numOfScaCatBivPairs);
			log.debug("Number of pairs needs to be computed : "+getTotalBivPairsNeedComputing());
		}

		//parse enforced pairs
		parseEnforcedFieldPairs(params, varList);
		//parse all input-target pairs
		parseAllInputTargetPairs(varList);
	}

	/**
	 * Parse and initialize the bivariate comuputing flags
	 * 
	 * @param params
	 *            - Parameters for custom selection strategy
	 * @param varList
	 *            - Inputs from Variable Panel
	 */
	private void parseFieldSettings(Parameters params, VarList varList){
		//unique fields
		List<Integer> usedFieldIndexList = new ArrayList<Integer>(varList.indexesOfInputs().size()+ varList.indexesOfTargets().size());
		//divide the fields into inputs and targets
		int i = 0;
		// i is the position in varList, so indexes stored match varList.getVar; variables with any
		// other role are skipped.
		for(Variable var : varList){
			if(var.getRole() == VariableRole.Input){
				inputIndexList.add(i);
				usedFieldIndexList.add(i);
			} else if(var.getRole() == VariableRole.Target){
				targetIndexList.add(i);
				usedFieldIndexList.add(i);
			}//end if-else
			i++;
		}//end for var
		//initialize scaIndexList,catIndexList
		for(Integer index : usedFieldIndexList){
			Variable var = varList.getVar(index.intValue());
			if(var.isContinuous()){
				scaIndexList.add(index);
			} else if(var.isCategorical()){
				catIndexList.add(index);
			}//end if-else
		}//end for index
		//parse enforced pairs
		parseEnforcedFieldPairs(params, varList);
		//parse all input-target pairs
		if( getNumOfAllPairs() <= selectionStrategyThreshold || isAppendSSExcludedPairs ) {
			if(getNumOfAllPairs() < maxNumOfAllPairs){
				parseAllInputTargetPairs(varList);
			} else{
				log.debug("Number of all pairs "+getNumOfAllPairs()+" exceeds the max limit "+maxNumOfAllPairs);
			}
		}

		//When the total number of pairs is greater than the threshold,
		//parse bivariate computing flags according to Selection Strategy algorithm
		if(isRunSelectionStrategy())
			parseBivFlagMatrix();
	}

	/**
	 * parse selection status for bivariate computing pairs, mainly for continuous,categorical and mixed pairs
	 */
	private void parseBivFlagMatrix(){
		//selected pairs for current job
		List<Tuple2<Integer,Integer>> pairsCurJob = new ArrayList<Tuple2<Integer,Integer>>();
		//memory usage for current job
		long memoryUsageCurJob = 0L;
		//maximum memory usage for each job from settings,unit MBytes to Byte
		long memoryUsageFromSetting = numOfMemoryPerJob * 1024L * 1024L;
		//get inputs or target set
		Set<Integer> inputsSet = new HashSet<Integer>(inputIndexList);
		Set<Integer> targetsSet = new HashSet<Integer>(targetIndexList);

		int numScaVar = scaIndexList.size();
		int numCatVar = catIndexList.size();
		//initialize the continous computing flags
		scaBivFlagMatrix.init(numScaVar);
		numOfScaBivPairs = 0;//reset count
		for(int i = 1; i < numScaVar; i++){
			int i_full = scaIndexList.get(i).intValue();
			for(int j = 0; j < i; j++){
				int j_full = scaIndexList.get(j).intValue();
				if( isComputeBivStat(i_full, j_full, inputsSet, targetsSet )){
					scaBivFlagMatrix.set(i, j, true);
					numOfScaBivPairs++;
					//refresh memory usage and put into current job
					memoryUsageCurJob += MRScaBivStat.getByteLength();
					pairsCurJob.add(new Tuple2<Integer, Integer>(i_full, j_full));
					//start a new job when the memory limit is reached
					if(memoryUsageCurJob >= memoryUsageFromSetting){
						computingPairsPerJob.add(pairsCurJob);
						// A new list is needed because the closed one is now owned by
						// computingPairsPerJob; the capacity hint reuses the previous job's size.
						pairsCurJob = new ArrayList<Tuple2<Integer,Integer>>(pairsCurJob.size());
						memoryUsageCurJob = 0L;
					}//end if
				} else{
					scaBivFlagMatrix.set(i, j, false);
				}//end if-else
			}//end for j
		}//end for i
		log.debug("Number of continuous pairs:"+numOfScaBivPairs);

		//initialize the categorical computing flags
		catBivFlagMatrix.init(numCatVar);
		numOfCatBivPairs = 0;//reset count
		for(int i = 1; i < numCatVar; i++){
			//get row count from varList
			int numRowCats = varList.getVar(catIndexList.get(i).intValue()).getEncoder().getNumOfCategories();
			for(int j = 0; j < i; j++){
				if(isComputeBivStat(catIndexList.get(i).intValue(), catIndexList.get(j).intValue(), inputsSet, targetsSet)){
					catBivFlagMatrix.set(i, j, true);
					numOfCatBivPairs++;
					//refresh memory usage and put into current job
					int numColCats = varList.getVar(catIndexList.get(j).intValue()).getEncoder().getNumOfCategories();
					// Memory per categorical pair grows with both category counts, so wide
					// categoricals close jobs sooner.
					memoryUsageCurJob +=MRCatBivStat.getByteLength(numRowCats,numColCats);
					// Pairs are stored with full varList indexes, not positions inside
					// catIndexList.
					pairsCurJob.add(new Tuple2<Integer, Integer>(catIndexList.get(i), catIndexList.get(j)));
					//start a new job when the memory limit is reached
					if(memoryUsageCurJob >= memoryUsageFromSetting){
						computingPairsPerJob.add(pairsCurJob);
						pairsCurJob = new ArrayList<Tuple2<Integer,Integer>>(pairsCurJob.size());
						memoryUsageCurJob = 0L;
					}//end if
				} else{
					catBivFlagMatrix.set(i, j, false);
				}//end if-else
			}//end for j
		}//end for i
		log.debug("Number of categorical pairs:"+numOfCatBivPairs);

		//initialize the con-categ computing flags
		scaByCatFlagMatrix.init(numScaVar, numCatVar);
		numOfScaCatBivPairs = 0;//reset count
		for(int i = 0; i < numScaVar; i++){
			for(int j = 0; j < numCatVar; j++){
				if(isComputeBivStat(scaIndexList.get(i).intValue(), catIndexList.get(j).intValue(), inputsSet, targetsSet)){
					scaByCatFlagMatrix.set(i, j, true);
					numOfScaCatBivPairs++;
					//refresh memory usage and put into current job
					int numCats = varList.getVar(catIndexList.get(j).intValue()).getEncoder().getNumOfCategories();
					memoryUsageCurJob += MRScaByCatBivStat.getByteLength(numCats);
					pairsCurJob.add(new Tuple2<Integer, Integer>(scaIndexList.get(i), catIndexList.get(j)));
					//start a new job when the memory limit is reached
					if(memoryUsageCurJob >= memoryUsageFromSetting){
						computingPairsPerJob.add(pairsCurJob);
						pairsCurJob = new ArrayList<Tuple2<Integer,Integer>>(pairsCurJob.size());
						memoryUsageCurJob = 0L;
					}//end if
				} else{
					scaByCatFlagMatrix.set(i, j, false);
				}//end if-else
			}//end for j
		}//end for i
		if(log.isDebugEnabled()){
			log.debug("Number of continuous by categorical pairs:"+numOfScaCatBivPairs);
			log.debug("Number of pairs needs to be computed : "+getTotalBivPairsNeedComputing());
		}//end if

		//add the last job into results
		if(pairsCurJob!=null && !pairsCurJob.isEmpty()){
			computingPairsPerJob.add(pairsCurJob);
		}
		log.debug("Number of map-reduce jobs: "+computingPairsPerJob.size());
	}

	/**
	 * Build the list of all possible input-input, target-target and input-target pairs
	 * 
	 * @param varList
	 *            - VarList instance
	 */
	private void parseAllInputTargetPairs(VarList varList){
		//all possible pairs for inputs
		for(int i = 0; i < inputIndexList.size(); i++){
			for(int j = 0; j < i; j++){
				// Only j<i is used, so each unordered pair is listed once and no variable is
				// paired with itself.
				String first = varList.getVar(inputIndexList.get(i)).getName();
				String second = varList.getVar(inputIndexList.get(j)).getName();
				Tuple2<String, String> pair = new Tuple2<String, String>(first,second);
				allInputTargetFieldPairList.add(pair);
			}//end forj
		}//end for i
		//all possible pairs for targets
		for(int i = 0; i < targetIndexList.size(); i++){
			for(int j = 0; j < i; j++){
				String first = varList.getVar(targetIndexList.get(i)).getName();
				String second = varList.getVar(targetIndexList.get(j)).getName();
				Tuple2<String, String> pair = new Tuple2<String, String>(first,second);
				allInputTargetFieldPairList.add(pair);
			}//end for j
		}//end for i
		//all possible pairs for inputs via targets
		for(int i = 0; i < inputIndexList.size(); i++){
			for(int j = 0; j < targetIndexList.size(); j++){
				String first = varList.getVar(inputIndexList.get(i)).getName();
				String second = varList.getVar(targetIndexList.get(j)).getName();
				Tuple2<String, String> pair = new Tuple2<String, String>(first,second);
				allInputTargetFieldPairList.add(pair);
			}//end for j
		}//end for i
	}//end m

	/**
	 * Parse user-enforced variable list and input-target paires list
	 * 
	 * @param params
	 *            - Parameters for custom selection strategy
	 * @param varList
	 *            - VarList instance
	 */
	private void parseEnforcedFieldPairs(Parameters params, VarList varList){
		// parse customer pairs
		customerFieldPairList = DEUtility.parseFieldPairList(params, "customerPairs");
		for(Tuple2<String, String> tuple2:customerFieldPairList){
			if(tuple2!=null){
				checkFieldNameInVarList(tuple2.first,varList);
				checkFieldNameInVarList(tuple2.second,varList);
			}
		}

		// Input-major order: for inputs A,B and target T this yields (A,T),(B,T).
		for(int i = 0; i < inputIndexList.size(); i++){
			for(int j = 0; j < targetIndexList.size(); j++){
				String first = varList.getVar(inputIndexList.get(i)).getName();
				String second = varList.getVar(targetIndexList.get(j)).getName();
				Tuple2<String, String> pair = new Tuple2<String, String>(first,second);
				inputByTargetFieldPairList.add(pair);
			}//end for j
		}//end for i
	}//end method

	/**
	 * Parse significance level
	 * 
	 * @param params
	 *            - Parameters for custom selection strategy
	 */
	private void parseInterestSettings(Parameters params){
		ParamParser parser = ParamParser.getParser(params);
		//parse significance level
		sigLevel = parser.getDouble("sigLevel");

		// A missing value is rejected before the allowed-values check.
		if (MissingValue.isMissing(sigLevel)) {
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}

		// Only 0.10, 0.05 and 0.01 are accepted; Double.compare is an exact match, so 0.050000001
		// is rejected.
		if (Double.compare(sigLevel, 0.10) != 0 && Double.compare(sigLevel, 0.05) != 0 && Double.compare(sigLevel, 0.01) != 0) {
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}
		//additionally, parse the thresholds
		biContAssociationST = parser.getDoubleList("IBiContAssociationST");
		biContAssociationIT = parser.getDoubleList("IBiContAssociationIT");
		biCateAssociationST = parser.getDoubleList("IBiCateAssociationST");
		biCateAssociationIT = parser.getDoubleList("IBiCateAssociationIT");
		biMixedAssociationST = parser.getDoubleList("IBiMixedAssociationST");
		biMixedAssociationIT = parser.getDoubleList("IBiMixedAssociationIT");

	}

	/**
	 * Check whether the specified variable <code>name</code> exists in <code>varList</code> if <code>name</code> is not empty.
	 * 
	 * @param name
	 *            - String
	 * @param varList
	 *            - VarList(Input)
	 */
	private void checkFieldNameInVarList(String name,VarList varList){
		// Null or empty names are accepted without a lookup, so half-empty customer pairs pass
		// validation.
		if(name!=null && !name.isEmpty()){
			int varIndex = varList.indexOf(name);
			if(varIndex==-1)
				throw new ACException(Messages.FIELD_NAME_NOT_EXISTED_IN_DATAMODEL,name);
		}
	}

	/**
	 * Flag whether append all possible pairs excluded in computesSelected variable pairs.
	 * <P>
	 * If true, append;false, do nothing.
	 * @return the append flag
	 */
	public boolean isAppendSSExcludedPairs() {
		return isAppendSSExcludedPairs;
	}

	/**
	 * Get the number of pairs for each statistic type in this job
	 * 
	 * @param  bivPairIndexCurJob - Pairlist
	 * @return Continous, categorical and mixed statistics in current job
	 */
	private Tuple3<Integer,Integer,Integer>  getNumOfBivPairsCurJob(List<Tuple2<Integer, Integer>> bivPairIndexCurJob){
		int scaBivCount = 0;
		int catBivCount = 0;
		int scaCatBivCount = 0;
		for(Tuple2<Integer, Integer> tup2 : bivPairIndexCurJob){
			//get both variables
			Variable varA = varList.getVar(tup2.first.intValue());
			Variable varB = varList.getVar(tup2.second.intValue());

			// Any pair that is not both continuous or both categorical counts as mixed, including
			// a variable of neither type.
			if(varA.isContinuous() && varB.isContinuous()){
				scaBivCount++;
			}else if(varA.isCategorical() && varB.isCategorical()){
				catBivCount++;
			}else{
				scaCatBivCount++;				
			}
		}
		return new Tuple3<Integer, Integer, Integer>(scaBivCount,catBivCount,scaCatBivCount);
	}
	
	/**
	 *  Parse threshold values for variable selection strategy 
	 * @param params	Parameters for custom selection strategy
	 */
	private void parseThresholdSettings(Parameters params) {
		ParamParser parser = ParamParser.getParser(params);
		//parse threshold values
		selectionStrategyThreshold = parser.getInt("selectionStrategyThreshold");
		isAppendSSExcludedPairs = parser.getBool("appendSSExcludedPairs");
		numOfScaBivPairsPerKey = parser.getInt("numOfScaBivPairsPerKey");
		numOfScaCatPairsPerKey = parser.getInt("numOfScaCatPairsPerKey");
		numOfCatBivPairsPerKey = parser.getInt("numOfCatBivPairsPerKey");

		// Read in MB and converted to bytes in parseBivFlagMatrix.
		numOfMemoryPerJob = parser.getInt("numOfMemoryPerJob");
		mapSplitThreshould = parser.getInt("mapSplitThreshould");
		maxNumOfAllPairs = parser.getInt("maxNumOfAllPairs");
	}

	@Override
	public int getMapSplitThreshould() {
		return mapSplitThreshould;
	}

}
