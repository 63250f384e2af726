/*
 * Scores records with a neural network, either a feed-forward network (multilayer perceptron or
 * radial basis function) or a self-organizing map. finishSetup must run before score. It builds
 * the record encoder, the reused output record, the list of real predictors, the per-predictor
 * input-unit counts, the result descriptors and each categorical target's category list. score
 * encodes the record and turns the predictors into values keyed by NeuralInput id. It then either
 * finds the nearest map neuron, or feeds values forward layer by layer through one id-to-value
 * map. It writes predicted values, probabilities, confidence and hidden-neuron values into the
 * output record in the order the requested results follow.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the network definition (inputs, layers in evaluation order, outputs), the state
 * finishSetup derives, and per-record state that score's helper methods share through fields.
 */
public class NeuralNetworkModel extends BaseModel {
    // root node setting
    private NnActivationFunction nnActivationFunction;
    private NnNormalizationMethod normalizationMethod = NnNormalizationMethod.none;
    /**
     * Model-level cutoff for the threshold activation, used only when a layer's own threshold is
     * missing.
     */
    private double threshold = 0;
    /**
     * NaN marks an unset model width. RBF hidden neurons fall back to it after neuron and layer
     * widths are missing, and throw if it is NaN too.
     */
    private double width = Double.NaN;
    private double altitude = 1;
    private int numberOfLayers = -1;
    private boolean isScorable = true;
    private AlgType algType = AlgType.unknow;
    private int xd;//xDim
    /**
     * Column count of the SOM grid: winning neuron index i maps to row i / yd and column i % yd.
     */
    private int yd;//yDim
    private ConfMethod confMethod = ConfMethod.unknow;

    // All NeuralInputs
    private NeuralInputs neuralInputs = new NeuralInputs();

    // contains multiple NeuralLayers, inlucde hiddenlayer and outputlayer
    private List<NeuralLayer> neuralLayers = new ArrayList<NeuralLayer>();

    // NeuralOutputs
    private NeuralOutputs neuralOutputs = new NeuralOutputs();

    /**
     * Built in finishSetup from the possible predictors; turns an input record into a double array
     * indexed by each variable's value index.
     */
    private EncodedRecord encodedRecord;

    /**
     * One entry per real predictor, built by setInputCategs: how many network input units that
     * predictor feeds, e.g. 3 for a variable one-hot coded into three inputs.
     */
    List<Integer> inputCategs = null;

    /**
     * About 709.09. Math.exp of any argument below this is below 2^1023 and finite, so sigmoid
     * uses it as its cutoff.
     */
    private static double maxExpArg = 1023.0 * Math.log(2.0);

    /**
     * Largest -0.5*z among the current layer's normalized radial basis neurons; reset per layer
     * and subtracted before exponentiating in normalize.
     */
    double maxVal = -Double.MAX_VALUE; // for RBF algorithm

    /**
     * The same record object is filled and returned by every score call.
     */
    private OutputRecord outputRecord;

    /**
     * Distinct original variables behind the network input fields, in first-appearance order, from
     * getRealPredictors.
     */
    private List<Variable> predictors;

    /**
     * The record of the current score call, read by getInputData to evaluate derived predictors.
     */
    private Record inputRecord;

    private boolean isEncoded;

    /**
     * Cleared when a predictor value is missing for the current record and set back to true after
     * each record. While false, categorical predictions, probabilities and confidence are written
     * as null.
     */
    private boolean isInputHandled = true;

    /**
     * Set once any derived predictor is seen. Together with a missing input, it makes every input
     * unit NaN.
     */
    private boolean isHasDerivedPredictor = false;

    /**
     * Keyed by predictor value index. True when a network input comes from a MapValues over that
     * variable, which then takes a single unit holding its category index instead of a one-hot
     * block.
     */
    private Map<Integer, Boolean> isFlagMap = new HashMap<Integer, Boolean>();

    /**
     * Per target name, the categories that output neurons stand for, in neuron order, gathered
     * while scoring; its size tells how many outputs belong to a categorical target.
     */
    private Map<String, List<Object>> outputTargetCategories = new HashMap<String, List<Object>>();
    /**
     * Per target name, every target encoder category in encoding order, filled in finishSetup. It
     * is compared with outputTargetCategories to find a category with no output neuron.
     */
    private Map<String, List<Object>> targetCategories = new HashMap<String, List<Object>>();

    private List<ScoreResultDescriptor> scoreResultDescriptors = null;

    /**
     * Derived fields feeding the network inputs, expected in the same order as the NeuralInput
     * list.
     */
    private List<TransformVar> neuralInputsVars = null;

    /**
     * Per variable name, the list whose positions give a categorical value's index; variables
     * without an entry use the value cast to int.
     */
    private Map<String, List<Double>> varValues = null;

    /**
     * Copies the settings only; layers come later through addNeuralLayer, and finishSetup must run
     * before scoring.
     */
    public NeuralNetworkModel(String modelName, MiningFunction functionName, String algorithmName,
            NnActivationFunction nnActivationFunction, NnNormalizationMethod normalizationMethod, double threshold,
            double width, double altitude, int numberOfLayers, boolean isScorable, ConfMethod confMethod, AlgType algType, int xd, int yd, ScoreModel parent) {
        super(parent);

        this.modelName = modelName;
        this.functionName = functionName;
        this.algorithmName = algorithmName;
        this.nnActivationFunction = nnActivationFunction;
        this.normalizationMethod = normalizationMethod;
        this.threshold = threshold;
        this.width = width;
        this.altitude = altitude;
        this.numberOfLayers = numberOfLayers;
        this.isScorable = isScorable;
        this.confMethod = confMethod;
        this.algType = algType;
        this.xd = xd;
        this.yd = yd;
    }

