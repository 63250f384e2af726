package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acpmml.model.associationmodel.AssociationContractConst;
import com.qualara.ac.association.contract.ContractAssert;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * This class is a Descriptor for most objects of type Itemset. It implements
 * the basic properties and operations for all Itemset objects. A set sorted
 * itemset stored as an array. The items in the itemset are int in increasing
 * order.
 * 
 */
public class ItemSet implements Comparable<ItemSet>, ACSerializable {
	private static final long serialVersionUID = 1L;
	// These prime numbers are used in the hash function.
	// there are 49 numbers, if longer set is found, it seems that
	// these numbers will be recycled.
	final static int factor[] = { 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41,
			43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97, 101, 103, 107, 109,
			113, 127, 131, 137, 139, 149, 151, 157, 163, 167, 173, 179, 181,
			191, 193, 197, 199, 211, 223, 227, 229 };
	/** the array that maintains the itemset.** */
	protected int[] theArray;

	/**
	 * Cached hash code of the item set.
	 */
	protected int hashCode;

	// Construtor methods:
	public ItemSet() {
		theArray = new int[0];
		// The empty set hashes to 0, since no factor is applied.
		hashCode = itemSetHash();
	}

	public ItemSet(int item) {
		theArray = new int[1];
		theArray[0] = item;
		hashCode = itemSetHash();
	}

	public ItemSet(ItemSet set) {
		theArray = set.getTheArray().clone();
		hashCode = set.hashCode;
	}

	/**
	 * Builds the difference x minus y; items of x that appear in y are dropped and x's order is
	 * kept, so the result is sorted whenever x is.
	 */
	public ItemSet(ItemSet x, ItemSet y) {
		int[] temp;
		int count = 0;
		boolean found;
		temp = new int[x.length()];
		for (int i = 0; i < x.length(); i++) {
			found = false;
			for (int j = 0; j < y.length(); j++) {
				if (x.getItemAt(i) == y.getItemAt(j)) {
					found = true;
					break;
				}
			}
			if (!found) {
				temp[count++] = x.getItemAt(i);
			}
		}
		theArray = new int[count];
		// The loop below rebuilds the hash from scratch, so it must only run once theArray holds
		// its final contents.
		hashCode = 0;
		for (int k = 0; k < count; k++) {
			theArray[k] = temp[k];
		}
		hashCode = itemSetHash();
	}

	public ItemSet(ItemSet set, int item) {
		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length() >= 0, "set.length>=0");
			boolean preResult = true;
			int t = 0;
			for (; t < set.length() && preResult; t++) {
				preResult = preResult && (item != set.getItemAt(t));
			}

