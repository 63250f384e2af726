package com.qualara.ae.client;

/**
 * A page of a listing: count items from the zero-based item start.
 */
public class Page {

	private final int start;
	private final int count;

	public Page(int start, int count) {
		this.start = start;
		this.count = count;
	}

	public int getStart() {
		return start;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Whether the item of the given zero-based index falls on this page.
	 */
	public boolean inPage(int index) {
		return index >= start && index - start < count;
	}
}
