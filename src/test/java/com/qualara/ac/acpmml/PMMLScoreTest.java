package com.qualara.ac.acpmml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Scores records the test makes with model documents the test writes, read by the model factory.
 */
public class PMMLScoreTest {

	private static ScoreModel read(String pmml) {
		return ModelFactory.createModel(new ByteArrayInputStream(pmml.getBytes(StandardCharsets.UTF_8)),
				new ScoreSettings());
	}

	private static VarList inputs(String... names) {
		VarList result = new VarList();
		for (String name : names) {
			Variable var = new Variable(name, name, MeasureLevel.Continuous);
			var.setStorage(VariableStorage.Real);
			result.addVar(var);
		}
		return result;
	}

	private static Record record(double... values) {
		DataVal[] vals = new DataVal[values.length];
		for (int i = 0; i < values.length; i++) {
			vals[i] = new RealVal(values[i]);
		}
		return new ScoreRecord(vals);
	}

	/** y = 1 + 2 x1 - 0.5 x2 */
	private static final String REGRESSION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\">"
			+ "<Header copyright=\"test\"><Application name=\"test\" version=\"1\"/></Header>"
			+ "<DataDictionary numberOfFields=\"3\">"
			+ "<DataField name=\"x1\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"x2\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"y\" optype=\"continuous\" dataType=\"double\"/>"
			+ "</DataDictionary>"
			+ "<RegressionModel modelName=\"lin\" functionName=\"regression\">"
			+ "<MiningSchema><MiningField name=\"x1\"/><MiningField name=\"x2\"/>"
			+ "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
			+ "<RegressionTable intercept=\"1\">"
			+ "<NumericPredictor name=\"x1\" coefficient=\"2\"/>"
			+ "<NumericPredictor name=\"x2\" coefficient=\"-0.5\"/>"
			+ "</RegressionTable></RegressionModel></PMML>";

	@Test
	public void regressionModelPredictsItsLinearFormula() {
		ScoreModel model = read(REGRESSION);
		assertTrue(model.preScore(inputs("x1", "x2")));
		Record scores = model.score(record(3, 4), false);
		assertEquals(5.0, ((RealVal) scores.getField(0)).getVal(), 1e-9);
		scores = model.score(record(-1, 2), false);
		assertEquals(-2.0, ((RealVal) scores.getField(0)).getVal(), 1e-9);
	}

	/** x < 5 gives "low", else "high" */
	private static final String TREE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\">"
			+ "<Header copyright=\"test\"/>"
			+ "<DataDictionary numberOfFields=\"2\">"
			+ "<DataField name=\"x\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"c\" optype=\"categorical\" dataType=\"string\">"
			+ "<Value value=\"low\"/><Value value=\"high\"/></DataField>"
			+ "</DataDictionary>"
			+ "<TreeModel modelName=\"t\" functionName=\"classification\">"
			+ "<MiningSchema><MiningField name=\"x\"/><MiningField name=\"c\" usageType=\"predicted\"/></MiningSchema>"
			+ "<Node id=\"0\" score=\"low\"><True/>"
			+ "<Node id=\"1\" score=\"low\"><SimplePredicate field=\"x\" operator=\"lessThan\" value=\"5\"/></Node>"
			+ "<Node id=\"2\" score=\"high\"><SimplePredicate field=\"x\" operator=\"greaterOrEqual\" value=\"5\"/></Node>"
			+ "</Node></TreeModel></PMML>";

	@Test
	public void treeModelPredictsTheLeafOfTheRecord() {
		ScoreModel model = read(TREE);
		assertTrue(model.preScore(inputs("x")));
		assertEquals("low", model.score(record(2), false).getField(0).toString());
		assertEquals("high", model.score(record(7), false).getField(0).toString());
	}
}
