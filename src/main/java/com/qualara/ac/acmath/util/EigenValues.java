package com.qualara.ac.acmath.util;

import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Does eigenvalue / eigenvector decomposition of a symmetric matrix, using
 *  Householder tridiagonalisation followed by QL iterations with implicit shifts.
 * Eigenvectors are stored with the first index varying fastest, which means that
 *  successive eigenvectors are stored in consecutive rows. 
 * Utilities for handling with generalised eigenvalue problem (H, E symmetric, E pos. def.)
 *  Procedures for manipulating eigenvectors/values of symmetric or other 
 *  matrices are also provided.
 *
 */

public class EigenValues {
  private int maxIter = 30;
  private double tolerance = 1e-12; 
  private final double tolPD = 1e-6; // default tolerance for positive definite test
  private final double largeEigVal = 1000; // Eigenvalues above this value are treated as large.
  int nRows = 0;
  boolean doEigenVectors = false;
  DenseSymMatrix mH = null; // full matrix of dimension nRows
  DenseSymMatrix mE = null; // possibly set for generalised eigenvalue problem
  double[] eDiag = null; // diag of Cholesky factor of E
  DenseSymMatrix mEChol = null; // Cholesky factor of E
  DenseSymMatrix mECholInv = null; // inverse of Cholesky factor of E
  DenseSymMatrix mVHV = null; // =inverse Cholesky(L) * H * inverse Cholesky(L transp); full, triangle filled in
  DenseSymMatrix mOrthInfo = null; // has E-vector orthogonal transform info
  DenseSymMatrix mEVEV; // workspace for vector-vector products for large symmetric matrix
  int eRank; // rank of E = number of nonzero diagonal elements of Cholesky([E])
  boolean validEMatrix = false;
  double[] diag3 = null;
  double[] subDiag3 = null; 
  double[] eigenVals;
  int nEigenVals;
  DenseRectMatrix mEigenVectors;
  
  public EigenValues () {
      doEigenVectors = false;
    nRows = 0;
    eRank = 0;
    validEMatrix = false; // requires explicit setting with setEMatrix
    nEigenVals = 0;
  };
  
  public EigenValues(double tol, int maxIter){ // supply tolerance and max iterations
    tolerance = tol;
    this.maxIter = maxIter;
    doEigenVectors = false;
    nRows = 0;
    eRank = 0;
    validEMatrix = false; // requires explicit setting with setEMatrix
    nEigenVals = 0;
  };
  
  public EigenValues(DenseSymMatrix mtxH, double tol, int maxIter) {
    this(tol, maxIter);
    setHMatrix(mtxH);
  };
  
  public EigenValues(DenseSymMatrix mtxH, DenseSymMatrix mtxE, 
      double tol, int maxIter){
    this(mtxH, tol, maxIter); 
    validEMatrix = setEMatrix(mtxE);
  };
  
  public boolean setTolerance(double tol){
    boolean result = tol > 0.0;
    if(result)tolerance = tol;
    return result;
  }

  public double getTolerance(){
    return tolerance;
  };

  public boolean setMaxIter(int maxIter){
    boolean result = maxIter > 0;
    if(result)this.maxIter = maxIter;
    return result;
  }
  
  public int getMaxIter(){
    return maxIter;
  };
  
  public void setHMatrix(DenseSymMatrix mtxH){
    nRows = mtxH.getNRows();
    mH = new DenseSymMatrix(nRows);
    mtxH.copyTo(mH);
  }
  
