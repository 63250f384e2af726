package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** <es: KNN模型打分相关设置/>
 * <br> <en: Base settings for NearestNeighbor model/>
 */
public class KNNScoreSettings implements Serializable {

	/** <es: 标准化方法/>
	 *  <br> <en: the rescale method./>
	 */
	protected RescaleMethod rescaleMethod;

	/** <es: 误差容许值/>
	 *  <br> <en: The error tolerance value./>
	 */
	protected double err;

	/** <es: 距离度量/>
	 *  <br> <en: distance metric./>
	 */
	protected KNNComparisonMeasureType distanceMetric;

	/** <es: 计算预测值的方法/>
	 *  <br> <en: The method for calculating the predicted value./>
	 */
	protected KNNContScoringMethod computePredValFunc;

	/** <es: 验证指定的最邻近k数/>
	 *  <br> <en: The value of specified k./>
	 */
	protected int singleK;

	/** <es: 指定的特征权重/>
	 *  <br> <en: The weight of  specified feature./>
	 */
	protected List<Double> specifiedFeatureWeight;

	/**<es: 特征选择中的最小k值/>
	 *  <br> <en: The minimum value of k in feature selection./>
	 */
	protected int minK;

	/**<es: 特征选择中的最大k值/>
	 *  <br> <en: The maximum value of k in feature selection./>
	 */
	protected int maxK;

	/** <es: 交叉验证fold数/>
	 *  <br> <en: The number of partitions for cross-validation./>
	 */
	protected double vFoldVal;

	/** <es: 可接受的计算预测值所花费时间误范围/>
	 *  <br> <en: The range of acceptable Time error./>
	 */
	protected double speciErrRange;

	/** <es: caseID 字段/>
	 * <br> <en: the variable of caseID./>
	 */
	private String caseIDVarName;

	/** <es: vfold 变量名称/>
	 * <br> <en: the variable of vFold./>
	 */
	private String vFoldVarName;

	/** <es: 焦点字段数/>
	 * <br> <en: the variable of focal./>
	 */
	private String focalVarName;

	/** <es: caseLabel 字段/>
	 * <br> <en: the variable of caseLabel./>
	 */
	private String caseLabelVarName;

	/** <es: UseCaseLabels/>
	 * <br> <en: whether Use Case Labels./>
	 * <br> <es: 默认 false/>
	 */
	private boolean isUseCaseLabel;

	/** <es: 是否执行特征选择 /> <br> <en: isFeatureSelection/>
	 */
	private boolean isFeatureSelection;

	/** <es: 是否计算特征权重 /> <br> <en: isFeatureWeight/>
	 */
	private boolean isFeatureWeight;

	/** <es: 是否自动选择k值 /> <br> <en: isAutoK/>
	 */
	private boolean isAutoK;


	/**
	 * <es: 构造函数/>
	 * <br> <en: constrction function/>
	 * */
	public KNNScoreSettings(){
		// Normalized
		rescaleMethod = RescaleMethod.Normalized;
		// 0.001
		err = 0.001;
		// euclidean
		distanceMetric = KNNComparisonMeasureType.euclidean;
		// mean
		computePredValFunc = KNNContScoringMethod.mean;
		// 3
		singleK = 3;

		// the value of specified feature
		specifiedFeatureWeight = new ArrayList<Double>();
		// min k
		minK = 3;
		// max k
		maxK = 5;
		// 10
		vFoldVal = 10;
		// 0.01
		speciErrRange = 0.01;

		// These four names stay null until set; null means the role has no variable assigned.
		caseIDVarName = null;
		vFoldVarName = null;
		focalVarName = null;
		caseLabelVarName = null;
		// All four switches start off and only turn on through their string setters with the exact
		// text "true".
		isUseCaseLabel = false;
		isFeatureSelection = false;
		isFeatureWeight = false;
		isAutoK = false;
	}

	/**
	 * <es: 设置标准化的方法/>
	 * <br> <en: set the rescale method./>
	 * @param strMethod : true or false
	 */
	public void setRescaleMethod(String strMethod){
		// Only the exact lowercase text "true" selects Normalized; "TRUE", "yes" or any other text
		// selects None, and a null argument throws NullPointerException.
		if(strMethod.equals("true")){
			rescaleMethod = RescaleMethod.Normalized;
		}else{
			rescaleMethod = RescaleMethod.None;
		}
	}

	/**
	 * <es: 获得标准化的方法/>
	 * <br> <en: get the rescale method./>
	 * @return RescaleMethod
	 */
	public RescaleMethod getRescaleMethod(){
		return rescaleMethod;
	}

	/**
	 * <es: 设置误差的容许值/>
	 * <br> <en: Set the err value./>
	 * @param err : see {@code err}
	 */
	public void setErrValue(double err){
		this.err = err;
	}

