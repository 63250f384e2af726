package com.qualara.ac.acregres.scalematrix;

import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.RectMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * This class implements the general scale matrix.
 * <br>
 * <br>StAC Statistical Functions Library
 *
 */
public class GeneralScaleMatrix implements RectMatrix {

    // Member data:
    /** Number of rows of this matrix*/
    private int nRows = 0;
    /** First row of this matrix */
    private double[] firstRow = null;
    /** Diagonal elements of this matrix */
    private double[] diag = null;

    /**
     * This method creates the new instance of {@link GeneralScaleMatrix}.
     */
    public GeneralScaleMatrix() {
        // An instance with no rows. firstRow and diag stay null until resize is called.
        this.nRows = 0;
    }


    /**
     * This method creates the new instance of {@link GeneralScaleMatrix}.
     * using the given number of rows
     * @param nGiveRows initial number of matrix rows
     */
    public GeneralScaleMatrix(final int nGiveRows) {
        // A negative size is clamped to 0. diag holds nRows - 1 entries because row 0 is stored
        // whole in firstRow. For example, nRows 4 gives a firstRow of 4 and a diag of 3, and nRows
        // 0 or 1 gives an empty diag.
        if (nGiveRows >= 0) {
            this.nRows = nGiveRows;
        } else {
            this.nRows = 0;
        }
        this.firstRow = new double[this.nRows];
        this.diag = new double[Math.max(this.nRows - 1, 0)];
    }


    /**
     * This method creates the new instance of {@link GeneralScaleMatrix}.
     * using another {@link GeneralScaleMatrix}. This constructor makes the deep copy
     * of the given {@link GeneralScaleMatrix}.
     * @param scaleMat another {@link GeneralScaleMatrix}
     */
    public GeneralScaleMatrix(final GeneralScaleMatrix scaleMat) {
        this.nRows = scaleMat.nRows;
        this.firstRow = new double[nRows];
        this.diag  = new double[nRows - 1];
        System.arraycopy(scaleMat.firstRow, 0, firstRow, 0, scaleMat.firstRow.length);
        System.arraycopy(scaleMat.diag, 0, diag, 0, scaleMat.diag.length);
    }


    /**
     * {@inheritDoc}
     */
    public int getNRows() {
        return nRows;
    }


    /**
     * {@inheritDoc}
     */
    public int getNCols() {
        return this.nRows;
    }


     /**
     * This method computes the value of the given element
     * @param iRow number of rows to check
     * @param iCol number of columns to check
     * @return the value stored in the given element
     */
    public double getElem(final int iRow, final int iCol) {
        double value = 0.0;

        // Only row 0 and the diagonal of rows 1 and up are stored. Every other element reads as 0
        // and cannot be set.
        if (iRow == 0) {
            value = firstRow[iCol];
        } else if (iRow == iCol) {
            value = diag[iRow - 1];
        }
        return value;
    }


    /**
     * This method computes the value of the given element.
     * @param iRow number of rows to check
     * @param iCol number of columns to check
     * @param val new value for the element
     */
    public void setElem(final int iRow, final int iCol, final double val) {

        if (iRow == 0) {
            firstRow[iCol] = val;
        } else if (iRow == iCol) {
            diag[iRow - 1] = val;
        }
    }


    /**
     * This method computes the product R*v storing in out vector.
     * @param inp vector to be matrix-multiplied with this matrix; should be dimension of at least nRows.
     * @return vector product result of the length nRows.
     * Returns null if inp length is less than necessary.
     */
    public double[] computeRV(final double[] inp) {

        double[] ret = null;

        if (inp.length >= nRows) {
            ret = new double[nRows];

            // Row 0 is the dot product with the full first row. The other rows only scale their
            // own component.
            ret[0] = MathFun.dDot(nRows , firstRow, 0, 1, inp, 0, 1);

            int iRow;
            for (iRow = 1; iRow < nRows; iRow++) {
                ret[iRow] = diag[iRow - 1] * inp[iRow];
            }

        }
        return ret;
    }


