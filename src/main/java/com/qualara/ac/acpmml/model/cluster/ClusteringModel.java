/*
 * Holds a PMML clustering model's settings, cluster statistics and input fields for subclasses
 * that do the scoring. setClusteringField sorts each field name it can resolve into a continuous
 * or categorical name list and marks that variable as an input. If no continuous field was
 * registered, finishSetup fills the continuous list from the predictors. preClusterScore must run
 * before these caches are read: it resolves every name to its value index and, for categorical
 * names, to a category count, searching varList, transDict and localTransDict in that order.
 * createClusterLabels must run after every cluster is added, because it sizes the labels from the
 * cluster list at that moment.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 模型类，用于保存聚类模型相关信息
 */
public abstract class ClusteringModel extends BaseModel {
	
	/**
	 * Stays null until createClusterLabels runs, and its length then matches clusters at that
	 * moment, so a cluster added later has no label.
	 */
	protected  String []	clusterLabels = null;
	
	/*
	 * 模型一些相关配置信息
	 */
	// 模型类别， 默认为：distributionBased
	protected String modelClass = "distributionBased";
	
	/**
	 * This and modelClass are set by separate setters, and this class never makes one follow the
	 * other.
	 */
	protected ClusterModelClassType     modelClassType   = ClusterModelClassType.distributionBased;
    // 簇个数，默认为：0
	protected int    numberOfClusters = 0;
	
	// 聚类模型类型，默认： TwoStep
	protected ClusteringModelType modelType = ClusteringModelType.TwoStep;
	
	/**
	 * Only the setter for comparsionType ignores null; the other comparison setters store null as
	 * given.
	 */
	protected ComparisonMeasureType 	comparsionType = ComparisonMeasureType.euclidean;
	protected ComparisonMeasureKindType comparisonmeasurekindType = ComparisonMeasureKindType.distance;	
	protected CompareFunctionType		comparefunctionType = CompareFunctionType.absDiff;
	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative value.
	 */
	protected double comparisonmeasureMinimum = Double.MIN_VALUE;
	protected double comparisonmeasureMaximum = Double.MAX_VALUE;
	/**
	 * 保存建模变量
	 */
	// 建模变量中的连续变量名和分类变量名
	protected  ArrayList<String>	contNames = new ArrayList<String>();
	/**
	 * Also holds flag variables, and updateCatNames can replace this whole list with a caller's
	 * list.
	 */
	protected  ArrayList<String>	catNames	= new ArrayList<String>();
	
	// 建模字段信息
	protected LinkedHashMap<String, ClusteringField> clusteringFields = new LinkedHashMap<String, ClusteringField>();
	
	// 缺失值权重
	protected double[] missingWeights = null;
	
	// 模型中的cluster类
	protected ArrayList<ClusterStats> clusters = new ArrayList<ClusterStats>();

	// 编码记录
	protected EncodedRecord	encodedRecord;
	
	// 建模变量里的连续个数和分类个数
	protected int numberOfContVars = 0;
	/**
	 * These counts change only through their setters and are never derived from contNames or
	 * catNames here.
	 */
	protected int numberOfCatVars = 0;
	
	// 连续性变量在Record里的Index位置
	protected int[] contIndexInRecord = null;
	// 分类变量在Record里的Index位置
	protected int [] catVarIndexInRecord = null;
	
	// 每个分类型变量的类别总数
	protected int[] numberOfAllCatesVars = null;
	
	// 模型的预测变量
	protected List<Variable> predictorList = null;
	
	/**
	 * PMML版本是否高于3.1
	 */
	protected boolean isVersionHigher3_1 = false;
	
	/**
	 * Repeats the field initializers so subclasses always start from the same defaults.
	 */
	public ClusteringModel(ScoreModel parent) {
		super(parent);
		// 在创建时初始化模型名称和类型为默认值
		modelClass 			= "distributionBased";
		modelClassType 		= ClusterModelClassType.distributionBased;
		numberOfClusters 	= 0;
		modelType 			= ClusteringModelType.TwoStep;
		comparsionType 		= ComparisonMeasureType.euclidean;
		comparisonmeasurekindType = ComparisonMeasureKindType.distance;
		comparefunctionType = CompareFunctionType.absDiff;
		comparisonmeasureMinimum = Double.MIN_VALUE;
		comparisonmeasureMaximum = Double.MAX_VALUE;
	}
	
	public ClusteringModelType getModelType() {
		return modelType;
	}
	
	public void setModelType(ClusteringModelType modelType) {
		this.modelType = modelType;
	}
	
