/*
 * Reads, checks and holds the settings of a time series exploration job: which of six analysis
 * methods run, their tuning values, and which series to select. The entry point is the
 * three-argument parseAndValidateParams. It reads the job type and value source, then takes field
 * settings either from the parameters via the superclass or from a JSON container, writing the
 * container's values back into the parameters. It then reads the method flags and tuning values,
 * validates them, and turns seriesIDList into per-series filter maps. The validation and filter
 * steps depend on varList, dimFieldIndexList and metricFieldIndex being filled during that parse.
 */
package com.qualara.ac.tse.settings;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSSettings;
import com.qualara.ac.tse.base.TSEMessageService;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Defaults below hold only until a parse, which overwrites every method and tuning field from the
 * parameters.
 */
public class TSESettings extends TSSettings 
{
	
	protected MRJobType mrJobType = null;
	
	/**
	 * Series count as reported by the settings or the container; validateSettings uses it when
	 * seriesIDList is empty.
	 */
	protected int numOfSeries = 0;
	protected int snPeriod = 1;
	
	/** flags of 6 methods */
	protected boolean useAutoFlag = true;
	protected boolean useClusteringFlag = false;
	protected boolean useURTFlag = false;
	protected boolean useACFFlag = false;
	protected boolean usePACFFlag = false;
	protected boolean useCCFFlag = false;
	
	protected double sigLevel = 0.05;
	
	protected int moveSize = 5;
	protected double tpThreshold = 0.2;
	protected int dcThresholdK1 = 5;
	protected int dcThresholdK2 = 5;
	
	protected int windowLen = 4;
	protected int maxLag = 10;
	
	protected int lsWindowSize = 5;
	protected double zScoreThreshold = 3;
	
	protected DetermineNumMethod detcClsNumMethod = DetermineNumMethod.DETERMINE_AUTO;
	protected int maxAutoClsNum = 15;
	protected int minAutoClsNum = 2;
	protected int fixedClsNum = 10;
	
	protected DistMeasureMethod distMeasureMethod = DistMeasureMethod.LOG_LIKELIHOOD;
	protected ClusterCriterion clusterCriterion = ClusterCriterion.BIC;
	protected int numInACluster = 2;
	
	protected URTModelType utrModelType = URTModelType.WINT;
	protected URTTestStatistic utrStatistic = URTTestStatistic.NORMALIZED;
	
	protected int maxACFLag = 16;
	protected int maxCCFLag = 8;
	protected StdErrorMethod stdErrMethod = StdErrorMethod.INDEPENDENCE_MODEL;
	protected int seriesNumLimit = 30;
	/**
	 * Entries for the cross-correlation method, in the same layout as seriesIDList; with CCF on,
	 * between 2 and seriesNumLimit entries are required.
	 */
	protected List<List<String>> seriesIDListForCCF = null;
	
	//quality thresholds
	protected double missingThreshold = 0.7;
	protected double coefVarThreshold = 0.05;
	
	/**
	 * Chooses the branch in parseAndValidateParams: SETTING reads fields from the parameters,
	 * anything else reads them from the container.
	 */
	protected TSEValueSource source = TSEValueSource.INPUT_CONTAINER;
	
	//encode series id list before use it
	protected boolean encodeFlag = false;
	
	/**
	 * Each inner list holds one value per dimension field, in dimFieldIndexList order, followed by
	 * one metric value as its last element.
	 */
	protected List<List<String>> seriesIDList = null;
	
	/**
	 * Stays 0 until validateSettings() runs; it is then the seriesIDList size, or numOfSeries when
	 * that list is empty.
	 */
	protected int expectNumOfTimeSeries = 0;
	
	
	/**
	 * interestingness weights of the 6 methods; there must be six of them and they must sum to 1.0.
	 */
	private double[] interestingnessWeight;
	
	/**
	 * Both inherited overloads are blocked, because parsing here needs mutable parameters and may
	 * need the container JSON.
	 */
	@Override
	public void parseAndValidateParams(Parameters params, DataModel dataModel) 
	{
		throw new UnsupportedOperationException();
		

	}

