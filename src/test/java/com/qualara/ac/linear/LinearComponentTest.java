package com.qualara.ac.linear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acxml.PMMLModelStatsHelper;
import com.qualara.ac.linear.base.LinearConsts;
import com.qualara.ac.linear.correlationmatrix.CorrMatResult;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.initialvalue.InitialValueLargePMRResult;
import com.qualara.ac.linear.initialvalue.InitialValueLargePReducer;
import com.qualara.ac.linear.initialvalue.InitialValueSharedData;
import com.qualara.ac.linear.scoring.ScoringDPResult;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.StringWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

/**
 * Linear regressions over records that follow y = 2x + 1 + z / 100, from the server's start: the fit and the lasso
 * (the effects' type III tests as a task parallel job are TaskParallelShellTest's).
 */
public class LinearComponentTest {

	/** All effects entered: the model is the one the records follow exactly. */
	@Test
	public void fitsTheLineTheRecordsFollow() throws Exception {
		String pmml = run("none", true).get("PMML.xml");
		assertEquals(1.0, beta(pmml, "P0000001"), 1e-3);
		assertEquals(2.0, beta(pmml, "P0000002"), 1e-3);
		assertEquals(0.01, beta(pmml, "P0000003"), 1e-3);
		// 100 records, three parameters: 97 degrees of freedom for the error
		assertTrue(pmml.contains("<AnovaRow degreesOfFreedom=\"97.0\""));
	}

	/** The lasso, its penalty chosen and its model fitted by ADMM: x keeps a slope near 2, z drops out. */
	@Test
	public void lassoKeepsThePredictorTheTargetFollows() throws Exception {
		String pmml = run("lasso", false).get("PMML.xml");
		assertEquals(2.0, beta(pmml, "P0000002"), 0.05);
		assertTrue(pmml.contains("<Parameter label=\"X\" name=\"P0000002\"/>"));
		assertFalse(pmml.contains("<MiningField name=\"Z\""));
	}

