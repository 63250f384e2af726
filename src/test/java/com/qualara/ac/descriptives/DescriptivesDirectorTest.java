package com.qualara.ac.descriptives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.descriptives.basicudp.SimplifiedMetadataUtils;
import com.qualara.ac.descriptives.bdp.SupervisedMerge;
import com.qualara.ac.descriptives.datainterest.EffSizeConfInter.EffectStrength;
import com.qualara.ac.descriptives.datainterest.EffectAlgorithms;
import com.qualara.ac.descriptives.datainterest.InterestAlgorithms;
import com.qualara.ac.descriptives.datainterest.LogOddsRatio;
import com.qualara.ac.descriptives.settings.DataInterestingnessSettings;
import com.qualara.ac.descriptives.settings.EffectSettings;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;
import com.qualara.ac.descriptives.statistics.univariate.ArrScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.PercentileBin;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.SupervisedMergeRule;
import com.qualara.ac.descriptives.transformationrules.TrimBlankRule;
import com.qualara.ac.descriptives.transformationrules.VarTransformRules;
import com.qualara.ac.descriptives.udp.DerivedStatHelper;
import com.qualara.ac.descriptives.udp.MetadataUtils;
import com.qualara.ac.descriptives.udp.TrimType;
import com.qualara.ac.tree.TestRun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Descriptives from the server's start, through its iterative director over a data source of ten records: X runs 1
 * to 10, so its StatXML summary gives the mean 5.5, the harmonic mean 10 / (1 + 1/2 + ... + 1/10), skewness 0 and
 * kurtosis -1.2; C is a seven times out of ten, so its mode is a.
 */
public class DescriptivesDirectorTest {