    /**
     * This method computes the new matrix by the rule: RS*R',
     * where R - this matrix
     * @param matS is a given matrix (k x k)
     * @return a symmetrical dense matrix RS*R' of the dimension (k x k).
     */
    public DenseSymMatrix computeRSRTrans(final DenseSymMatrix matS) {

        if (matS.getNRows() != nRows || nRows == 0) {
            return null;
        }

        // Result layout, with R = [f; 0 D]: element (0,0) is f'Sf, element (i,0) is d(i) times the
        // dot product of row i of S with f, and element (i,j) for i, j >= 1 is d(i)*d(j)*S(i,j).
        DenseSymMatrix rSRTr =  new DenseSymMatrix(this.nRows);
        double[] vecS = matS.getMatrix();
        double[] vecOut = rSRTr.getMatrix();

        vecOut[0] = matS.computeVSV(firstRow);

        // For one row, R is just the scalar f0, so (0,0) is the whole result.
        if (nRows <= 1) {
            return rSRTr;
        }

        int iRowR, iColR;

        int index = 0;
        double[] row = new double[matS.getNRows()];

        for (iRowR = 1; iRowR < nRows; iRowR++) {
            matS.getRow(iRowR, row);
            // Packed lower-triangle storage, where row i starts at i(i+1)/2. The running sum gives
            // 1, 3, 6, ... which are the offsets of elements (1,0), (2,0), (3,0), and so on.
            index += iRowR;

            vecOut[index] = MathFun.dDot(row.length, row, 0, 1, firstRow, 0, 1) * diag[iRowR - 1];
        }

        index = 0;

        for (iRowR = 1; iRowR < nRows; iRowR++) {
            index += iRowR;
            for (iColR = 1; iColR <= iRowR; iColR++) {
                // index + iColR addresses (iRowR, iColR) in the packed layout used by both matS
                // and the result.
                vecOut[index + iColR] = diag[iRowR - 1] * diag[iColR - 1] * vecS[index + iColR];
            }
        }
        return rSRTr;
    }


    /**
     * This method computes new matrix by the rule: R'*S*R,
     * where R - this matrix
     * @param  matS is a given matrix (k x k)
     * @return a symmetrical dense matrix R'*S*R of the dimension (k x k).
     */
    public DenseSymMatrix computeRTransSR(final DenseSymMatrix matS) {

        if (matS.getNRows() != nRows || nRows == 0) {
            return null;
        }

        DenseSymMatrix rSRTr = new DenseSymMatrix(this.nRows);
        double[] vecS = matS.getMatrix();
        double[] vecOut = rSRTr.getMatrix();

        // Element (i,j) of R'SR is f(i)S00f(j) + f(i)S0j d(j) + d(i)Si0 f(j) + d(i)Sij d(j), where
        // the terms with d(0) are dropped because column 0 of R only has f0.
        vecOut[0] = firstRow[0] * vecS[0] * firstRow[0];
        double temp = 0.0;
        // temp holds S00*f0, which is shared by every (i,0) element below.
        temp = vecS[0] * firstRow[0];
        int ind  = 0;

        int iRow = 1;

        for (iRow = 1; iRow < nRows; iRow++) {
            ind += iRow;
            vecOut[ind] = firstRow[iRow] * temp + diag[iRow - 1] * vecS[ind] * firstRow[0];
        }

        ind = 0;
        int indCol;
        int iCol;

        for (iRow = 1; iRow < nRows; iRow++) {
            ind += iRow;
             temp = diag[iRow - 1] * vecS[ind];
             indCol = 0;
            for (iCol = 1; iCol <= iRow ; iCol++) {
                // indCol steps through the packed offsets j(j+1)/2, so vecS[indCol] is S(j,0).
                indCol += iCol;
                vecOut[ind + iCol] = firstRow[iRow] * vecS[0] * firstRow[iCol] +
                temp * firstRow[iCol] + firstRow[iRow] * vecS[indCol] * diag[iCol - 1] +
                diag[iRow - 1] * vecS[ind + iCol] * diag[iCol - 1];
            }
        }
        return rSRTr;
    }