	public void setModelClass(final String name){
		modelClass = name;
	}

	// get class number
	public int getNumberOfClusters() {
		return numberOfClusters;
	}

	/**
	 * Nothing checks this value against clusters.size(); createClusterLabels uses the list size,
	 * not this count.
	 */
	public void setNumberOfClusters(final int num) {
		numberOfClusters = num;
	}
	
	public ComparisonMeasureType getComparsionType() {
		return comparsionType;
	}

	public void setComparsionType(ComparisonMeasureType comparsionType) {
		if (null != comparsionType)
			this.comparsionType = comparsionType;
	}
	
	public ComparisonMeasureKindType getComparisonmeasurekindType() {
		return comparisonmeasurekindType;
	}

	public void setComparisonmeasurekindType(
			ComparisonMeasureKindType comparisonmeasurekindType) {
		this.comparisonmeasurekindType = comparisonmeasurekindType;
	}

	public CompareFunctionType getComparefunctionType() {
		return comparefunctionType;
	}

	public void setComparefunctionType(CompareFunctionType comparefunctionType) {
		this.comparefunctionType = comparefunctionType;
	}

	public double getComparisonmeasureMinimum() {
		return comparisonmeasureMinimum;
	}

	public void setComparisonmeasureMinimum(double comparisonmeasureMinimum) {
		this.comparisonmeasureMinimum = comparisonmeasureMinimum;
	}

	public double getComparisonmeasureMaximum() {
		return comparisonmeasureMaximum;
	}

	public void setComparisonmeasureMaximum(double comparisonmeasureMaximum) {
		this.comparisonmeasureMaximum = comparisonmeasureMaximum;
	}
	
	public ClusterModelClassType getModelClassType() {
		return modelClassType;
	}

	public void setModelClassType(ClusterModelClassType modelClassType) {
		this.modelClassType = modelClassType;
	}

	// get and set
	public LinkedHashMap<String, ClusteringField> getClusteringField() {
		// Returns the live map, so a caller's changes alter the model's fields directly.
		return clusteringFields;
	}

	/**
	 * Fields whose variable cannot be found are still stored in clusteringFields but land in
	 * neither name list; calling twice for one name adds it to a list twice.
	 */
	public void setClusteringField(String name, ClusteringField clusteringField) {
		Variable variable = getVar(name);
		if (null != variable) {
			if (variable.isContinuous()) {
				contNames.add(name);	// 保存连续变量名
			}
			else if (variable.isCategorical() || variable.isFlag()) {
				catNames.add(name);	// 保存分类变量名（包括flag变量）
			}
			// Only a resolved variable gets the Input role; a name that is not found is stored in
			// the map alone.
			variable.setRole(VariableRole.Input);
		}
		
		// Putting a name again replaces its field but keeps that name's first position in the
		// LinkedHashMap's order.
		clusteringFields.put(name, clusteringField);
	}
	
	public void setMissingWeights(double[] missingWeights) {
		this.missingWeights = missingWeights;
	}

	public ArrayList<ClusterStats> getCluster() {
		return clusters;
	}

	public void addCluster(ClusterStats pcluster){
		// Insertion order fixes each cluster's position, which is the numeric label used when a
		// cluster has neither a name nor an id.
		clusters.add(pcluster);
	}
	
	@Override
	public ModelType getType(){
		return ModelType.ClusteringModel;
	}
	
	// 创建聚类后的簇标签
	public void createClusterLabels(){
		// Label priority per cluster is name, then id, then its 1-based position, e.g. the third
		// unnamed cluster gets "3".
		clusterLabels = new String[clusters.size()];
		//聚类结果兼容id和name,按优先级以其一作为结果显示
		for(int k=0;k<clusterLabels.length;k++)
		{
			if (null != this.clusters.get(k).getName()){
				clusterLabels[k]=this.clusters.get(k).getName();
			}
			else if(null != this.clusters.get(k).getId()){
				clusterLabels[k] = this.clusters.get(k).getId();
			}
			else{
				clusterLabels[k] = (Integer.valueOf(k+1)).toString();
			}
		}
	}

	public String[] getClusterLabels(){
		return clusterLabels;
	}
	
