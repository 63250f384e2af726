/*
 * Holds named numeric bounds in a string-keyed map, serializes them as an entry count followed by
 * UTF key and double value pairs, and combines results pairwise through merge. Merging into an
 * empty map copies the other map whole. Later merges keep, for each of five min/max key pairs
 * (KDE, X, Y, area, count), the smaller minimum and the larger maximum. getRange returns the live
 * map, so changes made by readObject or merge are seen by every holder of it.
 */
package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StemdpRangeResult implements ACSerializable, Mergeable {
	private static final long serialVersionUID = 1778072539943827719L;
	private Map<String, Double> rangeMap;
	/**
	 * Counts only merges that ran the key-by-key comparison; the copy into an empty map leaves it
	 * unchanged.
	 */
	private int numMerged = 0;

	public StemdpRangeResult() {
		rangeMap = new HashMap<String, Double>();
	}

	public void addRange(String key, double value) {
		rangeMap.put(key, value);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Entries are added to whatever the map already holds, and the map itself is returned
		// rather than this object; the layout matches writeObject.
		int numEntry = dataInput.readInt();
		for (int i = 0; i < numEntry; i++) {
			String key = dataInput.readUTF();
			double value = dataInput.readDouble();
			rangeMap.put(key, value);
		}
		return rangeMap;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Entries are written in HashMap iteration order, which is unspecified, so readers must
		// not rely on key order.
		Set<Map.Entry<String, Double>> mapSet = rangeMap.entrySet();
		dataOutput.writeInt(mapSet.size());
		Iterator<Map.Entry<String, Double>> iter = mapSet.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Double> entry = iter.next();
			dataOutput.writeUTF(entry.getKey());
			dataOutput.writeDouble(entry.getValue());
		}
	}

	public Map<String, Double> getRange() {
		return this.rangeMap;
	}

	public int getNMerged() {
		return numMerged;
	}

	@Override
	public void merge(ACSerializable result) {
		// Any other ACSerializable type fails here with a ClassCastException.
		StemdpRangeResult addTo = (StemdpRangeResult)result;
		// On this path, keys other than the ten compared below are copied too; afterwards only
		// those ten keys are ever taken from the other result.
		if (rangeMap.isEmpty()) {
			rangeMap.putAll(addTo.getRange());
			return;
		}

		// Double.compareTo orders NaN above every number, so a NaN minimum is replaced by a real
		// value while a NaN maximum stays. Example: own minKDEVal 3.0 and other 1.5 give compareTo
		// > 0, so 1.5 is kept.
		Double minKde = rangeMap.get("minKDEVal");
		Double r_minKde = (addTo.rangeMap).get("minKDEVal");

		if (minKde != null && r_minKde != null) {
			if (minKde.compareTo(r_minKde) > 0) {
				rangeMap.put("minKDEVal", r_minKde);
			}
		} else if (minKde == null && r_minKde != null) {
			rangeMap.put("minKDEVal", r_minKde);
		}

		Double maxKde = rangeMap.get("maxKDEVal");
		Double r_maxKde = (addTo.rangeMap).get("maxKDEVal");
		if (maxKde != null && r_maxKde != null) {
			// Mirror of the minimum rule: the other value wins only when strictly greater, so an
			// equal value keeps the existing entry.
			if (maxKde.compareTo(r_maxKde) < 0) {
				rangeMap.put("maxKDEVal", r_maxKde);
			}
		} else if (maxKde == null && r_maxKde != null) {
			rangeMap.put("maxKDEVal", r_maxKde);
		}

		Double minX = rangeMap.get("minXVal");
		Double r_minX = (addTo.rangeMap).get("minXVal");
		if (minX != null && r_minX != null) {
			if (minX.compareTo(r_minX) > 0) {
				rangeMap.put("minXVal", r_minX);
			}
		} else if (minX == null && r_minX != null) {
			rangeMap.put("minXVal", r_minX);
		}

		Double maxX = rangeMap.get("maxXVal");
		Double r_maxX = (addTo.rangeMap).get("maxXVal");
		if (maxX != null && r_maxX != null) {
			if (maxX.compareTo(r_maxX) < 0) {
				rangeMap.put("maxXVal", r_maxX);
			}
		} else if (maxX == null && r_maxX != null) {
			rangeMap.put("maxXVal", r_maxX);
		}

		Double minY = rangeMap.get("minYVal");
		Double r_minY = (addTo.rangeMap).get("minYVal");
		if (minY != null && r_minY != null) {
			if (minY.compareTo(r_minY) > 0) {
				rangeMap.put("minYVal", r_minY);
			}
		} else if (minY == null && r_minY != null) {
			rangeMap.put("minYVal", r_minY);
		}

		Double maxY = rangeMap.get("maxYVal");
		Double r_maxY = (addTo.rangeMap).get("maxYVal");
		if (maxY != null && r_maxY != null) {
			if (maxY.compareTo(r_maxY) < 0) {
				rangeMap.put("maxYVal", r_maxY);
			}
		} else if (maxY == null && r_maxY != null) {
			rangeMap.put("maxYVal", r_maxY);
		}

		Double minArea = rangeMap.get("minAreaVal");
		Double r_minArea = (addTo.rangeMap).get("minAreaVal");
		if (minArea != null && r_minArea != null) {
			if (minArea.compareTo(r_minArea) > 0) {
				rangeMap.put("minAreaVal", r_minArea);
			}
		} else if (minArea == null && r_minArea != null) {
			rangeMap.put("minAreaVal", r_minArea);
		}

		Double maxArea = rangeMap.get("maxAreaVal");
		Double r_maxArea = (addTo.rangeMap).get("maxAreaVal");
		if (maxArea != null && r_maxArea != null) {
			if (maxArea.compareTo(r_maxArea) < 0) {
				rangeMap.put("maxAreaVal", r_maxArea);
			}
		} else if (maxArea == null && r_maxArea != null) {
			rangeMap.put("maxAreaVal", r_maxArea);
		}

		Double minCount = rangeMap.get("minCount");
		Double r_minCount = (addTo.rangeMap).get("minCount");
		if (minCount != null && r_minCount != null) {
			if (minCount.compareTo(r_minCount) > 0) {
				rangeMap.put("minCount", r_minCount);
			}
		} else if (minCount == null && r_minCount != null) {
			rangeMap.put("minCount", r_minCount);
		}

		Double maxCount = rangeMap.get("maxCount");
		Double r_maxCount = (addTo.rangeMap).get("maxCount");
		if (maxCount != null && r_maxCount != null) {
			if (maxCount.compareTo(r_maxCount) < 0) {
				rangeMap.put("maxCount", r_maxCount);
			}
		} else if (maxCount == null && r_maxCount != null) {
			rangeMap.put("maxCount", r_maxCount);
		}
		
		numMerged++;		
	}
}