	/** Factors sorted descending: the data model of the StatXML lists the factor's values in the order of its codes. */
	@Test
	public void sortedFactorKeepsTheDataModelInStep() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 60; i++) {
			double x = i / 10.0;
			csv.append(x).append(',').append("abc".charAt(i % 3)).append(',').append(2 * x + i % 3 + ((i * 7) % 5 - 2) * 0.001)
					.append('\n');
		}
		ServerRun.dataSource("xgy", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a'/><ValidValue value='b'/><ValidValue value='c'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		String stat = TestRun.server("xgy", LinearConsts.MODULE_ID, LinearConsts.ITERATIVE_DIRECTOR_COMPONENT_ID, "{ "
				+ "\"targetField\": \"Y\", \"inputFieldList\": [\"X\", \"G\"], \"varSelectionMethod\": \"none\", "
				+ "\"detectTwoWayInteraction\": false, \"turnOnFactorSortOrder\": true, \"factorSortOrder\": \"DESCENDING\" }",
				"StatXML").get("StatXML.xml");
		assertTrue(stat, stat.contains("<ValidValue value=\"c\"/><ValidValue value=\"b\"/><ValidValue value=\"a\"/>"));
	}

	private static boolean made;

	/** The outputs of the linear director over the records, with the variable selection method and more settings. */
	private static Map<String, String> run(String method, boolean outliers) throws Exception {
		if (!made) {
			StringBuilder csv = new StringBuilder();
			for (int i = 0; i < 100; i++) {
				double x = i / 10.0;
				double z = (i * 37) % 11 - 5;
				csv.append(x).append(',').append(z).append(',').append(2 * x + 1 + z * 0.01 + ((i * 7) % 5 - 2) * 0.001)
						.append('\n');
			}
			ServerRun.dataSource("xyz", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
					+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
					+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
					+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
			made = true;
		}
		return TestRun.server("xyz", LinearConsts.MODULE_ID, LinearConsts.ITERATIVE_DIRECTOR_COMPONENT_ID, "{ "
				+ "\"targetField\": \"Y\", \"inputFieldList\": [\"X\", \"Z\"], "
				+ "\"varSelectionMethod\": \"" + method + "\", \"detectTwoWayInteraction\": false, "
				+ "\"detectInfluentialOutlier\": " + outliers + " }", "PMML", "StatXML");
	}

	private static double beta(String pmml, String parameter) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}

	/** The scoring pass takes a row from the filtered iterator, then that row's record ID. */
	@Test
	public void filteredRowsKeepTheirRecordIds() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='ID' measure='nominal' storage='string' role='recordId'/></Fields></DataModel>");
		FilterRecordIterator it = new FilterRecordIterator(new RecordIterator() {
			private int row = 0;

			public boolean hasNext() {
				return row < 3;
			}

			public Record next() {
				final int x = ++row;
				return new Record() {
					public DataVal getField(int pos) {
						return pos == 0 ? new RealVal(x) : new StringVal("r" + x);
					}

					public int getNumFields() {
						return 2;
					}
				};
			}

			public float getProgress() {
				return 0;
			}
		}, VarListHelper.createVarList(model));
		for (int x = 1; x <= 3; x++) {
			assertEquals(x, it.next()[0], 0);
			assertEquals("r" + x, it.getRecordIDValue());
		}
	}

	/**
	 * The cross-products of the splits: the empty result of a reducer without mapper output leaves the target range
	 * as it was, and a result without test data takes the test sums of another split.
	 */
	@Test
	public void crossProductsMergeEmptyAndTestSplits() {
		CorrMatResult merged = new CorrMatResult();
		merged.setUniStats(new CorrMatUniStats());
		merged.updateTargetRange(1);
		merged.updateTargetRange(3);
		merged.merge(new CorrMatResult());
		assertEquals(1, merged.getMinTargetValue(), 0);
		assertEquals(3, merged.getMaxTargetValue(), 0);
		CorrMatResult tested = new CorrMatResult();
		tested.prepare4ASE();
		tested.addToXTransWXForASE(new DenseSymMatrix(2));
		merged.merge(tested);
		assertEquals(2, merged.getXTransWXForASE().getNRows());
	}

	/** A partition that scored no case leaves the merged sums of squares as the scored one had them. */
	@Test
	public void scoringMergesAnEmptyPartition() {
		ScoringDPResult scored = new ScoringDPResult();
		scored.update(3, 1, 2, 1, 1, 0, 0, 1, "r1");
		scored.updateSST(3, 2, 1, 1);
		scored.merge(new ScoringDPResult());
		assertEquals(4, scored.getSSE(), 0);
		assertEquals(1, scored.getSST(), 0);
	}

	/** A continuous field whose values are all negative keeps its statistics in the model's PMML. */
	@Test
	public void negativeFieldKeepsItsStatistics() throws Exception {
		StringWriter text = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
		PMMLModelStatsHelper.exportUnivariateStatsForCovariate(writer, "X", false, 3, -5, -2, -3.5, 1.5);
		writer.close();
		assertTrue(text.toString(), text.toString().contains("<NumericInfo"));
	}

	/** The large-P initial values' reducer, given the shared design of X and Z, sums one zero per parameter before any mapper result. */
	@Test
	public void largePReducerTakesTheSharedDesign() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		VarList varList = VarListHelper.createVarList(model);
		LinearSettings settings = new LinearSettings();
		settings.parseParameters(new MutableParameters(), varList);
		DesignMatrix design = new DesignMatrix(settings.getRegSettings());
		design.createParameters();
		ByteArrayOutputStream shared = new ByteArrayOutputStream();
		new InitialValueSharedData(design, false, true, varList).writeObject(new DataOutputStream(shared));
		InitialValueLargePReducer reducer = new InitialValueLargePReducer();
		reducer.initReducer(new MutableParameters(), varList,
				new DataInputStream(new ByteArrayInputStream(shared.toByteArray())));
		InitialValueLargePMRResult result = (InitialValueLargePMRResult) reducer.getReduceResults().get("LinearReducerResults");
		assertArrayEquals(new double[design.getNFixedParameters()], result.getParamSum(), 0);
	}
}