	@Override
	public void parseAndValidateParams(Parameters params, VarList varList) 
	{
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Runs parsing in a fixed order: field settings first, then weights and method settings, then
	 * validation, then filter maps. Validation needs the field indices, and the filter maps need
	 * settings that validation may have adjusted.
	 */
	public void parseAndValidateParams(MutableParameters params, VarList varList, JSONObject tsdpOutputs)
	{
		this.resetAllSettings();
		this.varList = varList;
		parser = ParamParser.getParser(params);
		String mrJob =parser.getString("mrJob");
		// Enum.valueOf throws IllegalArgumentException when the string names no constant, so an
		// unknown job type or source stops the parse here.
		mrJobType  = Enum.valueOf(MRJobType.class, mrJob);
		String source = parser.getString("source");
		this.source = Enum.valueOf(TSEValueSource.class, source);
		if (this.source.equals(TSEValueSource.SETTING))
		{
			super.parseAndValidateParams(params, varList);
			numOfSeries = parser.getInt("numOfTimeSeries");
			snPeriod = parser.getInt("seasonalPeriod");
			encodeFlag = parser.getBool("encodeSeriesID");
		}
		else
		{
			if (null == tsdpOutputs)
				throw new ACException("The input container should be specified correctly when settings are parsed from container.", Messages.NULL_CONTAINER);

			//replace source with SETTING
			params.setParameter(Parameter.makeStringParam("source",TSEValueSource.SETTING.toString()));
			JsonParser jsonParser = new JsonParser(tsdpOutputs);
			JsonParser fieldNameParser = jsonParser.getJsonParser("fieldName");
			
			List<String> dimNameList = fieldNameParser.getStringList("dimFieldNameList");
			if (dimNameList != null)
			{
				for (String dimName: dimNameList)
				{
					// The order of dimNameList fixes the positions in dimFieldIndexList, and
					// series ID entries are matched against those positions.
					dimFieldIndexList.add(getFieldIndex(dimName.toString(), varList));
				}
				params.setParameter(TSEUtility.createStringListParam("dimFieldList", dimNameList));
			}
			
			String metricName = fieldNameParser.getString("metricFieldName");
			metricFieldIndex = getFieldIndex(metricName, varList);
			params.setParameter(Parameter.makeStringParam("metricField", metricName));
			
			String valuesName = fieldNameParser.getString("valuesFieldName");
			this.valuesFieldIndex = getFieldIndex(valuesName, varList);
			Variable valuesVar = varList.getVar(this.valuesFieldIndex);
			// Values must be a list variable, since its encoder is cast to ListEncoder to get the
			// element count.
			if (!valuesVar.isList()) 
				throw new ACException(ACMessages.SETTINGS_INVALID_VALUES_FORMAT);
			ListEncoder listEncoder = (ListEncoder)valuesVar.getEncoder();
			valuesLength = listEncoder.getElementCount();
			params.setParameter(Parameter.makeStringParam("valuesField", valuesName));
			
			JsonParser settingsParser = jsonParser.getJsonParser("settings");
			encodeFlag = settingsParser.getBool("encodeSeriesID");
			params.setParameter(Parameter.makeBoolParam("encodeSeriesID", encodeFlag));
			
			JsonParser outParser = jsonParser.getJsonParser("output");
			// The container period is the default. A nonzero seasonPeriod parameter overrides it:
			// container 12 and input 0 gives 12, and input 0 is replaced by 12 in the parameters.
			// Input 7 gives 7.
			snPeriod = outParser.getInt("period");
			int inputSnPeriod = parser.getInt("seasonPeriod");
			if (inputSnPeriod != 0)
				snPeriod = inputSnPeriod;
			else
			{
				params.removeParameter("seasonPeriod");
				params.setParameter(Parameter.makeIntParam("seasonPeriod", snPeriod));
			}
			// Both seasonPeriod and seasonalPeriod are written, and the SETTING branch reads
			// seasonalPeriod.
			params.setParameter(Parameter.makeIntParam("seasonalPeriod", snPeriod));
			numOfSeries = outParser.getInt("numOfSeries");
			params.setParameter(Parameter.makeIntParam("numOfTimeSeries", numOfSeries));
			parseFilterDataList(params);
			validateParameters();
		}
		
		// Read before validateSettings, which requires exactly six weights summing to 1.0.
		interestingnessWeight = ACUtils.toDArray(parser.getDoubleList("interestingnessWeight"));
		parseNonFieldParams(params);
		validateSettings();
		// When seriesIDList is empty, toFilterDataList returns null, and that null is what gets
		// set.
		List<Map<Integer, Set<DataVal>>> tseFilterDataList = toFilterDataList(varList);
		setFilterDataList(tseFilterDataList);
	}
	
	/**
	 * Overwrites every method flag and tuning field from the parameters. Some names differ from
	 * the field names: movingSize feeds moveSize, SFClusterNum feeds fixedClsNum and
	 * maxTSNumForCCF feeds seriesNumLimit. An unknown enum name throws IllegalArgumentException.
	 */
	private void parseNonFieldParams(Parameters params)
	{	
		ParamParser parser = ParamParser.getParser(params);
		useAutoFlag = parser.getBool("autoExploration");
		useClusteringFlag = parser.getBool("clustering");
		useURTFlag = parser.getBool("URT");
		useACFFlag = parser.getBool("ACF");
		usePACFFlag = parser.getBool("PACF");
		useCCFFlag = parser.getBool("CCF");
		sigLevel = parser.getDouble("sigLevel");
		
		moveSize = parser.getInt("movingSize");
		tpThreshold = parser.getDouble("tpThreshold");
		dcThresholdK1 = parser.getInt("dcThresholdK1");
		dcThresholdK2 = parser.getInt("dcThresholdK2");
		
		windowLen = parser.getInt("windowLen");
		maxLag = parser.getInt("maxLag");
		
		lsWindowSize = parser.getInt("levelShiftWindowSize");
		zScoreThreshold = parser.getDouble("zScoreThreshold");
		
		detcClsNumMethod = Enum.valueOf(DetermineNumMethod.class, parser.getString("determineClustersNumMethod"));
		maxAutoClsNum = parser.getInt("maxAutoClustersNum");
		minAutoClsNum = parser.getInt("minAutoClustersNum");
		fixedClsNum = parser.getInt("SFClusterNum");
		
		distMeasureMethod = Enum.valueOf(DistMeasureMethod.class, parser.getString("distMeasureMethod"));
		clusterCriterion = Enum.valueOf(ClusterCriterion.class, parser.getString("clusterCriterion"));
		numInACluster = parser.getInt("numInACluster");
		
		utrModelType = Enum.valueOf(URTModelType.class, parser.getString("urtModelType"));
		utrStatistic = Enum.valueOf(URTTestStatistic.class, parser.getString("urtTestStatistics"));
		
		maxACFLag = parser.getInt("maxACFLag");
		maxCCFLag = parser.getInt("maxCCFLag");
		stdErrMethod = Enum.valueOf(StdErrorMethod.class, parser.getString("stdErrorMethod"));
		seriesNumLimit = parser.getInt("maxTSNumForCCF");
		
		seriesIDListForCCF = parser.getStringListList("seriesIDListForCCF");
		
		missingThreshold = parser.getDouble("missingThreshold");
		coefVarThreshold = parser.getDouble("coefVarThreshold");
		
		seriesIDList = parser.getStringListList("seriesIDList");
		
	}

	/**
	 * A list judged empty by isSeriesIDListEmpty passes untouched. Otherwise the first entry that
	 * fails validateSeriesInput throws, with its values joined by commas: the entry east, sales is
	 * reported as east,sales.
	 */
	private void validateSeriesIDList(List<List<String>> seriesIDList, String parameterName)
	{
		if(!isSeriesIDListEmpty(seriesIDList))
		{
			for (int i = 0; i < seriesIDList.size(); i++)
			{
				if (!validateSeriesInput(seriesIDList.get(i)))
				{
					StringBuffer id = new StringBuffer();
					for (int j = 0; j < seriesIDList.get(i).size(); j++ )
					{
						if (j != 0) 
							id.append(",");
						id.append(seriesIDList.get(i).get(j));
					}
					throw new ACException(Messages.INVALID_SERIES_ID, parameterName, id.toString());
				}
			}
		}
	}
	
	public MRJobType getMrJobType()
	{
		return this.mrJobType;
	}

	public int getNumOfSeries()
	{
		return numOfSeries;
	}
	
	/**
	 * Only meaningful after validateSettings() has run; before that it returns 0.
	 */
	public int getExpectNumOfTimeSeries()
	{
		return expectNumOfTimeSeries;
	}

	public int getSnPeriod()
	{
		return snPeriod;
	}

	public boolean isUseAutoFlag() 
	{
		return useAutoFlag;
	}

	public boolean isUseClusteringFlag() 
	{
		return useClusteringFlag;
	}

	public boolean isUseURTFlag() {
		return useURTFlag;
	}

	public boolean isUseACFFlag() {
		return useACFFlag;
	}

	public boolean isUsePACFFlag() {
		return usePACFFlag;
	}

	public boolean isUseCCFFlag() {
		return useCCFFlag;
	}

	public int getMoveSize() 
	{
		return moveSize;
	}

	
	public double getTpThreshold() 
	{
		return tpThreshold;
	}

	public int getDcThresholdK1()
	{
		return dcThresholdK1;
	}

	public int getDcThresholdK2()
	{
		return dcThresholdK2;
	}

	public int getWindowLen() 
	{
		return windowLen;
	}

	public int getMaxLag() 
	{
		return maxLag;
	}
	

	public int getLSWindowSize()
	{
		return lsWindowSize;
	}

	public int getSeriesNumLimit() 
	{
		return seriesNumLimit;
	}

	public double getZScoreThreshold()
	{
		return this.zScoreThreshold;
	}
	public List<List<String>> getSeriesIDListForCCF() 
	{
		return seriesIDListForCCF;
	}

	public int getMaxACFLag()
	{
		return maxACFLag;
	}

	public int getMaxCCFLag()
	{
		return maxCCFLag;
	}

	public DetermineNumMethod getDetcClsNumMethod() {
		return detcClsNumMethod;
	}

	public int getMaxAutoClsNum() {
		return maxAutoClsNum;
	}
	
	public int getMinAutoClsNum() {
		return minAutoClsNum;
	}

	public int getFixedClsNum() {
		return fixedClsNum;
	}

	public DistMeasureMethod getDistMeasureMethod() {
		return distMeasureMethod;
	}

	public ClusterCriterion getClusterCriterion() {
		return clusterCriterion;
	}
	
	public int getNumInACluster()
	{
		return numInACluster;
	}

	public double getSigLevel()
	{
		return sigLevel;
	}

	public URTModelType getUtrModelType() {
		return utrModelType;
	}

	public URTTestStatistic getUtrStatistic() {
		return utrStatistic;
	}

	public StdErrorMethod getStdErrMethod() {
		return stdErrMethod;
	}

	
	
	public double getMissingThreshold() {
		return missingThreshold;
	}

	public double getCoefVarThreshold() {
		return coefVarThreshold;
	}
	
	public List<List<String>> getSeriesIDList()
	{
		return seriesIDList;
	}

	public TSEValueSource getSource() 
	{
		return this.source;
	}

	public double[] getInterestingnessWeight() {
		return interestingnessWeight;
	}
	
	public boolean isEncodeFlag() {
		return encodeFlag;
	}
	
	/**
	 * A list counts as empty when it is null or has no entries, or when its first entry has
	 * exactly one element that is null or empty. So a list whose first entry is a single empty
	 * string is empty, but one whose first entry is an empty string and "x" is not. Only the first
	 * entry is checked.
	 */
	public boolean isSeriesIDListEmpty(List<List<String>> idList)
	{
		if (null == idList || idList.isEmpty() ) return true;
		List<String> seriesID = idList.get(0);
		if (seriesID != null && !seriesID.isEmpty() 
				&& seriesID.size() == 1 && 
				(seriesID.get(0) == null || seriesID.get(0).equals("")))
			return true;
		return false;
	}
	
	/**
	 * Every element but the last is converted to the storage type of the dimension at the same
	 * position and encoded. The last element is checked against the metric field. Any value whose
	 * code is missing makes the entry invalid.
	 */
	public boolean validateSeriesInput(List<String> seriesID)
	{
		boolean invalidate = false;
		if (seriesID == null || seriesID.size() == 0 || seriesID.get(0) == "")
			invalidate = true;
		else
		{
			// The loop stops before the last element, which is the metric value and is checked
			// separately below.
			for (int i = 0; i < seriesID.size() -1; i++)
			{
				String val = seriesID.get(i);
				int index = dimFieldIndexList.get(i);
				Variable var = varList.getVar(index);
				DataVal dataVal = VarListHelper.toDataVal(val, var.getStorage());
				Encoder encoder = var.getEncoder();
				
				double t = encoder.encodeConst(dataVal);
				if (MissingValue.isMissing(t))
				{
					invalidate = true;
					break;
				}
			}
			
			//check metric
			String val = seriesID.get(seriesID.size() -1);
			// The metric value must also encode to a non-missing code, even after a dimension
			// value has already failed.
			int index = metricFieldIndex;
			Variable var = varList.getVar(index);
			DataVal dataVal = VarListHelper.toDataVal(val, var.getStorage());
			Encoder encoder = var.getEncoder();
			
			double t = encoder.encodeConst(dataVal);
			if (MissingValue.isMissing(t))
			{
				invalidate = true;
			}
		}
		return !invalidate;
	}
	
	/**
	 * Picks the series count to check. With a four-entry seriesIDList the count is 4, whatever
	 * numOfSeries says; with an empty list it is numOfSeries.
	 */
	protected void validateSettings()
	{
		expectNumOfTimeSeries = 0;
		if(this.isSeriesIDListEmpty(seriesIDList))
			expectNumOfTimeSeries = numOfSeries;
		else
			expectNumOfTimeSeries = seriesIDList.size();
		validateSettings(this.expectNumOfTimeSeries);
	}
	
	/**
	 * Checks run in order: nonzero count, valid series ID lists, at least one method, CCF list
	 * size, clustering count, then weights. Clustering and auto cluster count may be changed here
	 * instead of rejected.
	 */
	public void validateSettings(int numOfTimeSeries) {
		
		if (numOfTimeSeries == 0)
			throw new ACException("The time series list is null.", Messages.NULL_VAR_NAME);
		
		validateSeriesIDList(seriesIDList, "seriesIDList");
		validateSeriesIDList(seriesIDListForCCF, "seriesIDListForCCF");
		
		//The user should specify at least one method to do the analysis.
		if(!(this.isUseAutoFlag() || useACFFlag ||
				usePACFFlag || useCCFFlag || useClusteringFlag || useURTFlag))
		{
			throw new ACException("No method is selected.", Messages.NO_METHOD);
		}


		// CCF needs at least 2 and at most seriesNumLimit series. With the limit at 30, lists of 1
		// or 31 entries both throw.
		if (useCCFFlag) {

			if (this.isSeriesIDListEmpty(seriesIDListForCCF)) {
				throw new ACException(Messages.NULL_SERIES_ID_LIST);
			}

			int tsNum = seriesIDListForCCF.size();
			if (tsNum < 2) {
				String number = "2";
				throw new ACException(Messages.INVALID_SERIES_NUM, number);
			}
			if (tsNum > seriesNumLimit) {
				throw new ACException(Messages.INVALID_SERIES_NUM_FOR_CCF,
						seriesNumLimit);
			}
		}

		// With fewer than 3 series, clustering alone throws. If any other method is on, a warning
		// is sent and clustering is turned off, so the rest can still run.
		if (useClusteringFlag) {
			if (numOfTimeSeries < 3)
			{
				String number = "3";
				if(!(this.isUseAutoFlag() || useACFFlag ||
						usePACFFlag || useCCFFlag || useURTFlag))
				{
					throw new ACException("When doing clustering, the user must specify at least 3 time series.", 
							Messages.INVALID_SERIES_NUM, number);
				}
				else
				{
					TSEMessageService.getIntance().sendWarningMessage(Messages.CLUSTER_INVALID_SERIES_NUM, number);
					useClusteringFlag = false;
				}
			}
			else
			{
				//throw warning when maxAutoClsNum < minAutoClsNum
				if(detcClsNumMethod.toString().equals(DetermineNumMethod.DETERMINE_AUTO.toString()) &&
						maxAutoClsNum < minAutoClsNum)
				{
					// Under automatic cluster count, a reversed range is raised instead of
					// rejected: max 1 and min 2 become max 2.
					maxAutoClsNum = minAutoClsNum;
					TSEMessageService.getIntance().sendWarningMessage(Messages.CLUSTER_NUM_SPECIFY_IMPROPER);
				}
			}
		}
		
		// One weight per method, in the order the six flags are kept.
		if(interestingnessWeight.length !=6)
		{
			throw new ACException("Size of interestingness weight is not 6.", 
					Messages.INVALID_INTERESTINGNESS_WEIGHT_SIZE);
		}
		
		double weightSum = 0.0;
		for (double aWeight : interestingnessWeight)
		{
			weightSum += aWeight;
		}

		// Allows only rounding-level error. Weights of 0.2, 0.2, 0.2, 0.2, 0.2 and 0.1 sum to 1.1
		// and throw, while 0.5, 0.5 and four zeros pass.
		if (Math.abs(weightSum - 1.0) > 1e-14)
		{
			throw new ACException("Sum of interestingness weight is not 1.0.", Messages.INVALID_INTERESTINGNESS_WEIGHT_SUM);
		}
	}

	/**
	 * Builds one map per seriesIDList entry. Keys 0 to n-2 are dimension positions and key
	 * dimFieldIndexList.size() holds the metric, so with two dimensions the keys are 0 and 1, plus
	 * 2 for the metric. Returns null when the list is empty.
	 */
	protected List<Map<Integer, Set<DataVal>>> toFilterDataList(VarList varList)
	{
		List<Map<Integer, Set<DataVal>>> filterDataList = null;
		if (!this.isSeriesIDListEmpty(seriesIDList))
		{
			filterDataList = new ArrayList<Map<Integer, Set<DataVal>>>(1);
			for (List<String> seriesID : this.seriesIDList)
			{
				Map<Integer, Set<DataVal>> result = new HashMap<Integer, Set<DataVal>>();
				int index = 0;
				for (index = 0; index < seriesID.size() -1; index++)
				{
					//check if dimValue is valid
					String name = seriesID.get(index);
					// Rejects null or empty dimension values before any lookup.
					if (!isValidString(name))
						throw new ACException(ACMessages.SETTINGS_ERROR);
					
					Set<DataVal> filterValues = new HashSet<DataVal>();
					// With encoding on, the value is replaced by its position among the field's
					// decoded category labels and stored as an Integer. Otherwise the raw string
					// is stored with String storage.
					if (encodeFlag)
					{	
						//encode var to create map between name and code.
						Variable dimVar = varList.getVar(dimFieldIndexList.get(index));
						Encoder dimEncoder = dimVar.getEncoder();
						Variable newVar = dimVar.clone();
						newVar.setStorage(VariableStorage.Integer);
						Encoder newEncoder = new CategoricalEncoder();
						// Labels are decoded from codes 0 to numOfCategories-1 in order, so a
						// label's index equals its category code. Labels north and south give
						// south the code 1.
						List<String> labels = new ArrayList<String>(dimEncoder.getNumOfCategories());
	        	    	for(int j=0; j<dimEncoder.getNumOfCategories(); j++)
	        	    	{
	        	    		newEncoder.encode(new IntVal(j));
	        	    		labels.add(dimEncoder.decode(j).toString());
	        	   	 	}
	        	    	newEncoder.setValueLabels(labels);
	        	    	newVar.setEncoder(newEncoder);
	        	    	
						// This changes the role of the variable held in the shared varList, not of
						// a copy.
						dimVar.setRole(VariableRole.None);
						// A name that matches no category label throws instead of being dropped.
						int encodeVar = labels.indexOf(name);
						if (encodeVar == -1)
							throw new ACException(ACMessages.SETTINGS_ERROR);
						filterValues.add(VarListHelper.toDataVal(String.valueOf(encodeVar), VariableStorage.Integer));
					}
					else
					{
						filterValues.add(VarListHelper.toDataVal(name, VariableStorage.String));
					}
					if (!filterValues.isEmpty())
					{
						Set<DataVal> set = result.get(index);
						if (set != null)
							set.addAll(filterValues);
						else
							result.put(index, filterValues);
					}
				}
				
				//check metric
				index = seriesID.size() -1;
				Set<DataVal> filterValues = new HashSet<DataVal>();
				
				String metricName = seriesID.get(index);
				if (encodeFlag)
				{
					Variable metricVar = varList.getVar(this.metricFieldIndex);
					Encoder metricEncoder = metricVar.getEncoder();
					Variable newVar = metricVar.clone();
					newVar.setStorage(VariableStorage.Integer);
					Encoder newEncoder = new CategoricalEncoder();
					List<String> labels = new ArrayList<String>(metricEncoder.getNumOfCategories());
	        	    for(int j=0; j<metricEncoder.getNumOfCategories(); j++)
	        	    {
	        	    		newEncoder.encode(new IntVal(j));
	        	    		labels.add(metricEncoder.decode(j).toString());
	        	   	}
	        	    newEncoder.setValueLabels(labels);
	        	    newVar.setEncoder(newEncoder);
	        	    	
					// As with dimensions, the metric variable in the shared varList loses its
					// role.
					metricVar.setRole(VariableRole.None);	
					
					int encodeVar = labels.indexOf(metricName);
					if (encodeVar == -1)
						throw new ACException(ACMessages.SETTINGS_ERROR);
					filterValues.add(VarListHelper.toDataVal(String.valueOf(encodeVar), VariableStorage.Integer));
				}
				else
				{
					filterValues.add(VarListHelper.toDataVal(metricName, VariableStorage.String));
				}
				if (!filterValues.isEmpty())
				{
					// The metric key is the dimension count, which equals seriesID.size()-1 only
					// when each entry has one value per dimension.
					Set<DataVal> set = result.get(this.dimFieldIndexList.size());
					if (set != null)
						set.addAll(filterValues);
					else					
						result.put(this.dimFieldIndexList.size(), filterValues);
				}
				
				filterDataList.add(result);
			}
			
		}
		return filterDataList;
	}
	

	/**
	 * Treats null and empty names as invalid.
	 */
	@Override
	protected  boolean isValidString(String name)
	{
		return name != null && !name.isEmpty() 
				&& name != "";
	}
	
	/**
	 * A value is valid when it converts to a non-null DataVal in the storage of the variable named
	 * dimName, and that variable's encoder does not flag it as invalid.
	 */
	protected boolean isValidDimValue(VarList varList, int dimIndex, String dimName, String dimValue)
	{
		DataVal var = VarListHelper.toDataVal(dimValue, varList.getVar(dimName).getStorage());
		if (var.isNull())
			return false;
		
		//if the value is invalid, return false
		if (varList.getVar(dimName).getEncoder().isInvalidValue(var))
			return false;
		return true;
	}

	/**
	 * The flag setters only assign, so validateSettings is not rerun and rules such as the
	 * three-series minimum for clustering are not checked again.
	 */
	public void setUseAutoFlag(boolean useAutoFlag) {
		this.useAutoFlag = useAutoFlag;
	}

	public void setUseClusteringFlag(boolean useClusteringFlag) {
		this.useClusteringFlag = useClusteringFlag;
	}

	public void setUseURTFlag(boolean useURTFlag) {
		this.useURTFlag = useURTFlag;
	}

	public void setUsePACFFlag(boolean usePACFFlag) {
		this.usePACFFlag = usePACFFlag;
	}

	public void setUseCCFFlag(boolean useCCFFlag) {
		this.useCCFFlag = useCCFFlag;
	}

	public void setUseACFFlag(boolean useACFFlag) {
		this.useACFFlag = useACFFlag;
	}

}
