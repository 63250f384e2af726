/*
 * Mines the top-N most frequent patterns from an FP-tree while consulting a list of exclusion maps
 * keyed by item id. Public entry points create a TopNKeeper bounded by size, call TopNGrowth and
 * return the keeper's contents. For each item, TopNGrowth either extends the pattern and recurses
 * into that item's conditional tree, or splits into a branch that offers a prefix-based pattern
 * and a branch that mines below the item without it. Conditional trees are built as ExcludeFPTree
 * so the exclusion handling carries down the recursion; with no exclusion maps each item goes
 * through the inherited FPTree mining instead.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.association.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ExcludeFPTree extends FPTree {

	public ExcludeFPTree(){
		
	}
	
	public ExcludeFPTree(int id, Long count, FrequencyTable frequencyTable) {
		super(id, count, frequencyTable);
	}

	/**
	 * Returns how many patterns were offered to the keeper, not how many it kept. Items come from
	 * the end of the sorted frequency list; parentId, the item this tree was conditioned on, is
	 * skipped and a null item ends the scan. A single-path tree is not recursed into: every
	 * combination of its path joined with basePattern is offered, a one-item path included through
	 * combination's start == end - 1 case.
	 */
	public int TopNGrowth(TopNKeeper<Long,FrequentPattern> keeper, int[] basePattern, int parentId,
			List<Map<Integer, Boolean>> excludeMaps, double minCount, int size) {
		int n = 0;
		if (!isSinglePath()) {
			int len = frequencyTable.size();
			ListIterator<Tuple2<Long,Integer>> it = frequencyTable.toSortedList().listIterator(len);
			while(it.hasPrevious()){
				Integer id = it.previous().second;
				if (id == null)
					return n;
				if (id == parentId)
					continue;
				if (excludeMaps != null && !excludeMaps.isEmpty()) {
					int[] excludedPrefix = excludeItemPairs(id, basePattern, excludeMaps);
					if(excludedPrefix.length == basePattern.length){
						int m = TopNGrowthImpl(keeper, basePattern, id, excludeMaps, minCount, size);
						n += m;
					}else{
						int m = TopNGrowthExcludePrefix(keeper, basePattern, id, excludeMaps, minCount, size);
						n += m;
						m = TopNGrowthExcludeNode(keeper, basePattern, parentId, id, excludeMaps, minCount, size);
						n += m;
					}
				}else {
					// Calls FPTree's TopNGrowthImpl, whose conditional tree comes from the Double
					// overload of generateConditionalTree, so everything below this item is mined
					// as a plain FPTree without exclusion maps.
					int m = TopNGrowthImpl(keeper, basePattern, id, minCount, size);
					n += m;
				}
			}
			return n;
		} else {
			int[] path = root.getSinglePath(minCount);
			if (path != null && path.length > 0) {
				{
					int last = path[path.length - 1];
					long count = frequencyTable.getItemCount(last);
					List<FrequentPattern> combination = combination(basePattern, path, 0, path.length,
							count, size);
					n += combination.size();
					for (FrequentPattern pattern : combination) {
						keeper.update(pattern.getFrequency(), pattern);
					}
				}
			}
		}
		return n;
	}
	
	
	/**
	 * Counts the ancestors of this item's header nodes and roots a new ExcludeFPTree at id; when
	 * no ancestor item survives minCount the tree keeps its empty frequency table and gets no
	 * paths.
	 */
	ExcludeFPTree generateConditionalTree(int id,long count, double minCount){
		List<Node> nodes = headTable.getNodes(id);
		FrequencyTable freqList = generateFrequencyTable(nodes,
				minCount);
		ExcludeFPTree condition = new ExcludeFPTree(id, count, freqList);
		if (freqList.size() == 0)
			return condition;
		growConditionalTree(condition,nodes);
		return condition;
	}
	
	/**
	 * Mines one item's conditional tree on the prefix {id}, with id as parentId so it is not
	 * revisited. The one-item pattern {id} itself is not offered here, only the longer patterns
	 * found below it; the result is 0 when the count is under minCount.
	 */
	public int TopNGrowth(TopNKeeper<Long,FrequentPattern> keeper, int id, List<Map<Integer, Boolean>> excludeMaps, double minCount, int size){
		long count = frequencyTable.getItemCount(id);
		if (count >= minCount) {
			ExcludeFPTree fpTree = generateConditionalTree(id,count,minCount);
			int[] prefix = Utils.toIntArray(id);
			return fpTree.TopNGrowth(keeper, prefix, id, excludeMaps, minCount, size);
		}
		return 0;
	}

	/**
	 * Offers id joined with basePattern under the item's count, then mines the item's
	 * ExcludeFPTree conditional tree on that longer pattern; returns 1 plus what was found below,
	 * or 0 under minCount.
	 */
	int TopNGrowthImpl(TopNKeeper<Long,FrequentPattern> keeper, int[] basePattern, int id,
			List<Map<Integer, Boolean>> excludeMaps, double minCount, int size) {
		int n = 0;
			long count = frequencyTable.getItemCount(id);
			if (count >= minCount) {
				int[] pattern = Utils.concat(id, basePattern);
				keeper.update(count, new FrequentPattern(pattern, count));
				n++;
				ExcludeFPTree fpTree = generateConditionalTree(id,count,minCount);
				int m = fpTree.TopNGrowth(keeper, pattern, id, excludeMaps, minCount, size);
				n += m;
			}
			return n;		
	}

	/**
	 * Only the offer of this pattern depends on minCount; the conditional tree is built and mined
	 * even for an item below the threshold, so patterns under it can still reach the keeper.
	 */
	int TopNGrowthExcludePrefix(TopNKeeper<Long,FrequentPattern> keeper, int[] basePattern, int id,
			List<Map<Integer, Boolean>> excludeMaps, double minCount, int size) {
		int n = 0;
			long count = frequencyTable.getItemCount(id);
			int[] excludedPrefix = excludeItemPairs(id, basePattern, excludeMaps);
			int[] pattern = Utils.concat(id, excludedPrefix);
			if (count >= minCount) {
				keeper.update(count, new FrequentPattern(pattern, count));
				n++;
			}
			ExcludeFPTree fpTree = generateConditionalTree(id,count,minCount);
			int m = fpTree.TopNGrowth(keeper, pattern, id, excludeMaps, minCount, size);
			n += m;
			return n;
	}
	
	/**
	 * Keeps basePattern and the caller's parentId, so every pattern found in the item's
	 * conditional tree leaves id out; nothing is offered at this level.
	 */
	int TopNGrowthExcludeNode(TopNKeeper<Long,FrequentPattern> keeper, int[] basePattern, int parentId, int id,
			List<Map<Integer, Boolean>> excludeMaps, double minCount, int size) {
		long count = frequencyTable.getItemCount(id);
		ExcludeFPTree fpTree = generateConditionalTree(id,count,minCount);
		int m = fpTree.TopNGrowth(keeper, basePattern, parentId, excludeMaps, minCount, size);
		return m;
	}

	
	/**
	 * Writes matching items into a copy of basePattern when item is a key of a map, but always
	 * returns basePattern itself, so the length never changes.
	 */
	int[] excludeItemPairs(int item, int[] basePattern, List<Map<Integer, Boolean>> excludeMaps){
		if(excludeMaps != null && !excludeMaps.isEmpty()){
			int[] result = basePattern.clone();
			for(Map<Integer,Boolean> map : excludeMaps){
				Boolean isExclude = map.get(item);
				if(isExclude != null){
					int index = 0;
					for(int i : result){
						isExclude = map.get(i);
						if(isExclude!=null){
							result[index] = i;
							index++;
						}
					}
				}
			}
			return basePattern;
		}
		return basePattern;
	}
	
	private List<IIPair> generateNewList(List<IIPair> list){
		List<IIPair> result = new ArrayList<IIPair>();
		for(IIPair pair : list){
			result.add(pair);
		}
		return result;
	}
	
	private List<IIPair> generateLocalExcludeList(List<IIPair> excludeList, FrequencyTable frequencyTable){
		if(excludeList == null)
			return null;
		List<IIPair> result = null;
		for(Iterator<IIPair> it = excludeList.iterator(); it.hasNext();){
			IIPair pair = it.next();
			if(frequencyTable.getItemCount(pair.first) ==0 ){
				if(result == null){
					result = generateNewList(excludeList);
				}
				it.remove();
			}else if (frequencyTable.getItemCount(pair.second) ==0) {
				if(result == null){
					result = generateNewList(excludeList);
				}
				it.remove();
			}
		}
		if(result==null)
			return excludeList;
		else {
			return result;
		}
	}

	/**
	 * An empty base pattern and parentId -1 let every item of the frequency table be visited.
	 */
	public List<FrequentPattern> generateFrequentItemSets(int size,
			List<Map<Integer, Boolean>> excludeMaps, double minCount) {
		TopNKeeper<Long,FrequentPattern> keeper = new TopNKeeper<Long,FrequentPattern>(size, PatternComparators.getLongComparator());
		headTable.removeNull();
		TopNGrowth(keeper, new int[]{}, -1,excludeMaps, minCount, size);
		return keeper.getAll();
	}
	
	/**
	 * Runs per-item mining only for items that gList.item2Group assigns to gid, all feeding one
	 * keeper so patterns from different items are ranked together.
	 */
	public List<FrequentPattern> generateFrequentItemSets(int size, GList gList, int gid,
			List<Map<Integer, Boolean>> excludeMaps, double minCount) {
		TopNKeeper<Long,FrequentPattern> keeper = new TopNKeeper<Long,FrequentPattern>(size, PatternComparators.getLongComparator());
		headTable.removeNull();
		for (Map.Entry<Integer, Integer> e: gList.item2Group.entrySet()){
			if(e.getValue() == gid){
				TopNGrowth(keeper,  e.getKey(), excludeMaps, minCount, size);
			}
		}
		return keeper.getAll();
	}
	
}
