package com.qualara.ac.acregres.scalematrix;

import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.RectMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * Square matrix whose top-left <code>nTopLeft</code> x <code>nTopLeft</code>
 * block is the identity. The top rows share one vector of elements to the
 * right of that block, and the remaining part holds only diagonal elements.
 */
public class OrdinalScaleMatrix implements RectMatrix {
    private int nRows; // number of rows and column
    private int nTopLeft; // size of top left submatrix
    private double[] rowVector; // elements of the top rows to the right of
                                // the top-left submatrix
    private double[] diag; // diagonal elements of the bottom-right part
    
    /**
     * Creates an empty instance of OrdinalScaleMatrix.
     */
    public OrdinalScaleMatrix() {
        nRows = 0;
        nTopLeft = 0;
        rowVector = null;
        diag = null;
    }

    /**
     * Creates a new instance of OrdinalScaleMatrix with dimensions
     * <code>nRows</code> x <code>nRows</code> and top-left identity block
     * <code>nTopLeft</code> x <code>nTopLeft</code>. The row vector and the
     * diagonal are filled with zeros.
     */
    public OrdinalScaleMatrix(int nRows, int nTopLeft) {
        if (nRows >= 0)
            this.nRows = nRows;
        else
            this.nRows = 0;
        if (nTopLeft >= 0)
            this.nTopLeft = nTopLeft;
        else
            this.nTopLeft = 0;
        // Both arrays hold nRows - nTopLeft entries; the lengths use the raw arguments, not the
        // clamped fields, so nTopLeft larger than nRows makes the length negative and the
        // allocation throws.
        rowVector = new double[nRows - nTopLeft];
        diag = new double[nRows - nTopLeft];
    }
    
    public OrdinalScaleMatrix(OrdinalScaleMatrix scaleMat) {
        this.nRows = scaleMat.nRows;
        this.nTopLeft = scaleMat.nTopLeft;
        // The copy gets its own arrays, so later setElem calls on either matrix do not affect the
        // other.
        rowVector = new double[nRows - nTopLeft];
        diag = new double[nRows - nTopLeft];
        System.arraycopy(scaleMat.rowVector, 0, rowVector, 0, scaleMat.rowVector.length);
        System.arraycopy(scaleMat.diag, 0, diag, 0, scaleMat.diag.length);
    }
    
    /**
     * Returns an element contained in the matrix.
     * 
     * @param iRow
     *            row index of the element
     * @param iCol
     *            column index of the element
     * @return element contained in the matrix or zero if the needed element in
     *         lower diagonal part of matrix
     */
    public double getElem(int iRow, int iCol) {
        double ret = 0.0;
        // Rows above nTopLeft are the identity on the left and the shared rowVector on the right,
        // so every top row returns the same value for a given column at or beyond nTopLeft.
        if (iRow < nTopLeft) {
            if (iCol < nTopLeft) {
                if (iRow == iCol)
                    ret = 1.0;
            } else
                ret = rowVector[iCol - nTopLeft];
        } else {
            // Below the top block only the diagonal is stored; every off-diagonal element there,
            // including the lower-left block, reads as zero.
            if ((iCol >= nTopLeft) && (iRow == iCol))
                ret = diag[iCol - nTopLeft];
        }
        return ret;
    }

    /**
     * Returns the number of columns in this matrix.
     * 
     * @return the number of columns in this matrix.
     */
    public int getNCols() {
        return nRows;
    }

    /**
     * Returns the number of rows in this matrix.
     * 
     * @return the number of rows in this matrix.
     */
    public int getNRows() {
        return nRows;
    }

    /**
     * Sets the element at the specified indices. Only elements of the top rows
     * to the right of the top-left submatrix and the diagonal of the
     * bottom-right part can be set; other calls are ignored.
     */
    public void setElem(int iRow, int iCol, double value) {
        // Writes to the right of the top block change rowVector, which every top row shares, so
        // setting (0, c) also changes (1, c).
        if (iRow < nTopLeft) {
            if (iCol >= nTopLeft)
                rowVector[iCol - nTopLeft] = value;
        } else {
            if ((iCol >= nTopLeft) && (iRow == iCol))
                diag[iCol - nTopLeft] = value;
        }
    }

