package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @description This StandardClusterModel class sum up common use case of Clustering Model 
 */


public class StandardClusterModel extends ClusteringModel {
	
	/** LOGGER: log4j Logger for this class **/
	private static final Logger LOGGER=LogManager.getLogger(TwostepClusterModel.class);
	
	private StandardDist distAlgorithm = new StandardDist();
	
	// Sum of the missing weights, used to calculate the adjusted Euclidean distance
	private double sumOfMissingWeights = 0;

	private CompareFunctionType[] compFuncs = null;
	/*  In spec, 
	 * 	<xs:simpleType name="COMPARE-FUNCTION-TYPE.DATA-TYPE">
	 *		<xs:restriction base="xs:string">
	 *			<xs:enumeration value="absDiff"/>
	 *			<xs:enumeration value="gaussSim"/>
	 *			<xs:enumeration value="delta"/>
	 *			<xs:enumeration value="equal"/>
	 *			<xs:enumeration value="table"/>
	 *		</xs:restriction>
	 *	</xs:simpleType>
	 * */

	private double[] filedWeights = null;
	private double[] similarityScale = null;
	private double param = 1.0; //Default
	private double[][] paramC = null;
	private double[][] paramD = null;
	
	private int[] recordIdxs;
	private Encoder[] clusteringEncoders;
	private Variable[] clusteringVars;
	private boolean init = false;
	private Lock lock = new ReentrantLock();
	/**
	 * Ctor
	 * 
	 * @param parent    parent model 
	 */
	public StandardClusterModel(ScoreModel parent) {
		super(parent);		

		
		modelType= ClusteringModelType.StandardCluster;
	}
	
	/**
	 * Scores a record by assigning it to the closest (or most similar) cluster.
	 * Field 0 gets the cluster label, field 1 the distance when requested.
	 * */

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		if(LOGGER.isTraceEnabled()) {
			recordCount++;
			LOGGER.trace("Score input record("+isEncoded+") "+recordCount+": "+
					ScoreUtils.toString(inputRecord));
		}
		
		OutputRecord outputRecord = getOutputRecord();
		MissingOutlierHandler missingOutlierHandler = null;
		if ((transDict != null) || (localTransDict != null))
		{
			// Try to use this object to collect information about input values status (null, missing, invalid, or large outliar ).
			missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

			inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

			if(missingOutlierHandler.isHasInvalidValues()){
				return getOutputRecordWihtMissingValue();
			}
		}
		
		// Runs after the transformation step so that the variables it looks up and their value
		// indexes are in place; init() builds the field index arrays only once and reuses them for
		// every later record.
		init(); // Lazy Init: the data may not ready when setup() is invoked
		
		
		double adjustM = 1.0;
		double[] caseMean=null;
		double[] sumOfnoMissing = new double[1];// For adjusted euclidean distance

		// This encode is only used for standard cluster model.
		if(recordIdxs != null) {
			//Only support standard cluster model to use this encode method
			caseMean = encode(inputRecord, sumOfnoMissing);//Pass in inputRecord directly
		} else {
			/* This encode method is built for generalized cluster model.
			 * However, for the standard cluster model, it can also use this encode method.*/
			caseMean = encode2(inputRecord, sumOfnoMissing, isEncoded);//Pass in inputRecord directly
		} 
		if (null != missingWeights) {
			// Rescales the distance by the share of weight that was present. For example, total
			// weights 4 with present weights 3 gives adjustM = 4/3. If no present weight was
			// counted, adjustM stays 1.
			if (sumOfnoMissing[0] > 0) {
				adjustM = sumOfMissingWeights / sumOfnoMissing[0];
			}
		} 
		
		double[] distLists = new double[clusters.size()];
		
		/*
		 *  The condition to search for the closest cluster are relative to the comparing 
		 *	measure specified for distance-based algorithms.<Spec:ClusteringModel>
		 *	"euclidean|squaredEuclidean|chebychev|cityBlock|minkowski" require the minimum
		 *	distance, and "simpleMatching|jaccard|tanimoto|binarySimilarity" require the 
		 *  maximum.
		 */
		
		int closest=0; double leastDist=Double.MAX_VALUE;
		