	/**
	 * <es: 获取误差的容许值/>
	 * <br> <en: Get the err value./>
	 * @return err see {@code err}
	 */
	public double getErrValue(){
		return err;
	}

	/**
	 * <es: 设置域值的距离度量类型/>
	 * <br> <en: set the distance metric./>
	 * @param strDistanceMetric
	 */
	public void setDistMetric(String strDistanceMetric){
		// Parsing is delegated to the enum's fromString, so an unknown name behaves however that
		// method handles it.
		distanceMetric = KNNComparisonMeasureType.fromString(strDistanceMetric);
	}

	/**
	 * <es: 获得域值的距离度量类型/>
	 * <br> <en: get the distance metric./>
	 * @return
	 */
	public KNNComparisonMeasureType getDistMetric(){
		return distanceMetric;
	}

	/**
	 * <es: 设置计算预测值的方法/>
	 * <br> <en: set the method for calculating the predicted value./>
	 * @param strComputePredValFunc
	 */
	public void setComputePredValFunc(String strComputePredValFunc){
		computePredValFunc = KNNContScoringMethod.fromString(strComputePredValFunc);
	}

	/**
	 * <es: 获得计算预测值的方法/>
	 * <br> <en: get the method for calculating the predicted value./>
	 * @return see {@code computePredValFunc}
	 */
	public KNNContScoringMethod getComputePredValFunc(){
		return computePredValFunc;
	}

	/**
	 * <es: 设置验证指定的最邻近k数/>
	 * <br> <en: set the value of specified k./>
	 * @param singleK
	 */
	public void setSingleK(String singleK){
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text such as
		// "3.0", and leaves the old value in place.
		this.singleK = Integer.parseInt(singleK);
	}

	/**
	 * <es: 获得验证指定的最邻近k数/>
	 * <br> <en: get the value of specified k./>
	 * @return see {@code singleK}
	 */
	public int getSingleK(){
		return singleK;
	}

	/**
	 * <es: 设置最小k/>
	 * <br> <en: set the minimum value of k./>
	 * @param minK  see {@code minK}
	 */
	public void setMinK(String minK){
		// No check keeps minK at or below maxK; callers must keep that order themselves.
		this.minK = Integer.parseInt(minK);
	}

	/**
	 * <es: 获得特征选择中的最小k值/>
	 * <br> <en: get the minimum value of k./>
	 * @return final minK
	 */
	public int getMinK(){
		return minK;
	}

	/**
	 * <es: 设置最大k/>
	 * <br> <en: set the maxmum value of K./>
	 * @param maxK see {@code maxK}
	 */
	public void setMaxK(String maxK){
		this.maxK = Integer.parseInt(maxK);
	}

	/**
	 * <es: 获得特征选择中的最大k值/>
	 * <br> <en: get the maxmum value of K./>
	 * @return final maxK
	 */
	public int getMaxK(){
		return maxK;
	}

	/**
	 * <es: 设置交叉验证fold数/>
	 * <br> <en: set the number of partitions for cross-validation./>
	 * @param vFoldVal see {@code vFoldVal}
	 */
	public void setVFoldVal(String vFoldVal){
		// The fold count is parsed as a double, so "10" and "10.0" both give 10.0.
		this.vFoldVal = Double.parseDouble(vFoldVal);
	}

	/**
	 * <es: 获得交叉验证fold数值/>
	 * <br> <en: get the v value./>
	 * @return final vFoldVal
	 */
	public double getVFoldVal(){
		return vFoldVal;
	}

	/**
	 * <es: 设置计算预测值所花费的可接受范围/>
	 * <br> <en: the range of acceptable Time error./>
	 * @param speciErrRange see {@code speciErrRange}
	 */
	public void setSpeciErrRange(String speciErrRange){
		// Double.parseDouble accepts text like "1e-2" and throws NumberFormatException on empty
		// text.
		this.speciErrRange = Double.parseDouble(speciErrRange);
	}

	/**
	 * <es: 获得计算预测值所花费的范围/>
	 * <br> <en: the range of acceptable Time error./>
	 * @return see {@code speciErrRange}
	 */
	public double getSpeciErrRange(){
		return speciErrRange;
	}

	/**
	 * <es: 设置用户设定特征权重值/>
	 * <br> <en: set user-specified specifiedFeatureWeight  for searching  in the distance metric./>
	 * @param weightList see {@code specifiedFeatureWeight}
	 */
	public void setSpecifiedFeatureWeight(List<Double> weightList){
		// The list is stored by reference, not copied; later changes by the caller show up here.
		this.specifiedFeatureWeight = weightList;
	}

	/**
	 * <es: 获得用户设定的特征权重/>
	 * <br> <en: get user-specified specifiedFeatureWeight  for searching  in the distance metric./>
	 * @return see {@code specifiedFeatureWeight}
	 */
	public List<Double> getSpecifiedFeatureWeight(){
		// The returned list is the live field; changing it changes these settings.
		return specifiedFeatureWeight;
	}


