package com.qualara.ac.acregres.emmeans;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** specification of estimated marginal means:
 * <li> the factors for which Emmeans are calculated
 * <li> the compare factors
 * <li> values of covariates
 * <li> contrast type, post hoc method, scale type and reference type
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCEmmeansSpec")
public class EmmeansSpec implements Cloneable {
  /** A list of factors for calculate the Emmeans */
  ArrayList<Integer> factors;
  /** the nest levels of the factors for calculate emmeans */
  ArrayList<Integer> factorsNestLevel;
  /** A  list of numerical value for each covariate */
  HashMap<Integer, Double> covariateValues;
  /** A list of the factors for compare the Emmeans */
  ArrayList<Integer> compareFactors;
  /**The contrast type of the factors*/
  ContrastType contrastType;
  /** Category for reference in any simple contrast */
  int contrastRefCat;

  /** a list of the systematic parts of the Metric variable, the x variable in poly(x)
   */
  ArrayList<Double> metricValueList;
  /** the Post Hoc method used for the calculation of pairwise comparisons */
  PAdjustType adjMethod;
  /** the scale type of the Emmeans */
  ScaleType scaleType;
  /** the reference type of the Emmeans */
  EmmeansReferenceType referType;

  /**
   * Defaults: pairwise contrast, LSD adjustment, original scale, last category as reference, and
   * -1 for no simple-contrast reference category.
   */
  public EmmeansSpec() {
    factors = new ArrayList<Integer>();
    factorsNestLevel = new ArrayList<Integer>();
    covariateValues = new HashMap<Integer, Double>();
    compareFactors = new ArrayList<Integer>();
    contrastType = ContrastType.PAIRWISE;
    contrastRefCat = -1;
    metricValueList = new ArrayList<Double>();
    adjMethod = PAdjustType.LSD;
    scaleType = ScaleType.ORIGINAL;
    referType = EmmeansReferenceType.LAST;
  }

  /** add factor for calculating Emmeans
   * if it was already defined then -1 will be return
   *
   * @param varIndex the index of the factor
   * @return the number of factors, -1 otherwise
   */
  public int addFactor(int varIndex) {
    int result = -1;
    if (varIndex >= 0) {
      //look for the uniqueness of varIndex
      boolean found = false;
      for (int i = 0; i < factors.size(); i++) {
        if (factors.get(i) == varIndex) {
          found = true;
          break;
        }
      }
      if (!found) {
        factors.add(varIndex);
        result = factors.size();
      }
    }
    return result;
  }
  
  /**
   * Returns only the result of the last index added, so earlier duplicates or negatives are not
   * reported; an empty list gives -1.
   */
  public int addFactors( ArrayList<Integer> varIndices ) {
    int result = -1;
    for( int i=0; i<varIndices.size(); i++ ) {
      result = addFactor( varIndices.get(i));
    }
    return result;
  }

  /** add factor for calculating Emmeans
   * if it was already defined then -1 will be return
   *
   * @param varIndex the index of the factor
   * @param nestLevel the nest level of the factor
   * @return the number of factors, -1 otherwise
   */
  public int addFactor(int varIndex, int nestLevel) {
    int result = -1;
    if (varIndex >= 0) {
      //look for the uniqueness of varIndex
      boolean found = false;
      for (int i = 0; i < factors.size(); i++) {
        if (factors.get(i) == varIndex) {
          found = true;
          break;
        }
      }
      if (!found) {
        factors.add(varIndex);
        factorsNestLevel.add(nestLevel);
        result = factors.size();
      }
    }
    return result;
  }

  /** get the factors
   *
   * @return the arrayList with the factors
   */
  public ArrayList<Integer> getFactors() {
    return factors;
  }

  /** get the nestlevel of the factors
   *
   * @return arrayList with the nest levels
   */
  public ArrayList<Integer> getFactorsNestLevel() {
    return factorsNestLevel;
  }
  
  /** add data for calculating Emmeans for covariates
   * if it was already defined then -1 will be return
   *
   * @param varIndex the index of the covariate
   * @param val the value of the covariate
   * @return the number of covariates, -1 otherwise
   */
  public int addCovariate(int varIndex, double val) {
    int result = -1;
    //look for the uniquess of varIndex
    if ((varIndex >= 0) && (!covariateValues.containsKey(varIndex))) {
      covariateValues.put(varIndex, val);
      result = covariateValues.size();
    }
    return result;

  }

  /** get the covariates
   *
   * @return the hashmap with the covariates
   */
  public HashMap<Integer, Double> getCovariates() {
    return covariateValues;
  }

  /** add factors for comparing Emmeans categories
   *
   * @param varIndex the index of the factor
   * @return number of comparableFactors, -1 otherwise
   */
  public int addCompareFactor(int varIndex) {
    int result = -1;
    if (varIndex >= 0) {
      //look for the uniqueness of varIndex
      boolean found = false;
      for (int i = 0; i < compareFactors.size(); i++) {
        if (compareFactors.get(i) == varIndex) {
          found = true;
          break;
        }
      }
      if (!found) {
        compareFactors.add(varIndex);
        result = compareFactors.size();
      }
    }
    return result;
  }