    /**
     * This method computes RS stored as full dense matrix, where R - this matrix.
     * Returns false if matrix inpS is not of the dimension nRows or the computation fails;
     * otherwise true.
     * @param inpS input matrix (k x k)
     * @param outR output matrix RS (k x k)
     * @return is successful computation or not
     */
    public boolean computeRS(final DenseSymMatrix inpS, final DenseRectMatrix outR) {
        // outR is resized only when its shape differs. A failed resize makes the method return
        // false.
        boolean result = inpS.getNRows() == nRows;

        if (result && (outR.getNRows() != nRows || outR.getNCols() != nRows)) {
            result = outR.setNRowsCols(nRows, nRows);
        }

        if (!result) {
            return result;
        }

        double[] vOutR = outR.getMatrix();
        double[] row;

        // RS#1
        result = inpS.computeSV(firstRow, vOutR);
        row = new double[inpS.getNRows()];

        if (!result || nRows <= 1) {
            return result;
        }

        // RS#3
        int iRow;

        for (iRow = 1; iRow < nRows; iRow++) {
            inpS.getRow(iRow, row);

            for (int i = 0; i < row.length; i++) {
                // Row i of RS is row i of S scaled by d(i). The output is row-major, so row i
                // starts at nRows * i.
                vOutR[nRows * iRow + i] = row[i] * diag[iRow - 1];
            }
        }
        return result;
    }


    /**
     * This method computes the matrix product: inpMatr * R, where R - this matrix.
     * @param inpMatr input matrix (l x nRows) stored as dense matrix
     * @param outMatr resulting product of matrices inpMatr*R of dimension (l x nRows),
     * stored as dense matrix.
     * @return success of operations, true if success
     */
    public boolean computeMatrixProduct(final DenseRectMatrix inpMatr, final DenseRectMatrix outMatr) {
        boolean result = inpMatr.getNCols() == nRows && outMatr.getNRows() == inpMatr.getNRows() &&
                         outMatr.getNCols() == nRows;

        if (!result) {
            return result;
        }

        double[] vInpMatr = inpMatr.getMatrix();
        double[] vOutMatr = outMatr.getMatrix();

        for (int iRow = 0; iRow < inpMatr.getNRows(); iRow++) {
            final int rowInd = iRow * nRows;
            // Column 0 of R holds only f0. Column c >= 1 holds f(c) in row 0 and d(c) on the
            // diagonal, so (A*R)(r,c) = A(r,0)*f(c) + A(r,c)*d(c).
            vOutMatr[rowInd] = vInpMatr[rowInd] * firstRow[0];

            for (int iCol = 1; iCol < nRows; iCol++) {
                vOutMatr[rowInd + iCol] = vInpMatr[rowInd] * firstRow[iCol] +
                        vInpMatr[rowInd + iCol] * diag[iCol - 1];
            }
        }
        return result;
    }


    /**
     * This method computes the product v*R storing in out vector.
     * @param inp vector to be matrix-multiplied with this matrix; should be dimension of at least nRows.
     * @return vector product result of the length nRows.
     * Returns null if inp length is less than necessary.
     */
    public double[] computeVR(final double[] inp) {
        double[] ret = null;

        if (inp.length >= nRows) {
            ret = new double[nRows];

            // (v*R)(0) = v0*f0, and for i >= 1, (v*R)(i) = v0*f(i) + v(i)*d(i).
            ret[0] = inp[0] * firstRow[0];

            for (int iRow = 1; iRow < nRows; iRow++) {
                ret[iRow] = inp[0] * firstRow[iRow] + inp[iRow] * diag[iRow - 1];
            }
        }
        return ret;
    }


    /**
     * Copying rows is not supported by this matrix.
     * @param rMat given matrix
     * @param iFirstRow number of a starting row
     * @param nGiveRows number of rows of the submatrix
     * @return always false
     */
    public boolean copyRows(final RectMatrix rMat, final int iFirstRow, final int nGiveRows) {
        return false;
    }


