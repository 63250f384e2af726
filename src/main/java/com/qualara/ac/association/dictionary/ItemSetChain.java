/*
 * Item set that also holds previous and next links, so instances can form a doubly linked chain.
 * Every constructor leaves both links null. setNext and setPrevious change only this object's own
 * link, so callers must set the matching link on the neighbouring set themselves.
 */
package com.qualara.ac.association.dictionary;

public final class ItemSetChain extends ItemSet {	
	private ItemSet previous ;
	
	private ItemSet next = null ;

	ItemSet getNext() {
		return next;
	}

	ItemSet getPrevious() {
		return previous;
	}

	void setNext(ItemSet aSet) {
		next = aSet;
	}

	void setPrevious(ItemSet aSet) {
		previous = aSet;
	}
	
	public ItemSetChain() {
		previous = null;
	}
	
	public ItemSetChain(int item) {
		super(item);
		previous = null;
	}

	/**
	 * Copies only the items and cached hash; when set is itself a chain, its links are not carried
	 * over.
	 */
	public ItemSetChain(ItemSet set) {
		super(set);
		previous = null;
	}

	public ItemSetChain(ItemSet x, ItemSet y) {
		super(x, y);
		previous = null;
	}

	public ItemSetChain(ItemSet set, int item) {
		super(set, item);
		previous = null;
	}
	
	public ItemSetChain(int[] array) {
		super(array);
		previous = null;
	}

	public ItemSetChain(int[] set, int length) {
		super(set, length);
		previous = null;
	}

	public ItemSetChain(int[] set, int[] seq, int length) {
		super(set, seq, length);
		previous = null;
	}
	/**
	 * An ItemSet is usually in very small size. Any efficient printing
	 * function can display this object.
	 */
	
	@Override
	public void displayAll() {
	}
}
