/*
 * Declares an empty class with no fields or methods.
 */
package com.qualara.ac.acpmml.model.miningmodel;

public class TopNCalculator {
}
