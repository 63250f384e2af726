/*
 * Finds the k training rows nearest to an input row. buildKdTree must run first. It splits the row
 * ids of trainData again and again, each time on the dimension of largest variance and at that
 * dimension's mean, and stores per-dimension bounds on the nodes until each leaf holds one id.
 * findNN then walks down to the input's leaf and records it in a KNNMinKValues. It then backtracks
 * through the sibling subtrees pushed on a stack, skipping those that KNNUtiles.minDistance places
 * no closer than the current k-th distance. Both the tree search and the brute-force calcDistance
 * overload score rows with the one metric fixed at construction, together with per-dimension
 * weights, compare functions and the adjustM factor.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.Variable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KNNKdTree implements Serializable {
    private static final Logger log = LogManager.getLogger(KNNKdTree.class);
    /**
     * Consulted only in the constructor, as the source of the metric when no comparison measure is
     * given.
     */
    private KNNScoreSettings settings = null;
    /**
     * Per-dimension weights, indexed like the input rows and compFuncs; the non-binary metrics
     * multiply each dimension's term by them, except the unweighted Euclidean path taken when all
     * are 1.0.
     */
    private double[] varWeight = null;
    /**
     * Root of the tree; it stays an empty non-leaf node until buildKdTree fills it.
     */
    private KNNKdTreeNode kdTreeNode = new KNNKdTreeNode();
    /**
     * k: how many neighbours findNN collects; once k rows are held, findNN reads entry k-1 of the
     * result list as its pruning bound.
     */
    private int numberOfNeighbors = 0;
    /**
     * Training rows keyed by id; the tree stores only these ids. The constructor keeps the
     * caller's map itself, so the rows must stay the same between buildKdTree and findNN.
     */
    private Map<Integer, double[]> trainData = null;
    /**
     * Factor applied to the summed (or, for Chebychev, maximal) per-dimension terms before any
     * root is taken; the binary-match metrics ignore it.
     */
    private double adjustM = 1.0;
    private KNNComparisonMeasureType measureType = null;
    private double param = 1.0; //only used for computing distance in minkowski
    private double[][] paramC = null; //only used for computing distance in binarySimilarity
    private double[][] paramD = null; //only used for computing distance in binarySimilarity
    private KNNCompareFunctionType[] compFuncs = null;
    
    /**
     * Tolerance under which delta and equal treat two values as the same.
     */
    private static final double EpsilonValue = 2.22045e-14;
    private List<Variable> inputVars;
    /**
     * True only when inputVars is given and none is categorical; together with allWeightIsOne it
     * selects the unweighted Euclidean path.
     */
    private boolean allPredictorIsCons = false;
    /**
     * Stays true when every weight is exactly 1.0, which includes an empty weight list.
     */
    private boolean allWeightIsOne = true;

    public KNNKdTree() {}

    /**
     * With no measure the metric comes from the settings, and param, paramC and paramD keep their
     * defaults: Minkowski then uses p = 1 and binarySimilarity scores every row 0.0. The weight
     * list must be non-null; its values are copied into varWeight.
     */
    public KNNKdTree(List<Double> weight, int numberOfNeighbors, Map<Integer, double[]> trainData,
                     KNNComparisonMeasure measure, KNNScoreSettings knnScoreSettings, KNNCompareFunctionType[] compFuncs, List<Variable> inputVars) {
        this.numberOfNeighbors = numberOfNeighbors;
        this.trainData = trainData;
        this.settings = knnScoreSettings;
        this.compFuncs = compFuncs;
        this.inputVars = inputVars;
        if(measure == null) {
            this.measureType = this.settings.getDistMetric();
        } else {
            this.measureType = measure.getMeasureType();
        }
        if(measure != null && measureType == KNNComparisonMeasureType.minkowski){
            this.param = measure.getParam();
        }
        if(measure != null && measureType == KNNComparisonMeasureType.binarySimilarity){
            this.paramC = measure.getParamC();
            this.paramD = measure.getParamD();
        }
        // A null inputVars leaves allPredictorIsCons false, so Euclidean then always takes the
        // general path and treats no dimension as categorical.
        if(null != inputVars) {
            allPredictorIsCons = true;
            for (int i = 0; i < inputVars.size(); i++) {
                if(inputVars.get(i).isCategorical()){
                    allPredictorIsCons = false;
                    break;
                }
            }
        }
        this.varWeight = new double[weight.size()];
        for (int i=0; i<weight.size(); i++) {
            this.varWeight[i] = weight.get(i);
            if (this.varWeight[i] != 1.0) {
                this.allWeightIsOne = false;
            }
        }

    }

    public int getNumberOfNeighbors() {
        return numberOfNeighbors;
    }

    /**
     * Must run once before findNN. The dimension is read from the first row, so every row must
     * have that length; an empty trainData makes iterator().next() throw NoSuchElementException.
     */
    public void buildKdTree(){
        // get training data index
        List<Integer> trainDataIndex = new ArrayList<>();
        for (Map.Entry<Integer, double[]> entry : trainData.entrySet()) {
            trainDataIndex.add(entry.getKey());
        }
        // get dimension
        Map.Entry<Integer, double[]> entry = trainData.entrySet().iterator().next();
        int dimension = entry.getValue().length;

        // begin to grow tree
        growKdTree(kdTreeNode, trainDataIndex, dimension);
    }

    /**
     *  Grow tree
     * @param node the node in the tree
     * @param dataIndex a set of training data index
     * @param dimension the dimension of training data
     */
    private void growKdTree(KNNKdTreeNode node, List<Integer> dataIndex, int dimension){
        // if only one training datum, set as leaf and store id of training datum in the node
        if(dataIndex.size() == 1){
            node.setIsLeafNode(true);
            node.setLeafId(dataIndex.get(0));
            return;
        }

        // Calculate variance of every dim and find the largest
        double varValue = -1.0;
        int maxDimension = 0;
        double[] variance = calcVariance(dataIndex, dimension);
        // Starting varValue below zero lets a dimension with variance 0, or with a tiny negative
        // rounding result, still be chosen; ties keep the lowest dimension. For example, variances
        // {0.5, 2.0, 2.0} pick dimension 1.
        for (int dim=0; dim < dimension; dim++){
            if(variance[dim] > varValue){
                varValue = variance[dim];
                maxDimension = dim;
            }
        }
        node.setPartitionDim(maxDimension);

        // Only an exact 0.0 maximum ends here; a maximum made slightly negative by rounding does
        // not stop here and is left to the split below.
        if(0.0 == varValue){
            // if all data in all dims are all same, leaf
            node.setIsLeafNode(true);
            // store data index of the first training datum
            node.setLeafId(dataIndex.get(0));
            return;
        }
        log.debug("Partition Dimension:"+node.getPartitionDim());

        // calculate mean of largest variance of all data, then store mean
        double partitionValue = calculateMean(dataIndex, node.getPartitionDim());
        node.setPartitionValue(partitionValue);
        log.debug("Partition Value: "+partitionValue);

        // calculate max and min of every dims
        double[][] maxMin =  calcMaxMin(dataIndex, dimension);
        node.setMinValue(maxMin[0]);
        node.setMaxValue(maxMin[1]);

        // the largest dimension is split by mean
        List<Integer> leftData = new ArrayList<>();
        List<Integer> rightData = new ArrayList<>();

        for (int index: dataIndex){
            double[] data = trainData.get(index);
            // Values equal to the mean go right, the same rule findOnTree uses to descend. A
            // positive variance normally puts rows on both sides, but rounding of the mean may
            // not (handled below).
            if(data[node.getPartitionDim()] < node.getPartitionValue()){
                log.debug("left data :"+ index);
                leftData.add(index);
            } else {
                log.debug("right data :"+ index);
                rightData.add(index);
            }
        }

        // If rounding puts every row on one side, the rows are treated as identical and the
        // first id stands for the group.
        if(leftData.isEmpty() || rightData.isEmpty()){
            node.setIsLeafNode(true);
            // Only this id is reachable by findNN; the other ids in the group, here and in the
            // zero-variance case above, are never scored by the tree search.
            node.setLeafId(dataIndex.get(0));
            return;
        }

        // get child nodes
        KNNKdTreeNode leftNode = new KNNKdTreeNode();
        KNNKdTreeNode rightNode = new KNNKdTreeNode();
        node.setLeftNode(leftNode);
        node.setRightNode(rightNode);

        // grow left/right tree
        if(leftData.size() > 0){
            growKdTree(leftNode, leftData, dimension);
        }
        if(rightData.size() > 0){
            growKdTree(rightNode, rightData, dimension);
        }

    }

    /**
     * Fills outputValues with up to numberOfNeighbors rows near inputData; it needs buildKdTree to
     * have run. count tracks how many leaves have been inserted. dist is the pruning bound: the
     * first leaf's distance until k rows are held, then entry k-1 of the result list, reloaded
     * after each later insert.
     */
    public void findNN(double[] inputData, KNNMinKValues outputValues) {
        Stack<KNNKdTreeNode> nodeStack = new Stack();
        // Each step down pushes the untaken sibling, so the stack holds every subtree off the
        // input's own path.
        KNNKdTreeNode node = findOnTree(inputData, nodeStack, kdTreeNode);
        double dist = calcDistance(inputData, node.getLeafId());
        outputValues.insert(dist, node.getLeafId());

        double tmpDist = 0;
        int count = 1;
        boolean isInsertNew = false;

        while(nodeStack.size() >0){
            // Once k rows are held, or after an insert that beat the bound, dist is reloaded from
            // entry k-1 of the list.
            if(count == numberOfNeighbors || isInsertNew == true){
                dist = outputValues.getMinKValues().get(numberOfNeighbors-1).getDistance();
                isInsertNew = false;
            }
            node = nodeStack.pop();
            // A leaf taken from the stack is scored directly; while fewer than k rows are held it
            // is inserted whatever its distance.
            if(node.isLeafNode()){
                tmpDist = calcDistance(inputData, node.getLeafId());
                if(count < numberOfNeighbors){
                    outputValues.insert(tmpDist, node.getLeafId());
                }else if(tmpDist < dist) {
                    outputValues.insert(tmpDist, node.getLeafId());
                    isInsertNew = true;
                }
                count = count+1;

            }else{
                // With fewer than k rows held, the subtree is entered without pruning: its nearest
                // leaf on the input's path is inserted and its other branches join the stack.
                if(count<numberOfNeighbors){
                    node=findOnTree(inputData, nodeStack, node);
                    tmpDist = calcDistance(inputData, node.getLeafId());
                    outputValues.insert(tmpDist, node.getLeafId());
                    count = count+1;
                }else{ // check distance between this node and inputData

                    // With k rows held, the subtree is entered only if its bounds lie closer than
                    // the bound, and the leaf reached is inserted only if it beats that bound.
                    // Example with k = 2: after leaves at 1.0 and 3.0 the bound is 3.0, so a
                    // subtree whose minDistance is 4.0 is skipped.
                    double minDistance = KNNUtiles.minDistance(inputData, node.getMinValue(), node.getMaxValue());
                    if(minDistance < dist) {
                        node = findOnTree(inputData, nodeStack, node);
                        tmpDist = calcDistance(inputData, node.getLeafId());
                        if (tmpDist < dist) {

                            outputValues.insert(tmpDist, node.getLeafId());
                            isInsertNew = true;
                            count = count+1;
                        }
                    }
                }
            }
        }
    }

    /**
     * calculate the variance of the dataIndex set
     * @param dataIndex the index of training data
     * @param dimension the dimension of the set instance
     * @return the variance of each dimension
     */
    protected double[] calcVariance(List<Integer> dataIndex, int dimension){
        // the number of training data
        int size = dataIndex.size();
        double[] variance = new double[dimension];

        // An empty id list returns all zeros.
        if(size != 0){
            for (int dim=0; dim < dimension; dim++){
                double summary = 0.0, varSummary = 0.0;
                for (int index: dataIndex) {
                    double[] data = trainData.get(index);
                    double value = data[dim];
                    summary += value;
                    varSummary += value * value;
                }
                // Population variance as the mean of squares minus the squared mean; for example,
                // values 1, 2, 3 give 14/3 - 2^2 ≈ 0.667. Rounding can make this slightly negative
                // for nearly constant values.
                variance[dim] = varSummary /(double)size - Math.pow((summary/(double)size), 2);
            }
        }

        return variance;
    }

    /**
     * calculate the mean value on the position of largest variance of the given data lists. based on Kd-Tree algorithm, the
     * data lists will be spilted as two lists by the mean value.
     * @param dataIndex the index of training data
     * @param dim the position of largest variance of training data
     * @return the mean value of the data lists
     */
    protected double calculateMean(List<Integer> dataIndex, int dim){
        double summary = 0.0;

        for (int index: dataIndex) {
            double[] data = trainData.get(index);
            summary += data[dim];
        }

        // growKdTree calls this only with two or more ids; an empty list would give NaN.
        return summary/(double)dataIndex.size();
    }

    /**
     * find out max and min value of data set for each dim
     * array 0 is the min value array
     * array 1 is the max value array
     * @param dataIndex the index of training data
     * @param dim the dimension of training data
     * @return the min and max value arrays
     */
    protected double[][] calcMaxMin(List<Integer> dataIndex, int dim){

        double[][] maxminValue = new double[2][dim];
        boolean isfirst = true;

        for (int index: dataIndex){
            if(isfirst){
                // The first row is cloned so later updates do not write into the training rows;
                // with an empty id list both arrays stay all zeros.
                maxminValue[0] = trainData.get(index).clone();//min
                maxminValue[1] = trainData.get(index).clone();//max
                isfirst = false;
                continue;
            }
            for (int j=0; j<dim; j++){
                double[] value = trainData.get(index);
                if(value[j] > maxminValue[1][j]){
                    maxminValue[1][j] = value[j];
                }
                if(value[j] < maxminValue[0][j]) {
                    maxminValue[0][j] = value[j];
                }
            }
        }

        return maxminValue;
    }

    /**
     * find a data on tree, return the leaf node
     * the not selected child nodes are pushed on the stack for backtracking
     */
    protected KNNKdTreeNode findOnTree(double[] inputData, Stack<KNNKdTreeNode> nodeStack, KNNKdTreeNode node)
    {
        while (!node.isLeafNode()) {
            // Ties go right, matching the split in growKdTree, so a training row always descends
            // to its own side. Starting from any node, the loop returns a leaf of that node's
            // subtree.
            if (inputData[node.getPartitionDim()] < node.getPartitionValue()) {
                nodeStack.add(node.getRightNode());
                node = node.getLeftNode();
            } else {
                nodeStack.add(node.getLeftNode());
                node = node.getRightNode();
            }
        }
        return node;
    }


    /**
     * get a distance array between a given data and all data in the data set.
     * @param inputData : the given investigated data
     * @param results : the distance array
     */
    public void calcDistance(double[] inputData, TreeMap<Tuple2<Double, Integer>, Integer> results){
        // dist is declared outside the loop; for binarySimilarity without paramC and paramD it is
        // never assigned, so every row gets 0.0.
        double dist = 0.0;
        Iterator<Map.Entry<Integer, double[]>> iter = trainData.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, double[]> entry = iter.next();
            Integer key = entry.getKey();
            double[] leafData = entry.getValue();
            switch(measureType){
                case euclidean: dist = getEdistance(inputData, leafData);
                    break;
                case cityBlock: dist = getCityBlock(inputData, leafData);
                    break;
                case squaredEuclidean: dist = getSquaredEDistance(inputData, leafData);
                    break;
                case chebychev: dist = getChebychev(inputData, leafData);
                    break;
                case minkowski: dist = getMinkowski(inputData, leafData);
                    break;
                case simpleMatching: dist = getSimpleMatching(inputData, leafData);
                    break;
                case jaccard: dist = getJaccard(inputData, leafData);
                    break;
                case tanimoto: dist = getTanimoto(inputData, leafData);
                    break;
                case binarySimilarity:
                    if(null != paramC && null != paramD ){
                        dist = getBinarySimilarity(inputData, leafData);
                    }
                    break;
            }
            results.put(new Tuple2<>(dist, key), key);
        }
    }

    /**
     * Scores one training row by id; the id must be present in trainData.
     */
    public double calcDistance(double[] inputData, int leafIndex) {
        double dist = 0.0;
        double[] leafData = trainData.get(leafIndex);
        switch(measureType){
            case euclidean: dist = getEdistance(inputData, leafData);
                break;
            case cityBlock: dist = getCityBlock(inputData, leafData);
                break;
            case squaredEuclidean: dist = getSquaredEDistance(inputData, leafData);
                break;
            case chebychev: dist = getChebychev(inputData, leafData);
                break;
            case minkowski: dist = getMinkowski(inputData, leafData);
                break;
            case simpleMatching: dist = getSimpleMatching(inputData, leafData);
                break;
            case jaccard: dist = getJaccard(inputData, leafData);
                break;
            case tanimoto: dist = getTanimoto(inputData, leafData);
                break;
            case binarySimilarity:
                if(null != paramC && null != paramD ){
                    dist = getBinarySimilarity(inputData, leafData);
                }
                break;
        }
        return dist;
    }

    /**
     * Counts the positions where the pair, input first, is 0/0, 0/1, 1/0 or 1/1; any other value
     * is skipped. Returns the paramC-weighted counts over the paramD-weighted counts, or 0.0 when
     * the latter is zero. Example: a11=2, a01=1, a00=1, paramC with only [1][1]=1 and paramD all 1
     * give 2/4 = 0.5.
     */
    private double getBinarySimilarity(double[] inputData, double[] leafData) {
        int a00 = 0, a01 = 0, a10 = 0, a11 = 0;
        for (int i=0; i<inputData.length; i++){
            // both are 0
            if(0.0 == inputData[i] && 0.0 == leafData[i]){
                a00++;
            }else  if(0.0 == inputData[i] && 1.0 == leafData[i]){
                a01++;
            }else  if(1.0 == inputData[i] && 0.0 == leafData[i]){
                a10++;
            }else  if(1.0 == inputData[i] && 1.0 == leafData[i]){
                a11++;
            }
        }
        double divisor =  paramC[1][1] * a11 + paramC[1][0] * a10 + paramC[0][1] * a01 + paramC[0][0] * a00;
        double dividend = paramD[1][1] * a11 + paramD[1][0] * a10 + paramD[0][1] * a01 + paramD[0][0] * a00;

        if(0.0 == dividend) {return 0.0;}
        return divisor/dividend;
    }

    /**
     * Euclidean
     */
    private double getEdistance(double[] inputData, double[] leafData) {
        // The fast path is taken only when every predictor is non-categorical and every weight is
        // 1.0.
        if(this.allPredictorIsCons && this.allWeightIsOne) {return getEdistanceNoCatsNoWeight(inputData, leafData);}
        double sum = 0;
        boolean isCategorial = false;
        for (int i=0; i<inputData.length; i++){
            if(null != inputVars){
                // inputVars is indexed by dimension like the input arrays; without it every
                // dimension is compared as continuous.
                isCategorial = inputVars.get(i).isCategorical();
            }
            switch(compFuncs[i]){
                case absDiff:
                    double diff = absdiff(inputData[i], leafData[i], isCategorial);
                    sum += this.varWeight[i] * (diff * diff);
                    break;
                case delta:
                    double delta = delta(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (delta * delta);
                    break;
                case equal:
                    double equal = equal(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (equal * equal);
                    break;
            }
        }
        // Example: weights 1, continuous differences 3 and 4 and adjustM 1 give sqrt(9+16) = 5; a
        // categorical mismatch adds 2*2 = 4 to the sum.
        sum *= adjustM;
        return Math.sqrt(sum);
    }

    /**
     * Same weighted Euclidean as getEdistance, but absDiff never applies the categorical rule.
     */
    private double getEdistanceNoCats(double[] inputData, double[] leafData) {
        double sum = 0;
        for (int i=0; i<inputData.length; i++){
            switch(compFuncs[i]){
                case absDiff:
                    double diff = absdiff(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (diff * diff);
                    break;
                case delta:
                    double delta = delta(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (delta * delta);
                    break;
                case equal:
                    double equal = equal(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (equal * equal);
                    break;
            }
        }
        sum *= adjustM;
        return Math.sqrt(sum);
    }

    /**
     * Reached only when all weights are 1.0 and no predictor is categorical, so it drops both the
     * weight and the categorical lookup.
     */
    private double getEdistanceNoCatsNoWeight(double[] inputData, double[] leafData) {
        double sum = 0;
        for (int i=0; i<inputData.length; i++){
            switch(compFuncs[i]){
                case absDiff:
                    double diff = absdiff(inputData[i], leafData[i]);
                    sum += (diff * diff);
                    break;
                case delta:
                    double delta = delta(inputData[i], leafData[i]);
                    sum += (delta * delta);
                    break;
                case equal:
                    double equal = equal(inputData[i], leafData[i]);
                    sum += (equal * equal);
                    break;
            }
        }
        sum *= adjustM;
        return Math.sqrt(sum);
    }

    /**
     * CityBlock
     */
    private double getCityBlock(double[] inputData, double[] leafData) {
        // Weighted sum of per-dimension terms times adjustM, with no root; unlike getEdistance it
        // applies no categorical rule to absDiff.
        double sum = 0;
        for (int i=0; i<inputData.length; i++){
            switch(compFuncs[i]){
                case absDiff:
                    sum += this.varWeight[i] * absdiff(inputData[i], leafData[i]);
                    break;
                case delta:
                    sum += this.varWeight[i]  * delta(inputData[i], leafData[i]);
                    break;
                case equal:
                    sum += this.varWeight[i] * equal(inputData[i], leafData[i]);
                    break;
            }
        }
        sum *= adjustM;
        return sum;
    }

    private double getSquaredEDistance(double[] inputData, double[] leafData) {
        // Weighted sum of squared terms times adjustM, with no square root and no categorical
        // rule.
        double sum = 0;
        for (int i=0; i<inputData.length; i++){
            switch(compFuncs[i]){
                case absDiff:
                    double absdiff = absdiff(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (absdiff * absdiff);
                    break;
                case delta:
                    double delta = delta(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (delta * delta);
                    break;
                case equal:
                    double equal = equal(inputData[i], leafData[i]);
                    sum += this.varWeight[i] * (equal * equal);
                    break;
            }
        }
        sum *= adjustM;
        return sum;
    }

    /**
     * Chebychev
     */
    private double getChebychev(double[] inputData, double[] leafData) {
        // Largest weighted per-dimension term; it starts from 0.0, so negative terms never win.
        // adjustM scales the maximum.
        double sum = 0.0, max = 0.0;
        for (int i=0; i<inputData.length; i++){
            switch(compFuncs[i]){
                case absDiff:
                    sum = this.varWeight[i] * absdiff(inputData[i], leafData[i]);
                    break;
                case delta:
                    sum = this.varWeight[i] * delta(inputData[i], leafData[i]);
                    break;
                case equal:
                    sum = this.varWeight[i] * equal(inputData[i], leafData[i]);
                    break;
            }
            if(sum > max){max = sum;}
        }
        max *= adjustM;
        return max;
    }

    /**
     * Minkowski
     */
    private double getMinkowski(double[] inputData, double[] leafData) {
        // Sum of weighted terms raised to param, times adjustM, then the 1/param root. Example:
        // param 3, differences 1 and 2 and weights 1 give 9^(1/3) ≈ 2.08.
        double sum = 0;
        for (int i=0; i<inputData.length; i++){
            switch(compFuncs[i]){
                case absDiff:
                    sum += this.varWeight[i] * Math.pow(absdiff(inputData[i], leafData[i]), param);
                    break;
                case delta:
                    sum += this.varWeight[i] * Math.pow(delta(inputData[i], leafData[i]),param);
                    break;
                case equal:
                    sum += this.varWeight[i] * Math.pow(equal(inputData[i], leafData[i]), param);
                    break;
            }
        }
        sum *= adjustM;
        // param 0 would need a 1/0 root, so exp of the sum is returned instead; each term is then
        // x^0 = 1, which makes the sum the weight total times adjustM.
        if(param == (double)0){return Math.exp(sum);}
        return Math.pow(sum, 1.0/this.param);
    }

    /**
     * Simple Matching
     */
    private double getSimpleMatching(double[] inputData, double[] leafData) {
        // Share of 0/1 positions where both values agree: (a11 + a00) over all counted positions.
        // Values other than 0 and 1 are not counted. Example: 3 agreeing out of 4 gives 0.75; no
        // counted position gives 0.0.
        int a00 = 0, a01 = 0, a10 = 0, a11 = 0;
        for (int i=0; i<inputData.length; i++){
            // both are 0
            if(0.0 == leafData[i] && 0.0 == inputData[i]){
                a00++;
            }else  if(0.0 == leafData[i] && 1.0 == inputData[i]){
                a01++;
            }else  if(1.0 == leafData[i] && 0.0 == inputData[i]){
                a10++;
            }else  if(1.0 == leafData[i] && 1.0 == inputData[i]){
                a11++;
            }
        }

        if(0 == (a11 + a10 + a01 + a00)) {return 0.0;}
        return (double)(a11 + a00) / (a11 + a10 + a01 + a00);
    }

    /**
     * Jaccard
     */
    private double getJaccard(double[] inputData, double[] leafData) {
        // Like simple matching, but 0/0 pairs are left out: a11 over a11 + a10 + a01, or 0.0 when
        // none of those occur.
        int a01 = 0, a10 = 0, a11 = 0;
        for (int i=0; i<inputData.length; i++){
            if(0.0 == leafData[i] && 1.0 == inputData[i]){
                a01++;
            }else  if(1.0 == leafData[i] && 0.0 == inputData[i]){
                a10++;
            }else  if(1.0 == leafData[i] && 1.0 == inputData[i]){
                a11++;
            }
        }

        if(0 == (a11 + a10 + a01)) {return 0.0;}
        return (double)(a11) / (a11 + a10 + a01);
    }

    /**
     * Tanimoto
     */
    private double getTanimoto(double[] inputData, double[] leafData) {
        // Mismatches count twice in the denominator. Example: a11=2, a00=1, a10=1, a01=0 give
        // 3/(3+2) = 0.6.
        int a00 = 0, a01 = 0, a10 = 0, a11 = 0;
        for (int i=0; i<inputData.length; i++){
            // both are 0
            if(0.0 == leafData[i] && 0.0 == inputData[i]){
                a00++;
            }else  if(0.0 == leafData[i] && 1.0 == inputData[i]){
                a01++;
            }else  if(1.0 == leafData[i] && 0.0 == inputData[i]){
                a10++;
            }else  if(1.0 == leafData[i] && 1.0 == inputData[i]){
                a11++;
            }
        }
        if(0 == (a11 + 2 * (a10 + a01) + a00 )) {return 0.0;}
        return (double)(a11 + a00) / (a11 + 2 * (a10 + a01) + a00);
    }

    /**
     * AbsDiff
     */
    public double absdiff(double x, double y, boolean isCategorical){
        // For a categorical dimension any non-zero difference becomes 2, so codes 1 and 5 score
        // the same as 1 and 2; continuous values give |x - y|.
        double v = x - y;
        if(isCategorical && v!=0){
            v = 2;
        }
        return Math.abs(v);
    }

    /**
     * AbsDiff
     */
    public double absdiff(double x, double y){
        return Math.abs(x - y);
    }

    /**
     * Delta
     */
    public double delta(double x, double y){
        // 1.0 when the values differ by at least EpsilonValue, else 0.0; equal below returns the
        // complement.
        return Math.abs(x - y) < EpsilonValue ? 0.0 : 1.0;
    }

    /**
     * Define Equal
     */
    public double equal(double x, double y){
        return Math.abs(x - y) < EpsilonValue ? 1.0 : 0.0;
    }

    /**
     * Changes every later distance from both the tree search and the brute-force scan; the
     * binary-match metrics do not use it.
     */
    public void setAdjustM(double adjustM) {
        this.adjustM = adjustM;
    }

    /**
     * Returns the map the tree indexes; changes made through it are seen by later distance calls
     * but not by a tree already built.
     */
    public Map<Integer, double[]> getTrainData() {
        return trainData;
    }
}
