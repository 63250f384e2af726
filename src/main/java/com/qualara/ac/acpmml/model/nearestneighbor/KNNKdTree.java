/*
 * Finds the k training rows closest to an input row. buildKdTree splits the row ids in trainData
 * recursively into a kd-tree rooted at kdTreeNode. findNN then walks that tree, keeps candidates
 * in a KNNMinKValues list, and uses each internal node's min/max box to skip branches that cannot
 * beat the current k-th distance. calcDistance applies one weighted numeric or binary measure,
 * chosen by measureType, through per-variable compare functions. buildKdTree must run before
 * findNN, because until then the root is an empty non-leaf node with no children.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * function: kd tree process for nearest neighbor model 
 */

public class KNNKdTree {
	private static final Logger log = Logger.getLogger(KNNKdTree.class);
	private KNNScoreSettings settings = null;
	private List<Double> varWeight = null; // Specify the variable weight
	/**
	 * Root of the tree; buildKdTree fills this same object in place rather than replacing it.
	 */
	private KNNKdTreeNode kdTreeNode = new KNNKdTreeNode();
	private int numberOfNeighbors = 0;
	/**
	 * Keyed by row id, and the ids are what the tree leaves store; every array is expected to have
	 * the same length as the first one.
	 */
	private Map<Integer, double[]> trainData = null;
	/**
	 * Multiplies the result of the Euclidean, city block, squared Euclidean, Chebychev and
	 * Minkowski measures; the default of 1.0 leaves them unscaled.
	 */
	private double adjustM = 1.0;
	private KNNComparisonMeasureType measureType = null;
	// General parm for minkowski distance
	private double param = 1.0;
	/**
	 * 2x2 weight tables for binarySimilarity, indexed [input value][training value]; they are only
	 * read from the measure when that type is chosen.
	 */
	private double[][] paramC = null;
	private double[][] paramD = null;
	/**
	 * One compare function per variable, indexed like the input row and varWeight.
	 */
	private KNNCompareFunctionType[] compFuncs = null;
	// tolerance used when comparing two values for equality
	private static final double EpsilonValue = 2.22045E-14;
	
	public KNNKdTree(){
		
	}
	/**
	 * When no measure is given, the type comes from the settings' distance metric. Extra
	 * parameters are read from the measure only for minkowski (param) and binarySimilarity
	 * (paramC, paramD); for all other types they keep their defaults.
	 */
	public KNNKdTree(List<Double> weight, int numberOfNeighbors,
			Map<Integer, double[]> trainData,
			KNNComparisonMeasure measure,
			KNNScoreSettings knnScoreSettings, KNNCompareFunctionType[] compFuncs) {
		this.numberOfNeighbors = numberOfNeighbors;
		this.varWeight = weight;
		this.trainData = trainData;
		this.settings = knnScoreSettings;
		this.compFuncs=compFuncs;
		if(measure==null){
			this.measureType=this.settings.getDistMetric();
		}else{
			this.measureType =measure.getMeasureType();
		}
		if(this.measureType ==KNNComparisonMeasureType.minkowski){
			this.param = measure.getParam();
		}
	    if(this.measureType ==KNNComparisonMeasureType.binarySimilarity){
			this.paramC = measure.getParamC();
			this.paramD = measure.getParamD();
		}
	}

	public int getNumberOfNeighbors() {
		return numberOfNeighbors;
	}
	
	/**
	 * The dimension is taken from the first entry, so trainData must not be empty; on an empty map
	 * the iterator's next() throws.
	 */
	public void buildKdTree(){
		List<Integer> trainDataIndex = new ArrayList<Integer>();
		for(Map.Entry<Integer, double[]> entry:this.trainData.entrySet()){
			trainDataIndex.add(entry.getKey());
		}
		Map.Entry<Integer, double[]> entry = this.trainData.entrySet().iterator().next();
		int dimension = entry.getValue().length;
		growKdTree(this.kdTreeNode,trainDataIndex, dimension);
	}
	
