package com.qualara.vizimager;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

/**
 * Reference-counted string table: equal strings share one index, and freed slots are reused by
 * later additions.
 */
public class VizStringTable {
	private Vector<StringRef> mStrings = new Vector<StringRef>();
	
	
	public VizStringTable() {
	}
	
	public void clear() {
		mStrings.clear();
	}
	
	/**
	 * Add the string to the string table.  Returns the string's
	 * index in the table.
	 * 
	 * @param value the string to be added
	 * @return index of the string in the table
	 * 
	 */
	public int add(String value) {
		// check to see if it exists already
		int index = -1;
		
		StringRef findRef = new StringRef(value);
		// Lookup uses StringRef.equals, which compares string contents.
		int existingIdx = mStrings.indexOf(findRef);
		
		// A duplicate add returns the existing index and raises its count, so each add needs a
		// matching remove.
		if( existingIdx > -1 ) {
			mStrings.get(existingIdx).increment();
			index = existingIdx;
		}
		else {
			int curIndex = 0;
			for( StringRef strRef : mStrings ) {
				// Reuses the first slot freed by remove before growing the table, keeping other
				// indices stable.
				if( strRef.getString() == null ) {
					index = curIndex;
					mStrings.set(index, findRef);
					break;
				}
				curIndex ++;
			}
			
			if( index == -1 ) {
				mStrings.add(findRef);
				index = mStrings.size() - 1;
			}
		}
		
		return index;
	}
	
	/**
	 * Removes the string at the given index.
	 * 
	 * @param index string index
	 * 
	 * @return true if successful
	 */
	public boolean remove(int index) {
		boolean success = false;
		
		// An index inside the table counts as success even when the slot is already empty.
		if( index >= 0 && index <= mStrings.size() - 1 ) {
			int refCount = mStrings.get(index).decrement();
			
			if( refCount <= 0 ) {
				// The slot is replaced, not deleted, so later indices do not shift.
				mStrings.set(index, new StringRef());
			}
			success = true;
		}
		
		return success;
	}
	
	/**
	 * Gets the string at the specified index.
	 * 
	 * @param index string index
	 * 
	 * @return String if the index is in range and an entry exists, null otherwise
	 */
	public String get(int index) {
		String value = null;
		
		if( index >= 0 && index <= mStrings.size() - 1 ) {
			value = mStrings.get(index).getString();
		}
		
		return value;
	}
	
	/**
	 * Serializes the string table as a byte array
	 * 
 	 * @return byte array containing the strings
	 */
	public byte[] serialize() {
		Vector<byte[]> byteStrings = new Vector<byte[]>();
		
		// Size is 4 bytes for the count plus, per entry, 4 for the ref count, 4 for the length and
		// the UTF-8 bytes; "ab" gives 4 + 4 + 4 + 2 = 14.
		int struffSize = SIZE_OF_INT;
		for( StringRef strRef : mStrings ) {
			String str = strRef.getString();
			
			byte[] strBuf = new byte[0];
			if( str != null ){
				try {
					strBuf = str.getBytes("UTF-8");
				} catch(UnsupportedEncodingException e) {
					strBuf = new byte[0];
					e.printStackTrace();
				}
			}
			byteStrings.add(strBuf);
			
			struffSize += strBuf.length + 2 * SIZE_OF_INT;
		}
		
		ByteBuffer buf = ByteBuffer.allocate(struffSize);
		// Native byte order, so the bytes are read back correctly only on a platform with the same
		// endianness.
		buf.order(ByteOrder.nativeOrder());
		{
			// first get the number of strings
			buf.putInt(byteStrings.size());
			int idx = 0;
			for( byte[] strBuf : byteStrings ) {
				// put the ref count
				buf.putInt(mStrings.get(idx).mRefCount);
				
				// put the size of the string
				buf.putInt(strBuf.length);
				
				// now put the byte array
				buf.put(strBuf);
				
				idx++;
			}
		}
		
		return buf.array();
	}
	
	/**
	 * Deserialize the string table from a byte array buffer
	 * 
	 * @param buf string table buffer
	 */
	public void deserialize(ByteBuffer buf) {
		// Existing entries are discarded before reading; empty slots come back as empty strings,
		// not null.
		mStrings.clear();
		
		int nStrings = buf.getInt();
		String str = null;
		byte[] strBuf = null;
		for( int idx = 0; idx < nStrings; ++idx ) {
			// first the ref count
			int refCount = buf.getInt();
			
			// now get the size
			int strSize = buf.getInt();
			// Rejects negative or oversized lengths before allocating the array.
			if( strSize < 0 || strSize > buf.remaining() )
				throw new BufferUnderflowException();
			strBuf = new byte[strSize];
			
			// get the buffer
			buf.get(strBuf);
			
			// decode the bytes
			try {
				str = new String(strBuf, "UTF-8");
			} catch(UnsupportedEncodingException e) {
				str = "";
				e.printStackTrace();
			}
			
			mStrings.add(new StringRef(str, refCount));
		}
	}
	
	private static final int SIZE_OF_INT = Integer.SIZE / 8;
	
	static class StringRef {
		private String mString;
		private int mRefCount;
		
		public StringRef() {
			clear();
		}
		
		public StringRef(String value) {
			this(value, 1);
		}

		StringRef(String value, int refCount) {
			mString = value;
			mRefCount = refCount;
		}
		
		/**
		 * Gets this item's string.
		 * 
		 * @return String
		 */
		public String getString() {
			return mString;
		}
		
		
		/**
		 * Clears this item.
		 *
		 */
		public void clear() {
			mString = null;
			mRefCount = 0;
		}
		
		/**
		 * increments the references to this item.
		 * 
		 * @return the new ref count
		 */
		public int increment() {
			return ++ mRefCount;
		}
		
		/**
		 * decrements the references to this item.
		 * 
		 * @return the new ref count
		 */
		public int decrement() {
			return -- mRefCount;
		}
		
		// some helper methods
		@Override
		public boolean equals(Object o) {
			boolean equals = false;
			
			// An empty slot equals any object whose toString is null, such as another empty
			// StringRef.
			if( mString == null )
				equals = (o != null && o.toString() == null);
			else
				equals = ( o instanceof StringRef && toString().equals(o.toString()));
			
			return equals;
		}
		
		@Override
		public String toString() {
			return getString();
		}
	}
}
