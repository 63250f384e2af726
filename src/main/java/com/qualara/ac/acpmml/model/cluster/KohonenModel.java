/*
 * Maps each record onto a Kohonen grid by finding the nearest cluster that has a grid position.
 * finishSetup must run first: besides building the encoder and the buffers, it copies each
 * cluster's position into positions so that index i matches cluster i. score lets the parent
 * transform the record, fills the case vector through convertRecordToCFRecord and compares squared
 * distances to the cluster means. It then writes the chosen cluster's X, its Y and an "X=.., Y=.."
 * string. The output fields follow the same settings-driven order as the descriptors from
 * getPossibleResultDescriptors.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acbase.tuple.IIPair;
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
 * the Kohonen model implement.
 *
 */
public class KohonenModel extends ClusteringModel
{
	/**
	 * Holds the grid position of each cluster at the cluster's index, or null for a cluster
	 * without a position.
	 */
	private ArrayList<IIPair> positions = new ArrayList<IIPair>();

    public KohonenModel(ScoreModel parent){
    	super(parent);
    	modelType = ClusteringModelType.Kohonen;
    }

    private static final Logger LOGGER = Logger.getLogger(TwostepClusterModel.class);
    /**
     * Case vector sized in finishSetup to the first cluster's mean length and overwritten in place
     * for each record.
     */
    private double[] caseMean = null;
    private double[] distLists = null;
    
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
        inputRecord = super.score(inputRecord, isEncoded);
        
        if (!convertRecordToCFRecord(inputRecord, isEncoded))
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
        
        for (int i = 0; i < clusters.size(); i++)
        {
            // A distance is computed for every cluster, but only clusters with a non-null position
            // can become closest. A tie keeps the lower index.
            distLists[i] = getDistance(caseMean, clusters.get(i).getCfrecord().getMean());
			if (null != positions.get(i) && distLists[i] < leastDist)
            {
                leastDist = distLists[i];
                closest = i;
            }
        }
        
        // k is the next output field, so the optional X and Y shift the combined string, which is
        // always written. Example: with only Kohonen X requested, X goes to field 0 and the string
        // to field 1. With all outputs, X, Y and the string take fields 0, 1 and 2.
        int k = 0;
		if (settings.isOutputAll() || settings.isOutputKohonenX()) outputRecord.setField(k++, positions.get(closest).first);
        if (settings.isOutputAll() || settings.isOutputKohonenY()) outputRecord.setField(k++, positions.get(closest).second);
		String xy = "X=" + positions.get(closest).first + ", Y=" + positions.get(closest).second;
        outputRecord.setField(k++, xy);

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
		// iBase walks caseMean. Continuous and two-category predictors take one slot, and other
		// categorical predictors take one slot per category, so the slots filled must line up with
		// the cluster mean length.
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
					// A missing continuous value is placed at 0.5.
					caseMean[iBase] = 0.5;
				}
				else
				{
					Transformations trans = getCenterFileds();
					if(null==trans){
						// getCenterFileds returns null here, so the encoded value is used as is.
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
							// A missing categorical value zeroes its one slot, or all of its slots
							// for more than two categories.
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
								// One-hot encoding with 1.0 for the matching category index.
								// Example: 4 categories and a value of 2 give 0, 0, 1, 0.
								caseMean[iBase+j] = j == record[index]?1.0:0.0;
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
	 * get record's squared distance
	 * @param meana	the record's values
	 * @param meanb	the cluster's mean
	 * @return	record and cluster's squared distance
	 */
	protected double getDistance(double []meana, double []meanb){
		double sum = 0;
		for( int i = 0 ;i < meana.length; i++){
			sum += (meana[i]-meanb[i])*(meana[i]-meanb[i]);
		}
		// No square root is taken. Clusters rank the same as with Euclidean distance, and only the
		// minimum is used.
		return sum;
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
		// Descriptors are added in the order score fills fields: X, then Y, then the combined tag
		// that is always present. All three are of type ClusterId.
		if (settings.isOutputAll() || settings.isOutputKohonenX())
		{
	        ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
            scoreResult.setTag("clustering-kohonen-x");
			result.add(scoreResult);
		}
		
		if (settings.isOutputAll() || settings.isOutputKohonenY())
		{
	        ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
            scoreResult.setTag("clustering-kohonen-y");
            result.add(scoreResult);
		}
		
        ScoreResultDescriptor scoreResult  = new ScoreResultDescriptor(ScoreResultType.ClusterId);
		scoreResult.setTag("clustering-kohonen-xy");
		result.add(scoreResult);
        return result;
    }
    @Override
    public boolean finishSetup()
    {
        if(super.finishSetup())
        {
            missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true);
            encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);
        	if( clusters.size() >0 && null!=clusters.get(0).getCfrecord().getMean())
    		    numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
    		
    		if( numberOfContVars > 0)
    			caseMean = new double[numberOfContVars];
    		distLists = new double[clusters.size()];
			// Positions are appended in cluster order, which keeps positions.get(i) paired with
			// clusters.get(i) for score.
			for (int k = 0; k < clusters.size(); k++)
			{
				positions.add(clusters.get(k).getPosition());
			}
			return true;
		}
        // Returns false when super.finishSetup fails.
        return false;
    }
    @Override
    public String getModelName() {
        return "Kohonen";
    }  
    @Override
    public String getSubType(){
    	return "CLUSTER_KOHONEN";
    }
}