    /**
     * Layers are evaluated in the order added, so hidden layers must be added before the output
     * layer.
     */
    public void addNeuralLayer(NeuralLayer neuralLayer) {
        neuralLayers.add(neuralLayer);
    }

    /**
     * Runs base preprocessing and encoding, converts predictors to input-unit values, then
     * dispatches on algType. For any other algType the output record is returned as earlier calls
     * left it.
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded) {

        // pre-process record
        inputRecord = super.score(inputRecord, isEncoded);

        // The encoded array is indexed by value index; derived predictors still need the record
        // itself, kept just below.
        double[] record = encodedRecord.encode(inputRecord, isEncoded);

        // Stored before processTranformValue runs, because getInputData reads inputRecord.
        this.inputRecord = inputRecord;
        this.isEncoded = isEncoded;

        Map<String, Double> tranformValue = processTranformValue(record);

        if (algType == AlgType.SOM) {
            somAlgProc(tranformValue);
        }

        if (algType == AlgType.MLP || algType == AlgType.RBF) {
            otherAlgProc(tranformValue);
        }

        // Resets the missing-input flag so the next record starts with it set.
        isInputHandled = true;
        return outputRecord;
    }

    /**
     * Splits the gathered data at predictors.size(). The first part holds one raw value per real
     * predictor. The rest holds the input fields' transformed values, with missing ones set to 0.
     * For example, 2 predictors and 5 values give raw length 2 and transformed length 3.
     */
    private Map<String, Double> processTranformValue(double[] record) {
        double[] inputData = getInputData(record);

        // The split point assumes every predictor contributed one value in getInputData.
        int transValFromIndex = predictors.size();

        int endIndex = inputData.length;
        double[] rawData = new double[transValFromIndex];
        double[] transData = new double[endIndex - transValFromIndex];
        for (int i = 0; i < endIndex; i++) {
            if (i < transValFromIndex) {
                rawData[i] = inputData[i];
            } else {
                // replace missing value with 0
                if (!MissingValue.isMissing(inputData[i])) {
                    transData[i - transValFromIndex] = inputData[i];
                } else {
                    transData[i - transValFromIndex] = 0;
                }
            }
        }

        return processInputVar(rawData, transData);
    }

    /**
     * Builds an array laid out as real predictor values followed by network input field values.
     * Plain predictors are read from the encoded array at their value index and skipped when that
     * index is negative. Input fields are read from the encoded array at their own index.
     */
    private double[] getInputData(double[] record) {
        int derivedPredictorsLen = neuralInputsVars.size();

        int predictorsLen = predictors.size();

        double[] inputData = new double[predictorsLen + derivedPredictorsLen];
        int totalIndex = 0;
        for (Variable predictor : predictors) {
            int index = predictor.getValueIndex();
            if (predictor.isDerived()) {
                // Derived predictors are evaluated against the current record rather than the
                // encoded array, and a missing result clears isInputHandled.
                double value = ScoreUtils.doubleValue(((TransformVar) predictor).getValue(inputRecord));
                inputData[totalIndex++] = value;
                if (MissingValue.isMissing(value)) {
                    isInputHandled = false;
                }
                isHasDerivedPredictor = true;
            } else {
                if (index >= 0) {
                    inputData[totalIndex++] = record[index];
                }
            }
        }

        for (TransformVar derivedPredictor : neuralInputsVars) {
            int index = derivedPredictor.getValueIndex();
            double value = record[index];
            inputData[totalIndex++] = value;
        }

        return inputData;
    }

    /**
     * First marks every predictor's value index false. Then it marks true each variable named by a
     * MapValues found at the end of a derived input's FieldRef chain, using only the first key of
     * the field-column pair.
     */
    private void setFlagPredictor(List<TransformVar> derivedPredictors) {
        for (int i = 0; i < predictors.size(); i++) {
            Variable predictor = predictors.get(i);
            int predictorValueIndex = predictor.getValueIndex();
            isFlagMap.put(predictorValueIndex, false);
        }

        for (TransformVar derivedPredictor : derivedPredictors) {
            Expression expression = getOriginExpression(derivedPredictor);
            if (expression instanceof MapValues) {
                Set<String> keys = ((MapValues) expression).getFieldColumnPair().keySet();
                String fieldName = keys.iterator().next();
                int valueIndex = getVar(fieldName).getValueIndex();
                isFlagMap.put(valueIndex, true);
            }
        }
    }

    /**
     * Follows FieldRef links while they point at another TransformVar and returns the first other
     * expression. For example, A = FieldRef(B) with B = NormContinuous(x) returns B's
     * NormContinuous. A FieldRef to a plain variable is returned as is.
     */
    public Expression getOriginExpression(TransformVar derivedPredictor) {
        Expression originExpression = derivedPredictor.getExpression();
        if (originExpression instanceof FieldRef) {
            if (((FieldRef) originExpression).getVar() instanceof TransformVar) {
                return getOriginExpression((TransformVar) ((FieldRef) originExpression).getVar());
            }
        }
        return originExpression;
    }

