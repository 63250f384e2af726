package com.qualara.ac.acbase.collections;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Class implementing an array of ints.
 *
 */
public class IntArray implements RandomAccess, Cloneable, ACSerializable
{
	/**
	 * The first slot that may make up the array.
	 */
	private transient int firstIndex;

	/**
	 * The slot after the last element of the array.
	 */
	private transient int lastIndex;
	/**
	 * The buffer.
	 */
	private int[] array; // the actual data

	/**
	 * Default constructor: An array which has an initial capacity of 10.
	 */
	public IntArray()
	{
		// Once these 10 slots are full, the next append reallocates to 22: the size of 10 plus the
		// minimum increase of 12.
		this(10);
	}

	/**
	 * Copy constructor: An array containing the elements of the specified
	 * collection in the order of the collection's iterator. The capacity of
	 * the returned array is the collection's size plus a tenth of it.
	 *
	 * @param c
	 *            the collection whose elements to place into the array.
	 */
	public IntArray(Collection<Integer> c)
	{
		// Capacity gets a 10% reserve, e.g. 25 elements give capacity 27. An empty collection
		// gives capacity 0, so the first add reallocates to 12.
		int size = c.size();
		firstIndex = 0;
		lastIndex = 0;
		array = newElementArray(size + size / 10);
		for (Integer next : c)
		{
			// Unboxing a null element throws NullPointerException. The loop relies on the
			// collection yielding no more than size() elements.
			array[lastIndex++] = next;
		}
	}

