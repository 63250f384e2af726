/*
 * Builds model documents as strings from shared fragments, has the scoring component score a
 * registered data source with each one, and compares the scored lines with values worked out by
 * hand. Most tests build on the "points" source, which is registered once before any test runs.
 * Other tests register their own small sources through ServerRun.dataSource and then score them
 * with the data-source form of score, or with ScoringComponentTest.score directly. The two score
 * helpers trim each result line to its first three fields. The tests near the end call translator,
 * transformation, predicate and date classes directly, with no server or document.
 */
package com.qualara.ac.acpmml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acpmml.common.function.BinaryTimeFunction;
import com.qualara.ac.acpmml.common.predicate.AbstractPredicate;
import com.qualara.ac.acpmml.common.predicate.CompoundBooleanOperator;
import com.qualara.ac.acpmml.common.predicate.CompoundPredicate;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.record.DateTimeVal;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.TextIndex;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acpmml.util.InputStreamHelper;
import com.qualara.ac.scoring.ScoringComponentTest;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymSquareMatrix;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.ComparisonFailure;
import org.junit.Test;

/**
 * From the server's start, the scoring component scores the records (x1, x2) = (3, 4), (-1, 2), (0, 0) of a data
 * source with a model document of each kind that the test writes; each line of the result is the record followed by
 * its first score (the predicted value).
 */
public class PMMLScoreTest {

	/**
	 * Leaves the DataDictionary open after x1 and x2. Every document built from it must therefore
	 * append Y, C or a bare closing tag before its model element. Otherwise the document is not
	 * well formed.
	 */
	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/>"
			+ "<DataDictionary>"
			+ "<DataField name=\"x1\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"x2\" optype=\"continuous\" dataType=\"double\"/>";

	/**
	 * Lists only the two inputs. Each test that predicts a field appends that field's own
	 * MiningField after this fragment.
	 */
	private static final String INPUTS = "<MiningField name=\"x1\"/><MiningField name=\"x2\"/>";

	/**
	 * A continuous target for the regression-style tests. It also closes the dictionary that HEAD
	 * leaves open.
	 */
	private static final String Y = "<DataField name=\"y\" optype=\"continuous\" dataType=\"double\"/></DataDictionary>";

	/**
	 * A categorical target whose only values are "low" and "high", the two labels the
	 * classification tests expect. It closes the dictionary as Y does.
	 */
	private static final String C = "<DataField name=\"c\" optype=\"categorical\" dataType=\"string\">"
			+ "<Value value=\"low\"/><Value value=\"high\"/></DataField></DataDictionary>";