    /**
     * The Kronecker product: creates a k-block diagonal matrix with this
     * matrix on the daigonal and stores the result of this product in the input parameter outM.
     * outM is resized to (k * nRows) x (k * nRows).
     * Returns true if k and nRows are positive and outM is a {@link DenseRectMatrix},
     * false otherwise.
     * @param k integer
     * @param outM output matrix of dimension (k * nRows) x (k * nRows)
     * @return success of the operation, true if success
     */
    public boolean createBlockDiagonal(final int k, final RectMatrix outM) {
        boolean ret = k > 0 && nRows > 0 && outM instanceof DenseRectMatrix;

        if (ret) {
            // Block b starts at row and column b*nRows. For example, k = 2 and nRows = 3 gives a
            // 6x6 output, and block 1 begins at flat index 3*6+3 = 21.
            final int longRowLen = k * nRows;
            outM.resize(longRowLen, longRowLen);

            int rowIndex;
            for (int b = 0; b < k; b++) {
                rowIndex = b * nRows;
                int destStartInd = rowIndex * longRowLen + rowIndex;
                // Only the stored entries are written here. The rest of outM is left as resize
                // produced it.
                System.arraycopy(firstRow, 0, ((DenseRectMatrix) outM).getMatrix(), destStartInd, nRows);
            }

            for (int i = 0; i < nRows - 1; i++) {
                for (int b = 0; b < k; b++) {
                    // diag[i] belongs to row i+1 of each block, on that row's diagonal.
                    rowIndex = b * nRows + i + 1;
                    int destStartInd = rowIndex * longRowLen + rowIndex;
                    ((DenseRectMatrix) outM).getMatrix()[destStartInd] = diag[i];
                }
            }
        }
        return ret;
    }


    /**
     * Extracting rows is not supported by this matrix.
     * @param rowX array of rows to be extracted
     * @param outR matrix with only extracted rows
     * @return always 0
     */
    public int extractRows(final int[] rowX, final RectMatrix outR) {
        return 0;
    }


    /**
     * Extracting columns is not supported by this matrix.
     * @param colX array of columns to be extracted
     * @param outR matrix with only extracted columns
     * @return always 0
     */
    public int extractColumns(final int[] colX, final RectMatrix outR) {
        return 0;
    }


    /**
     * Checking for zero rows is not supported by this matrix.
     * @param iRow index of a row of the matrix to examine
     * @return always false
     */
    public boolean isRowZero(final int iRow) {
        return false;
    }


    /**
     * This method gets a row of the matrix and returns it as an array of doubles.
     * If the given value is out of range null is returned.
     * @param iRow index of the row
     * @return the row of the matrix; null if the iRow is out of range
     */
    public double[] getRow(final int iRow) {
        double[] row = null;

        if (iRow >= 0 && iRow < nRows) {
            if ( iRow == 0) {
                // A copy is returned, so changing it does not affect firstRow.
                row = firstRow.clone();
            } else {
                row = new double[nRows];
                row[iRow] = diag[iRow - 1];
            }
        }
        return row;
    }


    /**
     * This method returns a reference to the first row of the underlying one-dimensional scale matrix.
     * @return an array containing the first row of the matrix.
     */
    public double[] getFirstRow() {
        // Returns the live array, so writes through it change this matrix.
        return firstRow;
    }


    /**
     * This method returns a reference to the diagonal of the underlying one-dimensional scale matrix.
     * @return an array containing the diagonal of the matrix.
     */
    public double[] getDiagonal() {
        return diag;
    }


    /**
     * This method resizes a matrix to a square matrix of nGiveRows rows; nCols is ignored.
     * @param nGiveRows number of rows of the requested size
     * @param nCols number of columns of the requested size
     */
    public void resize(final int nGiveRows, final int nCols) {

        // Any previous values are discarded, and the new arrays start at 0.
        if (nGiveRows > 0) {
            this.nRows = nGiveRows;
        } else {
            this.nRows = 0;
        }
        this.firstRow = new double[this.nRows];
        this.diag = new double[Math.max(this.nRows - 1, 0)];
    }


    /**
     * Shifting columns is not supported by this matrix.
     * @param nCols number of columns to add
     * @param outM output matrix
     * @return always false
     */
    public boolean shiftColumns(final int nCols, final RectMatrix outM) {
        return false;
    }

}
