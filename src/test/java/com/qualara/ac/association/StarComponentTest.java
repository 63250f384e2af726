package com.qualara.ac.association;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.association.datasources.GroupedItems;
import com.qualara.ac.association.dictionary.ConsequentDescriptor;
import com.qualara.ac.association.fpgrowth.ExcludeFPTree;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.mapreduce.GeoInfoMRResult;
import com.qualara.ac.association.settings.MetadataSettings;
import com.qualara.ac.tree.TestRun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, association rules (director star:star, its map-reduce passes) over transactions the test
 * makes: A is x exactly where B is y (5 of 20), so each gives the other with confidence 1 and lift 1 / 0.25; C
 * alternates and takes part in none.
 */
public class StarComponentTest {

	/** The data model of the transactions; {@link #TRANSACTIONS} its records. */
	public static final String MODEL = "<DataModel><Fields caseSensitive='true'>"
			+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
			+ "<ValidValue value='n'/><ValidValue value='x'/></ValidValues></BaseFieldContent></Field>"
			+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
			+ "<ValidValue value='n'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
			+ "<Field name='C' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
			+ "<ValidValue value='p'/><ValidValue value='q'/></ValidValues></BaseFieldContent></Field>"
			+ "</Fields></DataModel>";

	public static final String TRANSACTIONS;

