package com.qualara.ae.client;

/**
 * One page of a listing: the items, where the page starts, how many items it holds and how many
 * the whole listing holds.
 */
public class PagedResult<T> {

	private final T items;
	private final int start;
	private final int count;
	private final int total;

	/**
	 * Unlike Page, every number here is a primitive int, so none can be null; the constructor
	 * takes them as given.
	 */
	public PagedResult(T items, int start, int count, int total) {
		this.items = items;
		this.start = start;
		this.count = count;
		this.total = total;
	}

	public T getItems() {
		return items;
	}

	public int getStart() {
		return start;
	}

	public int getCount() {
		return count;
	}

	public int getTotal() {
		return total;
	}
}