    /**
     * This operation is not supported.
     * 
     * @param inpMatr
     *            unused
     * @param outMatr
     *            unused
     * @return always <code>false</code>
     */
    public boolean computeMatrixProduct(DenseRectMatrix inpMatr, DenseRectMatrix outMatr) {
        return false;
    }

    /**
     * Computes product of this matrix by a vector.
     * 
     * @param inp
     *            double array representing vector, its length should be at
     *            least the number of rows.
     * @return resulting vector, or <code>null</code> if <code>inp</code> is
     *         too short.
     */
    public double[] computeRV(double[] inp) {
        double[] ret = null;
        if (inp.length >= nRows) {
            ret = new double[nRows];
            // Every top row shares rowVector, so the dot product with inp[nTopLeft..nRows) is
            // computed once and added to each inp[iRow]. Example: nTopLeft 2, rowVector {3}, inp
            // {1, 2, 4} gives sum 12 and result {13, 14, diag[0]*4}.
            double sum = MathFun.dDot(nRows - nTopLeft, rowVector, 0, 1, inp,
                    nTopLeft, 1);
            for (int iRow = 0; iRow < nTopLeft; iRow++)
                ret[iRow] = inp[iRow] + sum;
            for (int iRow = nTopLeft; iRow < nRows; iRow++)
                ret[iRow] = diag[iRow - nTopLeft] * inp[iRow];
        }
        return ret;
    }

    /**
     * Computes [this matrix*<code>matS</code>*This matrix transpose] multiplication with
     * symmetric destination.
     * 
     * @param matS
     *            symmetric matrix with the same dimension as this matrix
     * @return the result, or <code>null</code> if dimensions do not match or
     *         the matrix is empty.
     */
    public DenseSymMatrix computeRSRTrans(DenseSymMatrix matS) {
        // This check runs before any allocation, so an empty matrix or a size mismatch returns
        // null instead of an empty result.
        if (matS.getNRows() != nRows || nRows == 0)
            return null;
        DenseSymMatrix rSRTr = new DenseSymMatrix(nRows); // the destination
        double[] vecS = matS.getMatrix(); // original triangle matrix data 
        double[] vecOut = rSRTr.getMatrix(); // destination data 
        double part1 = 0.0;
        double[] row = new double[matS.getNRows()];
        // part1 is rv'*S*rv taken over the bottom-right block of S only; it is the same for every
        // entry of the top-left result block.
        for (int iCol = nTopLeft; iCol < nRows; iCol++) { // compute rv'*S*rv over the bottom-right block
            matS.getRow(iCol, row);
            part1 += MathFun.dDot(nRows - nTopLeft, row, nTopLeft, 1,
                    rowVector, 0, 1) * rowVector[iCol - nTopLeft];
        }
        // vPart2[i] is row i of S restricted to columns nTopLeft and beyond, dotted with
        // rowVector.
        double[] vPart2 = new double[nTopLeft]; // compute S*rv for each top row
        for (int i = 0; i < nTopLeft; i++) {
            matS.getRow(i, row);
            vPart2[i] = MathFun.dDot(nRows - nTopLeft, row, nTopLeft, 1,
                    rowVector, 0, 1);
        }
        int ind = 0;
        for (int iRow = 0; iRow < nTopLeft; iRow++) { // top-left submatrix
            // ind advances by iRow each pass, so it equals iRow*(iRow+1)/2, the start of row iRow
            // in packed lower-triangle storage.
            ind += iRow;
            for (int iCol = 0; iCol <= iRow; iCol++) {
                vecOut[ind + iCol] = vecS[ind + iCol] + vPart2[iRow] + vPart2[iCol] + part1;
            }
        }
        for (int iRow = nTopLeft; iRow < nRows; iRow++) {
            matS.getRow(iRow, row);
            double part3 = 0.0;
            for (int iCol = nTopLeft; iCol < nRows; iCol++) {
                part3 += row[iCol] * diag[iRow - nTopLeft] * rowVector[iCol - nTopLeft];
            }
            // This is the packed lower-triangle offset of row iRow: rows 0..iRow-1 hold
            // 1+2+...+iRow elements. Example: row 3 starts at 6.
            ind = (iRow + 1) * iRow / 2;
            for (int iCol = 0; iCol < nTopLeft; iCol++) {
                vecOut[ind + iCol] = vecS[ind + iCol] * diag[iRow - nTopLeft] + part3;
            }
        }
        // The bottom-right result block is diag[r]*S[r][c]*diag[c], because the stored part below
        // the top rows is diagonal only.
        for (int iRow = nTopLeft; iRow < nRows; iRow++) {
            ind = (iRow + 1) * iRow / 2;
            for (int iCol = nTopLeft; iCol <= iRow; iCol++) {
                vecOut[ind + iCol] = vecS[ind + iCol] * diag[iRow - nTopLeft] * diag[iCol - nTopLeft];
            }
        }
        return rSRTr;
    }