	/**
	 * <es: 设置caseID 字段/>
	 * <br> <en: the variable of caseID./>
	 * @param caseIDVarName see {@code caseIDVarName}
	 */
	public void setCaseIDVar(String caseIDVarName){
		this.caseIDVarName = caseIDVarName;
	}

	/**
	 * <es: 获得caseID字段/>
	 * <br> <en: the variable of caseID./>
	 * @return see {@code caseIDVarName}
	 */
	public String getCaseIDVar(){
		return caseIDVarName;
	}

	/**
	 * <es: 设置 caseLabel 字段/>
	 * <br> <en: the variable of caseLabel./>
	 * @param caseLabelVarName see {@code caseLabelVarName}
	 */
	public void setCaseLabelVar(String caseLabelVarName){
		this.caseLabelVarName = caseLabelVarName;
	}

	/**
	 * <es: 获得caseLabel字段/>
	 * <br> <en: the variable of caseLabel./>
	 * @return see {@code caseLabelVarName}
	 */
	public String getCaseLabelVar(){
		return caseLabelVarName;
	}

	/**
	 * <es: 设置 vFold 变量名称/>
	 * <br> <en: the variable of vFold./>
	 * @param vFoldVarName
	 */
	public void setVFoldVar(String vFoldVarName){
		this.vFoldVarName = vFoldVarName;
	}

	/**
	 * <es: 获得vFold 变量/>
	 * <br> <en: the variable of vFold./>
	 * @return see{@code vFoldVarName}
	 */
	public String getVFoldVar(){
		return vFoldVarName;
	}

	/**
	 * <es: 设置焦点字段/>
	 * <br> <en: the variable of focal./>
	 * @param focalVarName see {@code focalVarName}
	 */
	public void setFocalVar(String focalVarName){
		this.focalVarName = focalVarName;
	}

	/**
	 * <es: 获得焦点字段/>
	 * <br> <en: the variable of focal./>
	 * @return focal see {@code focalVarName}
	 */
	public String getFocalVar(){
		return focalVarName;
	}


	/**
	 * <es: 是否执行特征选择/>
	 * <br> <en: asFeatureSeelction./>
	 * @param isFeatureSelection see {@code isFeatureSelection}
	 */
	public void setIsFeaSelection(String isFeatureSelection){
		// Only exact "true" sets the flag; every other text clears it, and null throws
		// NullPointerException.
		if(isFeatureSelection.equals("true")){
			this.isFeatureSelection = true;
		}else{
			this.isFeatureSelection = false;
		}
	}

	/**
	 * <es: 特征选择/>
	 * <br> <en: asFeatureSelection./>
	 * @return see {@code isFeatureSelection}
	 */
	public boolean isFeaSelection(){
		return isFeatureSelection;
	}

	/**
	 * <es: 是否计算特征权重/>
	 * <br> <en: asFeatureWeight./>
	 * @param isFeatureWeight see {@code isFeatureWeight}
	 */
	public void setIsFeaWeight(String isFeatureWeight){
		// Same rule as the other flags: exact "true" only.
		if(isFeatureWeight.equals("true")){
			this.isFeatureWeight = true;
		}else{
			this.isFeatureWeight = false;
		}
	}

	/**
	 * <es: 计算特征权重/>
	 * <br> <en: asFeatureWeight./>
	 * @return see {@code isFeatureWeight}
	 */
	public boolean isFeaWeight(){
		return isFeatureWeight;
	}

	/**
	 * <es: 是否计算 自动k值/>
	 * <br> <en: asAutoSelectBestKValue./>
	 * @param isAutoK see {@code isAutoK}
	 */
	public void setIsAutoK(String isAutoK){
		// Same rule as the other flags: exact "true" only.
		if(isAutoK.equals("true")){
			this.isAutoK = true;
		}else{
			this.isAutoK = false;
		}
	}

	/**
	 * <es: 计算自动k值/>
	 * <br> <en: as Is auto k./>
	 * @return see {@code isAutoK}
	 */
	public boolean isIsAutoK(){
		return isAutoK;
	}

	/**
	 * <es: 是否使用CaseLabel 变量/>
	 * <br> <en: as UseCaseLabels./>
	 * @param isUseCaseLabel see {@code isUseCaseLabel}
	 */
	public void setIsUseCaseLabels(String isUseCaseLabel){
		// Same rule as the other flags: exact "true" only.
		if(isUseCaseLabel.equals("true")){
			this.isUseCaseLabel = true;
		}else{
			this.isUseCaseLabel = false;
		}
	}

	/**
	 *  <es: 是否使用Cased Labels/>
	 * <br> <en: as UseCaseLabels./>
	 * @return
	 */
	public boolean isUseCaseLabels(){
		return isUseCaseLabel;
	}
}
