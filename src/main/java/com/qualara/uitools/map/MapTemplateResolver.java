package com.qualara.uitools.map;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the map data of charts (main and reference maps, CSV data of maps) under URIs of its own
 * protocol, so that the charting engine resolves a map from memory instead of from a file.
 */
public class MapTemplateResolver
{
	/** The protocol of the URIs whose data this resolver holds. */
	public static final String PROTOCOL = "maptemplate";

	private static MapTemplateResolver sInstance = null;

	/**
	 * Keyed by the exact URI string. Arrays are kept as passed, so later changes by the caller
	 * show through.
	 */
	private final Map<String, byte[]> mData = new HashMap<String, byte[]>();

	private MapTemplateResolver()
	{
	}

	public static synchronized MapTemplateResolver getInstance()
	{
		if (sInstance == null) {
			sInstance = new MapTemplateResolver();
		}
		return sInstance;
	}

	/** Keeps the data of the map stored under the URI; a later put under the same URI replaces it. */
	public synchronized void put(String uri, byte[] data)
	{
		mData.put(uri, data);
	}

	/** The data kept under the URI, or null. */
	public synchronized byte[] get(String uri)
	{
		// Also null when nothing was stored under this exact string.
		return mData.get(uri);
	}

	/**
	 * The URI with its protocol replaced by this resolver's one ("file:/maps/a.smz" becomes
	 * "maptemplate:/maps/a.smz"); a path without protocol (or with a drive letter) gets the
	 * protocol put in front. Null stays null.
	 */
	public static String changeProtocol(String uri)
	{
		if (uri == null) {
			return null;
		}
		int colon = uri.indexOf(':');
		// A single character before the colon counts as a drive letter, so "C:\maps\a.smz" becomes
		// "maptemplate:C:\maps\a.smz". A colon at index 0 or 1, or no colon, gets the prefix.
		if (colon > 1) {
			// Keeps the colon and everything after it.
			return PROTOCOL + uri.substring(colon);
		}
		return PROTOCOL + ":" + uri;
	}
}
