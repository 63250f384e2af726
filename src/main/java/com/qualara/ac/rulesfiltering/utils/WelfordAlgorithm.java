/*
 * Keeps a running count, mean and sum of squared deviations, updated one value at a time without
 * storing the values.
 */
package com.qualara.ac.rulesfiltering.utils;

/**
 * The WelfordAlgorithm is used to solve the online variance problem.
 */
public class WelfordAlgorithm {
  private long n = 0;
  double mu = 0;
  double sq = 0;

  public WelfordAlgorithm() {}

  public WelfordAlgorithm(double data[])
  {
 
      for (int i=0; i<data.length; ++i)
          update(data[i]);
  }

  public void update(double x)
  {
      n++;
      
      double muNew = mu + (x - mu)/n;
      // For 2 then 4, mu goes 2 then 3 and sq goes 0 then (4-2)*(4-3)=2, so var() gives sq/n=1.0
      // and stdev() gives sqrt(sq/(n-1))=sqrt(2).
      sq = sq + (x - mu)*(x - muNew);
     
      mu = muNew;
  }

  public double mean() {
      return mu;
  }

  public double var()
  { 
      return ( (n>1) ? sq/n : 0.0 ); 
  }
  public double stdev()
  {
      if(n>1)
          return Math.sqrt(sq/(n-1));
      return 0.0;
  }
}