	/**
	 * 首次调用时计算连续变量和分类变量在Record里的Index位置及分类变量的类别总数
	 * @param inputRecord 输入记录，原样返回
	 */
	public Record preClusterScore(Record inputRecord) {
		
		// Indexes are computed only once, so fields registered after the first scoring call are
		// not picked up.
		if (null == contIndexInRecord && null != contNames) {
			contIndexInRecord = new int[contNames.size()];
			for (int i = 0; i < contIndexInRecord.length; i++) {
				// A name that cannot be resolved stores -1, so each slot stays aligned with
				// contNames by position.
				contIndexInRecord[i] = getValueIndex(contNames.get(i));
			}
		}
		
		if (null == catVarIndexInRecord && null != catNames) {
			catVarIndexInRecord = new int[catNames.size()];
			// Both arrays are filled in catNames order, so slot i in each refers to the same
			// field.
			numberOfAllCatesVars = new int[catNames.size()];
			for (int i = 0; i < catVarIndexInRecord.length; i++) {
				catVarIndexInRecord[i] = getValueIndex(catNames.get(i));
				// Gives -1 for fields that cannot be resolved or have no encoder.
				numberOfAllCatesVars[i] = getTotalCats(catNames.get(i));
			}
		}
		
		// The record is passed through unchanged; the method only fills the index and count
		// caches.
		return inputRecord;
	}
	
	// 获取变量在输出Record里的Index
	private int getValueIndex(String field) {
		// Looks up the main variable list first, then transDict, then localTransDict; -1 means not
		// found.
		int index = -1;
		// Because of this search order, a name present in varList hides the same name in either
		// transformation dictionary.
		Variable variable = varList.getVar(field);
		if (null == variable) {
			variable = null != transDict ? transDict.getVar(field) : null;
			if (null == variable) {
				variable = null != localTransDict ? localTransDict.getVar(field) : null;
			}
		}
		if (null != variable) {
			index = variable.getValueIndex();
		}
		
		return index;
	}
	
	@Override
	public boolean finishSetup(){
		if (super.finishSetup()) {
			Transformations trans = getTransformations();
			if(trans == null){
				trans =  getLocalTransformations();
			}
			
			// Fills contNames from predictors only when no continuous field was registered
			// earlier.
			predictorList = getPredictors();
			
			// 未指定连续变量时，取预测变量中的连续变量
			if (contNames.isEmpty()) {
				// Only continuous predictors are added, and categorical names are not filled here,
				// so catNames stays as setClusteringField or updateCatNames left it.
				for (int i = 0; i < predictorList.size(); ++i) {
					if (predictorList.get(i).isContinuous()) {
						contNames.add(predictorList.get(i).getName());
					}
				}
			}
			
			// Returns true even if contNames is still empty because no predictor was continuous.
			return true;
		}
		
		// Returns false when super.finishSetup() fails.
		return false;
	}
	
	// 获取分类变量的类别总数，找不到时返回-1
	protected int getTotalCats(String field) {
		// Stays -1 when the name cannot be resolved, is not categorical or flag, or has no
		// encoder.
		int numberOfCats = -1;
		Variable variable = varList.getVar(field);
		if (null == variable) {
			variable = null != transDict ? transDict.getVar(field) : null;
			if (null == variable) {
				variable = null != localTransDict ? localTransDict.getVar(field) : null;
			}
		}
		
		if (null != variable) {
			// Flag variables are counted through their encoder in the same way as categorical
			// ones.
			if ((variable.isCategorical() || variable.isFlag()) && null != variable.getEncoder()) {
				numberOfCats = variable.getEncoder().getNumOfCategories();
			}
		}
		
		return numberOfCats;
	}
	
	public void setNumberOfContinuous(int numberOfContinuous) {
		numberOfContVars = numberOfContinuous;
	}
	
	public int getNumberOfContinuous(){
		return numberOfContVars;
	}
	
	public void setNumberOfCategories(int numberOfCategories) {
		numberOfCatVars = numberOfCategories;
	}
	
	public ArrayList<String> getCatNames() {
		return catNames;
	}
	
	public ArrayList<String> getContNames() {
		return contNames;
	}
	
	public void updateCatNames(ArrayList<String> catVarNames) {
		// Replaces only an empty list; the passed list is stored by reference.
		if (catNames.isEmpty()) {
			// Afterwards catNames and the caller's list are one object, so later additions from
			// setClusteringField also show up in the caller's list.
			catNames = catVarNames;
		}
	}

	public boolean isVersionHigher3_1() {
		return isVersionHigher3_1;
	}

	public void setVersionHigher3_1(boolean isVersionHigher3_1) {
		this.isVersionHigher3_1 = isVersionHigher3_1;
	}

	public ClusteringField getClusteringField(String filed){
		// Returns null for a name that was never registered.
		return clusteringFields.get(filed);
	}
}
