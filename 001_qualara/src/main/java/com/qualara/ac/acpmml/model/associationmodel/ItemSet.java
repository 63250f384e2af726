/*
 * Holds a set of integer items in ascending order, together with a hash cached from that order.
 * The array constructors sort their input, and sort recomputes the hash, so equals can use the
 * cached value as a quick filter. hasItem, union and isSubsetOf all rely on the ascending order to
 * walk the arrays in a single pass. previous and next let callers link item sets into a doubly
 * linked chain; the constructors leave both links null.
 */
package com.qualara.ac.acpmml.model.associationmodel;

import java.io.Serializable;

public final class ItemSet implements Serializable 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Position multipliers for the hash; there are 49 of them, so item i uses factor[i%49] and the
	 * multipliers wrap for longer sets.
	 */
	final static int[] factor = { 3,5,7,11,13,17,19,23,29,31,37,41,43,47,53,59,61,67,71,73,79,83,89,97,
				101,103,107,109,113,127,131,137,139,149,151,157,163,167,173,179,181,191,193,197,199,
				211,223,227,229};	
	private  ItemSet previous;
	private  ItemSet next;
	private  int[] theArray;
	private  int hashCode;
	
	public ItemSet getNext() { return next; }
	public ItemSet getPrevious() { return previous; }
	public void setNext(ItemSet aSet) { next = aSet; }
	public void setPrevious(ItemSet aSet) { previous = aSet; }
	public ItemSet()
	{
		next = null;previous = null;
		theArray = new int[0];
		hashCode = itemSetHash();

	}
	public ItemSet(int item)
	{
		next = null;previous = null;
		theArray = new int[1];
		theArray[0]=item;
		hashCode = itemSetHash();

	}
	public ItemSet(ItemSet set) 
	{
	 // Copies the items but not the links, and reuses the source hash because the cloned array
	 // keeps the same order.
	 theArray = (int[])(set.getTheArray().clone());
	 hashCode = set.hashCode;
	}
    public ItemSet(int[] array) 
    { 
    	next = null;previous = null;
    	theArray = (int[]) array.clone();
    	sort();
    }
    /**
     * Copies only the first length entries, which lets union pass an oversized buffer together
     * with the count it actually filled.
     */
    public ItemSet(int[] set, int length)
    {
        if (AssociationContractConst.ITEM_ENFORCE_PRE)
        {
            ContractAssert.PreCondition(length >= 0, "length>=0");
            ContractAssert.PreCondition(set != null, "set!=null");
        }
    	next = null;previous = null;
    	theArray = new int[length];
    	for (int i = 0; i < theArray.length; i++)
    		theArray[i] = set[i];
    	sort();
    }
    /**
     * Insertion sort into ascending order; duplicate items are kept, not merged.
     */
    void sort()
    {
        int l = 0;
        int r = theArray.length;
        for (int i = l + 1; i < r; ++i)
        {
            int hold = theArray[i];
            int j = i - 1;
            while (j >= 0 && theArray[j] > hold)
            {
                theArray[j + 1] = theArray[j];
                --j;
            }
            theArray[j + 1] = hold;
        }
        // HashCode should always follow the latest order
        hashCode  = itemSetHash();
    }
	public int hashCode()
	{ 
		return hashCode ;
	}
	/**
	 * Compares length first, then the cached hash, then each item. An object of another class
	 * gives false through the caught cast exception.
	 */
	public boolean equals(Object o)
	{	
		boolean result = false;
		boolean allSame = true;
		try
		{
			int[] oI = ((ItemSet)o).getTheArray();
			if(oI.length==theArray.length)
			{
				if(o.hashCode()==hashCode)
				{
					for(int i=0;i<theArray.length;i++)
					{
						if(oI[i]!=theArray[i])
						{	
							allSame = false;
							break;
						}
					}
					if(allSame==true)
						result = true;
				}
			}
		}
		catch(ClassCastException e)
		{
		}
		return result;
	}
		
	public int length() 
	{ return theArray.length; }
	
	public int getItemAt(int i) 
	{ 
        if (AssociationContractConst.ITEM_ENFORCE_PRE)
        {
            ContractAssert.PreCondition(i < this.length(), "i<this.length()");
            ContractAssert.PreCondition(i >= 0, "i>=0");
        }

		return theArray[i]; 
	}
	/**
	 * Returns the internal array itself, so callers must not write into it, or the cached hash
	 * would no longer match the contents.
	 */
	public int[] getTheArray() 
	{ return theArray; }
	
	/**
	 * Only valid for one-item sets; it swaps the single item and rehashes.
	 */
	public void updateItemSet(int item)
	{
        if (AssociationContractConst.ITEM_ENFORCE_PRE)
        {
            ContractAssert.PreCondition(this.length() == 1, "this.length()==1");
        }
		hashCode = 0;
		theArray[0] = item;
		hashCode = itemSetHash();
	}
	/**
	 * XORs each item times its position multiplier, so order matters: {2,5} gives 2*3 ^ 5*5 = 6 ^
	 * 25 = 31.
	 */
	private int itemSetHash()
	{
		int result = 0;

		for(int i=0;i<theArray.length;i++)
			result = result ^ theArray[i] * factor[i%49];
		return result;
	}
	public boolean hasItem(int item)
	{
		for(int i=0;i<theArray.length;i++)
		{
			if(theArray[i]==item)
				return true;
			// Items are ascending, so once a larger item is seen, the target cannot appear later
			// in the array.
			if(theArray[i] > item)
				return false;
		}
		return false;
			
	}
	/**
	 * Merges two sorted arrays and writes an item present in both only once, so {1,3} with {3,4}
	 * gives {1,3,4}.
	 */
	public ItemSet union(ItemSet second)
	{
		if (second == null) return null;
		if(this.theArray.length == 0)
			return (new ItemSet(second));
		if(second.theArray.length == 0)
			return (new ItemSet(this));
		int firstIndex = 0;
		int secondIndex = 0;
		int resultIndex = 0;
		int[] resultAr = new int[this.theArray.length + second.theArray.length];
		int firstItem = this.theArray[firstIndex];
		int secondItem = second.theArray[secondIndex];
		while((firstIndex < this.theArray.length) && (secondIndex < second.theArray.length))
		{
			if (firstItem < secondItem)
			{
				resultAr[resultIndex++] = firstItem;
				firstIndex++;
                if (firstIndex < this.theArray.length)
                {
                    firstItem = this.theArray[firstIndex];
                }
			}
			else if(firstItem == secondItem)
			{
				resultAr[resultIndex++] = firstItem;
				firstIndex++;
				secondIndex++;
                if (firstIndex < this.theArray.length)
                {
                    firstItem = this.theArray[firstIndex];
                }
                if(secondIndex < second.theArray.length)
				{
				    secondItem = second.theArray[secondIndex];
				}
			}
			else
			{
				resultAr[resultIndex++] = secondItem;
				secondIndex++;
                if(secondIndex < second.theArray.length)
                {
				    secondItem = second.theArray[secondIndex];
                }
			}			
		}
		// At most one of these tail loops runs, copying whatever remains of the longer set.
		while(firstIndex < this.theArray.length)
			resultAr[resultIndex++] = this.theArray[firstIndex++];
		while(secondIndex < second.theArray.length)
			resultAr[resultIndex++] = second.theArray[secondIndex++];

		return (new ItemSet(resultAr,resultIndex));

	}
	public boolean isSubsetOf(ItemSet  bigSet)
	{
		// A null superset counts as containing this set.
		if (bigSet == null)
            return true;
		else if(this.theArray.length > bigSet.length())
			return false;
		else if(this.theArray.length == bigSet.length())
			return this.equals(bigSet);
		else
		{
			int firstIndex = 0;
			int secondIndex = 0;
			while((firstIndex < this.theArray.length) 
                    && (secondIndex < bigSet.theArray.length))
			{
                // diff below zero means this item is smaller than every remaining item of the
                // sorted superset, so it is missing. For {3,7} against {1,3,5,7}, the steps are
                // skip 1, match 3, skip 5, match 7, giving true.
                int diff = this.theArray[firstIndex] - bigSet.getItemAt(secondIndex);
				if(diff < 0)
					return false;
				else if( diff == 0)
				{
					firstIndex++;
					secondIndex++;
				}
				else
					secondIndex++;
			}
			if (firstIndex < this.theArray.length)
				return false;
			else
				return true;
		}
	}	
	public String toString()
	{
		String temp="{";
		for(int i: this.theArray)
		{
			temp = temp+i;
			temp = temp+",";
		}
		// drop the trailing comma, if any item was written
		String result = this.theArray.length > 0 ? temp.substring(0,temp.length()-1) : temp;
		result+='}';
		return result;
	}

}
