package com.qualara.ac.descriptives.base;

/**
 * Statistical result matrix as dense-matrix or sparse matrix?
 *
 */
public enum MatrixType {
	/**
	 * Chooses which matrix implementation the factory creates.
	 */
	DENSE, SPARSE
}
