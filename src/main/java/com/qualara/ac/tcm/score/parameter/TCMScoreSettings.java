/*
 * Holds the option values read for a TCM scoring run as plain mutable state: each field starts at
 * the default in its initializer and changes only through its setter, with no range or null
 * checks. Lists, the array and the message service are kept by reference, so a caller that edits
 * them after setting them changes what later readers see. The one derived accessor,
 * getDimensionMetricFieldIndex, merges the dimension index list and the metric index that
 * setDimensionMetricFieldIndex stores together. There is no locking, so instances shared across
 * threads need outside coordination.
 */
package com.qualara.ac.tcm.score.parameter;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.ParallelMode;
import com.qualara.ac.tcm.score.mr.MRJobType;

import java.util.List;

/**
 * TCM Score settings
 *
 */
public class TCMScoreSettings {

	private boolean isReestimate = false;
	private boolean isForecast = false;
	private boolean isFit = false;
	private boolean isFitInterval = false;
	private boolean isFitResidual = false;			//output the original and predicted value difference
	/**
	 * Zero until set; setFitStartPosition accepts any int, including negatives.
	 */
	private int fitStartPosition =0;
	private boolean isScoreAll = true;				//score for all input series	
	/**
	 * Both target lists stay null until set, and isScoreAll defaults to true on its own, since no
	 * setter here changes one of these fields when another is set.
	 */
	private List<FieldID> includedTargetList = null;
	private List<FieldID> excludedTargetList = null;
	/**
	 * Defaults to 1; the setter stores any int as given.
	 */
	private int  forecastSpan = 1;
	private boolean isForecastInterval=false; 
	private ParallelMode forecastParallelMode = ParallelMode.AUTO_SELECT;
	private boolean isOutOriginalVal = false;    //output original value 
	private boolean isOutFutureFlag =false;  	 //output future flag field or not
	/**
	 * Starts at 0; written through setCurForecaststep and read through getCurForecastStep.
	 */
	private int curForecastStep = 0;                      //used to mark the current forecast step
	private boolean isMultiStpesForecast = false;  //used to mark if doing multi steps forecast
	private MRJobType jobType = MRJobType.UNKNOWN; //current TCM MR job type
	private int oneTCMXMLModels = 1;				 //the number of models in one TCM XML model
	/**
	 * Default 0.95, the same default as confidenceLevel in the supported parameters; the setter
	 * does not check the 0 to 1 range declared there.
	 */
	private double confidenLevel = 0.95;

	/**
	 * Per-map model limits; no setter checks that the min fit value stays at or below the max fit
	 * value, so 50 and 1000 stay ordered only while both are left at their defaults.
	 */
	private int mapMaxReestimateModels = 1000;
	private int mapMaxFitModels = 1000;
	private int mapMinFitModels = 50;
	private int mapMaxForecastModels = 2000;
	private int mapRedMinForecastModels = 1;         //min models number in map reduce forecast
	private int maxMultiStepForecastModels =9999;   //max models number in multi steps forecast

	private List<String> dimFieldList = null;
	private String metricField = null;
	private List<String> metricValueList = null;
	private boolean isDataEncoded = true;
	/**
	 * -1 until setValueFieldIndex is called.
	 */
	private int valueFieldIndex = -1;
	private String valueField = null;
	private List<Integer> dimFieldIndexList = null;
	/**
	 * -1 until setDimensionMetricFieldIndex supplies it; until then getDimensionMetricFieldIndex
	 * returns -1 as its last element.
	 */
	private int metricFieldIndex = -1;
	private int[] inputDimFieldIndexBybuiltOrder = null;  //input dimension field indexes in built order
	private boolean usedGraph = true;
	private ACMessageService messageService = null;
	
	private boolean isDataParallelMode = false;   //is data parallel mode or not
	private int maxLag = -1;				//the max data lag values need for scoring
	private boolean isOutputInputData = false;
	
	public void setScoreAll(boolean isScoreAll) {
		this.isScoreAll = isScoreAll;
	}
	
	public boolean isScoreAll() {
		return isScoreAll;
	}
	
	/**
	 * Keeps the caller's list object itself, not a copy; passing null restores the unset state.
	 */
	public void setIncludedTargetList(List<FieldID> predictList) {
		this.includedTargetList = predictList;
	}
	
	public List<FieldID> getIncludedTargetList() {
		return includedTargetList;
	}
	
	
	public void setExcludedTargetList(List<FieldID> predictList) {
		this.excludedTargetList = predictList;
	}
	