	/**
	 * Splits on the dimension with the largest variance, using the mean as the cut. Rows below the
	 * mean go left and the rest go right. A node becomes a leaf holding a single id when it has
	 * one row, when every variance is zero, or when one side comes out empty.
	 */
	private void growKdTree(KNNKdTreeNode node,
			List<Integer> dataIndex, int dimension) {
		if(dataIndex.size()==1){
			node.setIsLeafNode(true);
			node.setLeafId(dataIndex.get(0));
			return;
		}
		double varValue=-1;
		int maxDimension =0;
		double[] variance = calcVariance(dataIndex, dimension);
		// The strict > lets the lowest index win ties; for example, variances {2, 2, 1} pick
		// dimension 0.
		for(int dim=0; dim<dimension; dim++){
			if(variance[dim]>varValue){
				varValue= variance[dim];
				maxDimension = dim;
			}
		}
		node.setPartitionDim(maxDimension);
		// Every variance is zero, so all rows are equal on every dimension and one id stands for
		// all of them.
		if(0.0==varValue){
			node.setIsLeafNode(true);
			node.setLeafId(dataIndex.get(0));
			return;
		}
		log.debug("Partition Dimension:"+node.getPartitionDim());
		//calculate mean value of the data on the partition dimension
		double partitionValue=calculateMean(dataIndex, node.getPartitionDim());
		node.setPartitionValue(partitionValue);
		log.debug("Partition Value: "+partitionValue);
		// Calculate the hyper-rectangle using the max and min value of all the data
		double[][] maxMin=calcMaxMin(dataIndex, dimension);
		node.setMinValue(maxMin[0]);
		node.setMaxValue(maxMin[1]);
		// Example: values 1, 2 and 6 on the split dimension give a mean of 3, so the left side
		// gets {1, 2} and the right side gets {6}.
		List<Integer> leftData=new ArrayList<Integer>();
		List<Integer> rightData=new ArrayList<Integer>();
		for (Integer integer : dataIndex) {
			int index = integer;
			double[] data = this.trainData.get(index);
			if(data[node.getPartitionDim()]<node.getPartitionValue()){
				log.debug("left data :"+index);
				leftData.add(index);
			}else{
				log.debug("right data :"+index);
				rightData.add(index);
			}
		}
				
		// If rounding puts every row on one side, the rows are treated as identical and the first
		// id stands for the group.
		if(leftData.isEmpty() || rightData.isEmpty()){
			node.setIsLeafNode(true);
			node.setLeafId(dataIndex.get(0));
			return;
		}
		KNNKdTreeNode leftNode = new KNNKdTreeNode();
		KNNKdTreeNode rightNode = new KNNKdTreeNode();
		node.setLeftNode(leftNode);
		node.setRightNode(rightNode);
		if(leftData.size()>0){
			growKdTree(leftNode,leftData, dimension);
		}
		if(rightData.size()>0){
			growKdTree(rightNode,rightData, dimension);
		}
	}

	/**
	 * Descends to the input's leaf and pushes each unvisited sibling onto a stack, then pops nodes
	 * until the stack is empty. Until count reaches numberOfNeighbors every reached leaf is
	 * inserted; after that only leaves nearer than dist are inserted. outputValues should be built
	 * with K equal to numberOfNeighbors, because index numberOfNeighbors-1 is read as the current
	 * k-th distance.
	 */
	public void findNN(double[] inputData, KNNMinKValues outputValues){
		Stack<KNNKdTreeNode> nodeStack = new Stack<KNNKdTreeNode>();
		KNNKdTreeNode node = findOnTree(inputData,nodeStack, this.kdTreeNode);
		double dist = calcDistance(inputData,node.getLeafId());
		outputValues.insert(dist, node.getLeafId());
		double tmpDist;
		int count=1;
		boolean isInsertNew = false;
		while(nodeStack.size()>0){
			// dist is refreshed to the k-th smallest distance once the list is full or after a new
			// entry has been inserted.
			if(count==this.numberOfNeighbors||isInsertNew){
				dist=outputValues.getMinKValues().get(this.numberOfNeighbors-1).getDistance();
				isInsertNew=false;
			}
			node=nodeStack.pop();
			if(node.isLeafNode()){
				tmpDist=calcDistance(inputData,node.getLeafId());
				if(count<this.numberOfNeighbors){
					outputValues.insert(tmpDist, node.getLeafId());
				}else if (tmpDist<dist){
					outputValues.insert(tmpDist, node.getLeafId());
					isInsertNew=true;
				}
				count++;
			}else{
				// While fewer than k candidates are held, the subtree is not pruned: the search
				// descends into it and takes its nearest leaf.
				if(count<this.numberOfNeighbors){
					node = findOnTree(inputData,nodeStack, node);
					tmpDist = calcDistance(inputData,node.getLeafId());
					outputValues.insert(tmpDist, node.getLeafId());
					count++;
				}else{
				// Lower bound taken from the node's min/max box; if it is not below dist, the
				// whole subtree is skipped.
				double minDistance = KNNUtiles.minDistance(inputData,node.getMinValue(), node.getMaxValue());
				if(minDistance<dist){
					node = findOnTree(inputData,nodeStack, node);
					tmpDist = calcDistance(inputData,node.getLeafId());
					if(tmpDist<dist){
						outputValues.insert(tmpDist, node.getLeafId());
						isInsertNew=true;
						count++;
					}
				}
			   }
			}
		}
	}

