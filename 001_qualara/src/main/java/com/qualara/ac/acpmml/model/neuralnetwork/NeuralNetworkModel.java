/*
 * Scores records with a neural network model in one of three modes chosen by the algorithm type:
 * feed-forward multilayer perceptron (MLP), radial basis function network (RBF), or
 * self-organizing map (SOM). finishSetup must run first. It resolves the original predictors
 * behind the derived network inputs, counts their categories, gathers target categories and may
 * drop transformation dictionaries. For MLP and RBF, score preprocesses the record, builds
 * per-neuron connection arrays once under a lock, and evaluates the layers into one array of
 * neuron outputs; the first layer can be split across worker threads prepared by confMulThreads.
 * It then turns the output neurons into predictions, probabilities and confidence. For SOM, the
 * encoded inputs become a map from input id to value, and the grid position of the nearest unit is
 * written; result descriptors decide which output fields are written and in what order.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.AbstractThread;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.MultiThread;
import com.qualara.ac.acpmml.model.MultiThreadPool;
import com.qualara.ac.acpmml.model.OutputManager;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.ThreadModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Network structure and lookup tables are filled during setup and on the first MLP or RBF score,
 * while the per-record neuron outputs are held in an array created by each scoring call.
 */
public class NeuralNetworkModel extends BaseModel implements ThreadModel {

	/**
	 * Default activation for any layer whose own activation is unknow; it also decides softmax and
	 * radial-basis normalization for such layers.
	 */
	private NnActivationFunction nnActivationFunction;
	private NnNormalizationMethod normalizationMethod = NnNormalizationMethod.none;
	/**
	 * Fallback cut-off for the threshold activation when the layer's own threshold is missing; z
	 * above it yields 1, otherwise 0.
	 */
	private double threshold = 0.0;
	/**
	 * Last fallback for an RBF hidden neuron's width, after the neuron's and the layer's own; if
	 * all three are missing (NaN here), scoring throws ACException.
	 */
	private double width = Double.NaN;

	private boolean isScorable = true;
	/**
	 * Selects the scoring path: MLP and RBF run the feed-forward evaluation and SOM finds the
	 * nearest unit; any other value only preprocesses the record and writes no result fields here.
	 */
	private AlgType algType = AlgType.unknow;

	/**
	 * Column count of the SOM grid; the winning unit's index i becomes X = i / yd and Y = i % yd.
	 */
	private int yd;
	/**
	 * Chooses how calculateConfidence turns class probabilities into one confidence value;
	 * resetConfMethod may replace it during setup.
	 */
	private ConfMethod confMethod = ConfMethod.unknow;

	/**
	 * Input layer definition; its inputs are matched by position with neuralInputsVars (or
	 * updatedNeuralInputsVars) and with the encoded input slots built in processInputVar.
	 */
	private NeuralInputs neuralInputs = new NeuralInputs();
	/**
	 * Layers in input-to-output order; evaluation walks this list in order, so a neuron can only
	 * take input from neurons already numbered, in earlier layers or earlier in its own layer.
	 */
	private List<NeuralLayer> neuralLayers = new ArrayList<NeuralLayer>();
	/**
	 * Each neural output names an output neuron and a derived field whose expression maps that
	 * neuron's value back to a target value or category.
	 */
	private NeuralOutputs neuralOutputs = new NeuralOutputs();

	/**
	 * Parallel to predictors: entry i is how many derived network inputs come from predictor i,
	 * which is the one-hot width used for a categorical predictor.
	 */
	List<Integer> inputCategs = null;

	/**
	 * Natural log of 2^1023, about 709.09; sigmoid returns 0 at or below its negative, where
	 * exp(-z) would reach 2^1023 or more.
	 */
	private static double maxExpArg = 1023. * Math.log(2.);

	/**
	 * Original variables behind the derived network inputs, each once and in first-seen order,
	 * built by getNNRealPredictors.
	 */
	private List<Variable> predictors;

	/**
	 * Keyed by a predictor's value index; true when a derived input reaches that variable through
	 * a MapValues expression, so processInputVar writes one mapped value instead of a one-hot
	 * block.
	 */
	private Map<Integer, Boolean> isFlagMap = new HashMap<Integer, Boolean>();

	// Assume targets are Categorical
	private Map<String, List<DataVal>> targetCategories = new HashMap<String, List<DataVal>>();

	/**
	 * Derived fields feeding the input layer; position i supplies neural input i.
	 */
	private List<TransformVar> neuralInputsVars = null;
	/**
	 * Set by optimizeNNScoring when the derived inputs can be read straight from record fields;
	 * when non-null, createOutputValues uses these variables instead of neuralInputsVars to locate
	 * input values.
	 */
	private List<Variable> updatedNeuralInputsVars = null;
	/**
	 * Per categorical predictor name, the list whose positions give the category index used for
	 * one-hot encoding; predictors without an entry use the value itself as the index.
	 */
	private Map<String, List<Double>> varValues = null;

	/**
	 * Neuron id to slot in the per-record output array; built once by createOutputValues, and its
	 * size fixes that array's length.
	 */
	private Map<String, Integer> neuronId2OutputIndex = null;
	
	/**
	 * When false, a missing encoded input value ends the neuron evaluation for the record; in the
	 * single-thread path a derived variable's missing value is instead replaced by 0.
	 */
	private boolean isHasHandledMissing = false;
	
	/**
	 * Worker thread groups for splitting the first layer; a thread-group index of -1 from the pool
	 * sends scoring down the single-thread path.
	 */
	private MultiThreadPool multiThreadPool = new MultiThreadPool();

	/**
	 * Set once the connection arrays are built; checked before and after taking nnlock, so only
	 * the first scoring call builds them.
	 */
	private boolean hasInit = false;

	private Lock nnlock = new ReentrantLock(); 
	
	/**
	 * Layers, inputs, outputs and input variables are attached afterwards through addNeuralLayer
	 * and the setters, before finishSetup prepares scoring.
	 */
	public NeuralNetworkModel(String modelName, MiningFunction functionName, String algorithmName,
			NnActivationFunction nnActivationFunction, NnNormalizationMethod normalizationMethod, double threshold,
			double width, double altitude, int numberOfLayers, boolean isScorable, ConfMethod confMethod,
			AlgType algType, int xd, int yd, ScoreModel parent) {
		super(parent);
		this.modelName = modelName;
		this.functionName = functionName;
		this.algorithmName = algorithmName;
		this.nnActivationFunction = nnActivationFunction;
		this.normalizationMethod = normalizationMethod;
		this.threshold = threshold;
		this.width = width;
		this.isScorable = isScorable;
		this.confMethod = confMethod;
		this.algType = algType;
		this.yd = yd;
	}

	/**
	 * Appends at the end, so layers must be added from input to output; the second-to-last layer
	 * added is treated as the last hidden layer for weighted-input outputs.
	 */
	public void addNeuralLayer(NeuralLayer neuralLayer) {
		this.neuralLayers.add(neuralLayer);
	}