  /**
   * Sets generalised problem, input symmetric matrix E must have same dimension
   *  as H, and no negative value eigenvalues. If either test fails, 
   *  E is removed from consideration.
   *
   * @param mtxE symmetric matrix E
   * @return Returns true if mtxE non-singular if Cholesky test deems E to be singular, returns false.
   */  
  public boolean setEMatrix(DenseSymMatrix mtxE) {
    boolean result = (nRows == mtxE.getNRows());
    if(result) {
      mE = new DenseSymMatrix(nRows);
      mtxE.copyTo(mE);
      eDiag = new double[nRows];
      mEChol = new DenseSymMatrix(nRows);
      mE.copyTo(mEChol); // Cholesky decomposition of E
      int nDep = mEChol.lTChol(eDiag, tolerance, false); // retrieve rank of Cholesky, 'unfilled' triangle
      eRank = 0;
      if (nDep >= 0) // test in case of failure of Cholesky root (E singular)
        eRank = nRows - nDep;
      result = eRank > 0;
    }
    if(result) {
      mECholInv = new DenseSymMatrix(nRows); // compute inverse
      mEChol.copyTo(mECholInv);
      double[] det = new double[2]; // next call requires, but ignores this input
      int job = 10; // code 10 computes inverse of lower triangle
      mECholInv.lTDetInverse(det, job);
      result = mH.computeLSLTrans(mECholInv, mVHV);
    }
    if (!result) {
        if (mE != null) mE.resize(0);
        if (mEChol != null) mEChol.resize(0);
        eRank = 0;
        if (mECholInv != null) mECholInv.resize(0);
    }// failure, remove E from consideration
    validEMatrix = result;
    return result;
  };
  
  public boolean IsValidEMatrix()
  {
      return validEMatrix;
  };
  
  /**
   * Computes the eigenvalues for the symmetric matrix handled by the instance.
   * The eigenvalues are returned in the vector eigenVals.
   * If the array is too short, the return value is -1; if the iterations fail
   * to converge, the return value is the number of eigenvalues found before the
   * failure; if otherwise successful, the return value will be the number of
   * eigenvalues computed, which is the size of the input matrix.
   * @param eigenVals computed eigenvalues
   * @return number of eigenvalues computed
   */
  
  public int compute(double[] eigenVals) {
      int result = -1;
      // The caller's array may be longer than nRows; only the first nRows entries are written.
      if(eigenVals.length >= nRows) result = 0;
      if(result == 0) {
        triDiag();
        int retCode = eigenValuesTQLI();
        // eigenValuesTQLI returns 0 on full convergence and otherwise a positive count with one
        // added, so subtracting one gives the number of values finished before the failure.
        if(retCode == 0) result = nRows;
        else result = retCode - 1;
      }
      if (result > 0) {// true if not -1, not 0
          if (this.eigenVals == null || this.eigenVals.length != nRows) {
        	  this.eigenVals = new double[nRows];
          }
          // The loop that follows stops after result values, but nRows values are copied back out.
          // If iterations failed part way, the tail of this.eigenVals holds whatever an earlier
          // call left there, or zeros in a new array.
          System.arraycopy(diag3, 0, this.eigenVals, 0, result);    
          System.arraycopy(this.eigenVals, 0, eigenVals, 0, nRows);
        
      }
      return result; 
  };
      
  public int compute(double[] eigenVals, DenseRectMatrix mEigenVectors){
    // This must be set before compute, because triDiag releases the Householder data in mOrthInfo
    // unless eigenvectors are requested, and backTransVectors needs that data.
    doEigenVectors = true; // store data which allows back-transformation of the vectors
    int result = compute(eigenVals);
    if (result > 0) {
      // QL works on the tridiagonal form, so its rotations have to be followed by the stored
      // Householder reflections before the rows are eigenvectors of the matrix that was set.
      backTransVectors();
      this.mEigenVectors.copyTo(mEigenVectors);
    }
    return result;
  };
  
  /**
   * Returns eigenvalues sorted, either ascending or descending 
   * Return code is -1 if error, otherwise the number of eigenvalues computed
   * @param eigenVals
   * @param descending
   * @return number of eigenvalues computed, this could be zero
   */
  public int getSorted(double[] eigenVals, boolean descending) {
      int result = -1;
      if(eigenVals.length >= nRows) {
        result = 0;
        // This reuses the count from the last decomposition; it stays 0 until compute has run at
        // least once, and in that case nothing is copied here.
        result = nEigenVals;
        // Answer not yet available?
        if (this.eigenVals == null || this.eigenVals.length != nRows)
        // then compute un-ordered list of eigenvals
        	result = compute(eigenVals);
        else {// Else copy from compute pre-computed eigenvalues
        	if (result > 0){
        		System.arraycopy(this.eigenVals, 0, eigenVals, 0, nRows);
        	}
        }
        if (result > 0){
        	// Negating, sorting ascending and negating again gives a descending order without a
        	// comparator on primitive doubles. For example, {1, 3, 2} becomes {-3, -2, -1} after
        	// the sort, then {3, 2, 1}.
        	if(descending) { // negate sign prior to ascending sort
        		// This negates and sorts the caller's whole array, not only the first nRows
        		// entries, so any extra trailing entries are sorted in with the eigenvalues.
        		for (int i = 0; i < eigenVals.length; i++) {
        			eigenVals[i] = -eigenVals[i];
         		}
         		Arrays.sort(eigenVals); // now direction is 'ascending'
         		//if descending, restore to original sign
         		for (int i = 0; i < eigenVals.length; i++) {
         			eigenVals[i] = -eigenVals[i];
         		}
        	}
        	else
        		Arrays.sort( eigenVals);
        }
      }
      		
      return result;
  }
  
