/*
 * Scores a record with a multinomial logistic regression. score forms one linear score per target
 * category from the shared sparse design vector and that category's beta row, then picks the
 * highest score. It converts the scores to probabilities with an overflow-guarded softmax, and may
 * replace the pick using a reference category and a cutoff. finishSetup must succeed first,
 * because it sizes the design arrays and the per-category y and probability arrays inherited from
 * MultinomialModel, which every score call overwrites.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class MultinomialLogisticModel extends MultinomialModel
{
    private static final Logger LOGGER = Logger.getLogger(MultinomialLogisticModel.class);

    /**
     * The value is 1023 times ln 2, about 709.09, so Math.exp of any argument up to it stays
     * finite in a double; scores above it are shifted down before exponentiating.
     */
    public static final double MaxExpArg = 1023.0 * Math.log(2.0);
    public static String subType_MLR = "MLR";
    public static String subType_BLR = "BLR";
    public static String strXContrastLogistic = "x-contrastLogistic";

    public MultinomialLogisticModel(ScoreModel model)
    {
        super(model);
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded)
    {
        // Read before scoring so that every loop below covers the same categories as the y and
        // probability arrays sized in finishSetup.
        int targetCategoryCount = getTargetCategoryCount();
        inputRecord = super.score(inputRecord,isEncoded);
        double[] record = encodedRecord.encode(inputRecord, isEncoded);
        double[] predictors = convertRecordToPredictor(inputRecord,true,record);
        if(null == predictors)
        {
            return getOutputRecordWihtMissingValue();
        }

        if(!getXVector(predictors))
        {
            return getOutputRecordWihtMissingValue();
        }
        // Every category that has no beta is zeroed, so no value from the previous record stays
        // in y.
        for(int j = 0; j < targetCategoryCount; j++)
        {
            if (null == betaArray[j])
            {
                y[j] = 0.0;
            }
            else
            {
                y[j] = GeneralRegressionModel.XMultiplyBeta(indexes_X, values_X, betaArray[j]);
            }
        }

        int fieldIndex = 0;
        this.getOutputRecord();
        int encodedPredictedValue = 0;
        // The strict comparison keeps the first of equal scores; for example, y = {1.0, 2.5, 2.5}
        // predicts index 1. The later shift subtracts the same max from every score, so it cannot
        // change this choice.
        double max = y[0];
        for(int j = 1; j < targetCategoryCount; j++)
        {
            if (max < y[j])
            {
                max = y[j];
                encodedPredictedValue = j;
            }
        }

        Variable target = this.getTarget();
        Encoder targetEncoder = target.getEncoder();
        DataVal predicted = targetEncoder.decode(encodedPredictedValue);
        double ssum = 0.0;
        double [] expScores = new double[targetCategoryCount];
        // For example, y = {800, 790, 0} has max 800 > 709.09 and becomes {0, -10, -800}. The last
        // score falls below -MaxExpArg and gets exp 0, so the probabilities come out near
        // {0.99995, 0.0000454, 0}.
        if (max > MaxExpArg)
        {
          for (int i = 0; i < targetCategoryCount; i++)
          {
              y[i] -= max;
          }
        }
        for (int i = 0; i < targetCategoryCount; i++)
        {
            if (y[i] < -MaxExpArg)
            {
                expScores[i] = 0;
            }
            else
            {
                expScores[i] = Math.exp(y[i]);
            }
            ssum += expScores[i];
        }
        for (int i = 0; i < targetCategoryCount; i++)
        {
            // These bounds map underflowed scores to exactly 0 and a score at the overflow bound
            // to exactly 1; all other scores are normalised by ssum.
            if (expScores[i] <= Math.exp(-MaxExpArg))
            {
                probability[i] = 0;
            }
            else if (expScores[i] >= Math.exp(MaxExpArg))
            {
                probability[i] = 1;
            }
            else
            {
                probability[i] = expScores[i] / ssum;
            }
        }

        // With a reference category and a non-missing cutoff, the reference is predicted when its
        // probability exceeds the cutoff. Otherwise the prediction falls to index 1 if the
        // reference is 0, or to index 0 if it is not. For example, reference 0, cutoff 0.5 and
        // probabilities {0.4, 0.6} predict index 1.
        int targetRef = this.getTargetReferenceCategory();
        if(-1 != targetRef)
        {
            double refProbability = probability[targetRef];
            double cutoff = getCutoff();
            if(!MissingValue.isMissing(cutoff))
            {
                if(refProbability > cutoff)
                {
                    predicted = targetEncoder.decode(targetRef);
                    encodedPredictedValue =  targetRef;
                }
                else
                {
                    if(0 == targetRef)
                    {
                        encodedPredictedValue =  1;
                    }
                    else
                    {
                        encodedPredictedValue =  0;
                    }
                    predicted = targetEncoder.decode(encodedPredictedValue);
                }
            }
        }
        // Confidence follows the prediction after any cutoff change; a copy goes to
        // getConfidenceOnIncrease so the probability field stored in the result is not handed to
        // it.
        double confidence =  probability[encodedPredictedValue];
        if(settings.getConfidencePolicy() == ConfidencePolicy.onIncrease)
        {
            double[] probs = Arrays.copyOf(probability, probability.length);
            confidence = GeneralRegressionModel.getConfidenceOnIncrease(probs);
        }

        String targetName = this.getTarget().getName();
        BasicScoreResult bsr = new BasicScoreResult();
        bsr.setPredictedValueOfTarget(targetName, predicted);
        bsr.setPredictedConfidenceOfTarget(targetName, confidence);
        bsr.setCategoryProbabilityOfTarget(targetName, probability);
        return getScoreRecord(inputRecord, bsr);
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        // Only a null list from the superclass is replaced; this list never holds standard-error
        // or propensity entries.
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        if(null == descriptors)
        {
            descriptors = new ArrayList<ScoreResultDescriptor>();
            String targetName = target.getName();
            VariableStorage targetStorage = target.getStorage();
            Encoder targetEncoder = target.getEncoder();
            if(this.settings.isOutputPrediction() || this.settings.isOutputAll())
            {
                ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue,targetName,targetStorage);
                srd.setStorage(this.getTarget().getStorage());
                descriptors.add(srd);
            }

            if(this.settings.isOutputConfidence() || this.settings.isOutputAll())
            {
                ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Confidence,targetName,targetStorage);
                des.setStorage(VariableStorage.Real);
                des.setTag("confidence");
                descriptors.add(des);
            }
            if(this.settings.isOutputProbability() || this.settings.isOutputAll())
            {
                ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Probability,targetName,targetStorage);
                des.setStorage(VariableStorage.Real);
                des.setLabel("Predicted Probability");
                descriptors.add(des);
            }
            if(this.settings.isOutputProbabilityCategory() || this.settings.isOutputAll())
            {
                int targetCategoryCount = getTargetCategoryCount();
                for(int i=0; i<targetCategoryCount; i++)
                {
                    DataVal dv = targetEncoder.decode(i);
                    ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Probability,targetName,targetStorage,dv);
                    des.setStorage(VariableStorage.Real);
                    descriptors.add(des);
                }
            }
        }
        return descriptors;
    }

    @Override
    public boolean finishSetup()
    {
        if(super.finishSetup())
        {
            // The design vector length is parameterCount when contrast matrices are present, and
            // the PP matrix's effect count otherwise.
            int size = -1;
            if(null != contrastMatricesMap)
            {
               size = parameterCount;
            }
            else
            {
                size = getPPMatrix().getNEffects();
            }
            indexes_X = new int[size];
            values_X = new double[size];

            int targetCategoryCount = getTargetCategoryCount();
            probability = new double[targetCategoryCount];
            y = new double[targetCategoryCount];
            return true;
        }
        return false;
    }

    @Override
    public int getTargetCategoryCount()
    {
        // An encoder without a value list gets one extra category. score relies on this count
        // matching the one used when finishSetup sized y and probability.
        int targetCategoryCount = 0;
        Encoder targetEncoder = this.getTarget().getEncoder();
        if(targetEncoder.hasValueList())
        {
            targetCategoryCount = targetEncoder.getNumOfCategories();
        }
        else
        {
            targetCategoryCount =  targetEncoder.getNumOfCategories() + 1;
        }
        return targetCategoryCount;
    }

    @Override
    public String getSubType()
    {
        // Returns BLR only when the model name is exactly x-contrastLogistic; a null or any other
        // name gives MLR.
        String subType = subType_MLR;
        String modelName = getModelName();
        if(null != modelName && modelName.equals(strXContrastLogistic))
        {
            subType = subType_BLR;
        }
        return subType;
    }
}
