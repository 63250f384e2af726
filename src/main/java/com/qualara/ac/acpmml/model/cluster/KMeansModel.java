/*
 * Assigns each record to the nearest K-Means cluster. finishSetup must run before score. It builds
 * the encoder, sizes the case vector from the first cluster's mean, and sizes the distance buffer
 * from the cluster count. score lets the parent transform the record, has convertRecordToCFRecord
 * write the case vector, and picks the cluster whose mean has the least Euclidean distance from
 * it. The label and, when requested, that distance go to the output record in the order
 * getPossibleResultDescriptors lists them.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * the K-Means model implement.
 *
 */
public class KMeansModel extends ClusteringModel
{
    public KMeansModel(ScoreModel parent)
    {
        super(parent);
        modelType = ClusteringModelType.KMeans;
    }


    private static final Logger LOGGER = Logger.getLogger(TwostepClusterModel.class);
    /**
     * Case vector reused for every scored record and filled slot by slot in predictor order.
     * finishSetup fixes its length to the cluster mean length, so the predictor layout must match
     * the cluster means.
     */
    private double[] caseMean = null;
    private double[] distLists = null;
    /**
     * About 0.7071, the value of the active slot for a categorical predictor with more than two
     * categories. Two records in different categories then lie exactly 1.0 apart (sqrt(0.5 +
     * 0.5)).
     */
    private double setEncValue = Math.sqrt(2.0) / 2.0;
    
    /**
     * Score per record.
     * @param inputRecord the input record.
     * @param isEncoded indicate the input record whether Encoded.
     * @return the score result.
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded)
    {
        if (LOGGER.isTraceEnabled())
        {
            recordCount++;
            LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
        }
        OutputRecord outputRecord = getOutputRecord();
        // The parent's result replaces the input, so the case vector is built from the transformed
        // record.
        inputRecord = super.score(inputRecord, isEncoded);
        
        if(!convertRecordToCFRecord( inputRecord,  isEncoded))
        {
        	outputRecord.clear();
            if (LOGGER.isTraceEnabled())
            {
                LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
            }
        	return outputRecord;
        }
        
        //find the closest cluster
        int closest = 0;
        double leastDist = Double.MAX_VALUE; 
        
        // Strict less-than keeps the lowest cluster index when two distances tie.
        for( int i = 0 ; i < clusters.size();i++ )
        {
            distLists[i] = getDistance(caseMean,clusters.get(i).getCfrecord().getMean());
			if( distLists[i] < leastDist )
            {
                leastDist = distLists[i];
                closest = i;
            }
        }
        outputRecord.setField(0, clusterLabels[closest]);
        // Field 1 is written under the same condition that adds the ClusterAffinity descriptor,
        // which keeps fields and descriptors aligned.
        if (settings.isOutputDistance() || settings.isOutputAll())
        {
            outputRecord.setField(1, leastDist);
        }

        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
        }
        return outputRecord;
	}

	/**
	 * convert input record to CFRecord
	 * @param inputRecord
	 * @param isEncoded
	 */
	public boolean convertRecordToCFRecord(Record inputRecord, boolean isEncoded)
	{
		// iBase is the next free slot in caseMean. Continuous and two-category predictors take one
		// slot, and other categorical predictors take one slot per category. Example: a
		// continuous, a two-category and a three-category predictor fill slot 0, slot 1 and slots
		// 2 to 4.
		int iBase=0;
        double[] record = encodedRecord.encode(inputRecord, isEncoded);
		for( int i = 0 ; i < predictorList.size() ; i++)
		{
			Variable pred = predictorList.get(i);
			
            int index = pred.getValueIndex();
			if( pred.isContinuous() )
			{
                if (MissingValue.isMissing(record[index]))
                {
					// A missing continuous value takes 0.5.
					caseMean[iBase] = 0.5;
				}
				else
				{
					Transformations trans = getCenterFileds();
					if(null==trans){
						// getCenterFileds returns null in this class, so the encoded value is
						// copied unchanged.
						caseMean[iBase] = record[index];
					}
				}
				iBase++;
			}
			//non-conti
			else
			{
				Encoder encoder = pred.getEncoder();
				if( null != encoder )
                {
                    if (MissingValue.isMissing(record[index]))
                    {
						//Missing value set Zero
						if( 2 == encoder.getNumOfCategories() )
						{	
							caseMean[iBase] = 0.0;
							iBase++;
						}
						else
						{
                            for (int j = 0; j < encoder.getNumOfCategories(); j++)
                            {
								caseMean[iBase + j] = 0.0;
							}
							iBase += encoder.getNumOfCategories();
				    	}
			    	}
			        else
					{
						if( 2 == encoder.getNumOfCategories() )
						{
							caseMean[iBase] = record[index];
							iBase++;
						}
						else
						{
                            for (int j = 0; j < encoder.getNumOfCategories(); j++)
                            {
								// One-hot encoding: the slot whose position equals the encoded
								// category index gets setEncValue. Example: 3 categories and a
								// value of 1 give 0, 0.7071, 0.
								caseMean[iBase+j] = j == record[index]?setEncValue:0.0;
							}
							iBase+=encoder.getNumOfCategories();
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * get record's distance
	 * @param meana	the record's values
	 * @param meanb	the cluster's mean
	 * @return	record and cluster's distance
	 */
	protected double getDistance(double []meana, double []meanb){
		double sum = 0;
		// Only meana's length is walked, so meanb must be at least as long. The result is the
		// plain Euclidean distance.
		for( int i = 0 ;i < meana.length; i++){
			sum += (meana[i]-meanb[i])*(meana[i]-meanb[i]);
		}
		return Math.sqrt(sum);
	}
	
	/**
	 * get continues fields
	 * @return the center fields transformations, null for this model
	 */
	public Transformations getCenterFileds(){
		return null;
	}
	
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
        result.add(new ScoreResultDescriptor(ScoreResultType.ClusterId));
        if (settings.isOutputDistance() || settings.isOutputAll())
        {
            ScoreResultDescriptor scoreResultDes = new ScoreResultDescriptor(ScoreResultType.ClusterAffinity);
            result.add(scoreResultDes);
        }
        return result;
    }
    @Override
    public boolean finishSetup()
    {
        if(super.finishSetup()){
            missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true);
            encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);
        	// The first cluster's mean length fixes the case vector size. numberOfContVars keeps
        	// its prior value when there are no clusters or that mean is null.
        	if( clusters.size() >0 && null!=clusters.get(0).getCfrecord().getMean())
    		    numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
    		
    		if( numberOfContVars > 0)
    			caseMean = new double[numberOfContVars];
    		distLists = new double[clusters.size()];
            return true;
        }
        return false;
    }
    @Override
    public String getModelName() {
        return "K-Means";
    }  
    @Override
    public String getSubType(){
    	return "CLUSTER_KMEANS";
    }
}