  public int getSorted(double[] eigenVals, DenseRectMatrix mEigenVectors, boolean descending){
    int result = -1;
    if(eigenVals.length >= nRows) {
      result = 0;
      result = nEigenVals;
      if (this.mEigenVectors == null || this.mEigenVectors.getNRows() == 0)
        // then compute the eigenvalues and associated vectors
        result = compute(eigenVals, mEigenVectors); // else drop through
      if(result <= 0) return result; // nothing to sort
      // First store auxiliary integer absolute locations with values
      List<DIPair> list = new ArrayList<DIPair>(); // a list to hold
      for(int i = 0; i < result; i++) {
        list.add(new DIPair(this.eigenVals[i], i));
      }
      if(descending) {
        Comparator<DIPair> comparator = new DIPairGTComparator(); 
        Collections.sort(list, comparator); // leaves list sorted descending
      }
      else {
        Comparator<DIPair> comparator = new DIPairLTComparator(); 
        Collections.sort(list, comparator); // leaves list sorted ascending
      }
      if(mEigenVectors.getNRows() != nRows
          || mEigenVectors.getNCols() != nRows)
        mEigenVectors.resize(nRows, nRows);
        for(int i = 0; i < result; i++){
        DIPair pair = list.get(i);
        eigenVals[i] = pair.first;
        int iRowFrom = pair.second;
        // The rows are taken from this.mEigenVectors, which is in the original order, so
        // overwriting the caller's matrix row by row does not disturb the source.
        this.mEigenVectors.copyRowToRow(iRowFrom, i, mEigenVectors);      
      }
    }
    return result; 
  };
  
  public boolean isPDHMatrix(double tol){
    boolean result = true;
    // A tolerance of zero or less means the default tolPD is used.
    if (tol <= 0.0) tol = tolPD;
    double[] eigenVals = new double[nRows]; // compute eigenvalues
    if(compute(eigenVals) != nRows)
      result = false;
    if(result) {
      for(int i = 0; i < nRows; i++){
        // The test is strict against tol, so an eigenvalue that is exactly zero, or positive but
        // below tol, marks the matrix as not positive definite.
        if(eigenVals[i] < tol) {
          result = false;
          break;
        }
      }
    }
    return result;
  };
  
