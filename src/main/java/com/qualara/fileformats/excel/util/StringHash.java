/*
 * Maps CharSequence keys to dense indexes in insertion order, optionally with a value per key. An
 * open-addressed int table, sized to a prime and probed by double hashing, holds either -1 or an
 * index into the key array ivStrData. The optional value array ivObjectData runs in parallel with
 * ivStrData. set adds keys, and put also creates the value array on first use. get, getKeyAt,
 * getValueAt and the iterator only read. No operation removes keys, so indexes stay fixed once
 * assigned.
 */
package com.qualara.fileformats.excel.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class StringHash {
    
    protected static final float DEFAULT_LOAD_FACTOR = 0.5F;
    protected static final int DEFAULT_INITIAL_CAPACITY = 30;
    /**
     * Slot table: each entry is -1 for free or an index into ivStrData and ivObjectData.
     */
    protected transient int[] ivSet;
    protected CharSequence[] ivStrData;
    protected Object[] ivObjectData;
    protected transient int ivSize;
    /**
     * Key count at which set grows the table, kept at about half the table length so probing
     * always finds a free slot.
     */
    protected transient int ivMaxSize;
    private static final String COPYRIGHT = "Copyright SPSS Inc. 2002, All rights reserved";
    
    public StringHash() {
        this(DEFAULT_INITIAL_CAPACITY);
    }

    /**
     * The table starts at the next prime above capacity / 0.5. The default 30 gives 60, then a
     * 61-slot table with ivMaxSize 30, while the key array starts with 30 entries.
     */
    public StringHash(int capacity) {
        this.initializeCapacity((int)Math.ceil((float)capacity / 0.5F));
        this.ivStrData = new CharSequence[capacity];
    }

    public int size() {
        return this.ivSize;
    }

    /**
     * Returns null both when the key is absent and when put was never called, because set alone
     * does not create the value array.
     */
    public Object get(CharSequence key) {
        if (this.ivObjectData == null) {
            return null;
        } else {
            int index = this.insertionIndex(key);
            Object value = null;
            if (index < 0) {
                int dataIndex = this.ivSet[-index - 1];
                value = this.ivObjectData[dataIndex];
            }

            return value;
        }
    }

    /**
     * Adds the key if absent. Returns its new data index, or
     * (-index - 1) if the key was already present.
     */
    public int set(CharSequence key) {
        if (this.ivSize >= this.ivMaxSize) {
            this.rehash(this.ivSet.length * 2);
        }

        int index = this.insertionIndex(key);
        int result;
        if (index >= 0) {
            if (this.ivSize >= this.ivStrData.length) {
                CharSequence[] newStrData = new CharSequence[this.ivStrData.length * 2];
                System.arraycopy(this.ivStrData, 0, newStrData, 0, this.ivStrData.length);
                this.ivStrData = newStrData;
                if (this.ivObjectData != null) {
                    Object[] newObjectData = new Object[this.ivObjectData.length * 2];
                    System.arraycopy(this.ivObjectData, 0, newObjectData, 0, this.ivObjectData.length);
                    this.ivObjectData = newObjectData;
                }
            }

            this.ivStrData[this.ivSize] = key;
            this.ivSet[index] = this.ivSize;
            result = this.ivSize++;
        } else {
            result = -this.ivSet[-index - 1] - 1;
        }

        return result;
    }

    /**
     * Allocates the value array on first use, sized to the key array, and decodes set's negative
     * result for existing keys. It returns the old value, or null for a new key.
     */
    public Object put(CharSequence key, Object value) {
        if (this.ivObjectData == null) {
            this.ivObjectData = new Object[this.ivStrData.length];
        }

        int dataIndex = this.set(key);
        if (dataIndex < 0) {
            dataIndex = -dataIndex - 1;
        }

        Object previous = this.ivObjectData[dataIndex];
        this.ivObjectData[dataIndex] = value;
        return previous;
    }

    public Object getValueAt(int index) {
        if (this.ivObjectData != null && index < this.ivSize) {
            return this.ivObjectData[index];
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public CharSequence getKeyAt(int index) {
        if (index >= this.ivSize) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.ivStrData[index];
        }
    }

    public Iterator iterator() {
        return new StringHashIterator(this.ivStrData, this.ivSize);
    }

    private void initializeCapacity(int capacity) {
        int prime = this.findNextPrime(capacity);
        this.ivSet = new int[prime];
        for (int i = 0; i < prime; i++) {
            this.ivSet[i] = -1;
        }

        // Half the prime, rounded down; for 61 slots this gives 30.
        this.ivMaxSize = Math.min(prime - 1, (int)Math.floor((float)prime * 0.5F));
    }

    /**
     * Double hashing lookup. Returns the free slot for the key, or
     * (-slot - 1) if the key is already stored.
     */
    protected int insertionIndex(Object key) {
        int[] set = this.ivSet;
        int length = this.ivSet.length;
        // Masking the sign bit keeps the hash non-negative, so slot and step are valid indexes.
        int hash = key.hashCode() & 2147483647;
        int slot = hash % length;
        int dataIndex = set[slot];
        if (dataIndex < 0) {
            return slot;
        } else if (this.ivStrData[dataIndex].equals(key)) {
            return -slot - 1;
        } else {
            // The step lies between 1 and length - 2. Because the length is prime, stepping
            // backward with wrap-around visits every slot, and the half-full limit ensures the
            // loop reaches a free slot.
            int step = 1 + hash % (length - 2);

            do {
                slot -= step;
                if (slot < 0) {
                    slot += length;
                }

                dataIndex = set[slot];
            } while(dataIndex >= 0 && !this.ivStrData[dataIndex].equals(key));

            return dataIndex < 0 ? slot : -slot - 1;
        }
    }

    /**
     * Builds a fresh prime table and reinserts each stored index. The keys are distinct, so
     * insertionIndex returns a free slot each time. Key and value arrays are untouched, so indexes
     * keep their values.
     */
    protected void rehash(int capacity) {
        int oldLength = this.ivSet.length;
        int[] oldSet = this.ivSet;
        this.initializeCapacity(capacity);

        int i = oldLength;
        while (i-- > 0) {
            int dataIndex = oldSet[i];
            if (dataIndex >= 0) {
                int slot = this.insertionIndex(this.ivStrData[dataIndex]);
                this.ivSet[slot] = dataIndex;
            }
        }

    }

    /**
     * Returns the smallest prime greater than the given value.
     */
    private int findNextPrime(int value) {
        int unused = 0;
        int limit = Integer.MAX_VALUE;

        for(int candidate = 1; candidate < limit; ++candidate) {
            int divisor;
            for(divisor = 2; divisor < candidate && candidate % divisor != 0; ++divisor) {
                ;
            }

            if (candidate == divisor && value < candidate) {
                return candidate;
            }
        }

        return limit;
    }

    /**
     * Walks the keys in insertion order, limited to the count at creation; keys added afterwards
     * are not returned.
     */
    private class StringHashIterator implements Iterator {
        private int ivNextIndex;
        private int ivCount;
        private CharSequence[] ivStrData;

        protected StringHashIterator(CharSequence[] strData, int count) {
            this.ivStrData = strData;
            this.ivNextIndex = 0;
            this.ivCount = count;
        }

        public boolean hasNext() {
            return this.ivNextIndex < this.ivCount;
        }

        public Object next() {
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            } else {
                CharSequence key = this.ivStrData[this.ivNextIndex];
                ++this.ivNextIndex;
                return key;
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