	/**
	 * Population variance per dimension, computed as E[x²] − E[x]²; for example, values 1 and 3
	 * give 5 − 4 = 1. An empty list returns all zeros.
	 */
	protected double[] calcVariance(List<Integer> dataIndex, int dimension) {
		int size = dataIndex.size();
		double[] variance = new double[dimension];
		if(size==0){
			return variance;
		}
		for (int dim = 0; dim < dimension; dim++) {
			double summary=0;
			double varSummary=0;
			for (Integer integer : dataIndex) {
				int index = integer;
				double[] data = this.trainData.get(index);
				double value = data[dim];
				summary += value;
				varSummary += value * value;
			}
			variance[dim]= varSummary/size - Math.pow(summary/size, 2.0);
		}
		return variance;
	}
	
	/**
	 * Arithmetic mean of one column; growKdTree only calls it with a non-empty list.
	 */
	protected double calculateMean(List<Integer> dataIndex, int dim) {
		double summary=0;
		for (Integer integer : dataIndex) {
			int index = integer;
			double[] data = this.trainData.get(index);
			summary += data[dim];
		}
		return summary / dataIndex.size();
	}
	
	/**
	 * Row 0 holds the per-dimension minimum and row 1 the maximum.
	 */
	protected double[][] calcMaxMin(List<Integer> dataIndex, int dim) {
		double[][] maxminValue=new double[2][dim];
		boolean isfirst = true;
		for (Integer integer : dataIndex) {
			 int index = integer;
			 if(isfirst){
				 // Copies are used so that updating the box never changes the training arrays
				 // themselves.
				 maxminValue[0]=this.trainData.get(index).clone();
				 maxminValue[1]=this.trainData.get(index).clone();
				 isfirst = false;
				 continue;
			 }
			 for(int j=0;j<dim;j++){
				 double[] value = this.trainData.get(index);
				 if(value[j]>maxminValue[1][j]){
					 maxminValue[1][j]=value[j];
				 }
				 if(value[j]<maxminValue[0][j]){
					 maxminValue[0][j]=value[j];
				 }
			 }
		}
	 return maxminValue;
	}

	/**
	 * Uses the same < test as growKdTree, so the input follows the branch its own rows would have
	 * taken; the other child is pushed, leaving the deepest sibling on top of the stack.
	 */
	protected KNNKdTreeNode findOnTree(double[] inputData, Stack<KNNKdTreeNode> nodeStack, KNNKdTreeNode node) {
		while(!node.isLeafNode()){
			if(inputData[node.getPartitionDim()]<node.getPartitionValue()){
				nodeStack.add(node.getRightNode());
				node=node.getLeftNode();
			}else{
				nodeStack.add(node.getLeftNode());
				node = node.getRightNode();
			}
		}
		return node;
	}
	

	/**
	 * Distance between the input record and the training record with the
	 * given index, using the configured comparison measure.
	 */
	public double calcDistance(double[] inputData, int leafIndex) {
		double dist=0;
		double[] leafData=this.trainData.get(leafIndex);
		switch(this.measureType){
		case euclidean: dist = getEdistance(inputData, leafData); break;
		case cityBlock:dist = getCityBlock(inputData, leafData); break;
		case squaredEuclidean:dist = getSquaredEDistance(inputData, leafData); break;
		case chebychev:dist = getChebychev(inputData, leafData); break;
		case minkowski:dist = getMinkowski(inputData, leafData); break;
		// Similarity measures in [0, 1] are turned into distances as 1 minus the similarity.
		case simpleMatching:dist = 1.0 - getSimpleMatching(inputData, leafData); break;
		case jaccard:dist = 1.0 - getJaccard(inputData, leafData); break;
		case tanimoto:dist = 1.0 - getTanimoto(inputData, leafData); break;
		// When either table is missing, the distance stays 0.
		case binarySimilarity:
			if(null!=paramC&&null!=paramD){
				dist = 1.0 - getBinarySimilarity(inputData, leafData); 
			}
			break;
		default: break;
		}
		return dist;
	}