  /**
   * Returns the symmetric positive definite matrix nearest to the set matrix.
   * Uses eigenvalue/eigenvec decomposition, so will be about expensive as repeating eigenvalue
   *  decomposition, so only use when necessary; bool array of len 1 flags whether mtxPD differs 
   *  substantially from H
   *
   */
  public boolean getPDHMatrix(double tol, DenseSymMatrix mtxPD, boolean[] changed){ 
    if (tol <= 0.0) tol = tolPD;
    boolean result = true;
    changed[0] = false;
    if(mtxPD.getNRows() != nRows)
      result = mtxPD.resize(nRows);
    if(result) {
      mtxPD.clear();
      double[] eigenVals = new double[nRows];
      // Set before compute so that the Householder data survives and eigenvectors can be rebuilt
      // if eigenvalues need to be raised.
      doEigenVectors = true;
      if(compute(eigenVals) != nRows)
        result = false;
      if(result) { // decompose only if necessary
        // The minimum decides whether any change is needed; if none is, the decomposition is not
        // rebuilt and H is copied unchanged.
        double eigMin = Double.MAX_VALUE;
        for (int i = 0; i < nRows; i++) {
          if(eigenVals[i] < eigMin) {
            eigMin = eigenVals[i];
          }// if found
        } // for
        boolean reConstr = eigMin < tol; // need to reconstruct PD matrix
        if (reConstr) {
          backTransVectors(); // retrieve E-vectors, first construct matrix V'.H.V
          if(mEVEV == null)mEVEV = new DenseSymMatrix(nRows);
          else if (mEVEV.getNRows() != nRows) mEVEV.resize(nRows);
          mEVEV.clear();
          for (int i = 0; i < nRows; i++) {
            // Eigenvalues below tol are raised to tol, and the matrix is rebuilt as the sum over i
            // of lambda_i times v_i v_i'. For example, eigenvalues {-2, 5} with tol 1e-6 become
            // {1e-6, 5}.
            if (eigenVals[i] < tol) eigenVals[i] = tol; // reset eigenvalue
            double[] row = mEigenVectors.getRow(i);
            result = mEVEV.setToVV(row);
            if(!result) {
              break;
            }
            // mtxPD was cleared above, so it builds up the weighted outer products one eigenvector
            // at a time.
            result = mtxPD.computeAXpY(eigenVals[i], mEVEV); // computes cumulative result
            if(!result) {
              break;
            }
          } // for all eigenvalues
        } // reconstruction necessary
        else {
         mH.copyTo(mtxPD); // positive definite matrix copied
        }
        // changed is set only when reconstruction both happened and completed. A failed setToVV or
        // computeAXpY leaves a partial sum in mtxPD and returns false.
        if (reConstr && result) changed[0] = true;
      } // if eigenvalues properly computed      
    } // if mtxPD correct size
    return result;
  };
  
  /**
   * Gets positive definite symmetric matrix mtxPD while respecting scale of original matrix H.
   * If relTol == false, getPDHMatrix is called directly with tol.
   * If relTol == true and the largest eigenvalue of H is not below largeEigVal, the tolerance
   *  for the eigenvalues of mtxPD is max(eigenvals(H)) * tol; otherwise it is tol.
   * @param tol
   * @param mtxPD
   * @param changed
   * @param relTol
   * @return Returns boolean success
   */
  public boolean getPDHMatrix(double tol, DenseSymMatrix mtxPD, boolean[] changed, boolean relTol){ 
    if (!relTol) return getPDHMatrix(tol, mtxPD, changed);
    if (tol <= 0.0) tol = tolPD;
    boolean result = true;
    changed[0] = false;
    if(mtxPD.getNRows() != nRows)
      result = mtxPD.resize(nRows);
    if(result) {
      mtxPD.clear();
      double[] eigenVals = new double[nRows];
      doEigenVectors = true;
      if(compute(eigenVals) != nRows)
        result = false;
      if(result) { // decompose only if necessary
        double eigMin = Double.MAX_VALUE;
        double eigMax = -Double.MAX_VALUE;
        for (int i = 0; i < nRows; i++) {
        	double eVal = eigenVals[i];
          if(eVal < eigMin) {
            eigMin = eVal;
          }// if found
          if(eVal > eigMax) {
            eigMax = eVal;
          }
        } // for
        // The floor is relative only for large spectra. With eigMax = 5000 and tol = 1e-6, useTol
        // is 5e-3; with eigMax = 500, useTol stays 1e-6.
        double useTol = (eigMax < largeEigVal) ? tol : tol * eigMax;
        boolean reConstr = eigMin < useTol; // need to reconstruct PD matrix
        if (reConstr) {
          backTransVectors(); // retrieve E-vectors, first construct matrix V'.H.V
          if(mEVEV == null)mEVEV = new DenseSymMatrix(nRows);
          else if (mEVEV.getNRows() != nRows) mEVEV.resize(nRows);
          mEVEV.clear();
          for (int i = 0; i < nRows; i++) {
            if (eigenVals[i] < useTol)eigenVals[i] = useTol; // reset eigenvalue
            double[] row = mEigenVectors.getRow(i);
            result = mEVEV.setToVV(row);
            if(!result) {
              break;
            }
            result = mtxPD.computeAXpY(eigenVals[i], mEVEV); // computes cumulative result
            if(!result) {
              break;
            }
          } // for all eigenvalues
        } // reconstruction necessary
        else {
         mH.copyTo(mtxPD); // positive definite matrix copied
        }
        if (reConstr && result) changed[0] = true;
      } // if eigenvalues properly computed      
    } // if mtxPD correct size
    return result;
  };
  