	/**
	 * Constructs a new empty array which has an initial capacity of the given
	 * <tt>capacity</tt>. If the given capacity is negative an
	 * {@link IllegalArgumentException} is thrown.
	 *
	 * @param capacity
	 *            the initial capacity of the array.
	 */
	public IntArray(int capacity)
	{
		// Elements live in array[firstIndex, lastIndex). Free slots may sit at both ends, so size
		// is lastIndex - firstIndex and logical index i maps to array[firstIndex + i].
		this.firstIndex = 0;
		this.lastIndex = 0;
		try
		{
			// A negative capacity fails at array creation and is rethrown as
			// IllegalArgumentException. Zero is accepted.
			this.array = this.newElementArray(capacity);
		}
		catch (final NegativeArraySizeException e)
		{
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Creates a new array with the elements specified in the given array. The
	 * new array's size is the length of the given array, its capacity is that
	 * length plus a tenth of it.
	 *
	 * @param double_array
	 *            array of elements to initialize the new array with.
	 */
	public IntArray(int[] double_array)
	{
		// The caller's array is copied, not kept. A null argument throws NullPointerException
		// here.
		int size = double_array.length;
		this.firstIndex = 0;
		this.array = this.newElementArray(size + size / 10);
		System.arraycopy(double_array, 0, this.array, 0, size);
		this.lastIndex = size;
	}

	/**
	 * Creates a new array whose size is <tt>length</tt> and whose capacity is
	 * that length plus a tenth of it. If the length is negative an
	 * {@link IllegalArgumentException} is thrown. All <tt>length</tt> slots
	 * are initialized with the int value <tt>init</tt>.
	 *
	 * @param length
	 *            defines the length of the resulting array.
	 * @param init
	 *            the int value used to initialize all slots.
	 */
	public IntArray(int length, int init)
	{
		this.firstIndex = 0;
		try
		{
			// A negative length stays negative after adding the reserve, e.g. -5 + (-5 / 10) = -5,
			// so array creation rejects it.
			this.array = this.newElementArray(length + length / 10);
			this.lastIndex = length;
		}
		catch (final NegativeArraySizeException e)
		{
			throw new IllegalArgumentException();
		}
		// Only the first length slots get init; the 10% reserve stays 0.
		Arrays.fill(this.array, this.firstIndex, this.lastIndex, init);
	}

	/**
	 * Adds the specified int element to the end of this array.
	 *
	 * @param d
	 *            the int parameter to be appended to the array.
	 */
	public boolean add(int d)
	{
		// make sure there's room
		int lastIndex = this.lastIndex;
		// Works on a local copy of lastIndex. growAtEnd may move firstIndex and replace array, and
		// only its returned offset is valid afterwards.
		if (lastIndex == this.array.length)
		{
			lastIndex = growAtEnd(1, lastIndex);
		}
		this.array[lastIndex++] = d;
		this.lastIndex = lastIndex;
		// Always returns true, as Collection.add does.
		return true;
	}

	/**
	 * Inserts the given int value at the given location and shifts elements
	 * if necessary.
	 *
	 * @param location
	 *            the index to insert the element at.
	 * @param v
	 *            the int value to be inserted in the array.
	 */
	public void add(int location, int v)
	{
		int lastIndex = this.lastIndex;
		int size = lastIndex - firstIndex;
		// Only strictly interior positions need shifting. Positions 0 and size are handled below
		// as front and end inserts, which also covers an empty array. With no free slot at either
		// end, growForInsert reallocates with a gap at location.
		if (0 < location && location < size)
		{
			// must shift. shift right or left?
			if (firstIndex == 0 && lastIndex == array.length)
			{
				// grow
				lastIndex = growForInsert(location, 1, lastIndex);
			}
			else if ((location < size / 2 && firstIndex > 0) || (//
					lastIndex == array.length))
			{
				// Moves the first location elements one slot left. The source offset reads
				// firstIndex before the decrement, because Java evaluates arguments left to right.
				// When lastIndex is at capacity this branch is only reached with firstIndex > 0,
				// so slot firstIndex - 1 exists.
				System.arraycopy(array, firstIndex, array, --firstIndex,
						location);
			}
			else
			{
				// Reached only with lastIndex < array.length, so the tail has room to move one
				// slot right.
				int index = location + firstIndex;
				System.arraycopy(array, index, array, index + 1, size
						- location);
				lastIndex++;
			}
			// Uses firstIndex after any growth or shift, so the gap's buffer position matches the
			// new layout.
			array[location + firstIndex] = v;
		}
		else if (location == 0)
		{
			if (firstIndex == 0)
			{
				// growAtFront moves all free space in front of the data, leaving firstIndex >= 1
				// for the decrement below.
				lastIndex = growAtFront(1, lastIndex);
			}
			array[--firstIndex] = v;
		}
		else if (location == size)
		{
			// shortcut for add at end
			if (lastIndex == array.length)
			{
				lastIndex = growAtEnd(1, lastIndex);
			}
			array[lastIndex++] = v;
		}
		else
		{
			// Negative positions and positions past size end here. Size itself is a valid append
			// position.
			throw new IndexOutOfBoundsException("" + location
					+ " is out of bounds for " + (lastIndex - firstIndex));
		}
		// Written back only on success paths; the exception path leaves lastIndex unchanged.
		this.lastIndex = lastIndex;
	}

	/**
	 * Adds the elements in the specified collection to the end of this array.
	 * The elements are added in the order they are returned by the collection's
	 * iterator.
	 *
	 * @param c
	 *            the collection of elements to be added to this array.
	 * @return {@code true} if this array is modified, {@code false} otherwise.
	 */
	public boolean addAll(Collection<Integer> c)
	{
		int lastIndex = this.lastIndex;
		// The collection is copied once, so the count checked for room and the count written
		// agree.
		Integer[] doublArray = c.toArray(new Integer[c.size()]);
		if (doublArray.length == 0)
		{
			// An empty collection leaves the array unchanged and returns false.
			return false;
		}
		// Only free slots after lastIndex count here. growAtEnd may satisfy the request by
		// compacting to the front instead of reallocating.
		if (doublArray.length > array.length - lastIndex)
		{
			lastIndex = growAtEnd(doublArray.length, lastIndex);
		}
		for (Integer doubl : doublArray) {
			// A null element throws NullPointerException on unboxing.
			array[lastIndex++] = doubl;
		}
		this.lastIndex = lastIndex;
		return true;
	}

	/**
	 * Adds the elements in the specified collection to this array starting at
	 * location <em>before</em> the element indicated by the location. There may
	 * be leading and trailing gaps. Leading gaps are larger than trailing gaps.
	 *
	 * @param location
	 *            the location of the first element of the collection in the
	 *            array.
	 * @param c
	 *            the collection of elements to be added.
	 * @return {@code true} if any elements are added, {@code false} if no
	 *            elements are added.
	 */
	public boolean addAll(int location, Collection<Integer> c)
	{
		int lastIndex = this.lastIndex;
		int size = lastIndex - firstIndex;
		// Unlike add(int, int), bounds are checked before any data moves.
		if (location < 0 || location > size)
		{
			throw new IndexOutOfBoundsException("" + location
					+ " is out of bounds for " + (lastIndex - firstIndex));
		}
		// The gap reserved below is sized from c.size() and filled from c.toArray, so both must
		// agree.
		int growSize = c.size();
		if (0 < location && location < size)
		{
			// must shift: shift left or right?
			if (array.length - size < growSize)
			{
				// The free slots at both ends together are fewer than growSize, so the buffer is
				// reallocated with the gap already at location.
				lastIndex = growForInsert(location, growSize, lastIndex);
			}
			else if ((location < size / 2 && firstIndex > 0)
					|| (lastIndex > array.length - growSize))
			{
				// Moves the head left by growSize. When firstIndex is smaller than that, newFirst
				// < 0 and the shortfall comes from the tail instead.
				int newFirst = firstIndex - growSize;
				if (newFirst < 0)
				{
					// Example: firstIndex 2, growSize 5 gives newFirst -3. The tail moves 3 right,
					// the head moves to 0, and the gap spans 2 + 3 = 5 slots. The tail has that
					// room because the check above ensured front plus tail room is at least
					// growSize.
					int index = location + firstIndex;
					System.arraycopy(array, index, array, index - newFirst,
							size - location);
					// newFirst is negative here, so this adds the shortfall to lastIndex.
					lastIndex -= newFirst;
					newFirst = 0;
				}
				System.arraycopy(array, firstIndex, array, newFirst, location);
				firstIndex = newFirst;
			}
			else
			{
				// Reached only when lastIndex + growSize <= array.length, so the shifted tail
				// fits.
				int index = location + firstIndex;
				System.arraycopy(array, index, array, index + growSize, size
						- location);
				lastIndex += growSize;
			}
		}
		else if (location == 0)
		{
			// Called even when firstIndex already has room. It moves the data to the back of the
			// buffer and leaves firstIndex >= growSize, so the subtraction stays non-negative.
			lastIndex = growAtFront(growSize, lastIndex);
			firstIndex -= growSize;
		}
		else if (location == size)
		{
			if (lastIndex > array.length - growSize)
			{
				lastIndex = growAtEnd(growSize, lastIndex);
			}
			// Reserves growSize slots at the end; they are filled below starting at the old
			// lastIndex.
			lastIndex += growSize;
		}
		if (growSize > 0)
		{
			Integer[] dumparray = new Integer[growSize];
			c.toArray(dumparray);
			// Fills the reserved gap using the firstIndex set by whichever branch ran.
			int index = location + firstIndex;
			for (Integer doubl : dumparray) {
				array[index++] = doubl;
			}
			// lastIndex is published only after the gap is filled.
			this.lastIndex = lastIndex;
			return true;
		}
		// Nothing was inserted, yet the location 0 path may still have moved the data to the back
		// of the buffer.
		this.lastIndex = lastIndex;
		return false;
	}

	/**
	 * Removes all elements from this array, leaving it empty.
	 */
	public void clear()
	{
		// An already empty array keeps its firstIndex. Otherwise both indexes restart at 0 so
		// appends use the whole buffer. Capacity is kept.
		if (firstIndex != lastIndex)
		{
			Arrays.fill(array, firstIndex, lastIndex, 0);
			lastIndex = 0;
			firstIndex = 0;
		}
	}

	/**
	 * Returns true if this array contains the specified element.
	 *  @param object
	 *            the element to look for.
	 */
	public boolean contains(int object)
	{
		for (int i = firstIndex; i < lastIndex; i++) {
			if (object == this.array[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if this array contains all elements in the given collection,
	 * otherwise false.
	 * @param c
	 *            the collection of elements to look for.
	 * @return {@code true} if this array contains all elements, {@code false}
	 *         otherwise.
	 */
	public boolean containsAll(Collection<Integer> c)
	{
		for (Iterator<Integer> it = c.iterator(); it.hasNext();)
		{
			if (!this.contains(it.next()))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Makes sure that this array has a capacity of at least
	 * <code>minimumCapacity</code>. This method does not decrease the size of
	 * the array but modifies the capacity if <code>minimumCapacity</code> is
	 * larger than the current capacity.
	 *
	 * @param minimumCapacity
	 *            the minimum size of the array.
	 */
	public void ensureCapacity(int minimumCapacity)
	{
		if (array.length < minimumCapacity)
		{
			// Grows toward the front when free space already exists there, otherwise at the end.
			if (this.firstIndex > 0)
			{
				lastIndex = this.growAtFront(minimumCapacity - (lastIndex - firstIndex),
						lastIndex);
			}
			else
			{
				lastIndex = this.growAtEnd(minimumCapacity - (lastIndex - firstIndex),
						lastIndex);
			}
		}
	}

	/**
	 * Ensures that the capacity of the receiver will be at least
	 * <code>minimumCapacity</code>. Equivalent to {@link #ensureCapacity(int)},
	 * named like the STL version.
	 *
	 * @param minimumCapacity
	 *            the minimum capacity of the receiver.
	 * @see #ensureCapacity(int)
	 */
	public void reserve(int minimumCapacity)
	{
		ensureCapacity(minimumCapacity);
	}

	/**
	 * Returns the number of elements this array can hold without having to grow
	 * in size.
	 *
	 * @return int the capacity of this array.
	 */
	public int capacity()
	{
		return array.length;
	}

	/**
	 * Returns the int at the location in this array. Throws an
	 * {@link IndexOutOfBoundsException IndexOutOfBoundsException} if the
	 * location is negative or not less than size.
	 *
	 * @param location
	 *            the index of the value to return.
	 * @return the int value at the specified location.
	 */
	public int get(int location)
	{
		// location is logical, counted from firstIndex, not a buffer position.
		if (0 <= location && location < lastIndex - firstIndex)
		{
			return array[firstIndex + location];
		}
		throw new IndexOutOfBoundsException("" + location
				+ " is out of bounds for " + (lastIndex - firstIndex));
	}

	/**
	 * Returns the index of the given int value in this array, or -1 if the
	 * value is not found.
	 *
	 * @param object
	 *            the value to look for in this array.
	 * @return the index of object obtained via = comparison in the array, or -1
	 *            if the object is not in the array.
	 */
	public int indexOf(int object)
	{
		for (int i = firstIndex; i < lastIndex; i++)
		{
			if (object == this.array[i])
			{
				// Returns the logical index, relative to firstIndex.
				return i - firstIndex;
			}
		}
		return -1;
	}

	/**
	 * Returns if this array has no elements.
	 * @return {@code true} if this array has no elements, false otherwise.
	 */
	public boolean isEmpty()
	{
		return lastIndex == firstIndex;
	}

	/**
	 * Returns the index of the last occurrence of the given int value in
	 * this array, or -1 if the value is not found.
	 *
	 * @param object
	 *            the value to look for in this array.
	 * @return the index of object obtained via = comparison in the array, or -1
	 *            if the object is not in the array.
	 */
	public int lastIndexOf(int object)
	{
		for (int i = lastIndex - 1; i >= firstIndex; i--)
		{
			if (object == this.array[i])
			{
				return i - firstIndex;
			}
		}
		return -1;
	}

	/**
	 * Removes the int element at the given location from this array. Shifts
	 * elements as necessary and reduces size by 1. Throws an
	 * {@link IndexOutOfBoundsException IndexOutOfBoundsException} if the
	 * location is negative or not less than size.
	 *
	 * @param location
	 *            the index of the element to remove.
	 * @return int the removed element.
	 */
	public int remove(int location)
	{
		int lastIndex = this.lastIndex;
		int size = lastIndex - firstIndex;
		int result;
		if (0 <= location && location < size)
		{
			// Removing at either end only moves an index; the freed slot is reset to 0.
			if (location == size - 1)
			{ // removing the last?
				// removing the last
				result = this.array[--lastIndex];
				this.array[lastIndex] = 0;
			}
			else if (location == 0)
			{
				// removing the first element--don't need to copy anything
				result = this.array[firstIndex];
				this.array[firstIndex++] = 0;
			}
			else
			{
				int elementIndex = firstIndex + location;
				result = this.array[elementIndex];
				// Shifts the shorter side: the head one slot right for the first half, otherwise
				// the tail one slot left. Example: size 10, location 3 moves 3 elements instead of
				// 6.
				if (location < size / 2)
				{
					System.arraycopy(this.array, firstIndex, this.array,
							firstIndex + 1, location);
					this.array[firstIndex++] = 0;
				}
				else
				{
					System.arraycopy(this.array, elementIndex + 1, this.array,
							elementIndex, size - location - 1);
					this.array[--lastIndex] = 0;
				}
			}
			// When the last element goes, both indexes restart at 0 so later appends use the whole
			// buffer.
			if (firstIndex == lastIndex)
			{
				lastIndex = firstIndex = 0;
			}
			this.lastIndex = lastIndex;
			return result;
		}
		throw new IndexOutOfBoundsException("" + location
				+ " is out of bounds for " + (lastIndex - firstIndex));
	}

	/**
	 * Removes a single instance of the specified element from this array, if it
	 * is present.
	 *
	 * @param object
	 *            the object to remove.
	 * @return {@code true} if this array is modified, {@code false} otherwise.
	 */
	public boolean removeValue(int object)
	{
		// Only the first occurrence is removed.
		int location = this.indexOf(object);
		if (location >= 0)
		{
			this.remove(location);
			return true;
		}
		return false;
	}

	/**
	 * Removes all occurrences of each element in the specified collection from
	 * this array.
	 *
	 * @param c
	 *            the collection of objects to remove.
	 * @return {@code true} if this array is modified, {@code false} otherwise.
	 */
	public boolean removeAll(Collection<Integer> c)
	{
		boolean result = false;
		int size = this.size();
		// Walking from the back keeps the indexes of unvisited elements stable while remove shifts
		// data. Each int is boxed to Integer for c.contains, so matching uses Integer equality.
		for (int i = size - 1; i >= 0; i--)
		{
			if (c.contains(this.get(i)))
			{
				this.remove(i);
				result = true;
			}
		}
		return result;
	}

	/**
	 * Removes all occurrences of all elements but the ones specified in the
	 * collection from this array.
	 *
	 * @param c
	 *            the collection of objects to keep.
	 * @return {@code true} if this array was modified, {@code false} otherwise.
	 */
	public boolean retainAll(Collection<Integer> c)
	{
		boolean result = false;
		int size = this.size();
		for (int i = size - 1; i >= 0; i--)
		{
			if (!c.contains(this.get(i)))
			{
				this.remove(i);
				result = true;
			}
		}
		return result;
	}

	/**
	 * Replaces the element at the specified location in this array with the
	 * specified int element.
	 *
	 * @param location
	 *            the index at which to put the specified int element.
	 * @param object
	 *            the int element to insert at location.
	 * @return int the previous element at the index.
	 */
	public int set(int location, int object)
	{
		if (0 <= location && location < lastIndex - firstIndex)
		{
			int result = array[firstIndex + location];
			array[firstIndex + location] = object;
			return result;
		}
		throw new IndexOutOfBoundsException("" + location
				+ " is out of bounds for " + (lastIndex - firstIndex));
	}

	/**
	 * Assigns the contents of this array with the contents of the given
	 * collection. This method is similar to the assignment operator (operator=)
	 * for STL Vector Objects.
	 *
	 * @param c
	 *            the collection of elements to copy into this array.
	 */
	public void assign(Collection<Integer> c)
	{
		// Indexes are reset before copying. A buffer that is large enough is reused, and slots
		// beyond the new size keep their old values.
		lastIndex = firstIndex = 0;
		Integer[] dumpArray = c.toArray(new Integer[c.size()]);
		int size = dumpArray.length;
		if (array.length < size)
		{
			// Reallocation keeps the 10% reserve, e.g. 30 elements give capacity 33.
			array = this.newElementArray(size + size / 10);
		}
		for (Integer doubl : dumpArray) {
			// A null element throws NullPointerException after the indexes were already reset.
			array[lastIndex++] = doubl;
		}
	}

	/**
	 * Assigns the contents of this array with the contents of the given int[].
	 * This method is similar to the assignment operator (operator=) for STL
	 * Vector Objects. The capacity of this array is increased, if necessary.
	 *
	 * @param double_array
	 *            new contents for this array.
	 */
	public void assign(int[] double_array)
	{
		firstIndex = 0;
		int size = double_array.length;
		if (array.length < size)
		{
			array = this.newElementArray(size + size / 10);
		}
		System.arraycopy(double_array, 0, array, 0, size);
		lastIndex = size;
	}

	/**
	 * Replaces the contents of this array with <code>length</code> copies of
	 * the int given by init. The capacity is increased if necessary.
	 *
	 * @param length
	 *            the length of the resulting array.
	 * @param init
	 *            the int to be inserted in the array.
	 */
	public void assign(int length, int init)
	{
		// Checked up front: when the buffer is large enough no allocation happens to reject a
		// negative length, and firstIndex and lastIndex must not change first.
		if (length < 0)
		{
			throw new IllegalArgumentException();
		}
		firstIndex = 0;
		if (array.length < length)
		{
			array = this.newElementArray(length + length / 10);
		}
		lastIndex = length;
		Arrays.fill(array, firstIndex, lastIndex, init);
	}

	/**
	 * Returns the number of elements in this array.
	 *
	 * @return the number of elements in this array.
	 */
	public int size()
	{
		return lastIndex - firstIndex;
	}

	/**
	 * Retrieves the given range into an int[]. That is, the elements starting
	 * at <code>start</code> and ending at <code>end - 1</code>.
	 *
	 * @param start
	 *            the inclusive index which is the first element of returned
	 *            sub-array.
	 * @param end
	 *            the exclusive index just passed the end of the sub-array.
	 * @return the int[] representing the sub-array.
	 * @throws IndexOutOfBoundsException
	 *             if the <code>start</code> or <code>end</code> are out of
	 *             bounds.
	 */
	public int[] subArray(int start, int end)
	{
		// start < 0 or end > size throws IndexOutOfBoundsException. Within those bounds, start >
		// end, including a negative end, throws IllegalArgumentException. start == end returns an
		// empty array.
		if (0 <= start && end <= this.size())
		{
			if (start <= end)
			{
				int size = end - start;
				int[] result = newElementArray(size);
				System.arraycopy(this.array, firstIndex + start, result, 0, size);
				return result;
			}
			throw new IllegalArgumentException();
		}
		throw new IndexOutOfBoundsException();
	}

	/**
	 * Retrieves the contents from this array into a new int[]. The returned
	 * array will be of the same size as this array. Consider using
	 * toArray(int[] contents) to supply your own container.
	 *
	 * @return the int[] representing the array's contents.
	 * @see #toArray(int[])
	 */
	public int[] toArray()
	{
		int size = lastIndex - firstIndex;
		int[] result = newElementArray(size);
		System.arraycopy(this.array, firstIndex, result, 0, size);
		return result;
	}

	/**
	 * Retrieves the contents from this array into the specified int[]. A new
	 * array is allocated if <code>contents</code> is too small.
	 *
	 * @param contents
	 *            the int array which is filled with the contents of this
	 *            array.
	 * @return the int[] representing this array's contents.
	 * @see #toArray()
	 */
	public int[] toArray(int[] contents)
	{
		int size = lastIndex - firstIndex;
		if (size > contents.length)
		{
			// A new array is returned only when contents is too small; otherwise the caller's
			// array is filled and returned.
			contents = newElementArray(size);
		}
		System.arraycopy(this.array, firstIndex, contents, 0, size);
		// In a longer array the slot right after the last element is set to 0, as
		// Collection.toArray does with null. Later slots keep their values.
		if (size < contents.length)
		{
			contents[size] = 0;
		}
		return contents;
	}

	/**
	 * Converts to a collection class by making a copy of the internal array.
	 *
	 * @return the collection copied.
	 */
	public List<Integer> toList()
	{
		List<Integer> result = new ArrayList<Integer>(size());
		for (int i = firstIndex; i < lastIndex; i++)
		{
			result.add(this.array[i]);
		}
		return result;
	}

	/**
	 * Sets the capacity is reduced to make it equal to {@link #size()}.
	 */
	public void trimToSize()
	{
		int size = lastIndex - firstIndex;
		int[] newArray = newElementArray(size);
		System.arraycopy(array, firstIndex, newArray, 0, size);
		array = newArray;
		// The new buffer is exactly size long, so lastIndex equals size. An empty array gets a
		// zero-length buffer, and the next add reallocates to 12.
		lastIndex = array.length;
		firstIndex = 0;
	}

	/**
	 * Gets the front element as in the std library. Equivalent to {@code get(0)}
	 *
	 * @return the front element or 0 if the container is empty.
	 */
	public int front()
	{
		// A 0 returned for an empty array cannot be told apart from a stored 0; use isEmpty when
		// that matters.
		return this.size() == 0 ? 0 : this.get(0);
	}

	/**
	 * Gets the back element as in the std library. Equivalent to
	 * {@code get(back)} where back is the index of the delivered element.
	 *
	 * @return a reference (copy) to the back element or 0 if the container is
	 *         empty.
	 */
	public int back()
	{
		int size = this.size();
		return size == 0 ? 0 : this.get(size - 1);
	}

	/**
	 * Resizes the given container. If the new size is smaller some values are
	 * "forgotten", if new values are appended they are initialized with 0.
	 *
	 * @param newSize
	 *            new size of the container.
	 */
	public void resize(int newSize)
	{
		resize(newSize, 0);
	}

	/**
	 * Resizes the given container. If the new size is smaller some values are
	 * "forgotten", if new values are appended they are initialized with
	 * <code>newValue</code>.
	 *
	 * @param newSize
	 *            new size of the container.
	 * @param newValue
	 *            value of elements appended on growth of the container, not
	 *            used for shrinking.
	 */
	public void resize(int newSize, int newValue)
	{
		if (newSize < 0)
		{
			throw new IllegalArgumentException();
		}
		int size = this.size();
		if (newSize < size)
		{
			// Shrinking only pulls lastIndex back. Dropped slots keep their values and capacity is
			// unchanged.
			lastIndex -= size - newSize;
		}
		else if (newSize > size)
		{
			int lastIndex = this.lastIndex;
			int required = newSize - size;
			// Only room after lastIndex counts; growAtEnd may compact instead of reallocating.
			if (required > array.length - lastIndex)
			{
				lastIndex = this.growAtEnd(required, lastIndex);
			}
			for (int i = 0; i < required; ++i)
			{
				this.array[lastIndex++] = newValue;
			}
			this.lastIndex = lastIndex;
		}
	}

	/**
	 * In-place updates the element at the given index by adding
	 * <code>addVal</code>.
	 *
	 * @param index
	 *            position of the value to update.
	 * @param addVal
	 *            the value to add.
	 */
	public void update(int index, int addVal)
	{
		if (0 <= index && index < lastIndex - firstIndex)
		{
			// The sum wraps on int overflow without error.
			this.array[firstIndex + index] += addVal;
			return;
		}
		throw new IndexOutOfBoundsException("" + index
				+ " is out of bounds for " + (lastIndex - firstIndex));
	}
	
	@Override
	public IntArray clone()
	{
		try
		{
			IntArray result = (IntArray) super.clone();
			// The buffer is copied, so clone and original never share storage. firstIndex and
			// lastIndex come from the field copy made by super.clone; transient does not affect
			// cloning.
			result.array = (int[]) this.array.clone();
			return result;
		}
		catch (CloneNotSupportedException e)
		{
            		// ignore
		}
		// Reached only if super.clone throws, which the Cloneable declaration prevents.
		return null;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		// The format is a count followed by that many ints. A negative count throws
		// NegativeArraySizeException. The buffer is sized exactly, with no reserve.
		final int size = dataInput.readInt();
		this.array = newElementArray(size);
		for (int i = 0; i < size; i++)
		{
			this.array[i] = dataInput.readInt();
		}

		this.firstIndex = 0;
		this.lastIndex = size;
		// Returns this same instance, refilled in place.
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		final int size = this.size();
		dataOutput.writeInt(size);
		// Only the live range is written, so the front offset and free slots are not stored and
		// reading back always yields firstIndex 0.
		for (int i = this.firstIndex; i < this.lastIndex; i++)
		{
			dataOutput.writeInt(this.array[i]);
		}
	}


	/**
	 * <p>Returns a new array with the given capacity that holds elements of the
	 * given kind.</p>
	 *
	 * @param capacity
	 *            number of slots in the resulting array.
	 *
	 * @return a new int array instance with the given number of slots.
	 */
	private int[] newElementArray(int capacity)
	{
		return new int[capacity];
	}

	/**
	 * Grows the array by <code>required</code> elements taking free space at
	 * the end or front as necessary.
	 *
	 * @param required
	 *            the number of elements to grow the array by.
	 * @lastIndex the current last offset.
	 * @return the new last offset.
	 */
	private int growAtEnd(int required, int lastIndex)
	{
		// Callers pass their local lastIndex and must use the returned one; firstIndex and array
		// are updated here directly.
		int size = lastIndex - firstIndex;
		// check whether we can solve the problem by shifting left
		if (firstIndex >= required - (array.length - lastIndex))
		{
			// Front plus tail room covers required, so compacting to slot 0 is enough. Example:
			// capacity 20, firstIndex 5, lastIndex 18, required 6 gives tail room 2; since 5 >= 4,
			// data moves to 0..12, leaving 7 free at the end.
			int newLast = lastIndex - firstIndex;
			if (size > 0)
			{
				System.arraycopy(array, firstIndex, array, 0, size);
			}
			firstIndex = 0;
			lastIndex = newLast;
		}
		else
		{
			// resize as necessary
			int increase = size / 2;
			// Grows by the largest of half the size, required and 12. Example: size 40 with
			// required 1 gives capacity 60, and size 4 gives 16.
			if (required > increase)
			{
				increase = required;
			}
			if (increase < 12)
			{
				increase = 12;
			}
			// The new capacity is based on size, not the old buffer length, so unused front space
			// is dropped.
			int[] na = newElementArray(size + increase);
			if (size > 0)
			{
				System.arraycopy(array, firstIndex, na, 0, size);
			}
			firstIndex = 0;
			lastIndex = size;
			array = na;
		}
		return lastIndex;
	}

	/**
	 * Grows the array by <code>required</code> elements taking free space at
	 * the end or front as necessary.
	 *
	 * @param required
	 *            the number of elements to grow the array by.
	 * @lastIndex the current last offset.
	 * @return the new last offset.
	 */

	private int growAtFront(int required, int lastIndex)
	{
		// All free space ends up in front of the data, and lastIndex equals array.length
		// afterwards.
		int size = lastIndex - firstIndex;
		if (array.length - lastIndex + firstIndex >= required)
		{
			// Example: capacity 20, firstIndex 0, lastIndex 8 moves the data to 12..19, leaving 12
			// free slots in front.
			int newFirst = array.length - size;
			if (size > 0)
			{
				System.arraycopy(array, firstIndex, array, newFirst, size);
			}
			firstIndex = newFirst;
			lastIndex = array.length;
		}
		else
		{
			// resize as necessary
			int increase = size / 2;
			if (required > increase)
			{
				increase = required;
			}
			if (increase < 12)
			{
				increase = 12;
			}
			int[] na = newElementArray(size + increase);
			if (size > 0)
			{
				System.arraycopy(array, firstIndex, na, na.length - size, size);
			}
			// Data sits at the very end of the new buffer, so firstIndex equals the increase,
			// which is at least required.
			firstIndex = na.length - size;
			lastIndex = na.length;
			array = na;
		}
		return lastIndex;
	}

	/**
	 * Grows the array by <code>required</code> elements at the slot given by
	 * <code>location</code>.
	 *
	 * @param location
	 *            the position to grow the array.
	 * @param required
	 *            the number of elements to insert into the array.
	 * @lastIndex the current last offset.
	 * @return the new last offset.
	 */
	private int growForInsert(int location, int required, int lastIndex)
	{
		// Always reallocates and leaves a gap of required slots at location. The returned
		// lastIndex already counts the gap, so callers write into it without bumping lastIndex
		// again.
		int size = lastIndex - firstIndex;
		int increase = size / 2;
		if (required > increase)
		{
			increase = required;
		}
		if (increase < 12)
		{
			increase = 12;
		}
		int[] na = newElementArray(size + increase);

		// Copy elements up to location as well as the rest
		if (location < size / 2)
		{
			// Data goes to the back of the new buffer with spare space in front. Example: size 10,
			// required 1, location 2 gives capacity 22 and newFirst 11, with the head at 11..12,
			// the gap at 13 and the tail at 14..21.
			int newFirst = na.length - (size + required);
			System.arraycopy(array, location + firstIndex, na, location
					+ increase, size - location);
			System.arraycopy(array, firstIndex, na, newFirst, location);
			firstIndex = newFirst;
			lastIndex = na.length;
		}
		else
		{
			// Data goes to the front: the head at 0, the gap at location, then the tail, with
			// spare space at the end.
			System.arraycopy(array, firstIndex, na, 0, location);
			System.arraycopy(array, location + firstIndex, na, location
					+ required, size - location);
			firstIndex = 0;
			lastIndex = size + required;
		}
		array = na;
		return lastIndex;
	}

	@Override
    public String toString()
    {
	// Prints only the live elements.
	return "IntArray [array=" + Arrays.toString(this.toArray()) + "]";
    }
}