	/**
	 * Runs once, before any test. Every test that calls the one-argument score helper depends on
	 * "points" already being registered.
	 */
	@BeforeClass
	public static void points() throws Exception {
		// Each line of the text is one record, with values in the order of the declared fields.
		// This gives (3, 4), (-1, 2) and (0, 0). The scored lines show these reals as 3.0, 4.0 and
		// so on.
		ServerRun.dataSource("points", "3,4\n-1,2\n0,0\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	/** The records of "points" and their first score, one line each. */
	private static String score(String pmml, String name) throws Exception {
		// Fixes the source to "points". Each result line is then x1, x2 and the first score.
		return score("points", pmml, name);
	}

	/**
	 * Keeps the first three comma-separated fields of each scored line and drops any further
	 * output fields. A line with fewer than three fields throws ArrayIndexOutOfBoundsException.
	 * Tests whose source has one field or three fields therefore call ScoringComponentTest.score
	 * directly instead.
	 */
	private static String score(String dataSource, String pmml, String name) throws Exception {
		StringBuilder lines = new StringBuilder();
		// String.split drops the trailing empty string left by the final newline, so no blank
		// record is produced.
		for (String line : ScoringComponentTest.score(dataSource, pmml, name).split("\n")) {
			// The limit -1 keeps trailing empty fields. For the association test, "F,F," splits
			// into "F", "F" and "", so an empty score survives. Without the limit, the split would
			// give only two fields and fields[2] would throw.
			String[] fields = line.split(",", -1);
			// Rebuilds each line with a trailing newline, so the expected strings end in "\n" as
			// well.
			lines.append(fields[0]).append(',').append(fields[1]).append(',').append(fields[2]).append('\n');
		}
		return lines.toString();
	}

	/** x1 < 1 gives "low", else "high" */
	@Test
	public void treeModelGivesTheLeafOfTheRecord() throws Exception {
		// The root node always matches through True, and its children split on x1 at 1. For x1 = 3
		// the greaterOrEqual child wins, giving "high". For -1 and 0 the lessThan child wins,
		// giving "low".
		String scored = score(HEAD + C + "<TreeModel modelName=\"t\" functionName=\"classification\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>"
				+ "<Node id=\"0\" score=\"low\"><True/>"
				+ "<Node id=\"1\" score=\"low\"><SimplePredicate field=\"x1\" operator=\"lessThan\" value=\"1\"/></Node>"
				+ "<Node id=\"2\" score=\"high\"><SimplePredicate field=\"x1\" operator=\"greaterOrEqual\" value=\"1\"/></Node>"
				+ "</Node></TreeModel></PMML>", "tree");
		// The third field is the leaf's score label, not a number.
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}

	/** y = 1 + 2 x1 - 0.5 x2 as a general linear model */
	@Test
	public void generalRegressionModelGivesItsLinearPredictor() throws Exception {
		// The PPMatrix ties x1 to p1 and x2 to p2, each with value 1, and p0 acts as the
		// intercept. Tracing the records: (3, 4) gives 1 + 6 - 2 = 5, (-1, 2) gives 1 - 2 - 1 =
		// -2, and (0, 0) gives 1.
		String scored = score(HEAD + Y + "<GeneralRegressionModel modelType=\"generalLinear\" functionName=\"regression\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<ParameterList><Parameter name=\"p0\" label=\"Intercept\"/><Parameter name=\"p1\" label=\"x1\"/>"
				+ "<Parameter name=\"p2\" label=\"x2\"/></ParameterList>"
				+ "<CovariateList><Predictor name=\"x1\"/><Predictor name=\"x2\"/></CovariateList>"
				+ "<PPMatrix><PPCell value=\"1\" predictorName=\"x1\" parameterName=\"p1\"/>"
				+ "<PPCell value=\"1\" predictorName=\"x2\" parameterName=\"p2\"/></PPMatrix>"
				+ "<ParamMatrix><PCell parameterName=\"p0\" beta=\"1\" df=\"1\"/><PCell parameterName=\"p1\" beta=\"2\" df=\"1\"/>"
				+ "<PCell parameterName=\"p2\" beta=\"-0.5\" df=\"1\"/></ParamMatrix></GeneralRegressionModel></PMML>", "glm");
		// The same three predictions recur for the neural network, the support vector machine, the
		// ordinal variant and the Gaussian process.
		assertEquals("3.0,4.0,5.0\n-1.0,2.0,-2.0\n0.0,0.0,1.0\n", scored);
	}

	/**
	 * Maps -10 to -10 and 10 to 10, so every value between passes through unchanged. All inputs
	 * here (-1 to 4) and all outputs (-2 to 5) lie inside that range.
	 */
	private static final String IDENTITY = "<LinearNorm orig=\"-10\" norm=\"-10\"/><LinearNorm orig=\"10\" norm=\"10\"/>";

	/** one identity neuron over the inputs as they are: y = 1 + 2 x1 - 0.5 x2 */
	@Test
	public void neuralNetworkGivesItsOutputNeuron() throws Exception {
		// The neuron computes bias 1 + 2·i1 - 0.5·i2, and the identity activation leaves that sum
		// unchanged. The output NormContinuous on y maps the neuron's value back through the same
		// identity, giving 5, -2 and 1.
		String scored = score(HEAD + Y + "<NeuralNetwork functionName=\"regression\" activationFunction=\"identity\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<NeuralInputs numberOfInputs=\"2\">"
				+ "<NeuralInput id=\"i1\"><DerivedField optype=\"continuous\" dataType=\"double\">"
				+ "<NormContinuous field=\"x1\">" + IDENTITY + "</NormContinuous></DerivedField></NeuralInput>"
				+ "<NeuralInput id=\"i2\"><DerivedField optype=\"continuous\" dataType=\"double\">"
				+ "<NormContinuous field=\"x2\">" + IDENTITY + "</NormContinuous></DerivedField></NeuralInput>"
				+ "</NeuralInputs><NeuralLayer numberOfNeurons=\"1\">"
				+ "<Neuron id=\"n\" bias=\"1\"><Con from=\"i1\" weight=\"2\"/><Con from=\"i2\" weight=\"-0.5\"/></Neuron>"
				+ "</NeuralLayer><NeuralOutputs numberOfOutputs=\"1\"><NeuralOutput outputNeuron=\"n\">"
				+ "<DerivedField optype=\"continuous\" dataType=\"double\"><NormContinuous field=\"y\">" + IDENTITY
				+ "</NormContinuous></DerivedField></NeuralOutput></NeuralOutputs></NeuralNetwork></PMML>", "nn");
		assertEquals("3.0,4.0,5.0\n-1.0,2.0,-2.0\n0.0,0.0,1.0\n", scored);
	}

	/** one support vector (2, -0.5) with a linear kernel and coefficient 1 over the constant 1 */
	@Test
	public void supportVectorMachineSumsItsKernels() throws Exception {
		// The linear kernel is the dot product with (2, -0.5), and the Coefficients' absoluteValue
		// of 1 is added to the weighted sum. For (3, 4): 6 - 2 + 1 = 5. For (-1, 2): -2 - 1 + 1 =
		// -2. For (0, 0): 0 + 1 = 1.
		String scored = score(HEAD + Y + "<SupportVectorMachineModel functionName=\"regression\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<LinearKernelType/>"
				+ "<VectorDictionary numberOfVectors=\"1\"><VectorFields numberOfFields=\"2\">"
				+ "<FieldRef field=\"x1\"/><FieldRef field=\"x2\"/></VectorFields>"
				+ "<VectorInstance id=\"v\"><Array type=\"real\" n=\"2\">2 -0.5</Array></VectorInstance></VectorDictionary>"
				+ "<SupportVectorMachine><SupportVectors numberOfSupportVectors=\"1\" numberOfAttributes=\"2\">"
				+ "<SupportVector vectorId=\"v\"/></SupportVectors>"
				+ "<Coefficients numberOfCoefficients=\"1\" absoluteValue=\"1\"><Coefficient value=\"1\"/></Coefficients>"
				+ "</SupportVectorMachine></SupportVectorMachineModel></PMML>", "svm");
		assertEquals("3.0,4.0,5.0\n-1.0,2.0,-2.0\n0.0,0.0,1.0\n", scored);
	}

	/** the nearer of the centres (0, 0) and (3, 3) */
	@Test
	public void clusteringModelGivesTheNearestCluster() throws Exception {
		// Has no target, so the dictionary closes right after HEAD. Squared distances for (3, 4)
		// are 25 to "near" and 1 to "far". For (-1, 2) they are 5 and 17. For (0, 0) they are 0
		// and 18.
		String scored = score(HEAD + "</DataDictionary><ClusteringModel functionName=\"clustering\" "
				+ "modelClass=\"centerBased\" numberOfClusters=\"2\">"
				+ "<MiningSchema>" + INPUTS + "</MiningSchema>"
				+ "<ComparisonMeasure kind=\"distance\"><squaredEuclidean/></ComparisonMeasure>"
				+ "<ClusteringField field=\"x1\"/><ClusteringField field=\"x2\"/>"
				+ "<Cluster name=\"near\"><Array n=\"2\" type=\"real\">0 0</Array></Cluster>"
				+ "<Cluster name=\"far\"><Array n=\"2\" type=\"real\">3 3</Array></Cluster></ClusteringModel></PMML>", "km");
		// The score is the name of the winning cluster.
		assertEquals("3.0,4.0,far\n-1.0,2.0,near\n0.0,0.0,near\n", scored);
	}

	/** c, a clustering field outside the centres, before x1 and x2 of weight 4: (2, 1) is nearer (0, 0), (1, 2) nearer (3, 3) */
	@Test
	public void clusteringModelWeighsTheCentresAfterACategoricalField() throws Exception {
		// Registers a source whose first column is c. Each result line therefore carries four
		// fields before any output.
		ServerRun.dataSource("tagged", "low,2,1\nhigh,1,2\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='c' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// Calls the scorer directly, because the helper's three kept fields would stop before the
		// score. The whole output is compared, so any extra output field would make the assertion
		// fail.
		String scored = ScoringComponentTest.score("tagged", HEAD + C + "<ClusteringModel functionName=\"clustering\" "
				+ "modelClass=\"centerBased\" numberOfClusters=\"2\">"
				+ "<MiningSchema><MiningField name=\"c\"/>" + INPUTS + "</MiningSchema>"
				+ "<ComparisonMeasure kind=\"distance\"><squaredEuclidean/></ComparisonMeasure>"
				+ "<ClusteringField field=\"c\" isCenterField=\"false\"/><ClusteringField field=\"x1\"/>"
				+ "<ClusteringField field=\"x2\" fieldWeight=\"4\"/>"
				+ "<Cluster name=\"near\"><Array n=\"2\" type=\"real\">0 0</Array></Cluster>"
				+ "<Cluster name=\"far\"><Array n=\"2\" type=\"real\">3 3</Array></Cluster></ClusteringModel></PMML>", "km-tagged");
		// Since c is not a centre field, each two-value centre lines up with x1 and x2. With x2
		// weighted 4, (2, 1) gives 4 + 4 = 8 to "near" and 1 + 16 = 17 to "far". (1, 2) gives 1 +
		// 16 = 17 and 4 + 4 = 8. Without the weight, both records would tie at 5 against 5.
		assertEquals("low,2.0,1.0,near\nhigh,1.0,2.0,far\n", scored);
	}

	/** 5 points to begin with, 10 more below x1 = 1 and 20 from there */
	@Test
	public void scorecardAddsThePartialScores() throws Exception {
		// Only one attribute of the characteristic matches each record. Its partial score is added
		// to the initial 5: x1 = 3 gives 5 + 20 = 25, and x1 = -1 or 0 gives 5 + 10 = 15.
		String scored = score(HEAD + Y + "<Scorecard functionName=\"regression\" initialScore=\"5\" useReasonCodes=\"false\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<Characteristics><Characteristic name=\"c1\">"
				+ "<Attribute partialScore=\"10\"><SimplePredicate field=\"x1\" operator=\"lessThan\" value=\"1\"/></Attribute>"
				+ "<Attribute partialScore=\"20\"><SimplePredicate field=\"x1\" operator=\"greaterOrEqual\" value=\"1\"/></Attribute>"
				+ "</Characteristic></Characteristics></Scorecard></PMML>", "scorecard");
		assertEquals("3.0,4.0,25.0\n-1.0,2.0,15.0\n0.0,0.0,15.0\n", scored);
	}

	/** the first rule that fires: x2 > 3 gives "high", else the default "low" */
	@Test
	public void ruleSetGivesTheFirstRuleThatFires() throws Exception {
		// Only x2 = 4 exceeds 3. The records with x2 = 2 and x2 = 0 fire no rule and take
		// defaultScore.
		String scored = score(HEAD + C + "<RuleSetModel functionName=\"classification\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>"
				+ "<RuleSet defaultScore=\"low\"><RuleSelectionMethod criterion=\"firstHit\"/>"
				+ "<SimpleRule score=\"high\"><SimplePredicate field=\"x2\" operator=\"greaterThan\" value=\"3\"/></SimpleRule>"
				+ "</RuleSet></RuleSetModel></PMML>", "rules");
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}
	/** x1 normal with mean -1 for "low" and 3 for "high", variance 1, even priors */
	@Test
	public void naiveBayesModelGivesTheLikelierClass() throws Exception {
		// The schema names only x1 and c, so x2 plays no part. Both variances are 1, so only the
		// exponents differ. x1 = 3 gives exp(-8) for "low" against exp(0) for "high". x1 = 0 gives
		// exp(-0.5) against exp(-4.5).
		String scored = score(HEAD + C + "<NaiveBayesModel functionName=\"classification\" threshold=\"0.001\">"
				+ "<MiningSchema><MiningField name=\"x1\"/><MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>"
				+ "<BayesInputs><BayesInput fieldName=\"x1\"><TargetValueStats>"
				+ "<TargetValueStat value=\"low\"><GaussianDistribution mean=\"-1\" variance=\"1\"/></TargetValueStat>"
				+ "<TargetValueStat value=\"high\"><GaussianDistribution mean=\"3\" variance=\"1\"/></TargetValueStat>"
				+ "</TargetValueStats></BayesInput></BayesInputs><BayesOutput fieldName=\"c\"><TargetValueCounts>"
				+ "<TargetValueCount value=\"low\" count=\"10\"/><TargetValueCount value=\"high\" count=\"10\"/>"
				+ "</TargetValueCounts></BayesOutput></NaiveBayesModel></PMML>", "nb");
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}

	/** the same classes with "high" three times as likely beforehand: x1 = -1 still gives "low" */
	@Test
	public void naiveBayesModelWeighsANegativeInput() throws Exception {
		// Counts of 10 and 30 make "high" three times as likely beforehand. For x1 = 0, "low"
		// scores 10·exp(-0.5) ≈ 6.07 against 30·exp(-4.5) ≈ 0.33, so the prior does not overturn
		// the likelihoods. For x1 = -1 the gap is wider still: 10 against 30·exp(-8).
		String scored = score(HEAD + C + "<NaiveBayesModel functionName=\"classification\" threshold=\"0.001\">"
				+ "<MiningSchema><MiningField name=\"x1\"/><MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>"
				+ "<BayesInputs><BayesInput fieldName=\"x1\"><TargetValueStats>"
				+ "<TargetValueStat value=\"low\"><GaussianDistribution mean=\"-1\" variance=\"1\"/></TargetValueStat>"
				+ "<TargetValueStat value=\"high\"><GaussianDistribution mean=\"3\" variance=\"1\"/></TargetValueStat>"
				+ "</TargetValueStats></BayesInput></BayesInputs><BayesOutput fieldName=\"c\"><TargetValueCounts>"
				+ "<TargetValueCount value=\"low\" count=\"10\"/><TargetValueCount value=\"high\" count=\"30\"/>"
				+ "</TargetValueCounts></BayesOutput></NaiveBayesModel></PMML>", "nb-negative");
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}

	/** "high" when 2 x1 - 1 > 0 through the logit of the regression tables */
	@Test
	public void regressionModelClassifiesThroughItsLogit() throws Exception {
		// The "high" table yields -1 + 2·x1, which is 5, -3 and -1 for the three records. Only the
		// first is above 0. The "low" table has no predictors and an intercept of 0.
		String scored = score(HEAD + C + "<RegressionModel functionName=\"classification\" normalizationMethod=\"logit\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>"
				+ "<RegressionTable intercept=\"-1\" targetCategory=\"high\"><NumericPredictor name=\"x1\" coefficient=\"2\"/>"
				+ "</RegressionTable><RegressionTable intercept=\"0\" targetCategory=\"low\"/></RegressionModel></PMML>", "logit");
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}

	/** y = 1 + 2 x1 with no target and an output of no predicted value: the model makes up its target */
	@Test
	public void regressionModelWithoutTargetNorPredictedOutput() throws Exception {
		// There is no target field, no predicted MiningField and only a standardError output. x2
		// is in the schema but no predictor reads it, so the score is 1 + 2·x1: 7, -1 and 1.
		String scored = score(HEAD + "</DataDictionary><RegressionModel functionName=\"regression\">"
				+ "<MiningSchema>" + INPUTS + "</MiningSchema><Output><OutputField name=\"se\" feature=\"standardError\"/></Output>"
				+ "<RegressionTable intercept=\"1\"><NumericPredictor name=\"x1\" coefficient=\"2\"/></RegressionTable>"
				+ "</RegressionModel></PMML>", "no-target");
		assertEquals("3.0,4.0,7.0\n-1.0,2.0,-1.0\n0.0,0.0,1.0\n", scored);
	}

	/** the z value of x1 against a baseline normal with mean 0 and variance 4 */
	@Test
	public void baselineModelGivesTheTestStatistic() throws Exception {
		// The z value is (x1 - 0) / √4 = x1 / 2, giving 1.5, -0.5 and 0.0. x2 is not in the
		// schema, and the records still show it.
		String scored = score(HEAD + Y + "<BaselineModel functionName=\"regression\">"
				+ "<MiningSchema><MiningField name=\"x1\"/><MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<TestDistributions field=\"x1\" testStatistic=\"zValue\"><Baseline>"
				+ "<GaussianDistribution mean=\"0\" variance=\"4\"/></Baseline></TestDistributions></BaselineModel></PMML>", "baseline");
		assertEquals("3.0,4.0,1.5\n-1.0,2.0,-0.5\n0.0,0.0,0.0\n", scored);
	}

	/** the target of the nearest kept case: (0, 0) gives 10, (3, 3) gives 20 */
	@Test
	public void nearestNeighborModelGivesTheNearestCase() throws Exception {
		// With one neighbour, the nearer case's y wins. (3, 4) lies 5 from (0, 0) and 1 from (3,
		// 3). (-1, 2) lies √5 and √17 away. (0, 0) lies 0 and √18 away.
		String scored = score(HEAD + Y + "<NearestNeighborModel functionName=\"regression\" numberOfNeighbors=\"1\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<TrainingInstances><InstanceFields><InstanceField field=\"x1\" column=\"x1\"/>"
				+ "<InstanceField field=\"x2\" column=\"x2\"/><InstanceField field=\"y\" column=\"y\"/></InstanceFields>"
				+ "<InlineTable><row><x1>0</x1><x2>0</x2><y>10</y></row><row><x1>3</x1><x2>3</x2><y>20</y></row></InlineTable>"
				+ "</TrainingInstances><ComparisonMeasure kind=\"distance\"><euclidean/></ComparisonMeasure>"
				+ "<KNNInputs><KNNInput field=\"x1\"/><KNNInput field=\"x2\"/></KNNInputs></NearestNeighborModel></PMML>", "knn");
		assertEquals("3.0,4.0,20.0\n-1.0,2.0,10.0\n0.0,0.0,10.0\n", scored);
	}
	/** by simple matching, the most similar kept case: (1, 1) gives 20 and (0, 0) gives 10 */
	@Test
	public void nearestNeighborModelTakesTheMostSimilarCase() throws Exception {
		// Uses a source with values 0 and 1 only, the kind of values that simple matching
		// compares.
		ServerRun.dataSource("bits", "1,1\n0,0\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// Because kind is similarity, the case with the most matching values wins. (1, 1) matches
		// both values of the second case and none of the first, giving 20. (0, 0) does the
		// opposite, giving 10.
		String scored = score("bits", HEAD + Y + "<NearestNeighborModel functionName=\"regression\" numberOfNeighbors=\"1\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<TrainingInstances><InstanceFields><InstanceField field=\"x1\" column=\"x1\"/>"
				+ "<InstanceField field=\"x2\" column=\"x2\"/><InstanceField field=\"y\" column=\"y\"/></InstanceFields>"
				+ "<InlineTable><row><x1>0</x1><x2>0</x2><y>10</y></row><row><x1>1</x1><x2>1</x2><y>20</y></row></InlineTable>"
				+ "</TrainingInstances><ComparisonMeasure kind=\"similarity\"><simpleMatching/></ComparisonMeasure>"
				+ "<KNNInputs><KNNInput field=\"x1\"/><KNNInput field=\"x2\"/></KNNInputs></NearestNeighborModel></PMML>", "knn-similarity");
		assertEquals("1.0,1.0,20.0\n0.0,0.0,10.0\n", scored);
	}

	/** the average of two trees: 10 or 20 by x1 below or from 1, and 2 or 4 by x2 below or from 3 */
	@Test
	public void ensembleAveragesItsSegments() throws Exception {
		// x1 picks 10 below 1 and 20 from 1 upward. The root's score 0 is never the result,
		// because its two children cover every x1.
		String tree1 = "<Node score=\"0\"><True/><Node score=\"10\"><SimplePredicate field=\"x1\" operator=\"lessThan\" value=\"1\"/>"
				+ "</Node><Node score=\"20\"><SimplePredicate field=\"x1\" operator=\"greaterOrEqual\" value=\"1\"/></Node></Node>";
		// Splits on x2 at 3, choosing 2 below and 4 from 3 upward.
		String tree2 = "<Node score=\"0\"><True/><Node score=\"2\"><SimplePredicate field=\"x2\" operator=\"lessThan\" value=\"3\"/>"
				+ "</Node><Node score=\"4\"><SimplePredicate field=\"x2\" operator=\"greaterOrEqual\" value=\"3\"/></Node></Node>";
		// Shared by the mining model and both segments, so all three declare the same target y.
		String schema = "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>";
		// Averaging the two segments gives (20 + 4) / 2 = 12 for (3, 4). (-1, 2) and (0, 0) both
		// give (10 + 2) / 2 = 6.
		String scored = score(HEAD + Y + "<MiningModel functionName=\"regression\">" + schema
				+ "<Segmentation multipleModelMethod=\"average\">"
				+ "<Segment id=\"1\"><True/><TreeModel functionName=\"regression\">" + schema + tree1 + "</TreeModel></Segment>"
				+ "<Segment id=\"2\"><True/><TreeModel functionName=\"regression\">" + schema + tree2 + "</TreeModel></Segment>"
				+ "</Segmentation></MiningModel></PMML>", "ensemble");
		assertEquals("3.0,4.0,12.0\n-1.0,2.0,6.0\n0.0,0.0,6.0\n", scored);
	}
	/** max takes the likeliest class of its segments: over the continuous y the two trees are refused, not summed */
	@Test
	public void ensembleRefusesMaxOverAContinuousTarget() throws Exception {
		// The same two regression trees as the averaging test, now placed under a classification
		// mining model that uses max.
		String tree1 = "<Node score=\"0\"><True/><Node score=\"10\"><SimplePredicate field=\"x1\" operator=\"lessThan\" value=\"1\"/>"
				+ "</Node><Node score=\"20\"><SimplePredicate field=\"x1\" operator=\"greaterOrEqual\" value=\"1\"/></Node></Node>";
		String tree2 = "<Node score=\"0\"><True/><Node score=\"2\"><SimplePredicate field=\"x2\" operator=\"lessThan\" value=\"3\"/>"
				+ "</Node><Node score=\"4\"><SimplePredicate field=\"x2\" operator=\"greaterOrEqual\" value=\"3\"/></Node></Node>";
		String schema = "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>";
		// If scoring succeeded, fail would throw a plain AssertionError carrying the scored text.
		// That error is not caught here, so the test fails. The expected path is for score to
		// throw a ComparisonFailure.
		try {
			fail(score(HEAD + Y + "<MiningModel functionName=\"classification\">" + schema
					+ "<Segmentation multipleModelMethod=\"max\">"
					+ "<Segment id=\"1\"><True/><TreeModel functionName=\"regression\">" + schema + tree1 + "</TreeModel></Segment>"
					+ "<Segment id=\"2\"><True/><TreeModel functionName=\"regression\">" + schema + tree2 + "</TreeModel></Segment>"
					+ "</Segmentation></MiningModel></PMML>", "ensemble-max"));
		} catch (ComparisonFailure e) {
			// The actual value of the failure carries the error code this configuration is
			// expected to produce.
			assertEquals("AEQSC0048E", e.getActual());
		}
	}

	/** the majority of three trees of a random forest document: x1 from 1, x2 from 3 and x1 from 2 give "high" */
	@Test
	public void randomForestTakesTheMajorityOfItsTrees() throws Exception {
		// The same schema is used by the mining model and by every tree.
		String schema = "<MiningSchema>" + INPUTS + "<MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>";
		StringBuilder trees = new StringBuilder();
		// Each pair is a field and a threshold. A tree answers "high" when its field is at or
		// above the threshold.
		String[][] splits = { { "x1", "1" }, { "x2", "3" }, { "x1", "2" } };
		for (int i = 0; i < splits.length; i++) {
			String field = "field=\"" + splits[i][0] + "\" ";
			// Segment ids count up from 0. Each tree's root always matches and has two
			// complementary children, so every tree gives exactly one label.
			trees.append("<Segment id=\"" + i + "\"><True/><TreeModel functionName=\"classification\">" + schema
					+ "<Node score=\"low\"><True/><Node score=\"low\"><SimplePredicate " + field + "operator=\"lessThan\" value=\""
					+ splits[i][1] + "\"/></Node><Node score=\"high\"><SimplePredicate " + field + "operator=\"greaterOrEqual\" value=\""
					+ splits[i][1] + "\"/></Node></Node></TreeModel></Segment>");
		}
		// The modelID extension marks the document as a forest. For (3, 4), all three trees say
		// "high". For (-1, 2) and (0, 0), none of them do.
		String scored = score(HEAD + C + "<MiningModel functionName=\"classification\">"
				+ "<Extension extender=\"qualara.com\" name=\"modelID\" value=\"scalableRandomTrees_Model\"/>" + schema
				+ "<Segmentation multipleModelMethod=\"majorityVote\">" + trees + "</Segmentation></MiningModel></PMML>", "forest");
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}
	/** without noise, a Gaussian process gives the targets of its training instances at their points */
	@Test
	public void gaussianProcessInterpolatesItsTrainingInstances() throws Exception {
		// The three training instances are exactly the records of "points", with the targets 5, -2
		// and 1 of the linear model. With noiseVariance 0, the prediction at each training point
		// should equal that point's target.
		String scored = score(HEAD + Y + "<GaussianProcessModel functionName=\"regression\">"
				+ "<MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<RadialBasisKernel gamma=\"1\" noiseVariance=\"0\" lambda=\"1\"/>"
				+ "<TrainingInstances recordCount=\"3\" fieldCount=\"3\" isTransformed=\"false\"><InstanceFields>"
				+ "<InstanceField field=\"x1\" column=\"x1\"/><InstanceField field=\"x2\" column=\"x2\"/>"
				+ "<InstanceField field=\"y\" column=\"y\"/></InstanceFields><InlineTable>"
				+ "<row><x1>3</x1><x2>4</x2><y>5</y></row><row><x1>-1</x1><x2>2</x2><y>-2</y></row>"
				+ "<row><x1>0</x1><x2>0</x2><y>1</y></row></InlineTable></TrainingInstances></GaussianProcessModel></PMML>", "gp");
		// The results are compared as numbers within 1e-9, not as text. The kernel arithmetic need
		// not give these values to the last bit.
		double[] expected = { 5, -2, 1 };
		String[] lines = scored.split("\n");
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], Double.parseDouble(lines[i].split(",")[2]), 1e-9);
		}
	}
	/** the rule A=T gives B=T (confidence 0.8) recommends B=T to a basket with A=T and without B=T */
	@Test
	public void associationModelRecommendsTheConsequentOfItsRule() throws Exception {
		// A categorical T/F field without a name. Each use inserts a name by replacing the opening
		// of the tag.
		String item = "<DataField optype=\"categorical\" dataType=\"string\"><Value value=\"T\"/><Value value=\"F\"/></DataField>";
		// Each line is a basket, giving A and B as "T" or "F".
		ServerRun.dataSource("baskets", "T,F\nF,F\nT,T\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// Writes its own header, because the fields are A and B rather than x1 and x2. Item 1 is
		// A=T and item 2 is B=T, and the one rule leads from itemset 1 to itemset 2.
		String scored = score("baskets", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/><DataDictionary>"
				+ item.replace("<DataField ", "<DataField name=\"A\" ") + item.replace("<DataField ", "<DataField name=\"B\" ")
				+ "</DataDictionary><AssociationModel functionName=\"associationRules\" numberOfTransactions=\"10\" "
				+ "minimumSupport=\"0.1\" minimumConfidence=\"0.1\" numberOfItems=\"2\" numberOfItemsets=\"2\" numberOfRules=\"1\">"
				+ "<MiningSchema><MiningField name=\"A\"/><MiningField name=\"B\"/></MiningSchema>"
				+ "<Item id=\"1\" value=\"A=T\" field=\"A\" category=\"T\"/><Item id=\"2\" value=\"B=T\" field=\"B\" category=\"T\"/>"
				+ "<Itemset id=\"1\" numberOfItems=\"1\"><ItemRef itemRef=\"1\"/></Itemset>"
				+ "<Itemset id=\"2\" numberOfItems=\"1\"><ItemRef itemRef=\"2\"/></Itemset>"
				+ "<AssociationRule id=\"r1\" support=\"0.4\" confidence=\"0.8\" antecedent=\"1\" consequent=\"2\"/>"
				+ "</AssociationModel></PMML>", "assoc");
		// (T, F) meets the antecedent and lacks B=T, so "B=T" is recommended. (F, F) fails the
		// antecedent. (T, T) already holds the consequent. Both of those leave an empty third
		// field.
		assertEquals("T,F,B=T\nF,F,\nT,T,\n", scored);
	}
	/** A before B in a Bayesian network: P(B=T | A=T) = 0.9, P(B=T | A=F) = 0.2, so B gives A by exact inference */
	@Test
	public void bayesianNetworkInfersItsTargetFromItsChild() throws Exception {
		// The same unnamed T/F field template used by the association test.
		String item = "<DataField optype=\"categorical\" dataType=\"string\"><Value value=\"T\"/><Value value=\"F\"/></DataField>";
		// The two placeholders take P(T) and then P(F), filled in by String.format for each node
		// or conditional row.
		String probabilities = "<ValueProbability value=\"T\" probability=\"%s\"/><ValueProbability value=\"F\" probability=\"%s\"/>";
		// The source holds only B, the evidence. A, the target, is left for the network to infer.
		ServerRun.dataSource("children", "T\nF\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// Uses the 4.3 namespace for the BayesianNetworkModel element. A has the even prior 0.5 /
		// 0.5, and B depends on A through one conditional table per value of A.
		String scored = ScoringComponentTest.score("children", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<PMML version=\"4.3\" xmlns=\"http://www.dmg.org/PMML-4_3\"><Header copyright=\"test\"/><DataDictionary>"
				+ item.replace("<DataField ", "<DataField name=\"A\" ") + item.replace("<DataField ", "<DataField name=\"B\" ")
				+ "</DataDictionary><BayesianNetworkModel functionName=\"classification\" modelType=\"General\" "
				+ "inferenceMethod=\"Exact\"><MiningSchema><MiningField name=\"B\"/>"
				+ "<MiningField name=\"A\" usageType=\"target\"/></MiningSchema><BayesianNetworkNodes>"
				+ "<DiscreteNode name=\"A\">" + String.format(probabilities, "0.5", "0.5") + "</DiscreteNode>"
				+ "<DiscreteNode name=\"B\"><DiscreteConditionalProbability><ParentValue parent=\"A\" value=\"T\"/>"
				+ String.format(probabilities, "0.9", "0.1") + "</DiscreteConditionalProbability>"
				+ "<DiscreteConditionalProbability><ParentValue parent=\"A\" value=\"F\"/>"
				+ String.format(probabilities, "0.2", "0.8") + "</DiscreteConditionalProbability>"
				+ "</DiscreteNode></BayesianNetworkNodes></BayesianNetworkModel></PMML>", "bayesnet");
		// The numerators are 0.5 · 0.9 = 0.45 and 0.5 · 0.8 = 0.4. The denominators are P(B=T) =
		// 0.45 + 0.5 · 0.2 = 0.55 and P(B=F) = 0.05 + 0.4 = 0.45.
		String[] lines = scored.split("\n");
		// B=T: P(A=T) = 0.45 / 0.55; B=F: P(A=F) = 0.4 / 0.45
		assertEquals("T,T", lines[0].substring(0, 3));
		// The third field is the probability of the chosen value of A, checked numerically instead
		// of as text.
		assertEquals(0.45 / 0.55, Double.parseDouble(lines[0].split(",")[2]), 1e-9);
		assertEquals("F,F", lines[1].substring(0, 3));
		assertEquals(0.4 / 0.45, Double.parseDouble(lines[1].split(",")[2]), 1e-9);
	}
	/** one discriminant function f = x1 with the group centroids -1 ("low") and 3 ("high"), even priors */
	@Test
	public void discriminantModelGivesTheNearerGroup() throws Exception {
		// Uses the spss-ml format rather than PMML, and declares only x1 and c. The fgc-matrix
		// puts -1 in row 0 and 3 in row 1, in the order "low" then "high". Since f = x1, the
		// record x1 = 0 lies 1 from -1 and 3 from 3, so it goes to "low".
		String scored = score("<?xml version=\"1.0\" encoding=\"UTF-8\"?><spss-ml>"
				+ "<variable name=\"x1\" measurement-level=\"scale\" storage-type=\"numeric\"/>"
				+ "<variable name=\"c\" measurement-level=\"nominal\" storage-type=\"string\">"
				+ "<category value=\"low\"/><category value=\"high\"/></variable>"
				+ "<discriminant-model target-variable-name=\"c\" number-functions=\"1\">"
				+ "<function-coefficients><cell row=\"0\" col=\"0\" value=\"1\"/><cell row=\"-1\" col=\"0\" value=\"0\"/>"
				+ "</function-coefficients><fgc-matrix><cell row=\"0\" col=\"0\" value=\"-1\"/>"
				+ "<cell row=\"1\" col=\"0\" value=\"3\"/></fgc-matrix><prior-value target-category=\"low\" value=\"0.5\"/>"
				+ "<prior-value target-category=\"high\" value=\"0.5\"/></discriminant-model></spss-ml>", "discriminant");
		// Each line still shows x2 from the "points" source, even though the document never
		// declares x2.
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}
	/** the same network B before A as a Bayes net document with its link source and conditional tables */
	@Test
	public void bayesNetModelGivesTheLikelierParent() throws Exception {
		// The same unnamed T/F field template as in the earlier network tests.
		String item = "<DataField optype=\"categorical\" dataType=\"string\"><Value value=\"T\"/><Value value=\"F\"/></DataField>";
		// This time A is the evidence and B is the target, the reverse of the previous network
		// test.
		ServerRun.dataSource("parents", "T\nF\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// The link row makes B the parent of A. B's table gives 0.5 / 0.5, and A's rows give
		// P(A=T) as 0.9 when B=T and 0.2 when B=F.
		String scored = ScoringComponentTest.score("parents", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/><DataDictionary>"
				+ item.replace("<DataField ", "<DataField name=\"A\" ") + item.replace("<DataField ", "<DataField name=\"B\" ")
				+ "</DataDictionary><BayesNetModel functionName=\"classification\"><MiningSchema><MiningField name=\"A\"/>"
				+ "<MiningField name=\"B\" usageType=\"predicted\"/></MiningSchema><LinkSource>"
				+ "<names>source; destination; orientation</names><row>B; A; yes</row></LinkSource><ConditionalTables>"
				+ "<ConditionalTable fieldName=\"B\" parentsNumber=\"0\"><names>B</names><row totalN=\"10\">0.5; 0.5</row>"
				+ "</ConditionalTable><ConditionalTable fieldName=\"A\" parentsNumber=\"1\"><names>B; A</names>"
				+ "<row totalN=\"5\">T; 0.9; 0.1</row><row totalN=\"5\">F; 0.2; 0.8</row></ConditionalTable>"
				+ "</ConditionalTables></BayesNetModel></PMML>", "bayesnet-tables");
		// With the roles of A and B swapped, the sums match the BayesianNetworkModel test. A=T
		// gives B=T with probability 0.45 / 0.55, and A=F gives B=F with 0.4 / 0.45.
		String[] lines = scored.split("\n");
		assertEquals("T,T", lines[0].substring(0, 3));
		assertEquals(0.45 / 0.55, Double.parseDouble(lines[0].split(",")[2]), 1e-9);
		assertEquals("F,F", lines[1].substring(0, 3));
		assertEquals(0.4 / 0.45, Double.parseDouble(lines[1].split(",")[2]), 1e-9);
	}

	/** y = 1 + 2 x1 - 0.5 x2 as a general linear model whose x1 has a missing-value replacement and x2 is ordinal without values */
	@Test
	public void generalRegressionModelTakesAnOrdinalPredictorWithoutValuesAfterAReplacement() throws Exception {
		// The replace must match HEAD's text exactly. Otherwise HEAD stays unchanged, and the test
		// quietly checks the continuous case instead. No record of "points" is missing, so the
		// replacement value is never used, and the predictions must equal the plain general linear
		// model's.
		String scored = score(HEAD.replace("name=\"x2\" optype=\"continuous\"", "name=\"x2\" optype=\"ordinal\"") + Y
				+ "<GeneralRegressionModel modelType=\"generalLinear\" functionName=\"regression\"><MiningSchema>"
				+ "<MiningField name=\"x1\" missingValueReplacement=\"0\"/><MiningField name=\"x2\"/>"
				+ "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
				+ "<ParameterList><Parameter name=\"p0\" label=\"Intercept\"/><Parameter name=\"p1\" label=\"x1\"/>"
				+ "<Parameter name=\"p2\" label=\"x2\"/></ParameterList>"
				+ "<CovariateList><Predictor name=\"x1\"/><Predictor name=\"x2\"/></CovariateList>"
				+ "<PPMatrix><PPCell value=\"1\" predictorName=\"x1\" parameterName=\"p1\"/>"
				+ "<PPCell value=\"1\" predictorName=\"x2\" parameterName=\"p2\"/></PPMatrix>"
				+ "<ParamMatrix><PCell parameterName=\"p0\" beta=\"1\" df=\"1\"/><PCell parameterName=\"p1\" beta=\"2\" df=\"1\"/>"
				+ "<PCell parameterName=\"p2\" beta=\"-0.5\" df=\"1\"/></ParamMatrix></GeneralRegressionModel></PMML>", "glm-ordinal");
		assertEquals("3.0,4.0,5.0\n-1.0,2.0,-2.0\n0.0,0.0,1.0\n", scored);
	}

	/** the median of all three kept cases' targets 10, 30 and 20, whatever their order by distance */
	@Test
	public void nearestNeighborModelTakesTheMedianOfItsNeighbours() throws Exception {
		// Because numberOfNeighbors equals the number of kept cases, all three cases are always
		// neighbours. The median of 10, 30 and 20 is therefore 20 for every record.
		String scored = score(HEAD + Y + "<NearestNeighborModel functionName=\"regression\" numberOfNeighbors=\"3\""
				+ " continuousScoringMethod=\"median\"><MiningSchema>" + INPUTS + "<MiningField name=\"y\" usageType=\"predicted\"/>"
				+ "</MiningSchema><TrainingInstances><InstanceFields><InstanceField field=\"x1\" column=\"x1\"/>"
				+ "<InstanceField field=\"x2\" column=\"x2\"/><InstanceField field=\"y\" column=\"y\"/></InstanceFields><InlineTable>"
				+ "<row><x1>0</x1><x2>0</x2><y>10</y></row><row><x1>1</x1><x2>0</x2><y>30</y></row>"
				+ "<row><x1>2</x1><x2>0</x2><y>20</y></row></InlineTable></TrainingInstances>"
				+ "<ComparisonMeasure kind=\"distance\"><euclidean/></ComparisonMeasure>"
				+ "<KNNInputs><KNNInput field=\"x1\"/><KNNInput field=\"x2\"/></KNNInputs></NearestNeighborModel></PMML>", "knn-median");
		assertEquals("3.0,4.0,20.0\n-1.0,2.0,20.0\n0.0,0.0,20.0\n", scored);
	}

	/** the majority of three rule sets in segments, each "high" when its rule fires: x2 > 3, x1 < 0 and x2 > 1 */
	@Test(timeout = 120000)
	public void translatorReadsRuleSetsInSegments() throws Exception {
		// The same schema is used by the mining model and by each rule set.
		String schema = "<MiningSchema>" + INPUTS + "<MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>";
		// Each triple is a field, an operator and a value for one segment's single rule.
		String[][] rules = { { "x2", "greaterThan", "3" }, { "x1", "lessThan", "0" }, { "x2", "greaterThan", "1" } };
		StringBuilder segments = new StringBuilder();
		for (int i = 0; i < rules.length; i++) {
			// Each rule set gives "high" when its one rule fires, and its default "low" otherwise.
			segments.append("<Segment id=\"" + i + "\"><True/><RuleSetModel functionName=\"classification\">" + schema
					+ "<RuleSet defaultScore=\"low\"><RuleSelectionMethod criterion=\"firstHit\"/><SimpleRule score=\"high\">"
					+ "<SimplePredicate field=\"" + rules[i][0] + "\" operator=\"" + rules[i][1] + "\" value=\"" + rules[i][2]
					+ "\"/></SimpleRule></RuleSet></RuleSetModel></Segment>");
		}
		// (3, 4) fires the first and third rules, so two of three votes are "high". (-1, 2) fires
		// the second and third. (0, 0) fires none.
		String scored = score(HEAD + C + "<MiningModel functionName=\"classification\">" + schema
				+ "<Segmentation multipleModelMethod=\"majorityVote\">" + segments + "</Segmentation></MiningModel></PMML>",
				"rules-in-segments");
		assertEquals("3.0,4.0,high\n-1.0,2.0,high\n0.0,0.0,low\n", scored);
	}

	/** the majority of three boosted trees in segments: x1 from 1, x2 from 3 and x1 from 2 give "high" */
	@Test(timeout = 120000)
	public void translatorReadsBoostedTreesInSegments() throws Exception {
		// The schema is shared by the mining model and every tree.
		String schema = "<MiningSchema>" + INPUTS + "<MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>";
		StringBuilder trees = new StringBuilder();
		// The same splits as the forest test, so the votes, and the expected lines, are the same.
		String[][] splits = { { "x1", "1" }, { "x2", "3" }, { "x1", "2" } };
		for (int i = 0; i < splits.length; i++) {
			String field = "field=\"" + splits[i][0] + "\" ";
			// Each tree carries a boost extension ahead of its schema. The trees are otherwise
			// built as in the forest test.
			trees.append("<Segment id=\"" + i + "\"><True/><TreeModel functionName=\"classification\">"
					+ "<Extension name=\"boost\" value=\"1\"/>" + schema
					+ "<Node score=\"low\"><True/><Node score=\"low\"><SimplePredicate " + field + "operator=\"lessThan\" value=\""
					+ splits[i][1] + "\"/></Node><Node score=\"high\"><SimplePredicate " + field + "operator=\"greaterOrEqual\" value=\""
					+ splits[i][1] + "\"/></Node></Node></TreeModel></Segment>");
		}
		String scored = score(HEAD + C + "<MiningModel functionName=\"classification\">" + schema
				+ "<Segmentation multipleModelMethod=\"majorityVote\">" + trees + "</Segmentation></MiningModel></PMML>", "boosted");
		assertEquals("3.0,4.0,high\n-1.0,2.0,low\n0.0,0.0,low\n", scored);
	}

	/** orig 0..10 to norm 0..1: a missing value maps to mapMissingTo 0.5, which de-normalizes to 5 */
	@Test
	public void normContinuousMapsAMissingValueToMapMissingTo() {
		// The two points map orig 0 to norm 0 and orig 10 to norm 1, a slope of 0.1.
		NormContinuous norm = new NormContinuous();
		norm.addLinearNorm(new double[] { 0, 10 }, new double[] { 0, 1 });
		norm.setMapMissingTo(0.5);
		// NaN stands for a missing input here, and it is normalized to mapMissingTo.
		assertEquals(0.5, norm.getValue(Double.NaN), 1e-9);
		// De-normalizing 0.5 along the same line gives 0.5 / 0.1 = 5.
		assertEquals(5.0, norm.computeDeNormValue(Double.NaN), 1e-9);
	}

	/** norm 5 lies outside 0..1, and asMissingValues without mapMissingTo leaves it missing */
	@Test
	public void normContinuousDeNormalizesAnOutlierAsMissing() {
		// A plain linear extrapolation would de-normalize 5 to 50. With asMissingValues, the
		// result is checked to be missing instead.
		NormContinuous norm = new NormContinuous();
		norm.addLinearNorm(new double[] { 0, 10 }, new double[] { 0, 1 });
		norm.setOutlierTreatmentMethod(OutlierTreatmentMethod.asMissingValues);
		assertTrue(MissingValue.isMissing(norm.computeDeNormValue(5)));
	}

	@Test
	public void textIndexCountsATermWithAnAccentedLetter() {
		// The accented term must be counted as one whole match within the text.
		assertEquals(1, TextIndex.getTermFrequency("un café noir", "café", 0));
	}

	/** 2030-01-01 is 2209075200 seconds after 1960-01-01, more than an int holds */
	@Test
	public void dateTimeValGivesAModernDateCountedSince1960() {
		// The seconds do not fit in an int, which tops out at 2147483647, so the IntVal is built
		// from a long.
		DataVal time = new DateTimeVal(new IntVal(2209075200L), DateTimeType.DateTimeSecondsSince_1960).getTimeVal();
		// 1960 and 1970 are 3653 days, or 315619200 seconds, apart. The expected 1893456000
		// seconds since 1970 plus that gap gives 2209075200, so the time value is counted from
		// 1970. The delta of 0 demands an exact match.
		assertEquals(LocalDate.of(2030, 1, 1).toEpochDay() * 86400d, ((RealVal) time).getVal(), 0);
	}

	/** an or whose surrogate child falls back to its true predicate is true */
	@Test
	public void orIsTrueWhenASurrogateChildFallsBackToTrue() {
		// A surrogate takes the result of its first child that is not unknown. Here that is the
		// TruePredicate that follows the anonymous one.
		CompoundPredicate surrogate = new CompoundPredicate(CompoundBooleanOperator.surrogate);
		surrogate.addPredicate(new AbstractPredicate() { }); // unknown, as for a missing value
		surrogate.addPredicate(TruePredicate.TRUE);
		CompoundPredicate or = new CompoundPredicate(CompoundBooleanOperator.or);
		// The result is True from the surrogate or'ed with False, so it is True. A null record is
		// passed because none of these predicates names a field.
		or.addPredicate(surrogate);
		or.addPredicate(FalsePredicate.FALSE);
		assertEquals(PredicateResult.True, or.evaluate(null));
	}

	/** 2020-07-01 is 182 days after January 1, also where summer time has begun in between */
	@Test
	public void dateDaysSinceYearCountsWholeDaysUnderSummerTime() {
		// The default zone is global to the JVM. It is saved here and restored in finally, so that
		// other tests keep their zone even if this one fails.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			// DateVal takes an epoch day. The day count is 31 + 29 + 31 + 30 + 31 + 30 = 182,
			// since 2020 is a leap year.
			DataVal days = new BinaryTimeFunction.DateDaysSinceYear()
					.apply(new DataVal[] { new DateVal(LocalDate.of(2020, 7, 1).toEpochDay()), new IntVal(2020) });
			// In that zone one day in between is 23 hours long. A count based on elapsed hours
			// would fall short of 182, so only whole days give this value.
			assertEquals(182, ((IntVal) days).getVal());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/** a dateTime holds a date and a time of day, as its data field does; a time only the time of day */
	@Test
	public void dateTimeDataTypeIsStoredAsATimestamp() {
		// Both the plain and the counted dateTime types map to Timestamp, while time maps to Time.
		assertEquals(VariableStorage.Timestamp, PMMLTranslator.getStorageFromDataTypeStr("dateTime"));
		assertEquals(VariableStorage.Timestamp, PMMLTranslator.getStorageFromDataTypeStr("dateTimeSecondsSince[1970]"));
		assertEquals(VariableStorage.Time, PMMLTranslator.getStorageFromDataTypeStr("time"));
	}

	/** four values leave the third row of a lower triangle incomplete */
	@Test
	public void readingAnIncompleteTriangleFails() {
		// A 3×3 lower triangle holds 1 + 2 + 3 = 6 values. The four numbers fill rows one and two
		// but only one cell of row three, so the read is expected to report false.
		assertFalse(InputStreamHelper.readDenseSymSquareMatrix(new ByteArrayInputStream("v\n1\n2\n3\n4\n".getBytes()),
				new DenseSymSquareMatrix(3)));
	}
}
