/*
 * Serves as the abstract base for clustering score models, holding the comparison settings, the
 * clustering fields split into continuous and categorical name lists, and the list of cluster
 * statistics. Setup runs in order: setClusteringField sorts each field by variable type, then
 * finishSetup fills the continuous list from the continuous predictors when it is still empty.
 * After that, preClusterScore turns both name lists into value indices and category counts once,
 * under a lock. createClusterLabels builds one display label per cluster from its name, id or
 * position.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.transformations.Transformations;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @Title: ClusteringModel.java
 * @Package com.qualara.ac.acpmml.model.cluster 
 * @Description: 聚类节点父类模型
 */
public abstract class ClusteringModel extends BaseModel {

	
	//分类名称数组
	protected String[] clusterLabels = null;
    //模型聚类类别型,可取distanceBased、distributionBased 2个值
    protected String modelClass = "distributionBased";
    /**
     * Kept alongside the modelClass string; setModelClass changes only the string, and this enum
     * changes only through setModelClassType.
     */
    protected ClusterModelClassType modelClassType = ClusterModelClassType.distributionBased;
    //类别个数
    protected int numberOfClusters = 0;
    
    //聚类模型的方法
    protected ClusteringModelType modelType = ClusteringModelType.TwoStep;
    //相似度计算方法
    protected ComparisonMeasureType comparsionType = ComparisonMeasureType.euclidean;
    //比较测量类型（距离，相似度）
    protected ComparisonMeasureKindType comparisonmeasurekindType = ComparisonMeasureKindType.distance;
    //字段比较函数
    protected CompareFunctionType comparefunctionType = CompareFunctionType.absDiff;
    //归一化的最小值
    protected double comparisonmeasureMinimum = Double.MIN_VALUE;
    //归一化的最大值
    protected double comparisonmeasureMaximum = Double.MAX_VALUE;
    
    //连续变量名称数组
    protected ArrayList<String> contNames = new ArrayList<String>();
    //离散变量名称数组
    protected ArrayList<String> catNames = new ArrayList<String>();
    
    //存放每个聚类简单变量信息的列表
    protected LinkedHashMap<String, ClusteringField> clusteringFields = new LinkedHashMap<String, ClusteringField>();
    //定义缺省值的权重系列
    protected double[] missingWeights = null;

    //存放每个聚类簇的对象信息的链表
    protected ArrayList<ClusterStats> clusters = new ArrayList<ClusterStats>();

    //聚类模型中连续变量个数
    protected int numberOfContVars = 0;
    //聚类模型中离散变量个数
    protected int numberOfCatVars = 0;


    //连续变量在数据记录中的列位
    protected int[] contIndexInRecord = null;
    //离散变量在数据记录中的列位
    protected int[] catVarIndexInRecord = null;
    //保存离散变量类别数
    protected int[] numberOfAllCatesVars = null;

    
    //自变量变量列表
    protected List<Variable> predictorList = null;
    
    protected boolean isVersionHigher3_1 = false;
    
    /**
     * Together with the volatile isInit flag, this lock guards the one-time index setup in
     * preClusterScore, so concurrent callers build the index arrays once and all see them after
     * isInit turns true.
     */
    protected Lock clusterLock = new ReentrantLock();
    protected volatile boolean isInit = false;
    
    public ClusteringModel(ScoreModel parent) {
        // Reassigns the same defaults as the field initializers once the parent constructor has
        // run.
        super(parent);
        modelClass = "distributionBased";
        modelClassType = ClusterModelClassType.distributionBased;
        numberOfClusters = 0;
        modelType = ClusteringModelType.TwoStep;
        comparsionType = ComparisonMeasureType.euclidean;
        comparisonmeasurekindType = ComparisonMeasureKindType.distance;
        comparefunctionType = CompareFunctionType.absDiff;
        comparisonmeasureMinimum = Double.MIN_VALUE;
        comparisonmeasureMaximum = Double.MAX_VALUE;
    }

    public ClusteringModelType getModelType() {
        return this.modelType;
    }
    
    public void setModelType(ClusteringModelType modelType) {
        this.modelType = modelType;
    }
    
    public void setModelClass(String modelClass) {
        //记录下类别型模型名称的字符串，可取值为distanceBased、distributionBased 2个值
        this.modelClass = modelClass;
    }
    