    /**
     * Produces one value per NeuralInput id. Continuous predictors take one unit each, flagged
     * categorical ones take one unit holding the category index, and other categorical ones take a
     * one-hot block of inputCategs units.
     */
    private Map<String, Double> processInputVar(double[] rawRec, double[] transData) {
        int inputUnits = transData.length;

        double[] temp = new double[inputUnits];
        // check missing value
        for (double data : rawRec) {
            if (MissingValue.isMissing(data)) {
                isInputHandled = false;
                break;
            }
        }

        // A missing raw value together with a derived predictor makes every unit NaN, which
        // carries through all layers. Otherwise scoring proceeds from zeros and category codes.
        if (!isInputHandled && isHasDerivedPredictor) {
            for (int i = 0; i < inputUnits; i++) {
                temp[i] = Double.NaN;
            }
        } else {
            for (int i = 0; i < inputUnits; i++) {
                temp[i] = 0;
            }

            int countInpCategs = 0;

            // Recomputed per record from neuralInputsVars, before isFlagMap is read below.
            setFlagPredictor(neuralInputsVars);

            for (int i = 0; i < predictors.size(); i++) {
                Variable predictor = predictors.get(i);

                if (predictor.getMeasureLevel() == MeasureLevel.Continuous) {
                    // countInpCategs is both the position in transData and the next free input
                    // slot, so the two arrays stay aligned.
                    double val = transData[countInpCategs];
                    temp[countInpCategs++] = val;
                } else {
                    int categ = indexOf(predictor, rawRec[i]);

                    // inputCategs is indexed by predictor position, which works because both lists
                    // follow the first-appearance order of the input fields.
                    int numberOfCategory = inputCategs.get(i);
                    if (isFlagMap.get(predictor.getValueIndex())) {
                        if (!predictor.isAllMissing()) {
                            temp[countInpCategs++] = categ;
                        } else {
                            // A variable with all values missing gets the middle value 0.5 in its
                            // single unit.
                            temp[countInpCategs++] = 0.5;
                        }
                    } else {
                        // One-hot coding: with 3 categories and categ 1, the block becomes 0, 1,
                        // 0. An unknown value (index -1 or out of range) sets the block's first
                        // unit instead.
                        if (categ >= 0 && categ < numberOfCategory) {
                            temp[countInpCategs + categ] = 1.0;
                        } else {
                            temp[countInpCategs] = 1.0;
                        }
                        countInpCategs += numberOfCategory;
                    }
                }
            }
        }

        Map<String, Double> result = new HashMap<String, Double>();

        List<NeuralInput> neuralInputs = this.neuralInputs.getAllNeuralInputs();

        // temp positions are matched to NeuralInput ids by list position, so the NeuralInput list
        // must follow the input fields' order.
        for (int j = 0; j < neuralInputs.size(); j++) {
            String id = neuralInputs.get(j).getId();
            double value = temp[j];
            result.put(id, value);
        }

        return result;
    }

    /**
     * Returns the value's position in the variable's value list, or -1 when absent. Without a list
     * the value itself is the index, e.g. 2.0 gives 2.
     */
    private int indexOf(Variable predictor, double value) {
        List<Double> values = varValues.get(predictor.getName());
        if (values != null) {
            return values.indexOf(value);
        }
        return (int) value;
    }

    /**
     * Maps each network input field to the variable its origin expression reads, covering
     * normalizations, MapValues, Discretizer and FieldRef. An expression of another kind
     * contributes null.
     */
    public List<Variable> getRealPredictors() {
        List<Variable> realPredictors = new ArrayList<Variable>();
        for (TransformVar derivedInput : neuralInputsVars) {
            Expression originExpression = getOriginExpression(derivedInput);
            Variable var = null;
            if (originExpression instanceof NormContinuous) {
                var = ((NormContinuous) originExpression).getOrigVar();
            } else if (originExpression instanceof NormDiscrete) {
                var = ((NormDiscrete) originExpression).getOrigVar();
            } else if (originExpression instanceof MapValues) {
                String varName = ((MapValues) originExpression).getFieldColumnPair().keySet().iterator().next();
                var = varList.getVar(varName);
            } else if (originExpression instanceof Discretizer) {
                var = (((Discretizer) originExpression).getOriginalVariable());
            } else if (originExpression instanceof FieldRef) {
                var = ((FieldRef) originExpression).getVar();
            }

            // contains uses equals, so several inputs from one variable yield a single predictor.
            if (!realPredictors.contains(var)) {//every predictor is unique
                realPredictors.add(var);
            }
        }
        return realPredictors;
    }

    /**
     * Counts input fields per original variable. For example, inputs from x (NormContinuous) then
     * y, y, y (NormDiscrete) give [1, 3]. A repeat always increments the last count, so inputs
     * from one variable must be adjacent. Only the normalizations and MapValues are recognized
     * here.
     */
    private void setInputCategs() {
        List<Integer> inputCategs = new ArrayList<Integer>();
        List<Variable> realPredictors = new ArrayList<Variable>();
        for (TransformVar derivedInput : neuralInputsVars) {
            Expression originExpression = getOriginExpression(derivedInput);
            Variable var = null;
            if (originExpression instanceof NormContinuous) {
                var = ((NormContinuous) originExpression).getOrigVar();
            } else if (originExpression instanceof NormDiscrete) {
                var = ((NormDiscrete) originExpression).getOrigVar();
            } else if (originExpression instanceof MapValues) {
                String varName = ((MapValues) originExpression).getFieldColumnPair().keySet().iterator().next();
                var = varList.getVar(varName);
            }
            if (!realPredictors.contains(var)) {//every predictor is unique
                realPredictors.add(var);
                inputCategs.add(1);
            } else {
                inputCategs.set(inputCategs.size() - 1, inputCategs.get(inputCategs.size() - 1) + 1);
            }
        }
        this.inputCategs = inputCategs;
    }

