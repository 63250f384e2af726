/*
 * Declares a type with no members; TextIndex keeps a list of these.
 */
package com.qualara.ac.acpmml.transformations;

public class TextIndexNormalization {
}