	@BeforeClass
	public static void data() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i <= 7 ? "a" : "b").append('\n');
		}
		ServerRun.dataSource("xc", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
	}

	@Test
	public void summarizesContinuousAndNominalFields() throws Exception {
		String xml = statXml(false);
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\"[^>]* harmonicMean=\"3.4141715[^>]* kurtosis=\"-1.2\" skewness=\"0.0\".*"));
		assertTrue(xml, xml.matches("(?s).*<DiscreteStat mode=\"a\".*"));
	}

	/** With onlyComputeBasicSummaryStats only the mean, minimum, maximum and standard deviation are computed. */
	@Test
	public void basicSummaryKeepsOnlyTheBasicStatistics() throws Exception {
		String xml = statXml(true);
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\".* minimum=\"1.0\" maximum=\"10.0\".*"));
		assertFalse(xml, xml.contains("harmonicMean"));
	}

	/** The sample of 25 values 1, 2, 2, 3, ..., 60, 70 has skewness 1.3324 and kurtosis 0.6785; its K2 is 9.4477. */
	@Test
	public void dAgostinoK2MatchesTheNormalityTest() {
		assertEquals(9.447710374418191, TestStatUtils.getDAgostinoK2(25, 1.332379911068669, 0.6784641998525798)
				.getChiValue(), 1e-9);
	}

	/** Cells 20, 10, 5 and 10 have the odds ratio 4: its 95% interval is 4 times e to the +-1.96 sqrt(0.45). */
	@Test
	public void logOddsRatioIntervalIsOnTheLog10Scale() {
		Crosstabulation table = new Crosstabulation(2, 2);
		table.set(0, 0, 20);
		table.set(0, 1, 10);
		table.set(1, 0, 5);
		table.set(1, 1, 10);
		LogOddsRatio odds = new InterestAlgorithms(new DataInterestingnessSettings(), null).calcLogOddsRatio(table, 0.05);
		assertEquals(Math.log10(4 * Math.exp(-1.96 * Math.sqrt(0.45))), odds.getLowCI(), 1e-9);
		assertEquals(Math.log10(4 * Math.exp(1.96 * Math.sqrt(0.45))), odds.getUppCI(), 1e-9);
	}

	/** Values 5 and 35 with cut points 10, 20 and 30 fall in the first and the last bin; 2 of weight is missing. */
	@Test
	public void binsSkippedByAValueStayEmpty() {
		MRBasicOrdStat values = new MRBasicOrdStat();
		values.update(5, 1);
		values.update(35, 1);
		CountStat counts = new CountStat();
		counts.updateMissingCount(2);
		FieldStatistics stat = new FieldStatistics();
		stat.setScaCountStat(counts);
		stat.setScaOrdStat(values.getDerivedStatistics());
		BinningRule rule = new BinningRule();
		rule.add(10);
		rule.add(20);
		rule.add(30);
		CatUniStat bins = new DerivedStatHelper().getDerivedCatUniStat(rule, stat).first;
		assertEquals(Arrays.asList(1.0, 0.0, 0.0, 1.0), bins.getDistributions());
		assertEquals(2, bins.getWeightOfMissingCategory(), 0);
	}

	/** A mapper's values past the distinct value threshold (100) are merged too, and the result is marked. */
	@Test
	public void mergeKeepsValuesPastTheDistinctValueThreshold() {
		MRBasicOrdStat many = new MRBasicOrdStat();
		for (int i = 0; i <= 100; i++) {
			many.update(i, 1);
		}
		MRBasicOrdStat one = new MRBasicOrdStat();
		one.update(200, 1);
		MRBasicOrdStat merged = new MRBasicOrdStat();
		merged.merge(Arrays.asList(one, many));
		assertEquals(102, merged.getBinList().size());
		assertTrue(merged.isExceed());
	}

	/** A rule written as nothing (a supervised merge) is left out of the count too, so the rules read back in step. */
	@Test
	public void rulesReadBackAfterARuleThatIsNotWritten() throws Exception {
		VarTransformRules rules = new VarTransformRules();
		rules.addBDPRule(0, new SupervisedMergeRule());
		rules.addBDPRule(0, new TrimBlankRule(TrimType.TRIM_BOTH));
		rules.addBDPRule(1, new TrimBlankRule(TrimType.TRIM_END));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		rules.writeObject(new DataOutputStream(bytes));
		VarTransformRules read = new VarTransformRules()
				.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(TrimType.TRIM_BOTH, ((TrimBlankRule) read.getBDPRules(0).get(0)).getTrimType());
		assertEquals(TrimType.TRIM_END, ((TrimBlankRule) read.getBDPRules(1).get(0)).getTrimType());
	}

	/** The values -1, 0 and 1 are consecutive integers, but not non-negative ones. */
	@Test
	public void negativeIntegersAreNotConsecutiveNonNegative() {
		ArrScaBinList values = new ArrScaBinList();
		for (int i = -1; i <= 1; i++) {
			values.update(i, 1);
		}
		assertFalse(MetadataUtils.isConsecutiveNonNegativeInteger(values));
		assertFalse(SimplifiedMetadataUtils.isConsecutiveNonNegativeInteger(values));
	}

	/** Input categories 0 and 1 both fall wholly in target category 0, so they merge; category 2 differs. */
	@Test
	public void supervisedMergeJoinsCategoriesWithTheSameSingleTarget() {
		Crosstabulation table = new Crosstabulation(2, 3);
		table.set(0, 0, 5);
		table.set(0, 1, 5);
		table.set(1, 2, 5);
		SupervisedMergeRule rule = new SupervisedMerge(0.1, 100).getCatByCatSupervisedMergeRule(table,
				MeasureLevel.Nominal, MeasureLevel.Nominal, false);
		assertNotNull("no merge rule", rule);
		assertEquals(Arrays.asList(0, 0, 1), new ArrayList<Integer>(rule.getOld2newMap().values()));
	}

	/** A t-based effect of 0.1 is below the low cutoff 0.2 and so weak; one of 0.8 is above 0.6 and so strong. */
	@Test
	public void tBasedEffectsAreGradedFromWeakToStrong() {
		EffectAlgorithms effects = new EffectAlgorithms(new EffectSettings());
		assertEquals(EffectStrength.WEAK, effects.getScaBivESCIBasedOnT(new TTest(1, 99, 0.32), 100).getEffectStrength());
		assertEquals(EffectStrength.STRONG, effects.getScaBivESCIBasedOnT(new TTest(8, 99, 0), 100).getEffectStrength());
		// two categories of weight 50 turn t into t / 5
		List<UniStatByCat> stats = Arrays.asList(new UniStatByCat(50, 1, 1), new UniStatByCat(50, 2, 1));
		assertEquals(EffectStrength.WEAK, effects.getScaByCatESCIWhenTwoCats(stats, new TTest(0.5, 98, 0.62))
				.getEffectStrength());
		assertEquals(EffectStrength.STRONG, effects.getScaByCatESCIWhenTwoCats(stats, new TTest(4, 98, 0))
				.getEffectStrength());
	}

	/** Two map results of 1, 2 and of 3, 4 read back in a reducer pass its limit of 3 values and go into 4 bins. */
	@Test
	public void percentileBinsReadBackKeepTheirLimits() throws Exception {
		PercentileBin first = new PercentileBin(0, 10, 4, 3);
		first.update(1, 1);
		first.update(2, 1);
		PercentileBin second = new PercentileBin(0, 10, 4, 3);
		second.update(3, 1);
		second.update(4, 1);
		PercentileBin merged = readBack(first);
		merged.merge(readBack(second));
		assertArrayEquals(new double[] { 2, 2, 0, 0 }, merged.getBinnedWeights(), 0);
	}

	private static PercentileBin readBack(PercentileBin bin) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bin.writeObject(new DataOutputStream(bytes));
		return new PercentileBin().readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	private static String statXml(boolean basic) throws Exception {
		return TestRun.server("xc", "descriptives", "descriptives", "{ \"inputFieldList\": [\"X\", \"C\"], "
				+ "\"onlyComputeBasicSummaryStats\": " + basic + " }", "StatXML").get("StatXML.xml");
	}
}