    /*
     * One Neural Layer, one neuron has multiple connections, activation function is not be used
     */
    private void somAlgProc(Map<String, Double> result) {
        // SOM scoring uses only the first layer, which is marked as the output layer.
        NeuralLayer neuralLayer = neuralLayers.get(0);
        neuralLayer.setLayerType(LayerType.output);

        double dist = 0;
        double leastDist = Double.MAX_VALUE;
        int closest = 0;

        List<Neuron> neurons = neuralLayer.getNeurons();

        int nUnits = neurons.size(); // the number of neurons

        for (int iUnit = 0; iUnit < nUnits; iUnit++) {
            Neuron neuron = neurons.get(iUnit);
            List<Connection> connections = neuron.getConnections(); // for each neuron,have multiple connections

            // Euclidean distance between the input values and the neuron's weights. The strict
            // less-than keeps the earlier neuron on ties.
            double sum = 0;
            for (Connection connection : connections) {
                String fromId = connection.getFrom();
                double weight = connection.getWeight();
                double fromVal = result.get(fromId);

                sum += Math.pow((fromVal - weight), 2);
            }
            dist = Math.sqrt(sum);

            if (dist < leastDist) {
                leastDist = dist;
                closest = iUnit;
            }
        }

        /*
         * xDim row number yDim column number
         */
        int x = closest / yd;
        int y = closest % yd;

        // For example, closest 7 with yd 3 gives x 2 and y 1, so the text is "X=2, Y=1".
        String xy = "X=" + x + ", Y=" + y;

        // fill in outputRecord
        if (isOutput(target, ScoreResultType.ClusterId)) {
            // The grid position text goes into the first output field.
            outputRecord.setField(0, xy);
        }

    }

    /*
     * For RBF/MLP algorithm
     */
    private void otherAlgProc(Map<String, Double> result) {
        // The map starts with input ids and gains each layer's neuron ids, so a connection's from
        // id resolves to an input or to a neuron of any earlier layer.
        for (NeuralLayer neuralLayer : neuralLayers) {

            // Reset before each layer so the radial basis maximum covers only this layer's
            // neurons.
            maxVal = -Double.MAX_VALUE;// for RBF algorithm

            Map<String, Double> outputs = new HashMap<String, Double>();

            List<Neuron> neurons = neuralLayer.getNeurons();

            NnActivationFunction activFunc = neuralLayer.getActivFunc(); // layer-level activation function
            if (activFunc == NnActivationFunction.unknow) { // use default activation function
                activFunc = nnActivationFunction;
            }

            // With softmax pending, activation leaves z unchanged and the whole layer is
            // normalized afterwards.
            boolean softmax = neuralLayer.getLayerType() == LayerType.output
                    && activFunc == NnActivationFunction.Softmax;// output layer、activationfunction is Softmax

            for (Neuron neuron : neurons) {

                // getZ and activation both fall back to the model activation function when the
                // layer's is unknow.
                double z = getZ(neuron, result, neuralLayer);

                double output = activation(z, neuralLayer, neuron, softmax);

                outputs.put(neuron.getId(), output);
            }

            // Normalization needs every neuron output of the layer, so it runs after the loop and
            // before the outputs are published.
            normalizeNeuronOutputs(neuralLayer, outputs, softmax);

            // make this layer's outputs available to the next layer
            result.putAll(outputs);
        }

        List<NeuralOutput> allNeuralOutputs = this.neuralOutputs.getNeuralOutputs();

        List<Double> outputResult = new ArrayList<Double>();

        Double outputNeuronVal = Double.NaN;

        for (NeuralOutput neuralOutput : allNeuralOutputs) {
            String outputNeuronId = neuralOutput.getOutputNeuron();

            // Each output neuron's value is denormalized for a NormContinuous field. For a
            // NormDiscrete field the raw value is kept and the category it stands for is recorded,
            // in first-seen order.
            outputNeuronVal = result.get(outputNeuronId);

            TransformVar derivedField = neuralOutput.getDerivedField();

            Expression expression = getOriginExpression(derivedField);
            if (expression instanceof NormContinuous) {
                outputNeuronVal = ((NormContinuous) expression).computeDeNormValue(outputNeuronVal);
            } else if (expression instanceof NormDiscrete) {
                String targetName = ((NormDiscrete) expression).getOrigVar().getName();
                String value = ((NormDiscrete) expression).getValueAttr();
                if (outputTargetCategories.containsKey(targetName)) {
                    List<Object> list = outputTargetCategories.get(targetName);
                    if (!list.contains(value)) {
                        list.add(value);
                    }
                } else {
                    List<Object> newList = new ArrayList<Object>();
                    newList.add(value);
                    outputTargetCategories.put(targetName, newList);
                }
            }

            // outputResult follows neural output order, which the target loop below slices in
            // getTargets order.
            outputResult.add(outputNeuronVal);
        }

        int cursor = 0;

        int fieldIndex = 0;

        Map<String, DataVal> predictedValueMap = new HashMap<String, DataVal>();

        // A continuous target consumes one value and a categorical one as many as its recorded
        // categories. For example, targets (continuous, 3-category) use value 0, then values 1 to
        // 3.
        for (Variable target : getTargets()) {
            if (target.getMeasureLevel() == MeasureLevel.Continuous) {
                double predictedValue = outputResult.get(cursor++);// fetch the value before increasing the cursor
                if (isOutput(target, ScoreResultType.PredictedValue)) {
                    outputRecord.setField(fieldIndex, predictedValue);
                    fieldIndex++;
                }
            } else {
                int numOfCategories = outputTargetCategories.get(target.getName()).size();
                // A copy of this target's slice, so the insert in fillOutputRecord leaves
                // outputResult and the next target's slice unchanged.
                List<Double> results = new ArrayList<Double>(outputResult.subList(cursor, cursor + numOfCategories));
                cursor += numOfCategories;
                {
                    // fillOutputRecord returns the next free field index, so later targets
                    // continue after this one's fields.
                    fieldIndex = fillOutputRecord(results, fieldIndex, target, predictedValueMap);
                }
            }
        }

        // Writes each neuron of the layer before the last as an extended field, which needs at
        // least two layers.
        if (isOutput(this.target, ScoreResultType.Extended)) {
            NeuralLayer lastHiddenLayer = neuralLayers.get(neuralLayers.size() - 2); // last hidden layer
            List<Neuron> lastHiddenLayerNeurons = lastHiddenLayer.getNeurons();
            for (Neuron neuron : lastHiddenLayerNeurons) {
                String neuronId = neuron.getId();
                outputRecord.setField(fieldIndex, result.get(neuronId).doubleValue());
                fieldIndex++;
            }
        }

    }

