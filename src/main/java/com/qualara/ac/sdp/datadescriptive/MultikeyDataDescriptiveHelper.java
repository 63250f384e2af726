/*
 * Joins DataDescriptiveRedResult objects whose lists and matrices fill different slots into a
 * single result. The first result passed to join becomes the accumulator itself and is changed by
 * every later join. Each later result copies only its non-null list items and matrix cells,
 * overwriting whatever is already at those positions.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.sdp.base.SDPMatrixFactory;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSymMatrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultikeyDataDescriptiveHelper {
	private DataDescriptiveRedResult result;
	private SDPMatrixFactory matrixFactory;
	
	public MultikeyDataDescriptiveHelper(SDPMatrixFactory matrixFactory) {
		this.matrixFactory = matrixFactory;
		this.result = null;
	}

	public void join(DataDescriptiveRedResult redResult) {
		if (result == null) {
			result = redResult;
		} else {
			result.newScaIndexList = fillList(redResult.newScaIndexList,
					result.newScaIndexList);
			result.newCatIndexList = fillList(redResult.newCatIndexList,
					result.newCatIndexList);

			result.scaBivStatMatrix = fillSymMatrix(redResult.scaBivStatMatrix,
					result.scaBivStatMatrix, matrixFactory);

			result.scaByCatBivStatMatrix = fillRectMatrix(
					redResult.scaByCatBivStatMatrix,
					result.scaByCatBivStatMatrix, matrixFactory);

			result.catBivStatMatrix = fillSymMatrix(redResult.catBivStatMatrix,
					result.catBivStatMatrix, matrixFactory);
		}
	}

	public DataDescriptiveRedResult getResult() {
		return result;
	}

	private <T> void fillEmptyList(List<T> list, int size) {
		list.clear();
		for (int i = 0; i < size; i++) {
			list.add(null);
		}
	}

	/**
	 * Copies the non-null items of srcList to the same index of desList, creating a null-filled
	 * list of the source size when desList is null; a null source leaves desList as it is.
	 * Example: src [null, b] into [a, null] gives [a, b].
	 */
	private <T> List<T> fillList(List<T> srcList, List<T> desList) {
		if (srcList != null) {
			if (desList == null) {
				desList = new ArrayList<T>(srcList.size());
				fillEmptyList(desList, srcList.size());
			}

			int i = 0;
			for (T t : srcList) {
				if (t != null) {
					desList.set(i, t);
				}

				i++;
			}
		}

		return desList;
	}

	/**
	 * When the destination is absent, creates it with the source dimension; then copies each
	 * non-null cell to the same row and column.
	 */
	private <T> SDPSymMatrix<T> fillSymMatrix(SDPSymMatrix<T> srcMatrix,
			SDPSymMatrix<T> desMatrix, SDPMatrixFactory matrixFactory) {
		if (srcMatrix != null) {
			int dim = srcMatrix.getDim();

			if (desMatrix == null) {
				desMatrix = matrixFactory.createSymMatrix();
				desMatrix.init(dim);
			}

			Iterator iterator = srcMatrix.iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, T> tup3 = (Tuple3<Integer, Integer, T>) iterator
						.next();
				if (tup3.third != null) {
					desMatrix.set(tup3.first, tup3.second, tup3.third);
				}
			}
		}

		return desMatrix;
	}

	/**
	 * Works the same as fillSymMatrix, but sizes a new destination from the source row and column
	 * counts.
	 */
	private <T> SDPRectMatrix<T> fillRectMatrix(SDPRectMatrix<T> srcMatrix,
			SDPRectMatrix<T> desMatrix, SDPMatrixFactory matrixFactory) {
		if (srcMatrix != null) {
			int numRows = srcMatrix.getNumRows();
			int numCols = srcMatrix.getNumCols();

			if (desMatrix == null) {
				desMatrix = matrixFactory.createRectMatrix();
				desMatrix.init(numRows, numCols);
			}

			Iterator iterator = srcMatrix.iterator();
			while (iterator.hasNext()) {
				Tuple3<Integer, Integer, T> tup3 = (Tuple3<Integer, Integer, T>) iterator
						.next();
				if (tup3.third != null) {
					desMatrix.set(tup3.first, tup3.second, tup3.third);
				}
			}
		}

		return desMatrix;
	}
}
