package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.datasources.Transaction;
import com.qualara.ac.association.dictionary.ItemSet;

import java.util.List;
import java.util.Set;

/**
 * A node in the itemset tree, either inner or leaf, serialized through ACSerializable.
 */
public interface TreeNode extends ACSerializable {

	public int getNChildren();
	
	public TreeNode getChildByItem(int item);

    public TreeNode getParent();

	public int getItemInParent();
	
	public void setItemInParent(int item);
	
	public Set<Integer> getAllChildItems();

	public long getCount();
	
	/*
	 * addItemset
	 * Adds a new itemset to the tree. It is assumed that the itemset
	 * does not exist.
	 */
	public boolean addItemset(ItemSet itemset, int start);
	
	public boolean update4Transaction(Transaction trans, int start);
	
	/**
	 * Returns false when the structures cannot be combined, which stops the merge early.
	 */
	public boolean merge(TreeNode other);
	
	// for the leaf the recursion has to end
	public int pruneSmall(long minCount);
	
	public int getNLeaves();
	
	public int getNSets();
	
	// from a node, we only know the count of a child
	public long getCountOfChild(int item);
	
	public String toString();
	
	// add all itemsets from this node to the given lists
	// the lists are only for output !!!
	public int getItemsets(int[] prefix, int minCount, List<ItemSet> theSets, List<Long> counts);
	
	public boolean addItemsetAndCount(ItemSet set, int count, int start);
	
	/**
	 * Splits the tree into nRes parts by child item, for distribution across reducers. nRes of
	 * zero or less gives null.
	 */
	public TreeNode[] getResults(int nRes);
}