	public List<FieldID> getExcludedTargetList() {
		return excludedTargetList;
	}
	
	
	public void setForecastInterval(boolean isForecastInterval) {
		this.isForecastInterval =isForecastInterval;
	}
	
	/**
	 * Read with get rather than is, unlike most boolean accessors in this class.
	 */
	public boolean getForecastInterval() {
		return isForecastInterval;
	}
	
    public int getCurForecastStep() {
    	return this.curForecastStep;
    }
    
    public void setCurForecaststep(int curForecastStep) {
    	this.curForecastStep = curForecastStep;
    }
    
	public boolean isReestimate() {
		return isReestimate;
	}
	
	public void setReestimate(boolean isReestimate) {
		this.isReestimate = isReestimate;
	}
	
	public boolean isForecast() {
		return isForecast;
	}
	
	public void setForecast(boolean isForecast) {
		this.isForecast=isForecast;
	}
	
	public boolean isFit() {
		return isFit;
	}

	public void setFit(boolean isFit) {
		this.isFit = isFit;
	}
	
	public MRJobType getCurJobType() {
		return jobType;
	}
	
	public void setCurJobType(MRJobType jobType) {
		this.jobType = jobType;
	}
	
	public int getOneTCMXMLModels() {
		return this.oneTCMXMLModels;
	}
	
	public void setOneTCMXMLModels(int oneTCMXMLModels) {
		this.oneTCMXMLModels = oneTCMXMLModels;
	}

	public boolean getFitInterval() {
		return isFitInterval;
	}

	public void setFitInterval(boolean isFitInterval) {
		this.isFitInterval=isFitInterval;
	}
	
	public void setForecastSpan(int forecastSpan) {
		this.forecastSpan = forecastSpan;
	}
	
	public int getForecastSpan() {
		return forecastSpan;
	}
	
    public double getConfidenLevel() {
    	return this.confidenLevel;
    }
    
    public void setConfidenLevel(double confidenLevel) {
    	this.confidenLevel = confidenLevel;
    }
	
	public boolean isOutOriginalVal() {
		return isOutOriginalVal;
	}
	
	public void setOutOriginalVal(boolean isOutOriginalVal) {
		this.isOutOriginalVal = isOutOriginalVal;
	}
	
	public int getMapMaxReestimateModels() {
		return this.mapMaxReestimateModels;
	}
	
	public void setMapMaxReestimateModels(int mapMaxReestimateModels) {
		this.mapMaxReestimateModels = mapMaxReestimateModels;
	}
	
	public int getMapMaxFitModels() {
		return this.mapMaxFitModels;
	}
	
	public void setMapMaxFitModels(int mapMaxFitModels) {
		this.mapMaxFitModels = mapMaxFitModels;
	}

	public int getMapMaxForecastModels() {
		return this.mapMaxForecastModels;
	}
	
	public void setMapMaxForecastModels(int mapMaxForecastModels) {
		this.mapMaxForecastModels = mapMaxForecastModels;
	}
	
	public List<String> getDimFieldList() {
		return dimFieldList;
	}
	
	public void setDimFieldList(List<String> dimFieldList){
		this.dimFieldList = dimFieldList;
	}
	
	public boolean isDataEncoded() {
		return isDataEncoded;
	}
	
	public void setDataEncoded(boolean isDataEncoded){
		this.isDataEncoded = isDataEncoded;
	}
	
	public int getValueFieldIndex() {
		return valueFieldIndex;
	}
	
	public void setValueFieldIndex(int valueFieldIndex){
		this.valueFieldIndex = valueFieldIndex;
	}
	
	public String getValueField() {
		return valueField;
	}
	
	public void setValueField(String valueField) {
		this.valueField = valueField;
	}
	
	/**
	 * Despite their names, both arguments are indexes: the list is stored as dimFieldIndexList and
	 * the int as metricFieldIndex, replacing any earlier pair.
	 */
	public void setDimensionMetricFieldIndex(List<Integer>dimFieldList,int metricField) {
		this.metricFieldIndex = metricField;
		this.dimFieldIndexList = dimFieldList;
	}
	
