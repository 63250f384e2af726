package com.qualara.ac.acregres.scalematrix;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.RectMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * This class implements the block diagonal matrix, in each block:
 * first row nonzero and diagonal dual, other elements equal zero.
 * <br>
 * <br>StAC Statistical Functions Library
 *
 */
public class NominalScaleMatrix implements RectMatrix {

    // Member data:
    /** Total number of rows of this matrix*/
    private int nRows = 0;
    /** Number of blocks in this matrix*/
    private int nBlocks = 0;
    /** Number of rows in each block */
    private int nBlockRows = 0;
    /** First row of each block */
    private double[] firstRow = null;
    /** Diagonal elements of each block (starting from second row of each block) */
    private double[] diag = null;

    /**
     * This method creates the new instance of {@link NominalScaleMatrix}.
     */
    public NominalScaleMatrix() {
        this.nRows = 0;
        this.nBlocks = 0;
        this.nBlockRows = 0;
    }

    /**
     * This method creates the new instance of {@link NominalScaleMatrix}.
     * @param totalRows total number of rows
     * @param nblocks number of blocks
     */
    public NominalScaleMatrix(final int totalRows, final int nblocks) {
        // Negative counts are clamped to 0. nBlockRows is found by integer division, so 12 rows in
        // 3 blocks gives blocks of 4 with a firstRow of 4 and a diag of 3. Any remainder rows fall
        // outside every block.
        if (totalRows >= 0) {
            this.nRows = totalRows;
        } else {
            this.nRows = 0;
        }
        if (nblocks >= 0) {
            this.nBlocks = nblocks;
        } else {
            this.nBlocks = 0;
        }
        if (totalRows > nblocks && nblocks > 0) {
            this.nBlockRows = totalRows / nblocks;
            this.firstRow = new double[this.nBlockRows];
            this.diag = new double[this.nBlockRows - 1];
        } else if (totalRows == nblocks) {
            this.nBlockRows = 1;
            this.firstRow = new double[1];
        }
    }

