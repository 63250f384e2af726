package com.qualara.ac.acregres.emmeans;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

import java.util.ArrayList;

/** statistics of the estimated marginal mean for a combination of factor categories
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCEmmeansStats")
public class EmmeansStats {  
  ArrayList<Integer> vCategories; 
  //Emmeans specific numbers for the categories
  double mean; 
  double stdError;
  double lowerCI;
  double upperCI;    
  double sig;
  double df;
  double t;
  
  public EmmeansStats() {
    vCategories = new ArrayList<Integer>();
    // requested results will be filled afterwards
    reset();
  }
  
  /** reset all numbers to the state = not calculated, yet
   * 
   */
  public void reset() {
    // The null check matters here because this method is called from the constructor.
    if (vCategories !=null) {
      vCategories.clear();
    }
    mean = MissingValue.getMissing();
    stdError = MissingValue.getMissing();
    lowerCI = MissingValue.getMissing();
    upperCI = MissingValue.getMissing();
    sig = MissingValue.getMissing();
    df = MissingValue.getMissing();
    t = MissingValue.getMissing();
  }
  
  /** get the factor categories to which these statistics refer to.
   * @return the factor categories
   */
  public ArrayList<Integer> getFactorCategories() {
    return vCategories;
  }
  
  /** get the estimated mean
   *  
   * @return mean
   */
  public double getEstimatedMean() {
    return mean;
  }
  
  /** set the estimated mean
   * 
   * @param mean the mean
   */
  public void setEstimatedMean(double mean) {
    this.mean = mean;
  }
  
  /** get the standard error
   * 
   * @return the standard error
   */
  public double getStandardError() {
    return stdError;
  }
  
  /** set the standard error
   * 
   * @param stdError the standard error
   */
  public void setStandardError(double stdError) {
    this.stdError = stdError;
  }
  
  /** get the lower value of the confidence interval
   * 
   * @return the lower value of the confidence interval
   */
  public double getLowerCI() {
    return lowerCI;
  }
  
  /** set the lower value of the confidence interval
   * 
   * @param lowerCI the value
   */
  public void setLowerCI(double lowerCI) {
    this.lowerCI = lowerCI;
  }
  
  /** get the upper value of the confidence interval
   * 
   * @return the upper value of the confidence interval
   */
  public double getUpperCI() {
    return upperCI;
  }
  
  /** set the upper value of the confidence interval
   * 
   * @param upperCI the value
   */
  public void setUpperCI(double upperCI) {
    this.upperCI = upperCI;
  }
  
  /** get the significance value
   * 
   * @return the significance value
   */
  public double getSignificanceValue() {
    return sig;
  }
  
  /** set the significance value
   * 
   * @param sig the value
   */
  public void setSignificanceValue(double sig) {
    this.sig = sig;
  }
  
  /** get the degree of freedom
   * 
   * @return the degree of freedom
   */
  public double getDF() {
    return df;
  }
  
  /** set the degree of freedom
   * 
   * @param df the degree of freedom
   */
  public void setDF(double df) {
    this.df = df;
  }
  
  /** get the t statistics
   * 
   * @return the t statistics
   */
  public double getTStatistics() {
    return t;
  }
  
  /** set the t statistics
   * 
   * @param t the value
   */
  public void setTStatistics(double t) {
    this.t = t;
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public EmmeansStats clone() {
    EmmeansStats newObj = new EmmeansStats();
    //clone members
    if( vCategories!=null ) {
      newObj.vCategories = (ArrayList<Integer>)vCategories.clone();
    }
    newObj.mean = mean;
    newObj.stdError = stdError;
    newObj.lowerCI = lowerCI;
    newObj.upperCI = upperCI;    
    newObj.sig = sig;
    newObj.df = df;
    newObj.t = t;
    
    return newObj;
  }
}
