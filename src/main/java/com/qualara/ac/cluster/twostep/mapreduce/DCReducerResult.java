/*
 * Gathers the clustering-feature trees that mapper results send to one reducer, grouped by result
 * key, and shrinks each key's trees into a bounded list of sub-cluster entries plus any outliers
 * left over. It also adds up case counts and keeps the overall min and max of each continuous
 * variable. `init` must run first, since `merge` and `finish` use the parsed settings. `merge`
 * then runs once per mapper result and `finish` runs once after that. `writeObject` and
 * `readObject` move only the counts, index arrays, ranges, sub-clusters and outliers, in one fixed
 * order.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.TwoStepUtils;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.CFNode;
import com.qualara.ac.cluster.twostep.model.CFTree;
import com.qualara.ac.cluster.twostep.model.clustering.TreeHAC;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.random.MCRNGUTwister;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DCReducerResult implements MapReduceResult, Finishable {
	private static final Logger log = LogManager
			.getLogger(DCReducerResult.class);
	private transient Parameters parameters;
	private transient TwoStepSettings settings;
	private transient VarList varList;

	/**
	 * Each result key maps to the trees merged under it; `finish` clusters each list separately
	 * and then empties the map.
	 */
	private transient HashMap<String, List<CFTree>> results = new HashMap<String, List<CFTree>>();

	private long nCases;
	private long nExcludedCasee;
	private int[] contVarIndex;
	private int[] catVarIndex;
	private double[] contVarMin;
	private double[] contVarMax;
	private List<CFEntry> subclusters;
	private List<CFEntry> outliers;

	private transient Distance distance;
	private transient TreeHAC treeAlg;

	private transient int nMerged;
	private transient MCRNGUTwister randGen;

	@Override
	public void init(Parameters parameters, VarList varList,
			DataInput sharedData) {
		this.parameters = parameters;
		this.varList = varList;
		// The variable list is read from the shared data only when none was passed in directly.
		if (this.varList == null && sharedData != null)
			this.varList = ACSerializationUtils.readObjectDirect(VarList.class,
					sharedData);

		// Settings and the generator exist only when a variable list was found; without them
		// `finish` returns false at once.
		if (this.varList != null) {
			SettingParser parser = new SettingParser(this.varList, parameters);
			settings = parser.parse();
			// Seeded from the settings, so the same seed gives the same draws for the random
			// grouping in `finish`.
			randGen = new MCRNGUTwister(settings.getRandomSeed());
		}

	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void merge(MapReduceResult result) {
		MapperResult r = (MapperResult) result;
		String key = r.getResultKey();
		CFTree tree = r.getTree();

		List<CFTree> c = results.get(key);
		if (c == null) {
			c = new ArrayList<CFTree>();
			results.put(key, c);
		}
		c.add(tree);
		nCases += tree.getNumCases();
		nExcludedCasee += tree.getNumExcludedCases();
		// The index arrays and starting ranges come from the first tree merged; the loop below
		// indexes every later tree's range arrays by this same length.
		if (contVarIndex == null) {
			contVarIndex = tree.getContVarIndex();
			settings.setContVarIndex(contVarIndex);
			contVarMin = tree.getContVarMin();
			contVarMax = tree.getContVarMax();
		}
		if (catVarIndex == null) {
			catVarIndex = tree.getCatVarIndex();
			settings.setCatVarIndex(catVarIndex);
		}
		// Widens the overall range per variable, e.g. a stored min 2 and max 5 against a tree with
		// min 1 and max 4 become min 1 and max 5.
		for (int i = 0; i < contVarIndex.length; i++) {
			if (tree.getContVarMax()[i] > contVarMax[i])
				contVarMax[i] = tree.getContVarMax()[i];
			if (tree.getContVarMin()[i] < contVarMin[i])
				contVarMin[i] = tree.getContVarMin()[i];
		}

		nMerged++;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fields are read in exactly the order `writeObject` writes them; changing one side
		// requires the same change to the other.
		nCases = dataInput.readLong();
		nExcludedCasee = dataInput.readLong();
		contVarIndex = ACSerializationUtils.readIntArray(dataInput);
		catVarIndex = ACSerializationUtils.readIntArray(dataInput);
		contVarMin = ACSerializationUtils.readDoubleArray(dataInput);
		contVarMax = ACSerializationUtils.readDoubleArray(dataInput);

		subclusters = ACSerializationUtils
				.readObjectArrayList(CFEntry.class, dataInput);
		outliers = ACSerializationUtils.readObjectArrayList(CFEntry.class,
				dataInput);

		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeLong(nCases);
		dataOutput.writeLong(nExcludedCasee);
		ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
		ACSerializationUtils.writeDoubleArray(contVarMin, dataOutput);
		ACSerializationUtils.writeDoubleArray(contVarMax, dataOutput);
		ACSerializationUtils
				.writeObjectList(CFEntry.class, subclusters, dataOutput);
		ACSerializationUtils.writeObjectList(CFEntry.class, outliers,
				dataOutput);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean finish() {
		if (settings == null)
			// settings is null when no variable list was available in init
			return false;

		// This count is the target for each key separately, so the total list can hold several
		// times this many entries.
		int numOfSubClusters = getNumOfSubClusters();
		log.debug("The max number of sub-clusters of this reducer for each key="
				+ numOfSubClusters);
		subclusters = new ArrayList<CFEntry>(numOfSubClusters);
		// When outlier handling is off, the outlier list is not created here and can stay null;
		// the debug log below allows for that.
		if (settings.isOutlierHandling())
			outliers = new ArrayList<CFEntry>(results.size());
		log.debug("The number of keys of this reducer=" + results.size());

		Set<Map.Entry<String, List<CFTree>>> set = results.entrySet();
		Iterator<Map.Entry<String, List<CFTree>>> iter = set.iterator();
		int pos = 0;
		while (iter.hasNext()) {
			List<CFTree> finalTrees;
			List<CFTree> leftTrees;

			double maxThreshold = -Double.MAX_VALUE;
			Map.Entry<String, List<CFTree>> entry = iter.next();
			List<CFTree> trees = entry.getValue();

			// Each tree must be initialised before its threshold, distance or leaf count is used;
			// the first tree's distance then serves every key.
			for (CFTree tree : trees) {
				initTree(tree);
				if (distance == null) {
					distance = tree.getDistance();
					treeAlg = new TreeHAC(distance);
				}
				if (tree.getThreshold() > maxThreshold)
					maxThreshold = tree.getThreshold();
			}

			// Deal with outliers
			if (settings.isOutlierHandling()) {
				log.debug("The max threshold=" + maxThreshold);
				// Each outlier is tried against all trees of the key with the largest threshold
				// among them; absorbed outliers are removed and the rest are kept as outliers.
				for (CFTree tree : trees) {
					List<CFEntry> treeOutliers = tree.getOutliers();
					Iterator<CFEntry> iterOutliers = treeOutliers.iterator();
					while (iterOutliers.hasNext())
						if (absorbEntry(trees, iterOutliers.next(),
								maxThreshold))
							iterOutliers.remove();
					outliers.addAll(treeOutliers);
				}
			}

			long c1 = 0;
			for (CFTree tree : trees)
				c1 += tree.getNumLeafEntries();
			// While the leaf entries outnumber the limit, the trees are split at random into c2
			// groups and each group is clustered down to c3 trees. With 2500 entries and a limit
			// of 1000, c2 = 3 and c3 = floor(max(333.3, minSubClusters)), which is 333 when the
			// minimum is lower.
			while (c1 > settings.getMaxDataPointsCFHAC()) {
				long c2 = (long) Math.ceil(1.0 * c1
						/ settings.getMaxDataPointsCFHAC());
				long c3 = (long) Math.floor(Math.max(1.0
						* settings.getMaxDataPointsCFHAC() / c2, 1.0
						* settings.getMinSubClusters()));

				double d;
				double span = 1.0 / c2;
				List<List<CFTree>> subTrees = new ArrayList<List<CFTree>>(
						(int) c2);
				ACUtils.resize(subTrees, (int) c2);
				for (int i = 0; i < trees.size(); i++) {
					d = randGen.nextDouble();
					// For a draw d below 1 this is floor(d × c2), a group number from 0 to c2 − 1;
					// a group that gets no tree stays null and is skipped.
					int index = (int) (d / span);
					List<CFTree> subTree = subTrees.get(index);
					if (subTree == null) {
						subTree = new ArrayList<CFTree>();
						subTrees.set(index, subTree);
					}
					subTree.add(trees.get(i));
				}

				trees.clear();
				c1 = 0;
				for (List<CFTree> subTree : subTrees) {
					if (subTree != null) {
						leftTrees = treeAlg.cluster(subTree, (int) c3);
						trees.addAll(leftTrees);
						for (CFTree t : leftTrees) {
							// Traversal is prepared again on each clustered tree before its leaf
							// entries are counted for the next pass of the loop.
							t.prepareLeafTraversal();
							c1 += t.getNumLeafEntries();
						}
					}
				}
			}
			log.debug("The number of sub-clusters of " + pos++ + " key=" + c1);

			// Leaf entries of the final trees for every key are appended to the one shared
			// sub-cluster list.
			finalTrees = treeAlg.cluster(trees, numOfSubClusters);
			for (CFTree finalTree : finalTrees)
				subclusters.addAll(finalTree.getLeafEntries(true));
		}

		if (log.isDebugEnabled()) {
			log.debug("The final number of sub-clusters of this reducer="
					+ subclusters.size());
			log.debug("The final number of outliers of this reducer="
					+ (outliers != null ? outliers.size() : 0));
		}

		// The grouped trees are dropped once their entries are extracted; they are not serialised.
		results.clear();

		return true;
	}

	/**
	 * Gives the tree the settings and variable list, then builds its categorical count index, its
	 * distance, and its leaf traversal, which later calls in `finish` rely on.
	 */
	private void initTree(CFTree tree) {
		tree.setSettings(settings);
		tree.setVarList(varList);
		tree.createCatVarCntIndex();
		tree.createDistance();
		tree.prepareLeafTraversal();
	}

	@SuppressWarnings("unchecked")
	private boolean absorbEntry(List<CFTree> trees, CFEntry k,
			double maxThreshold) {
		boolean result = false;
		double d = Double.MAX_VALUE;
		CFEntry selected = null;
		CFNode leaf = null;
		Tuple3<CFNode, CFEntry, Double> item = new Tuple3<CFNode, CFEntry, Double>(
				null, null, null);
		for (CFTree tree : trees) {
			tree.getClosestEntryDistance(k, item);
			if (item.third < d) {
				d = item.third;
				selected = item.second;
				leaf = item.first;
			}
		}

		if (selected != null && distance.getTightness(selected, k) <= maxThreshold) {
			selected.merge(k);
			CFTree.updatePath(leaf, k);
			result = true;
		}

		return result;
	}

	/**
	 * The total block count comes from the parameters as text and is parsed as an int, so a
	 * non-numeric value throws `NumberFormatException`.
	 */
	private int getNumOfSubClusters() {
		int totalBlocks = Integer.parseInt(TwoStepUtils
				.getTotalBlocks(parameters));
		return settings.numOfSubclusters(totalBlocks);
	}

	public long getNumCases() {
		return nCases;
	}

	public long getNumExcludedCasee() {
		return nExcludedCasee;
	}

	public int[] getContVarIndex() {
		return contVarIndex;
	}

	public double[] getContVarMin() {
		return contVarMin;
	}

	public double[] getContVarMax() {
		return contVarMax;
	}

	public int[] getCatVarIndex() {
		return catVarIndex;
	}

	public List<CFEntry> getSubClusters() {
		return subclusters;
	}

	public List<CFEntry> getOutliers() {
		return outliers;
	}

	public VarList getVarList() {
		return varList;
	}

	/**
	 * Case counts are shown but the excluded-case count is not.
	 */
	@Override
	public String toString() {
		return "DCReducerResult [catVarIndex=" + Arrays.toString(catVarIndex)
				+ ", contVarIndex=" + Arrays.toString(contVarIndex)
				+ ", contVarMax=" + Arrays.toString(contVarMax)
				+ ", contVarMin=" + Arrays.toString(contVarMin) + ", nCases="
				+ nCases + ", outliers=" + outliers + ", subclusters="
				+ subclusters + "]";
	}

}