  public boolean getPDHMatrix(double tol, DenseSymMatrix mtxPD){
    boolean[] changed = new boolean[1]; 
    return getPDHMatrix(tol, mtxPD, changed);   
  };
  
  static class DIPair {
    public double first;
    public int second;
    public DIPair(double first, int second) {
      this.first = first;
      this.second = second;
    }
  };
  
  static class DIPairGTComparator implements Comparator<DIPair>, Serializable{
	private static final long serialVersionUID = -8762355011164650063L;
    public int compare(DIPair object1, DIPair object2) {
      // The arguments are swapped relative to DIPairLTComparator, which gives a descending order.
      // Double.compare gives a consistent total order even when NaN is present.
      int cmp = Double.compare(object2.first, object1.first); // assume that objects are not null
      return cmp;
    }
  }

 static class DIPairLTComparator implements Comparator<DIPair>, Serializable{
	private static final long serialVersionUID = -5719920362263370603L;
    public int compare(DIPair object1, DIPair object2) {
      int cmp = Double.compare(object1.first, object2.first);
      return cmp;
    }
  }

  public void triDiag(){
    if(mOrthInfo == null)mOrthInfo = new DenseSymMatrix(nRows);
    // By default the matrix to be reduced is H. When a valid E is set, it is replaced by the
    // transformed matrix held in mVHV, which turns the generalised problem into a standard one.
    mH.copyTo(mOrthInfo);
    if(eRank > 0) {
      mVHV.copyTo(mOrthInfo);
    }
    tred3();
    if (!doEigenVectors) {mOrthInfo.resize(0);}; // no further use; releases memory
  };
  