    public DenseSymMatrix computeRTransSR(DenseSymMatrix matS) {
        if (matS.getNRows() != nRows || nRows == 0)
            return null;
        DenseSymMatrix rSRTr = new DenseSymMatrix(nRows); // the destination
        double[] vecS = matS.getMatrix(); // original triangle matrix data 
        double[] vecOut = rSRTr.getMatrix(); // destination data 
        // The top-left nTopLeft x nTopLeft packed triangle is copied from S unchanged, because the
        // transpose of the identity block multiplied by S gives back the same values there.
        int nLen = (1 + nTopLeft) * nTopLeft / 2;
        System.arraycopy(vecS, 0, vecOut, 0, nLen);
        double[] vPart = new double[nRows];
        double[] row = new double[matS.getNRows()];
        // vPart[c] is the sum of S[i][c] over the top rows i; it is the top-row contribution that
        // rowVector multiplies in the transposed product.
        for (int iRow = 0; iRow < nTopLeft; iRow++) { // column sums over the top rows of S
            matS.getRow(iRow, row);
            for (int iCol = 0; iCol < nRows; iCol++) {
                vPart[iCol] += row[iCol];
            }
        }
        int ind = 0;
        for (int iRow = nTopLeft; iRow < nRows; iRow++) { // left-bottom submatrix
            int iPartRow = iRow - nTopLeft;
            ind = (1 + iRow) * iRow / 2;
            for (int iCol = 0; iCol < nTopLeft; iCol++) {
                vecOut[ind + iCol] = rowVector[iPartRow] * vPart[iCol] + diag[iPartRow] * vecS[ind + iCol];
            }
        }
        for (int iRow = nTopLeft; iRow < nRows; iRow++) { // bottom-right submatrix
            double partSum = 0.0;
            // Reads back the lower-left entries already written into the result for this row; the
            // loop above must run first or partSum would be zero.
            rSRTr.getRow(iRow, row);
            for (int i = 0; i < nTopLeft; i++)
                partSum += row[i];
            int iPartRow = iRow - nTopLeft;
            ind = (1 + iRow) * iRow / 2;
            for (int iCol = nTopLeft; iCol <= iRow; iCol++) {
                double part = rowVector[iPartRow] * vPart[iCol] + diag[iPartRow] * vecS[ind + iCol];
                vecOut[ind + iCol] = partSum * rowVector[iCol - nTopLeft] + 
                      diag[iCol - nTopLeft] * part;
            }
        }
        return rSRTr;
    }

    /**
     * This operation is not supported.
     * 
     * @param inpS
     *            unused
     * @param outR
     *            unused
     * @return always <code>false</code>
     */
    public boolean computeRS(DenseSymMatrix inpS, DenseRectMatrix outR) {
        return false;
    }

