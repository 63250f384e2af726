/*
 * Holds a prefix tree of weighted item sequences, a frequency table of per-item counts and a
 * header table of the nodes holding each item, and mines frequent patterns from them. Sequences
 * enter through addItems. A conditional tree for an item is derived by walking up from each of its
 * nodes, counting ancestor items into a new frequency table, and replaying the ancestor paths into
 * a new tree rooted at that item. TopNGrowth recurses through such trees, or enumerates
 * combinations once a tree is a single path, offering each pattern with its count to a shared
 * TopNKeeper.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.association.rule.ItemCounter;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class FPTree implements ACSerializable, Comparable<FPTree>,Mergeable<FPTree>,ItemCounter {

	/**
	 * Stays null after the no-argument constructor until readObject builds it, and the mining and
	 * counting methods read it.
	 */
	HeaderTable headTable = null;
	/**
	 * The default id -1 is what isRoot checks to tell the whole tree from a conditional tree.
	 */
	Node root = new Node(-1, 0L);
	protected FrequencyTable frequencyTable = null;

	
	public FPTree() {
		super();
	}
	
	public FPTree(int id,Long count, FrequencyTable frequencyTable) {
		root = new Node(id, count);
		this.frequencyTable = frequencyTable;
		headTable = new HeaderTable();
	}

	public boolean isSinglePath(){
		return root.isSinglePath();
	}
	
	/**
	 * Adds one weighted path from the root, one level per item; a 0 item ends the input, so {4, 9,
	 * 0, 3} adds only 4 then 9.
	 */
	public void addItems(int[] items, Long weight) {
		Node node = root;
		for (int item : items) {
			if (item == 0)
				break;
			node = node.addItem(item, weight, headTable);
		}
	}

	/**
	 * Unlike the overload above, a 0 item is skipped rather than ending the input, and only the
	 * first size entries are read: {4, 0, 9} with size 3 adds 4 then 9.
	 */
	public void addItems(int[] items, Long weight, int size) {
		Node node = root;
		for (int i= 0; i < size; i++) {
			int item = items[i];
			if (item == 0)
				continue ;
			node = node.addItem(item, weight, headTable);
		}
	}

	/**
	 * Items are popped from the front, so the deque is empty afterwards.
	 */
	public void addItems(Deque<Integer> items, Long weight) {
		Node node = root;
		Integer item = items.peek();
		while (items.size() > 0) {
			item = items.pop();
			node = node.addItem(item, weight, headTable);
		}
	}

	/**
	 * Adds each node's count to the items of all its ancestors, the root and nodes of the same
	 * item excluded, then prunes through removeLowItems. Example: a count-3 node for item 5 on
	 * root->2->7->5 adds 3 to items 2 and 7.
	 */
	FrequencyTable generateFrequencyTable(List<Node> nodes,Double minCount) {
		FrequencyTable result = new FrequencyTable();
		for (Node same : nodes) {
			// same is not null
			long weight = same.getCount();
			Node current = same;
			while (current.getParent() != null) {
				if (current.getId() != same.getId())
					result.updateItemCount(current.getId(), weight);
				current = current.getParent();
			}
		}
		result.removeLowItems(minCount);
		return result;
	}

	/**
	 * Same walk as the Double overload, with an integral threshold.
	 */
	FrequencyTable generateFrequencyTable(List<Node> nodes,long minCount) {
		FrequencyTable result = new FrequencyTable();
		for (Node same : nodes) {
			// same is not null
			long weight = same.getCount();
			Node current = same;
			while (current.getParent() != null) {
				if (current.getId() != same.getId())
					result.updateItemCount(current.getId(), weight);
				current = current.getParent();
			}
		}
		result.removeLowItems(minCount);
		return result;
	}
	
	
	/**
	 * A null node chain means the item is not in the tree; the result is an empty-rooted tree
	 * with an empty frequency table.
	 */
	public FPTree generateConditionalTree(int id, long count,Double minCount) {
		headTable.removeNull();
		List<Node> nodes = headTable.getNodes(id);
		FPTree condition = null;
		if(nodes != null){
			FrequencyTable frequencyTable = generateFrequencyTable(nodes,minCount);

			condition = new FPTree(id, count, frequencyTable);
			if (frequencyTable.size() == 0)
				return condition;
			growConditionalTree(condition, nodes);
		}else{
			condition = new FPTree(id, 0L, new FrequencyTable());
		}
		return condition;
	}

	public FPTree generateConditionalTree(int id, long count,Long minCount) {
		headTable.removeNull();
		List<Node> nodes = headTable.getNodes(id);
		FPTree condition = null;
		if(nodes != null){
			FrequencyTable frequencyTable = generateFrequencyTable(nodes,minCount.longValue());

			condition = new FPTree(id, count, frequencyTable);
			if (frequencyTable.size() == 0)
				return condition;
			growConditionalTree(condition, nodes);
		}else{
			condition = new FPTree(id, 0L, new FrequencyTable());
		}
		return condition;
	}
	
	/**
	 * Visits the sorted frequency list from its end and keeps only conditional trees whose
	 * frequency table is not empty.
	 */
	public void generateConditionTree(double minCount, List<FPTree> conditionTrees) {
		int len = frequencyTable.size();
		ListIterator<Tuple2<Long, Integer>> it = frequencyTable.toSortedList()
				.listIterator(len);
		while (it.hasPrevious()) {
			Integer item = it.previous().second;
			long count = frequencyTable.getItemCount(item);
			FPTree conditionalTree = generateConditionalTree(item, count, Double.valueOf(minCount));
			if (!conditionalTree.isEmptyTree()) {
				conditionTrees.add(conditionalTree);
			}
		}
	}
	
	/**
	 * Map variant, keyed by each tree's root id, which is the item it was built for.
	 */
	public void generateConditionTree(long minCount, Map<Integer,FPTree> conditionTrees) {
		int len = frequencyTable.size();
		ListIterator<Tuple2<Long, Integer>> it = frequencyTable.toSortedList()
				.listIterator(len);
		while (it.hasPrevious()) {
			Integer item = it.previous().second;
			long count = frequencyTable.getItemCount(item);
			FPTree conditionalTree = generateConditionalTree(item, count, Long.valueOf(minCount));
			if (!conditionalTree.isEmptyTree()) {
				conditionTrees.put(conditionalTree.getId(), conditionalTree);
			}
		}
	}
	
	/**
	 * Walking upward fills the stack leaf-first, so popping replays each path root-first: a
	 * count-3 node on root->2->7->5 adds path 2->7 with weight 3 under the new root.
	 */
	void growConditionalTree(FPTree condition,List<Node> nodes) {
		for (Node same : nodes) {
			long weight = same.getCount();
			Node current = same;
			Deque<Integer> stack = new LinkedList<Integer>();
			while (current.getParent() != null) {
				if (current.getId() != same.getId()) {
					stack.push(current.getId());
				}
				current = current.getParent();
			}
			condition.addItems(stack, weight);
		}
	}

	/**
	 * Enumerates every non-empty subset of items[start..end) in index order, each joined with
	 * basePattern. At start == 0 each branch takes its first item's count and deeper calls keep
	 * it, so for {a, b, c} the patterns {a}, {a,b}, {a,b,c}, {a,c} get a's count, {b}, {b,c} get
	 * b's and {c} gets c's. A start equal to items.length returns an empty list, which ends the
	 * recursion once i + 1 reaches end.
	 */
	public List<FrequentPattern> combination(int[] basePattern, int[] items, int start, int end,
			long weight, int size,boolean useKeeper) {
		List<FrequentPattern> result = new ArrayList<FrequentPattern>();
		if (items == null)
			return result;
		if(start < 0 || start > items.length -1)
			return result;
		if(end < 0 || end > items.length)
			return result;
		if (start != end) {
			if (start == end - 1) {
				int[] prefix = Utils.concat(items[start], basePattern);
				if(start == 0){
					int last = items[start];
					weight = frequencyTable.getItemCount(last);
				}
				result.add(new FrequentPattern(prefix, weight));
			} else if (start < end - 1) {
				for (int i = start; i < end; i++) {
					int[] prefix = Utils.concat(items[i], basePattern);
					if(start == 0){
						int last = items[i];
						weight = frequencyTable.getItemCount(last);
					}
					result.add(new FrequentPattern(prefix, weight));
					List<FrequentPattern> combination = combination(prefix,items, i + 1, end, weight, size,useKeeper);
					result.addAll(combination);
				}
			}
		}
		// Trims to the top size patterns only when the list overflows. Each is offered under its
		// own count.
		if(useKeeper && result.size() > size){
			TopNKeeper<Long,FrequentPattern> keeper = new TopNKeeper<Long,FrequentPattern>(size,PatternComparators.getLongComparator());
			for(FrequentPattern pattern : result){
				keeper.update(pattern.getFrequency(), pattern);
			}
			return keeper.getAll();
		}
		return result;
	}
	
	public List<FrequentPattern> combination(int[] basePattern, int[] items, int start, int end,
			long weight, int size) {
		return combination(basePattern, items, start, end, weight, size,true);
	}

	/**
	 * Returns the number of patterns offered to keeper. Items come from the end of the sorted
	 * list; parentId is skipped and a null item ends the scan. A single-path tree yields one
	 * pattern for a one-node path, or every combination of a longer path, without recursion.
	 */
	public int TopNGrowth(TopNKeeper<Long,FrequentPattern> keeper, int[] parentPattern, int parentId,
			 double minCount, int size) {
		int n = 0;
		if (!isSinglePath()) {
			int len = frequencyTable.size();
			ListIterator<Tuple2<Long, Integer>> it = frequencyTable
					.toSortedList().listIterator(len);
			while (it.hasPrevious()) {
				Integer item = it.previous().second;
				if (item == null)
					return n;
				if (item == parentId)
					continue;
				int m = TopNGrowthImpl(keeper, parentPattern, item,
						minCount, size);
				n += m;
			}
			return n;
		} else {
			int[] path = root.getSinglePath(minCount);
			if (path != null && path.length > 0) {
				if(path.length == 1){
						int last = path[0];
						long count = frequencyTable.getItemCount(last);
						keeper.update(count, new FrequentPattern(Utils.concat(last, parentPattern),
								count));
						n++;
				}else{
						int last = path[path.length -1];
						long count = frequencyTable.getItemCount(last);
						List<FrequentPattern> combination = combination(parentPattern, path, 0, path.length,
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
	 * Offers id joined with basePattern under the item's count, then mines that item's conditional
	 * tree on the longer pattern; returns 1 plus what was found below, or 0 under minCount.
	 */
	int TopNGrowthImpl(TopNKeeper<Long,FrequentPattern> keeper,int[] basePattern,int id,
			double minCount, int size) {
		int n = 0;
		long count = frequencyTable.getItemCount(id);
		if (count >= minCount) {
			int[] pattern = Utils.concat(id, basePattern);
			keeper.update(count, new FrequentPattern(pattern, count));
			n++;
			FPTree fpTree = generateConditionalTree(id,count,Double.valueOf(minCount));
			int m = fpTree.TopNGrowth(keeper, pattern, id, minCount, size);
			n += m;
		}
		return n;
	}
	
	public List<FrequentPattern> generateFrequentItemSets(int size, double minCount) {
		TopNKeeper<Long,FrequentPattern> keeper = new TopNKeeper<Long,FrequentPattern>(size, PatternComparators.getLongComparator());
		headTable.removeNull();
		TopNGrowth(keeper, new int[]{}, -1, minCount, size);
		return keeper.getAll();
	}
	
	/**
	 * An id of -1 mines the whole tree; otherwise every pattern is built on prefix {id} and id
	 * itself is skipped.
	 */
	public List<FrequentPattern> generateFrequentItemSets(int size, int id, double minCount) {
		if(id == -1){
			return generateFrequentItemSets(size, minCount);
		}
		TopNKeeper<Long,FrequentPattern> keeper = new TopNKeeper<Long,FrequentPattern>(size, PatternComparators.getLongComparator());
		headTable.removeNull();
		int[] prefix = new int[]{id};
		TopNGrowth(keeper, prefix, id, minCount, size);
		return keeper.getAll();
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// readObject reads the frequency table and root in this same order.
		frequencyTable.writeObject(dataOutput);
		root.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A fresh header table is built, the read root's id and count are copied onto the existing
		// root, and its children are re-added through addNodes with the new header table.
		frequencyTable = new FrequencyTable();
		frequencyTable.readObject(dataInput);
		headTable = new HeaderTable();
		Node node = new Node();
		node.readObject(dataInput);
		Map<Integer, Node> children = node.getChildren();
		root.setId(node.getId());
		root.setCount(node.getCount());
		if(children != null)
			root.addNodes(children, headTable);
		return this;
	}
	
	@Override
	public void merge(FPTree other) {
		// Frequency counts are summed only into a conditional tree (root id other than -1); the
		// whole-tree root keeps its own table. Root counts are always added, and the other tree's
		// children go through addNodes with this tree's header table.
		if(!this.isRoot()){
			Map<Integer, MutableLong> map = other.frequencyTable.getCounts();
			for(Map.Entry<Integer, MutableLong> e: map.entrySet()){
				frequencyTable.updateItemCount(e.getKey(), e.getValue().getValue());
			}
		}
		Map<Integer, Node> children = other.root.getChildren();
		root.setCount(root.getCount() + other.root.getCount());
		if(children != null)
			root.addNodes(other.root.getChildren(), headTable);
	}

	@Override
	public int getNMerged() {
		return 0;
	}

	
	public int getId(){
		return root.getId();
	}
	
	public void setFrequencyTable(FrequencyTable frequencyTable){
		this.frequencyTable = frequencyTable;
	}
	
	/**
	 * A null or zero-size frequency table counts as empty, whatever nodes the tree holds.
	 */
	public boolean isEmptyTree(){
		if(frequencyTable == null){
			return true;
		}
		if(frequencyTable.size()>=1){
			return false;
		}
		return true;
	}
	
	public boolean isRoot(){
		return root.getId() == -1;
	}


	@Override
	public long getCount(int[] items) {
		if(items.length==1){
			return frequencyTable.getItemCount(items[0]);
		}
		if(items.length>1){
			int lastIndex = items.length -1;
			int last = items[lastIndex];
			long count = 0;
			List<Node> last_nodes = headTable.getNodes(last);
			if(last_nodes != null && !last_nodes.isEmpty()){
				for(Node node: last_nodes){
					// walk up the node's ancestors matching the remaining items from the end
					lastIndex = items.length - 1;
					Node parent = node.getParent();
					while(parent!=null && lastIndex > 0){
						int cur = items[lastIndex-1];
						if(parent.getId() == cur){
							lastIndex --;
						}else if (parent.getId() < cur) {
							break;
						}
						parent = parent.getParent();
					}
					if(lastIndex==0)
						count += node.getCount();
				}
			}
			return count;
		}
		return 0L;
	}
	
	@Override
	public int compareTo(FPTree o) {
		if(o == null)
			return -1;
		return getId() > o.getId() ? 1:-1;
	}
}
