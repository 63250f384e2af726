package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lag polynome representation <br>
 * <b>Provides conversion of several factors lag polynomes to single lag polynome by power series calculation.</b><br>
 * For two factors:<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; (1 + a<sub>1</sub>L + a<sub>2</sub>L<sup>2</sup> +...a<sub>n</sub>L<sup>n</sup>)* <br>
 *&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;(1 + b<sub>1</sub>L<sup>s1</sup>...b<sub>k</sub>L<sup>k*s</sup> = <br>
 * &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;= 1 + (pairwise sums of individual terms) 
 *
 */
@FromCppClass("AMPolyLag")
public class AMPolyLag {
  /**
   * Class for representation of a power with its coefficient
   */
  public static class PowerCoeff{
    
    public PowerCoeff(int first, double second) {
      this.first = first; 
      this.second = second;
    }

    public PowerCoeff(){this(0, 1.);}
    
    /** In fact a power. */
    public int first;
    /** In fact a power coefficient*/
    public double second;
    
  }
  /** 
   * fNPowers1 is the number of powers for the first set
   * fNPowers2 is the number of powers for the second set
   * fNPowers3 is the number of powers for the third set
   * */
  private int fNPowers1 = 0, fNPowers2 = 0, fNPowers3 = 0;
  /** Number of powers of the resulting expansion */
  private int fNPowers = 0;
  /** List of power coeff pairs */
  private List<PowerCoeff> fPowerCoeffList = new ArrayList<PowerCoeff>();
  /** List of power coeff InputIndexes*/
  private int[] fTermIx = ArrayUtils.ZERO_INT_ARRAY;
  /** fCoeffs is a vector of coefficients of the resulting polynomial*/
  private double[] fCoeffs = ArrayUtils.ZERO_DOUBLE_ARRAY;
  /**
   * fPowersFac1 is an AMPowers instance for the first polynome
   * fPowersFac2 is an AMPowers instance for the second polynome
   * fPowersFac3 is an AMPowers instance for the third polynome
   */
  private AMPowers fPowersFac1 = new AMPowers(), fPowersFac2 = new AMPowers(), fPowersFac3 = new AMPowers();
  /** int seasonLength is a length of the season for the second polynome */
  private int fSeasonLength = 1;
  /** int secondSeasonLength is a length of the season for the third polynome */
  private int fSecondSeasonLength = 1;

	/** 
	 * Basic ctor
	 */
  public AMPolyLag(){
  }

	/**
	 * Parameterized ctor for two-factor polynome
	 * @param withPowers1 first polynome (f.i. (1+a1*L^1+a2*L^2))
	 * @param withPowers2 second polynome (f.i. (1+b1*L^1+b2*L^2)
	 * @param seasonLen season length 
	 */
	public AMPolyLag(  AMPowers withPowers1, AMPowers withPowers2, int seasonLen){ 
		this(withPowers1,withPowers2,new AMPowers(), seasonLen,1);
	}

	/**
	 * Parameterized ctor for three-factor polynome
	 * @param withPowers1 first polynome
	 * @param withPowers2 second polynome
	 * @param withPowers3 third polynome
	 * @param seasonLen season length for the second polynome
	 * @param secondSeasonLen season length for the third polynome
	 * 
	 */
  public AMPolyLag(  AMPowers withPowers1, AMPowers withPowers2,
      AMPowers withPowers3, int seasonLen, int secondSeasonLen){
    this.Reset(withPowers1,withPowers2,seasonLen,withPowers3,secondSeasonLen);
  }
  
  /**
   * Reset polynome(s)   
   * @param withPowers1 - first polynome
   * @param withPowers2 - second polynome
   * @param seasonLen - season length
   */
  public void Reset(  AMPowers withPowers1, AMPowers withPowers2, int seasonLen){
    this.Reset(withPowers1,withPowers2,seasonLen,new AMPowers(),1);
  }
  /**
   * Reset polynome(s)   
   * @param withPowers1 - first polynome
   * @param withPowers2 - second polynome
   * @param seasonLen - season length
   * @param secondSeasonLen - second season length
   * @param withPowers3 - third polynome
   */
  public void Reset(AMPowers withPowers1, AMPowers withPowers2, int seasonLen,
      AMPowers withPowers3, int secondSeasonLen){
    fPowersFac1=withPowers1;
    fPowersFac2=withPowers2;
    fPowersFac3=withPowers3;
    // A season length of 0 is treated as 1, so seasonal powers never collapse to 0.
    fSeasonLength=(seasonLen==0?1:seasonLen);
    fSecondSeasonLength=(secondSeasonLen==0?1:secondSeasonLen);

    fNPowers1=fPowersFac1.PowerCount();
    fNPowers2=fPowersFac2.PowerCount();
    fNPowers3=fPowersFac3.PowerCount();

    // The product is taken only over non-empty factors. When fNPowers3 is 0, factor 1 or 2 may
    // still be empty, and the two-factor ProductPowers handles that.
    if (fNPowers3==0)
      this.ProductPowers(fPowersFac1,1,fPowersFac2,fSeasonLength);
    else if (fNPowers1==0)
      this.ProductPowers(fPowersFac2,fSeasonLength,fPowersFac3,fSecondSeasonLength);
    else if(fNPowers2==0)
      this.ProductPowers(fPowersFac1,1,fPowersFac3,fSecondSeasonLength);
    else
      this.ProductPowers(fPowersFac1,1,fPowersFac2,fSeasonLength,fPowersFac3,fSecondSeasonLength);


    int maxPower=this.MaxPower();
    // fCoeffs has one slot per power from 1 to maxPower, and power p is stored at index p-1.
    fCoeffs = ArrayUtils.resize(fCoeffs, maxPower);
    // Until SetCoeffs is called, every present power carries coefficient 1.0.
    this.FillCoeffs();
  }

  /**
   * Builds the sorted list of distinct powers of (1+A(L^s1))(1+B(L^s2)) and fTermIx, which maps
   * every expansion term to its list slot. The term order here (factor 1, then factor 2, then the
   * pairs) must match the order of the loops in SetCoeffsImp.
   */
  private void ProductPowers(AMPowers pPowersFac1, int seasonLen1, 
      AMPowers pPowersFac2, int seasonLen2){

    int[] powersFac1 =pPowersFac1.PowerList();
    int[] powersFac2 =pPowersFac2.PowerList();
    int nPowersFac1=pPowersFac1.PowerCount();
    int nPowersFac2=pPowersFac2.PowerCount();

    
    // With one factor empty, the expansion is just the other factor with its powers scaled by its
    // season length. fTermIx is left unchanged, because SetCoeffsImp copies coefficients by
    // position in this case.
    if (nPowersFac1==0 || nPowersFac2==0){
      int[] pPowers1or2 = null;
      int seasonLen1or2;
      if(nPowersFac1==0){
        fNPowers=nPowersFac2;
        pPowers1or2 = powersFac2;
        seasonLen1or2=seasonLen2;
      }
      else{
        fNPowers=nPowersFac1;
        pPowers1or2 = powersFac1;
        seasonLen1or2=seasonLen1;
      }
      // Entries are reused across Reset calls, so they are overwritten rather than recreated. Null
      // slots are filled first.
      ACUtils.resize(fPowerCoeffList, fNPowers, PowerCoeff.class);
      for(int ipx = 0;ipx<fNPowers;ipx++) {
        if(fPowerCoeffList.get(ipx) == null) {
          fPowerCoeffList.set(ipx, new PowerCoeff(0, 1.));
        }
        fPowerCoeffList.get(ipx).first=pPowers1or2[ipx]*seasonLen1or2;
        fPowerCoeffList.get(ipx).second=1.0;
      }
      return;
    }
    // This takes each factor's last power as its largest, so PowerList is expected in ascending
    // order. For example, powers {1,2} with season 1 and {1} with season 12 give 2+12=14.
    int maxProductPower=powersFac1[nPowersFac1-1]*seasonLen1
        +powersFac2[nPowersFac2-1]*seasonLen2;
    // vPR is indexed by power. It marks which powers occur. Slot 0 is never read back as a power.
    int[] vPR=new int[maxProductPower+1];

    int ipx1;
    for(ipx1 = 0;ipx1<nPowersFac1;ipx1++){
      vPR[powersFac1[ipx1]*seasonLen1]=1;
    }
    int ipx2;
    for(ipx2 = 0;ipx2<nPowersFac2;ipx2++){
      vPR[powersFac2[ipx2]*seasonLen2]=1;
    }

    // Cross terms can coincide with single-factor powers or with each other. Marking with 1 rather
    // than counting keeps each power once. With {1,2} and {1}*12 the powers are 1,2,12,13,14, so
    // fNPowers=5.
    for(ipx1 = 0;ipx1<nPowersFac1;ipx1++)
      for(ipx2 = 0;ipx2<nPowersFac2;ipx2++){
        vPR[powersFac1[ipx1]*seasonLen1+powersFac2[ipx2]*seasonLen2]=1;
      }

    fNPowers=ArrayUtils.sum(vPR);
    ACUtils.resize(fPowerCoeffList, fNPowers, PowerCoeff.class);

    int ipx=0;
    // Scanning upward leaves the list sorted by power, which MaxPower relies on. After this loop
    // vPR holds the 1-based list position of each present power, so 0 still means absent.
    for(int ip = 1;ip<=maxProductPower;ip++){
      if(vPR[ip]!=0){
        fPowerCoeffList.get(ipx).first=ip;
        fPowerCoeffList.get(ipx).second=1.0;
        ipx++;
        vPR[ip]=ipx;
      }
    }
    // Size is one slot per single term plus one per pair term, counted with duplicates. Several
    // slots may point to the same list entry.
    fTermIx=ArrayUtils.resize(fTermIx,
    nPowersFac1+nPowersFac2+nPowersFac1*nPowersFac2);

    int it=0;
    for(ipx1 = 0;ipx1 < nPowersFac1; ipx1++){
      // The -1 converts vPR's 1-based position to a list index.
      fTermIx[it++]=vPR[powersFac1[ipx1]*seasonLen1]-1;
    }

    for(ipx2 = 0;ipx2 < nPowersFac2; ipx2++){
      fTermIx[it++]=vPR[powersFac2[ipx2]*seasonLen2]-1;
    }

    for(ipx1 = 0;ipx1 < nPowersFac1; ipx1++){
      for(ipx2 = 0;ipx2 < nPowersFac2;ipx2++){
        fTermIx[it++]=vPR[powersFac1[ipx1]*seasonLen1
                          +powersFac2[ipx2]*seasonLen2]-1;
      }
    }
  }

	/**
	 * Collects the powers of the product of three factors and the indexes of their terms
	 * @param pPowersFac1
	 * @param seasonLen1
	 * @param pPowersFac2
	 * @param seasonLen2
	 * @param pPowersFac3
	 * @param seasonLen3
	 */
  private void ProductPowers(  AMPowers pPowersFac1, int seasonLen1, 
      AMPowers pPowersFac2, int seasonLen2, AMPowers pPowersFac3, int seasonLen3){
    int[] powersFac1 =pPowersFac1.PowerList();
    int[] powersFac2 =pPowersFac2.PowerList();
    int[] powersFac3 =pPowersFac3.PowerList();
    int nPowersFac1=pPowersFac1.PowerCount();
    int nPowersFac2=pPowersFac2.PowerCount();
    int nPowersFac3=pPowersFac3.PowerCount();

    // Used only when all three factors are non-empty, so each [n-1] index is valid.
    int maxProductPower=powersFac1[nPowersFac1-1]*seasonLen1
        +powersFac2[nPowersFac2-1]*seasonLen2
        +powersFac3[nPowersFac3-1]*seasonLen3;
    int[] vPR=new int[maxProductPower+1];

    int ipx1;
    for(ipx1 = 0;ipx1<nPowersFac1;ipx1++){
      vPR[powersFac1[ipx1]*seasonLen1]=1;
    }
    int ipx2;
    for(ipx2 = 0;ipx2<nPowersFac2;ipx2++){
      vPR[powersFac2[ipx2]*seasonLen2]=1;
    }
    int ipx3;
    for(ipx3 = 0;ipx3<nPowersFac3;ipx3++){
      vPR[powersFac3[ipx3]*seasonLen3]=1;
    }

    for(ipx1 = 0;ipx1<nPowersFac1;ipx1++)
      for(ipx2 = 0;ipx2<nPowersFac2;ipx2++){
        vPR[powersFac1[ipx1]*seasonLen1+powersFac2[ipx2]*seasonLen2]=1;
      }

    for(ipx1 = 0;ipx1<nPowersFac1;ipx1++)
      for(ipx3 = 0;ipx3<nPowersFac3;ipx3++){
        vPR[powersFac1[ipx1]*seasonLen1+powersFac3[ipx3]*seasonLen3]=1;
      }

    for(ipx2 = 0;ipx2<nPowersFac2;ipx2++)
      for(ipx3 = 0;ipx3<nPowersFac3;ipx3++){
        vPR[powersFac2[ipx2]*seasonLen2+powersFac3[ipx3]*seasonLen3]=1;
      }

    // Triple-product powers complete the set of every power in the three-factor product.
    for(ipx1 = 0;ipx1<nPowersFac1;ipx1++)
      for(ipx2 = 0;ipx2<nPowersFac2;ipx2++)
        for(ipx3 = 0;ipx3<nPowersFac3;ipx3++){
          vPR[powersFac1[ipx1]*seasonLen1+
            powersFac2[ipx2]*seasonLen2+powersFac3[ipx3]*seasonLen3]=1;
        }

    fNPowers=ArrayUtils.sum(vPR);
    ACUtils.resize(fPowerCoeffList, fNPowers, PowerCoeff.class);

    int ipx=0;
    for(int ip = 1; ip <= maxProductPower; ip++){
      if(vPR[ip]!=0){// if element is set to 1 
        //define the current PowerCoefficient in the list by Power
        fPowerCoeffList.get(ipx).first=ip;  
        //initial coefficient of the current Power is 1
        fPowerCoeffList.get(ipx).second=1.0;
        //increment a counter;
        ipx++;
        //remember the 1-based list position of this power
        vPR[ip]=ipx;
      }
    }

    // Count is n1+n2+n3+n1n2+n1n3+n2n3+n1n2n3. For example, 2,1,1 give 4+2+2+1+2=11 term slots.
    // The fill order below must match SetCoeffsImp.
    fTermIx=ArrayUtils.resize(fTermIx, 
        nPowersFac1+nPowersFac2+nPowersFac3+nPowersFac1*nPowersFac2 +
        nPowersFac1*nPowersFac3+nPowersFac2*nPowersFac3
        +nPowersFac1*nPowersFac2*nPowersFac3);
    int it=0;
    for(ipx1 = 0;ipx1 < nPowersFac1; ipx1++){
      fTermIx[it++]=vPR[powersFac1[ipx1]*seasonLen1]-1;
    }
    for(ipx2 = 0;ipx2 < nPowersFac2; ipx2++){
      fTermIx[it++]=vPR[powersFac2[ipx2]*seasonLen2]-1;
    }
    for(ipx3 = 0;ipx3 < nPowersFac3; ipx3++){
      fTermIx[it++]=
        vPR[powersFac3[ipx3]*seasonLen3]-1;
    }
    for(ipx1 = 0;ipx1 < nPowersFac1; ipx1++)
      for(ipx2 = 0;ipx2 < nPowersFac2;ipx2++){
        fTermIx[it++]=
          vPR[powersFac1[ipx1]*seasonLen1+powersFac2[ipx2]*seasonLen2]-1;
      }
    for(ipx1 = 0;ipx1 < nPowersFac1; ipx1++)
      for(ipx3 = 0;ipx3 < nPowersFac3;ipx3++){
        fTermIx[it++]=vPR[powersFac1[ipx1]*seasonLen1
                          +powersFac3[ipx3]*seasonLen3]-1;
      }
    for(ipx2 = 0;ipx2 < nPowersFac2; ipx2++)
      for(ipx3 = 0;ipx3 < nPowersFac3;ipx3++){
        fTermIx[it++]=
        vPR[powersFac2[ipx2]*seasonLen2+powersFac3[ipx3]*seasonLen3]-1;
      }
    for(ipx1 = 0;ipx1 < nPowersFac1; ipx1++)
      for(ipx2 = 0;ipx2 < nPowersFac2;ipx2++)
        for(ipx3 = 0;ipx3 < nPowersFac3;ipx3++){
          fTermIx[it++]=vPR[powersFac1[ipx1]*seasonLen1
              +powersFac2[ipx2]*seasonLen2+
              powersFac3[ipx3]*seasonLen3]-1;
        }
  }

	/**
	 * Get MaxPower
	 * @return the highest power of the expansion, 0 if there are no powers
	 */
  public int MaxPower(){
    // The list is sorted ascending, so the last entry holds the highest power.
    return fNPowers>0?fPowerCoeffList.get(fNPowers-1).first:0;
  }
  
  /**
   * Get PowersFac1
   * @return first polynome
   */
  public AMPowers GetFactor1(){
    return fPowersFac1;
  }
  
  /**
   * Get PowersFac2 and season length
   * @param seasonLen - receives the season length in its first element
   * @return AMPowers instance for the second polynome
   */
  public AMPowers GetFactor2(int[] seasonLen){
	  // The season length is returned through the first element of the caller's array, so the
	  // array must have length at least 1.
	  seasonLen[0]=fSeasonLength;
    return fPowersFac2;
  }
  
	/**
	 * Get PowersFac3 and season length
	 * @return AMPowers instance for the third polynome
	 */
	public AMPowers GetFactor3(int[] seasonLen){
		seasonLen[0]=fSecondSeasonLength;
		return fPowersFac3;
	}

	/**
	 * Set coefficients of factors and expand the powers <br>
	 * Overloaded more comfortable variant of this method
	 * @param coeffs1 first polynome coeffs
	 * @param coeffs2 second polynome coeffs
	 * @return - total count of factor coefficients
	 */
	public int SetCoeffs(  double[] coeffs1, double[] coeffs2){
		int sizeC1 = coeffs1.length;
		int sizeC2 = coeffs2.length;

		double[] pC1=null;
		if (sizeC1 > 0) {
			pC1 = coeffs1;
		}

		double[] pC2=null;
		if (sizeC2 > 0) {
			pC2 = coeffs2;
		}

		return SetCoeffsImp(pC1, sizeC1, pC2, sizeC2);
	}

	/**
	 * Set coefficients of factors and expand the powers <br>
	 * Overloaded more comfortable variant of this method
	 * @param coeffs1 - coeffs of first polynome
	 * @param coeffs2 - coeffs of second polynome
	 * @param coeffs3 - coeffs of third polynome
	 * @return - total count of factor coefficients
	 */
	public int SetCoeffs(  double[] coeffs1, double[] coeffs2,
			double[] coeffs3){
		int sizeC1 = coeffs1.length;
		int sizeC2 = coeffs2.length;
		int sizeC3 = coeffs3.length;

		double[] pC1=null;
		if (sizeC1 > 0) {
			pC1 = coeffs1;
		}

		double[] pC2=null;
		if (sizeC2 > 0) {
			pC2 = coeffs2;
		}

		double[] pC3=null;
		if (sizeC3 > 0) {
			pC3 = coeffs3;
		}

		return SetCoeffsImp(pC1, sizeC1, pC2, sizeC2, pC3, sizeC3);
	}

	/**
	 * Set coefficients of factors and expand the powers
	 * @param coeffs - of all polynomes
	 * @param nCoeffs - their count
	 * @return total count of factor coefficients
	 */
	public int SetCoeffs(  double[] coeffs, int nCoeffs){
		return SetCoeffs(coeffs,nCoeffs,0);
	}

	/**
	 * Set coefficients of factors and expand the powers
	 * @param coeffs - of all polynomes
	 * @param nCoeffs - their count
	 * @param pos start position of the coeffs
	 * @return total count of factor coefficients
	 */
	public int SetCoeffs(  double[] coeffs, int nCoeffs, int pos){
		// Coefficients are laid out factor by factor: fNPowers1 for factor 1, then factor 2, then
		// factor 3, starting at pos. If fewer than that are supplied, nothing changes, but the
		// expected count is still returned.
		int factorCoeffCount = fNPowers1 + fNPowers2 + fNPowers3;
		if(nCoeffs >= factorCoeffCount && nCoeffs > 0) {
			double[] pCoeffs1;
			double[] pCoeffs2;
			double[] pCoeffs3;
			if(pos > 0) {
				pCoeffs1 =  Arrays.copyOfRange(coeffs, pos, pos + fNPowers1);
			} else {
				// With pos 0 the whole array is passed for factor 1. Only its first fNPowers1
				// values are read.
				pCoeffs1 = coeffs;
			}
			pCoeffs2 = Arrays.copyOfRange(coeffs, fNPowers1 + pos, fNPowers2 + fNPowers1 + pos);
			pCoeffs3 = Arrays.copyOfRange(coeffs, fNPowers2 + fNPowers1 + pos, fNPowers3 + fNPowers2 + fNPowers1 + pos);
			return SetCoeffsImp(pCoeffs1, fNPowers1, pCoeffs2, fNPowers2, pCoeffs3, fNPowers3);
		}
		return factorCoeffCount;
	}

	/**
	 * Delete one polynome power
	 * @param ixCoeff - index of the power coefficient
	 * @return true if the deletion is OK
	 */
	public boolean DeletePower( int ixCoeff){
		// The index runs over the concatenated coefficients of all factors and is shifted into the
		// chosen factor's range.
		boolean deleteOK=false;
		int factorCoeffCount = fNPowers1 + fNPowers2 + fNPowers3;
		if(ixCoeff < factorCoeffCount){
			// Clones are edited so the AMPowers objects passed to Reset earlier are not changed.
			AMPowers tmpFac1 = fPowersFac1.clone();
			AMPowers tmpFac2 = fPowersFac2.clone();
			AMPowers tmpFac3 = fPowersFac3.clone();
			if(ixCoeff < fNPowers1){
				deleteOK = tmpFac1.PowerDelete(ixCoeff);
			}
			else if(ixCoeff < fNPowers1 + fNPowers2) {
				ixCoeff -= fNPowers1;
				deleteOK = tmpFac2.PowerDelete(ixCoeff);
			}
			else{
				ixCoeff -= fNPowers1 + fNPowers2;
				deleteOK = tmpFac3.PowerDelete(ixCoeff);
			}
			// Reset rebuilds the powers and sets all coefficients back to 1.0, even when the
			// deletion reported failure. Callers must call SetCoeffs again.
			this.Reset(tmpFac1,tmpFac2,fSeasonLength,tmpFac3,fSecondSeasonLength);
		}
		return deleteOK;
	}

	/**
	 * Erase a range of elements from a VADouble
	 * @param rVA VADouble to erase from
	 * @param pos - begin of the erased area
	 * @param nPos - size of deleted area
	 * @return true if the actual execution OK
	 */
	public static boolean EraseVAElements(  VADouble rVA, int pos, int nPos){
		boolean eraseOK;
		// For example, size 5 with pos 1 and nPos 2 keeps elements 0, 3 and 4. A range running
		// past the end returns false and leaves rVA untouched. nPos 0 returns true without change.
		eraseOK = (pos + nPos <= rVA.size());
		if(eraseOK && nPos > 0){
			double[] tmpVA = new double[rVA.size() - nPos];
			for (int i = 0; i < rVA.size(); i++) {
				if(i < pos) {
					tmpVA[i] = rVA.get(i);
				} else {
					if(i >= pos + nPos) {
						tmpVA[i - nPos] = rVA.get(i);
					}
				}
			}
			rVA.assign(tmpVA);
		}
		return eraseOK;
	}

	/**
	 * Get AMPolyLag field fCoeffs of double coefficients
	 * @return AMPolyLag field fCoeffs
	 */
	public double[] GetCoeffs(){
		return fCoeffs;
	}

	/**
	 * Get fNPowers
	 * @return fNPowers
	 */
	public int PowerCount(){
		return fNPowers;
	}
	public PowerCoeff get(int ipx){return fPowerCoeffList.get(ipx);}
	
	public PowerCoeff[] getPowerCoeffList(){		
	      return  fPowerCoeffList.toArray(new PowerCoeff[fPowerCoeffList.size()]);
	}
	
	/**
	 * Get number of powers in the factor #
	 * @param nFac - number of factor
	 * @return number of powers
	 */
	public int PowerCount( int nFac){
		// Any factor number other than 1 or 3 reports factor 2.
		return (nFac==1 ? fNPowers1 : (nFac==3 ? fNPowers3 : fNPowers2));
	}

	/**
	 * Fill field fCoeffs with the coefficients of the power list, zero for missing powers
	 */
	private void FillCoeffs(){
		int maxPower = MaxPower();
	  // An empty expansion leaves fCoeffs untouched, at its length of 0 from Reset.
	  if(maxPower > 0){
	  int ipx;
	    Arrays.fill(fCoeffs, 0.);
	    for(ipx = 0;ipx<fNPowers;ipx++)
	    	 fCoeffs[fPowerCoeffList.get(ipx).first-1]=fPowerCoeffList.get(ipx).second;
	    }
	}

	/**
	 * Modification of coefficients for two AMPowers factors
	 * @param coeffs1
	 * @param nCoeffs1
	 * @param coeffs2
	 * @param nCoeffs2
	 * @return total count of factor coefficients
	 */  
	private int SetCoeffsImp(  double[] coeffs1, int nCoeffs1,
			double[] coeffs2, int nCoeffs2){
		return SetCoeffsImp(coeffs1,nCoeffs1,coeffs2,nCoeffs2,
		    ArrayUtils.ZERO_DOUBLE_ARRAY,0);
	}

	/**
	 * Modification of coefficients for three AMPowers factors
	 * @param coeffs1
	 * @param nCoeffs1
	 * @param coeffs2
	 * @param nCoeffs2
	 * @param coeffs3
	 * @param nCoeffs3
	 * @return total count of factor coefficients
	 */
	private int SetCoeffsImp(  double[] coeffs1, int nCoeffs1,
			double[] coeffs2, int nCoeffs2, double[] coeffs3, int nCoeffs3){
		// If any factor gets fewer coefficients than its power count, the list is not touched.
		// fCoeffs is still refilled and the total count returned.
		if(!(nCoeffs1 < fNPowers1 || nCoeffs2 < fNPowers2 || nCoeffs3 < fNPowers3))
			if(fNPowers1 != 0 && fNPowers2 != 0){
				if(fNPowers3 == 0){
					int ipx;
					// Entries are zeroed first because some entries are reached only by cross
					// terms, which use +=.
					for(ipx = 0;ipx<fNPowers;ipx++)
						fPowerCoeffList.get(ipx).second=(0.0);

				  int[] pTI = fTermIx;
				  int ipxI = 0;
				  int ipx1;
				  for(ipx1 = 0;ipx1<fNPowers1;ipx1++)
				  fPowerCoeffList.get(pTI[ipxI++]).second=(coeffs1[ipx1]);

				  int ipx2;
				  for(ipx2 = 0;ipx2<fNPowers2;ipx2++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs2[ipx2]);

				  // pTI is walked in exactly the order ProductPowers filled fTermIx, so the loop
				  // order here must not change.
				  for(ipx1 = 0;ipx1<fNPowers1;ipx1++)
				  for(ipx2 = 0;ipx2<fNPowers2;ipx2++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs1[ipx1]*coeffs2[ipx2]);
				}
				else{
					int ipx;
					for(ipx = 0;ipx<fNPowers;ipx++)
						fPowerCoeffList.get(ipx).second=(0.0);

				  int[] pTI = fTermIx;
				  int ipxI = 0;

				  int ipx1;
				  for(ipx1 = 0;ipx1<fNPowers1;ipx1++)
				  fPowerCoeffList.get(pTI[ipxI++]).second=(coeffs1[ipx1]);

				  int ipx2;
				  for(ipx2 = 0;ipx2<fNPowers2;ipx2++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs2[ipx2]);
				  int ipx3;
				  for(ipx3 = 0;ipx3<fNPowers3;ipx3++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs3[ipx3]);

				  for(ipx1 = 0;ipx1<fNPowers1;ipx1++)
				  for(ipx2 = 0;ipx2<fNPowers2;ipx2++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs1[ipx1]*coeffs2[ipx2]);

				  for(ipx1 = 0;ipx1<fNPowers1;ipx1++)
				  for(ipx3 = 0;ipx3<fNPowers3;ipx3++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs1[ipx1]*coeffs3[ipx3]);

				  for(ipx2 = 0;ipx2<fNPowers2;ipx2++)
				  for(ipx3 = 0;ipx3<fNPowers3;ipx3++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs2[ipx2]*coeffs3[ipx3]);

				  for(ipx1 = 0;ipx1<fNPowers1;ipx1++)
				  for(ipx2 = 0;ipx2<fNPowers2;ipx2++)
				  for(ipx3 = 0;ipx3<fNPowers3;ipx3++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=
				  (coeffs1[ipx1]*coeffs2[ipx2]*coeffs3[ipx3]);
				}
			}
			else if(fNPowers3 != 0){
				double[] pCoeffs1or2 = null;
				int nCoeffs1or2=0;
				if(fNPowers1 == 0){
					pCoeffs1or2 = coeffs2;
					nCoeffs1or2 = fNPowers2;
				}
				else{
					pCoeffs1or2 = coeffs1;
					nCoeffs1or2 = fNPowers1;
				}
				// Here only factor 3 and one of factors 1 or 2 are used. ProductPowers built
				// fTermIx for exactly that pair in this order.
				if(nCoeffs1or2 != 0){
					int ipx;
					for(ipx = 0;ipx<fNPowers;ipx++)
						fPowerCoeffList.get(ipx).second=(0.0);

				  int[] pTI = fTermIx;
				  int ipxI = 0;

				  int ipx1;
				  for(ipx1 = 0;ipx1<nCoeffs1or2;ipx1++)
				  fPowerCoeffList.get(pTI[ipxI++]).second=(pCoeffs1or2[ipx1]);

				  int ipx2;
				  for(ipx2 = 0;ipx2<fNPowers3;ipx2++)
				  fPowerCoeffList.get(pTI[ipxI++]).second+=(coeffs3[ipx2]);

				  for(ipx1 = 0;ipx1<nCoeffs1or2;ipx1++)
				  for(ipx2 = 0;ipx2<fNPowers3;ipx2++)
				  fPowerCoeffList.get(pTI[ipxI++]).second +=
				  ((pCoeffs1or2[ipx1] *coeffs3[ipx2]));
				}
				else{
					if(fNPowers3 != 0){
						pCoeffs1or2 = coeffs3;
						nCoeffs1or2 = fNPowers3;
					}
					// Reached only when factors 1 and 2 are both empty. The list is then factor
					// 3's powers in order, so coefficients are copied one to one.
					int ipx;
					for(ipx = 0;ipx<fNPowers;ipx++)
						fPowerCoeffList.get(ipx).second=pCoeffs1or2[ipx];
				}
			}
			else{
			  double[] pCoeffs1or2 = null;
			  int nCoeffs1or2=0;
				if(fNPowers1 == 0){
					pCoeffs1or2 = coeffs2;
					nCoeffs1or2 = fNPowers2;
				}
				else{
					pCoeffs1or2 = coeffs1;
					nCoeffs1or2 = fNPowers1;
				}
				// With a single non-empty factor, list positions equal that factor's power
				// positions, so no term mapping is needed.
				if(nCoeffs1or2!=0){
					int ipx;
					for(ipx = 0;ipx<fNPowers;ipx++)
						fPowerCoeffList.get(ipx).second=pCoeffs1or2[ipx];
				}
			}
		// fCoeffs is refreshed on every call, including when the coefficients were rejected above.
		this.FillCoeffs();
		return fNPowers1 + fNPowers2 + fNPowers3;
	}

}
