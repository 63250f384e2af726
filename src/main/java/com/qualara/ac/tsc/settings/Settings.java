/*
 * Holds one mutable set of time-series model-building settings: model type, iteration and
 * tolerance limits, outlier and smoothing model lists, field index layout, targets, parallel-job
 * limits, score options and date-time converters. Callers set values through setters and read them
 * back, and most getters hand out the stored object itself rather than a copy. Field layout set by
 * setDimMetricFieldIndex drives getSplit, which builds the key used to pick a per-split
 * DateTimeConvertor from dateTimeConvertorMap. Target checks go through complexFieldListMap,
 * complexFieldList or globalComplexFieldList, and getMapTargetList narrows globalTargetList with
 * targetIndexs. Warnings go to the attached ACMessageService and are dropped when none is set.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.mapreduce.MapperState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Settings {
	private final static Logger LOGGER = LogManager.getLogger(Settings.class);

	protected TSModelType modelType = TSModelType.ES;

	protected List<BFSharedConst.OutlierType> outlierTypeList = new ArrayList<BFSharedConst.OutlierType>();

	protected boolean OutlierAdditivePatch = false;

	protected ModelBuildType modelbuildingType = ModelBuildType.kReestimate;

	protected BFSharedConst.TSFunctionType funcType = null;

	/**
	 * Iteration, step and tolerance limits are only stored and returned here; no setter checks
	 * that they are positive or in any range.
	 */
	protected int maximumLags = 24;
	protected int maxinumOfIteration = 25;
	protected int maxinumOfCPV = 1000000000;
	protected double increasedFactor = 100.0;
	protected double reducedFactor = 0.1;
	protected int maxinumSteps = 5;
	protected double tolerance = 1.0e-08;
	protected double toleranceLevelOfRelativeObjChange = 1.0e-05;
	protected double toleranceLevelOfParaChange = 1.0e-04;

	protected Set<FieldID> globalTargetList = new HashSet<FieldID>();

	/**
	 * Both index arrays start as the shared empty array, so getSplit returns null until split
	 * fields are set.
	 */
	protected int[] dimFieldIndex = ArrayUtils.ZERO_INT_ARRAY;
	protected int[] splitFieldIndex = ArrayUtils.ZERO_INT_ARRAY;
	/**
	 * A value of -1 marks the metric field as not yet set; setDimMetricFieldIndex overwrites it.
	 */
	protected int metricFieldIndex = -1;
	/**
	 * Stays null until one of the setDimMetricFieldIndex overloads runs, and toString prints it as
	 * "null" until then.
	 */
	protected int[] dimMetricFieldIndex = null;
	protected int valuesFieldIndex = -1;

	/**
	 * A value of -1 marks the number of time points as not yet known.
	 */
	protected int numOfTimePoints = -1;
	protected boolean isDataEncoded = false;

	protected int period = 1;
	protected int secondSeasonLenth = 1;
	protected int numOfSeries;

	protected TimeInterval timeInterval;

	protected ACMessageService msg;

	protected boolean useTaskParallel = false;
	protected boolean isTaskParallelMapper = false;

	protected OutlierDetectMethod detectOutlierType = OutlierDetectMethod.ENO;

	protected List<ComplexField> complexFieldList = null;

	/**
	 * Starts as an empty, non-null map, so containsTarget answers from this map alone unless
	 * setComplexFieldListMap(null) is called.
	 */
	protected Map<FieldID, ComplexField> complexFieldListMap = new TreeMap<FieldID, ComplexField>();

	protected List<ComplexField> globalComplexFieldList = null;

	/**
	 * While null, getMapTargetList returns globalTargetList unchanged; once set, its entries are
	 * positions into that set.
	 */
	protected IntArray targetIndexs = null;

	/**
	 * Defaults to the whole int range; setModBudRange changes this same tuple in place, so a tuple
	 * obtained earlier from getModBudRange sees the new bounds.
	 */
	protected Tuple2<Integer,Integer> range=new Tuple2<Integer,Integer>(Integer.MIN_VALUE,Integer.MAX_VALUE);

	protected MapperState mapShareData = null;
	
	protected int minModelsPerJob = 10;
	protected int maxModelsPerJob = 1000;
	
	protected boolean isUniModel=true;

	protected List<FieldID> allFields = null;

	protected String originDataTimeField = "";

	protected VariableStorage timeFormat = null;

	protected boolean isExportModels = true;

	protected boolean isBuildScoringModelOnly = false;
	
	protected boolean isComputePI = false;
	
	/**
	 * Created eagerly and never reassigned, so getConfidenceLevel and setConfidenceLevel can
	 * always delegate to it.
	 */
	private TSScoreSettings scoreSettings = new TSScoreSettings();
	
	/**
	 * While null, isForcePrediMap returns false for every field.
	 */
	private Set<FieldID> forcePredSet = null;
	
	private String splitStatsOutput;
	
	private boolean isOutputPredictorLagData = false;
	
	private boolean interestingness= false;
	
	/**
	 * Stays null until set, and the setter keeps the caller's array rather than a copy.
	 */
	private double []interestingnessWeight;
	
	protected boolean isStdTime = false;
	protected DateTimeConvertor dateTimeConvertor;
	/**
	 * Keyed by the split string that getSplit builds; a missing map or key falls back to
	 * dateTimeConvertor.
	 */
	protected Map<String, DateTimeConvertor> dateTimeConvertorMap;


	
	public boolean isInterestingness() {
		return interestingness;
	}

	public void setInterestingness(boolean outInterestingness) {
		this.interestingness = outInterestingness;
	}   
	
    public double[] getInterestingnessWeight() {
		return interestingnessWeight;
	}

	public void setInterestingnessWeight(double[] interestingnessWeight) {
		this.interestingnessWeight = interestingnessWeight;
	}


	/**
	 * Seeded by the no-argument constructor only; clearExpertESModels empties it so that
	 * addESModel can build a custom list.
	 */
	protected List<BFSharedConst.ESModelType> expertESModelList = new ArrayList<BFSharedConst.ESModelType>();

	/**
	 * Field initializers run before this body, so both lists exist here; it seeds two outlier
	 * types and seven exponential smoothing model types, and msg stays null.
	 */
	public Settings(){
		super();
		this.outlierTypeList.add(BFSharedConst.OutlierType.kOAdditive);
		this.outlierTypeList.add(BFSharedConst.OutlierType.kOLevel);

		expertESModelList.add(BFSharedConst.ESModelType.kESSimple);
		expertESModelList.add(BFSharedConst.ESModelType.kESAWinters);
		expertESModelList.add(BFSharedConst.ESModelType.kESBrown);
		expertESModelList.add(BFSharedConst.ESModelType.kESDamped);
		expertESModelList.add(BFSharedConst.ESModelType.kESHolt);
		expertESModelList.add(BFSharedConst.ESModelType.kESSeasonal);
		expertESModelList.add(BFSharedConst.ESModelType.kESMWinters);
	}

	/**
	 * Unlike the no-argument constructor, this one leaves outlierTypeList and expertESModelList
	 * empty; it stores msg without clearing its cached messages.
	 */
	public Settings(ACMessageService msg){
		super();
		this.msg = msg;
	}

	public void setModelType(TSModelType modelType){
		this.modelType = modelType;
	}

	public TSModelType getModelType() {
		return modelType;
	}

	public boolean isES() {
		return modelType == TSModelType.ES;
	}

	public boolean isArima() {
		return modelType == TSModelType.Arima;
	}

	public boolean isExpert() {
		return modelType == TSModelType.ExpertModeler;
	}

	/**
	 * Returns the live list, so changes made through the result alter these settings.
	 */
	public List<BFSharedConst.OutlierType> getOutlierType(){
		return this.outlierTypeList;
	}

	public void addOutlierType(BFSharedConst.OutlierType outlierType){
		this.outlierTypeList.add(outlierType);
	}

	public List<BFSharedConst.ESModelType> getExpertESModels() {
		return expertESModelList;
	}

	public void addESModel(BFSharedConst.ESModelType model) {
		expertESModelList.add(model);
	}
	public ModelBuildType getModelbuildingType() {
		return modelbuildingType;
	}
	public void setModelbuildingType(ModelBuildType modelbuildingType) {
		this.modelbuildingType = modelbuildingType;
	}

	public BFSharedConst.TSFunctionType getFuncType() {
		return funcType;
	}
	public void setFuncType(BFSharedConst.TSFunctionType funcType) {
		this.funcType = funcType;
	}

	/**
	 * Returns its argument unchanged, so the call can be used inside an expression.
	 */
	public OutlierDetectMethod setDetectOutlier(OutlierDetectMethod detectOutlierType) {
		this.detectOutlierType = detectOutlierType;
		return detectOutlierType;
	}

	public OutlierDetectMethod getDetectOutlier() {
		return detectOutlierType;
	}

	public int getMaximumLags() {
		return maximumLags;
	}
	public void setMaximumLags(int maximumLags) {
		this.maximumLags = maximumLags;
	}
	public int getMaxinumOfIteration() {
		return maxinumOfIteration;
	}
	public void setMaxinumOfIteration(int maxinumOfIteration) {
		this.maxinumOfIteration = maxinumOfIteration;
	}
	public int getMaxinumOfCPV() {
		return maxinumOfCPV;
	}
	public void setMaxinumOfCPV(int maxinumOfCPV) {
		this.maxinumOfCPV = maxinumOfCPV;
	}
	public double getIncreasedFactor() {
		return increasedFactor;
	}
	public void setIncreasedFactor(double increasedFactor) {
		this.increasedFactor = increasedFactor;
	}
	public double getReducedFactor() {
		return reducedFactor;
	}
	public void setReducedFactor(double reducedFactor) {
		this.reducedFactor = reducedFactor;
	}
	public int getMaxinumSteps() {
		return maxinumSteps;
	}
	public void setMaxinumSteps(int maxinumSteps) {
		this.maxinumSteps = maxinumSteps;
	}
	public double getTolerance() {
		return tolerance;
	}
	public void setTolerance(double tolerance) {
		this.tolerance = tolerance;
	}
	public double getToleranceLevelOfRelativeObjChange() {
		return toleranceLevelOfRelativeObjChange;
	}
	public void setToleranceLevelOfRelativeObjChange(
			double toleranceLevelOfRelativeObjChange) {
		this.toleranceLevelOfRelativeObjChange = toleranceLevelOfRelativeObjChange;
	}
	public double getToleranceLevelOfParaChange() {
		return toleranceLevelOfParaChange;
	}
	public void setToleranceLevelOfParaChange(double toleranceLevelOfParaChange) {
		this.toleranceLevelOfParaChange = toleranceLevelOfParaChange;
	}
	public Set<FieldID> getGlobalTargetList() {
		return globalTargetList;
	}
	public void setGlobalTargetList(Set<FieldID> globalTargetList) {
		this.globalTargetList = globalTargetList;
	}
	/**
	 * Builds the subset of global targets picked by targetIndexs, or returns globalTargetList
	 * itself when no indexes are set.
	 */
	public Set<FieldID> getMapTargetList() {

		if(null==this.targetIndexs) return globalTargetList;
		// Positions follow the HashSet's iteration order, so indexes only make sense against the
		// same set contents; an index at or beyond the set size throws
		// ArrayIndexOutOfBoundsException.
		FieldID [] arrayTargets=globalTargetList.toArray(new FieldID[globalTargetList.size()]);
		Set<FieldID> mapTargetList = new HashSet<FieldID>(targetIndexs.size());
		// For example, a three-target set with indexes [0, 2] yields the first and third targets
		// in iteration order; repeated indexes collapse to one entry in the result set.
		for(int j=0;j<targetIndexs.size();j++){
			mapTargetList.add(arrayTargets[targetIndexs.get(j)]);
		}
		return mapTargetList;
	}


	/**
	 * Keeps the caller's split and dim arrays by reference and builds a combined array laid out as
	 * split, then dim, then metric; a null array throws NullPointerException on its length.
	 */
	public void setDimMetricFieldIndex(int[] splitFieldList, int[] dimFieldList,int metricField) {
		this.splitFieldIndex = splitFieldList;
		this.dimFieldIndex = dimFieldList;
		this.metricFieldIndex = metricField;
		// For example, split [3], dim [1, 4] and metric 7 give a length of 1 + 2 + 1 = 4 and the
		// combined array [3, 1, 4, 7].
		dimMetricFieldIndex=new int[splitFieldList.length+dimFieldList.length+1];
		System.arraycopy(splitFieldList, 0, dimMetricFieldIndex, 0, splitFieldList.length);
		System.arraycopy(dimFieldList, 0, dimMetricFieldIndex, splitFieldList.length, dimFieldList.length);
		dimMetricFieldIndex[dimMetricFieldIndex.length-1]=metricField;
	}

	public int[] getDimFieldIndex(){
		return dimFieldIndex;
	}
	
	public int getMetricFieldIndex() {
		return metricFieldIndex;
	}
	
	public int[] getSplitFieldIndex() {
		return splitFieldIndex;
	}

	/**
	 * Replaces only the combined array; splitFieldIndex, dimFieldIndex and metricFieldIndex keep
	 * their old values, so getSplit still uses the old split count.
	 */
	public void setDimMetricFieldIndex(int[] dimMetricFieldIndex) {
		this.dimMetricFieldIndex = dimMetricFieldIndex;
	}

	public int[] getDimMetricFieldIndex() {
		return dimMetricFieldIndex;
	}

	public int getValuesFieldIndex() {
		return valuesFieldIndex;
	}
	public void setValuesFieldIndex(int valuesFieldIndex) {
		this.valuesFieldIndex = valuesFieldIndex;
	}
	public int getNumOfTimePoints() {
		return numOfTimePoints;
	}
	public void setNumOfTimePoints(int numOfTimePoints) {
		this.numOfTimePoints = numOfTimePoints;
	}
	public boolean isDataEncoded() {
		return isDataEncoded;
	}
	public void setDataEncoded(boolean isDataEncoded) {
		this.isDataEncoded = isDataEncoded;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	public int getSecondSeasonLenth() {
		return secondSeasonLenth;
	}
	public void setSecondSeasonLenth(int secondSeasonLenth) {
		this.secondSeasonLenth = secondSeasonLenth;
	}

	public int getNumOfSeries() {
		return numOfSeries;
	}

	public void setNumOfSeries(int numOfSeries) {
		this.numOfSeries = numOfSeries;
	}

	public TimeInterval getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(TimeInterval timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * Both the message service call and the log line happen only while a message service is
	 * attached; without one the warning is dropped with no output.
	 */
	public void sendWarningMessage(LocMsgId msgId, Object... params) {
		if(null != msg){
			msg.sendWarningMessage(msgId, params);
			LOGGER.warn("warning:"+msgId+":"+Arrays.toString(params));
		}
	}

	/**
	 * Clears the new service's cached messages right away, so messages already cached in it are
	 * discarded; a null argument throws NullPointerException.
	 */
	public void setMessageService(ACMessageService messageService) {
		this.msg = messageService;
		messageService.clearCachedMsgs();
	}

	public ACMessageService getMessageService(){
		return this.msg;
	}

	public void clearMessages(){
		if(null!=msg)
			msg.clearCachedMsgs();
	}

	public boolean isUseTaskParallel() {
		return useTaskParallel;
	}

	public void setUseTaskParallel(boolean useTaskParallel) {
		this.useTaskParallel = useTaskParallel;
	}

	public boolean isTaskParallelMapper() {
		return isTaskParallelMapper;
	}

	public double getConfidenceLevel(){
		return scoreSettings.getConfidenceLevel();
	}

	public void setConfidenceLevel(double confidenLevel){
		scoreSettings.setConfidenceLevel(confidenLevel);
	}

	/**
	 * Copies the collection into a new list, so later changes to the argument do not reach these
	 * settings; a null argument throws NullPointerException.
	 */
	public void setFieldList(Collection<ComplexField> fieldList) {
		this.complexFieldList = new ArrayList<ComplexField>(fieldList);
	}

	public List<ComplexField> getFieldList() {
		return complexFieldList;
	}

	public Map<FieldID, ComplexField> getComplexFieldListMap() {
		return this.complexFieldListMap;
	}
	public void setComplexFieldListMap(Map<FieldID, ComplexField> complexFieldListMap) {
		this.complexFieldListMap = complexFieldListMap;
	}

	public void setGlobalFieldList(Collection<ComplexField> fieldList) {
		this.globalComplexFieldList = new ArrayList<ComplexField>(fieldList);
	}

	public List<ComplexField> getGlobalFieldList() {
		return globalComplexFieldList;
	}

	/**
	 * True when any complex field reports the id as useful; an unset or empty list gives false.
	 */
	public boolean isUseful(FieldID fid) {
		if (null != complexFieldList) {
			for (int i = 0; i < complexFieldList.size(); i++) {
				if (complexFieldList.get(i).isUseful(fid))
					return true;
			}

		}
		return false;
	}

	/**
	 * Consults only the first non-null source, in this order: the map, then the field list, then
	 * the global list; a miss there gives false without trying the others.
	 */
	public boolean containsTarget(FieldID fid) {
		if(complexFieldListMap != null) {
			return complexFieldListMap.containsKey(fid);
		} else if (complexFieldList != null) {
			for (int i = 0; i < complexFieldList.size(); i++) {
				if (complexFieldList.get(i).isTarget(fid)) {
					return true;
				}
			}
		} else if (globalComplexFieldList != null) {
			// Reached only when both the map and complexFieldList are null, and it tests plain
			// list membership of the id.
			return globalComplexFieldList.contains(fid);
		}

		return false;
	}

	public IntArray getTargetIndexs() {
		return targetIndexs;
	}

	public void setTargetIndexs(IntArray targerIndexs) {
		this.targetIndexs = targerIndexs;
	}

	public Tuple2<Integer,Integer> getModBudRange() {
		return range;
	}

	/**
	 * Writes into the existing range tuple instead of replacing it; begin and end are stored
	 * without checking that begin is at most end.
	 */
	public void setModBudRange(int begin,int end) {
		this.range.first = begin;
		this.range.second=end;
	}

	public MapperState getMapShareData() {
		return mapShareData;
	}

	public void setMapShareData(MapperState mapShareData) {
		this.mapShareData = mapShareData;
	}

	public void setTaskParallelMapper(boolean isTaskParallelMapper) {
		this.isTaskParallelMapper = isTaskParallelMapper;
	}

	public int getMinModelsPerJobs() {
		return minModelsPerJob;
	}

	public void setMinModelsPerJobs(int minModelsPerJob) {
		this.minModelsPerJob = minModelsPerJob;
	}

	public int getMaxModelsPerJob() {
		return maxModelsPerJob;
	}

	public void setMaxModelsPerJob(int maxModelsPerJob) {
		this.maxModelsPerJob = maxModelsPerJob;
	}
  
  public boolean isUniModel() {
		return isUniModel;
	}

	public void setUniModel(boolean isUniModel) {
		this.isUniModel = isUniModel;
	}

public TSScoreSettings getScoreSettings() {
		return scoreSettings;
	}

	public List<FieldID> getAllFields() {
		return allFields;
	}

	public void setAllFields(List<FieldID> allFields) {
		this.allFields = allFields;
	}

	public String getOriginDataTimeField() {
		return originDataTimeField;
	}

	public void setOriginDataTimeField(String originDataTimeField) {
		this.originDataTimeField = originDataTimeField;
	}

	public VariableStorage getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(VariableStorage timeFormat) {
		this.timeFormat = timeFormat;
	}

	public void setOutlierAdditivePatch(boolean outlierAdditivePatch) {
		this.OutlierAdditivePatch = outlierAdditivePatch;
	}

	public String getSplitStatsOutput() {
		return splitStatsOutput;
	}
 
	public void setSplitStatsOutput(String splitStatsOutput) {
		this.splitStatsOutput = splitStatsOutput;
	}

	public boolean isOutlierAdditivePatch() {
		return OutlierAdditivePatch;
	}

	public boolean isForcePrediMap(FieldID fieldID) {
		// Null set means no field is forced, so the answer is false.
		return null!=forcePredSet?forcePredSet.contains(fieldID):false;
	}

	public void setForcePredSet(Set<FieldID> forcePredSet) {
		this.forcePredSet = forcePredSet;
	}

	public boolean isExportModels() {
		return isExportModels;
	}

	public void setExportModels(boolean isExportModels) {
		this.isExportModels = isExportModels;
	}

	public boolean isBuildScoringModelOnly(){
		return this.isBuildScoringModelOnly;
	}

	public void setBuildScoringModelOnly(boolean isBuildScoringModelOnly){
		this.isBuildScoringModelOnly= isBuildScoringModelOnly;
	}

	public boolean isComputePI() {
		return isComputePI;
	}
	
	public void setComputePI(boolean isComputePI) {
		this.isComputePI = isComputePI;
	}

	public boolean isOutputPredictorLagData() {
		return isOutputPredictorLagData;
	}

	public void setOutputPredictorLagData(boolean isOutputPredictorLagData) {
		this.isOutputPredictorLagData = isOutputPredictorLagData;
	}

	public boolean isStdTime() {
		return isStdTime;
	}

	public void setStdTime(boolean stdTime) {
		isStdTime = stdTime;
	}

	public DateTimeConvertor getDateTimeConvertor() {
		return dateTimeConvertor;
	}

	public void setDateTimeConvertor(DateTimeConvertor dateTimeConvertor) {
		this.dateTimeConvertor = dateTimeConvertor;
	}

	/**
	 * Turns the field into its split key first, so a field with no split fields or a null field
	 * gets the default converter.
	 */
	public DateTimeConvertor getDateTimeConvertor(FieldID fid){
		return getDateTimeConvertor(getSplit(fid));
	}

	/**
	 * A null split key or a key absent from dateTimeConvertorMap falls back to dateTimeConvertor,
	 * which may itself be null.
	 */
	public DateTimeConvertor getDateTimeConvertor(String split){
		if(split==null){
			return dateTimeConvertor;
		}
		if(dateTimeConvertorMap!=null && dateTimeConvertorMap.containsKey(split)){
			return dateTimeConvertorMap.get(split);
		}
		else
			return dateTimeConvertor;
	}

	/**
	 * Joins the field's first splitFieldIndex.length dim-metric values with "-", relying on split
	 * values coming first as laid out by setDimMetricFieldIndex.
	 */
	public String getSplit(FieldID fid){
		String result=null;
		// Returns null for a null field or when no split fields are set, which
		// getDateTimeConvertor treats as the default case.
		if(fid!=null && splitFieldIndex!=null && splitFieldIndex.length>0){
			StringBuilder builder= new StringBuilder();
			for(int i=0 ;i<splitFieldIndex.length;i++){
				if(i!=0){
					builder.append("-");
				}
				// For example, two split fields and values "A", "B", "C" give the key "A-B"; fewer
				// values than split fields throws ArrayIndexOutOfBoundsException.
				builder.append(fid.getDimMetricValue()[i]);
			}
			result=builder.toString();
		}

		return result;
	}

	public void setDateTimeConvertorMap(Map<String, DateTimeConvertor> dateTimeConvertorMap) {
		this.dateTimeConvertorMap = dateTimeConvertorMap;
	}

	/**
	 * Leaves out the interestingness settings, expertESModelList, isOutputPredictorLagData,
	 * isStdTime and the date-time converters; msg and mapShareData print through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "Settings [modelType=" + modelType + ", outlierTypeList=" + outlierTypeList
				+ ", OutlierAdditivePatch=" + OutlierAdditivePatch + ", modelbuildingType=" + modelbuildingType
				+ ", funcType=" + funcType + ", maximumLags=" + maximumLags + ", maxinumOfIteration="
				+ maxinumOfIteration + ", maxinumOfCPV=" + maxinumOfCPV + ", increasedFactor=" + increasedFactor
				+ ", reducedFactor=" + reducedFactor + ", maxinumSteps=" + maxinumSteps + ", tolerance=" + tolerance
				+ ", toleranceLevelOfRelativeObjChange=" + toleranceLevelOfRelativeObjChange
				+ ", toleranceLevelOfParaChange=" + toleranceLevelOfParaChange + ", globalTargetList="
				+ globalTargetList + ", dimFieldIndex=" + Arrays.toString(dimFieldIndex) + ", splitFieldIndex="
				+ Arrays.toString(splitFieldIndex) + ", metricFieldIndex=" + metricFieldIndex
				+ ", dimMetricFieldIndex=" + Arrays.toString(dimMetricFieldIndex) + ", valuesFieldIndex="
				+ valuesFieldIndex + ", numOfTimePoints=" + numOfTimePoints + ", isDataEncoded=" + isDataEncoded
				+ ", period=" + period + ", secondSeasonLenth=" + secondSeasonLenth + ", numOfSeries=" + numOfSeries
				+ ", timeInterval=" + timeInterval + ", msg=" + msg + ", useTaskParallel=" + useTaskParallel
				+ ", isTaskParallelMapper=" + isTaskParallelMapper + ", detectOutlierType=" + detectOutlierType
				+ ", complexFieldList=" + complexFieldList + ", complexFieldListMap=" + complexFieldListMap
				+ ", globalComplexFieldList=" + globalComplexFieldList + ", targetIndexs=" + targetIndexs + ", range="
				+ range + ", mapShareData=" + mapShareData + ", minModelsPerJob=" + minModelsPerJob
				+ ", maxModelsPerJob=" + maxModelsPerJob + ", isUniModel=" + isUniModel + ", allFields=" + allFields
				+ ", originDataTimeField=" + originDataTimeField + ", timeFormat=" + timeFormat + ", isExportModels="
				+ isExportModels + ", isBuildScoringModelOnly=" + isBuildScoringModelOnly + ", isComputePI="
				+ isComputePI + ", scoreSettings=" + scoreSettings + ", forcePredSet=" + forcePredSet
				+ ", splitStatsOutput=" + splitStatsOutput + "]";
	}

	/**
	 * Empties the default outlier types so that addOutlierType can build a list from scratch.
	 */
	public void clearOutliers(){
		this.outlierTypeList.clear();
	}

	/**
	 * Empties the seeded smoothing model types so that addESModel can start from an empty list.
	 */
	public void clearExpertESModels(){
		expertESModelList.clear();
	}
}
