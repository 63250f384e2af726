package com.qualara.ac.cluster.twostep.model.clustering;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.CFNode;
import com.qualara.ac.cluster.twostep.model.CFTree;
import com.qualara.ac.cluster.twostep.model.dist.Distance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Hierarchical Agglomerative Clustering on forest
 *
 */
public class TreeHAC extends AbstractHAC implements HACAlgorithm {
	private static final Logger log = LogManager.getLogger(TreeHAC.class);

	/**
	 * Pairwise cost comes only from the supplied Distance via getDistance4HAC.
	 */
	public TreeHAC(Distance dist) {
		super(dist);
	}

	public List<CFTree> cluster(List<CFTree> trees, int clusterNum) {
		// step 1: initialization
		int cnt = 0;
		// indices[i] holds the running total of leaf entries up to and including tree i, e.g.
		// trees with 3, 0 and 2 entries give {3, 3, 5}.
		int[] indices = new int[trees.size()];
		for (int i = 0; i < trees.size(); i++) {
			trees.get(i).prepareLeafTraversal();
			cnt += trees.get(i).getNumLeafEntries();
			indices[i] = cnt;
		}

		log.debug("merging " + cnt + " clusters into " + clusterNum + " from " + trees.size() + " trees");

		// With no more entries than requested clusters, the trees are returned unchanged and no
		// merging happens.
		if (cnt <= clusterNum) {
			return trees;
		}
		// step 2: put the leaf entries into a 1D array
		HashMap<CFEntry, CFNode> parentNodes = new HashMap<CFEntry, CFNode>();
		CFEntry[] allEntries = new CFEntry[cnt];
		// the sigma map: for each k, what is the minimum distance and corresponding entry
		double[] sigma = new double[cnt];
		CFEntry[] sigmaEntries = new CFEntry[cnt];
		double mind = Double.MAX_VALUE;
		int mini = -1;
		Tuple2<Double, CFEntry> pair = null;
		int start = -1;
		int pos = 0;
		for (int i = 0; i < trees.size(); i++) {
			List<CFEntry> leafEntries = new ArrayList<CFEntry>();
			CFNode leaf = trees.get(i).getFirstLeaf();
			while (leaf != null) {
				List<CFEntry> entries = leaf.getEntries();
				leafEntries.addAll(entries);
				for (CFEntry entry : entries) {
					parentNodes.put(entry, leaf);
				}
				leaf = leaf.getNextNode();
			}
			CFEntry[] arrayLeafEntries = leafEntries.toArray(new CFEntry[leafEntries.size()]);
			for (int j = 0; j < arrayLeafEntries.length; j++) {
				allEntries[pos] = arrayLeafEntries[j];
				// Each entry is compared only with later entries of its own tree and with trees
				// after it, so every pair is scored once, by the entry that comes first.
				pair = findClosestEntry(trees, i + 1, arrayLeafEntries, j, arrayLeafEntries.length);
				sigma[pos] = pair.first;
				sigmaEntries[pos] = pair.second;
				pos++;
			}
		}
		// step 3: perform HAC
		for (int z = cnt; z > clusterNum; z--) {
			log.debug("merging the left " + z + " clusters");
			CFEntry entryi = null, entryj = null;
			mind = Double.MAX_VALUE;
			for (int p = 0; p < cnt; p++) {
				if (sigma[p] < mind) {
					mind = sigma[p];
					entryi = allEntries[p];
					entryj = sigmaEntries[p];
					mini = p;
				}
			}
			// Because a pair is recorded only by its earlier entry, j lies after i in allEntries.
			int i = mini, j = indexOf(allEntries, entryj);
			// entryj should be removed from the leaf node
			entryi.merge(entryj);
			// The path above entryi is updated with entryj's statistics before entryj is detached
			// from its own leaf and empty nodes are pruned.
			CFTree.updatePath(parentNodes.get(entryi), entryj);
			CFNode leafj = parentNodes.get(entryj);
			leafj.removeEntry(entryj);
			CFTree.extractPath(leafj, entryj);
			CFTree.removeEmptyNodes(leafj);
			parentNodes.remove(entryj);
			// step A : remove the unfit mapping
			sigma[j] = Double.MAX_VALUE;
			allEntries[j] = null;
			// step B : update the sigmas
			// step B1 : opt 1, find the closest for those with j, since j is not existed, so it's safe to merge
			for (int k = 0; k < i; k++) {
				if (allEntries[k] == null) {
					continue;
				}
				if (sigmaEntries[k] == entryj) {
					// indexOf maps a flat position back to its tree, e.g. position 3 with {3, 3,
					// 5} yields tree 2, and indices[start] is the end of that tree's range.
					start = indexOf(indices, k);
					pair = findClosestEntry(trees, start + 1, allEntries, k, indices[start]);
					sigma[k] = pair.first;
					sigmaEntries[k] = pair.second;
				} else {
					// opt 2, update aloof element for each k---1.<j, 2.==j, 3.>j
					double d = dist.getDistance4HAC(allEntries[k], entryi);
					// entryi grew by the merge, so its distance to k can change either way; only
					// when it increases and was k's best must the full search run again.
					if (d < sigma[k]) {
						sigma[k] = d;
						sigmaEntries[k] = entryi;
					} else if (d > sigma[k] && sigmaEntries[k] == entryi) {
						start = indexOf(indices, k);
						pair = findClosestEntry(trees, start + 1, allEntries, k, indices[start]);
						sigma[k] = pair.first;
						sigmaEntries[k] = pair.second;
					}
				}
			}
			// opt 1, update unfit line
			start = indexOf(indices, i);
			pair = findClosestEntry(trees, start + 1, allEntries, i, indices[start]);
			sigma[i] = pair.first;
			sigmaEntries[i] = pair.second;
			// Entries between i and j only pointed to entryj or to later entries, so only those
			// that lost entryj need recomputing.
			for (int k = i + 1; k < j; k++) {
				if (allEntries[k] == null || sigmaEntries[k] != entryj) {
					continue;
				}
				// opt1, find the closest for those with j, since j is not existed, so it's safe to merge
				start = indexOf(indices, k);
				pair = findClosestEntry(trees, start + 1, allEntries, k, indices[start]);
				sigma[k] = pair.first;
				sigmaEntries[k] = pair.second;
			}
		}
		// step 4: remove empty trees
		List<CFTree> list = new ArrayList<CFTree>(trees.size());
		for (CFTree tree : trees) {
			if (!tree.isEmpty()) {
				list.add(tree);
			}
		}
		return list;
	}