    /**
     * A descriptor with no target name matches any target. For Probability the descriptor's
     * category must also equal the given one; other types match on type alone.
     */
    private boolean isOutput(Variable target, ScoreResultType type, DataVal category) {
        boolean isExist = false;
        List<ScoreResultDescriptor> descriptors = getResultDescriptors();
        for (ScoreResultDescriptor descriptor : descriptors) {
            String targetName = descriptor.getTarget();
            if (targetName != null) {
                if (!target.getName().equals(targetName)) {
                    continue;
                }
            }
            if (descriptor.getResultType() == type) {
                if (descriptor.getResultType() == ScoreResultType.Probability) {
                    if (descriptor.getCategory().equals(category)) {
                        isExist = true;
                        break;
                    }
                } else {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    private boolean isOutput(Variable target, ScoreResultType type) {
        return isOutput(target, type, null);
    }

    /**
     * Picks the largest output as winner. It fills in a category that has no output neuron with 1
     * minus the output sum, and shifts all values by the most negative output when one is
     * negative. It then divides by the total to get probabilities. For example, outputs [-1, 2, 3]
     * shift to [0, 3, 4], giving probabilities 0, 3/7, 4/7 and winner 2.
     */
    private int fillOutputRecord(List<Double> results, int fieldIndex, Variable target,
            Map<String, DataVal> predictedValueMap) {
        int winner = 0;
        Object[] values = results.toArray();
        double max = (Double) values[0];
        // minVal starts at 0 unless the first value is negative, so it only ever holds a negative
        // minimum.
        boolean hasNegative = (Double) values[0] < 0;
        double minVal = hasNegative ? (Double) values[0] : 0;
        double total = (Double) values[0];

        for (int j = 1; j < values.length; j++) {
            double value = (Double) values[j];
            if (max < value) {
                max = value;
                winner = j;
            }
            total += value;
            if (!hasNegative)
                hasNegative = value < 0;
            if (hasNegative && value < minVal) {
                minVal = value;
            }
        }

        // One output fewer than encoder categories means one category has no neuron. For example,
        // outputs [0.2, 0.5] for three categories give it 0.3.
        if (results.size() + 1 == target.getEncoder().getNumOfCategories()) {
            double missedValue = 1 - total;
            int missingIndex = getMissingIndex(target);
            results.add(missingIndex, missedValue);
            // Inserting at or before the winner's position moves the winner one place right.
            if (missingIndex <= winner)
                winner++;
            // The filled-in value becomes the winner if it exceeds the largest output.
            if (max < missedValue) {
                winner = missingIndex;
            }
            values = results.toArray();
        }

        // The shift amount comes from the original outputs only, but it is applied to the inserted
        // value too.
        if (hasNegative) {
            for (int k = 0; k < values.length; k++) {
                values[k] = (Double) values[k] - minVal;
            }
        }

        double sum = 0;
        for (int k = 0; k < values.length; k++) {
            sum += (Double) values[k];
        }

        double[] probabilities = new double[values.length];
        for (int k = 0; k < values.length; k++) {
            probabilities[k] = (Double) values[k] / sum;
        }

        Encoder targetEncoder = target.getEncoder();
        // Stays null when an input was missing, so no category is predicted.
        DataVal predicted = RealVal.makeNull();
        if (isInputHandled) {
            predicted = targetEncoder.decode(winner);
        }

        double confidence = calculateConfidence(probabilities, winner);

        if (isOutput(target, ScoreResultType.PredictedValue)) {
            outputRecord.setField(fieldIndex++, predicted);
        }

        // values may include the inserted category, so each encoder category up to that length is
        // offered a probability field.
        for (int i = 0; i < values.length; i++) {
            DataVal category = targetEncoder.decode(i);
            if (isOutput(target, ScoreResultType.Probability, category)) {
                if (isInputHandled) {
                    outputRecord.setField(fieldIndex++, probabilities[i]);
                } else {
                    outputRecord.setField(fieldIndex++, RealVal.makeNull());
                }
            }
        }

        if (isOutput(target, ScoreResultType.Confidence)) {
            if (isInputHandled) {
                outputRecord.setField(fieldIndex++, confidence);
            } else {
                outputRecord.setField(fieldIndex++, RealVal.makeNull());
            }
        }

        return fieldIndex;
    }

    /**
     * Returns the first category, in encoder order, that no output neuron stands for, or -1 when
     * every category has one.
     */
    private int getMissingIndex(Variable target) {
        String targetName = target.getName();
        List<Object> outputCategories = outputTargetCategories.get(targetName);
        List<Object> targetAllCategories = targetCategories.get(targetName);
        int missingIndex = -1;
        for (int i = 0; i < targetAllCategories.size(); i++) {
            Object targetCategory = targetAllCategories.get(i);
            if (!outputCategories.contains(targetCategory)) {
                missingIndex = i;
                break;
            }
        }
        return missingIndex;
    }

    /**
     * SIMPLEMAX gives the winner's probability capped at 1. SOFTMAX gives the softmax of the
     * probabilities at the winner. Any other method gives the winner minus the runner-up, both
     * floored at 0 and the result capped at 1. For example, [0.1, 0.6, 0.3] with winner 1 gives
     * 0.6, about 0.43, and 0.3.
     */
    private double calculateConfidence(double[] probabilities, int encodedPredictedValue) {
        double conf = -1;
        if (confMethod == ConfMethod.SIMPLEMAX) {
            conf = probabilities[encodedPredictedValue];
            if (conf > 1) {
                conf = 1;
            }
        } else if (confMethod == ConfMethod.SOFTMAX) {
            double sum = 0;
            for (int i = 0; i < probabilities.length; i++) {
                sum += Math.exp(probabilities[i]);
            }
            conf = (Math.exp(probabilities[encodedPredictedValue])) / sum;
        } else {
            // Starts below every value so the first non-winner sets it; with a single category it
            // stays negative and is floored to 0.
            double secondMax = -Double.MAX_VALUE;
            for (int i = 0; i < probabilities.length; i++) {
                if (probabilities[i] > secondMax && i != encodedPredictedValue) {
                    secondMax = probabilities[i];
                }
            }
            double max = probabilities[encodedPredictedValue];
            if (max < 0)
                max = 0;
            if (secondMax < 0)
                secondMax = 0;
            conf = max - secondMax;
            if (conf > 1)
                conf = 1;
        }
        return conf;
    }

    /**
     * Returns the decoded categories of a non-continuous variable in encoding order. It is empty
     * for null, continuous or encoder-less variables.
     */
    public List<DataVal> getValues(Variable pVar) {
        List<DataVal> result = new ArrayList<DataVal>();
        if (pVar != null) {
            MeasureLevel mlevel = pVar.getMeasureLevel();
            Encoder psen = pVar.getEncoder();
            if (psen != null && mlevel != MeasureLevel.Continuous) {
                int numDataValues = psen.getNumOfCategories();
                for (int i = 0; i < numDataValues; i++) {
                    result.add(psen.decode(i));
                }
            }
        }
        return result;
    }

    /**
     * MLP neurons and RBF output neurons use bias plus weighted inputs. RBF hidden neurons sum the
     * squared distance to each weight over the squared width, so input 3, weight 1 and width 2
     * give 1. Other algorithm types give 0.
     */
    private double getZ(Neuron neuron, Map<String, Double> result, NeuralLayer neuralLayer) {
        double z = 0;

        if (algType == AlgType.MLP) {
            z = calcLinearCombination(neuron, result);
        }

        if (algType == AlgType.RBF) {
            if (neuralLayer.getLayerType() == LayerType.hidden) {
                // Width is looked up on the neuron, then the layer, then the model; NaN at all
                // three throws.
                double width = neuron.getWidth();
                if (MissingValue.isMissing(width)) {
                    width = neuralLayer.getWidth();
                }
                if (MissingValue.isMissing(width)) {
                    width = getWidth(); // model width
                }
                if (MissingValue.isMissing(width)) {
                    throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR, "Neuron", "width");
                }
                List<Connection> connections = neuron.getConnections();
                for (Connection connection : connections) {
                    double input = result.get(connection.getFrom());
                    double w = connection.getWeight();
                    double ratio = Math.pow((input - w), 2) / Math.pow(width, 2);
                    z += ratio;
                }
            } else {
                z = calcLinearCombination(neuron, result);
            }
        }

        return z;
    }

    /**
     * A from id absent from the map unboxes null and throws NullPointerException.
     */
    private double calcLinearCombination(Neuron neuron, Map<String, Double> result) {
        double z = neuron.getBias();
        List<Connection> connections = neuron.getConnections();
        for (Connection connection : connections) {
            double input = result.get(connection.getFrom());
            z += input * connection.getWeight();
        }
        return z;
    }

    /*
     * for RBF/softmax, normalize the outputs for the neurons in NeuronLayer
     */
    private void normalizeNeuronOutputs(NeuralLayer neuralLayer, Map<String, Double> outputs, boolean softmax) {
        // RBF output layers are not normalized. Hidden layers are normalized only when their
        // effective activation is NormalizedRadialBasis, shifted by that layer's maxVal.
        if (algType == AlgType.RBF) {
            if (neuralLayer.getLayerType() == LayerType.output) {
                return;
            }
            if (neuralLayer.getActivFunc() == NnActivationFunction.NormalizedRadialBasis
                    || (neuralLayer.getActivFunc() == NnActivationFunction.unknow
                            && nnActivationFunction == NnActivationFunction.NormalizedRadialBasis)) {
                normalize(outputs, NnNormalizationMethod.softmax, maxVal);
            }
        }
        if (algType == AlgType.MLP) {
            // MLP softmax outputs still hold raw z here and become exp(z) over the layer sum, with
            // no shift.
            if (softmax) {
                normalize(outputs, NnNormalizationMethod.softmax, 0);
            }
        }
    }

    /**
     * Computes exp(value - maxVal) once for the sum and again per entry, then stores each share.
     * Subtracting the maximum keeps the largest exponent at 0. For example, [-1, -3] with maxVal
     * -1 gives 1 and about 0.135, so about 0.881 and 0.119. Other methods divide the raw values by
     * their sum.
     */
    private void normalize(Map<String, Double> map, NnNormalizationMethod normalizationMethod, double maxVal) {
        double sum = 0;
        Collection<Double> values = map.values();
        for (Double value : values) {
            if (normalizationMethod == NnNormalizationMethod.softmax) {
                value = Math.exp(value - maxVal);
            }
            sum += value;
        }
        Collection<Map.Entry<String, Double>> entries = map.entrySet();
        for (Map.Entry<String, Double> entry : entries) {
            Double value = entry.getValue();
            if (normalizationMethod == NnNormalizationMethod.softmax) {
                value = Math.exp(value - maxVal);
            }
            entry.setValue(value / sum);
        }
    }

    /**
     * RBF hidden layers go to radialBasisActivate and RBF output layers pass z through. MLP
     * applies the named function unless softmax is pending.
     */
    private double activation(double z, NeuralLayer neuralLayer, Neuron neuron, boolean softmax) {
        NnActivationFunction activationFunction = neuralLayer.getActivFunc();
        if (activationFunction == NnActivationFunction.unknow) { // fall back to the model-level function
            activationFunction = nnActivationFunction;
        }
        if (algType == AlgType.RBF) {
            if (neuralLayer.getLayerType() == LayerType.output) {
                return z;
            }
            return radialBasisActivate(z, activationFunction);
        }
        if (algType == AlgType.MLP && !softmax) {
            switch (activationFunction) {
            case threshold:
                double threshold = neuralLayer.getThreshold();// layer level threshold value
                if (MissingValue.isMissing(threshold)) {
                    threshold = this.threshold;// model level threshold value
                }
                // Strictly greater, so a z equal to the threshold gives 0.
                return z > threshold ? 1 : 0;
            case logistic:
                return sigmoid(z);
            case tanh:
                return Math.tanh(z);
            case identity:
                return z;
            case exponential:
                return Math.exp(z);
            case reciprocal:
                // A z of 0 gives an infinite result under double arithmetic.
                return 1 / z;
            case square:
                return z * z;
            case Gauss:
                return Math.exp(-(z * z));
            case sine:
                return Math.sin(z);
            case cosine:
                return Math.cos(z);
            case Elliott:
                return z / (1 + Math.abs(z));
            case arctan:
                return Math.atan(z);
            case sigmoid:
                return sigmoid(z);
            case rectifier:
                return z > 0 ? z : 0;
            // Functions not listed, including Softmax outside the output layer, leave z unchanged.
            default:
                break;
            }
        }
        return z;
    }

    /**
     * The normalized form returns the log-scale value -0.5*z and records the layer maximum so
     * normalize can exponentiate later. The plain form returns exp(-0.5*z), e.g. about 0.607 for z
     * 1.
     */
    private double radialBasisActivate(double z, NnActivationFunction activationFunction) {
        double radialBasisActivateVal = 0;
        if (activationFunction == NnActivationFunction.NormalizedRadialBasis) {
            radialBasisActivateVal = -0.5 * z;
            if (radialBasisActivateVal > maxVal) {
                maxVal = radialBasisActivateVal;
            }
        } else {
            radialBasisActivateVal = Math.exp(-0.5 * z);
        }
        return radialBasisActivateVal;
    }

    /**
     * Returns 0 for arguments at or below -maxExpArg, where exp(-funArg) would pass 2^1023.
     */
    private double sigmoid(double funArg) {
        double result = 0;
        if (funArg > (-maxExpArg)) {
            result = 1.0 / (1.0 + Math.exp(-funArg));
        }

        return result;
    }

    /**
     * When the base class supplies descriptors, it stores a copy filtered to predicted value,
     * probability, confidence and cluster id through setResultDescriptors, and returns the list as
     * received. Otherwise it builds descriptors from the output settings.
     */
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        if (descriptors != null) {
            List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
            for (ScoreResultDescriptor descriptor : descriptors) {
                ScoreResultType type = descriptor.getResultType();
                if (type == ScoreResultType.PredictedValue || type == ScoreResultType.Probability
                        || type == ScoreResultType.Confidence || type == ScoreResultType.ClusterId) {
                    possibleResultDescriptors.add(descriptor);
                }
            }
            setResultDescriptors(possibleResultDescriptors);
        } else {
            descriptors = new ArrayList<ScoreResultDescriptor>();
            for (Variable target : getTargets()) {
                Encoder targetEncoder = target.getEncoder();
                String targetName = target.getName();
                MeasureLevel measureLevel = target.getMeasureLevel();
                VariableStorage targetStorage = target.getStorage();
                if (algType == AlgType.MLP || algType == AlgType.RBF) {
                    // Predicted value is offered for every MLP or RBF target; probabilities, one
                    // per encoder category, and confidence only for non-continuous targets.
                    if (this.settings.isOutputPrediction() || this.settings.isOutputAll()) {
                        descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, targetName,
                                targetStorage));
                    }
                    if (measureLevel != MeasureLevel.Continuous) {
                        if (this.settings.isOutputProbabilityCategory() || this.settings.isOutputAll()) {
                            int targetCategoryCount = targetEncoder.getNumOfCategories();
                            for (int i = 0; i < targetCategoryCount; i++) {
                                DataVal dv = targetEncoder.decode(i);
                                descriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName,
                                        targetStorage, dv));
                            }
                        }
                        if (this.settings.isOutputConfidence() || this.settings.isOutputAll()) {
                            descriptors
                                    .add(new ScoreResultDescriptor(ScoreResultType.Confidence, targetName, targetStorage));
                        }
                    }
                }
                if (algType == AlgType.SOM) {
                    ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
                    scoreResult.setTag("clustering-kohonen-xy");
                    scoreResult.setTarget(targetName);
                    scoreResult.setTargetStorage(target.getStorage());
                    descriptors.add(scoreResult);
                }
            }

