/*
 * Scores input records with a support vector machine model, for either classification or
 * regression. finishSetup caches the result descriptors and builds a record encoder. The first
 * score call maps the vector-dictionary fields to predictor value indexes and sizes a reusable
 * list of case values. Each later call encodes the record, fills the case values and computes one
 * decision value per machine, using either the kernel over support vectors or a plain weighted sum
 * of coefficients. Regression reads machine 0 directly, while classification hands all decision
 * values to the voter chosen by setVoter. The kernel must be chosen by setSVMKFEvaluate() before
 * any kernel scoring, and the case lists carry state from one call to the next.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * SVM Model.
 */
public class SVMModel extends BaseModel {

    /**
     * Parsed model parameters: kernel settings, representation, vector dictionary and the ordered
     * list of machines.
     */
    private SVMModelInfo modelInfo = new SVMModelInfo();

    /**
     * Set only by setSVMKFEvaluate(); a kernel type outside the four handled cases leaves it
     * unchanged.
     */
    private SVMKernelFunImpl kernelFunEvaluate;
    /**
     * Value index, within the encoded record array, of each vector-dictionary field, kept in
     * dictionary order and filled once on the first score call.
     */
    private List<Integer> caseIndexes = new ArrayList<Integer>();
    private List<Double> probabilityCategory;
    /**
     * Holds one value per entry of caseIndexes, in the same order; zeroed on the first score call
     * and overwritten by fillCaseRecord for each record.
     */
    private List<Double> caseValues = new ArrayList<Double>();

    List<ScoreResultDescriptor> scoreResultDescriptors = null;
    /**
     * Guards the one-time field resolution; running fillFieldIndexes again would append duplicate
     * indexes to caseIndexes.
     */
    boolean init = false;
    /**
     * Assigned by setVoter and used both when classifying and when deciding whether to offer
     * per-category probability descriptors.
     */
    Voter voter = null;
    /**
     * Built in finishSetup from the possible predictors; produces a double array in which each
     * predictor's value sits at its value index.
     */
    protected EncodedRecord encodedRecord;
	/**
     * Constructor.
     * @param parent
     */
    public SVMModel(ScoreModel parent) {
        super(parent);
    }

    public SVMModelInfo getModelInfo() {
        return modelInfo;
    }

    /**
     * Builds the kernel from the model info's kernel type. Polynomial uses gamma, coef0 and
     * degree, sigmoid uses gamma and coef0, radial basis uses gamma only, and linear uses none. It
     * must run after these settings are stored.
     */
    public void setSVMKFEvaluate() {

        SVMKernelTypes kernelType = modelInfo.getKernelTypes();
        switch (kernelType) {
        case LinearKernelType:
            kernelFunEvaluate = new SVMKFLinear();
            break;
        case PolynomialKernelType:
            kernelFunEvaluate = new SVMKFPolynomial(modelInfo.getKtGamma(), modelInfo.getKtCoef0(), modelInfo.getKtDegree());
            break;
        case RadialBasisKernelType:
            kernelFunEvaluate = new SVMKFRadialBasis(modelInfo.getKtGamma());
            break;
        case SigmoidKernelType:
            kernelFunEvaluate = new SVMKFSigmoid(modelInfo.getKtGamma(), modelInfo.getKtCoef0());
            break;
        default:
            break;
        }
    }

    @Override
    public ModelType getType() {
        return ModelType.SupportVectorMachineModel;
    }
	