		for(int i=0; i<clusters.size(); i++) {								
			// Each cluster's mean must have the same length and field order as caseMean, because
			// the distance methods walk both arrays by index.
			distLists[i] =getDistance(caseMean,clusters.get(i).getCfrecord().getMean(), adjustM);
			
			switch(getComparsionType()) {
				case euclidean:
				case squaredEuclidean:
				case chebychev:
				case cityBlock:
				case minkowski:
				if(distLists[i]<leastDist) {
					leastDist=distLists[i];
					closest=i;
				}
				break;
				
				case simpleMatching:
				case jaccard:
				case tanimoto:
				case binarySimilarity:
				if(0==i) {
				    // Find maximun value, then the the minimum value used to be 0 will not match value now.
					leastDist=Double.MIN_VALUE; 
				}
				if(distLists[i]>leastDist) {
					leastDist=distLists[i];
					closest=i;
				}
				break;
			}
		} 
		// The label of the first cluster is used when no cluster beats the starting value. This
		// happens, for example, when every distance is NaN or no cluster is larger than zero.
		outputRecord.setField(0, clusterLabels[closest]);
		if(settings.isOutputDistance()||settings.isOutputAll()) {
		  // For similarity measures this field holds the highest similarity rather than a
		  // distance.
		  outputRecord.setField(1, leastDist);
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: "+ScoreUtils.toString(outputRecord));
		 }
		return outputRecord;	
	}
	
	/**
	 * Extract the values of clustering fields from the record of input data (which may contain more fields).
	 * @param inputRecord Input data record
	 * @param sumOfnoMissing
	 * @return A new record only contains values of clustering fields.
	 */
	private double[] encode(Record inputRecord, double[] sumOfnoMissing){
		double[] encodedArray = new double[recordIdxs.length];
		// Missing weights are only taken into account when there is exactly one weight per
		// clustering field. Otherwise every field counts as present, and sumOfnoMissing stays 0.
		if (null != missingWeights && recordIdxs.length==missingWeights.length) {
			int base = 0;
			for(int i = 0; i < recordIdxs.length; i++) {
				int index = recordIdxs[i];
				Encoder encoder = clusteringEncoders[i];
				
				DataVal dataVal = inputRecord.getField(index);
				if(encoder.isMissingValue(dataVal)){
					// A missing value is encoded as 0 and its weight is left out of
					// sumOfnoMissing, so the adjustment factor can grow to make up for it.
					encodedArray[base++] = 0;
				}
				else if(clusteringVars[i].getStats() != null) {
					// Per spec it also applies to categorical predictor.
					ContinuousStats contStats = (ContinuousStats) clusteringVars[i].getStats();
					double maxValue = contStats.getMax();
					double minValue = contStats.getMin();
					double value = ACUtils.doubleValue(dataVal);  
					
					// Outlier treatment
					if ((value < minValue)||(value > maxValue)){
						if(clusteringVars[i].getOutlierTreatmentMethod()==OutlierTreatmentMethod.asMissingValues){
							// An out-of-range value with this treatment is handled exactly like a
							// missing one: it is set to 0 and its weight is not counted.
							encodedArray[base++] = 0;
						}
						else if(clusteringVars[i].getOutlierTreatmentMethod()==OutlierTreatmentMethod.asExtremeValues){
							if (value < minValue) {
								value = minValue; 
							} else if (value > maxValue) {
								value = maxValue; 
							}
							encodedArray[base++] = value;
							sumOfnoMissing[0] += missingWeights[i];
						}
						else{
							encodedArray[base++] = value;
							sumOfnoMissing[0] += missingWeights[i];
						}
					}
					else{
						encodedArray[base++] = value;
						sumOfnoMissing[0] += missingWeights[i];
					}
				}
				else { //non-continuous
					encodedArray[base++] = ACUtils.doubleValue(dataVal);
					sumOfnoMissing[0] += missingWeights[i];
				}
			}
		} else {
			int base = 0;
			for(int i = 0; i < recordIdxs.length; i++) {
				int index = recordIdxs[i];
				Encoder encoder = clusteringEncoders[i];
				
				DataVal dataVal = inputRecord.getField(index);
				if(encoder.isMissingValue(dataVal)){// Per spec it also applies to categorical predictor.
					encodedArray[base++] = 0;
				}
				else if(clusteringVars[i].getStats() != null) {
					// Unlike the weighted branch above, a value treated as missing here still
					// leaves nothing out, because sumOfnoMissing is not used in this branch.
					encodedArray[base++] = getOutlierVal(clusteringVars[i],dataVal);
				}
				else { //non-continuous
					encodedArray[base++] = ACUtils.doubleValue(dataVal);
				}
			}
		}
		return encodedArray;
	}
	
	/**
	 * Acquire the values of clustering fields from the record fields, using the model's
	 * encoder which supports mining-schema and transformation.
	 * 
	 * @param inputRecord Record which contains input data.
	 * @param sumOfnoMissing
	 * @param isEncoded
	 * @return A new record only contains values of clustering fields.
	 */
	private double[] encode2(Record inputRecord, double[] sumOfnoMissing, boolean isEncoded){

		int base = 0;
		double[] caseMean = null;
		
		// When there are no continuous variables, caseMean stays null. A continuous predictor
		// would then fail on the write below.
		if (numberOfContVars > 0)
		{
			caseMean = new double[numberOfContVars];
		}
		
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
		EncodedRecord encodedRecord =  createEncoder(missingOutlierHandler);
		double[] record =   encodedRecord.encode(inputRecord, isEncoded);
		// Do all the work decorated by  mining schema of this model.

		for(int i = 0; i < predictorList.size(); i++) {
			
			Variable pred = predictorList.get(i);			
			int index = pred.getValueIndex();
		
			if (pred.isContinuous()){
				// caseMean is filled only by continuous predictors, in predictor order, so that
				// order has to match the order of the cluster means.
				if (MissingValue.isMissing(record[index])){
					caseMean[base++] = 0;
				}
				else{
					Transformations trans = getCenterFileds();
					if (null == trans) {
						trans = getLocalTransformations();
					}
					else
					{
						trans = getTransformations();
					}
				
					// A value is stored only when no transformation set is found. Otherwise base
					// does not advance and the slot stays 0.
					if (null == trans){
						caseMean[base++] = record[index];
						if (null != missingWeights && i <missingWeights.length) {
							sumOfnoMissing[0] += missingWeights[i];
						}
					}
				}
			}else{				
				Encoder encoder = pred.getEncoder();
				// Categorical predictors add nothing to caseMean or sumOfnoMissing.
				if(null != encoder && !MissingValue.isMissing(record[index])) {
					if (null != missingWeights && i <missingWeights.length) {
					}
				}
			}
		}		
		return caseMean;
	}
	
	/**
	 * Applies the variable's outlier treatment to a value.
	 * @param var  Variable object.
	 * @param dataVal Value of this variable.
	 * @return Modified value.
	 */
	private  double getOutlierVal(Variable var, DataVal dataVal){
		ContinuousStats contStats = (ContinuousStats) var.getStats();
		double maxValue = contStats.getMax();
		double minValue = contStats.getMin();
		double value = ACUtils.doubleValue(dataVal);  
		
		// Outlier treatment
		if ((value < minValue)||(value > maxValue)){
			if(var.getOutlierTreatmentMethod()==OutlierTreatmentMethod.asMissingValues){
				// Outliers treated as missing become 0 here, the same value used for a true
				// missing value.
				value = 0; 
			}
			else if(var.getOutlierTreatmentMethod()==OutlierTreatmentMethod.asExtremeValues){
				if (value < minValue) {
					value = minValue; 
				} else if (value > maxValue) {
					value = maxValue; 
				}
			}
		}
		return value;
	}
	
	public double getDistance(double[] center, double[] scorecase, double adjustM) {
		
		double dist = 0; 
		
		// The measure is chosen from comparsionType, which must agree with the getComparsionType()
		// switch in score so that the minimum-or-maximum choice is correct.
		switch(comparsionType){

			case euclidean:
				dist = distAlgorithm.eDistance(center, scorecase, compFuncs, filedWeights, similarityScale,adjustM);
				break;
				
			case squaredEuclidean:
				dist = distAlgorithm.squaredEDistance(center, scorecase, compFuncs, filedWeights, similarityScale,adjustM);
				break;
				
			case chebychev:
				dist = distAlgorithm.chebychev(center, scorecase, compFuncs, filedWeights, similarityScale,adjustM);
				break;

			case cityBlock:
				dist = distAlgorithm.cityBlock(center, scorecase, compFuncs, filedWeights, similarityScale,adjustM);
				break;
				
			case minkowski:
				// Minkowski ignores field weights and uses param as the exponent.
				dist = distAlgorithm.minkowski(center, scorecase, compFuncs, similarityScale, param,adjustM);
				break;
				
			case simpleMatching:
				dist = distAlgorithm.simpleMatching(center, scorecase);
				break;
			
			case jaccard:
				dist = distAlgorithm.jaccard(center, scorecase);
				break;
				
			case tanimoto:
				dist = distAlgorithm.tanimoto(center, scorecase);
				break;
				
			case binarySimilarity:
				// If paramC or paramD is not set, the similarity falls back to 0.
				if ((null != paramC)&&(null != paramD))
				{
					dist = distAlgorithm.binarySimilarity(center, scorecase, paramC, paramD);
				}
				break;
		}	
		return dist;
	}
	
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
		// This replaces the parent's list, so only the cluster id, plus affinity when requested,
		// is advertised, matching fields 0 and 1 of score.
		result=new ArrayList<ScoreResultDescriptor>();
		result.add(new ScoreResultDescriptor(ScoreResultType.ClusterId));
		if(settings.isOutputDistance() || settings.isOutputAll()) {
			ScoreResultDescriptor scoreResultDes =  new ScoreResultDescriptor(ScoreResultType.ClusterAffinity);
			result.add(scoreResultDes);
		} 
		return result;
	}
	
	@Override
	public boolean finishSetup() {
		if(super.finishSetup()) {
			isHandleMissing=true;
			isHandleOutlier=true;
			
			if ((clusters.size() > 0) && (null != clusters.get(0).getCfrecord().getMean())){
				// The number of continuous variables is taken from the length of the first
				// cluster's mean, and all per-field arrays below are sized to match it.
				numberOfContVars = clusters.get(0).getCfrecord().getMean().length;		
			}
			
			if (null != missingWeights) {
				for (int k = 0; k < missingWeights.length; k++) {
					// The sum is added to the field, not reset first, so calling finishSetup twice
					// would count the weights twice.
					sumOfMissingWeights += missingWeights[k];
				}
			}
			
			// Defaults used when a field has no settings: weight 1, scale 0, and the absDiff
			// comparison.
			filedWeights = ArrayUtils.newArray(1.0, numberOfContVars);
			similarityScale = ArrayUtils.newArray(0.0, numberOfContVars);		
			compFuncs = new CompareFunctionType[numberOfContVars];
			Arrays.fill(compFuncs, CompareFunctionType.absDiff);
			
			predictorList = getPredictors();
			Transformations trans = getCenterFileds();
			if (null == trans) {
				trans = getLocalTransformations();
			} else {
				trans = getTransformations();
			}
			
			/* The number of similarityScale or filedWeight or compareFunction should be equal 
			 * to the continuous field numbers. */
			
			if (numberOfContVars == clusteringFields.size()){
				// This relies on the key set iterating in the same order as the mean values,
				// because position j maps a field to its mean index.
				int j = 0;
				Set<String> clusterNames = clusteringFields.keySet();
				for(String fieldName : clusterNames){
					ClusteringField clusterfield = getClusteringField(fieldName);
					if (null != clusterfield) {
						filedWeights[j] = clusterfield.getFieldWeight();
						similarityScale[j] = clusterfield.getSimilarityScale();
						compFuncs[j] = clusterfield.getCompareType();
					}
					j++;
				}
			}
			else{
				int i = 0;
				for (Variable pred : predictorList)
				{						
					if(pred.isContinuous())
					{
						ClusteringField clusterfield = getClusteringField(pred.getName());
						if (null != clusterfield) {
							filedWeights[i] = clusterfield.getFieldWeight();
							similarityScale[i] = clusterfield.getSimilarityScale();
							compFuncs[i] = clusterfield.getCompareType();
						}
						i++;
					}				
					// The counter advances only for continuous predictors, so it follows the
					// positions of the cluster means.
				}
			}
			
			return true;
		}
		return false;
	} 
	
	private void init(){
		if(init){
			return;
		}
		lock.lock();
		// The flag is checked again under the lock so that only one thread builds the index
		// arrays. init is set last, after the arrays are filled.
		if(!init){
			if(recordIdxs == null && !clusteringFields.isEmpty()){
				recordIdxs = new int[clusteringFields.size()];
				clusteringEncoders = new Encoder[clusteringFields.size()];
				clusteringVars = new Variable[clusteringFields.size()];
				Set<String> clusterNames = clusteringFields.keySet();
				int i = 0 ;
				// Same key-set order as in finishSetup, so recordIdxs[i] lines up with the field
				// settings at position i.
				for(String fieldName : clusterNames){
					Variable var = getVar(fieldName);
					int index = var.getValueIndex();
					recordIdxs[i] = index;
					clusteringEncoders[i] = var.getEncoder();
					clusteringVars[i] = var;
					i++;
				}
			}
			init = true;
		}
		lock.unlock();
	}
	
	public Transformations getCenterFileds() {
		return null; //Not supported yet.
	}
	
	public void setParam(double param) {
		this.param = param;
	}
	
	public void setParamC(double[][] paramC){
		this.paramC = paramC;	
	}
	
	public void setParamD(double[][] paramD){
		this.paramD = paramD;
	}
	
	/**
	 * Support category compare , For it needs a table to get the similar between two field
	 * */
	public void setMatrix(double[][] matrix) {
		distAlgorithm.setTableMatrix(matrix);
	}
	
	@Override
	public String getModelName() {
		if(null!=super.getModelName()) {
			return super.getModelName();
		}
		return "ClusterModel";
	}	

	@Override
	public String getSubType() {
		return "CLUSTER_STANDARD";
	}
}