            // One weighted-inputs descriptor per neuron of the layer before the last, with no
            // target, so isOutput matches it for any target.
            if ((algType == AlgType.MLP || algType == AlgType.RBF)
                    && (this.settings.isOutputWeightedInputs() || this.settings.isOutputAll())) {
                NeuralLayer lastHiddenLayer = neuralLayers.get(neuralLayers.size() - 2);
                List<Neuron> lastHiddenLayerNeurons = lastHiddenLayer.getNeurons();
                for (Neuron neuron : lastHiddenLayerNeurons) {
                    String neuronId = neuron.getId();
                    ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.Extended, null, null);
                    descriptor.setExtendedType("WeightedInputs");
                    descriptor.setLabel("Weighted Inputs for neuron = " + neuronId);
                    descriptors.add(descriptor);
                }
            }
        }
        return descriptors;
    }

    /**
     * The missing and outlier handling must be configured before the encoder is built with that
     * handler. predictors must exist before setInputCategs and scoring. Target categories are
     * listed last, in encoder order, for getMissingIndex.
     */
    @Override
    public boolean finishSetup() {
        if (super.finishSetup()) {
            this.missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(true);
            this.encodedRecord = new EncodedRecord(this.getPossiblePredictors(), this.missingOutlierHandler);
            outputRecord = getOutputRecord();
            predictors = getRealPredictors();

            setInputCategs();
            resetConfMethod();

            scoreResultDescriptors = getPossibleResultDescriptors();

            for (Variable target : getTargets()) {
                Encoder targetEncoder = target.getEncoder();
                String targetName = target.getName();
                MeasureLevel measureLevel = target.getMeasureLevel();
                if (algType == AlgType.MLP || algType == AlgType.RBF) {
                    if (measureLevel != MeasureLevel.Continuous) {
                        int targetCategoryCount = targetEncoder.getNumOfCategories();
                        for (int i = 0; i < targetCategoryCount; i++) {
                            DataVal dv = targetEncoder.decode(i);
                            if (targetCategories.containsKey(targetName)) {
                                // getUnderlyingValue is stored so it can be compared with the
                                // NormDiscrete value attributes gathered during scoring.
                                targetCategories.get(targetName).add(dv.getUnderlyingValue());
                            } else {
                                List<Object> newList = new ArrayList<Object>();
                                newList.add(dv.getUnderlyingValue());
                                targetCategories.put(targetName, newList);
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The onIncrease policy selects the difference method, handled by the final branch of
     * calculateConfidence.
     */
    private void resetConfMethod() {
        if (this.settings.getConfidencePolicy() == ConfidencePolicy.onIncrease) {
            confMethod = ConfMethod.DIFFENCE;
        }
    }

    @Override
    public ModelType getType() {
        return ModelType.NeuralNetwork;
    }

    /**
     * Maps the algorithm to a fixed subtype label; any other algorithm gives "UNKNOWN".
     */
    @Override
    public String getSubType() {
        String result = "UNKNOWN";
        switch (algType) {
        case MLP:
            result = "NNETWORK_MLP";
            break;
        case RBF:
            result = "NNETWORK_RBF";
            break;
        case SOM:
            result = "NNETWORK_SOM";
            break;
        default:
            break;
        }
        return result;
    }

    public NnActivationFunction getNnActivationFunction() {
        return nnActivationFunction;
    }

    public void setNnActivationFunction(NnActivationFunction nnActivationFunction) {
        this.nnActivationFunction = nnActivationFunction;
    }

    public NnNormalizationMethod getNormalizationMethod() {
        return normalizationMethod;
    }

    public void setNormalizationMethod(NnNormalizationMethod normalizationMethod) {
        this.normalizationMethod = normalizationMethod;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    /**
     * Also serves as the last fallback width for RBF hidden neurons.
     */
    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getNumberOfLayers() {
        return numberOfLayers;
    }

    public void setNumberOfLayers(int numberOfLayers) {
        this.numberOfLayers = numberOfLayers;
    }

    public boolean isScorable() {
        return isScorable;
    }

    public void setScorable(boolean isScorable) {
        this.isScorable = isScorable;
    }

    public AlgType getAlgType() {
        return algType;
    }

    public void setAlgType(AlgType algType) {
        this.algType = algType;
    }

    public ConfMethod getConfMethod() {
        return confMethod;
    }

    public void setConfMethod(ConfMethod confMethod) {
        this.confMethod = confMethod;
    }

    public NeuralInputs getNeuralInputs() {
        return neuralInputs;
    }

    public void setNeuralInputs(NeuralInputs neuralInputs) {
        this.neuralInputs = neuralInputs;
    }

    public List<NeuralLayer> getNeuralLayers() {
        return neuralLayers;
    }

    public void setNeuralLayers(List<NeuralLayer> neuralLayers) {
        this.neuralLayers = neuralLayers;
    }

    public NeuralOutputs getNeuralOutputs() {
        return neuralOutputs;
    }

    public void setNeuralOutputs(NeuralOutputs neuralOutputs) {
        this.neuralOutputs = neuralOutputs;
    }

    public int getXd() {
        return xd;
    }

    public void setXd(int xd) {
        this.xd = xd;
    }

    public int getYd() {
        return yd;
    }

    public void setYd(int yd) {
        this.yd = yd;
    }

    /**
     * Must be set before finishSetup, which derives predictors and input counts from these fields.
     */
    public void setNeuralInputsVars(List<TransformVar> neuralInputsVars) {
        this.neuralInputsVars = neuralInputsVars;
    }

    /**
     * Must be set before scoring categorical predictors, since indexOf reads it.
     */
    public void setVarValues(Map<String, List<Double>> varValues) {
        this.varValues = varValues;
    }

}