			ContractAssert
			        .PreCondition(
			                preResult,
			                "forall int t in 0..set.length()-1 | item!=set.getItemAt(t)");
		}
		// The new item goes at the end and sort() moves it into place; sort() also computes the
		// hash, which this constructor never sets directly.
		theArray = new int[set.length() + 1];
		for (int i = 0; i < set.length(); i++) {
			this.theArray[i] = set.getItemAt(i);
		}
		theArray[set.length()] = item;
		this.sort();
	}

	public ItemSet(int[] array) {
		theArray = (array).clone();
		this.sort();

	}
	
	public ItemSet(int[] array, boolean needSort) {
		theArray = (array).clone();
		if(needSort) {
			this.sort();
		} else {
			hashCode = itemSetHash();
		}

	}

	/**
	 * Only the first length entries of set are copied, so set may be longer than the result, for
	 * example a scratch buffer filled by union or intersect.
	 */
	public ItemSet(int[] set, int length) {

		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(length >= 0, "length>=0");
			ContractAssert.PreCondition(set != null, "set!=null");
		}
		theArray = new int[length];
		for (int i = 0; i < theArray.length; i++) {
			theArray[i] = set[i];
		}
		this.sort();
	}

	/**
	 * Picks set[seq[0]], set[seq[1]], and so on. With set {4,9,2} and seq {2,0} the result is
	 * {2,4}.
	 */
	public ItemSet(int[] set, int[] seq, int length) {

		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(length >= 0, "length>=0");
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");
			ContractAssert.PreCondition(set.length >= length,
			        "set.length>=length");
			ContractAssert.PreCondition(seq.length >= length,
			        "seq.length>=length");
			boolean preResult = true;
			int t = 0;
			for (; t < length && preResult; t++) {
				preResult = preResult && (seq[t] < set.length);
			}

			ContractAssert.PreCondition(preResult,
			        "forall int t in 0..length()-1 | seq[t]<set.length");

			preResult = true;
			int s = 1;
			for (; s < length && preResult; s++) {
				preResult = preResult && (set[seq[s - 1]] < set[seq[s]]);
			}

			ContractAssert.PreCondition(preResult,
			        "forall int s in 1..length()-1 |  set[seq[s-1]]<set[seq[s]]");

		}

		theArray = new int[length];

		for (int i = 0; i < theArray.length; i++) {
			theArray[i] = set[seq[i]];
		}

		this.sort();
	}

	public void display() {

	}

	public void displayAll() {

		for (int i = 0; i < theArray.length; i++) {

		}
	}

	/**
	 * Insertion sort, which is fast for the very short arrays held here. It always ends by
	 * refreshing the cached hash, so every path that reorders items gets a matching hashCode.
	 */
	void sort() {
		// sort items by ascending order:
		int hold;
		int j;
		int l = 0;
		int r = theArray.length;

		for (int i = l + 1; i < r; i++) {
			hold = theArray[i];
			j = i - 1;
			while (j >= 0) {
				if (theArray[j] <= hold) {
					break;
				}
				// Duplicates are kept, because only strictly larger items are shifted past hold.
				theArray[j + 1] = theArray[j];
				j--;
			}
			theArray[j + 1] = hold;
		}
		hashCode = itemSetHash();
	}
	
	@Override
	public int hashCode() {

		return hashCode;
	}

	@Override
	public boolean equals(Object o) {

		boolean result = false;
		boolean allSame = true;
		try {
			int[] oI = ((ItemSet) o).getTheArray();
			// The lengths and cached hashes are compared first, which lets most unequal sets
			// return without any item loop. This only holds while the cached hash matches the
			// array.
			if (oI.length != theArray.length || o.hashCode() != this.hashCode)
				return result;
			else
				for (int i = 0; i < theArray.length; i++)
					if (oI[i] != theArray[i]) {
						allSame = false;
						break;
					}
			if (allSame)
				result = true;
			return result;
		} catch (ClassCastException e) {
			return result;
		}

	}

	@Override
	public int compareTo(ItemSet o) {
		int result = -1;
		int[] oI = null;
		int l1, l2, item1, item2;
		try {
			oI = o.getTheArray();
			l1 = theArray.length;
			l2 = oI.length;
			// Shorter sets order first, and sets of equal length compare item by item, so {9}
			// sorts before {1,2}.
			if (l1 < l2)
				result = -1;
			else if (l1 > l2)
				result = 1;
			else {
				result = 0;
				for (int i = 0; i < l1; i++) {
					item1 = theArray[i];
					item2 = oI[i];

					if (item1 < item2) {
						result = -1;
						break;
					}
					if (item1 > item2) {
						result = 1;
						break;
					}
				}
			}
		}

		catch (ClassCastException ex) {
			ex.printStackTrace();
			throw new ClassCastException();

		}
		return result;
	}

	/**
	 * @return the length of the array.
	 */
	
	public int length() {
		return theArray.length;
	}

	public int getItemAt(int i) {
		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(i < length(), "i<this.length()");
			ContractAssert.PreCondition(i >= 0, "i>=0");
		}
		return (theArray[i]);
	}

	/**
	 * The method omits one item of an item set and returns a new item set.
	 * 
	 * @param k
	 *            the index of the item to be omitted in the item set.
	 * @return the new item set with the kth item omitted.
	 */
	public ItemSet omit(int k) {
		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(0 <= k && k < length(),
			        "0<=k&&k<this.length()");
			ContractAssert.PreCondition(length() > 0, "this.length()>0");
		}

		int[] anArray = new int[theArray.length - 1];
		for (int i = 0; i < anArray.length; i++) {
			if (i < k) {
				anArray[i] = theArray[i];
			} else {
				anArray[i] = theArray[i + 1];
			}
		}
		return new ItemSet(anArray);
	}

	/**
	 * The live array is returned with no copy; writing into it changes this set without updating
	 * the cached hash.
	 */
	public int[] getTheArray() {
		return theArray;
	}

	public void updateItemSet(int[] set) {
		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length(),
			        "set.length>=this.length()");
			boolean preResult = true;

			int t = 1;
			for (; t < length() && preResult; t++) {
				preResult = preResult && (set[t - 1] < set[t]);
			}

			ContractAssert.PreCondition(preResult,
			        "forall int t in 1.this.length()-1 | set[t-1]<set[t]");

		}

		// Only length() entries are copied, so the set keeps its size. The sortedness check above
		// makes sure the sorted invariant holds without calling sort().
		hashCode = 0;
		for (int i = 0; i < theArray.length; i++) {
			theArray[i] = set[i];
		}
		hashCode = itemSetHash();
	}

	/**
	 * Method updateItemSet just deal with the case when this object contains
	 * only one item.
	 */
	void updateItemSet(int item) {

		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(length() == 1, "this.length()==1");
		}
		hashCode = 0;
		theArray[0] = item;
		hashCode = itemSetHash();
	}

	public void updateItemSet(int[] set, int[] seq) {
		if (AssociationContractConst.ITEM_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");
			boolean preResult = true;

			int t = 0;
			for (; t < theArray.length && preResult; t++) {
				preResult = preResult && (seq[t] < set.length);
			}

			ContractAssert.PreCondition(preResult,
			        "forall int t in 0..length()-1 | seq[t]<set.length");

			preResult = true;

			int s = 1;
			for (; s < theArray.length && preResult; s++) {
				preResult = preResult && (set[seq[s - 1]] < set[seq[s]]);

			}

			ContractAssert
			        .PreCondition(preResult,
			                "forall int s in 1..length()-1 | set[seq[s-1]]<set[seq[s]]");
		}

		hashCode = 0;
		for (int i = 0; i < theArray.length; i++) {
			theArray[i] = set[seq[i]];
		}
		hashCode = itemSetHash();
	}

	/**
	 * XOR of the items, each weighted by a prime factor chosen by position.
	 */
	private int itemSetHash() {

		int result = 0;
		for (int i = 0; i < theArray.length; i++) {
			// The product may overflow int, which only changes the hash value. The factor index
			// wraps after 49 positions, so position 49 reuses 3.
			result = result ^ theArray[i] * factor[i % 49];

		}
		return result;
	}

	public boolean hasItem(int item) {

		for (int i = 0; i < theArray.length; i++) {
			// Items are ascending, so the scan stops at the first larger item. This is only
			// correct on a sorted array.
			if (theArray[i] == item)
				return true;
			else if (theArray[i] > item)
				return false;
		}
		return false;
	}


	/**
	 * Merge of two sorted sets; an item found in both is written once. A null argument returns
	 * null, not a copy.
	 */
	public ItemSet union(ItemSet second) {
		ItemSet result;
		int firstItem, secondItem, firstIndex, secondIndex, resultIndex;
		int[] resultAr;
		if (second == null)
			return null;
		if (theArray.length == 0)
			return (new ItemSet(second));
		if (second.theArray.length == 0)
			return (new ItemSet(this));
		firstIndex = 0;
		secondIndex = 0;
		resultIndex = 0;

		// This is the worst-case size, with no items shared; only the first resultIndex entries
		// are kept.
		resultAr = new int[theArray.length + second.theArray.length];

		firstItem = theArray[firstIndex];
		secondItem = second.theArray[secondIndex];

		while (firstIndex < theArray.length
				&& secondIndex < second.theArray.length) {
			if (firstItem < secondItem) {
				resultAr[resultIndex++] = firstItem;
				firstIndex++;
				// The current item is refreshed only while the index is in range; the loop
				// condition then ends the merge and the tail loops copy what remains.
				if (firstIndex < theArray.length)
					firstItem = theArray[firstIndex];
				continue;
			}
			if (firstItem == secondItem) {
				resultAr[resultIndex++] = firstItem;
				firstIndex++;
				secondIndex++;
				if (firstIndex < theArray.length)
					firstItem = theArray[firstIndex];
				if (secondIndex < second.theArray.length)
					secondItem = second.theArray[secondIndex];
				continue;
			}
			resultAr[resultIndex++] = secondItem;
			secondIndex++;
			if (secondIndex < second.theArray.length)
				secondItem = second.theArray[secondIndex];
		}
		while (firstIndex < theArray.length) {
			resultAr[resultIndex++] = theArray[firstIndex++];
		}
		while (secondIndex < second.theArray.length) {
			resultAr[resultIndex++] = second.theArray[secondIndex++];
		}
		result = new ItemSet(resultAr, resultIndex);

		return result;
	}

	public ItemSet intersect(ItemSet second) {
		ItemSet result;
		int firstItem, secondItem, firstIndex, secondIndex, resultIndex;
		int[] resultAr;
		// A null argument returns this same instance rather than a copy, unlike union.
		if (second == null)
			return this;
		if ((theArray.length == 0) || (second.theArray.length == 0))
			return (new ItemSet());

		firstIndex = 0;
		secondIndex = 0;
		resultIndex = 0;
		// An intersection can never be longer than this set, so this size is enough.
		resultAr = new int[theArray.length];
		firstItem = theArray[firstIndex];
		secondItem = second.theArray[secondIndex];

		while (firstIndex < theArray.length
				&& secondIndex < second.theArray.length) {
			if (firstItem < secondItem) {
				firstIndex++;
				if (firstIndex < theArray.length)
					firstItem = theArray[firstIndex];
				continue;
			}
			if (firstItem == secondItem) {
				resultAr[resultIndex++] = firstItem;
				firstIndex++;
				secondIndex++;
				if (firstIndex < theArray.length)
					firstItem = theArray[firstIndex];
				if (secondIndex < second.theArray.length)
					secondItem = second.theArray[secondIndex];
				continue;
			}
			secondIndex++;
			if (secondIndex < second.theArray.length)
				secondItem = second.theArray[secondIndex];
		}
		result = new ItemSet(resultAr, resultIndex);
		return result;
	}

	public boolean isSubsetOf(ItemSet bigSet) {

		// A null superset counts as containing this set.
		if (bigSet == null) {
			return true;
		}
		if (theArray.length > bigSet.length()) {
			return false;
		}
		if (theArray.length == bigSet.length()) {
			return this.equals(bigSet);
		}
		int firstIndex;
		int secondIndex;
		firstIndex = 0;
		secondIndex = 0;
		int diff;
		while ((firstIndex < theArray.length)
				&& (secondIndex < bigSet.theArray.length)) {
			// Subtraction can overflow for items far apart in value, such as large negatives
			// against large positives, which would flip the sign of diff.
			diff = theArray[firstIndex] - bigSet.getItemAt(secondIndex);
			if (diff < 0) {
				return false;
			}
			if (diff == 0) {
				firstIndex++;
				secondIndex++;
				continue;
			}
			// One thing must be sure that this is not a big loop,
			// therefor SecondIndex should increase all the way to
			// reach the end of the second
			// item set.
			secondIndex++;
		}
		if (firstIndex < theArray.length) {
			return false;
		}
		return true;
	}

	/**
	 * This method checks if there is any overlap of items between two set type
	 * objects.
	 * 
	 * @param second
	 *            the second set type object.
	 * @return true if there is any overlap of items between two set type
	 *         objects, otherwise return false.
	 * 
	 */
	public boolean hasOverlap(ItemSet second) {

		// A null argument counts as overlapping.
		if (second == null)
			return true;
		boolean result = false;

		if ((theArray.length <= 0) || (second.theArray.length <= 0))
			return result;
		int firstIndex = 0;
		int secondIndex = 0;
		int firstItem = theArray[firstIndex];
		int secondItem = second.theArray[secondIndex];
		while (firstIndex < theArray.length
				&& secondIndex < second.theArray.length) {
			if (firstItem < secondItem) {
				firstIndex++;
				if (firstIndex < theArray.length)
					firstItem = theArray[firstIndex];
				continue;
			}
			if (firstItem == secondItem) {
				result = true;
				break;
			}
			secondIndex++;
			if (secondIndex < second.theArray.length)
				secondItem = second.theArray[secondIndex];
		}
		return result;
	}

	/**
	 * The array must be sorted ascending, as this set is. A null array throws here.
	 */
	public boolean hasOverlap(int[] second) {

		boolean result = false;

		if ((theArray.length <= 0) || (second.length <= 0))
			return result;
		int firstIndex = 0;
		int secondIndex = 0;
		int firstItem = theArray[firstIndex];
		int secondItem = second[secondIndex];
		while (firstIndex < theArray.length && secondIndex < second.length) {
			if (firstItem < secondItem) {
				firstIndex++;
				if (firstIndex < theArray.length)
					firstItem = theArray[firstIndex];
				continue;
			}
			if (firstItem == secondItem) {
				result = true;
				break;
			}
			secondIndex++;
			if (secondIndex < second.length)
				secondItem = second[secondIndex];
		}
		return result;

	}
	
	/**
	 * This method implements binary search on the ItemSet
	 * 
	 * @param first
	 *            index in the ItemSet to begin search
	 * @param last
	 *            index to search up to
	 * @param item
	 *            the target item to search for
	 * @return the index of the item found; otherwise, -1
	 */
	private int indexInArray(int first, int last, int item) {
		int middle;
		int aMiddle;
		int result = -1;

		while (first <= last) {
			// (first + last) / 2 can overflow only for indexes near Integer.MAX_VALUE, which an
			// int array of this size cannot reach.
			middle = (first + last) / 2;
			aMiddle = theArray[middle];

			if (item == aMiddle) {
				result = middle;
				break;
			}
			if (item < aMiddle)
				last = middle - 1; // Search first..middle-1.
			else
				first = middle + 1; // Search middle+1..last.
		}
		return result;
	}
	
	/**
	 * Method that returns the index of an item within the whole ItemSet
	 * @param item the target item to search for
	 * @return the index of the item found; otherwise, -1
	 */
	public int getItemIndex(int item) {
		// Binary search, so it depends on the array being sorted. An empty set gives last = -1,
		// and the result is -1.
		return indexInArray(0, theArray.length - 1, item);
	}

	/**
	 * method that adds a range of items to this ItemSet
	 * @param firstItem
	 * @param lastItem
	 * @return the size of the array that is newly formed
	 */
	public int addRangeOfItems(int firstItem, int lastItem) {
		int[] temp;
		int count;
		
		temp = theArray;
		// Grows the array by lastItem - firstItem + 1 slots. Adding 5..7 to {1,6} gives
		// {1,5,6,6,7}, because existing items are not removed. If lastItem < firstItem, the new
		// length is shorter than the old array and copyOf truncates it.
		theArray = Arrays.copyOf(temp, temp.length + lastItem - firstItem + 1);
		count = temp.length;
		temp = null;
		for (int item = firstItem; item <= lastItem; item++) {
			theArray[count++] = item;
		}
		sort();
		return theArray.length;
	}

	@Override
	public void writeObject(DataOutput outf) throws IOException {
		//hashCode is not written and need to be computed at deserialization time
		ACSerializationUtils.writeIntArray(theArray, outf);
	}

	@Override
	public Object readObject(DataInput inf) throws IOException {
		theArray = ACSerializationUtils.readIntArray(inf);
		hashCode = itemSetHash();
		return this;
	}
	
	@Override
	public String toString() {
		String temp = "{";
		String result;
		for(int item : theArray) {
			temp += item;
			temp +=",";
		}
		// drop the trailing comma, if any
		result = theArray.length > 0 ? temp.substring(0, temp.length()-1) : temp;
		result+="}";
		return result;
		
	}
}