  /** get the compareFactors
   *
   * @return the arrayList with the compareFactors 
   */
  public List<Integer> getCompareFactors() {
    return compareFactors;
  }

  /** set the contrastType
   * default type is PAIRWISE
   *
   * @param contr the type of the contrast to define
   */
  public void setContrastType(ContrastType contr) {
    contrastType = contr;
  }

  /** get the contrastType
   *
   * @return the contrastType
   */
  public ContrastType getContrastType() {
    return contrastType;
  }

  /** set the ref category
   * only active for contrastType == SIMPLE
   * @param refCat for SIMPLE contrastType, the reference category (numbered from 0!)
   */
  public void setRefCateg(int refCat) {
    if ((contrastType == ContrastType.SIMPLE) && (refCat >= 0)) {
      contrastRefCat = refCat;
    }
  }

  public int getRefCateg() {
    return contrastRefCat;
  }

  /** set the metric value list
   * only active for the contrastType == POLYNOMIAL, the values must be strictly increasing
   */
  boolean setMetricValueList(ArrayList<Double> mvl) {
    boolean result = true;
    //test
    if (contrastType == ContrastType.POLYNOMIAL && mvl.size() > 0) {
      int nSize = mvl.size();

      for (int i = 0; i < nSize - 1; i++) {
        if (mvl.get(i) >= mvl.get(i + 1)) {
          result = false;
          break;
        }
      }
    } else {
      result = false;
    }
    //if the metricValueList is correct then set it
    if (result) {
      // Keeps the caller's list itself, so later changes to it are seen here.
      metricValueList = mvl;
    }
    return result;
  }

  /** get the values for the metricValueList
   * only active for the POLYNOMIAL contrast
   *
   * @return the metricValueList
   */
  public ArrayList<Double> getMetricValueList() {
    return metricValueList;
  }

  /** set the Post Hoc method
   *
   * @param adjMethod the post hoc method
   */
  public void setPAdjust(PAdjustType adjMethod) {
    this.adjMethod = adjMethod;
  }

  /** get the Post Hoc method
   *
   * @return the Post Hoc method
   */
  public PAdjustType getPAdjust() {
    return adjMethod;
  }

  /** set the scaleType
   * @param scaleType the scale type
   */
  public void setScaleType(ScaleType scaleType) {
    this.scaleType = scaleType;
  }

  /** get the scale type
   *
   * @return the scale type
   */
  public ScaleType getScaleType() {
    return scaleType;
  }

  /** set the referenceType
   * default is EmmeansReferenceType.LAST
   *
   * @param referType the reference type
   */
  public void setReferenceType(EmmeansReferenceType referType) {
    this.referType = referType;
  }

  /** return the referenceType
   *
   * @return the referenceType
   */
  public EmmeansReferenceType getReferenceType() {
    return referType;
  }

  @Override
  @SuppressWarnings("unchecked")
  public EmmeansSpec clone() {
    EmmeansSpec newObj = new EmmeansSpec();
    //clone members
    if (factors != null) {
      newObj.factors = (ArrayList<Integer>) factors.clone();
    }
    if (factorsNestLevel != null) {
      newObj.factorsNestLevel = (ArrayList<Integer>) factorsNestLevel.clone();
    }
    if (covariateValues != null) {
      newObj.covariateValues = (HashMap<Integer, Double>)covariateValues.clone();
    }
    if (compareFactors != null) {
      newObj.compareFactors = (ArrayList<Integer>)compareFactors.clone();
    }
    newObj.contrastType = contrastType;
    newObj.contrastRefCat = contrastRefCat;
    if (metricValueList != null) {
      newObj.metricValueList = (ArrayList<Double>)metricValueList.clone();
    }
    newObj.adjMethod = adjMethod;
    newObj.scaleType = scaleType;
    newObj.referType = referType;

    return newObj;
  }

  @Override
  public String toString() {
    String result = new String("EmmeansSpec: \n");
    //factors
    result += "\n";
    result += "the specification: \n";
    result += "\n";
    if (factors == null) {
      result += "no factors \n";
    } else {
      result += "the factors are: \n";
      for (int i = 0; i < factors.size(); i++) {
        result += " factor = " + factors.get(i) + "\n";
      }
    }
    result += "\n";
    if (factorsNestLevel != null ) {
      result += "the nest level of factors are: \n";
      for (int i = 0; i < factorsNestLevel.size(); i++) {
        result += " nestLevel = " + factorsNestLevel.get(i) + "\n";
      }
    }
    result += "\n";
    //covariates
    if (covariateValues == null) {
      result += "no covariates \n";
    } else {
      // Only values are printed, not which covariate index they belong to.
      for (Integer key : covariateValues.keySet()) {
        result += " covariate = " + covariateValues.get(key) + "\n";
      }
    }
    result += "\n";
    //compareFactors
    if (compareFactors != null) {
      for (int i = 0; i < compareFactors.size(); i++) {
        result += " compareFactors = " + compareFactors.get(i) + "\n";
      }
    }
    result += "\n";
    //ContrastType
    result += "ContrastType: " + contrastType.toString();
    return result;
  }
}