	/**
	 * Returns MAX_VALUE with a null entry when nothing is left to compare against.
	 */
	private Tuple2<Double, CFEntry> findClosestEntry(List<CFTree> trees, int start, CFEntry[] allEntries, int k, int end) {
		double mind = Double.MAX_VALUE;
		CFEntry closestEntry = null;
		// compare with the entries from the same leaf node first
		CFEntry entry = allEntries[k];
		for (int i = k + 1; i < end; i++) {
			if (allEntries[i] == null) {
				continue;
			}
			double d = dist.getDistance4HAC(entry, allEntries[i]);
			if (d < mind) {
				mind = d;
				closestEntry = allEntries[i];
			}
		}
		// then compare with the entries from other leaf nodes
		for (int m = start; m < trees.size(); m++) {
			CFTree tree = trees.get(m);
			if (tree.isEmpty()) {
				continue;
			}
			CFEntry entryPair = tree.getClosestEntry(entry);
			if (entryPair == null) {
				continue;
			}
			double d = dist.getDistance4HAC(entry, entryPair);
			if (d < mind) {
				mind = d;
				closestEntry = entryPair;
			}
		}
		return new Tuple2<Double, CFEntry>(mind, closestEntry);
	}

	private int indexOf(int[] indices, int pos) {
		for (int i = 0; i < indices.length; i++) {
			// Returns -1 when pos is at or beyond the total entry count.
			if (pos < indices[i]) {
				return i;
			}
		}
		return -1;
	}

	private int indexOf(CFEntry[] array, CFEntry object) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == object) {
				return i;
			}
		}
		return -1;
	}
}
