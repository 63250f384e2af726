package com.qualara.ae.rest;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

/**
 *  Simple POJO to hold pagination details from request parameters or headers
 *
 */
public class Pagination
{
	private int itemsStart;
	private int itemsCount;
	private int itemsTotal;

	public Pagination(int start, int count) 
	{
		itemsStart = start;
		itemsCount = count;
	}

	public Pagination(int start, int count, int total) 
	{
		this(start, count);
		itemsTotal = total;
	}

	/**
	 * Reads each value from the query parameter first, then from the header. Values that are
	 * missing or do not parse fall back to defaults, for example 0 for the start. The total is
	 * left at 0.
	 */
	public static Pagination fromRequest(HTTPRequest req)
	{
		String start = req.getParam("items-start");
		if (start == null)
		{
			start = req.getHeader("items-start");
		}

		String count = req.getParam("items-count");
		if (count == null)
		{
			count = req.getHeader("items-count");
		}

		int itemsStart  = StringUtils.toInt(start, 0);
		int itemsCount;
		// Decided by whether start is present, not by whether it parses: "items-start=abc" counts
		// as set, so the count falls back to the configured limit (25 by default).
		if (start == null) //No pagination set so use biggest value
		{
			itemsCount = StringUtils.toInt(count, Integer.MAX_VALUE);
		}
		else //Pagination is set so use count param or configured limit
		{
			itemsCount = StringUtils.toInt(count, Config.getInt("pagination.items.count", 25));
		}

		Pagination p = new Pagination( itemsStart, itemsCount);
		return p;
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
