package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.tuple.Tuple2;

/**
 * Pairs a {@link ScaBin} with an integer, ordered by the bin's lower bound, upper bound and weight.
 */
class Tuple2Bin extends Tuple2<ScaBin, Integer> implements Comparable<Tuple2Bin> {

	/**
	 * Creates a new Tuple2Bin object.
	 */
	Tuple2Bin() {
		// -1 marks a tuple with no bin and no assigned integer; calling compareTo on it fails
		// because the bin is null.
		this(null, -1);
	}

	/**
	 * Creates a new Tuple2Bin object.
	 * 
	 * @param first
	 *            the {@link ScaBin}
	 * @param second
	 *            the integer paired with the {@link ScaBin}
	 */
	Tuple2Bin(final ScaBin first, final Integer second) {
		super(first, second);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTo(final Tuple2Bin o) {

		// Orders by lower bound first, then upper bound, then weight; Double.compare places NaN
		// after every other value and -0.0 before 0.0, giving a total order for sorting.
		int result = Double.compare(this.first.lower, o.first.lower);

		if (0 == result) {
			result = Double.compare(this.first.upper, o.first.upper);
		}

		if (0 == result) {
			result = Double.compare(this.first.weight, o.first.weight);
		}

		// The paired integer is never compared, so two tuples with identical bins compare as 0
		// even when their integers differ.
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object obj) {
		// Equality comes from Tuple2 and is not derived from compareTo, so a zero comparison does
		// not imply equals returns true.
		return super.equals(obj);
	}
}