    /**
     * Computes product of a vector by matrix.
     * 
     * @param inp
     *            double array representing vector, its length should be at
     *            least the number of rows.
     * @return resulting vector, or <code>null</code> if <code>inp</code> is
     *         too short.
     */
    public double[] computeVR(double[] inp) {
        double[] ret = null;
        // An input longer than nRows is accepted; only its first nRows entries are used.
        if (inp.length >= nRows) {
            ret = new double[nRows];
            double sum = 0.0;
            for (int iRow = 0; iRow < nTopLeft; iRow++) {
                ret[iRow] = inp[iRow];
                sum += inp[iRow];
            }
            for (int iRow = nTopLeft; iRow < nRows; iRow++) {
                int ind = iRow - nTopLeft;
                // Column iRow of the matrix holds rowVector in every top row and diag on its own
                // row, so the result is (sum of the top inputs)*rowVector plus the diagonal term.
                ret[iRow] = sum * rowVector[ind] + diag[ind] * inp[iRow];
            }
        }
        return ret;
    }

    /**
     * This operation is not supported.
     * 
     * @param source
     *            unused
     * @param firstRow
     *            unused
     * @param rowCount
     *            unused
     * @return always <code>false</code>
     */
    public boolean copyRows(RectMatrix source, int firstRow, int rowCount) {
        return false;
    }

    /**
     * This operation is not supported.
     * 
     * @param blockSize
     *            unused
     * @param outMatr
     *            unused
     * @return always <code>false</code>
     */
    public boolean createBlockDiagonal(int blockSize, RectMatrix outMatr) {
        return false;
    }

    /**
     * This operation is not supported.
     * 
     * @param colIndices
     *            unused
     * @param outMatr
     *            unused
     * @return always zero
     */
    public int extractColumns(int[] colIndices, RectMatrix outMatr) {
        return 0;
    }

    /**
     * This operation is not supported.
     * 
     * @param rowIndices
     *            unused
     * @param outMatr
     *            unused
     * @return always zero
     */
    public int extractRows(int[] rowIndices, RectMatrix outMatr) {
        return 0;
    }

    /**
     * Returns element of the matrix row as a double array of size nRows.
     * 
     * @param iRow
     *            the index of row to be returned
     * @return element of the matrix row
     */
    public double[] getRow(int iRow) {
        double[] row = new double[nRows];
        // An index outside the matrix returns an all-zero row rather than throwing.
        if ((iRow >= 0) && (iRow < nRows)) {
            if (iRow < nTopLeft) {
                row[iRow] = 1.0;
                System.arraycopy(rowVector, 0, row, nTopLeft, nRows - nTopLeft);
            } else
                row[iRow] = diag[iRow - nTopLeft];
        }
        return row;
    }

    /**
     * Returns the elements of the top rows to the right of the top-left
     * submatrix.
     * 
     * @return double array containing the shared row elements
     */
    public double[] getRowVector() {
        // The internal array is returned, not a copy, so writing to it changes the matrix.
        return rowVector;
    }

    /**
     * Returns the diagonal elements of the bottom-right part of the matrix.
     * 
     * @return double array containing the diagonal elements
     */
    public double[] getDiagonal() {
        return diag;
    }

    /**
     * This operation is not supported.
     * 
     * @param iRow
     *            unused
     * @return always <code>false</code>
     */
    public boolean isRowZero(int iRow) {
        return false;
    }

    /**
     * Resizes current matrix; the row vector and the diagonal are reset to
     * zeros.
     * 
     * @param nRows
     *            new number of rows and columns
     * @param nTopLeft
     *            new size of the top-left submatrix
     */
    public void resize(int nRows, int nTopLeft) {
        // Unlike the constructor, zero and negative values both clamp to 0, but the array lengths
        // still use the raw arguments.
        if (nRows > 0)
            this.nRows = nRows;
        else
            this.nRows = 0;
        if (nTopLeft > 0)
            this.nTopLeft = nTopLeft;
        else
            this.nTopLeft = 0;
        rowVector = new double[nRows - nTopLeft];
        diag = new double[nRows - nTopLeft];
    }

    /**
     * This operation is not supported.
     * 
     * @param shift
     *            unused
     * @param outMatr
     *            unused
     * @return always <code>false</code>
     */
    public boolean shiftColumns(int shift, RectMatrix outMatr) {
        return false;
    }
}
