/*
 * Sort directions; fromString maps an exact constant name to one, or returns null.
 */
package com.qualara.ac.acpmml.common;

public enum RankOrder {
	descending, ascending;

	public static RankOrder fromString(String name) {
		for (RankOrder order : RankOrder.values()) {
			if (order.name().equals(name))
				return order;
		}
		return null;
	}
}