    /**
     * This method creates the new instance of {@link NominalScaleMatrix}.
     * using another {@link NominalScaleMatrix}. This constructor makes the deep copy
     * of the given {@link NominalScaleMatrix}.
     * @param scaleMat another {@link NominalScaleMatrix}
     */
    public NominalScaleMatrix(final NominalScaleMatrix scaleMat) {
        this.nRows = scaleMat.nRows;
        this.nBlocks = scaleMat.nBlocks;
        this.nBlockRows = scaleMat.nBlockRows;
        this.firstRow = (scaleMat.firstRow == null) ? null : scaleMat.firstRow.clone();
        this.diag  = (scaleMat.diag == null) ? null : scaleMat.diag.clone();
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
     * This method gets number of Blocks in this NominalScaleMatrix.
     * @return number of blocks in the matrix
     */
    public int getNBlocks() {
        return nBlocks;
    }

    /**
     * This method returns the number of rows of the block in this matrix.
     * @return number of rows in the block
     */
    public int getNBlockRows() {
        return nBlockRows;
    }

     /**
     * This method computes the value of the given element
     * @param iRow number of row to check
     * @param iCol number of columns to check
     * @return the value stored in the given element
     */
    public double getElem(final int iRow, final int iCol) {
        double value = 0.0;
        // All blocks share one firstRow and one diag. The position within a block selects the
        // entry, and the block index is iRow / nBlockRows.
        int row = iRow % nBlockRows;
        final int col = iCol % nBlockRows;

        // Elements outside the diagonal blocks are always 0.
        if (iRow / nBlockRows == iCol / nBlockRows) {
            if (row == 0) {
                value = firstRow[col];
            } else if (row == col) {
                row--;
                value = diag[row];
            }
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
        int row = iRow % nBlockRows;
        final int col = iCol % nBlockRows;
        if (iRow / nBlockRows == iCol / nBlockRows) {
            if (row == 0) {
                firstRow[col] = val;
            } else if (row == col) {
                // Writing through any block changes the shared arrays and so changes every block.
                row--;
                diag[row] = val;
            }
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
            int indBlock;
            for (int iBlock = 0; iBlock < nBlocks; iBlock++) {
                // Each block multiplies its own slice of inp, starting at iBlock * nBlockRows, by
                // the same block pattern.
                indBlock = iBlock * nBlockRows;
                ret[indBlock] = MathFun.dDot(nBlockRows, firstRow, 0, 1, inp, indBlock, 1);
                int iRow;
                for (iRow = 1; iRow < nBlockRows; iRow++) {
                    ret[indBlock + iRow] = diag[iRow - 1] * inp[indBlock + iRow];
                }
            }
        }
        return ret;
    }

    /**
     * This method computes the product v*R storing in out vector.
     * @param inp vector to be matrix-multiplied with this matrix; should be dimension of at least nRows.
     * @return vector product result of the length nRows.
     * Returns null if inp length is less than necessary.
     */
    public double[] computeVR(final double[] inp) {
        double[] ret = null;
        int indBlock;
        if (inp.length >= nRows) {
            ret = new double[nRows];
            for (int iBlock = 0; iBlock < nBlocks; iBlock++) {
                indBlock = iBlock * nBlockRows;
                // Within each block this uses the same rule as the general matrix: v0*f(i) +
                // v(i)*d(i), with v0 being the block's first entry.
                ret[indBlock] = inp[indBlock] * firstRow[0];
                for (int iRow = 1; iRow < nBlockRows; iRow++) {
                    ret[indBlock + iRow] = firstRow[iRow] * inp[indBlock] + diag[iRow - 1] * inp[indBlock + iRow];
                }
            }
        }
        return ret;
    }

    /**
     * This method computes the new matrix by the rule: RS*R',
     * where R - this matrix
     * @param matS a given symmetrical matrix (nRows x nRows)
     * @return a symmetrical dense matrix RS*R' of the dimension (nRows x nRows).
     */
    public DenseSymMatrix computeRSRTrans(final DenseSymMatrix matS) {
        int osJ;
        int osI;
        int jBlock;
        if (matS.getNRows() != nRows || nRows == 0) {
            return null;
        }
        DenseSymMatrix rSRTr =  new DenseSymMatrix(nRows);

        // elements outside the first rows of the blocks: scaled elements of matrix S
        for (int i = 0; i < nRows; i++) {
            int iBlock = i % nBlockRows;
            if (iBlock != 0) {
                for (int j = 0; j <= i; j++) {
                    jBlock = j % nBlockRows;
                    if (jBlock != 0) {
                        rSRTr.setElem(i, j, diag[iBlock - 1] * diag[jBlock - 1] * matS.getElem(i, j));
                    }
                }
            }
        }
        double sum;
        double[] row = new double[matS.getNRows()];
        for (int iBlock = 0; iBlock < nBlocks; iBlock++) {
            osI = iBlock * nBlockRows;
            for (jBlock = 0; jBlock <= iBlock; jBlock++) {
                osJ = jBlock * nBlockRows;
                matS.getRow(osJ, row);
                // The (osI, osJ) element is f' S(block J, block I) f. Each tmp is the dot product
                // of row osJ+j of S with f over block I.
                sum = MathFun.dDot(nBlockRows, row, osI, 1, firstRow, 0, 1) * firstRow[0];
                int j;
                for (j = 1; j < nBlockRows; j++) {
                    matS.getRow(osJ + j, row);
                    double tmp = MathFun.dDot(nBlockRows, row, osI, 1, firstRow, 0, 1);
                    sum += (tmp * firstRow[j]);
                    // Element (osI, osJ+j) is computed before the diagonal of block J is
                    // overwritten. It is stored at a row index that may be smaller than the column
                    // index, and the symmetric setElem places it in the result.
                    rSRTr.setElem(osI, osJ + j, tmp * diag[j - 1]);
                }
                rSRTr.setElem(osI, osJ, sum);
                int i;
                for (i = 1; i < nBlockRows; i++) {
                    matS.getRow(osI + i, row);
                    // This gives the first column of block J in rows 1 and up of block I: d(i)
                    // times the dot product of row osI+i of S with f over block J.
                    rSRTr.setElem(osI + i, osJ, MathFun.dDot(nBlockRows, row, osJ, 1, firstRow, 0, 1) * diag[i - 1]);
                }
            }
        }
        return rSRTr;
    }

    /**
     * This method computes new matrix by the rule: R'*S*R,
     * where R - this matrix
     * @param  matS is a given symmetrical matrix (nRows x nRows)
     * @return a symmetrical dense matrix RT*S*R of the dimension (nRows x nRows).
     */
    public DenseSymMatrix computeRTransSR(final DenseSymMatrix matS) {
        int osI;
        int osJ;
        if (matS.getNRows() != nRows || nRows == 0) {
            return null;
        }
        DenseSymMatrix rSRTr = new DenseSymMatrix(nRows);
        for (int iBlock = 0; iBlock < nBlocks; iBlock++) {
            osI = iBlock * nBlockRows;
            for (int jBlock = 0; jBlock <= iBlock; jBlock++) {
                osJ = jBlock * nBlockRows;
                // Element formulas: column 0 of each block of R contains only f0, so every term
                // that reads S uses a block-first row or column together with the matching f or d
                // factor.
                rSRTr.setElem(osI, osJ, matS.getElem(osI, osJ) * firstRow[0] * firstRow[0]);
                for (int j = 1; j < nBlockRows; j++) {
                    rSRTr.setElem(osI, osJ + j, firstRow[0] * firstRow[j] * matS.getElem(osI, osJ) +
                                      firstRow[0] * diag[j - 1] * matS.getElem(osI , osJ + j));
                }
                for (int i = 1; i < nBlockRows; i++) {
                    rSRTr.setElem(osI + i, osJ, firstRow[0] * firstRow[i] * matS.getElem(osI, osJ) +
                                      firstRow[0] * diag[i - 1] * matS.getElem(osI + i, osJ));
                }
                for (int i = 1; i < nBlockRows; i++) {
                    for (int j = 1; j < nBlockRows; j ++) {
                        rSRTr.setElem(osI + i, osJ + j, firstRow[i] * firstRow[j] * matS.getElem(osI, osJ) +
                                diag[i - 1] * firstRow[j] * matS.getElem(osI + i, osJ) + firstRow[i] * diag[j - 1] * matS.getElem(osI , osJ + j) +
                                diag[i - 1] * diag[j - 1] * matS.getElem(osI + i, osJ + j));
                    }
                }
            }
        }
        return rSRTr;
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
     * Creating a block diagonal matrix is not supported by this matrix.
     * @param k integer
     * @param outM output matrix
     * @return always false
     */
    public boolean createBlockDiagonal(final int k, final RectMatrix outM) {
        return false;
    }

    /**
     * Extracting rows is not supported by this matrix.
     * @param rowX array of rows to be extracted
     * @param outR matrix with only extracted rows
     * @return always 0
     * */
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
     * @param iRow number of the row
     * @return the row of the matrix; null if the iRow is out of range
     */
    public double[] getRow(final int iRow) {
            double[] row = null;
        if (iRow >= 0 && iRow < this.nRows) {
            // This local nRows is the position within the block, not the matrix size. this.nRows
            // still gives the row length.
            final int nRows = iRow % nBlockRows;
            row = new double[this.nRows];
            if (nRows == 0) {
                // The first row of a block starts at its own diagonal column, which for a block's
                // first row is iRow itself.
                System.arraycopy(firstRow, 0, row, iRow, firstRow.length);
            } else {
                row[iRow] = diag[nRows - 1];
            }
        }
        return row;
   }

    /**
     * This method returns a reference to the first row of each block of the underlying one-dimensional scale matrix.
     * @return an array containing the first row of each block of the matrix.
     */
    public double[] getFirstRow() {
        return firstRow;
    }

    /**
     * This method returns a reference to the diagonal of each block of the underlying one-dimensional scale matrix.
     * @return an array containing the diagonal of each block of the matrix.
     */
    public double[] getDiagonal() {
        return diag;
    }

    /**
     * This method resizes a matrix. If the number of rows is not greater than
     * a positive number of blocks, the number of block rows will be 0 after re-sizing.
     * @param nGiveRows number of rows of the requested size
     * @param nCols number of blocks of the requested size
     */
    public void resize(final int nGiveRows, final int nCols) {
        // nCols is taken as the number of blocks. When nBlockRows comes out as 0 the old firstRow
        // and diag are kept.
        if (nGiveRows >= 0) {
            this.nRows = nGiveRows;
        } else {
            this.nRows = 0;
        }

        if (nCols >=0) {
          this.nBlocks = nCols;
        } else {
            this.nBlocks = 0;
        }
        if (nGiveRows > nCols && nCols > 0) {
            this.nBlockRows = nGiveRows / nCols;
            this.firstRow = new double[this.nBlockRows];
            this.diag = new double[this.nBlockRows - 1];
        } else {
            this.nBlockRows = 0;
        }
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