	/**
	 * Builds a fresh array with the dimension indexes in list order, followed by the metric index.
	 * For dims [3, 5] and metric 7 the result is [3, 5, 7]; with no list set it is the
	 * single-element array [metricFieldIndex]. Each list element must be non-null, since it is
	 * unboxed into the int array.
	 */
	public int[] getDimensionMetricFieldIndex() {
		int [] d = new int[1];
		// The initial length-1 array is kept only when no dimension list was set, so the metric
		// slot always exists.
		if (dimFieldIndexList != null) {
		   int s = dimFieldIndexList.size();
		   // One extra slot is reserved after the s dimension indexes for the metric index; an
		   // empty list gives length 1.
		   d = new int[s+1];
	       for (int i=0;i<s;i++) {
		       d[i] = dimFieldIndexList.get(i);
	       }
		}
		// Written last, so it lands in the reserved final slot whether or not a list was set.
		d[d.length-1] =metricFieldIndex;
		return d;
	}
	
	public String getMetricField() {
		return this.metricField;
	}
	
	public void setMetricField(String metricField) {
		this.metricField = metricField;
	}
	
	public int[] getInputDimFieldIndexBybuiltOrder() {
		return inputDimFieldIndexBybuiltOrder;
	}
	
	/**
	 * Stores the array reference; the getter returns that same array, so edits made through either
	 * side are shared.
	 */
	public void setInputDimFieldIndexBybuiltOrder(int[] inputIndex) {
		this.inputDimFieldIndexBybuiltOrder = inputIndex;
	}

	public List<String> getMetricValueList() {
		return this.metricValueList;
	}
	
	public void setMetricValueList(List<String> metricValueList) {
		this.metricValueList = metricValueList;
	}
	
	public boolean isUsedGraph() {
		return this.usedGraph;		
	}
	
	public void setUsedGraph(boolean usedGraph) {
		this.usedGraph = usedGraph;
	}
	
	public ACMessageService getMessageService() {
		return this.messageService;
	}
	
	/**
	 * May be set to null; the field starts null and nothing here requires a service.
	 */
	public void setMessageService(ACMessageService messageService) {
		this.messageService = messageService;
	}
	
	public boolean isMultiStpesForecast() {
		return this.isMultiStpesForecast;
	}
	
	public void setMultiStpesForecast(boolean isMultiStpesForecast) {
		this.isMultiStpesForecast = isMultiStpesForecast;
	}

	public boolean isFitResidual() {
		return isFitResidual;
	}

	public void setFitResidual(boolean isFitResidual) {
		this.isFitResidual = isFitResidual;
	}

	public boolean isOutFutureFlag() {
		return isOutFutureFlag;
	}

	public void setOutFutureFlag(boolean isOutFutureFlag) {
		this.isOutFutureFlag = isOutFutureFlag;
	}

	public int getFitStartPosition() {
		return fitStartPosition;
	}

	public void setFitStartPosition(int fitStartPosition) {
		this.fitStartPosition = fitStartPosition;
	}

	public int getMaxMultiStepForecastModels() {
		return maxMultiStepForecastModels;
	}

	public void setMaxMultiStepForecastModels(int maxMultiStepForecastModels) {
		this.maxMultiStepForecastModels = maxMultiStepForecastModels;
	}

	public boolean isDataParallelMode() {
		return isDataParallelMode;
	}

	public void setDataParallelMode(boolean isDataParallelMode) {
		this.isDataParallelMode = isDataParallelMode;
	}

	public int getMapMinFitModels() {
		return mapMinFitModels;
	}

	public void setMapMinFitModels(int mapMinFitModels) {
		this.mapMinFitModels = mapMinFitModels;
	}

	public int getMapRedMinForecastModels() {
		return mapRedMinForecastModels;
	}

	public void setMapRedMinForecastModels(int mapRedMinForecastModels) {
		this.mapRedMinForecastModels = mapRedMinForecastModels;
	}

	public int getMaxLag() {
		return maxLag;
	}

	public void setMaxLag(int maxLag) {
		this.maxLag = maxLag;
	}

	public ParallelMode getForecastParallelMode() {
		return forecastParallelMode;
	}

	/**
	 * Starts as AUTO_SELECT; a null argument is stored as given.
	 */
	public void setForecastParallelMode(ParallelMode forecastParallelMode) {
		this.forecastParallelMode = forecastParallelMode;
	}

	public boolean isOutputInputData() {
		return isOutputInputData;
	}

	/**
	 * Defaults to false, matching the isOutputInputData default declared in the supported
	 * parameters.
	 */
	public void setOutputInputData(boolean isOutputInputData) {
		this.isOutputInputData = isOutputInputData;
	}

}
