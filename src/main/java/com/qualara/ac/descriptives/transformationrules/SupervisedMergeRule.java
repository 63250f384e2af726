/*
 * Records a mapping from old category codes to merged new codes, plus an ordinal flag. apply is
 * unsupported, so the mapping is read through getOld2newMap. isConstantAfterRule reports whether
 * the merge leaves at most one category.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.datarecord.DataVal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SupervisedMergeRule extends AbstractTransformRule
		implements TransformRule {
	private boolean isOrdinal = false;

	private LinkedHashMap<Integer, Integer> old2newMap = null;

	public SupervisedMergeRule() {
		this(false, null);
	}

	public SupervisedMergeRule(boolean isOrdinal,
			LinkedHashMap<Integer, Integer> old2newMap) {
		this.isOrdinal = isOrdinal;
		this.old2newMap = old2newMap;
	}

	@Override
	public TransformType getType() {
		return TransformType.SUPERVISED_MERGE;
	}

	@Override
	public DataVal apply(DataVal dataVal) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String toString() {
		return "SupervisedMergeRule [isOrdinal=" + isOrdinal + ", old2newMap="
				+ old2newMap + "]";
	}

	/**
	 * Counts the distinct target codes, so {1→0, 2→0} gives true, {1→0, 2→1} gives false and an
	 * empty map gives true. It needs a non-null map, unlike the no-argument constructor's default.
	 */
	public boolean isConstantAfterRule() {
		boolean result = false;
		Set<Integer> newSet = new HashSet<Integer>();
		for (Map.Entry<Integer, Integer> entry : old2newMap.entrySet()) {
			newSet.add(entry.getValue());
		}
		result = newSet.size() <= 1;
		return result;

	}

	public boolean isOrdinal() {
		return isOrdinal;
	}

	public LinkedHashMap<Integer, Integer> getOld2newMap() {
		return old2newMap;
	}

}
