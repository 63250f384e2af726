/*
 * Pairs two symmetric matrices of the same type and dimension. The given matrix answers for
 * entries with i > j, and a second matrix built here answers for i <= j, which includes the
 * diagonal. The constructor fills the second matrix by calling getMirroredObject on each non-null
 * element the given matrix's iterator yields, storing it at the same (i, j). init and iterator
 * throw UnsupportedOperationException, and clear empties both matrices.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.Iterator;

/**********************************************************************************************
 * A data structure that guarantees for the input {i, j} or {j, i}, i and j are 
 * symmetrical to the main diagonal elements. For elements in main diagonal elements, 
 * they're saved in a mirrored manner.
 *********************************************************************************************/
public class MirroredSymMatrix<T extends Mirrorable> implements DESymMatrix<T> {

	protected DESymMatrix<T> orgSymMatrix = null;
	protected DESymMatrix<T> mirrSymMatrix = null;

	public MirroredSymMatrix(DESymMatrix<T> symMatrix) {
		this.orgSymMatrix = symMatrix;
		// The factory creates the second matrix with the same type and dimension, so positions
		// line up with the given matrix.
		this.mirrSymMatrix = DEMatrixFactory.createSymMatrix(symMatrix.getMatrixType());
		this.mirrSymMatrix.init(symMatrix.getDim());
		
		// copy to the mirrored sym matrix
		for (Iterator<Tuple3<Integer, Integer, T>> iterator = symMatrix.iterator(); iterator.hasNext();) {
			Tuple3<Integer, Integer, T> tup3 = iterator.next();
			
			// Null elements are skipped, so their mirrored positions stay unset.
			if (tup3.third != null) {
				// getMirroredObject returns Object, so the cast is unchecked and the result must
				// really be a T for later reads to work.
				@SuppressWarnings("unchecked")
				T mirrObj = (T)tup3.third.getMirroredObject();
				this.mirrSymMatrix.set(tup3.first, tup3.second, mirrObj);
			}
		}
	}
	
	@Override
	public MatrixType getMatrixType() {
		return this.orgSymMatrix.getMatrixType();
	}
	
	@Override
	public DEMatrixElementIterator<T> iterator() {
		// stub
		throw new UnsupportedOperationException();
	}

	@Override
	public int getDim() {
		return this.orgSymMatrix.getDim();
	}

	@Override
	public void init(int dim) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		this.orgSymMatrix.clear();
		// orgSymMatrix is the instance passed to the constructor, so clearing here also empties
		// the caller's matrix.
		this.mirrSymMatrix.clear();
	}

	@Override
	public void set(int i, int j, T value) {
		// For example, (3,1) goes to the given matrix, while (1,3) and (2,2) go to the mirrored
		// one; get uses the same split.
		if (i > j) {
			this.orgSymMatrix.set(i, j, value);
		} else {
			this.mirrSymMatrix.set(i, j, value);
		}
	}

	@Override
	public T get(int i, int j) {
		if (i > j) {
			return this.orgSymMatrix.get(i, j);
		} else {
			return this.mirrSymMatrix.get(i, j);
		}
	}
	
	//// begin Overrides from Object
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Both inner matrices feed the hash, and equals compares both, so two wrappers are equal
		// only when both parts are.
		result = prime * result + ((mirrSymMatrix == null) ? 0 : mirrSymMatrix.hashCode());
		result = prime * result + ((orgSymMatrix == null) ? 0 : orgSymMatrix.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		MirroredSymMatrix other = (MirroredSymMatrix) obj;
		if (mirrSymMatrix == null) {
			if (other.mirrSymMatrix != null) {
				return false;
			}
		} else if (!mirrSymMatrix.equals(other.mirrSymMatrix)) {
			return false;
		}
		if (orgSymMatrix == null) {
			if (other.orgSymMatrix != null) {
				return false;
			}
		} else if (!orgSymMatrix.equals(other.orgSymMatrix)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "MirroredSymMatrix [orgSymMatrix=" + orgSymMatrix + ", mirrSymMatrix=" + mirrSymMatrix + "]";
	}
	
	//// end Overrides from Object
}