	static {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			csv.append(i < 5 ? "x," : "n,").append(i < 5 ? "y," : "n,").append(i % 2 == 0 ? "p\n" : "q\n");
		}
		TRANSACTIONS = csv.toString();
	}

	@Test
	public void findsTheRuleTheTransactionsFollow() throws Exception {
		ServerRun.dataSource("baskets", TRANSACTIONS, MODEL);
		Map<String, String> entries = TestRun.server("baskets", "star", "star", "{ \"BothFields\": [\"A\", \"B\", \"C\"] }",
				"PMML");
		String pmml = entries.get("PMML.xml");
		// A=x and B=y come together in 5 of 20 transactions and never apart; C holds no rule
		assertTrue(pmml, pmml.contains("<Item id=\"1\" value=\"A=x\"/><Item id=\"2\" value=\"B=y\"/>"));
		assertTrue(pmml, pmml.contains("<AssociationRule id=\"1\" antecedent=\"1\" consequent=\"2\" support=\"0.25\" confidence=\"1.0\" lift=\"4.0\"/>"));
		assertTrue(pmml, pmml.contains("numberOfRules=\"2\" numberOfTransactions=\"20\""));
	}

	/** Two consequents of equal confidence order the same way from either side. */
	@Test
	public void consequentsOfEqualConfidenceOrderOneWay() {
		ConsequentDescriptor one = new ConsequentDescriptor(1, 0.25, 1.0, 4.0);
		ConsequentDescriptor two = new ConsequentDescriptor(2, 0.25, 1.0, 4.0);
		assertEquals(-Integer.signum(two.compareTo(one)), Integer.signum(one.compareTo(two)));
	}

	/** A geographic result without rules, merged into a new one, adds its transaction count. */
	@Test
	public void geoResultWithoutRulesMerges() {
		GeoInfoMRResult sum = new GeoInfoMRResult();
		GeoInfoMRResult part = new GeoInfoMRResult();
		part.setTransCount(5);
		sum.merge(part);
		assertEquals(5, sum.getTransCount());
	}

	/** A transaction made from grouped items holds them all. */
	@Test
	public void transactionOfGroupedItemsHoldsThem() {
		GroupedItems items = new GroupedItems();
		items.add(3, 1);
		items.add(5, 1);
		assertEquals(2, items.createFPTransaction().size());
		assertEquals(2, items.createFPGroupedTransaction(0).size());
	}

	/** Settings with a bin count and event location fields, written and read into fresh ones, keep them. */
	@Test
	public void metadataSettingsKeepBinsAndEventLocationThroughSerialization() throws Exception {
		MetadataSettings written = new MetadataSettings();
		written.setNBins(8);
		written.setEventCoordinates(new IIPair(2, 3));
		written.setEventLocationIdVar(4);
		written.setGeoContextIdVars(Arrays.asList(5, 6));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		written.writeObject(new DataOutputStream(bytes));
		MetadataSettings read = new MetadataSettings();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(8, read.getNBins());
		assertEquals(new IIPair(2, 3), read.getEventCoordinates());
		assertEquals(4, read.getEventLocationIdVar());
		assertEquals(Arrays.asList(5, 6), read.getGeoContextIdVars());
	}

	/** Fills tree with the transactions (items root-down, each taken weight times) and their item counts. */
	private static <T extends FPTree> T grow(T tree, FrequencyTable counts, int[][] transactions, int[] weights) {
		for (int t = 0; t < transactions.length; t++) {
			for (int item : transactions[t]) {
				counts.updateItemCount(item, weights[t]);
			}
			tree.addItems(transactions[t], Long.valueOf(weights[t]));
		}
		return tree;
	}

	/** The weight of the transactions holding every item of the pattern. */
	private static long support(int[] pattern, int[][] transactions, int[] weights) {
		long n = 0;
		for (int t = 0; t < transactions.length; t++) {
			int held = 0;
			for (int item : pattern) {
				for (int i : transactions[t]) {
					held += i == item ? 1 : 0;
				}
			}
			n += held == pattern.length ? weights[t] : 0;
		}
		return n;
	}

	/** Mining with a list of exclude maps finds every item set once, under its own support. */
	@Test
	public void miningWithExcludeMapsCountsEachSetOnce() {
		int[][] transactions = {{1, 2, 3, 4}, {1, 3, 4}, {2, 3, 4}, {3}};
		int[] weights = {1, 1, 1, 2};
		FrequencyTable counts = new FrequencyTable();
		ExcludeFPTree tree = grow(new ExcludeFPTree(-1, 0L, counts), counts, transactions, weights);
		Map<Integer, Boolean> pair = new HashMap<Integer, Boolean>();
		pair.put(2, true);
		pair.put(4, true);
		List<FrequentPattern> patterns = tree.generateFrequentItemSets(100, Collections.singletonList(pair), 1.0);
		List<String> seen = new ArrayList<String>();
		for (FrequentPattern pattern : patterns) {
			int[] items = pattern.getItemSet().clone();
			Arrays.sort(items);
			seen.add(Arrays.toString(items));
			assertEquals(seen.toString(), support(items, transactions, weights), pattern.getFrequency());
		}
		// the 15 non-empty sets of items 1 to 4 all come together at least once
		List<String> all = new ArrayList<String>();
		for (int set = 1; set < 16; set++) {
			List<Integer> items = new ArrayList<Integer>();
			for (int item = 1; item <= 4; item++) {
				if ((set & (1 << (item - 1))) != 0) {
					items.add(item);
				}
			}
			all.add(items.toString());
		}
		Collections.sort(all);
		Collections.sort(seen);
		assertEquals(all, seen);
	}

	/** The top sets of a tree whose conditional part is one path are ranked by their own support. */
	@Test
	public void topSetsOfASinglePathRankByOwnSupport() {
		int[][] transactions = {{1, 2, 3}, {1, 2}, {1, 3}, {3}};
		int[] weights = {2, 3, 3, 6};
		FrequencyTable counts = new FrequencyTable();
		FPTree tree = grow(new FPTree(-1, 0L, counts), counts, transactions, weights);
		// supports: {3} 11, {1} 8, {2} {1,2} {1,3} 5, {2,3} {1,2,3} 2
		List<String> top = new ArrayList<String>();
		for (FrequentPattern pattern : tree.generateFrequentItemSets(5, 1.0)) {
			int[] items = pattern.getItemSet().clone();
			Arrays.sort(items);
			top.add(Arrays.toString(items) + " " + pattern.getFrequency());
		}
		Collections.sort(top);
		assertEquals("[[1, 2] 5, [1, 3] 5, [1] 8, [2] 5, [3] 11]", top.toString());
	}

	/** Condition trees of two splits, one without item 2, merge by id to the counts of the whole data. */
	@Test
	public void conditionTreesOfTwoSplitsMergeToTheirOwnCounts() {
		int[][] transactions = {{1, 2}, {1}, {1}};
		int[] weights = {1, 1, 1};
		// the item counts of the whole data, which the tree of each split holds
		FrequencyTable counts = new FrequencyTable();
		grow(new FPTree(-1, 0L, counts), counts, transactions, weights);
		FPTree first = grow(new FPTree(-1, 0L, counts), new FrequencyTable(), new int[][] {{1, 2}}, new int[] {1});
		FPTree second = grow(new FPTree(-1, 0L, counts), new FrequencyTable(), new int[][] {{1}, {1}}, new int[] {1, 1});
		Map<Integer, FPTree> firstTrees = new HashMap<Integer, FPTree>();
		Map<Integer, FPTree> secondTrees = new HashMap<Integer, FPTree>();
		first.generateConditionTree(1L, firstTrees);
		second.generateConditionTree(1L, secondTrees);
		// as the growth reducer does: the trees of one id merge into the first
		FPTree merged = firstTrees.get(2);
		if (secondTrees.containsKey(2)) {
			merged.merge(secondTrees.get(2));
		}
		List<FrequentPattern> patterns = merged.generateFrequentItemSets(10, 2, 1.0);
		assertEquals(1, patterns.size());
		assertEquals(1, patterns.get(0).getFrequency());
	}
}