  private int eigenValuesTQLI() {
    int result = 0;
    // tred3 must have filled diag3 and subDiag3 at length nRows; otherwise -1 is returned without
    // iterating.
    if(nRows <= 0 || diag3.length != nRows || subDiag3.length != nRows)
      result = -1;
    if(result != -1){
      double[] vSubDiag = new double[nRows];
      if (doEigenVectors) {
        if(mEigenVectors == null)mEigenVectors = new DenseRectMatrix(nRows, nRows);
        else if(mEigenVectors.getNRows() != nRows || mEigenVectors.getNCols() != nRows)
          mEigenVectors.resize(nRows, nRows);
        mEigenVectors.clear();
        // Starting from the identity lets the plane rotations build up the eigenvectors of the
        // tridiagonal matrix as rows.
        for(int i = 0; i < nRows; i++)
          mEigenVectors.setElem(i,i, 1.0);
      }
      if (nRows == 1) vSubDiag[0] = 0.0;
      else {
        for (int i = 0; i < nRows-1; i++) {
          // tred3 stores the subdiagonal shifted by one, with subDiag3[0] unused. Shifting it down
          // gives vSubDiag[i] coupling rows i and i+1, and the last entry is zero.
          vSubDiag[i] = subDiag3[i+1];
        }
        vSubDiag[nRows - 1] = 0.0;
      }
      int eCount = 0;
      while(result == 0 && eCount < nRows) {
        eCount++;
        int iEigen = eCount-1; // current eigenvalue
        int iter = 0;

        while (result == 0 && iter < maxIter) {
          int m = eCount;
          int iM = m-1;
          // look for a value of m so that subDiag3[m-1] is negligible
          boolean bOK = true;
          while(bOK) {
            double aSum = Math.abs(diag3[iM]); // warning - be careful with indexing here
            if(iM + 1 < nRows) 
              aSum += Math.abs(diag3[iM + 1]);
            // An off-diagonal element counts as negligible when it is no larger than tolerance
            // times the sum of its two neighbouring diagonal magnitudes. The scan stops at the
            // first such element or at the end.
            if (Math.abs(vSubDiag[iM]) > tolerance * aSum) {
              m++; iM++;
              bOK = (m < nRows);
            }
            else {
              bOK = false;
            }
          } // while looking for good negligibility (>)
        
          // m equal to eCount means the current eigenvalue has split off. The inner loop then sets
          // result to -2 only to leave the loop, and -2 is mapped to success for this eigenvalue
          // below.
          if(m != eCount) {
            iter++; // now do a QL transformation
          
            // This is the Wilkinson-type shift taken from the leading 2x2 block. The sign of r is
            // chosen to match g, so that g plus sR does not suffer cancellation.
            double g = (diag3[iEigen+1]-diag3[iEigen])/(2*vSubDiag[iEigen]); // build shift
            double r = Math.sqrt(1.0 + g*g); // r is rho (ro)
            double sR = g >= 0.0 ? r : -r; // sign of r (rho)
            g = diag3[iM]-diag3[iEigen]+vSubDiag[iEigen]/(g + sR);
            double sine = 1.0;
            double cosine = 1.0;
            double p = 0.0;
            for (int i = m-1; i >= eCount; i--) {
              int im1 = i-1;
              double f = sine * vSubDiag[im1]; // recall that i is one past this point
              double b = cosine * vSubDiag[im1];

              // Dividing by the larger of f and g keeps the ratio at 1 or less in size, which
              // avoids overflow when forming the rotation.
              if (Math.abs(f) >= Math.abs(g)) {
                cosine = g/f;
                r = Math.sqrt(cosine*cosine+1.0);
                vSubDiag[im1 + 1] = f*r;
                sine = 1.0/r; // doing rotations, so sine**2 + cosine**2 = 1 (ignore infinitesimals)
                cosine *= sine;
              }
              else {
                sine = f/g;
                r = Math.sqrt(sine*sine+1.0);
                vSubDiag[im1 + 1] = g*r;
                cosine = 1.0/r; // similar comment about trig properties
                sine *= cosine;
              }
              g = diag3[im1 + 1]-p;
              r = (diag3[im1]-g)*sine+2.0*cosine*b;
              p = sine*r;
              diag3[im1 + 1] = g+p;
              g = cosine*r-b;
              if(doEigenVectors) {
                for (int km1 = 0; km1 < nRows; km1++) {
                  b = mEigenVectors.getElem(im1, km1);
                  f = mEigenVectors.getElem(im1 + 1, km1);

                  mEigenVectors.setElem(im1 + 1, km1, sine * b + cosine * f);
                  mEigenVectors.setElem(im1, km1, cosine * b - sine * f);
                }
              } // doing eigenvectors
            } // iterate over rows
            diag3[iEigen] -= p;
            vSubDiag[iEigen] = g;
            vSubDiag[iM] = 0.0;
          } // ok for further processing
          else
            result = -2;
        } // looping over number of iterations
        // If result is still 0, the iterations ran out before this eigenvalue converged; eCount is
        // returned and later reported as eCount minus one found. A result of -2 becomes 0 here so
        // the outer loop continues.
        if (result == 0) {
          result = eCount;
        }
        else
          result = 0;
      } // for all entries
    } // passed initial checks OK
    if(result == 0) {
      nEigenVals = nRows;
    }
    else
      if (result > 0) {
        // If eCount was reached through failure, only eCount minus one values are final.
        nEigenVals = result - 1; // greater than zero only if failed
      }
    return result;
  };
  
  /**
   * back transforms the eigenvectors computed for the transformed system to eigenvectors in the
   * original system.
   *
   */
  private void backTransVectors() {
    double[] vOrth = mOrthInfo.getMatrix();
    double[] vEigVec = mEigenVectors.getMatrix();
    int iDiag = 0;
    for(int i = 2; i <= nRows; i++) {
      int iRow1 = iDiag + 1;
      iDiag += i;
      int im1 = i - 1;
      double diagElm = mOrthInfo.getElem(im1, im1);
      // A zero diagonal marks a row where tred3 skipped the reflection, so no adjustment is
      // applied for it.
      if(diagElm != 0.0) {
        int iEVec1 = 0;
        for(int j = 0; j < nEigenVals; j++) {
          double dotProd = MathFun.dDot(im1, vOrth, iRow1, 1, vEigVec, iEVec1, 1);
          // Dividing by diagElm twice, with opposite signs, gives minus u'x over diagElm squared.
          // The following daxpy then applies the reflection x minus u u'x over h.
          dotProd /= diagElm;
          dotProd /= -diagElm;
          MathFun.daxpy(im1, dotProd, vOrth, iRow1, 1, vEigVec, iEVec1, 1);
          // Eigenvectors are rows of length nRows in row-major storage, so each one starts nRows
          // further along.
          iEVec1 += nRows;
        }
      } // if useful adjustment possible
    } // for all dimensions
  }  // back transform vectors