    public int getNumberOfClusters() {
        return numberOfClusters;
    }
    
    public void setNumberOfClusters(int numberOfClusters) {
        this.numberOfClusters = numberOfClusters;
    }
    
    public ComparisonMeasureType getComparsionType() {
        return comparsionType;
    }
    
    public void setComparsionType(ComparisonMeasureType comparsionType) {
        // A null type is ignored, so the current measure (euclidean by default) stays in place.
        if (null != comparsionType) {
            this.comparsionType = comparsionType;
        }
    }
    
    public ComparisonMeasureKindType getComparisonmeasurekindType() {
        return comparisonmeasurekindType;
    }

    public void setComparisonmeasurekindType(ComparisonMeasureKindType comparisonmeasurekindType) {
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
    
    public LinkedHashMap<String, ClusteringField> getClusteringField() {
        return this.clusteringFields;
    }

    //添加变量信息
    public void setClusteringField(String name, ClusteringField clusteringField) {
    	// getVar resolves the name. A continuous variable is appended to contNames and a
    	// categorical or flag one to catNames, and either way its role becomes Input. Names that
    	// cannot be resolved are still stored in clusteringFields. Adding the same name twice
    	// appends it twice to the name list, while the map keeps only the last field.
    	Variable variable = getVar(name);
    	if (null != variable) {
	        //连续变量放连续变量数组
	    	if (variable.isContinuous()) {
	            contNames.add(name);
	        }
	        //离散变量放离散变量数组
	        else if (variable.isCategorical() || variable.isFlag()) {
	            catNames.add(name);
	        }
	    	variable.setRole(VariableRole.Input);
    	}
        clusteringFields.put(name, clusteringField);
    }

    //记录缺省值权重
    public void setMissingWeights(double[] missingWeights) {
        this.missingWeights = missingWeights;
    }
    
    public ArrayList<ClusterStats> getCluster() {
        return this.clusters;
    }
    
    public void addCluster(ClusterStats pcluster) {
        clusters.add(pcluster);
    }
    
    @Override
    public ModelType getType() {
    	return ModelType.ClusteringModel;
    }

    /*
    创建分类名称
    */
    public void createClusterLabels() {
    	// Rebuilds the array on each call, one label per cluster in list order, so it must run
    	// after all clusters are added. Example: a cluster named A, an unnamed one with id c2 and
    	// one with neither give {A, c2, 3}.
    	clusterLabels = new String[clusters.size()];
    	for( int k=0;k < clusterLabels.length;k++ ) {
    		//如果分类的名字不为空，就取；
    		if (null != clusters.get(k).getName()) {
    			clusterLabels[k] = clusters.get(k).getName();
    		}
    		 //如果分类的ID不为空，就取；
    		else if (null != clusters.get(k).getId()) {
                clusterLabels[k] = clusters.get(k).getId();
            } else {
            	 //否则就取序号（从1开始）
                clusterLabels[k] = Integer.valueOf(k + 1).toString();
            }
    	}
    }

    /**
     * 聚类预计算
     */
    public void preClusterScore() {
    	// isInit is checked once without the lock and again with it, so only the first caller
    	// builds the arrays. Names added to contNames or catNames after isInit is set are not
    	// picked up.
    	if(!isInit) {
    		clusterLock.lock();
        	if(!isInit) {
	    	    //创建连续变量在list中的index
	        	if (null == contIndexInRecord) {
	        		if (null != contNames) {
	        			contIndexInRecord = new int[contNames.size()];
		                for (int i = 0; i < contIndexInRecord.length; i++) {
		                	contIndexInRecord[i] = getValueIndex(contNames.get(i));
		                }
	        		}
	            }
	        	//创建离散变量在list中的index
	    	    if (null == catVarIndexInRecord) {
	                if (null != catNames) {
	                	catVarIndexInRecord = new int[catNames.size()];
		                numberOfAllCatesVars = new int[catNames.size()];
		                for (int i = 0; i < catVarIndexInRecord.length; i++) {
		                	catVarIndexInRecord[i] = getValueIndex(catNames.get(i));
		                	// numberOfAllCatesVars runs parallel to catVarIndexInRecord: entry i
		                	// is the category count of catNames[i], or -1 when it cannot be
		                	// determined.
		                	numberOfAllCatesVars[i] = getTotalCats(catNames.get(i));
		                }
	                }
	            }
	    	    isInit = true;
            }
        	clusterLock.unlock();
    	}
    }

    //获得其在模型变量中的index
    private int getValueIndex(String field) {
    	 // Searches the model's variable list first, then the transformation dictionary, then the
    	 // local one, and stops at the first match; -1 means none of them has the field.
    	 int index = -1;
    	 Variable variable = varList.getVar(field);
    	 if (null == variable) {
    		 //在转换字段中查找
    		 variable = null != transDict ? transDict.getVar(field) : null;
    		 if (null == variable) {
        		 //在局部转换字段中查找
    			 variable = null != localTransDict ? localTransDict.getVar(field) : null;
    		 }
    	 }
    	 if (null != variable) {
    		 index = variable.getValueIndex();
    	 }
    	 
         return index;
    }

    //获得总的类别数
    protected int getTotalCats(String field) {
        // Searches the same three dictionaries in the same order as getValueIndex. The result is
        // -1 unless the variable is categorical or flag and has an encoder supplying the category
        // count.
        int numberOfCats = -1;
        Variable variable = varList.getVar(field);
   	 	if (null == variable) {
   	 		//在转换字段中查找
   		 	variable = null != transDict ? transDict.getVar(field) : null;
    		if (null == variable) {
    	 		//在局部转换字段中查找
        		variable = null != localTransDict ? localTransDict.getVar(field) : null;
    		}
   	 	}
   	 	if (null != variable) {
	        if (variable.isCategorical() || variable.isFlag()) {
	            if (null != variable.getEncoder()) {
	            	numberOfCats = variable.getEncoder().getNumOfCategories();
	            }
	        }
        }
        return numberOfCats;
    }

    //记录下连续变量的数目
    public void setNumberOfContinuous(int numberOfContinuous) {
        // Stored as given and not derived from contNames, so it can differ from contNames.size().
        this.numberOfContVars = numberOfContinuous;
    }
    
    public int getNumberOfContinuous(){
        return this.numberOfContVars;
    }
    
    //记录下离散变量的数目
    public void setNumberOfCategories(int numberOfCategories) {
        this.numberOfCatVars = numberOfCategories;
    }

    /**
    finishSetup - 完成模型设置，补全连续变量列表
    */
    @Override
    public boolean finishSetup() {
        // Runs the parent setup first; the predictors are read and the continuous list filled only
        // when that setup succeeds.
        if (super.finishSetup()) {
            Transformations trans = getTransformations();
            if (null == trans) {
                trans = getLocalTransformations();
            }
            //自变量变量构成列表
            predictorList = getPredictors();
            //连续变量列表为空时,将自变量构成的连续变量列表作为新的连续变量列表
            if (contNames.isEmpty()) {
	            // Only when setClusteringField supplied no continuous field does every continuous
	            // predictor become a clustering variable, in predictor order; catNames is never
	            // filled here.
	            for (int i =0;i < predictorList.size();i++) {
	            	if(predictorList.get(i).isContinuous()) {
	            		contNames.add(predictorList.get(i).getName());
	            	}
	            }
            }
            

            return true;
        }
        // Returns false when the parent setup failed.
        return false;
    }
    
    public ArrayList<String> getCatNames() {
        return this.catNames;
    }

    public ArrayList<String> getContNames() {
        return this.contNames;
    }

    //离散变量名称数组为空时，用传入的名称数组替换
    public void updateCatNames(ArrayList<String> catVarNames) {
        // The passed list is adopted by reference, not copied, so later setClusteringField calls
        // append into the caller's list. A non-empty catNames is left unchanged.
        if(catNames.isEmpty()){
            catNames = catVarNames;
        }
    }

    public boolean isVersionHigher3_1() {
        return isVersionHigher3_1;
    }

    public void setVersionHigher3_1(boolean isVersionHigher3_1) {
        this.isVersionHigher3_1 = isVersionHigher3_1;
    }

    //获取对应字段的聚类字段详细信息
    public ClusteringField getClusteringField(String filed) {
        // Returns null for a name that was never passed to setClusteringField.
        return clusteringFields.get(filed);
    }
    
    public String[] getClusterLabels() {
    	return clusterLabels;
    }
}
