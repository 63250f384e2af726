/*
 * Stores itemsets as paths in a prefix tree keyed by item: each inner node maps an item to a
 * child, and the last level of each path is an ItemsetTreeLeaf. addItemset builds a path.
 * update4Transaction walks the tree with a transaction and adds its frequency to each node it
 * reaches, and pruneSmall then drops branches whose counts fall below a threshold. Trees built
 * separately can be combined with merge or split by item with getResults. writeObject and
 * readObject carry a whole subtree recursively in matching order.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.datasources.Transaction;
import com.qualara.ac.association.dictionary.ItemSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ItemsetTreeNode implements TreeNode, ACSerializable{

	
	private static final long serialVersionUID = 1L;
	/**
	 * Maps an item to the child reached through it; a child is either another ItemsetTreeNode or
	 * an ItemsetTreeLeaf.
	 */
	private Map<Integer, TreeNode> children ;
	private ItemsetTreeNode parent;
	/**
	 * Frequency total for this node, raised by update4Transaction, merge and addItemsetAndCount.
	 */
	private long count;
	/**
	 * Item under which the parent stores this node; stays 0 at a root.
	 */
	private int itemInParent;
	
	/**
	 * Root constructor with no parent and zero count; getResults also uses it for the roots it
	 * builds.
	 */
	public ItemsetTreeNode() {
		children = new HashMap<Integer, TreeNode>();
		parent = null;
		count = 0;
		itemInParent =0;
	}

	public ItemsetTreeNode(ItemsetTreeNode aParent) {
		children = new HashMap<Integer, TreeNode>();
		parent = aParent;
		count = 0;
		itemInParent =0;
	}


	public Set<Integer> getAllChildItems(){
		return children.keySet();
	}

	public int getNChildren(){
		return children.size();
	}

	public TreeNode getChildByItem(int item){
		TreeNode result = children.get(item);
		return result;
	}

	public long getCount(){
		return count;
	}
	
	public void setParent(ItemsetTreeNode parent) {
		this.parent = parent;
	}
	
	public TreeNode getParent() {
		return parent;
	}

	public int getItemInParent() {
		return itemInParent;
	}
	
	public void setItemInParent(int itemInParent) {
		this.itemInParent = itemInParent;
	}
	
	/*
	 * addItemset
	 * Adds a new itemset to the tree. It is assumed that the itemset
	 * does not exist.
	 */
	public boolean addItemset(ItemSet itemset, int start){
		boolean result=true;
		int[] items = itemset.getTheArray();
		// Only an itemset with at least two items from start onward is added, otherwise the result
		// is false. Inner nodes are made for items[start] up to items[length-3], a leaf for
		// items[length-2], and the leaf is then given start+1 for the last item. For {3,7,9} from
		// 0 this makes a node under 3 and a leaf under 7, and the leaf is called with start 2.
		if ( items.length >start+1 && start>=0){
			if (start < items.length - 2){
				int item = items[start];
				Integer key = new Integer(item);
				TreeNode value = children.get(key);
				// Existing children are reused, so itemsets that share a prefix share its path.
				if (value == null) {					
					value = new ItemsetTreeNode(this);
					value.setItemInParent(item);
					children.put(key, value);
				}
				result = value.addItemset(itemset, start+1);
			}
			else if (start == items.length - 2 ){
				Integer key = new Integer(items[start]);
				TreeNode value = children.get(key);
				if (value == null){					
					value = new ItemsetTreeLeaf(this, items[start]);
					children.put(key, value);
				}
				result = value.addItemset(itemset, start+1);							
			}
		}
		else {
			result =false;
		}
		return result;
	}

	public boolean update4Transaction(Transaction trans, int start){
		boolean result = false;

		count += trans.getFreq();
		// the only processing is to charge the right branches of the tree
		
		int transLength = trans.size();
		// Each later item that has a branch is followed from the position after it, so every
		// ordered pick of transaction items that exists as a path is counted. For items {2,5,8}
		// from 0, the branches under 2, 5 and 8 are tried with starts 1, 2 and 3. The value
		// returned is that of the last branch followed.
		for (int i = start; i<transLength; i++){
			int item = trans.getItemAt(i);
			TreeNode branch = children.get(item);
			if (branch != null) {
				result = branch.update4Transaction(trans, i+1);										
			}
		}

		return result;
	}
	
	public int pruneSmall(long minCount){
		int result = 0;
		// A node under minCount loses all its children and yields 0.
		if (count >= minCount){
			Set<Integer> keysToRemove = new HashSet<Integer>();
			for (Map.Entry<Integer, TreeNode> item : children.entrySet()){
				// A child is kept only if its own count reaches minCount and its pruned subtree
				// still yields a non-zero result.
				if (item.getValue()!=null && item.getValue().getCount()>=minCount){
					int localRes = item.getValue().pruneSmall(minCount);
					result += localRes;
					if (localRes == 0){
						keysToRemove.add(item.getKey());
					}
				}
				else {
					keysToRemove.add(item.getKey());
				}
			}
			// Removal waits until the loop ends, because removing from a HashMap while iterating
			// its entry set throws ConcurrentModificationException.
			for (Integer key: keysToRemove) {
				children.remove(key);
			};
		}
		else {
			children.clear();
		}
		return result;
	}

	public int getNLeaves(){
		int result = 0;
		for (Map.Entry<Integer, TreeNode> item : children.entrySet()){
			if (item.getValue()!=null){
				result += item.getValue().getNLeaves();
			}
		}
		return result;
	}

	public int getNSets(){
		int result = 0;
		for (Map.Entry<Integer, TreeNode> item : children.entrySet()){
			if (item.getValue()!=null){
				result += item.getValue().getNSets();
			}
		}
		return result;		
	}

	public long getCountOfChild(int item){
		long result = 0;
		TreeNode value = children.get(item);
		if (value!=null) result = value.getCount();
		return result;
	}

	public int getItemsets(int[] prefix, int minCount, List<ItemSet> theSets, List<Long> counts) {
		int result =0;
		// A node with no children or with a count under minCount yields nothing; a null prefix
		// starts a path of length 1.
		if (! children.isEmpty() && count >=minCount){
			int length = (prefix == null) ? 1 : prefix.length+1 ;
			int[] tmp = new int[length];
			if (length>1){
				System.arraycopy(prefix, 0, tmp, 0, length-1);
			}

			// The same tmp array goes to every child with only its last slot changed, so it holds
			// the prefix plus the child's item, e.g. prefix {4} and child 9 give {4,9}.
			for (Map.Entry<Integer, TreeNode> item : children.entrySet()){
				tmp[length-1] = item.getKey();
				result += item.getValue().getItemsets(tmp, minCount, theSets, counts);
			}
		}
		return result;
	}

	@Override
	public boolean merge(TreeNode other) {
		boolean result = true;
		if (!(other instanceof ItemsetTreeNode)) return false;
		ItemsetTreeNode node = (ItemsetTreeNode) other;
		count += node.getCount();
		Set<Integer> kids = node.getAllChildItems();
		// Children missing here are linked in and the others are merged recursively. The first
		// failing merge returns false, and children merged before it stay changed.
		for (Integer key : kids){ 
			TreeNode otherSubtree = node.getChildByItem(key);
			TreeNode thisSubtree =  this.getChildByItem(key);
			if (thisSubtree == null){
				// The other tree's subtree is linked here, not copied, so the two trees then share
				// it.
				children.put(key, otherSubtree);;
			}
			else {
				result = thisSubtree.merge(otherSubtree);
				if (!result) return false;
			}				
		}
		return result;
	}

	@Override
	public boolean addItemsetAndCount(ItemSet set, int count, int start) {
		boolean res = addItemset(set, start);
		// Keeps the larger of the current and the given count rather than summing them; the
		// parameter shadows the field.
		if (this.count < count) this.count = count;		
		return res;
	}

	@Override
	public TreeNode[] getResults(int nRes) {

		if (nRes <=0 ) return null;
		TreeNode[] result = new TreeNode[nRes];
		
		// An nRes of 1 returns this node itself. A larger nRes gives fresh roots that all copy
		// this count and share this node's child subtrees, each child going to root item % nRes,
		// e.g. item 7 with nRes 3 goes to root 1. Moved children keep this node as their parent.
		if (nRes == 1){
			result[0] = this;
		}
		else {			
			for (int i=0;i<nRes; i++){
				result[i] = new ItemsetTreeNode();
				((ItemsetTreeNode)result[i]).count=this.count;
			}
			for (Map.Entry<Integer, TreeNode> pair : children.entrySet()){
				int index = pair.getKey() % nRes;
				((ItemsetTreeNode)result[index]).children.put(pair.getKey(), pair.getValue());
			}
		}		
		
		return result;
	}

	public String toString(){
		String result = "TreeNode: " + "itemInParent=" + itemInParent +", count ="+ count +"\n";
		result = result+"Children: ";
		// Sorting the keys gives a text order that does not depend on HashMap order.
		TreeSet<Integer> sortedItems = new TreeSet<Integer>();
		sortedItems.addAll(children.keySet());
		for (Integer item : sortedItems){
			result = result + item +" ";
		}
		result=result+"\n";
		for (Integer item : sortedItems){
			TreeNode value = children.get(item);					
			result = result + value.toString();			
		}
		result = result +"===============================\n";
		return result;
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		// Reads in writeObject's order: count, number of children, the first child's child count,
		// then the item and subtree of each child.
		count = dataInput.readLong();
		int nItems = dataInput.readInt();
		children.clear();
		// the child count of the first child is only written when there are children
		int nGrandKids = (nItems > 0) ? dataInput.readInt() : 0;
		for (int i = 0; i < nItems; i++)
		{
			int item = dataInput.readInt();
			TreeNode child =  null;
			// All children are built as one kind, chosen from the first child's child count:
			// leaves when it is 0, inner nodes otherwise.
			if (nGrandKids == 0){
				child = new ItemsetTreeLeaf(this, item);
			}
			else{
				child = new ItemsetTreeNode(this);
				child.setItemInParent(item);
			}
			children.put(new Integer(item), child);
			// The child is linked and given its item before its own data is read recursively.
			child.readObject(dataInput);
		}
		
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		dataOutput.writeLong(count);
		dataOutput.writeInt(children.size());
		boolean first = true;
		for (Map.Entry<Integer, TreeNode> pair : children.entrySet()){
			if (first){
				first = false;
				// Only the first child's child count is written, and readObject uses it to pick
				// the kind of every child.
				dataOutput.writeInt(pair.getValue().getNChildren());
			}
			dataOutput.writeInt((pair.getKey()));
			pair.getValue().writeObject(dataOutput);
		}		
	}

}