  private void tred3() {
	  double[] vOrth = mOrthInfo.getMatrix();
	double dMin = Double.MIN_VALUE;
    if (diag3 == null || diag3.length != nRows) {
    	diag3 = new double[nRows];
    }
    if(subDiag3 == null || subDiag3.length != nRows)subDiag3 = new double[nRows];
    for (int i = nRows; i >= 2; i--) {
      int im1 = i - 1;
      // This is the packed lower-triangle offset of row i-1, minus one. For i = 4 it is 4*3/2 - 1
      // = 5, so row 3 starts at index 6.
      int iAij = (i*im1) / 2 - 1; // version of the index of Aij just before the start of the block
      double hVal = 0.0;
      double scale =  0.0;
      // now copy section of row of triangle to diag3
      int jTo = 0;

      for (int j = iAij + 1; j < iAij + i; j++) {
        diag3[jTo++] = vOrth[j];
      } // copy from triangle block
      // Scaling by the sum of absolute values guards the sum of squares against overflow and
      // underflow.
      scale = MathFun.dASum(im1, diag3, 1); // sum absolute values of row
      iAij += im1; //iAij now points to Aij on the way into the block

      if(scale > dMin) {
        MathFun.dScal(im1, 1.0/scale, diag3, 0, 1);

        // form sigma in h, construct u in g
        hVal = MathFun.dDot(im1, diag3, 0, 1, diag3, 0, 1);
        double f = diag3[im1-1];

        double g = -Math.sqrt(hVal);
        // The sign of g is chosen opposite to f so that f - g adds magnitudes rather than
        // cancelling.
        if( f < 0.0) g = -g;
        subDiag3[i-1] = scale*g;
        hVal -= f*g;
        diag3[im1-1] = f - g;
        
        vOrth[iAij] = scale*(f-g); // first element of vector u in vOrthInfo, recall Aij changed in jj loop
        
        // construct Pi*Ak
        mOrthInfo.computeSV(im1, diag3, subDiag3);
        double recpH = 1.0/hVal;
        MathFun.dScal(im1, recpH, subDiag3, 0, 1); // new element of vector u
        double kVal = 0.5*recpH*MathFun.dDot(im1, diag3, 0, 1, subDiag3, 0, 1); 

        // Form P[j] = A[j] - u[j]*K - K*u[j]
        int iArj =  0; // goes over elements in row j from 0 to j, which is Arj
        for (int j = 1; j <= im1; j++) {
          // first address is diag3, a row of the dynamic matrix
          int jm1 = j-1;
          f = diag3[jm1];
          g = subDiag3[jm1] - kVal*f;
          subDiag3[jm1] = g;
          MathFun.daxpy(j, -f, subDiag3, 0, 1, vOrth, iArj, 1);
          MathFun.daxpy(j, -g, diag3, 0, 1, vOrth, iArj, 1);

          iArj += j;
        }
        diag3[i-1] = vOrth[iAij + 1];
        // The diagonal slot of the packed row is reused to hold scale times the square root of h.
        // backTransVectors reads its square back as the reflector norm h, and zero in this slot
        // means no reflector.
        vOrth[iAij + 1] = scale*Math.sqrt(hVal);
      } // scale > 0

      else {
        subDiag3[i-1] = 0.0;
        diag3[i-1] = vOrth[iAij + 1];
        vOrth[iAij+1] = 0.0;
      } // skip tridiagonalisation (for this row)
    } // outer loop

    if(nRows > 0) {
      subDiag3[0] = 0.0;
      diag3[0] = vOrth[0];
      vOrth[0] =0.0;
    }
  }
}; // EigenValues definition