	/**
	 * Counts 0/1 pairs with the input value first, for example a10 means input 1 and training 0.
	 * Values other than 0.0 or 1.0 fall in no count. Returns the C-weighted count sum over the
	 * D-weighted sum, or 0 when the D sum is zero.
	 */
	private double getBinarySimilarity(double[] inputData, double[] leafData) {
		int a00=0;
		int a01=0;
		int a10=0;
		int a11=0;

		for(int i=0; i<inputData.length; i++){
			if(0.0==inputData[i] && 0.0 ==leafData[i]){
				a00++;
			}else if(0.0==inputData[i] && 1.0 ==leafData[i]){
				a01++;
			}else if(1.0==inputData[i] && 0.0 ==leafData[i]){
				a10++;
			}else if(1.0==inputData[i] && 1.0 ==leafData[i]){
				a11++;
			}
		}
		
		double divisor = paramC[1][1]*a11+paramC[1][0]*a10+paramC[0][1]*a01+paramC[0][0]*a00;
		
		double dividend = paramD[1][1]*a11+paramD[1][0]*a10+paramD[0][1]*a01+paramD[0][0]*a00;
		
		if(0.0==dividend){
			return 0.0; 
		}else{
			return divisor/dividend;
		}
	}
	
	/**
	 * Weighted Euclidean distance.
	 */
	private double getEdistance(double[] inputData, double[] leafData){
		// varWeight and compFuncs must have at least inputData.length entries. Example with unit
		// weights and absDiff: differences 3 and 4 give 9 + 16 = 25, so the distance is 5.
		double sum=0;
		for(int i=0; i<inputData.length; i++){
			switch(this.compFuncs[i]){
			case absDiff: sum+=this.varWeight.get(i)*(absdiff(inputData[i],leafData[i])*absdiff(inputData[i],leafData[i])); break;
			case delta:sum+=this.varWeight.get(i)*(delta(inputData[i],leafData[i])*delta(inputData[i],leafData[i])); break;
			case equal:sum+=this.varWeight.get(i)*(equal(inputData[i],leafData[i])*equal(inputData[i],leafData[i])); break;
			default: break;
			}    
		}
		sum=this.adjustM*sum;
		return Math.sqrt(sum);
	}
	
	/**
	 * Weighted city block distance.
	 */
	private double getCityBlock(double[] inputData, double[] leafData){
		double sum=0;
		for(int i=0; i<inputData.length; i++){
			switch(this.compFuncs[i]){
			case absDiff: sum+=this.varWeight.get(i)*absdiff(inputData[i],leafData[i]); break;
			case delta:sum+=this.varWeight.get(i)*(delta(inputData[i],leafData[i])); break;
			case equal:sum+=this.varWeight.get(i)*(equal(inputData[i],leafData[i])); break;
			default: break;
			}    
		}
		return this.adjustM*sum;
	}
	
	/**
	 * Same sum as getEdistance without the square root, so the differences 3 and 4 give 25.
	 */
	private double getSquaredEDistance(double[] inputData, double[] leafData){
		double sum=0;
		for(int i=0; i<inputData.length; i++){
			switch(this.compFuncs[i]){
			case absDiff: sum+=this.varWeight.get(i)*(absdiff(inputData[i],leafData[i])*absdiff(inputData[i],leafData[i])); break;
			case delta:sum+=this.varWeight.get(i)*(delta(inputData[i],leafData[i])*delta(inputData[i],leafData[i])); break;
			case equal:sum+=this.varWeight.get(i)*(equal(inputData[i],leafData[i])*equal(inputData[i],leafData[i])); break;
			default: break;
			}    
		}
		return this.adjustM*sum;
	}
	

	/**
	 * sum holds only the current variable's weighted value, and max starts at 0, so the result is
	 * never negative.
	 */
	private double getChebychev(double[] inputData, double[] leafData){
		double sum=0;
		double max=0;
		for(int i=0; i<inputData.length; i++){
			switch(this.compFuncs[i]){
			case absDiff: sum=this.varWeight.get(i)*absdiff(inputData[i],leafData[i]); break;
			case delta:sum=this.varWeight.get(i)*(delta(inputData[i],leafData[i])); break;
			case equal:sum=this.varWeight.get(i)*(equal(inputData[i],leafData[i])); break;
			default: break;
			}
			if(sum>max){
				max=sum;
			}
		}
		return this.adjustM*max;
	}
	
