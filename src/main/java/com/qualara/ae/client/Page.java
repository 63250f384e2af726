package com.qualara.ae.client;

/**
 * A page of a listing: count items from the zero-based item start. A null start is the first
 * item; a null count leaves the page open to the end.
 */
public class Page {

	private final Integer start;
	private final Integer count;

	public Page(Integer start, Integer count) {
		this.start = start;
		this.count = count;
	}

	public Integer getStart() {
		return start;
	}

	public Integer getCount() {
		return count;
	}

	/**
	 * Whether the item of the given zero-based index falls on this page.
	 */
	public boolean inPage(int index) {
		int first = start == null ? 0 : start;
		// E.g. start 10, count 5: indexes 10 to 14 fall on the page; a count of 0 matches none.
		return index >= first && (count == null || index - first < count);
	}
}