	/**
	 * MLP and RBF use a handler forced to treat missing values and reject a record whose raw data
	 * has missing or invalid values. Other algorithms only reject invalid values, then return an
	 * empty record when the encoded record has a missing value.
	 */
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		OutputRecord outputRecord = this.getOutputRecord();
		if (this.algType == AlgType.MLP || this.algType == AlgType.RBF) {
			// Prepares the pool for the calling thread before processNNRecord reads the
			// thread-group index from it.
			multiThreadPool.initThread(this);
			MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(this.inputVars, this.derivedVars, this.isHandleMissing,
					this.isHandleOutlier, this.isHandleFactorMissing, this.isHandleInvalidValue);
			missingOutlierHandler.setHandleMissing(true);
			
			// The base class applies the preprocessing steps and returns the record that neuron
			// inputs later read by value index.
			inputRecord = super.score(inputRecord,isEncoded, missingOutlierHandler);
			
			// filte dirty data
			if(missingOutlierHandler.isHasMissingValuesInRawData() || missingOutlierHandler.isHasInvalidValues())
				return this.getOutputRecordWihtMissingValue();
			
			// False means a required input was null or missing during layer evaluation, so the
			// whole output is reported as missing.
			if (!this.processNNRecord(inputRecord, outputRecord))
				return this.getOutputRecordWihtMissingValue();
		}else{
			MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(this.inputVars, this.derivedVars, this.isHandleMissing,
					this.isHandleOutlier, this.isHandleFactorMissing, this.isHandleInvalidValue);
			inputRecord = super.score(inputRecord,isEncoded, missingOutlierHandler);
			
			// filte dirty data
			if(missingOutlierHandler.isHasInvalidValues())
				return this.getOutputRecordWihtMissingValue();
			
			// The encoder turns the preprocessed record into a double array indexed by each
			// variable's value index, which getInputData reads.
			EncodedRecord encodedRecord = this.createEncoder(missingOutlierHandler); 
			double[] record = encodedRecord.encode(inputRecord, isEncoded);

			// A missing encoded value yields a cleared output record, not the missing-value record
			// returned for invalid input.
			if(encodedRecord.hasMissing()){
				outputRecord.clear();
				return outputRecord;
			}
			// One-element arrays let the helper methods report flags back to this method.
			boolean[] isInputHandled = new boolean[1];
			isInputHandled[0] = true;
			boolean[] isHasDerivedPredictor = new boolean[1];
			isHasDerivedPredictor[0] = false;
			Map<String, Double> tranformValue = this.processTranformValue(record, inputRecord,isInputHandled,
					isHasDerivedPredictor);
			
			// Only SOM writes results on this path; the transformed input map is built for any
			// algorithm other than MLP and RBF.
			if (this.algType == AlgType.SOM) {
				this.somAlgProc(tranformValue, outputRecord);
			}
		}
		return outputRecord;
	}

	

	/**
	 * Splits the combined input array at predictors.size() into original predictor values and
	 * derived input values, replacing a missing derived value by 0, then hands both to
	 * processInputVar. With two predictors and three derived inputs, positions 0 and 1 become
	 * rawData and positions 2 to 4 become transData.
	 */
	private Map<String, Double> processTranformValue(double[] record, Record inputRecord, boolean[] isInputHandled,
			boolean[] isHasDerivedPredictor) {
		double[] inputData = this.getInputData(record, inputRecord,isInputHandled,
				isHasDerivedPredictor);
		int transValFromIndex = this.predictors.size();
		int endIndex = inputData.length;
		double[] rawData = new double[transValFromIndex];
		double[] transData = new double[endIndex - transValFromIndex];
		for (int i = 0; i < endIndex; i++) {
			if (i < transValFromIndex) {
				rawData[i] = inputData[i];
			} else {
				// 派生输入中的缺失值以0代替
				if(!MissingValue.isMissing(inputData[i]))
					transData[i - transValFromIndex] = inputData[i];
				else
					transData[i - transValFromIndex] = 0.;
			}
		}
		return this.processInputVar(rawData, transData, isInputHandled,
				isHasDerivedPredictor);
	}

	/**
	 * Builds one array holding a value per predictor, then a value per derived network input. A
	 * derived predictor is evaluated from the record, while an original predictor or derived input
	 * is read from the encoded array by value index. A missing derived predictor clears
	 * isInputHandled, and any derived predictor sets isHasDerivedPredictor; with both set,
	 * processInputVar makes every input NaN.
	 */
	private double[] getInputData(double[] record, Record inputRecord, boolean[] isInputHandled,
			boolean[] isHasDerivedPredictor) {
		int derivedPredictorsLen = this.neuralInputsVars.size();
		int predictorsLen = this.predictors.size();
		double[] inputData = new double[predictorsLen + derivedPredictorsLen];
		int totalIndex = 0;
		// 所有的predictor
		for (Variable predictor : this.predictors) {
			int index = predictor.getValueIndex();
			// predictor的派生变量
			if (predictor.isDerived()) {
				double value = ScoreUtils
						.doubleValue(((TransformVar) predictor).getValue(inputRecord));
				inputData[totalIndex++] = value;
				if (MissingValue.isMissing(value))
					isInputHandled[0] = false;
				isHasDerivedPredictor[0] = true;

			} else {
				if (index >= 0)
					inputData[totalIndex++] = record[index];
			}
		}
		// These values start at position predictors.size(), the split point processTranformValue
		// uses.
		for (TransformVar derivedPredictor : this.neuralInputsVars) {
			int index = derivedPredictor.getValueIndex();
			double value = record[index];
			inputData[totalIndex++] = value;
		}
		return inputData;
	}

	/**
	 * Resets every predictor's flag to false, then sets it for each variable that a derived input
	 * reaches through a MapValues expression; only the first field of the MapValues field-column
	 * pairs is looked at.
	 */
	private void setFlagPredictor(List<TransformVar> derivedPredictors) {
		for (int i = 0; i < this.predictors.size(); i++) {
			Variable predictor = this.predictors.get(i);
			int predictorValueIndex = predictor.getValueIndex();
			this.isFlagMap.put(predictorValueIndex, false);
		}

		for (TransformVar derivedPredictor : derivedPredictors) {
			Expression expression = this.getOriginExpression(derivedPredictor);
			if (expression instanceof MapValues) {
				Set<String> keys = ((MapValues) expression).getFieldColumnPair().keySet();
				String fieldName = keys.iterator().next();
				int valueIndex = this.getVar(fieldName).getValueIndex();
				this.isFlagMap.put(valueIndex, true);
			}
		}
	}

	/**
	 * Follows chains of FieldRef expressions that point at another derived field until a different
	 * expression is reached, which tells what transformation produced the input. If A is
	 * FieldRef(B) and B is NormContinuous(x), A resolves to that NormContinuous; a FieldRef to an
	 * original variable is returned as it is.
	 */
	public Expression getOriginExpression(TransformVar derivedPredictor) {
		Expression originExpression = derivedPredictor.getExpression();
		if (originExpression instanceof FieldRef
				&& ((FieldRef) originExpression).getVar() instanceof TransformVar) {
			return this.getOriginExpression(((TransformVar) (((FieldRef) originExpression)
					.getVar())));
		}
		return originExpression;
	}

	/**
	 * Turns per-predictor raw values and derived values into one value per neural input, keyed by
	 * input id. A continuous predictor copies one derived value, and a MapValues-based categorical
	 * writes its category position as one input. Any other categorical writes a one-hot block as
	 * wide as its inputCategs entry. The same cursor indexes temp and transData, so both follow
	 * one slot layout.
	 */
	private Map<String, Double> processInputVar(double[] rawRec, double[] transData,
			boolean[] isInputHandled, boolean[] isHasDerivedPredictor) {

		int inputUnits = transData.length;
		double[] temp = new double[inputUnits];

		// 如果依赖的原始变量中存在缺失的值，则对依赖该变量的所有输入变量都设置为缺失值。
		for (double data : rawRec) {
			if (MissingValue.isMissing(data)) {
				isInputHandled[0] = false;
				break;
			}
		}

		// With a missing raw value and at least one derived predictor, every input becomes NaN;
		// without derived predictors, the values are still computed below.
		if (!isInputHandled[0] && isHasDerivedPredictor[0]) {
			for (int i = 0; i < inputUnits; i++)
				temp[i] = Double.NaN;
		} else {
			for (int i = 0; i < inputUnits; i++)
				temp[i] = 0.d;

			int countInpCategs = 0;
			// 从MapValue的表达式获取数据，其中flag=true表示该predictor依赖于MapValue表达式
			this.setFlagPredictor(this.neuralInputsVars);
			for (int i = 0; i < this.predictors.size(); i++) {

				Variable predictor = this.predictors.get(i);
				// var指向原始预测器
				if (predictor.getMeasureLevel() == MeasureLevel.Continuous) {
					double val = transData[countInpCategs];
					temp[countInpCategs++] = val;
				} else {
					// categ is the category position: 1 when varValues lists [2.0, 5.0] and the
					// raw value is 5.0, or -1 when the value is not listed.
					int categ = this.indexOf(predictor, rawRec[i]);// rawRec中存储的mapValues数据
					// 该预测器原始的分类个数
					int numberOfCategory = this.inputCategs.get(i);
					// For a MapValues-based input the category position itself is the input value,
					// and a predictor reported as all missing gets 0.5.
					if (this.isFlagMap.get(predictor.getValueIndex())) {
						// mapValues中原始值是连续的
						if (!predictor.isAllMissing())
							temp[countInpCategs++] = categ;
						else
							temp[countInpCategs++] = 0.5d;
					} else {
						// One-hot example: with three categories, categ 1 and the cursor at 2,
						// temp[3] becomes 1 and the cursor moves to 5; an out-of-range categ
						// leaves the whole block at zero.
						if (categ >= 0 && categ < numberOfCategory)
							temp[countInpCategs + categ] = 1.0d;
						countInpCategs += numberOfCategory;
					}
				}
			}
		}
		Map<String, Double> result = new HashMap<String, Double>();
		List<NeuralInput> neuralInputs = this.neuralInputs.getAllNeuralInputs();
		// Inputs are matched by position: neural input j gets temp[j], so neuralInputs must be
		// ordered like the predictor slots filled above.
		for (int j = 0; j < neuralInputs.size(); j++) {
			String id = neuralInputs.get(j).getId();
			double value = temp[j];
			result.put(id, value);
		}
		return result;
	}

	/**
	 * Gets the value index in values list
	 * 
	 * @param predictor
	 *            Categorical predictor
	 * @param value
	 *            Analyzed value
	 * @return Value index
	 */
	private int indexOf(Variable predictor, double value) {
		// List.indexOf compares boxed Doubles with equals, so the raw value must match a listed
		// value exactly; without a list the value is truncated, so 3.0 gives index 3.
		List<Double> values = this.varValues.get(predictor.getName());
		if (values != null)
			return values.indexOf(value);

		return (int) value;

	}

	/**
	 * Gets predictors used by neural network algorithm
	 */
	private List<Variable> getNNRealPredictors() {
		// Resolves each derived input to the original variable behind its origin expression and
		// keeps each variable once, in first-seen order. setInputCategs walks the same list the
		// same way, so the two results stay parallel.
		List<Variable> realPredictors = new ArrayList<Variable>();
		for (TransformVar derivedInput : this.neuralInputsVars) {
			Expression originExpression = this.getOriginExpression(derivedInput);

			Variable var = null;
			if (originExpression instanceof NormContinuous) {
				var = ((NormContinuous) originExpression).getOrigVar();

			} else if (originExpression instanceof NormDiscrete) {
				var = ((NormDiscrete) originExpression).getOrigVar();

			} else if (originExpression instanceof MapValues) {
				// For MapValues, only the first field of the field-column pairs names the source
				// variable.
				String varName = ((MapValues) originExpression).getFieldColumnPair().keySet()
						.iterator().next();
				var = this.getVar(varName);

			} else if (originExpression instanceof Discretizer) {
				var = ((Discretizer) originExpression).getOriginalVariable();

			} else if (originExpression instanceof FieldRef) {
				var = ((FieldRef) originExpression).getVar();
			}

			if (!realPredictors.contains(var)) {
				realPredictors.add(var);
			}
		}
		return realPredictors;
	}

	/**
	 * Find original categories numbers of used predictors
	 */
	private void setInputCategs() {

		// Counts derived inputs per original variable, in the same order as getNNRealPredictors. A
		// repeated variable increments the last count, so the counts line up only when all inputs
		// of one variable are adjacent; inputs from x, x, x, y give [3, 1].
		List<Integer> inputCategs = new ArrayList<Integer>();
		List<Variable> realPredictors = new ArrayList<Variable>();

		for (TransformVar derivedInput : this.neuralInputsVars) {
			Expression originExpression = this.getOriginExpression(derivedInput);

			Variable var = null;
			if (originExpression instanceof NormContinuous) {
				var = ((NormContinuous) originExpression).getOrigVar();

			} else if (originExpression instanceof NormDiscrete) {
				var = ((NormDiscrete) originExpression).getOrigVar();

			} else if (originExpression instanceof MapValues) {
				String varName = ((MapValues) originExpression).getFieldColumnPair().keySet()
						.iterator().next();
				var = this.varList.getVar(varName);

			} else if (originExpression instanceof Discretizer) {
				var = ((Discretizer) originExpression).getOriginalVariable();

			} else if (originExpression instanceof FieldRef) {
				var = ((FieldRef) originExpression).getVar();
			}

			if (!realPredictors.contains(var)) {
				realPredictors.add(var);
				inputCategs.add(1);
			} else {
				inputCategs.set(inputCategs.size() - 1, inputCategs.get(inputCategs.size() - 1) + 1);
			}
		}

		this.inputCategs = inputCategs;
	}

	/**
	 * Process model with SOM algorithm and fills score result
	 * 
	 * @param result
	 *            Pre-processed data
	 * @param outputRecord
	 *            Output record
	 */
	private void somAlgProc(Map<String, Double> result, OutputRecord outputRecord) {
		// The single SOM layer is marked as the output layer before its units are compared.
		NeuralLayer neuralLayer = this.neuralLayers.get(0);
		neuralLayer.setLayerType(LayerType.output);

		double dist = 0.00d;
		double leastDist = java.lang.Double.MAX_VALUE;
		int closest = 0;

		List<Neuron> neurons = neuralLayer.getNeurons();
		int nUnits = neurons.size();
		for (int iUnit = 0; iUnit < nUnits; iUnit++) {
			Neuron neuron = neurons.get(iUnit);
			List<Connection> connections = neuron.getConnections();
			double sum = 0d;
			// Each unit's weights are its position in input space; the matching input value is
			// looked up by the connection's source id in the map from processInputVar.
			for (Connection connection : connections) {
				String fromId = connection.getFrom();
				double weight = connection.getWeight();
				double fromVal = result.get(fromId);

				sum += Math.pow((fromVal - weight), 2d);
			}
			dist = Math.sqrt(sum);

			// The strict comparison keeps the earliest unit when distances tie.
			if (dist < leastDist) {
				leastDist = dist;
				closest = iUnit;
			}
		}

		// Units are numbered row by row: with yd 4, unit 9 gives X=2, Y=1.
		int x = closest / this.yd;
		int y = closest % this.yd;

		String xy = "X=" + x + ", Y=" + y;

		// The label goes to field 0, the only field this path writes.
		if (this.isOutput(this.target, ScoreResultType.ClusterId)) {
			outputRecord.setField(0, xy);
		}
	}

	/**
	 * Fill PMML model output fields. Called for MLP and RBF algorithms
	 * 
	 * @param outputResult
	 *            Algorithm output
	 * @param outputTargetCategories
	 *            Output values
	 * @param neuronOutputValues
	 *            Neuron output values
	 * @param isInputHandled
	 *            Indicator if target is handled successful
	 * @param outputRecord
	 *            Output record
	 * @return State if no error was thrown (should be always true)
	 */
	private boolean fillOutputs(List<Double> outputResult,
			Map<String, List<DataVal>> outputTargetCategories, double[] neuronOutputValues,
			boolean isInputHandled, OutputRecord outputRecord) {
		// outputResult holds values grouped by target in target order: a continuous target takes
		// one value, and a categorical target takes as many values as it has output categories.
		int cursor = 0;
		int fieldIndex = 0;
		Map<String, DataVal> predictedValueMap = new HashMap<String, DataVal>();
		for (Variable target : this.getTargets()) {
			if (target.getMeasureLevel() == MeasureLevel.Continuous) {
				double predictedValue = outputResult.get(cursor);
				cursor++;
				if (this.isOutput(target, ScoreResultType.PredictedValue)) {
					outputRecord.setField(fieldIndex, predictedValue);
					fieldIndex++;
				}
			} else {
				int numOfCategories = outputTargetCategories.get(target.getName()).size();
				// A copy, so fillOutputRecord can append a missing category's value without moving
				// the cursor over outputResult. With a continuous target followed by a 3-category
				// target, value 0 feeds the first target and values 1 to 3 feed the second.
				List<Double> results = new ArrayList<Double>(outputResult.subList(cursor, cursor + numOfCategories));
				cursor += numOfCategories;
				fieldIndex = this.fillOutputRecord(results, fieldIndex, target,
						predictedValueMap, outputRecord, outputTargetCategories,
						isInputHandled);
			}
		}

		// Extended descriptors carry no target, so isOutput matches them for any target; one field
		// is written per neuron of the second-to-last layer, in neuron order.
		if (this.isOutput(this.target, ScoreResultType.Extended)) {
			NeuralLayer lastHiddenLayer = this.neuralLayers.get(this.neuralLayers.size() - 2);
			List<Neuron> lastHiddenLayerNeurons = lastHiddenLayer.getNeurons();
			for (Neuron neuron : lastHiddenLayerNeurons) {
				outputRecord.setField(fieldIndex, neuronOutputValues[neuron.getOutputIndex()]);
				fieldIndex++;
			}
		}

		return true;
	}

	/**
	 * Process PMML model with MLP or RBF algorithm and fills score result
	 * 
	 * @param record
	 *            Pre-processed data
	 * @param outputRecord
	 *            Output record
	 * @return State if no error was thrown
	 */
	private boolean processNNRecord(Record record, OutputRecord outputRecord) {
		
		// Double-checked so that the connection arrays are built by the first caller only, and
		// later calls skip the lock.
		if(!this.hasInit){
			this.nnlock.lock();
			if(!this.hasInit){
				this.createOutputValues();
				this.hasInit = true;
			}
			this.nnlock.unlock();
		}
		
		// A fresh array per call holds every neuron's output at the index assigned in
		// createOutputValues, so records scored at once do not share values.
		double[] neuronOutputValues = new double[this.neuronId2OutputIndex.size()];
		int threadsIndex = this.multiThreadPool.getThreadsIndex();
		boolean[] isInputHandled = new boolean[1];
		isInputHandled[0] = true;
		// -1 means this call has no worker group, so every layer is computed on the calling
		// thread.
		if(threadsIndex!=-1){
			if(!this.runMulThread(record, threadsIndex, neuronOutputValues, isInputHandled))
				return false;
		}else{
			if(!this.runSingleThread(record, neuronOutputValues))
				return false;
		}
		List<NeuralOutput> allNeuralOutputs = this.neuralOutputs.getNeuralOutputs();
		List<Double> outputResult = new ArrayList<Double>();
		Map<String, List<DataVal>> outputTargetCategories = this.generateOutput(neuronOutputValues,
				allNeuralOutputs, outputResult);

		this.fillOutputs(outputResult, outputTargetCategories, neuronOutputValues, isInputHandled[0],
				outputRecord);

		return true;
	}

	/**
	 * Reads each neural output's neuron value and converts it through its derived field: a
	 * NormContinuous value is de-normalized to a target value, and a NormDiscrete one adds its
	 * category to the target's list. Categories appear once per target in first-seen order.
	 * outputResult gets one value per neural output in the same order, which fillOutputs later
	 * splits by target.
	 */
	private Map<String, List<DataVal>> generateOutput(double[] neuronOutputValues,
			List<NeuralOutput> allNeuralOutputs, List<Double> outputResult) {
		Double outputNeuronVal = Double.NaN;

		Map<String, List<DataVal>> outputTargetCategories = new HashMap<String, List<DataVal>>();
		for (NeuralOutput neuralOutput : allNeuralOutputs) {
			String outputNeuronId = neuralOutput.getOutputNeuron();
			if (this.neuronId2OutputIndex.containsKey(outputNeuronId)) {
				outputNeuronVal = neuronOutputValues[this.neuronId2OutputIndex.get(outputNeuronId)];
			}
			TransformVar derivedField = neuralOutput.getDerivedField();
			Expression expression = this.getOriginExpression(derivedField);
			
			if (expression instanceof NormContinuous) {
				outputNeuronVal = ((NormContinuous) expression)
						.computeDeNormValue(outputNeuronVal);

			} else if (expression instanceof NormDiscrete) {
				String targetName = ((NormDiscrete) expression).getOrigVar().getName();

				DataVal value = ((NormDiscrete) expression).getDataVal();

				if (outputTargetCategories.containsKey(targetName)) {
					List<DataVal> list = outputTargetCategories.get(targetName);
					if (!list.contains(value)) {
						list.add(value);
					}
				} else {
					List<DataVal> newList = new ArrayList<DataVal>();
					newList.add(value);
					outputTargetCategories.put(targetName, newList);
				}
			}
			outputResult.add(outputNeuronVal);
		}
		return outputTargetCategories;
	}
	
	/**
	 * Initialize neuron structures and output values
	 */
	public void createOutputValues() {
		// Runs under the pool's lock, released once every layer's arrays are built.
		this.multiThreadPool.lock();
		this.neuronId2OutputIndex = new HashMap<String, Integer>();
		// 用于根据conectionFrom记录原始变量
		Map<String, Variable> neuronId2Variable = new HashMap<String, Variable>();
		int i = 0;
		// outputIndex用于设置neuron
		int outputIndex = 0;
		// Neural input i is tied to variable i of the chosen list, so that list must be in neural
		// input order and no longer than the inputs.
		if (this.updatedNeuralInputsVars != null) {
			for (Variable variable : this.updatedNeuralInputsVars) {
				String id = this.neuralInputs.getAllNeuralInputs().get(i++).getId();
				neuronId2Variable.put(id, variable);
			}
		} else {
			for (Variable variable : this.neuralInputsVars) {
				String id = this.neuralInputs.getAllNeuralInputs().get(i++).getId();
				neuronId2Variable.put(id, variable);
			}
		}
		for (NeuralLayer neuralLayer : this.neuralLayers) {
			List<Neuron> neurons = neuralLayer.getNeurons();

			NnActivationFunction activFunc = neuralLayer.getActivFunc();
			// A layer without its own activation inherits the model default, both here and in
			// activation.
			if (activFunc == NnActivationFunction.unknow)
				activFunc = this.nnActivationFunction;
			// Softmax is applied only to an output layer; a hidden MLP layer declared Softmax goes
			// through activation's default branch and returns z.
			boolean softmax = neuralLayer.getLayerType() == LayerType.output
					&& activFunc == NnActivationFunction.Softmax;
			neuralLayer.setSoftmax(softmax);

			Neuron[] neuronArray = new Neuron[neurons.size()];
			int k = 0;
			for (Neuron neuron : neurons) {
				List<Connection> connections = neuron.getConnections();
				//用于根据connectionFrom获知原始数据的index
				int[] connectIndexs = new int[connections.size()];
				//用于存储权重
				double[] weights = new double[connections.size()];
				//用于标记该点对应的变量是原始数据
				Variable[] variables = new Variable[connections.size()];
				
				int p = 0;
				for (Connection connection : connections) {
					// A connection source is a network input (a record index, with its variable),
					// an already numbered neuron (an index into the output array, with variable
					// null), or unknown (-1).
					if (neuronId2Variable.containsKey(connection.getFrom())){
						Variable variable = neuronId2Variable.get(connection.getFrom());
						Integer index = variable.getValueIndex();
						connectIndexs[p] = index;
						variables[p] = variable;
					}else if(neuronId2OutputIndex.containsKey(connection.getFrom())){
						//input 来自于其他的neuron
						connectIndexs[p] = neuronId2OutputIndex.get(connection.getFrom());
						variables[p] = null;
					}else{
						connectIndexs[p] = -1;
						variables[p] = null;
					}
					
					weights[p] = connection.getWeight();
					
					p++;
				}
				neuron.setConnectIndexs(connectIndexs);
				neuron.setVariables(variables);
				neuron.setWeights(weights);
				// Output indexes run across all layers in order: layers of 3 and 2 neurons get 0
				// to 2 and 3 to 4. Registering each neuron right after numbering lets later
				// neurons resolve it as a source.
				neuron.setOutputIndex(outputIndex++);
				neuronArray[k++] = neuron;
				//用于输出结果
				neuronId2OutputIndex.put(neuron.getId(), neuron.getOutputIndex());
			}
			neuralLayer.setNeuronArray(neuronArray);
		}
		this.multiThreadPool.unlock();
	}
	
	/**
	 * Hands the record, the first layer and the output array to this thread group's resource
	 * manager, then signals its workers to compute the first layer over their neuron ranges. The
	 * remaining layers are evaluated here. Unlike runSingleThread, a null or missing value on any
	 * variable-backed connection ends the record with false.
	 */
	private boolean runMulThread(Record record, int threadsIndex, double[] neuronOutputValues,
			boolean[] isInputHandled) {

		NNResourceManager resourceManager = (NNResourceManager) this.multiThreadPool.getResourceManager(threadsIndex);
		resourceManager.inputRecord = record;
		resourceManager.neuralLayer = this.neuralLayers.get(0);
		resourceManager.neuronOutputValues = neuronOutputValues;
		resourceManager.isHasHandledMissing = this.isHasHandledMissing;
		this.multiThreadPool.signal(threadsIndex);
		this.multiThreadPool.idleThread(threadsIndex);
		
		double[] maxVal = new double[1];
		maxVal[0] = -Double.MAX_VALUE;
		// the first layer was computed by the worker threads; normalize it over all their outputs here
		if(this.algType == AlgType.RBF || (this.algType == AlgType.MLP && resourceManager.neuralLayer.isSoftmax())){
			// Each worker's OutputManager lists the output indexes it filled; combined, they cover
			// the first layer, whose maximum is the shift used for softmax.
			List<OutputManager> outputs = this.multiThreadPool.getOutputs(threadsIndex);
			List<Integer> outputIndexs = outputs.get(0).getOutputIndexs();
			for(int i = 1;i<outputs.size();i++){
				outputIndexs.addAll(outputs.get(i).getOutputIndexs());
			}
			int[] outputIndexArray = new int[outputIndexs.size()];
			int k = 0;
			for(Integer index : outputIndexs)
				outputIndexArray[k++] = index;
			for(int index : outputIndexArray)
				if(neuronOutputValues[index] > maxVal[0])
					maxVal[0] = neuronOutputValues[index];
			this.normalizeNeuronOutputs(resourceManager.neuralLayer, neuronOutputValues, outputIndexArray, resourceManager.neuralLayer.isSoftmax(), maxVal[0]);
		}
		
		// Layer 0 was computed by the workers, so evaluation resumes at index 1.
		for (int p = 1;p<this.neuralLayers.size();p++){
			
			NeuralLayer neuralLayer = neuralLayers.get(p);
			maxVal[0] = -Double.MAX_VALUE;
			Neuron[] neurons = neuralLayer.getNeuronArray();
			
			boolean softmax = neuralLayer.isSoftmax();
			int[] outputIndexs = new int[neurons.length];
			int k = 0;
			for (Neuron neuron : neurons) {
				double z = 0.0d;
				double width = 0.0d;
				if (this.algType == AlgType.RBF
						&& neuralLayer.getLayerType() == LayerType.hidden) {
					width = neuron.getWidth();
					if (MissingValue.isMissing(width))
						width = neuralLayer.getWidth();
					if (MissingValue.isMissing(width))
						width = this.getWidth();
					if (MissingValue.isMissing(width))
						throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR, "Neuron",
								"width");
				}
				// z starts at the bias, as in runSingleThread.
				z = neuron.getBias();
				int[] indexs = neuron.getConnectIndexs();
				Variable[] variables = neuron.getVariables();
				double[] weigths = neuron.getWeights();
				for(int i = 0;i<indexs.length;i++){
					double value = 0.0d;
					Variable variable = variables[i];
					if(variable != null){
						DataVal dataVal = record.getField(indexs[i]);
						if(dataVal==null || dataVal.isNull()){
							return false;
						}
						Encoder encoder = variable.getEncoder();
						if(encoder instanceof ContinuousEncoder)
							value = encoder.encodeConst(dataVal);
						else{
							if(dataVal.getDataType() == DataVal.DataType.REAL){
								value = ((RealVal)dataVal).getVal();
							}else if(dataVal.getDataType() == DataVal.DataType.INT)
								value = ((IntVal)dataVal).getVal();
						}
						if(!this.isHasHandledMissing && MissingValue.isMissing(value)){
							isInputHandled[0] = false;
							return false;
						}
					}else{
						value = neuronOutputValues[indexs[i]];
					}
					
					if(this.algType == AlgType.MLP){
						z = z + value * weigths[i];
					}else if(this.algType == AlgType.RBF){
						if (neuralLayer.getLayerType() == LayerType.hidden) {
							double ratio = Math.pow(value - weigths[i], 2.0D)
									/ Math.pow(width, 2.0D);
							z = z + ratio;
						} else {
							z = z + (value * weigths[i]);
						}
					}
				}
				double output = this.activation(z, neuralLayer,softmax,maxVal);
				neuronOutputValues[neuron.getOutputIndex()] = output;
				//for softmax
				outputIndexs[k++] = neuron.getOutputIndex();
			}
			
			this.normalizeNeuronOutputs(neuralLayer, neuronOutputValues,outputIndexs, softmax, maxVal[0]);
		}
		return true;
	}
	
	/**
	 * Evaluates every layer in order on the calling thread, writing each neuron's activation at
	 * its output index, then normalizes the layer. It returns false when a non-derived input is
	 * null or missing; a derived input in that state counts as 0.
	 */
	private boolean runSingleThread(Record record, double[] neuronOutputValues){
		
		double[] maxVal = new double[1];
		
		for (NeuralLayer neuralLayer : this.neuralLayers) {
			// Reset per layer; radialBasisActivate raises it to the layer's largest -0.5z so
			// normalize can shift by it.
			maxVal[0] = -Double.MAX_VALUE;
			Neuron[] neurons = neuralLayer.getNeuronArray();
			
			boolean softmax = neuralLayer.isSoftmax();
			int[] outputIndexs = new int[neurons.length];
			int k = 0;
			for (Neuron neuron : neurons) {
				double z = 0.0d;
				double width = 0.0d;
				// Width comes from the neuron, else its layer, else the model; a neuron width of
				// NaN with a layer width of 1.5 uses 1.5, and with none of the three set an
				// ACException stops scoring.
				if (this.algType == AlgType.RBF
						&& neuralLayer.getLayerType() == LayerType.hidden) {
					width = neuron.getWidth();
					if (MissingValue.isMissing(width))
						width = neuralLayer.getWidth();
					if (MissingValue.isMissing(width))
						width = this.getWidth();
					if (MissingValue.isMissing(width))
						throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR, "Neuron",
								"width");
				}
				// MLP adds value times weight; an RBF hidden neuron adds (value - weight)^2 /
				// width^2, so value 3, weight 1 and width 2 add 1; RBF output neurons add value
				// times weight.
				z = neuron.getBias();
				int[] indexs = neuron.getConnectIndexs();
				Variable[] variables = neuron.getVariables();
				double[] weigths = neuron.getWeights();
				for(int i = 0;i<indexs.length;i++){
					double value = 0.0d;
					Variable variable = variables[i];
					if(variable != null){
						DataVal dataVal = record.getField(indexs[i]);
						if(dataVal==null || dataVal.isNull()){
							if(variable.isDerived())
								value=0.0D;
							else
								return false;
						}else{
							Encoder encoder = variable.getEncoder();
							// Continuous inputs go through their encoder; other inputs use the
							// stored REAL or INT value directly, and any other data type leaves 0.
							if(encoder instanceof ContinuousEncoder)
								value = encoder.encodeConst(dataVal);
							else{
								if(dataVal.getDataType() == DataVal.DataType.REAL){
									value = ((RealVal)dataVal).getVal();
								}else if(dataVal.getDataType() == DataVal.DataType.INT)
									value = ((IntVal)dataVal).getVal();
							}
							if(!this.isHasHandledMissing && MissingValue.isMissing(value)){
								value = 0.0D;
								if(!variable.isDerived())
									return false;
							}
						}
					}else{
						// variable null means the source is a neuron of an earlier layer or
						// earlier in this one, already written to the output array.
						value = neuronOutputValues[indexs[i]];
					}
					
					if(this.algType == AlgType.MLP){
						z = z + value * weigths[i];
					}else if(this.algType == AlgType.RBF){
						if (neuralLayer.getLayerType() == LayerType.hidden) {
							double ratio = Math.pow(value - weigths[i], 2.0D)
									/ Math.pow(width, 2.0D);
							z = z + ratio;
						} else {
							z = z + (value * weigths[i]);
						}
					}
				}
				// Softmax layers keep the raw z here and are normalized after the whole layer is
				// computed.
				double output = this.activation(z, neuralLayer,softmax,maxVal);
				neuronOutputValues[neuron.getOutputIndex()] = output;
				//for softmax
				outputIndexs[k++] = neuron.getOutputIndex();
			}
			
			this.normalizeNeuronOutputs(neuralLayer, neuronOutputValues,outputIndexs, softmax, maxVal[0]);
		}
		return true;
	}
	
	/**
	 * Checking if given type of output target result field exist.
	 * 
	 * @param target
	 *            Target document variable
	 * @param type
	 *            Type of result field
	 * @param category
	 *            Category value
	 * @return True if result field exists
	 */
	private boolean isOutput(Variable target, ScoreResultType type, DataVal category) {
		boolean isExist = false;
		List<ScoreResultDescriptor> descriptors = this.getResultDescriptors();
		for (ScoreResultDescriptor descriptor : descriptors) {
			String targetName = descriptor.getTarget();
			// A descriptor without a target matches every target. A Probability descriptor bound
			// to a different category, or to any category when category is null, does not match,
			// so the two-argument form finds only probability descriptors without a category.
			if ((targetName == null || target.getName().equals(targetName))
					&& descriptor.getResultType() == type) {
				// Targets for probability can have category
				if (descriptor.getResultType() == ScoreResultType.Probability
						&& descriptor.getCategory() != null && !descriptor.getCategory().equals(category)) {
					isExist = false;
				} else {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * Finds the predicted-category probability: a Probability descriptor with no category that
	 * names this target explicitly; descriptors without a target do not count here.
	 */
	private boolean isOutputPredProb(Variable target) {
		boolean isExist = false;
		List<ScoreResultDescriptor> descriptors = this.getResultDescriptors();
		for (ScoreResultDescriptor descriptor : descriptors) {
			String targetName = descriptor.getTarget();
			if (targetName != null && target.getName().equals(targetName)
					&& descriptor.getResultType() == ScoreResultType.Probability
					&& descriptor.getCategory() == null) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * Checking if given type of output target result field exist.
	 * 
	 * @param target
	 *            Target document variable
	 * @param type
	 *            Type of result field
	 * @return True if result field exists
	 */
	private boolean isOutput(Variable target, ScoreResultType type) {
		return this.isOutput(target, type, null);
	}

	/**
	 * Turns one categorical target's output values into a predicted category, per-category
	 * probabilities and a confidence, writes the requested fields from fieldIndex on, and returns
	 * the next free index. results and the target's category list are in the same order.
	 */
	private int fillOutputRecord(List<Double> results, int fieldIndex, Variable target,
			Map<String, DataVal> predictedValueMap, OutputRecord outputRecord,
			Map<String, List<DataVal>> outputTargetCategories, boolean isInputHandled) {
		// winner is the first position holding the largest value; minVal tracks the smallest value
		// once any negative value has appeared.
		int winner = 0;
		Object[] values = results.toArray();
		double max = (Double) values[0];
		boolean hasNegative = (Double) values[0] < 0.0d;
		double minVal = hasNegative ? (Double) values[0] : 0;
		double total = (Double) values[0];
		List<DataVal> categories = outputTargetCategories.get(target.getName());
		Map<DataVal, Double> probCategories = new HashMap<DataVal, Double>(categories.size());

		for (int j = 1; j < values.length; j++) {
			double value = (Double) values[j];
			if (max < value) {
				max = value;
				winner = j;
			}
			total += value;
			if (!hasNegative) {
				hasNegative = value < 0d;
			}
			if (hasNegative && value < minVal) {
				minVal = value;
			}
		}

		// set possible missing category
		if (results.size() + 1 == target.getEncoder().getNumOfCategories()) {

			double missedValue = 1 - total;
			DataVal missingCategory = this.getMissingCategory(target, outputTargetCategories);
			results.add(missedValue);
			categories.add(missingCategory);
			if (max < missedValue)
				winner = results.size() - 1;
			values = results.toArray();
		}

		// Shifting by the minimum makes every value non-negative: [2, -1, 1] becomes [3, 0, 2],
		// which gives probabilities 0.6, 0 and 0.4 below.
		if (hasNegative) {
			for (int k = 0; k < values.length; k++) {
				values[k] = (Double) values[k] - minVal;
			}
		}

		double sum = 0d;
		for (int k = 0; k < values.length; k++) {
			sum += (Double) values[k];
		}

		double probabilities[] = new double[values.length];
		// A single output is used as its probability directly, since dividing by its own sum would
		// give 1 whatever the value.
		if (values.length == 1) {
			probabilities[0] = (Double) values[0];
			probCategories.put(categories.get(0), probabilities[0]);
		} else {
			for (int k = 0; k < values.length; k++) {
				probabilities[k] = (Double) values[k] / sum;
				probCategories.put(categories.get(k), probabilities[k]);
			}
		}

		Encoder targetEncoder = target.getEncoder();
		DataVal predicted = RealVal.makeNull();
		// Without handled input the prediction stays null, and the probability and confidence
		// fields are written as null below.
		if (isInputHandled) {
			predicted = categories.get(winner);
		}

		double confidence = this.calculateConfidence(probabilities, winner);

		// With a model Output section, fields follow the descriptor order. Otherwise a fixed order
		// is used: predicted value, predicted probability, probabilities per encoder category,
		// then confidence. That matches the descriptors built in getPossibleResultDescriptors.
		if (this.output != null) {
			List<ScoreResultDescriptor> resultDescriptors = this.getResultDescriptors();
			if (resultDescriptors != null) {
				for (ScoreResultDescriptor resultDescriptor : resultDescriptors) {
					String targetName = resultDescriptor.getTarget();
					if (targetName == null || target.getName().equals(targetName)) {
						if (resultDescriptor.getResultType() == ScoreResultType.PredictedValue
								|| resultDescriptor.getResultType() == ScoreResultType.predictedDisplayValue) {
							outputRecord.setField(fieldIndex++, predicted);
						} else if (resultDescriptor.getResultType() == ScoreResultType.Probability
								&& resultDescriptor.getCategory() == null) {
							if (isInputHandled) {
								outputRecord.setField(fieldIndex++, probabilities[winner]);
							} else {
								outputRecord.setField(fieldIndex++, RealVal.makeNull());
							}
						} else if (resultDescriptor.getResultType() == ScoreResultType.Probability
								&& resultDescriptor.getCategory() != null) {
							DataVal category = resultDescriptor.getCategory();
							if (isInputHandled) {
								// Categories without a network output get probability 0.
								double prob = probCategories.containsKey(category) ? probCategories
										.get(category) : 0.0d;
								outputRecord.setField(fieldIndex++, prob);
							} else {
								outputRecord.setField(fieldIndex++, RealVal.makeNull());
							}
						} else if (resultDescriptor.getResultType() == ScoreResultType.Confidence
								&& resultDescriptor.getCategory() == null) {
							if (isInputHandled) {
								outputRecord.setField(fieldIndex++, confidence);
							} else {
								outputRecord.setField(fieldIndex++, RealVal.makeNull());
							}
						}
					}
				}
			}
		} else {

			if (this.isOutput(target, ScoreResultType.PredictedValue)
					|| this.isOutput(target, ScoreResultType.predictedDisplayValue)) {
				outputRecord.setField(fieldIndex++, predicted);
			}

			if (this.isOutputPredProb(target)) {
				if (isInputHandled) {
					outputRecord.setField(fieldIndex++, probabilities[winner]);
				} else {
					outputRecord.setField(fieldIndex++, RealVal.makeNull());
				}
			}

			for (int i = 0; i < target.getEncoder().getNumOfCategories(); i++) {
				DataVal category = targetEncoder.decode(i);
				if (this.isOutput(target, ScoreResultType.Probability, category)) {
					if (isInputHandled) {
						double prob = probCategories.containsKey(category) ? probCategories
								.get(category) : 0.0d;
						outputRecord.setField(fieldIndex++, prob);
					} else {
						outputRecord.setField(fieldIndex++, RealVal.makeNull());
					}
				}
			}

			if (this.isOutput(target, ScoreResultType.Confidence)) {
				if (isInputHandled) {
					outputRecord.setField(fieldIndex++, confidence);
				} else {
					outputRecord.setField(fieldIndex++, RealVal.makeNull());
				}
			}
		}

		return fieldIndex;
	}

	/**
	 * Returns the first target category, in encoder order, that has no network output, or null
	 * when every category has one.
	 */
	private DataVal getMissingCategory(Variable target,
			Map<String, List<DataVal>> outputTargetCategories) {
		String targetName = target.getName();
		List<DataVal> outputCategories = outputTargetCategories.get(targetName);
		List<DataVal> targetAllCategories = this.targetCategories.get(targetName);
		DataVal missingIndex = null;
		for (int i = 0; i < targetAllCategories.size(); i++) {
			DataVal targetCategory = targetAllCategories.get(i);
			if (!outputCategories.contains(targetCategory)) {
				missingIndex = targetCategory;
				break;
			}
		}
		return missingIndex;
	}

	/**
	 * Calculates confidence level
	 * 
	 * @param probabilities
	 *            Probabilities for each state
	 * @param encodedPredictedValue
	 *            Encoded predicted value
	 * @return Confidence value
	 */
	private double calculateConfidence(double[] probabilities, int encodedPredictedValue) {
		double conf = -1d;
		// SIMPLEMAX takes the winner's probability capped at 1, and SOFTMAX re-applies softmax to
		// the probabilities. Any other method takes max minus second max, each floored at 0. For
		// [0.6, 0, 0.4] with winner 0 these give 0.6, about 0.422 and 0.2.
		if (this.confMethod == ConfMethod.SIMPLEMAX) {
			conf = probabilities[encodedPredictedValue];
			if (conf > 1.d)
				conf = 1.d;
		} else if (this.confMethod == ConfMethod.SOFTMAX) {
			double sum = 0.d;
			for (int i = 0; i < probabilities.length; i++)
				sum += Math.exp(probabilities[i]);

			conf = Math.exp(probabilities[encodedPredictedValue]) / sum;
		} else {
			// With a single probability there is no second value, so secondMax stays at
			// -MAX_VALUE, is floored to 0, and the confidence equals the winner's probability.
			double secondMax = -Double.MAX_VALUE;
			for (int i = 0; i < probabilities.length; i++) {
				if (probabilities[i] > secondMax && i != encodedPredictedValue)
					secondMax = probabilities[i];
			}
			double max = probabilities[encodedPredictedValue];
			if (max < 0.0d)
				max = 0.0d;
			if (secondMax < 0.0d)
				secondMax = 0.0d;
			conf = max - secondMax;
			if (conf > 1.d)
				conf = 1.d;
		}
		return conf;
	}

	/**
	 * Decodes every category of a non-continuous variable in encoder order; a null variable, a
	 * continuous one, or one without an encoder gives an empty list.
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
	 * Bias plus each source value times its weight, with source values looked up by id in a map
	 * such as processInputVar's result; bias 0.5 with inputs 1 and 2 and weights 0.3 and -0.1
	 * gives 0.6.
	 */
	private double calcLinearCombination(Neuron neuron, Map<String, Double> result) {
		double z = neuron.getBias();

		List<Connection> connections = neuron.getConnections();

		for (Connection connection : connections) {
			double input = result.get(connection.getFrom());
			z = z + (input * connection.getWeight());
		}

		return z;
	}

	/**
	 * Normalize neuron values
	 * 
	 * @param neuralLayer
	 *            Neural layer that neurons belongs
	 * @param outputs
	 *            All outputs
	 */
	public void normalizeNeuronOutputs(NeuralLayer neuralLayer,double[] outputs,int[] indexs,boolean softmax,double maxVal) {
		// RBF output layers stay raw. An RBF hidden layer using NormalizedRadialBasis, its own or
		// inherited from the model, is softmaxed with the maximum tracked during activation. An
		// MLP softmax layer recomputes the maximum itself over the given indexes.
		if (this.algType == AlgType.RBF) {
			if (neuralLayer.getLayerType() == LayerType.output) {
				return;
			}
			if (neuralLayer.getActivFunc() == NnActivationFunction.NormalizedRadialBasis
					|| (neuralLayer.getActivFunc() == NnActivationFunction.unknow
							&& this.nnActivationFunction == NnActivationFunction.NormalizedRadialBasis)) {
				this.normalize(outputs, indexs, NnNormalizationMethod.softmax, maxVal);
			}
		}

		if (this.algType == AlgType.MLP && softmax) {
			double maxValue = -Double.MAX_VALUE;
			for (Integer index :indexs) {
				Double value = outputs[index];
				if (value > maxValue)
					maxValue = value;
			}
			this.normalize(outputs, indexs, NnNormalizationMethod.softmax, maxValue);
			
		}
	}

	/**
	 * Two passes over the same indexes: sum, then divide. Under softmax each value first becomes
	 * exp(value - maxVal), so [1, 2] with max 2 gives about 0.269 and 0.731; subtracting the
	 * maximum leaves the ratios unchanged. Other methods divide the raw values by their sum.
	 */
	private void normalize(double[] output,int[] indexs,NnNormalizationMethod normalizationMethod, double maxVal) {
		double sum = 0.0D;
		for (Integer index : indexs) {
			Double value = output[index];
			// shifted by maxVal to keep exp from overflowing
			if (normalizationMethod == NnNormalizationMethod.softmax) {
				value = Math.exp(value - maxVal);
			}
			sum += value;
		}

		for (Integer index : indexs) {
			Double value = output[index];
			if (normalizationMethod == NnNormalizationMethod.softmax) {
				value = Math.exp(value - maxVal);
			}
			output[index] = value / sum;
		}
	}

	/**
	 * RBF output neurons return z, and RBF hidden neurons go to radialBasisActivate. For MLP,
	 * softmax layers return z for later normalization, while other layers apply the layer's or the
	 * model's function. Any function not listed returns z.
	 */
	public double activation(double z, NeuralLayer neuralLayer,boolean softmax,double[] maxVal) {
		NnActivationFunction activationFunction = neuralLayer.getActivFunc();
		if (activationFunction == NnActivationFunction.unknow) {
			activationFunction = this.nnActivationFunction;
		}
		if (this.algType == AlgType.RBF) {
			if (neuralLayer.getLayerType() == LayerType.output)
				return z;

			return this.radialBasisActivate(z, activationFunction, maxVal);
		} else {
			
			if (this.algType == AlgType.MLP && !softmax) {
				switch (activationFunction) {
				case threshold:
					// With the layer's threshold missing and the model's at 0.5, z 0.3 gives 0 and
					// z 0.7 gives 1.
					double threshold = neuralLayer.getThreshold();
					if (MissingValue.isMissing(threshold))
						threshold = this.threshold;
					return (z > threshold ? 1.0D : 0.0D);
				case logistic:
					return this.sigmoid(z);
				case tanh:
					return Math.tanh(z);
				case identity:
					return z;
				case exponential:
					return Math.exp(z);
				case reciprocal:
					return 1.0D / z;
				case square:
					return z * z;
				case Gauss:
					return Math.exp(-z * z);
				case sine:
					return Math.sin(z);
				case cosine:
					return Math.cos(z);
				case Elliott:
					return z / (1.0D + Math.abs(z));
				case arctan:
					return Math.atan(z);
				case sigmoid:
					return this.sigmoid(z);
				case rectifier:
					return z > 0.0D ? z : 0.0D;
				default:
					return z;
				}
			} else {
				return z;
			}
		}
	}

	/**
	 * NormalizedRadialBasis returns -0.5z, the logarithm of the Gaussian, and raises maxVal[0];
	 * the later softmax turns this into exp(-0.5z) divided by the layer's sum. Other functions
	 * return exp(-0.5z) directly, so z 2 gives about 0.368.
	 */
	private double radialBasisActivate(double z, NnActivationFunction activationFunction, double[] maxVal) {
		double radialBasisActivateVal = 0.0D;
		if (activationFunction == NnActivationFunction.NormalizedRadialBasis) {
			radialBasisActivateVal = -0.5D * z;
			if(radialBasisActivateVal>maxVal[0])
				maxVal[0] = radialBasisActivateVal;
		} else {
			radialBasisActivateVal = Math.exp(-0.5D * z);
		}
		return radialBasisActivateVal;
	}

	/**
	 * Logistic 1/(1+exp(-z)); at or below the cut-off the true value is at most about 1.1e-308, so
	 * 0 is returned without evaluating exp.
	 */
	private double sigmoid(double funArg) {
		double result = 0.0D;
		if (funArg > -NeuralNetworkModel.maxExpArg)
			result = 1.0D / (1.0D + Math.exp(-funArg));
		return result;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {

		// Regroups the model Output fields by target, in target order, keeping only fields that
		// name a target. The regrouped list replaces the original only when it has the same size
		// and differs in some position, so a pure reordering is applied while a set with
		// target-less fields is kept as it is.
		Output updatedOutput = new Output();
		if (this.output != null) {
			for (Variable target : this.getTargets()) {
				for (int i = 0; i < this.output.size(); i++) {
					OutputField field = (OutputField) this.output.getVar(i);
					if (field.getTargetField() != null
							&& field.getTargetField().equals(target.getName())) {
						updatedOutput.addVar(field);
					}
				}
			}
		}

		if (this.output != null && this.output.size() == updatedOutput.size()) {
			boolean hasChanged = false;
			for (int i = 0; i < this.output.size(); i++) {
				if (!this.output.getVar(i).getName().equals(updatedOutput.getVar(i).getName())) {
					hasChanged = true;
				}
			}
			if (hasChanged)
				this.setOutput(updatedOutput);
		}

		// When the base class supplies descriptors, only the five supported types are kept and
		// extra ones are inserted; otherwise the list is built from the settings.
		List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
		if (descriptors != null) {
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for (ScoreResultDescriptor descriptor : descriptors) {
				ScoreResultType type = descriptor.getResultType();

				if (type == ScoreResultType.PredictedValue
						|| type == ScoreResultType.Probability
						|| type == ScoreResultType.Confidence
						|| type == ScoreResultType.ClusterId
						|| type == ScoreResultType.predictedDisplayValue) {
					possibleResultDescriptors.add(descriptor);
				}
			}
			if (!this.settings.isbOnlyOutOutputField()) {

				for (Variable target : this.getTargets()) {

					String targetName = target.getName();
					MeasureLevel measureLevel = target.getMeasureLevel();
					VariableStorage targetStorage = target.getStorage();

					if (this.algType == AlgType.MLP || this.algType == AlgType.RBF) {
						// Confidence is not available for Continuous variable
						if (measureLevel != MeasureLevel.Continuous
								&& (this.settings.isOutputConfidence() || this.settings.isOutputAll())) {
							
							// insert right after the last descriptor of this target
							boolean isFound = false;
							// Insertion point: right after the first run of this target's
							// descriptors, stopping at the first descriptor of another target.
							// Target-less descriptors inside the run do not end it, and a target
							// without descriptors appends at the end.
							int index = 0;
							for (ScoreResultDescriptor scoreResultDescriptor : possibleResultDescriptors) {
								
								if (!isFound) {
									if (scoreResultDescriptor.getTarget() != null
											&& scoreResultDescriptor.getTarget().equals(targetName)) {
										isFound = true;
									}
								} else {
									if (scoreResultDescriptor.getTarget() != null
											&& !scoreResultDescriptor.getTarget().equals(targetName)) {
										break;
									}
								}
								index++;
							}
							possibleResultDescriptors.add(index, new ScoreResultDescriptor(
									ScoreResultType.Confidence, targetName, targetStorage));
						}
					}
					if (this.algType == AlgType.SOM) {
						ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(
								ScoreResultType.ClusterId);
						scoreResult.setTag("clustering-kohonen-xy");
						scoreResult.setTarget(targetName);
						scoreResult.setTargetStorage(target.getStorage());
						
						boolean isFound = false;
						int index = 0;
						for (ScoreResultDescriptor scoreResultDescriptor : possibleResultDescriptors) {
							
							if (!isFound) {
								if (scoreResultDescriptor.getTarget() != null
										&& scoreResultDescriptor.getTarget().equals(targetName)) {
									isFound = true;
								}
							} else {
								if (scoreResultDescriptor.getTarget() != null
										&& !scoreResultDescriptor.getTarget().equals(targetName)) {
									break;
								}
							}
							index++;
						}
						possibleResultDescriptors.add(index,scoreResult);
					}
				}

				if (this.algType == AlgType.MLP || this.algType == AlgType.RBF) {

					if ((this.settings.isOutputWeightedInputs() || this.settings.isOutputAll())) {

						// Needs at least two layers; the second-to-last is the last hidden layer,
						// the same one fillOutputs writes for Extended fields.
						NeuralLayer lastHiddenLayer = this.neuralLayers.get(this.neuralLayers
								.size() - 2);

						List<Neuron> lastHiddenLayerNeurons = lastHiddenLayer.getNeurons();

						for (Neuron neuron : lastHiddenLayerNeurons) {
							String neuronId = neuron.getId();

							ScoreResultDescriptor descriptor = new ScoreResultDescriptor(
									ScoreResultType.Extended, null, null);
							descriptor.setExtendedType("WeightedInputs");
							descriptor.setLabel("Weighted Inputs for neuron = " + neuronId);
							possibleResultDescriptors.add(descriptor);
						}
					}
				}
			}
			// Stored as the active descriptors, which isOutput and fillOutputRecord read.
			this.setResultDescriptors(possibleResultDescriptors);
			return possibleResultDescriptors;
		} else {
			descriptors = new ArrayList<ScoreResultDescriptor>();

			// Per target: predicted value, then a probability per category in encoder order, then
			// confidence, the order fillOutputRecord writes when there is no Output section.
			for (Variable target : this.getTargets()) {
				Encoder targetEncoder = target.getEncoder();
				String targetName = target.getName();
				MeasureLevel measureLevel = target.getMeasureLevel();
				VariableStorage targetStorage = target.getStorage();

				if (this.algType == AlgType.MLP || this.algType == AlgType.RBF) {
					if (this.settings.isOutputPrediction() || this.settings.isOutputAll()) {
						descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue,
								targetName, targetStorage));
					}

					if (measureLevel != MeasureLevel.Continuous) {
						if (this.settings.isOutputProbabilityCategory() || this.settings.isOutputAll()) {
							int targetCategoryCount = targetEncoder.getNumOfCategories();
							for (int i = 0; i < targetCategoryCount; i++) {
								DataVal dv = targetEncoder.decode(i);
								descriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability,
										targetName, targetStorage, dv));
							}
						}

						if (this.settings.isOutputConfidence() || this.settings.isOutputAll()) {
							descriptors.add(new ScoreResultDescriptor(ScoreResultType.Confidence,
									targetName, targetStorage));
						}
					}
				}
				if (this.algType == AlgType.SOM) {
					ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(
							ScoreResultType.ClusterId);
					scoreResult.setTag("clustering-kohonen-xy");
					scoreResult.setTarget(targetName);
					scoreResult.setTargetStorage(target.getStorage());
					descriptors.add(scoreResult);
				}
			}

			if (this.algType == AlgType.MLP || this.algType == AlgType.RBF) {
				if ((this.settings.isOutputWeightedInputs() || this.settings.isOutputAll())) {

					NeuralLayer lastHiddenLayer = this.neuralLayers.get(this.neuralLayers.size() - 2);

					List<Neuron> lastHiddenLayerNeurons = lastHiddenLayer.getNeurons();

					for (Neuron neuron : lastHiddenLayerNeurons) {
						String neuronId = neuron.getId();

						ScoreResultDescriptor descriptor = new ScoreResultDescriptor(
								ScoreResultType.Extended, null, null);
						descriptor.setExtendedType("WeightedInputs");
						descriptor.setLabel("Weighted Inputs for neuron = " + neuronId);
						descriptors.add(descriptor);
					}
				}
			}
		}

		return descriptors;
	}

	
	
	@Override
	public void confMulThreads() {
		// Worker threads are set up only for wide models, with more than 500 input variables and
		// at least five first-layer neurons.
		if(this.inputVars.size()>500){
			Runtime.getRuntime().availableProcessors();
			List<Neuron> neurons = this.neuralLayers.get(0).getNeurons();
			if(neurons.size()>=5){
				int numThreads = this.getSettings().getNumThreads();
				// -1 asks for an automatic count: the smaller of processor count and neuron count,
				// replaced by 8, 7, 6 or 5, tried in that order, when it divides the neuron count;
				// 42 neurons give 7 threads of 6.
				if(numThreads==-1){
					numThreads = Runtime.getRuntime().availableProcessors()<neurons.size()?Runtime.getRuntime().availableProcessors():neurons.size();
					if(neurons.size()%8==0){
						numThreads = 8;
					}else if(neurons.size()%7==0){
						numThreads = 7;
					}else if(neurons.size()%6==0){
						numThreads = 6;
					}else if(neurons.size()%5==0){
						numThreads = 5;
					}
				}
				
				// One thread group per configured group, each with its own workers, resource
				// manager and barrier, so several records can have their first layer split at
				// once.
				int threadPoolSize = this.getSettings().getNumThreadGroups();
				MultiThread[] multiThreads = new MultiThread[threadPoolSize];
				for(int t = 0;t<threadPoolSize;t++){
					List<AbstractThread> threads = new ArrayList<AbstractThread>();
					List<OutputManager> outputs = new ArrayList<OutputManager>();
					NNResourceManager resourceManager = new NNResourceManager();
					numThreads = numThreads>neurons.size()?neurons.size():numThreads;
					// Neurons are split into contiguous ranges of everySize, and the last thread
					// also takes the remainder; 23 neurons over 4 threads give 0-5, 5-10, 10-15
					// and 15-23.
					int everySize = neurons.size() / numThreads;
					for (int i = 0; i < numThreads; i++) {
						OutputManager output = new OutputManager();
						outputs.add(output);
						if (i != numThreads - 1) {
							threads.add(new NeuralNetworkThread(resourceManager, output, i * everySize,
									(i + 1) * everySize,this));
						} else {
							threads.add(new NeuralNetworkThread(resourceManager, output, i * everySize,
									neurons.size(),this));
						}
					}
					Lock lock = new ReentrantLock();
					Condition condition = lock.newCondition();
					// One barrier party per worker, plus one for the side that coordinates the
					// group.
					CyclicBarrier cyclicBarrier = new CyclicBarrier(threads.size() + 1);
					resourceManager.setLock(lock, condition, cyclicBarrier);
					for (int k = 0; k < threads.size(); k++) {
						threads.get(k).start();
					}
					multiThreads[t] = new MultiThread(threads, resourceManager, outputs, lock, condition, cyclicBarrier, false);
				}
				this.multiThreadPool.setMultiThreads(multiThreads);
			}
		}
	}
	
	@Override
	public boolean finishSetup() {
		// Predictors and inputCategs are built together so they stay parallel by index before any
		// scoring reads them, and optimizeNNScoring runs last.
		if (super.finishSetup()) {

			this.predictors = this.getNNRealPredictors();

			this.setInputCategs();

			this.resetConfMethod();
			
			// Missing, outlier and factor-missing handling are switched on whatever the model
			// settings said.
			this.isHandleMissing = true;
            this.isHandleOutlier = true;
            this.isHandleFactorMissing = true;

			// Collects each categorical target's categories in encoder order; getMissingCategory
			// uses them to name a category the network has no output for.
			for (Variable target : this.getTargets()) {
				Encoder targetEncoder = target.getEncoder();
				String targetName = target.getName();
				MeasureLevel measureLevel = target.getMeasureLevel();

				if (this.algType == AlgType.MLP || this.algType == AlgType.RBF) {
					if (measureLevel != MeasureLevel.Continuous) {
						int targetCategoryCount = targetEncoder.getNumOfCategories();
						for (int i = 0; i < targetCategoryCount; i++) {
							DataVal dv = targetEncoder.decode(i);
							if(this.targetCategories.containsKey(targetName)){
								this.targetCategories.get(targetName).add(dv);
							}else{
								List<DataVal> newList = new ArrayList<DataVal>();
								newList.add(dv);
								this.targetCategories.put(targetName,newList);
							}
						}
					}
				}
			}
			
			this.optimizeNNScoring();

			return true;
		}

		return false;
	}

	/**
	 * Any categorical input without a value list, or one that keeps invalid values as they are,
	 * ends this method with nothing changed.
	 */
	private void optimizeNNScoring() {
		// 有mapValues优化的内容，没有跳出
		for (Variable var : this.inputVars) {
			Encoder encoder = var.getEncoder();
			if (encoder instanceof CategoricalEncoder) {
				CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
				if (!categoricalEncoder.hasValueList()
						|| encoder
								.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs)
					return;
			}
		}

		boolean allDependOrgField = true;
		boolean allInputVarIsNotInLocalTrans = true;
		List<Variable> updatedNeuralInputVars = new ArrayList<Variable>();
		// Every derived input must be a direct FieldRef; otherwise neither shortcut below applies.
		for (TransformVar derivedPredictor : this.neuralInputsVars) {
			if(derivedPredictor.getExpression().getType() != ExpressionType.FieldRef){
				allDependOrgField = false;
				allInputVarIsNotInLocalTrans = false;
				break;
			}
			if (derivedPredictor.isOnlyDepOrgFeild()) {
				Variable variable = ((FieldRef)derivedPredictor.getExpression()).getVar();
				if(variable!=null){
					//假定从一个原变量只衍生一个transVar
					updatedNeuralInputVars.add(variable);
				}
			} else {
				allDependOrgField = false;
				Variable variable = ((FieldRef)derivedPredictor.getExpression()).getVar();
				if(variable==null){
					allDependOrgField = false;
					allInputVarIsNotInLocalTrans = false;
					break;
				}else if((this.varList!=null && this.varList.contains(variable.getName()))
						|| (this.transDict!=null && this.transDict.contains(variable.getName()))){
					updatedNeuralInputVars.add(variable);
				}else{
					allInputVarIsNotInLocalTrans = false;
					break;
				}
			}
		}

		// 都是原始变量，不需要 local和global Transformtion
		if (allDependOrgField) {
			// With only original fields referenced, derived variables are no longer computed and
			// both transformation dictionaries are dropped; createOutputValues then reads inputs
			// by position from the stored variables.
			this.isComputeDerivedVars = false;
			this.transDict = null;
			this.localTransDict = null;
			this.updatedNeuralInputsVars = updatedNeuralInputVars;
		} else if(allInputVarIsNotInLocalTrans){
			this.localTransDict = null;
			this.updatedNeuralInputsVars = updatedNeuralInputVars;
		}

	}

	
	/**
	 * Switches to the difference confidence method when the confidence policy
	 * is 'onIncrease'
	 */
	private void resetConfMethod() {
		// DIFFENCE makes calculateConfidence return the largest probability minus the second
		// largest.
		if (this.settings.getConfidencePolicy() == ConfidencePolicy.onIncrease)
			this.confMethod = ConfMethod.DIFFENCE;
	}

	@Override
	public ModelType getType() {
		return ModelType.NeuralNetwork;
	}

	@Override
	public String getSubType() {
		String result = "UNKNOWN";
		switch (this.algType) {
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

	public NnNormalizationMethod getNormalizationMethod() {
		return this.normalizationMethod;
	}

	public void setNormalizationMethod(NnNormalizationMethod normalizationMethod) {
		this.normalizationMethod = normalizationMethod;
	}

	public double getThreshold() {
		return this.threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public double getWidth() {
		return this.width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public boolean isScorable() {
		return this.isScorable;
	}

	public AlgType getAlgType() {
		return this.algType;
	}

	public ConfMethod getConfMethod() {
		return this.confMethod;
	}

	public void setConfMethod(ConfMethod confMethod) {
		this.confMethod = confMethod;
	}

	public void setNeuralInputs(NeuralInputs neuralInputs) {
		this.neuralInputs = neuralInputs;
	}

	public List<NeuralLayer> getNeuralLayers() {
		return this.neuralLayers;
	}

	public NeuralOutputs getNeuralOutputs() {
		return this.neuralOutputs;
	}

	public void setYd(int yd){
		this.yd = yd;
	}
	
	/**
	 * Must be in neural input order, since setup and scoring read it by position.
	 */
	public void setNeuralInputsVars(List<TransformVar> neuralInputsVars) {
		this.neuralInputsVars = neuralInputsVars;
	}

	public void setVarValues(Map<String, List<Double>> varValues) {
		this.varValues = varValues;
	}
	
	@Override
	public void stopThreads(){
		// Marks the pool as stopping before activating each group, so a group woken here finds the
		// stop already set.
		this.multiThreadPool.setStops();
		MultiThread[] multiThreads = this.multiThreadPool.getMultiThreads();
		if(multiThreads!=null){
			for(int i = 0;i<multiThreads.length;i++){
				multiThreadPool.activate(i);
			}
		}
	}
	

}