	/**
	 * Weighted sum of the powered differences, scaled by adjustM before the 1/param root.
	 */
	private double getMinkowski(double[] inputData, double[] leafData){
		double sum=0;
		for(int i=0; i<inputData.length; i++){
			switch(this.compFuncs[i]){
			// Example with param 3 and unit weights: differences 1 and 2 give 1 + 8 = 9, and
			// 9^(1/3) ≈ 2.08.
			case absDiff: sum+=this.varWeight.get(i)*Math.pow(absdiff(inputData[i],leafData[i]),this.param); break;
			case delta:sum+=this.varWeight.get(i)*Math.pow(delta(inputData[i],leafData[i]),this.param); break;
			case equal:sum+=this.varWeight.get(i)*Math.pow(equal(inputData[i],leafData[i]), this.param); break;
			default: break;
			}    
		}
		sum=this.adjustM*sum;
		return Math.pow(sum, 1.0/this.param);
	}
	
	/**
	 * Simple matching coefficient for binary data.
	 */
	private double getSimpleMatching(double[] inputData, double[] leafData){
		int a00=0;
		int a01=0;
		int a10=0;
		int a11=0;

		// In these counts the first digit is the training value, so a01 means training 0 and input
		// 1, the opposite order to getBinarySimilarity.
		for(int i=0; i<inputData.length; i++){
			if(0.0==leafData[i] && 0.0 ==inputData[i]){
				a00++;
			}else if(0.0==leafData[i] && 1.0 ==inputData[i]){
				a01++;
			}else if(1.0==leafData[i] && 0.0 ==inputData[i]){
				a10++;
			}else if(1.0==leafData[i] && 1.0 ==inputData[i]){
				a11++;
			}
		}
		
		if(0==(a11+a10+a01+a00)){
			return 0.0; 
		}else{
			return (double)(a11+a00)/(a11+a10+a01+a00);
		}
		
	}
	
	/**
	 * Jaccard coefficient for binary data.
	 */
	private double getJaccard(double[] inputData, double[] leafData){
		int a01=0;
		int a10=0;
		int a11=0;

		for(int i=0; i<inputData.length; i++){
			if(0.0==leafData[i] && 1.0 ==inputData[i]){
				a01++;
			}else if(1.0==leafData[i] && 0.0 ==inputData[i]){
				a10++;
			}else if(1.0==leafData[i] && 1.0 ==inputData[i]){
				a11++;
			}
		}
		// Pairs where both values are 0 are ignored; for example, a11=2, a10=1 and a01=1 give 2/4
		// = 0.5.
		if(0==(a11+a10+a01)){
			return 0.0; 
		}else{
			return (double)(a11)/(a11+a10+a01);
		}
		
	}
	

	/**
	 * Like simple matching, but mismatches count twice in the denominator; for example, a11=2,
	 * a00=1 and a10=1 give 3/(3+2) = 0.6.
	 */
	private double getTanimoto(double[] inputData, double[] leafData){
		int a00=0;
		int a01=0;
		int a10=0;
		int a11=0;

		for(int i=0; i<inputData.length; i++){
			if(0.0==leafData[i] && 0.0 ==inputData[i]){
				a00++;
			}else if(0.0==leafData[i] && 1.0 ==inputData[i]){
				a01++;
			}else if(1.0==leafData[i] && 0.0 ==inputData[i]){
				a10++;
			}else if(1.0==leafData[i] && 1.0 ==inputData[i]){
				a11++;
			}
		}
		
		if(0==(a11+2*(a10+a01)+a00)){
			return 0.0; 
		}else{
			return (double)(a11+a00)/(a11+2*(a10+a01)+a00);
		}

	}

	 public double absdiff(double x, double y)
	    {
	        return Math.abs(x - y);
	    }

	 /**
	  * 0 when the two values differ by less than EpsilonValue, otherwise 1.
	  */
	 public double delta(double x, double y)
	    {
	        return Math.abs(x - y) < EpsilonValue ? 0 : 1;
	    }

	 /**
	  * The reverse of delta: 1 when the two values are within EpsilonValue, otherwise 0.
	  */
	 public double equal(double x, double y)
	    {
	        return Math.abs(x - y) < EpsilonValue ? 1 : 0;
	    }

	public void setAdjustM(double adjustM) {
		this.adjustM = adjustM;
	}	

}
