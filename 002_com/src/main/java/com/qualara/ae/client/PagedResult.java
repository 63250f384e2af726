package com.qualara.ae.client;

/**
 * One page of a listing: the items, where the page starts, how many items it holds and how many
 * the whole listing holds.
 */
public class PagedResult<T> {

	private final T items;
	private final int itemsStart;
	private final int itemsCount;
	private final int itemsTotal;

	public PagedResult(T items, int itemsStart, int itemsCount, int itemsTotal) {
		this.items = items;
		this.itemsStart = itemsStart;
		this.itemsCount = itemsCount;
		this.itemsTotal = itemsTotal;
	}

	public T getItems() {
		return items;
	}

	public int getItemsStart() {
		return itemsStart;
	}

	public int getItemsCount() {
		return itemsCount;
	}

	public int getItemsTotal() {
		return itemsTotal;
	}
}