	@Override
	public String getSubType() {
		// With a model name, the result is the type text, an underscore and the name; without one,
		// it is the type text alone.
		if (getModelName() != null) {
			return getType() + "_" + getModelName();
		}

		return getType().toString();
	}
    
    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {

        // A non-null list from the base class is returned as is. Otherwise descriptors are added
        // in a fixed order that makeNullRecord relies on: the predicted value, then confidence,
        // probability and one probability per category for classification, or standard error for
        // regression.
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
        if (null == result) {
            result = new ArrayList<ScoreResultDescriptor>();
            MiningFunction function = getFunctionName();
            Variable target = getTarget();

            ScoreResultDescriptor descriptor = null;
            if (settings.isOutputPrediction() || settings.isOutputAll()) {
                descriptor = new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target
                        .getStorage());
                result.add(descriptor);
            }

            if (MiningFunction.classification == function) {
                // One-against-all models offer confidence and probability only when the extension
                // data is present.
                if ((settings.isOutputConfidence() || settings.isOutputAll()) && (modelInfo.getSvmClsMethod() != SVMClassificationMethod.OneAgainstAll || isExtension())) {
                    descriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), target
                            .getStorage());
                    result.add(descriptor);
                }

                if ((settings.isOutputProbability() || settings.isOutputAll()) && (modelInfo.getSvmClsMethod() != SVMClassificationMethod.OneAgainstAll || isExtension())){
                    descriptor = new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target
                            .getStorage());
                    result.add(descriptor);
                }

                if (isExtension()){
                    // Per-category probabilities need the extension and a voter that returns a
                    // probability array.
                    if ((settings.isOutputProbabilityCategory() || settings.isOutputAll() ) && voter.getProbabilities() != null) {
                        
                        Encoder targetEncoder = this.target.getEncoder();
                        int targetCategoryCount = targetEncoder.getNumOfCategories();
                        // Decodes each encoded category index from 0 to n-1 back to its data
                        // value, so that each descriptor names one category.
                        for ( int i = 0; i < targetCategoryCount ; i++) {
                            DataVal dv = targetEncoder.decode(i);
                            descriptor = new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage(), dv);                    
                            result.add(descriptor);                    
                        }

                    }
                }

            }else {
                // A standard error is offered only for a continuous target with a non-negative
                // standard deviation on machine 0.
                if (target.isContinuous() && isExtension() && (settings.isOutputStandardDeviation() || settings.isOutputAll())) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.StandardError, target.getName(),                            
                            target.getStorage()));
                }
            }
        }
        return result;
    }

    @Override
    public boolean finishSetup() {
        // When base setup fails, none of the caching below happens and false is returned.
        if (super.finishSetup()) {
        	
            if ( probabilityCategory == null) {

                probabilityCategory = new ArrayList<Double>(target.getEncoder().getNumOfCategories());
            }

             scoreResultDescriptors = getPossibleResultDescriptors();
             // The handler is configured before the encoder is built because the encoder is given
             // this same handler.
             missingOutlierHandler.setHandleMissing(true).setHandleOutlier(false).setHandleFactorMissing(false);
             encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);
       	
            return true;
        } else{
            return false;
        }
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {

        OutputRecord record = getOutputRecord();
        // The base class runs first and may replace the input record that is encoded below.
        inputRecord = super.score(inputRecord, isEncoded);

        if (!init) {

            // Needs the vector dictionary, since its fields decide which encoded values become
            // case values.
            fillFieldIndexes(modelInfo.getVectorDictionary().getVectorFields());
            zeroFieldValues();

            init = true;
        }

        MiningFunction functionName = getFunctionName();
        // A false result means some case field was missing, so no machine is evaluated.
        if (fillCaseRecord(inputRecord, isEncoded)) {
            if (functionName == MiningFunction.classification) {
                          
                // Only a coefficient-form linear model with no vector dictionary uses the plain
                // weighted sum. Every other form evaluates the kernel against the dictionary's
                // support vectors, using the dictionary's field indices.
                if (modelInfo.getSvmRepresentation() == SVMRepresentation.Coefficients
                        && modelInfo.getKernelTypes() == SVMKernelTypes.LinearKernelType
                        && modelInfo.getVectorDictionary() == null) {

                    scoreSVMClsModel(caseValues, record);
                } else{
                    scoreSVMClsModel((modelInfo.getVectorDictionary().getVectorFields().getIndices()), caseValues, record);
                }
            } else if (functionName == MiningFunction.regression) {

                if (modelInfo.getSvmRepresentation() == SVMRepresentation.Coefficients
                        && modelInfo.getKernelTypes() == SVMKernelTypes.LinearKernelType
                        && modelInfo.getVectorDictionary() == null) {

                    scoreSVMRegModel(caseValues, record);
                }else {
                    scoreSVMRegModel(modelInfo.getVectorDictionary().getVectorFields().getIndices(), caseValues, record);
                }
            }

            // For an integer target, a real prediction is narrowed by a cast, which truncates
            // toward zero: 2.7 becomes 2 and -2.7 becomes -2.
            if (target.getStorage() == VariableStorage.Integer) {
                DataVal value = record.getField(target.getValueIndex());
                if (value.getDataType() == DataVal.DataType.REAL) {
                    int intValue = (int) ScoreUtils.doubleValue(value);
                    value = new IntVal(intValue);
                    record.setField(target.getValueIndex(), value);
                }
            }
        } else {
            // A record with a missing case value gets a null output field for every descriptor.
            makeNullRecord(outputRecord);
        }

        return record;
    }

    /**
     * Computes the kernel decision value of machine iMachine. It adds coefficient times
     * kernel(case, support vector) over the machine's support vectors, each fetched from the
     * dictionary by its index, and then adds the machine's absolute-value term. For example,
     * coefficients 0.5 and -1 with kernel values 2 and 1 and an absolute value of 0.3 give 1 - 1 +
     * 0.3 = 0.3. A null machine entry yields 0.
     */
    private double setSVMKFEvaluate(List<Integer> vectorIndex, List<Double> vectorValues, int iMachine) {
        double scoreValue = 0;

        VectorMachine svm = modelInfo.getSupportVectorMachines().get(iMachine);
        if (svm != null) {

            double coef0 = 0;
            double evaValue = 0;
            double absoluteVal = svm.getCoefficients().getAbsoluteValue();
            int vectorCount = svm.getCoefficients().getNumberOfCoefficients();

            for (int iVector = 0; iVector < vectorCount; iVector++) {
                coef0 = svm.getCoefficients().getCoeValues().get(iVector);

                Integer index = svm.getSupportVectors().getVectorIndices().get(iVector);
                RealSparseArray sparseArray = modelInfo.getVectorDictionary().getVectorInstance().get(index).getRealSparseArray();
                List<Integer> indices = sparseArray.getIndices();
                List<Double> entries = sparseArray.getRealEntries();

                evaValue = kernelFunEvaluate.evaluate(vectorIndex, vectorValues, indices, entries);
                scoreValue += coef0 * evaValue;

            }

            scoreValue += absoluteVal;
        }
        return scoreValue;
    }

    /**
     * In the coefficient form, the case values themselves act as the vector, so coefficient i
     * multiplies case value i. For example, coefficients 2 and -1, case values 3 and 4 and an
     * absolute value of 1 give 6 - 4 + 1 = 3. There must be at least as many case values as
     * coefficients.
     */
    private double setSVMKFEvaluate(List<Double> vectorValues, int iMachine) {
        double scoreValue = 0;

        VectorMachine svm = modelInfo.getSupportVectorMachines().get(iMachine);
        if (svm != null) {

            double coef0 = 0;
            double evaValue = 0;
            double absoluteVal = svm.getCoefficients().getAbsoluteValue();
            int vectorCount = svm.getCoefficients().getNumberOfCoefficients();

            for (int iVector = 0; iVector < vectorCount; iVector++) {

                List<Double> coeffs = svm.getCoefficients().getCoeValues();
                coef0 = coeffs.get(iVector);
                evaValue = vectorValues.get(iVector);
                scoreValue += coef0 * evaValue;

            }

            scoreValue += absoluteVal;
        }
        return scoreValue;
    }

    /**
     * Exact, case-sensitive name match over the possible predictors; returns null when no
     * predictor has the name.
     */
    private Integer findFieldIndex(String name) {
        List<Variable> vars = getPossiblePredictors();
        for (Variable var : vars) {
            if (var.getName().equals(name)) {
                return var.getValueIndex();
            }
        }

        return null;
    }

    /**
     * Resolves each vector field, whether a field reference or a categorical predictor, to the
     * value index of the predictor with the same name. A name that matches no predictor raises an
     * internal error. Indexes are appended, so this must run only once.
     */
    private void fillFieldIndexes(VectorFields vectFields) {
        for (Object obj : vectFields.getVectorFields()) {
            String name = null;
            if (obj instanceof FieldRef) {
                name = ((FieldRef)obj).getVar().getName();
            }else if (obj instanceof CategoricalPredictor){
                name = ((CategoricalPredictor)obj).getVar().getName();
            }
            Integer index = findFieldIndex(name);
            if (index == null) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            caseIndexes.add(index);
        }
    }

    /**
     * Seeds one 0.0 per index so that fillCaseRecord can overwrite by position.
     */
    private void zeroFieldValues() {
        for (Integer index : caseIndexes) {
            caseValues.add(0.0);
        }
    }

    private boolean fillCaseRecord(Record inputRecord, boolean isEncoded) {

            // Encodes the record and replaces the case values in dictionary order. It returns
            // false at the first missing encoded value, which leaves the later case values from
            // the previous record in place.
            double[] encodedRecord = this.encodedRecord.encode(inputRecord, isEncoded);
            int i = 0;
            List<Object> vectorFields = modelInfo.getVectorDictionary().getVectorFields().getVectorFields();
            for (Integer index : caseIndexes) {

                double value = encodedRecord[index];

                // The missing check uses the encoded value for every field kind, even field
                // references that read the raw input next.
                if (MissingValue.isMissing(value)) {
                    return false;
                }

                Object obj = vectorFields.get(i);
                // Field references take their value from the input record itself rather than from
                // the encoded array.
                if (obj instanceof FieldRef) {

                    DataVal dataVal = ((FieldRef)obj).getValue(inputRecord);
                    value = ScoreUtils.doubleValue(dataVal);
                } else if (obj instanceof CategoricalPredictor) {

                    CategoricalPredictor cp = (CategoricalPredictor)obj;
                    // A categorical predictor becomes an indicator: an encoded value of 2 against
                    // a predictor value of 2 gives 1.0, and any other value gives 0.0.
                    if ( value == cp.getValue()) {
                        value = 1.0;
                    } else {
                        value = 0.0;
                    }

                }
                caseValues.set(i++, value);
            }

        return true;
    }

    private void scoreSVMRegModel (List<Integer> vectorIndex, List<Double> vectorValues, OutputRecord record) {

        // Regression uses only machine 0's decision value. Nothing is written when the list is
        // empty.
        if (!vectorIndex.isEmpty()) {
            List<VectorMachine> machines = modelInfo.getSupportVectorMachines();
            double value = setSVMKFEvaluate(vectorIndex, vectorValues, 0);
            record.setPrediction(new RealVal(value));

            if (isExtension()) {

                // With the extension, machine 0's stored standard deviation is written alongside
                // the prediction.
                double stdandardDeviation = machines.get(0).getStandardDeviation();
                record.setStdDev(stdandardDeviation);
            }
        }
    }

    private void scoreSVMRegModel (List<Double> vectorValues, OutputRecord record) {

        if (!vectorValues.isEmpty()) {
            List<VectorMachine> machines = modelInfo.getSupportVectorMachines();
            double value = setSVMKFEvaluate(vectorValues, 0);
            record.setPrediction(new RealVal(value));

            if (isExtension()) {
                double stdandardDeviation = machines.get(0).getStandardDeviation();
                record.setStdDev(stdandardDeviation);
            }
        }
    }

    /**
     * Collects one decision value per machine, in machine order, because the voters pair values
     * with machines by position.
     */
    private void scoreSVMClsModel (List<Integer> vectorIndex, List<Double> vectorValues, OutputRecord record) {

        if (!vectorIndex.isEmpty()) {
            List<VectorMachine> machines = modelInfo.getSupportVectorMachines();

            if (!machines.isEmpty()) {
                List<Double> values = new ArrayList<Double>();
                for (int iMachine = 0; iMachine < machines.size(); iMachine++) {
                    double scoreValue = setSVMKFEvaluate(vectorIndex, vectorValues, iMachine);
                    values.add(scoreValue);                    
                }
                vote(machines, values, record);
                
            }
        }
    }

    private void scoreSVMClsModel (List<Double> vectorValues, OutputRecord record) {

        if (!vectorValues.isEmpty()) {
            List<VectorMachine> machines = modelInfo.getSupportVectorMachines();

            if (!machines.isEmpty()) {
                List<Double> values = new ArrayList<Double>();
                for (int iMachine = 0; iMachine < machines.size(); iMachine++) {
                    double scoreValue = setSVMKFEvaluate(vectorValues, iMachine);
                    values.add(scoreValue);                    
                }

                vote(machines, values, record);
            }
        }
    }
    
    private void vote( List<VectorMachine> machines, List<Double> values, OutputRecord record){
        
        // The voter returns an encoded category index, which is decoded to the target's data
        // value. The same confidence is written both as confidence and as probability.
        int category = (int)voter.predict(machines, values);
        record.setPrediction(target.getEncoder().decode(category));
        double confidence = voter.getConfidence();
        outputRecord.setConfidence(confidence);
        outputRecord.setProbability(confidence);
        double[] probablilities  = voter.getProbabilities(); 
        
        if (probablilities != null) {

             // Category probabilities are copied by position, so slot j of the voter's array
             // belongs to category j.
             if ( outputRecord.containsProbablityMap() ) {

                 for ( int j = 0; j <categories.length; j++) {
                     outputRecord.setProbability(categories[j], probablilities[j]);
                 }

             }

         }
    }
    
    /**
     * Puts values to output record when scoring for instance with invalid data.
     * @param record - output record
     */
    private void makeNullRecord(OutputRecord record) {

        // Fields are written from position 0 in descriptor order, each as a null of that
        // descriptor's storage type.
        int i = 0;
        for (ScoreResultDescriptor rs : getPossibleResultDescriptors()) {
             record.setField(i++, ScoreUtils.makeNullVal(rs.getStorage()));
        }
    }
    
	public Voter getVoter() {
		return voter;
	}

	/**
	 * Only a categorical target gets a voter; any other target leaves the voter unchanged.
	 * Extension models use the probability-based voters, the multi-class one for more than two
	 * categories. Otherwise, more than two categories with more than one machine selects
	 * one-against-all or one-against-one voting by clsMethod, and everything else uses a binary
	 * classifier. maxWinds reaches only the non-extension voters that take it.
	 */
	public void setVoter(SVMClassificationMethod clsMethod, Variable target, boolean maxWinds) {

		if (target.isCategorical()) {

			if (isExtension()) {

				if (target.getEncoder().getNumOfCategories() > 2) {

					voter = new SpssMultiAgainstOneVoter(target);
				} else {
					voter = new SpssBinaryAgainstOneVoter(target);
				}

			} else {

				if (target.getEncoder().getNumOfCategories() > 2
						&& null != modelInfo.getSupportVectorMachines()
						&& modelInfo.getSupportVectorMachines().size() > 1) {

					if (clsMethod == SVMClassificationMethod.OneAgainstAll) {

						voter = new AgainstAllVoter(target, maxWinds);
					} else {

						voter = new MultiAgainstOneVoter(target);
					}
				} else {

					voter = new BinaryClassifier(maxWinds);
				}
			}
		}
	}
	
    /**
     * Decided from machine 0 alone, so at least one machine must exist. A categorical target
     * counts as extended when its response category is non-negative, and any other target when its
     * standard deviation is non-negative.
     */
    public boolean isExtension(){

		if (target.isCategorical()) {

			return modelInfo.getSupportVectorMachines().get(0)
					.getResponseCategory() >= 0;

		} else {

			return modelInfo.getSupportVectorMachines().get(0)
					.getStandardDeviation() >= 0;
		}
     }
}
