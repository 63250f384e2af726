package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * The Interface SampleValue.
 */
public interface SampleValue extends Comparable<SampleValue>, ACSerializable, Cloneable {

	/**
	 * The Enum ValueType.
	 */
	public static enum ValueType {

		/** The std. */
		STD(0),

		/** The non std. */
		NON_STD(1);

		/** The val. */
		private int val;

		/**
		 * Instantiates a new value type.
		 *
		 * @param val
		 *            the val
		 */
		private ValueType(int val) {
			// These numbers are the serialized type tags; changing them breaks reading of data
			// already written.
			this.val = val;
		}

		/**
		 * To int.
		 *
		 * @param type
		 *            the type
		 * @return the int
		 */
		public static int toInt(ValueType type) {
			return type.val;
		}

		/**
		 * From int.
		 *
		 * @param val
		 *            the val
		 * @return the value type
		 */
		public static ValueType fromInt(int val) {
			// Returns null for an unknown tag.
			ValueType result = null;
			for(ValueType type : ValueType.values()) {
				if(val == type.val) {
					result = type;
					break;
				}
			}

			return result;
		}

	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	ValueType getType();

	/**
	 * Gets the std value.
	 *
	 * @return the std value
	 */
	double getStdValue();

	/**
	 * Sets the std value.
	 *
	 * @param value
	 *            the new std value
	 */
	void setStdValue(double value);

	/**
	 * Gets the non std value.
	 *
	 * @return the non std value
	 */
	double[] getNonStdValue();

	/**
	 * Sets the non std value.
	 *
	 * @param values
	 *            the new non std value
	 */
	void setNonStdValue(double[] values);

	/**
	 * Redeclared as public so callers can clone through the interface without a cast to a concrete
	 * class.
	 */
	Object clone();

}
