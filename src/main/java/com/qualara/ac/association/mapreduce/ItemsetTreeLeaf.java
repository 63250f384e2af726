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

/**
 * Leaf implementation of the Itemset tree that counts occurrences of itemsets (= sets of items == transactions).
 * Note: in this implementation it only contains counts for items in this leaf so we must make sure that every
 * item is in no more than 1 leaf (see ItemsetTree)
 */
public class ItemsetTreeLeaf implements TreeNode, ACSerializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds counts only for the last items of itemsets ending in this leaf; an item kept in two
	 * leaves would be counted in both.
	 */
	private Map<Integer, Long> theCounts = new HashMap<Integer, Long>();		// item->count
	private long count = 0;						// counts for the leaf as a whole
	private ItemsetTreeNode parent = null;		// link to parent node
	private int itemInParent = 0;				// index of this leaf in the parent pointer array

	public ItemsetTreeLeaf(ItemsetTreeNode aParent, int itemInParent)
	{
		count = 0;
		parent = aParent;
		this.itemInParent = itemInParent;
	}
	
	@Override
	public int getNChildren()
	{
		return 0;
	}

	@Override
	public TreeNode getChildByItem(int item)
	{
		return null;
	}
	
	@Override
	public TreeNode getParent()
	{
		return parent;
	}
	
	@Override
	public long getCount()
	{
		return count;
	}

	@Override
	public long getCountOfChild(int item)
	{
		long result = 0;
		Long value = theCounts.get(item);
		if (value != null)
		{
			result = value.longValue();
		}
		return result;
	}

	@Override
	public int getNLeaves()
	{
		return 1;					// obviously
	}

	@Override
	public int getNSets()
	{
		return theCounts.size();	// approximation of the number of itemsets
									// (== distinct items in transactions)
									// since we only can measure how many distinct
									// items in the leaf we just way the
									// number of items which is an approximation of this
	}
	
	@Override
	public int getItemInParent()
	{
		return itemInParent;
	}

	@Override
	public void setItemInParent(int itemInParent)
	{
		this.itemInParent = itemInParent;
	}

	@Override
	public Set<Integer> getAllChildItems()
	{
		return theCounts.keySet();
	}
	
	@Override
	public boolean addItemset(ItemSet itemset, int start)
	{
		boolean result = true;
		
		// only the last item of the set can be added in a leaf
		if (start != (itemset.length() - 1))
		{
			return false;	// fail silently
		}
		
		// Add the item if not there already
		int item = itemset.getItemAt(start);
		Long value = theCounts.get(item);
		if (value == null)
		{
			// New items start at zero; update4Transaction adds the counts later.
			value = new Long(0);
			theCounts.put(new Integer(item), value);
		}

		return result;

	}

	@Override
	public boolean update4Transaction(Transaction trans, int start)
	{
		boolean result = false;
		
		// note start is usually 1. because when we reach a leaf the transaction will already
		// have matched the 1st item. so, we can count for the transaction as a whole
		// and also for the matching item. We do this even if the leaf happens to be matched
		// by the initial item already since theCounts will be empty in that case.

		count += trans.getFreq();

		// Also need to increment all the entries in theCounts for the transaction if they match
		// Note: could probably calculate offset for searching, right now search whole transaction
		for (int i = start; i < trans.size(); i++)
		{
			int item = trans.getItemAt(i);
			Long value = theCounts.get(item);
			if (value != null)
			{
				result = true;		// means: transaction contained at least one of the leaf items
				// change the counter
				Long newValue = new Long(value.longValue() + trans.getFreq());
				theCounts.put(item, newValue);
			}
		}
		
		return result;
	}
	
	@Override
	public String toString()
	{
		String result = "Leaf node: itemInParent = " + itemInParent +
				", count = " + count + ".\n";
		for (Map.Entry<Integer, Long> entry : theCounts.entrySet())
		{
			result += "item=" + entry.getKey() + " count=" + entry.getValue() + ", ";
		}
		return result;
	}
	
	@Override
	public int pruneSmall(long minCount)
	{
		// remove all entries from theCounts for counts smaller than minCount
		if (count >= minCount)
		{
			Set<Integer> keysToRemove = new HashSet<Integer>();
			Set<Integer> keys = theCounts.keySet();
			for (Integer key : keys)
			{
				Long value = theCounts.get(key);
				if ((value == null) || (value.longValue() < minCount))
				{
					keysToRemove.add(key);
				}
			}
			for (Integer key : keysToRemove)
			{
				theCounts.remove(key);
			}
		}
		else
		{
			theCounts.clear();
		}
		
		return theCounts.size();
	}

	@Override
	public int getItemsets(int[] prefix, int minCount, List<ItemSet> theSets, List<Long> counts)
	{
		// return a set of itemsets for this node with counts and 
		// the leaf itself, protect against count = 0

		int result = 0;

		// Empty leaves and leaves below minCount return nothing; no itemset with a zero count is
		// returned when minCount is positive.
		if (theCounts.isEmpty() || (count < minCount))
		{
			return result;
		}

		// construct new itemset
		int length = (prefix == null) ? 1 : (prefix.length + 1);
		int[] tmp = new int[length];
		if (length > 1)
		{
			// set up prefix
			System.arraycopy(prefix, 0, tmp, 0, length-1);
		}

		// for each item
		for (Map.Entry<Integer, Long> item : theCounts.entrySet())
		{
			// add if large enough
			if (item.getValue() < minCount)
			{
				continue;
			}

			tmp[length-1] = item.getKey();
			// tmp is reused for each item, so this relies on ItemSet not holding on to that array.
			ItemSet aSet = new ItemSet(tmp);
			theSets.add(aSet);
			counts.add(item.getValue());
			result++;
		}

		return result;
	}

	// merge a leaf node with another leaf node
	@Override
	public boolean merge(TreeNode other)
	{
		boolean result = true;
		
		// make sure we are handling the right type of node
		if (!(other instanceof ItemsetTreeLeaf))
		{
			return false;
		}
		
		// for a leaf node's merge we currently just make sure that all the items
		// in the other leaf are in this leaf. Pruning is the job of the owner of the tree
		// not the individual leaf since it "knows" the related minsupport value.
		// We can't do the pruning here because we just get to see 1 leaf when we call merge

		ItemsetTreeLeaf leaf = (ItemsetTreeLeaf) other;
		// Item counts are summed and the other leaf's total count is added to this leaf's count.
		count += leaf.getCount();
		Set<Integer> children = leaf.getAllChildItems();
		for (Integer key : children)
		{
			long otherCount = leaf.getCountOfChild(key.intValue());
			long thisCount = getCountOfChild(key.intValue());		// will be 0 if not in 'this'

			// add the 2 counts for this entry
			theCounts.put(key, new Long(otherCount + thisCount));
		}
		
		return result;
	}

	@Override
	public boolean addItemsetAndCount(ItemSet set, int count, int start)
	{
		// Add the given set and count to this leaf
		boolean result = true;

		// only the last item of the set can be added in a leaf
		if (start != (set.length() - 1))
		{
			return false;	// fail silently
		}

		// Add the item or increase the count for it
		int item = set.getItemAt(start);
		Long value = theCounts.get(item);
		if (value == null)
		{
			value = new Long(count);
			theCounts.put(new Integer(item), value);
		}
		else
		{
			// The sum goes through an int, so counts above Integer.MAX_VALUE overflow here.
			count += value.intValue();
			value = new Long(count);
			theCounts.put(new Integer(item), value);
		}

		// Adjust the node count also if the itemset somehow has a larger
		// count than the node (this can only happen due to bugs in the
		// code when creating trees or using this one)
		if (this.count < count)
		{
			this.count = count;
		}
		
		return result;
	}

	@Override
	public TreeNode[] getResults(int nRes)
	{
		// should never be called on a leaf
		return null;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		itemInParent = dataInput.readInt();
		count = dataInput.readLong();
		int nItems = dataInput.readInt();
		theCounts.clear();
		for (int i=0; i < nItems; i++)
		{
			int item = dataInput.readInt();
			long cnt = 0;
			// Item counts are stored only when the leaf total is positive, matching writeObject;
			// otherwise each item reads back as 0.
			if (count > 0)
			{
				cnt = dataInput.readLong();
			}
			theCounts.put(new Integer(item), new Long(cnt));
		}
        
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		dataOutput.writeInt(itemInParent);
		dataOutput.writeLong(count);
		dataOutput.writeInt(theCounts.size());
		for (Map.Entry<Integer, Long> pair : theCounts.entrySet())
		{
			dataOutput.writeInt(pair.getKey());
			// Must agree with readObject: item counts are written only when count is positive.
			if (count > 0)
			{
				dataOutput.writeLong(pair.getValue());
			}
		}
	}
}
