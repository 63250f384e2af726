package com.qualara.ae.asl.functions;

/**
 * The partial function of boolean comparation.
 * 
 * 
 */
public interface BoolCompare<T> {
	/**
	 * Returns null when the result is unknown.
	 */
	Boolean compare(T left, T right);
}
