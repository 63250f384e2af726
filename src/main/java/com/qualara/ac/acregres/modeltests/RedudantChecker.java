package com.qualara.ac.acregres.modeltests;

import com.qualara.math.matrix.DenseRectMatrix;

import java.util.Arrays;

/*
 * Detects rows of a matrix that are zero or multiples of an earlier row
 * (optionally taking an extra column into account).
 */
class RedudantChecker {
	
	/**
	 * Count of rows that are neither zero nor a multiple of an earlier row.
	 */
	public int nNonR =0;
	/**
	 * For each row: -1 means kept, -2 means zero, and any other value is the index of the earlier
	 * row it repeats.
	 */
	public int[] rdBy;

	 public RedudantChecker( DenseRectMatrix matrix, double[] extColumn) {
		  int nRowsL =matrix.getNRows();
		  rdBy = new int[ nRowsL]; //the candidate rows or non-estimable by others
		  nNonR = nRowsL; //start by considering all rows as non-redundant

		  Arrays.fill(rdBy, -1); //all rows are initially declared estimable
		  for(int iRow1 = 0; iRow1 < nRowsL; ++iRow1) {
		   if(matrix.isRowZero( iRow1)) {
		    --nNonR;
		    rdBy[ iRow1] = -2;
		   }
		   else if (rdBy[ iRow1] == -1) { //the row is estimable (was not assigned a new status yet)
		    // With no extra column, both extra values are 0, so only the matrix entries are
		    // compared.
		    double ext1 = extColumn != null ? extColumn[ iRow1] : 0;

		    for(int iRow2 = iRow1 + 1; iRow2 < nRowsL; ++iRow2) {
		     if(rdBy[ iRow2] == -1) { //to be tested for redundancy vs. iRow1
		      double[] coeff = new double[1];

		      double ext2 = extColumn != null ? extColumn[ iRow2] : 0;
		      if(matrix.isERowMultipleOfAnother( iRow1, iRow2, ext1, ext2, coeff)) {
		       --nNonR;

		       rdBy[ iRow2] = iRow1; //remember what row iRow2 is redundant with
		      }
		     }
		    }
		   }
		  }
		 }
}
