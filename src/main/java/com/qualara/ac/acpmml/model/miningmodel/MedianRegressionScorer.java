/*
 * Combines member regression outputs by taking the median of their predicted values, read from
 * each member output at the model's predicate index. Members whose prediction is null are skipped.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Median regression scorer
 */
public
class MedianRegressionScorer extends MultiModelScorer
{

    public
    MedianRegressionScorer( MiningModel model)
    {
        super( model);

    }

    @Override
    public
    Record score( Record inputRecord, boolean isEncoded)
    {
        Record nullRecord = super.score( inputRecord, isEncoded);
        if( nullRecord != null)
            return nullRecord;

        OutputRecord record = getOutputRecord();

        List<Double> predictedValues = new ArrayList<Double>();

        for( int j= 0; j < baseModelOutputs.size(); j++)
        {
            OutputRecord baseOutput= baseModelOutputs.get(j) ;
            DataVal dataVal = (DataVal) baseOutput.getField( model.getPredicateIndex());

            if( dataVal.isNull())
                continue;

            RealVal realVal = (RealVal) dataVal;
            predictedValues.add( realVal.getVal());

        }
        Collections.sort( predictedValues);
        // If every member was skipped, the result is a null real prediction instead of a number.
        if( predictedValues.isEmpty())
        {
            record.setPrediction( RealVal.makeNull());
            return record;
        }
        double prob=0.0;
        // An even count averages the two middle values, e.g. [1, 3, 5, 7] gives (5 + 3) / 2 = 4;
        // an odd count takes index (size - 1) / 2, e.g. [1, 3, 5] gives 3.
        if( predictedValues.size() % 2 == 0)
        {
            int middle= predictedValues.size()/2;
            prob = (predictedValues.get( middle) + predictedValues.get( middle-1))/2;
        }
        else
        {
            int middle= (predictedValues.size()-1)/2;
            prob = predictedValues.get( middle);
        }

        record.setPrediction( new RealVal( prob));

        return record;
    }

}
