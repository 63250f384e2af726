/*
 * Dense matrix of doubles, used by the discriminant model, that updates itself in place. No
 * operation checks dimensions, so callers must pass compatible shapes. det works recursively: it
 * moves a row with a nonzero first entry to the top, eliminates the first column, and recurses on
 * the smaller matrix.
 */
package com.qualara.ac.acpmml.model.discriminantmodel;

import java.io.Serializable;

public class DMatrix implements Serializable {
    private double[][] fDMatrix;
    private int fNRow;
    private int fNCol;

    public DMatrix(int nRow, int nCol) {
        this.fNRow = nRow;
        this.fNCol = nCol;
        this.fDMatrix = new double[nRow][nCol];
        for (int i = 0; i < nRow; i++) {
            for (int j = 0; j < nCol; j++) {
                this.fDMatrix[i][j] = 0.0;
            }
        }
    }

    /**
     * Deep copy: the new matrix gets its own array filled from source.
     */
    public DMatrix(DMatrix source) {
        fNRow = source.fNRow;
        fNCol = source.fNCol;
        fDMatrix = new double[fNRow][fNCol];
        for (int i = 0; i < fNRow; i++) {
            for (int j = 0; j < fNCol; j++) {
                fDMatrix[i][j] = 0.0;
            }
        }

        set(source);
    }

    public void add(DMatrix m1) {
        for (int i = 0; i < fNRow; i++) {
            for (int j = 0; j < fNCol; j++) {
                fDMatrix[i][j] += m1.fDMatrix[i][j];
            }
        }
    }

    /**
     * Overwrites this with m1 - m2, taking the shape from this.
     */
    public void sub(DMatrix m1, DMatrix m2) {
        for (int i = 0; i < fNRow; i++) {
            for (int j = 0; j < fNCol; j++) {
                fDMatrix[i][j] = m1.fDMatrix[i][j] - m2.fDMatrix[i][j];
            }
        }
    }

    public void mul(DMatrix m1) {
        mul(this, m1);
    }

    /**
     * The product is built in a new array, so this may be m1 or m2. The result keeps this matrix's
     * row and column counts, and the inner length comes from m1.fNCol.
     */
    public void mul(DMatrix m1, DMatrix m2) {
        double[][] tempMatrix = new double[fNRow][fNCol];

        for (int i = 0; i < fNRow; ++i) {
            for (int j = 0; j < fNCol; ++j) {
                double sum = 0;
                for (int k = 0; k < m1.fNCol; ++k) {
                    double t1 = m1.fDMatrix[i][k];
                    double t2 = m2.fDMatrix[k][j];
                    sum += t1 * t2;
                }

                tempMatrix[i][j] = sum;
            }
        }

        this.fDMatrix = tempMatrix;
    }

    /**
     * Stores m1 times the transpose of m2. It writes straight into this matrix, so this must not
     * be m1 or m2.
     */
    public void mulTransposeRight(DMatrix m1, DMatrix m2) {
        for (int i = 0; i < fNRow; ++i) {
            for (int j = 0; j < fNCol; ++j) {
                double sum = 0;
                for (int k = 0; k < m1.fNCol; ++k) {
                    double t1 = m1.fDMatrix[i][k];
                    double t2 = m2.fDMatrix[j][k];
                    sum += t1 * t2;
                }
                fDMatrix[i][j] = sum;
            }
        }
    }

    /**
     * Puts ones on the diagonal of the leading square block and zeros everywhere else.
     */
    public void setIdentity() {
        setZero();
        int min = fNRow;
        if (fNRow > fNCol) {
            min = fNCol;
        }

        for (int i = 0; i < min; ++i) {
            fDMatrix[i][i] = 1;
        }
    }

    public void setZero() {
        for (int i = 0; i < fNRow; ++i) {
            for (int j = 0; j < fNCol; ++j) {
                fDMatrix[i][j] = 0.0;
            }
        }
    }

    /**
     * Copies a numRow by numCol block that starts at (rowSource, colSource) in this matrix to
     * (rowDest, colDest) in target.
     */
    public void copySubMatrix(int rowSource, int colSource,
            int numRow, int numCol,
            int rowDest, int colDest,
            DMatrix target) {
        for (int i = 0; i < numRow; i++) {
            for (int j = 0; j < numCol; j++) {
                target.fDMatrix[i + rowDest][j + colDest] = fDMatrix[i + rowSource][j + colSource];
            }
        }
    }

    public void set(DMatrix m1) {
        for (int i = 0; i < fNRow; i++) {
            for (int j = 0; j < fNCol; j++) {
                fDMatrix[i][j] = m1.fDMatrix[i][j];
            }
        }
    }

    public double getElement(int row, int column) {
        return fDMatrix[row][column];
    }

    public void setElement(int row, int column, double value) {
        fDMatrix[row][column] = value;
    }

    /**
     * The matrix must be square, and a 1x1 matrix returns its only element.
     */
    public double det() {
        if (fNRow == 1) {
            return getElement(0, 0);
        }

        DMatrix a = new DMatrix(this);
        double sg = 1;

        int i = 0;
        // Finds the first row whose first entry is nonzero. If there is none, the determinant is
        // 0. Swapping that row to the top flips the sign.
        for (; i < fNRow && a.getElement(i, 0) == 0.0; i++);
        if (i == fNRow) {
            return 0;
        } else if (i > 0) {
            for (int j = 0; j < fNCol; j++) {
                double t = a.getElement(0, j);
                a.setElement(0, j, a.getElement(i, j));
                a.setElement(i, j, t);
            }
            sg = -1;
        }

        // b receives the Schur complement of a00, and each of its elements is overwritten below.
        // For [[2,1],[4,3]], b = 3 - 4/2*1 = 1, so det = 2*1 = 2.
        DMatrix b = new DMatrix(fNRow - 1, fNCol - 1);
        a.copySubMatrix(1, 1, fNRow - 1, fNCol - 1, 0, 0, b);

        double a00 = a.getElement(0, 0);
        for (i = 1; i < fNRow; i++) {
            for (int j = 1; j < fNRow; j++) {
                double t = a.getElement(i, j);
                t -= a.getElement(i, 0) / a00 * a.getElement(0, j);
                b.setElement(i - 1, j - 1, t);
            }
        }
        return sg * a00 * b.det();
    }

    private static final double DEPS = 2.22045e-16;
}
