package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.math.MissingValue;

@FromCppClass("TSCommonMath")
public class TSCommonMath {
  /**
   * Names the states of the label-driven loops in Dsico, Dsidi and Dsifa. Each of those loops
   * switches on a label, sets the next label and uses continue to jump; otherwise it falls through
   * into the next case in source order. The order of the case blocks therefore decides the flow,
   * and the order of these constants does not matter.
   */
  private enum LLabel {L_0, L_10, L_20, L_30, L_40, L_50, L_60, L_70,
          L_80, L_90, L_100, L_110, L_120, L_130, L_140, L_150, L_160,
          L_180, L_190, L_200, L_170, L_230, L_210, L_220, L_240, L_270,
          L_260, L_250}
  /**
   *    Chi-square distribution cdf
   */
  static double  CdfChi(double x, double df) {
    // The chi-square cdf equals the regularized lower incomplete gamma function at (x/2, df/2),
    // which gammad returns when its flag is true. A df of zero or below leaves the NaN result, x
    // at or below zero gives 0, and any gammad status turns the result back to NaN. Example: df =
    // 2 and x = 2 give gammad(1, 1), whose shape-1 branch returns 1 - exp(-1), about 0.632.
    double miss = Double.NaN;
    double result = miss;
    int[] retcod = new int[1];

    if (df > 0.0) {
      if (x <= 0.0) {
        result = 0.0;
      } else {
        result = gammad (x/2.0, df/2.0, true, retcod);
        if (retcod [0] != 0) result = miss;
      }
    }
    return result;
  }

  /**
   *  Inverse chi-square distribution
   */
  public static double IdfChi(double p, double df) {
    // spssidfchi reports status 1 when p lies outside [0, 1) or df is not positive, and status 2
    // when its search fails; either status gives NaN. p = 0 returns 0.
    int[] retcod = new int[1];
    double miss = Double.NaN;
    double result;

    result = spssidfchi (p, df, retcod);
    if (retcod[0] != 0) result = miss;
    return(result);
  }


  /**
   * F distribution cdf
   */
  public static double CdfF(double x, double df1, double df2) {
    // spsscdff gives 0 for x at or below zero, and status 1, hence NaN, when either degree of
    // freedom is not positive.
    int[] retcod = new int[1];
    double miss = Double.NaN;
    double result;

    result = spsscdff(x, df1, df2, retcod);
    if (retcod[0] != 0) result = miss;
    return(result);
  }

  /**
   * F distribution inverse cdf
   */
  public static double IdfF(double p, double df1, double df2) {
    // spssidff inverts through the beta quantile; p must lie in [0, 1) with both degrees of
    // freedom positive, and p = 0 returns 0.
    int[] retcod = new int[1];
    double miss = Double.NaN;
    double result;

    result = spssidff(p, df1, df2, retcod);
    if (retcod[0] != 0) result = miss;
    return(result);
  }

  /**
   * T distribution cdf
   */
  public static double CdfT(double x, double df) {
    // spsscdft returns 0.5 at x = 0 and handles df = 1 in closed form; a df at or below zero gives
    // status 1 and NaN.
    int[] retcod = new int[1];
    double miss = Double.NaN;
    double result;

    result = spsscdft(x, df, retcod);
    if (retcod[0] != 0) result = miss;
    return(result);
  }

  /**
   * T distribution inverse cdf
   */
  public static double IdfT(double p, double df) {
    // spssidft accepts only p strictly between 0 and 1 and a df above zero; p = 0.5 returns 0
    // exactly.
    int[] retcod = new int[1];
    double miss = Double.NaN;
    double result;

    result = spssidft(p, df, retcod);
    if (retcod[0] != 0) result= miss;
    return(result);
  }

  /**
   * Normal distribution cdf
   */
  public static double CdfNorm(double x, double mean, double std) {
    // Standardizes x and evaluates the standard normal cdf; a std of zero or below returns NaN
    // instead of dividing. Example: x = 11.96, mean 10 and std 1 give prbnrm(1.96), about 0.975.
    double miss = Double.NaN;
    double result = miss;

    if (std > 0.0) result = prbnrm((x - mean) / std);
    return(result);
  }

  /**
   * Inverse normal distribution cdf
   */
  public static double IdfNorm(double p, double mean, double std) {
    // Only p strictly inside (0, 1) with a positive std produces a number, so p of 0 or 1 returns
    // NaN rather than an infinite quantile. p = 0.5 returns the mean directly; any other p takes
    // the standard quantile, scales it and shifts it. Example: p = 0.975, mean 10 and std 2 give
    // about 1.96 * 2 + 10 = 13.92.
    double miss = Double.NaN;
    double result = miss;

    if ((p > 0.0) && (p < 1.0) && (std > 0.0)) {
      if (p == 0.5) {
          result = mean;
      } else {
        result = probit(p);
        if (!MissingValue.isMissing(result)) {
          result = (result * std) + mean;
        }
      }
    }
    return result;
  }

  /**
   *    Inverse beta distribution
   */
   static double betinv(double p, double a, double b) {
     // bounds for exponent arguments
    double minExp = -1022.0;
    // Returns x in [0, 1] with I_x(a, b) = p, the regularized incomplete beta function. Exact
    // answers cover p of 0 or 1 and a few shapes; otherwise a starting value feeds a Newton
    // iteration that calls cdfbet. At each guarded Math.exp, an argument below minExp is replaced
    // by the limiting value, and one above maxExp ends the work with the mean a/(a + b).
    double  maxExp        = 1023.0;
    double  BMIN          = 1.0e-20;    /* ratio b/a below which the result is taken as 1 */
    double  EPSZ          = 1.0e-20;    /* "Zero" bound and convergence criterion */
    double  HALF          = 0.5;
    double  MAXITR        = 50;        /* used in iteration for final result */
    double  PI            = Math.PI;
    double  R0            = 0.0;
    double  R1            = 1.0;
    double  R2            = 2.0;
    double  R3            = 3.0;
    double  R4            = 4.0;
    double  R5            = 5.0;
    double  R6            = 6.0;
    double  R9            = 9.0;
    double  XIHIGH        = 0.9999999;  /* upper bound for the initial guess of xi */
    double  XILOW         = 1.0e-8;     /* lower bound for the initial guess of xi */
    int[] retcod = new int[1];

     double aa = 0.0;
     double bb = 0.0;
     double cmplbt = 0.0;
     double fi = 0.0;
     double pp = 0.0;
     double xi = 0.0;
     double miss = Double.NaN;
     // -1 is the failure marker. It stays the result when p lies outside [0, 1], when a or b is
     // not positive (unless p is exactly 0 or 1), when probit fails or when cdfbet reports an
     // error; spssidft tests for exactly this value.
     double result = -R1;
     boolean qcont = true;

    /* set initial pseudo-result, then check range etc. */
    if (a <= R0 || b <= R0 || p > R1 || p < R0)
        qcont = false;

    // These tests run even after the range check above has failed, so p exactly 0 or 1 returns 0
    // or 1 whatever a and b are.
    if (p == R0) {
        result = R0;
        qcont = false;
    } else if (p == R1) {
        result = R1;
        qcont = false;
    }

    if (qcont) {
        /* handle a few special cases */
        qcont = false;
        // Equal shapes: p = 0.5 is the median 0.5 by symmetry, and a = b = 0.5 inverts the arcsine
        // cdf (2/pi)asin(sqrt x) as sin^2(pi p / 2). Example: p = 0.25 gives sin(pi/8)^2, about
        // 0.146. Any other equal pair goes on to the general method.
        if (a == b) {
            if (p == HALF)
                result = HALF;
            else if (a == HALF) {
                result = Math.sin(HALF * p * PI);
                result *= result;
            } else
                qcont = true;
        } else if (a == R1) {
            /* inverse of 1 - (1 - x)**b */
            double exparg = R1 - p;
            // With a = 1 the cdf is 1 - (1 - x)^b, so x = 1 - exp(log(1 - p)/b). Example: b = 2
            // and p = 0.75 give exp(log 0.25 / 2) = 0.5, so x = 0.5. An exponent below minExp
            // means the power is negligible, and x is taken as 1.
            if( exparg > R0 ) {
              exparg = Math.log( exparg ) /b;
              if (exparg < minExp) {
                result = R1 ;
               } else {
                 result = R1 - Math.exp(exparg);
               }
            } else {
              result = R1;
            }
        } else if (b == R1) {
            /* inverse of x**a */
            double exparg = Math.log(p) / a;
            // With b = 1 the cdf is x^a, so x = p^(1/a); for a = 2 and p = 0.25 this gives 0.5. An
            // exponent below minExp returns 0 rather than a denormal power.
            if (exparg < minExp) {
               result = R0 ;
            } else {
               result = Math.exp(exparg);
            }
        } else
           qcont = true;
    }

    /* parameter b very small compared with a */
    if( qcont && b <= BMIN * a) {
        // This shortcut comes before the probit and log-beta work, so those are never computed for
        // such extreme ratios.
        result = R1;
        qcont = false;
    }

    if( qcont) {
        /* calculate initial value for the newton iteration, and split off symmetric case */
        fi = probit(p);
        if( MissingValue.isMissing(  fi )) {
            qcont = false;
        }
        else
        if (p <= HALF) {
            // For p <= 0.5 the shapes stay as given, and fi is negated to the nonnegative normal
            // quantile of 1 - p. For p > 0.5 the shapes are swapped and pp = 1 - p, since I_x(a,
            // b) = p means I_{1-x}(b, a) = 1 - p. Either way the iteration targets a lower-tail
            // probability pp <= 0.5, and the answer is mirrored back at the end when p > 0.5.
            aa = a;
            bb = b;
            pp = p;
            fi = -fi;
        } else {
            aa = b;
            bb = a;
            pp = R1 - p;
        }
    }

    if( qcont ) {
        // cmplbt is log B(aa, bb) = lgamma(aa) + lgamma(bb) - lgamma(aa + bb). It appears in the
        // start values and in the inverse density used by each Newton step.
        cmplbt = dnlgam(aa) + dnlgam(bb) - dnlgam(aa + bb);
        /* calculate an approximate starting point.  one method or the other depends on the parameters. */
        if (aa > R1 && bb > R1) {
            // Both shapes above 1: a normal-based start. w shifts the quantile fi by terms in
            // 1/(2aa - 1) and 1/(2bb - 1), and xi = aa/(aa + bb*exp(2w)) maps it back into (0, 1).
            double r = ((fi * fi - R3) / R6);
            double s = R1 / ((aa + aa) - R1);
            double t = R1 / ((bb + bb) - R1);
            double h = R2 / (s + t);
            double w = fi * Math.sqrt(h + r) / h - (t - s) * (r + R5 / R6 - R2 / (R3 * h));
            xi = aa / (aa + bb * Math.exp(w + w));
        } else {
          // Otherwise the start comes from t = 2bb*(1 - s + fi*sqrt(s))^3 with s = 1/(9bb), the
          // cube being formed as temp2.
          double r = (bb + bb);
          double t = R1 / ((R9 * bb));
          double temp1 = R1 - t + fi * Math.sqrt(t);
          double temp2 = temp1*temp1*temp1;
          t = r * temp2;
          // A positive t is turned into T = (4aa + 2bb - 2)/t. T <= 1 uses the small-x power start
          // x = (pp*aa*B(aa, bb))^(1/aa), and T > 1 uses 1 - 2/(T + 1). A non-positive t uses the
          // mirrored power start 1 - ((1 - pp)*bb*B(aa, bb))^(1/bb).
          if (t > R0) {
            t = ((R4 * aa + r) - R2) / t;
            if (t <= R1) {
              double exparg = ((Math.log(pp * aa) + cmplbt) / aa);
              // An exponent beyond maxExp would overflow, so the mean a/(a + b) of the caller's
              // shapes is returned in place of a quantile.
              if (exparg > maxExp) {
                result = a / (a + b);
                qcont = false;
              } else {
                if( exparg < minExp) {
                  xi = R0;
                } else {
                  xi = Math.exp(exparg);
                }
              }
            } else
              xi = 1 - R2 / (t + R1);
          } else {
            double exparg = ((Math.log((R1 - pp) * bb) + cmplbt) / bb);
            if (exparg > maxExp) {
              result = a / (a + b);
              qcont = false;
            } else {
              if( exparg < minExp) {
                xi = R1;
              } else {
                xi = R1 - Math.exp(exparg);
              }
            }
          }
        }
     }

     if( qcont ) {
        /* start iteration */
        double a1 = R1 - aa;
        // a1 and b1 are 1 - aa and 1 - bb, so exp(cmplbt + a1*log(xi) + b1*log(1 - xi)) is the
        // reciprocal of the beta density at xi. Multiplying the cdf error by it gives the Newton
        // step.
        double b1 = R1 - bb;
        double fim1 = R0;    /* used in determining sign of the step in newton iteration */
        double sq = R1;      /* squared step size */
        // xim1 bounds the next squared step: a step is accepted only when its square is below it.
        // It starts at 1, and because fim1 starts at 0 the first pass resets it to the initial sq
        // of 1 in any case.
        double xim1 = R1;

        /* limit initial guess for xi to avoid quick failure of newton iteration. */
        if (xi < XILOW)
            xi = XILOW;
        if (xi > XIHIGH)
            xi = XIHIGH;

        // iter advances only on an accepted step. After MAXITR accepted steps without convergence
        // the loop ends with qcont still true, so the last xi is returned as the result.
        int iter = 1;
        newton:
        while( iter <= MAXITR ) {
            /* calculate the cdf at the current "xi" value, then calculate the new "xi" */
            fi = cdfbet(xi, aa, bb, retcod);
            // A cdfbet error abandons the iteration and leaves the -1 marker.
            if( retcod[0] > 0) {
              qcont = false;
              break;
            }

            double exparg = cmplbt + a1 * Math.log(xi) + b1 * Math.log(R1 - (xi));
            // If the inverse density overflows, the mean a/(a + b) is returned instead.
            if( exparg > maxExp) {
               result = a / (a + b);
               qcont = false;
               break;
            }
            else {
               // An inverse density below exp(minExp) makes the step 0. sq then becomes 0 and xi
               // minus 0 equals xi, so the inner loop stops the iteration as converged.
               if( exparg < minExp) {
                 fi = R0;
               }
               else {
                 fi = (fi - pp) * Math.exp(exparg);
               }
            }

            // A sign change between this step and the last one, or the first pass where fim1 is 0,
            // resets the bound xim1 to the last squared step. After overshooting the root, the
            // next step must therefore be shorter than the previous one; without a sign change the
            // old bound stays.
            if (fi * fim1 <= R0) {
              xim1 = sq;
            }
            // g damps the step. It is divided by 3 until the squared step is below xim1 and the
            // new point lies strictly inside (0, 1). Example: fi = 0.9 from xi = 0.5 gives 0.5 -
            // 0.9 < 0, so g becomes 1/3 and the step of 0.3 lands at 0.2.
            double g = R1;
            // shrink the step until the new xi lies inside (0, 1)
            while( true ) {
               double adj = g * fi;
               sq = adj * adj;
               if (sq < xim1) {
                  double xip1 = xi - adj;
                  if (xip1 > R0 && xip1 < R1) {
                    // Convergence holds when the bound xim1 or the squared full step fi*fi is at
                    // most 1e-20, or when xip1 rounds to xi. On this exit xi keeps its current
                    // value rather than taking xip1.
                    if (xim1 <= EPSZ || fi * fi <= EPSZ || xip1 == xi) {
                      break newton;
                    }
                    xi = xip1;
                    fim1 = fi;
                    iter += 1;
                    break;
                  }
               }
               g = g / R3;
            }
        } /* loop on newton method */
    }

    // Mirrors the lower-tail answer back for p > 0.5, matching the shape swap made before the
    // iteration.
    if (qcont) {
        result = xi;
        if (p > HALF) {
          result = R1 - result;
        }
    }

    return result;
  }

  /**
   *    Auxiliary function for the asymptotic expansion of the beta cdf.
   */
  static double  cbtaux(double x) {
    // For x > 0 returns (1 - x^2 + 2x*ln x)/(1 - x)^2, which cdfbet's asymptotic normal branch
    // uses. At x = 1 this would be 0 divided by 0, so it returns 0, the formula's limit; x = 0
    // returns 1, also its limit. x above sqrt(Double.MAX_VALUE), where x*x would overflow, returns
    // -1, and negative x returns NaN. Example: x = 0.5 gives (0.75 - 0.693)/0.25, about 0.227.
    double  r0     = 0;
    double  r1     = 1;
    double  r2     = 2;
    double  oflo   = Math.sqrt (Double.MAX_VALUE);
    double  miss   = Double.NaN;

    double result;
    if (x > r0) {
      if (x <= oflo) {
          double omx = r1 - x;
          if (omx == r0) {
              result = r0;
          }
          else {
              result = (r1 - x*x + r2 * x * Math.log (x))
                  / (omx * omx);
          }
      }
      else {
         result = -r1;
      }
    }
    else if (x == r0) {
       result = r1;
    }
    else {
      result = miss;
    }

    return result;
  }

  /**
   * Returns the regularized incomplete beta function I_x(a, b), and sets retcod[0] to 1 with a NaN
   * result when a or b is not positive. x at or below 0 gives 0 and x at or above 1 gives 1.
   * Otherwise a power series (either shape at most 1), a continued fraction (both above 1, or
   * after the series fails) and finally a normal approximation are tried. qcdf records whether
   * swaps of x with 1 - x and a with b mean the computed value is the complement. Example: a = 1,
   * b = 2, x = 0.5 takes the closed form 1 - 0.5^2 = 0.75.
   */
  static double cdfbet(double x, double a, double b, int[] retcod) {
    /*
     **    Computes the cdf of the beta distribution.
     */
    double eps = 1.0e-15;    /* convergence criterion  */
    long ntmax = 10000;      /* max iterations allowed */
    double r0 = 0;
    double r1 = 1;
    double r2 = 2;
    double r3 = 3;
    double r50 = 50;
    double r6 = 6;
    double rhalf = 0.5;
    // lower bound for exponent arguments
    double minExp = -1022.0;
    double PI = Math.PI;
    double sum = 0;

    double miss = Double.NaN;

    retcod[0] = 0;
    double result = r0;
    boolean qcont = true;
    boolean qcnvrg = false;
    long method = 3L;
    boolean qcdf = true;

    // xx, yy, aa and bb are working copies that the series and continued-fraction branches may
    // swap; apb = a + b is unchanged by those swaps.
    double xx = x;
    double yy = r1 - x;
    double aa = a;
    double bb = b;
    double apb = aa + bb;

    if (aa > r0 && bb > r0) {
        qcont = false;
        if (xx <= r0) {
            result = r0;
        } else if (yy <= r0) {
            result = r1;
        } else {
            qcont = true;
        }
    } else {
        retcod[0] = 1;
        qcont = false;
    }

    if (qcont) {
        qcont = false;
        /*  Treat trivial cases. */
        if (aa == r1) {
            // With a = 1 the cdf is 1 - (1 - x)^b, and a = b = 1 gives the uniform cdf x. An
            // exponent below minExp leaves the power negligible, so the result is 1.
            if (bb == r1) {
                result = xx;
            } else {
                double exparg = bb * Math.log(yy);
                if (exparg < minExp) {
                  result = r1;
                } else {
                  result = r1 - Math.exp(exparg);
                }
            }
        } else if (bb == r1) {
           // With b = 1 the cdf is x^a; an exponent below minExp returns 0.
           double exparg =  (aa * Math.log(xx));
           if (exparg < minExp) {
              result = r0;
           } else {
             result = Math.exp(exparg);
           }
         } else {
            qcont = true;
         }
    }

    if (qcont && (aa == bb)) {
        if (xx == rhalf) {
            result = rhalf;
        } else if (aa == rhalf) {
            result = r2 * (Math.asin (Math.sqrt (xx)) / PI);
        }
        else {
          qcont = true;
        }
    }

    if (qcont) {

        // Either shape at or below 1 selects the series; both shapes above 1 select the continued
        // fraction.
        if ((aa <= r1) || (bb <= r1)) {
            method = 1;            // series
        } else {
            method = 2;            // continued fraction
        }

        // series
        if (method == 1) {

            // When a <= 1, x is exchanged with 1 - x, a with b, and qcdf flips. The series then
            // computes I_{1-x}(b, a), and the answer is 1 minus it.
            if (aa <= r1) {
                /*     reverse the roles of x and y.
                 */
                qcdf = !qcdf;
                double work1 = xx;
                xx = yy;
                yy = work1;

                work1 = aa;
                aa = bb;
                bb = work1;
            }


            // Series: term_n = term_{n-1} * x * (a + b + n)/(aa + 1 + n), summed from 1 until a
            // term drops below 1e-15. The sum later multiplies x^aa * y^bb * Gamma(a +
            // b)/(Gamma(aa + 1)*Gamma(bb)). After ntmax + 1 terms without convergence, the
            // continued fraction is tried on the same, possibly swapped, variables.
            qcnvrg = false;
            sum = r1;
            double term = r1;
            double work1 = apb;
            double work2 = aa + r1;

            for (long it = 0; it <= ntmax; ++it) {
                double t = it;
                term = ((work1 + t) / (work2 + t)) * xx * term;
                sum = term + sum;
                if (Math.abs (term) < eps) {
                    qcnvrg = true;
                    break;
                }
            }

            if (!qcnvrg) {
                method = 2;        // continued fraction
            }
        }

        // continued fraction
        if (method == 2) {
          // If x is at or beyond (aa + 1)/(a + b + 2), the variables are exchanged again and qcdf
          // flips, keeping x below that point. Example: aa = 2, bb = 3 and x = 0.5 give a
          // threshold of 3/7, so xx stays 0.5, aa becomes 3, bb becomes 2, and the complement is
          // computed.
          double work1 = (aa + r1) / (apb + r2);
          if (xx >= work1) {
              qcdf = !qcdf;
              /*     Interchange x and y so xx < (alpha+1)/(alpha+beta+2).
               */
              work1 = xx;
              xx = yy;
              yy = work1;
              work1 = aa;
              aa = bb;
              bb = work1;
          }
          qcnvrg = false;

          // cj and dj are the numerator and denominator convergents. Each pass adds an even and an
          // odd term of the fraction through the three-term recurrence, and cj2 and dj2 hold the
          // previous pair.
          double term = - xx *(apb / (aa + r1));
          double cj2 = r1;
          double cj1   = r1;
          double dj2 = r1;
          double dj1   = r1 + term;
          sum   = cj1 / dj1;
          for (long it = 1 ; it <= ntmax; ++it) {
            double t = it;
            work1 = aa + t;
            double work2 = work1 + t;
            term = xx * (t/work2) * ((bb - t) / (work2 - r1));
            double cj = cj1 + term * cj2;
            double dj = dj1 + term * dj2;
            cj2 = cj1;
            dj2 = dj1;
            cj1 = cj;
            dj1 = dj;

            term = -xx * (work1 / work2) * ((work1 + bb) / (work2 + r1));
            cj = cj1 + term * cj2;
            dj = dj1 + term * dj2;

            // A zero denominator cannot be divided out, so the convergents are shifted without
            // normalizing and the convergence test is skipped for this step.
            if (dj == r0) {
                cj2 = cj1;
                dj2 = dj1;
                cj1 = cj;
                dj1 = dj;
                continue;
            }

            // Dividing everything by dj keeps the convergents near 1 so they do not overflow.
            // Afterwards dj1 is 1 and cj1 is the current estimate of the fraction.
            cj2 = cj1 / dj;
            dj2 = dj1 / dj;
            cj1  = cj / dj;
            dj1  = r1;

            double sumold = sum;
            sum = cj1;
            // Stops when two successive estimates differ by less than 1e-15; after ntmax steps
            // without that, method 3 takes over.
            if (Math.abs (sum - sumold) < eps) {
                qcnvrg = true;
                break;
            }
          } // for

          if (!qcnvrg) {
              method = 3;        // asymptotic expansion
          }

        }

        // result from series or continued fraction
        if(method !=3 ) {
          // Both converging methods share the prefactor x^aa * y^bb * Gamma(a + b)/(Gamma(aa +
          // 1)*Gamma(bb)), built in logs with dnlgam so large shapes do not overflow. A log below
          // minExp, or a non-positive sum, gives 0. If qcdf was flipped an odd number of times,
          // the value is a complement and is subtracted from 1.
          if (sum > r0) {
            double exparg = (aa * Math.log(xx)
                           + bb * Math.log(yy) +
                             Math.log(sum) +
                             (dnlgam(apb) - dnlgam(aa + r1) - dnlgam(bb)));

            if (exparg < minExp) {
                result = r0;
            } else {
                result = Math.exp(exparg);
            }
          } else {
            result = r0;
          }

          if( !qcdf ) {
              result = r1 - result;
          }
        }
    } /* if (qcont) */

    // asymptotic expansion
    if (qcont && method == 3 ) {
        // Normal approximation: zval is built from cbtaux at (aa - 1/2)/(a + b - 1) and at (bb -
        // 1/2)/(a + b - 1), then divided by (a + b - 1 + 1/6)*x*y, and its root scales a
        // correction term. The sign flips when qcdf is false, so prbnrm yields the complement
        // directly without a subtraction.
        double zval =  r0;
        double apbm1 = apb - r1;
        zval = xx * cbtaux((aa - rhalf) / apbm1)
            + yy * cbtaux((bb - rhalf) / apbm1)
            + r1;

        zval /= (apbm1 + r1/r6) * xx * yy;

        // A non-positive zval has no square root, so z is taken as 0 and the result is 0.5.
        if (zval > r0) {
            double work1 = ((r1 + xx) / r3 +apbm1 * (xx - (aa / apbm1))
                    + (xx / bb - yy / aa + (xx - rhalf) / apb) / r50);
            zval = work1 * Math.sqrt (zval);
        } else {
            zval = r0;
        }

        if (!qcdf) {
            zval = - zval;
        }

        result = prbnrm (zval);
    }

    // The only status set above is 1 for a non-positive shape, and it turns the result into NaN.
    if(retcod[0] > 0) {
      result = miss;
    }

    return result;
  }

  /**
   * Error function
   */
  static double derf(double x) {
    // Returns erf(x) using odd symmetry: the work is done on |x| and the sign is restored at the
    // end. Below |x| = 2.2, floor(x^2) picks a 13-coefficient polynomial in the fractional part of
    // x^2, which is then multiplied by |x|. From 2.2 to 6.9, floor(|x|) picks a polynomial in the
    // fractional part of |x|, which is raised to the 16th power and subtracted from 1. From 6.9 on
    // the result is 1.
    double r0 = 0.0;
    double r1 = 1.0;
    double[] a = {
        5.958930743e-11,-1.13739022964e-9,1.466005199839e-8,
        -1.635035446196e-7,1.6461004480962e-6,-1.492559551950604e-5,
        0.00012055331122299264,-0.0008548326981129666,
        0.005223977624823223,-0.026866170645077334,
        0.11283791670954882,-0.3761263890318375,
        1.1283791670955126,2.372510631e-11,-4.5493253732e-10,
        5.90362766598e-9,-6.642090827576e-8,6.7595634268133e-7,
        -6.21188515924e-6,
        5.10388300970969e-5,-0.00037015410692956176,
        0.00233307631218881,-0.012549884771821921,
        0.05657061146827042,-0.21379664776456006,
        0.8427007929497149,9.49905026e-12,-1.8310229805e-10,
        2.39463074e-9,-2.721444369609e-8,2.8045522331686e-7,
        -2.61830022482897e-6,2.195455056768781e-5,
        -0.00016358986921372656,0.0010705215356411031,
        -0.006082847181135901,0.029869784652462584,
        -0.13055593046562267,0.674933236039655,3.82722073e-12,
        -7.421598602e-11,9.793057408e-10,-1.126008898854e-8,
        1.1775134830784e-7,-1.1199275838265e-6,9.62023443095201e-6,
        -7.404402135070773e-5,0.0005068999365414488,
        -0.003075530514392729,0.016689778925531657,
        -0.08548534594781312,0.5690907664239364,1.55296588e-12,
        -3.032205868e-11,4.0424830707e-10,-4.71135111493e-9,
        5.011915876293e-8,-4.8722516178974e-7,4.30683284629395e-6,
        -3.445026145385764e-5,0.00024879276133931664,
        -0.0016294094174807928,0.009887863739323505,
        -0.05962426839442304,0.49766113250947636};

    double[] b = {
       -2.9734388465e-10,2.69776334046e-9,-6.40788827665e-9,
        -1.6678201321e-8,-2.1854388148686e-7,2.66246030457984e-6,
        1.612722157047886e-5,-0.00025616361025506627,0.00015380842432375364,
        0.00815533022524928,-0.014022836638963193,-0.19746892495383023,
        0.7151172032884284,-1.951073787e-11,-3.2302692214e-10,5.22461866919e-9,
        3.42940918551e-9,-3.5772874310272e-7,1.9999935792654e-7,
        2.687044575042908e-5,-0.00011843240273775776,-0.0008099172895603227,
        0.006610629705022412,0.009095309223548273,-0.20160072778491014,
        0.5116969671872764,3.147682272e-11,-4.8465972408e-10,6.3675740242e-10,
        3.377623323271e-8,-1.5451139637086e-7,-2.03340624738438e-6,
        1.947204525295057e-5,2.854147231653228e-5,-0.0010156506315220028,
        0.0027118700352009566,0.023280950354228107,-0.16725021123116876,
        0.32490054966649434,2.31936337e-11,-6.303206648e-11,-2.64888267434e-9,
        2.050708040581e-8,1.1371857327578e-7,-2.11211337219663e-6,
        3.68797328322935e-6,9.823686253424796e-5,-0.0006586024399045536,
        -0.0007528581489523087,0.025854344242029606,-0.11637092784486193,
        0.1826733677529661,-3.67789363e-12,2.0876046746e-10,-1.93319027226e-9,
        -4.35953392472e-9,1.8006992266137e-7,-7.8441223763969e-7,
        -6.75407647949153e-6,8.428418334440096e-5,-0.00017604388937031816,
        -0.002397296114350716,0.02064129023876023,-0.06905562880005864,
        0.09084526782065479};
    double w = Math.abs(x);
    double y;
    if (w <= r0) {
      y = r0;
    } else if (w < 2.2) {
      // floor(x^2) is 0 to 4 here because x^2 < 4.84, so k*13 starts one of five consecutive
      // 13-entry blocks of a. Example: x = 1.5 gives x^2 = 2.25, k = 2, t = 0.25 and coefficients
      // a[26..38].
      double t = w * w;
      int k = (int)Math.floor(t);
      t -= k;
      k *= 13;
      y = ((((((((((((a[k] * t + a[k+1]) * t + a[k+2]) * t +
              a[k+3]) * t + a[k+4]) * t + a[k+5]) * t + a[k+6]) *
              t + a[k+7]) * t + a[k+8]) * t + a[k+9]) * t +
              a[k+10]) * t + a[k+11]) * t + a[k+12]) * w;
    }  else if (w < 6.9) {
      // floor(|x|) is 2 to 6, so 13*(k - 2) starts one of five blocks of b. Example: x = 3.2 gives
      // k = 3, t = 0.2 and coefficients b[13..25].
      int k = (int)Math.floor(w);
      double t = w - k;
      k = 13 * (k-2);
      y = (((((((((((b[k] * t + b[k+1]) * t + b[k+2]) *
              t + b[k+3]) * t + b[k+4]) * t + b[k+5]) *
              t + b[k+6]) * t + b[k+7]) * t + b[k+8]) *
              t + b[k+9]) * t + b[k+10]) * t + b[k+11]) *
              t + b[k+12];
      // Three squarings give y^8 and the product below gives y^16, so erf = 1 - y^16.
      y *= y;
      y *= y;
      y *= y;
      y = r1 - y * y;
    } else {
      y = r1;
    }

    // erf is odd, so negative x takes the negated value.
    if (x < r0) {
      y = -y;
    }

    return y;
  }



  /**
  * Error function complement
  */
  static double derfc (double x)
  {
    // Returns erfc(x) as P(t)*t*exp(-x^2) evaluated at |x|, with t = pa/(pa + |x|) in (0, 1] and P
    // a degree-22 polynomial in u = t - 0.5. P is evaluated by Horner's scheme split across two
    // statements. Negative x uses erfc(-w) = 2 - erfc(w), and x = 0 returns exactly 1.
    double  p0 = 0.2753747415973768;
    double  p1 = 0.49016508058531844;
    double  p2 = 0.7743681991195386;
    double  p3 = 1.0792551515585667;
    double  p4 = 1.313146538310231;
    double  p5 = 1.3704021768233816;
    double  p6 = 1.1890298290927332;
    double  p7 = 0.8052764087529106;
    double  p8 = 0.35752427444953105;
    double  p9 = 0.016620792496936737;
    double  p10 = -0.11946395996432542;
    double  p11 = -0.0838864557023002;
    double  p12 = 0.002493672000535033;
    double  p13 = 0.039097684558848406;
    double  p14 = 0.016131532973325226;
    double  p15 = -0.013382364453346007;
    double  p16 = -0.012722381378212275;
    double  p17 = 0.003833351262648873;
    double  p18 = 0.007736725283135267;
    double  p19 = -0.0008707796353172959;
    double  p20 = -0.003963850973605135;
    double  p21 = 0.00011931402283834095;
    double  p22 = 0.0012710976495261409;

    double  pa = 3.97886080735226;
    double  r0 = 0.0;
    double  r1 = 1.0;
    double  r2 = 2.0;
    double  rhalf = 0.5;
    // lower bound for exponent arguments
    double minExp = -1022.0;

    double w = Math.abs (x);
    double y;
    if (w <= r0) {
      y = r1;
    } else {
      double t = pa / (pa + w);
      double u = t - rhalf;
      y = (((((((((p22 * u + p21) * u + p20) * u + p19) *
          u + p18) * u + p17) * u + p16) * u + p15) * u + p14) *
          u + p13) * u + p12;
      y = ((((((((((((y * u + p11) * u + p10) * u + p9) * u + p8) *
          u + p7) * u + p6) * u + p5) * u + p4) * u + p3) * u + p2) *
          u + p1) * u + p0) * t;
      // multiply by exp(-w * w) without underflow
      if( y > r0 ) {
         // exp(-w^2) is folded in as exp(log y - w^2). An exponent below minExp, or a non-positive
         // polynomial value, gives 0 instead of an underflowing product.
         double exparg = Math.log( y ) - w * w;
         if( exparg >= minExp ) {
            y = Math.exp(exparg);
         } else {
            y = r0;
         }
       } else {
         y = r0;
       }
      // erfc(-w) = 2 - erfc(w).
      if (x < r0) {
        y = r2 - y;
      }
    }

    return y;
  }

   /**
    * Log gamma
    */
  static double dnlgam (double x) {
    // Returns log Gamma(x) by range. It uses an asymptotic series in 1/x for x >= 8 and local
    // 13-coefficient polynomials on [3.5, 8), returns an exact 0 at x = 1 and 2, and uses
    // 14-coefficient polynomials in a transformed variable on (0.5, 3.5). It returns log(pi)/2 at
    // 0.5, and below 0.5 it takes the negative log of x times a polynomial in x. That last range
    // returns NaN when the product is not positive, as at x = 0.
    double PI = Math.PI;

    double r0 = 0;
    double r0p25 = 0.25;
    double r0p5 = 0.5;
    double r1 = 1;
    double r2 = 2;
    double r3p5 = 3.5;
    double r4 = 4;
    double r4p5 = 4.5;
    double r8 = 8;

    double  [] a =
    /* coefficients for  0 < x < 0.25  */
    {9.967270908702825e-05,  -0.00019831672170162227,  -0.0011708531534962581,
     0.007220128109483195,  -0.00962213009367803, -0.04219772092994235,
     0.1665386106524361,   -0.04200263501129018, -0.6558780715206193,
     0.5772156649015352,  1.0,
     /* coefficients for  0.25 <= x < 0.5    */
     4.67209725901142e-05, -6.812300803992063e-05,  -0.0013253115907661008,
     0.007335211781072028, -0.00968095666383936, -0.042176428118735405,
     0.16653313644244427, -0.04200165481709275, -0.6558781879278274,
     0.5772156731520919, 0.9999999997356523};

    double [] b =
    {  -4.587497028e-11,    1.902363396e-10,     8.6377323367e-10,
        1.15513678861e-08, -2.556403058605e-08, -1.5236723372486e-07,
       -3.1680510638574e-06,  1.22903704923381e-06,  2.334372474572637e-05,
        0.0011154403808879769, 0.00344717051723469, 0.031982870451487885,
       -0.327053336529554, 0.4012044244095393,  -5.184290387e-11,
       -8.3355121068e-10,  -2.56167239813e-09,    1.455875381397e-08,
        1.3512178394703e-07, 2.9898826810905e-07,  -3.58107254612779e-06,
       -2.445260816156224e-05, -4.417127762011821e-05, 0.0011285945518941657,
        0.008046944543467282, 0.049197757471266916, -0.24818372840948855,
        0.11071780856646862,   3.0279161576e-10,
        1.60742167357e-09, -4.05596009522e-09,   -5.089259920266e-08,
       -2.029496209743e-08, 1.35130272477793e-06, 3.91430041115376e-06,
       -2.871505678061895e-05, -0.00023052137536922035, 0.00045534656385400746,
        0.0115344458559304, 0.07924014651650477, -0.12152192626936503,
        -0.07916438300260539,  -5.091914958e-10,
        -1.15274986907e-09, 1.237873512188e-08,   2.937383549209e-08,
        -3.0621450667958e-07, -7.7409414949954e-07, 8.16753874325579e-06,
        2.412433382517375e-05, -0.000260612176060637, -0.0009100008765865923,
        0.010680938505983808, 0.11395654404408483,  0.07209569059984075,
        -0.10971041451764267,  4.0119897187e-10,
        -1.3224526679e-10, -1.002723190355e-08, 2.569249716518e-08,
        2.0336011868466e-07, -1.1809768272606e-06, -3.00660303810663e-06,
        4.402212897757763e-05, -1.462405876235375e-05, -0.0016487379559600127,
        0.005139275208664437,   0.13843580753590579,  0.3273019097825406,
        0.08588339725978625,  -1.5413428348e-10,
        6.4905779353e-10, 1.60702811151e-09, -2.655645793815e-08,
        7.619544277956e-08, 4.7604380765353e-07, -4.90748870866195e-06,
        8.21513040821212e-06, 0.00014804944070262948, -0.0012215225576216323,
        -0.0008742528920549853, 0.14438703699657968, 0.6131588973359554,
        0.5551370815997648,   1.049740243e-11,
        -2.5832017855e-10, 1.39591845075e-09, -2.1177278325e-10,
        -5.082950464905e-08, 3.7801785193343e-07, -7.3982266659145e-07,
        -1.088918441519888e-05, 0.00012491810452478904, -0.000491717907051399,
        -0.004257070894482665, 0.13595080378472757, 0.8951835600314951,
        1.3107391253519625};

    double  [] c =
    /* coefficients for  3.5 <= x < 8 */
    {1.16333640008e-08,  -8.33156123568e-08,  3.832869977018e-07,
     -1.5814047847688e-06, 6.50106723241e-06,  -2.74514060128677e-05,
     0.0001209015360925566, -0.0005666333178228163, 0.0029294103665559734,
     -0.018034008606918582,    0.16517887805011663,   1.103156640645243,
     1.2009736023470743,
     1.3842760642e-09,  -6.9417501176e-09, 3.42976459827e-08,
     -1.785317236779e-07, 9.525947257118e-07,   -5.2483007560905e-06,
     3.02364659535708e-05, -0.0001858396115473822, 0.0012634378559425383,
     -0.010259470220195433,   0.12436255151950502,   1.3888709263595291,
     2.4537365708424423,
     1.298977078e-10,  -8.02957489e-10,  4.945484615e-09,
     -3.17563534834e-08, 2.092136698089e-07,    -1.4252023958462e-06,
     1.01652510114008e-05, -7.74550502862323e-05, 0.0006537746948291077,
     -0.006601491253552183,   0.09967119349481382,   1.6110931485817512,
     3.9578139676187165,
     1.83995642e-11,  -1.353537034e-10,  9.984676809e-10,
     -7.6346363974e-09, 5.99311464148e-08,      -4.868554120177e-07,
     4.1441957716669e-06, -3.77160856623282e-05,  0.0003805693126824884,
     -0.0045979851178130195,  0.08314226787497912,    1.792911330399933,
     5.662562059857142,
     3.4858778e-12, -2.97587783e-11, 2.557677575e-10,
     -2.2705728282e-09, 2.0702499245e-08,       -1.954426390917e-07,
     1.9343161886722e-06, -2.0479024910257e-05, 0.0002405181940241215,
     -0.00338420875610748,    0.0713079483483519,     1.9467574842460869,
     7.534364236758733};

    double []  d =
    /* coefficients for x >= 8 */
    {-0.0016331235920050082,  0.0008364453370338596, -0.0005951894757572819,
     7.936505750541542E-4,  -0.0027777777773546303,  0.08333333333333309,
     0.9189385332046728};
    double miss = Double.NaN;
    double w = x;
    double y;
    if( w >= r8) {
       //  asymptotic series in 1/x, evaluated by Horner's scheme
       double v = r1/w;
       double t = v * v;
       // The six d coefficients form a polynomial in 1/x^2 multiplied by 1/x, plus the constant
       // d[6]. The Stirling main part (x - 0.5)ln x - x is added next.
       y = (((((d[0] * t + d[1]) * t + d[2]) * t + d[3]) * t + d[4]) * t + d[5]) * v + d[6];
       y += (w - r0p5) * Math.log(w) - w;
    } else {
      if( w >= r3p5 ) {
         // For 3.5 <= x < 8
         int k = (int)Math.floor( w ) - 3;
         // k = floor(x) - 3 is 0 to 4, and t = x - (k + 3.5) lies in [-0.5, 0.5), so each 13-entry
         // block of c is centered on k + 3.5. Example: x = 5.2 gives k = 2, t = -0.3 and
         // coefficients c[26..38].
         double t = w - (k+r3p5) ;
         k *= 13;
         y = (((((((((((  c[k] * t + c[k+1]) * t + c[k+2]) * t +
             c[k+3]) * t + c[k+4]) * t + c[k+5]) * t + c[k+6]) *
             t + c[k+7]) * t + c[k+8]) * t + c[k+9]) * t +
             c[k+10]) * t + c[k+11]) *t + c[k+12] ;
       }
       else {
         // Gamma(1) = Gamma(2) = 1, so these return an exact 0.
         if( w == r1 || w== r2 ) {
            y = r0;
          } else {
             if( w > r0p5 ) {
                // For 0.5 < x < 3.5
               double t = w - r4p5/ (w+r0p5);
               int k = (int)Math.floor( t + r4);  t -= k - r3p5;    k *= 14;
               y = ((((((((((((  b[k] * t + b[k+1]) * t + b[k+2]) * t +
                  b[k+3]) * t + b[k+4]) * t + b[k+5]) * t + b[k+6]) *
                  t + b[k+7]) * t + b[k+8]) * t + b[k+9]) * t +
                  b[k+10]) * t + b[k+11]) *t + b[k+12]) * t + b[k+13] ;
              } else {
                 if( w == r0p5 ) {
                    // Gamma(1/2) = sqrt(pi), so log Gamma(0.5) = log(pi)/2.
                    y = Math.log( PI )/r2;
                 } else {
                   // For x < 0.5
                   int k;
                   // Two 11-coefficient blocks of a split (0, 0.5) at 0.25. The polynomial times x
                   // stands for 1/Gamma(x), whose negative log is the answer.
                   if (w < r0p25) {
                         k = 0;
                   } else {
                      k = 11;
                   }
                   y = ((((((((((  a[k] * w + a[k+1]) * w + a[k+2]) * w +
                     a[k+3]) * w + a[k+4]) * w + a[k+5]) * w + a[k+6]) *
                     w + a[k+7]) * w + a[k+8]) * w + a[k+9]) * w +
                     a[k+10]) *w;

                     if( y > r0 ) {
                        y = -Math.log( y );
                     } else {
                       y = miss;
                     }
                 }
              }
          }
      }

    }

    return y;
  }


   /**
    * Incomplete gamma function
    */
  static double gammad(double x, double a,  boolean qcdf, int[] retcod) {
    /* bounds for exponent arguments */
    double minExp = -1022.0;
    // Returns the regularized incomplete gamma function P(a, x) when qcdf is true and its
    // complement Q(a, x) = 1 - P otherwise; a non-positive a sets retcod[0] to 1 and returns NaN.
    // method selects the evaluation. 4 means already finished (x <= 0 or a = 1), 1 is a Taylor
    // series for x <= 1 or x <= a, and 2 is a continued fraction for larger x. 3 is a normal
    // approximation, used whenever the first two are unsuitable or would produce a probability
    // above 1.
    double maxExp = 1023.0;
    double oflo = Math.sqrt (Double.MAX_VALUE);
    long maxLong = Long.MAX_VALUE;
    double r0 = 0.0;
    double r1 = 1.0;
    double r2 = 2.0;
    double r3 = 3.0;
    double r4 = 4.0;
    double r9 = 9.0;
    double r10 = 10.0;
    double rhalf = 0.5;
    double tol = 1.0e-14;
    double miss = Double.NaN;

	retcod[0] = 0;
    double result = r0, exparg = r0;
	int method = 0;
	if( a > r0 ) {
	  if( x <= r0 ) {
		method = 4;
		// For x <= 0, P is 0 and Q is 1.
		if( !qcdf ) result = r1;
	  }

	  else {
		if( a == r1) {
      method = 4;
      // With a = 1, Q = exp(-x) and P = 1 - exp(-x); an exponent below minExp leaves Q at 0.
      // Example: x = 1 gives P = 1 - 0.368 = 0.632.
      exparg = -x;
      if ( exparg >= minExp) {
        result = Math.exp(exparg);
      }
      if( qcdf ) result = r1 - result;
		}
		else {
		  if( x <= r1 || x <= a) {
			/* use taylor series */
			method = 1;
			/* predict the number of terms needed; fall back to method 3 if too many */
			{
			  // Estimates the number of series terms as log10(tol)/log10(x/(a + 1)), widened to 10
			  // + 2*sqrt of it. x = a + 1 makes the log 0 and goes to method 3, as does an
			  // estimate whose square reaches Long.MAX_VALUE. Example: a = 2, x = 1 gives
			  // log10(1/3) = -0.477, then 29.3, then about 20.8 terms.
			  double nterm = Math.log10( x /( a + r1 ));
			  if (  nterm != r0 ) {
				nterm = Math.log10( tol )/nterm; if( nterm > r0 ) {
				  nterm = r10 + r2 *Math.sqrt( nterm );
          double pn1 = maxLong;
          if( nterm*nterm >=  pn1  ) method = 3;
				}
			  }
			  else method = 3;
			}
			if( method==1 ) {
			  // The series uses log Gamma(a + 1); a NaN from dnlgam switches to method 3.
			  exparg = dnlgam(a + r1);
			  if(MissingValue.isMissing( exparg )) method = 3;
			}
		  }
		  else {
			/* continued fraction because x is large */
			method = 2;
			exparg = dnlgam(a);
			if( MissingValue.isMissing( exparg )) method = 3;
			{
			  // If 4*log x is at or above maxExp, that is x above about e^255.75, the work goes to
			  // method 3.
			  if( r4 * Math.log( x ) >= maxExp )
				method = 3;
			}
		  }
		}
		if( method ==1  || method == 2 ) {
		  // exparg becomes log(x^a e^(-x)/Gamma(a + 1)) for the series or log(x^a e^(-x)/Gamma(a))
		  // for the continued fraction. This is the prefactor that the summed part is multiplied
		  // by, in log space.
		  exparg = a * Math.log( x ) - (exparg + x);
		}
	  }
	}
	else {
    retcod[0] = 1;
  }

	if( method ==1 ) {
	  // Series: result = 1 + x/(a+1) + x^2/((a+1)(a+2)) + ..., stopping once a term is below tol,
	  // so P = prefactor * sum. Example: a = 2, x = 1 give a sum of about 1.4366 and exp(-1.693) *
	  // 1.4366, about 0.264, which matches 1 - 2/e.
	  double aa =  a;
    double cc =  r1;
	  result = r1;
	  do {
		aa = aa + r1;
		cc = cc * x / aa;
		result = result + cc;
	  } while( !(cc < tol) );
   exparg += Math.log( result );
   // A positive log means rounding has pushed P above 1, so method 3 takes over. A log below
   // minExp means P is 0 and Q is 1.
   if( exparg > r0 ) {
     method = 3;
   } else {
      if( exparg >=  minExp ) {
         result = Math.exp( exparg );
         if( !qcdf ) result = r1 - result;
      } else {
        if( qcdf ) {
            result = r0;
        } else {
          result =  r1;
        }
      }
   }
	}

  if (method == 2) {
	  // evaluate result via continued fraction
	  double aa =  r1 - a;
    // Continued fraction for Q divided by the prefactor. pn1 to pn4 hold the two previous
    // numerator and denominator convergents, and each pass adds one step with coefficients an =
    // aa*cc and bb. result starts at the first convergent, (x + 1)/(x*(x + 2 - a)).
    double bb =  aa + x + r1;
    double cc =  r0;
    double pn1 =  r1;
    double pn2 =   x;
    double pn3 = x + r1;
    double pn4 = x * bb;
	  result = pn3 / pn4;

    while( true ) {
      aa = aa + r1;
      bb = bb + r2;
      cc = cc + r1;
      double an = aa * cc;
      double pn5 = bb * pn3 - an * pn1;
      double pn6 = bb * pn4 - an * pn2;
      // A zero denominator skips the estimate update and the convergence test for that step.
      if( Math.abs( pn6 ) > r0 ) {
        double rn = pn5 / pn6;
        // Converged when the change is at most min(tol, tol*rn); the prefactor is then applied in
        // log space.
        if( !(Math.abs( result - rn ) > Math.min( tol, tol*rn ))) {
              exparg = exparg + Math.log( result );
    	        // As in the series, a positive log means Q above 1 and falls to method 3.
    	        // Underflow gives Q = 0, reported as P = 1 when P was asked for.
    	        if( exparg > r0 ) {
                  method = 3;
    	        } else {
                 if( exparg >= minExp ) {
                    result = Math.exp(exparg);
                    if( qcdf ) result = r1 - result;
                 } else {
                    if( qcdf ) {
                       result = r1;
                    } else {
                       result = r0;
                    }
                 }
    	        }
              break;
        }
        result = rn;
      }
      pn1 = pn3;
      pn2 = pn4;
      pn3 = pn5;
      pn4 = pn6;
      // When a numerator reaches sqrt(Double.MAX_VALUE), all four stored convergents are divided
      // by it. The ratios used for result are unchanged, and the next products cannot overflow.
      if( Math.abs( pn5 ) >= oflo ) {
        pn1 /= oflo;
        pn2 /= oflo;
        pn3 /= oflo;
        pn4 /= oflo;
      }
    }
	}


 	if( method == 3) {
	 /*  evaluate via normal approximation */
	 if( qcdf || a <  rhalf ) {
	  // Normal approximation for P, or, with the sign flipped, for Q when a < 0.5: z =
	  // 3*sqrt(a)*((x/a)^(1/3) + 1/(9a) - 1). x = a is handled separately and gives the same
	  // value, 1/(3*sqrt(a)), without the cube root. Example: a = 4 and x = 4 give z = 1/6 and P
	  // of about 0.566.
	  double pn1 = r3 * Math.sqrt( a );
	  if( x != a ) {
	    exparg = Math.log( x / a ) /r3;
      double pn2 = r0;
      if ( exparg >=  minExp ) {
        pn2 = Math.exp( exparg );
      }
	    pn1 *= pn2 + (r1/(r9*a)) - r1;
	  } else {
      pn1 = r1/ pn1;
    }
	  if( !qcdf ) pn1 = -pn1;     /* only need to change sign */
	  result = prbnrm( pn1 );
	 }
	 else {
	  // Q for a >= 0.5 uses a different normal approximation with pn1 = (a - 0.5)/x. The values 0
	  // and 1 of pn1 get their own expressions, because there the log term or the division by 1 -
	  // pn1 would be undefined.
	  double pn1 = (a - rhalf)/x;
    double pn2;
	  if( pn1 == r0 ) {
      pn2 = Math.sqrt( r2 / x);
    } else {
      if( pn1 == r1 ) {
      pn2 =  Math.sqrt( r1 / x);
      } else {
          pn2 = r2 * ( r1 + pn1 * Math.log( pn1 ) - pn1);
          pn2 = Math.sqrt( pn2/x )/ Math.abs(r1 - pn1);
      }
    }
	  pn1 = (a +0.022/a - x - r1/r3) * pn2;
	  result = prbnrm( pn1 );
	}
}

	// The only nonzero status here is 1, for a non-positive a.
	if(retcod[0] > 0) {
    result = miss;
  }

	return result;
  }


 /**
  * inverse chi-square distribution by bisection
  */
  static double idfchb(double p, double df, double start, int[] retcod) {
    // Finds the chi-square quantile for p by bisection on the gamma scale, where gammad(g, df/2)
    // is the chi-square cdf at 2g. start must be positive, or status is 1. The bracket is
    // [start/4, start], that is chi-square values start/2 to 2*start, and the right end is doubled
    // once if its cdf is still below p. A left end above p, or a right end still below p after
    // doubling, gives status 2 and NaN. Otherwise up to 40 halvings run until the width is at most
    // 1e-8 times the midpoint.
    double  EPS = (1.0e-08);
    double  HALF = 0.5;
    int  MAXIT = 40;
    double  R0 = 0;
    double  R1 = 1.0;
    double  R2 = 2.0;
    int[] ierr = new int[1];

    double gl = 0;
    double gm = 0;
    double gr = 0;
    double pl = 0;
    double pr = 0;
    double miss = Double.NaN;

    // retcod is cleared on entry, so this call's outcome replaces any status the caller had set.
    retcod[0] = 0;
    ierr[0] = 0;

    double gdf = df * HALF;
    if (start > R0) {
       gr = start;
    } else {
      retcod[0] = 1;
    }
    if(retcod[0] == 0) {
       gl = start * HALF * HALF;
    }

    if( retcod[0] == 0) {
      pl = gammad( gl, gdf, true, ierr);
      if(ierr[0] == 0) {
         pr = gammad( gr, gdf, true, ierr);
         if( ierr[0] > 0) {
            retcod[0] = 2;
         }
      } else {
         retcod[0] = 2;
      }
   }
    // The left end must not lie above p, or no root is bracketed.
    if (retcod[0] == 0 && !(pl <= p) ) {
      retcod[0] = 2;
    }

    if (retcod[0] == 0 && !(pr >=  p) ) {
      gr *= R2;
      pr = gammad( gr, gdf, true, ierr);
      if( ierr[0] > 0) {
         retcod[0] = 2;
      } else {
        if( !(pr >=  p) ) {
          retcod[0] = 2;
        }
      }
    }

  if(retcod[0] == 0) {
	 double gdiff = gr - gl;
	  gm = (gr + gl) * HALF;
	  // Each pass keeps the half whose ends straddle p: a midpoint cdf above p becomes the new
	  // right end. 40 passes shrink the bracket by 2^40, about 1.1e12.
	  for(  int iter = 1; iter <= MAXIT && gdiff > EPS * gm && retcod[0] == 0; ++iter) {
		  double pm = gammad( gm, gdf, true, ierr);
		  if(ierr[0] == 0) {
			 if( pm > p) {
				gr = gm;
			 } else {
				gl = gm;
			 }
       gdiff = gr - gl;
			 gm = (gr + gl) * HALF;
		  } else {
       retcod[0] = 2;
      }
	  }
  }

    double result;
	if(retcod[0] > 0) {
    result = miss;
  } else {
    // gm is on the gamma scale, so doubling gives the chi-square value.
    result = gm * R2;
  }

 return result;
  }



  /**
   * Sets the argument to the missing value
   */
  static void pcinms(double [] arg) {
        // Writes NaN into element 0 of the array; arg must have at least one element.
        arg[0] = Double.NaN ;
  }

  /**
   * Standard normal distribution cdf
   */
  static  double prbnrm(double z) {
       // Returns the standard normal cdf. Positive z uses 0.5*(1 + erf(z/sqrt 2)). Negative z uses
       // 0.5*erfc(-z/sqrt 2), which avoids adding 1 to a value near -1 and losing the small
       // lower-tail probability. z = 0 gives 0.5. Example: z = -1.96 gives 0.5*erfc(1.386), about
       // 0.025.
       double half = 0.5;
       double r0 = 0.0;
       double r1 = 1.0;
       double sqrt2 = Math.sqrt( 2.0 ) ;
       double result;
       if( z > r0 ) {
           result = half *(derf( z/sqrt2 ) + r1);
       } else {
         if( z < r0 ) {
            result = half * derfc( -z / sqrt2 );
         }
         else {
           result = half;
         }
       }
       return( result );
  }


  /**
   *    Calculate inverse standard normal distribution cdf
   */
  static double probit(double p) {
    // Returns the standard normal quantile for p strictly between 0 and 1, and NaN for p <= 0 or p
    // >= 1. With q = p - 0.5, a rational function in 0.180625 - q^2 covers |q| <= 0.425. Beyond
    // that, r = sqrt(-ln(min(p, 1 - p))) selects one rational function for r <= 5 and another for
    // larger r, and the sign of q is applied. Example: p = 0.975 gives q = 0.475 and r of about
    // 1.92, the middle branch, with a result of about 1.96.
    double const1=0.180625; /* 0.425 squared */
    double const2=1.6;
    double half   = 0.5;
    double one    = 1.0;
    double split1 = 0.425;
    double split2 = 5.0;
    double  zero = 0.0;
    double  a0    =    3.3871328727963665;
    double  a1    =  133.14166789178438;
    double  a2    = 1971.5909503065513;
    double  a3    = 13731.69376550946;
    double  a4    = 45921.95393154987;
    double  a5    = 67265.7709270087;
    double  a6    = 33430.57558358813;
    double  a7    =  2509.0809287301227;
    double  b1    =    42.31333070160091;
    double  b2    =   687.1870074920579;
    double  b3    =  5394.196021424751;
    double  b4    = 21213.794301586597;
    double  b5    = 39307.89580009271;
    double  b6    = 28729.085735721943;
    double  b7    =  5226.495278852854;
    double  c0    =    1.4234371107496835;
    double  c1    =    4.630337846156546;
    double  c2    =    5.769497221460691;
    double  c3    =    3.6478483247632045;
    double  c4    =    1.2704582524523684;
    double  c5    =    0.2417807251774506;
    double  c6    =    0.022723844989269184;
    double  c7    =    0.0007745450142783414;
    double  d1    =    2.053191626637759;
    double  d2    =    1.6763848301838038;
    double  d3    =    0.6897673349851;
    double  d4    =    0.14810397642748008;
    double  d5    =    0.015198666563616457;
    double  d6    =    0.0005475938084995345;
    double  d7    =    1.0507500716444169e-09;
    double  e0    =    6.657904643501103;
    double  e1    =    5.463784911164114;
    double  e2    =    1.7848265399172913;
    double  e3    =    0.29656057182850487;
    double  e4    =    0.026532189526576124;
    double  e5    =    0.0012426609473880784;
    double  e6    =    2.7115555687434876e-05;
    double  e7    =    2.0103343992922881e-07;
    double  f1    =    0.599832206555888;
    double  f2    =    0.1369298809227358;
    double  f3    =    0.014875361290850615;
    double  f4    =    0.0007868691311456133;
    double  f5    =    1.8463183175100548e-05;
    double  f6    =    1.421511758316446e-07;
    double  f7    =    2.0442631033899397e-15;
    double  result;
    double miss = Double.NaN;

   if( !(p <= zero) && !(p >= one) ) {
       double q = p - half;
       // p = 0.5 returns an exact 0.
       if (q == zero) {
         result = zero;
       } else {
         if (Math.abs( q ) <= split1) {
           double r = const1 - q*q;
           result = q * (((((((a7*r + a6)*r + a5)*r + a4)*r + a3)*r + a2)
               *r + a1)*r + a0)/(((((((b7*r + b6)*r + b5)*r + b4)*r
               + b3)*r + b2)*r + b1)*r + one);
         } else {
           // Uses the smaller of p and 1 - p as the tail probability. Example: p = 1e-20 gives r
           // of about 6.79 and the far-tail branch.
           double r = (q < zero) ? p : one - p;
           r = Math.sqrt( -Math.log(r) );
           if (r <= split2) {
             r = r - const2;
             result = (((((((c7*r + c6)*r + c5)*r + c4)*r + c3)
                 *r + c2)*r + c1)*r + c0)/(((((((d7*r + d6)*r + d5)
                 *r + d4)*r + d3)*r + d2)*r + d1)*r + one);
           } else {
             r = r - split2;
             result = (((((((e7*r + e6)*r + e5)*r + e4)*r + e3)
                   *r + e2)*r + e1)*r + e0)/(((((((f7*r + f6)*r + f5)
                   *r + f4)*r + f3)*r + f2)*r + f1)*r +
                   one);
           }
           if( q < zero )  {
             result = -result;
           }
         }
       }
    } else {
       result = miss;
    }

    return result;
  }


  /**
   * Inverse of chi-square distribution; df may be non-integer.
   */
  static double spssidfchi( double p, double df, int[] retcod) {
     // bounds for exponent arguments
     double minExp = -1022.0;
     // Returns the chi-square quantile for p in [0, 1) and df > 0; p = 0 returns 0, and other
     // inputs give status 1 and NaN. A seed ch comes from one of three formulas, chosen by whether
     // df is small relative to -ln p, whether df is at most 0.32, or neither. Up to 20 Newton
     // steps with higher-order series terms then refine it. If those steps do not settle, or stop
     // on an error, idfchb bisects around the seed instead.
     double maxExp = 1023.0;
     // upper bound for exponent arguments in the computations, to prevent overflow
     double expupp =  maxExp/5;

     double EPS = 5.0e-7;
     double HALF = 0.5;
     double LN2 = 0.6931471805599453;     // natural log of 2
     int MAXIT = 20;
     double R0 = 0;
     double R1 = 1;
     double R10 = 10;
     double R2 = 2;
     double R3 = 3;
     double R5 = 5;
     double R6 = 6;
     // constants for the initial guess and the series
     float c1 = (float).01 ;
     // The c constants are declared float, so each enters the double arithmetic below with single
     // precision rather than as the exact decimal literal.
     float c2 = (float).222222 ;
     float c3 = (float).32 ;
     float c4 = (float).4 ;
     float c5 = (float)1.24 ;
     float c6 = (float)2.2 ;
     float c7 = (float)4.67 ;
     float c8 = (float)6.66 ;
     float c9 = (float)6.73 ;
     float c10 = (float)13.32 ;
     float c11 = (float)60;
     float c12 = (float)70;
     float c13 = (float)84;
     float c14 = (float)105;
     float c15 = (float)120;
     float c16 = (float)127;
     float c17 = (float)140;
     float c18 = (float)1175;
     float c19 = (float)210;
     float c20 = (float)252;
     float c21 = (float)2264;
     float c22 = (float)294;
     float c23 = (float)346;
     float c24 = (float)420;
     float c25 = (float)462;
     float c26 = (float)606;
     float c27 = (float)672;
     float c28 = (float)707;
     float c29 = (float)735;
     float c30 = (float)889;
     float c31 = (float)932;
     float c32 = (float)966;
     float c33 = (float)1141;
     float c34 = (float)1182;
     float c35 = (float)1278;
     float c36 = (float)1740;
     float c37 = (float)2520;
     float c38 = (float)5040;

     int[] ierr = new int[1];


     double c = 0.0;
     double ch = 0.0;
     double g = 0.0;
     double result = 0.0;
     double start = 0.0;
     double xx = 0.0;
	 retcod[0] = 0;
     int i = 0;
     double miss = Double.NaN;
	 boolean qcont = false;

     if (p >= R0 && p < R1 && df > R0) {
         /* Treat trivial cases. */
         if (p == R0) {
             result = R0;
         } else {
           qcont = true;
         }
     } else {
       retcod[0] = 1;
     }
     if( qcont ) {
       // xx = df/2 is the gamma shape, g = log Gamma(df/2) and c = df/2 - 1. All three recur in
       // the seed formulas and in the chi-square density used by the refinement.
       xx = HALF * df;
       g = dnlgam(xx);
       c = xx - R1;

       /* small quantile: use approximate formula, carefully so it can't overflow */
       if (df < -c5 * Math.log(p)) {
        // Small quantile: ch = 2*(p*Gamma(df/2 + 1))^(2/df), computed in log form, which inverts
        // the leading power term of the cdf near 0. An exponent above expupp = maxExp/5 gives
        // status 2, and a seed below 5e-7 is returned at once as the quantile.
        double exparg = (Math.log(p) + Math.log(xx) + g + xx * LN2) / xx;
        if(exparg < minExp) {
            ch = R0;
       } else if( exparg > expupp ) {
           retcod[0] = 2;
           qcont = false;
         } else {
           ch = Math.exp(exparg);
         }
         if( ch < EPS ) {
           result = ch;
           qcont = false;
        }
       } else if( df <=  c3 ) {
        /* small df: iterate for the starting approximation */
        ch = c4;
        // Small df: starting from 0.4, repeats a correction built from two low-order polynomials
        // in ch until the relative change q/ch - 1 is within 0.01. Exponents below minExp drop the
        // exp term, and those above expupp stop with status 2.
        double a = Math.log( R1 - p );
        double q;
        do {
            q = ch;
            double p1 = R1 + ch * (c7 + ch);
            double p2 = (ch * (c9 + ch * (c8 + ch)));
            double t = -HALF + (c7 + R2 * ch)/p1 - (c9 + ch * (c10 + R3 * ch)) / p2;
            double exparg = a + g + HALF * ch + c * LN2 + Math.log(p2) - Math.log(p1);
            if(exparg < minExp) {
              ch += -R1 / t;
            } else {
              if( exparg > expupp ) {
                 retcod[0] = 2;
                 qcont = false;
              } else {
                 ch += -(R1 - Math.exp(exparg)) / t;
              }
            }
        } while (Math.abs((q/ch-R1))>c1 && qcont);

         } else {
          /* use the normal-based approximation */
         double x = probit(p);
         if(MissingValue.isMissing(x)) {
            retcod[0] = 2;
            qcont = false;
         }
       if( qcont ) {
         // Normal-based seed ch = df*s1^3 with s1 = x*sqrt(0.222222/df) + 1 - 0.222222/df. It is
         // computed through logs of |s1| with the sign of s1 restored; s1 = 0 or an exponent below
         // minExp gives 0.
         double p1 = c2 / df;
         double s1 = (x * Math.sqrt(p1) + R1 - p1);

          if( s1 == R0 ) {
            ch = R0;
          }
          else {
              double exparg = (Math.log(df) + R3 * Math.log (Math.abs(s1)));
              if(exparg < minExp) {
                 ch = R0;
              } else {
                 if( exparg > expupp ) {
                    retcod[0] = 2;
                    qcont = false;
                 } else  {
                     ch = Math.exp(exparg);
                     if( s1 < 0.0 ) {
                       ch = -(ch);
                     }
                 }
              }
          }

           double p2 = p;
           /* Large ch must be treated carefully */
           if( ch > c6*df + R6 && qcont ) {
            // A seed above 2.2*df + 6 is replaced by -2*(ln(1 - p) - c*ln(ch/2) + g), a formula in
            // the upper tail 1 - p that uses the old ch inside the log.
            ch =-R2 * (Math.log(R1 - p2) - c * Math.log(HALF * ch) + g);
           }
         }
        }
     }

      if( qcont ) {
         /* refine the seed "ch"; keep it as start value for bisection */
         start = ch;
         for (i = 1; i <= MAXIT; ++i) {
            // A non-positive ch cannot enter the logs below. The break leaves qcont true, so
            // idfchb is still tried from the saved seed.
            if (ch <=  0.0 ) {
              retcod[0] = 2;
              break;
            }
            double q = ch;
            double p1 = HALF * ch;
            // gammad at ch/2 with shape df/2 is the chi-square cdf at ch, and p2 is the remaining
            // error in probability.
            double gamout = gammad(p1, xx, true, ierr );
            if( ierr[0] > 0) {
              retcod[0] = 2;
              break;
            } else {
                double p2 = p - gamout ;
                // exp(exparg) = 2^(df/2)*Gamma(df/2)*e^(ch/2)/ch^(df/2 - 1) is the reciprocal of
                // the chi-square density, so t, p2 divided by the density, is the plain Newton
                // step.
                double exparg = xx * LN2 + g + p1 - c * Math.log(ch);

                double t;

                if (exparg < minExp) {
                   t = R0;
                } else {
                   if (exparg > expupp) {
                      retcod[0] = 2;
                      break;
                   } else {
                     t = p2 * Math.exp(exparg);
                   }
                }

                // b = t/ch and a = t/2 - b*c feed the series s1 to s6, which add higher-order
                // corrections to the Newton step; the nested form below multiplies them out in
                // powers of b.
                double b = t / ch;
                double a = HALF * t - b * c;
                /* series terms */
                double s1 = (c19 + a * (c17 + a * (c14 + a * (c13 + a *
                                     (c12 + c11 * a)))))/c24;
                double s2 = (c24 + a * (c29 + a * (c32 + a * (c33 + c35 * a))))/c37;
                double s3 = (c19 + a * (c25 + a * (c28 + c31 * a )))/c37;
                double s4 = (c20 + a * (c27 + c34 * a) + c * (c22 + a * (c30 + c36 * a)))/c38;
                double s5 = (c13 + c21 * a + c * (c18 + c26 * a))/c37;
                double s6 = (c15 + c * (c23 + c16 * c))/c38;

                /* assemble series in nested form. */
                ch +=  t*(R1 + HALF * t * s1 - b * c *
                                       (s1 - b * (s2 - b * (s3 - b * (s4 - b * (s5 - b * s6))))));
                // Converged when the update is within 5e-7 of ch in relative terms.
                if (Math.abs(q - ch) <= EPS * ch) {
                  result = ch;
                  qcont = false;
                  break;
                }
            }
         }
      }
   // Reached when 20 steps do not converge, and also after any break above, since those breaks set
   // status 2 but leave qcont true. idfchb clears retcod, so its own status decides the outcome.
   if( qcont ) {
         result = idfchb( p, df, start, retcod );
      }


	// A nonzero status from the input check, the seed stage or idfchb becomes NaN.
	if( retcod[0] > 0 ) {
    result = miss;
   }

   return result;
  }

  /**
   *       Inverse F distribution cdf calculation
   */
  static double spssidff(double p, double a, double b, int[] retcod) {
    // If Y follows a beta distribution with shapes a/2 and b/2, then (b/a)*Y/(1 - Y) follows F
    // with a and b degrees of freedom, so the F quantile is that transform of the beta quantile.
    // betinv signals failure with -1, not NaN, and the [0, 1) range test turns that, and a beta
    // quantile of exactly 1, into status 2. Example: a = b = 2 and p = 0.5 give betinv = 0.5 and F
    // = 1.
    double  r0 = 0;
    double  r1 = 1;
    double  r2 = 2;

    retcod[0] = 0;
    double miss = Double.NaN;
    double result ;

    if (p >= r0 && p < r1 && a > r0 && b > r0) {
        if (p > r0) {
            result = betinv(p, a / r2, b / r2);
            if (MissingValue.isMissing(result)) {
              retcod[0] = 2;
              result = miss;
            } else {
              if (result >= r0 && result < r1) {
                  result = (b / a) * (result / (r1 - result));
              } else {
                  retcod[0] = 2;
                  result = miss;
              }
            }
        } else {
            result = r0;
        }
    } else {
      retcod[0] = 1;
      result = miss;
    }

    return result;
  }

  /**
   *      Cdf for t distribution.
   *      retcod  0=ok
   *              1=bad input parameter
   *              2=for any other error
   */
  static double spsscdft(double x, double a, int[] retcod) {
    // Returns the Student t cdf with a degrees of freedom through the incomplete beta function. a
    // = 1 is done as the Cauchy cdf 0.5 + atan(x)/pi, and x = 0 gives 0.5; a not above 0 gives
    // status 1 and NaN.
    double half = 0.5;
    double PI = Math.PI;
    double r0 = 0;
    double r1 = 1;

    retcod[0] = 0;
    double miss = Double.NaN;
    double result;

    if (a > r0) {
        /*  a = 1 is the Cauchy distribution, handled via atan. */
        if (x != r0) {
            if (a != r1) {
                double absx = Math.abs(x);
                if (absx > r1) {
                    /*     beta argument a / (a + x*x)
                     */
                    double betav = a / absx;
                    // For |x| > 1, betav = a/(a + x^2) is formed as (a/|x|)/((a/|x|) + |x|), so
                    // x^2 is never computed and cannot overflow. Half of I_betav(a/2, 1/2) is the
                    // tail beyond |x|: it is taken directly for x < -1 and subtracted from 1 for x
                    // > 1.
                    betav /= (betav + absx);
                    result = cdfbet(betav, half * a, half, retcod);
                    if (!MissingValue.isMissing(result)) {
                        result = half * result;
                        if (x > r1)
                            result = r1 - result;
                    }
                } else {
                    /*      beta argument x*x / (x*x + a)
                     */
                    double betav = absx / (absx + a / absx);
                    result = cdfbet(betav, half, half * a, retcod);
                    if (!MissingValue.isMissing(result)) {
                        if (x < r0)
                            result = -result;
                        result = half + half * result;
                    }
                }
            } else {
                result = half + Math.atan(x) / PI;
            }
        } else {
            result = half;
        }
    } else {
        retcod[0] = 1;
        result = miss;
    }

    return result;
  }

  /**
   *      CDF of F distribution.
   */
  static double spsscdff(double x, double a, double b, int[] retcod) {
    // Returns the F cdf through the incomplete beta function: P(F <= x) = I_{ax/(ax+b)}(a/2, b/2).
    // For x >= 1 the complement form 1 - I_{b/(b+ax)}(b/2, a/2) is used. x <= 0 gives 0, and a
    // non-positive a or b gives status 1 and NaN. Example: a = b = 2 and x = 1 give betav = 0.5
    // and cdfbet(0.5, 1, 1) = 0.5, so the result is 0.5.
    double half = 0.5;
    double r0 = 0;
    double r1 = 1;

    retcod[0] = 0;
    double result =  0.0;
    double miss = Double.NaN;

    if (a > r0 && b > r0) {
        if (x >= r1) {
            double betav = b / a;
            betav /= (x + betav);
            result = r1 - cdfbet(betav, half * b, half * a, retcod);
        } else if (x > r0) {
            double betav = x / (x + b / a);
            result = cdfbet(betav, half * a, half * b, retcod);
        } else {
            result = r0;
        }
    } else {
        retcod[0] = 1;
    }

    if (retcod[0] > 0) {
        result = miss;
    }
    return result;
  }

  /**
   *     Inverse t-distribution cdf calculation
   *      retcod  0=ok
   *              1=bad input parameter
   *              2=for any other error
   */
  static double spssidft(double p, double a, int[] retcod) {
    // Returns the Student t quantile. For p < 0.5, P(|T| >= |t|) = 2p, and |T| >= |t| exactly when
    // a/(a + T^2) <= y with y = betinv(2p, a/2, 1/2), so t^2 = a*(1/y - 1). p > 0.5 uses 2 - 2p
    // and keeps the positive root. Example: a = 1 and p = 0.75 give betinv(0.5, 0.5, 0.5) = 0.5,
    // t^2 = 1 and t = 1.
    double HALF = 0.5;
    double R0 = 0;
    double R1 = 1;
    double R2 = 2;

    retcod[0] = 0;
    double result=0;
    double miss = Double.NaN;

    if (p > R0 && p < R1 && a > R0) {
        /* Treat median as a special case */
        if (p == HALF) {
            result = R0;
        } else {
            double betarg;
            if (p < HALF) {
                betarg = p + p;
            } else {
                betarg = R2 - p - p;
            }

            double betout = betinv(betarg, a * HALF, HALF);

            // -1 is betinv's failure marker. A negative t^2, which comes from y above 1, is
            // rejected as well.
            if (betout == -R1) {
                retcod[0] = 2;
            } else {
                result = (a * (R1 / betout - R1));

                if (result >= R0) {
                    result = Math.sqrt(result);
                    if (p < HALF) {
                        result = -result;
                    }
                } else {
                    retcod[0] = 2;
                }
            }
        }
    } else {
      retcod[0] = 1;
    }

    if(retcod[0]>0) {
      result = miss;
    }
    return(result);
  }

  /**
   *  function for BLAS1
   */
  public static double Dasum(int n, double [] dx, int incx, int startInx) {
    // Sums |dx| over n elements from index startInx, stepping by incx; n <= 0 returns 0. With unit
    // stride it first adds the n % 6 leading elements and then runs in groups of six. Other
    // strides, negative ones included, add incx to the index at each step, starting at startInx.
    // Example: n = 8 with unit stride and startInx 0 adds elements 0 and 1, then one group of six,
    // elements 2 to 7.
    long i_;
    long m;
    long mp1;
    double Dasum_v;

    Dasum_v = 0;
    if (n <= 0) {
          return Dasum_v;
    }

    if (incx == 1) {
         /*  clean-up loop */
        m = n % 6;
        if (m != 0) {
           for (long i = 1; i <= m; ++i) {
              i_ = startInx + i - 1;
              Dasum_v += Math.abs(dx[(int)i_]);
           }
           // Fewer than six elements are fully covered by the leading loop.
           if (n < 6) {
              return Dasum_v;
           }
        }

        mp1 = m + 1;

        for (long i = mp1; i <= n; i +=6 ) {
           i_ = startInx + i - 1;
           Dasum_v += Math.abs(dx[(int)i_]) + Math.abs(dx[(int)(i_ + 1)])  +
                                 Math.abs(dx[(int)(i_ + 2)]) +  Math.abs(dx[(int)(i_ + 3)]) +
                                 Math.abs(dx[(int)(i_ + 4)]) + Math.abs(dx[(int)(i_ + 5)]);
          }
          return Dasum_v;
     }

    long incxx = incx;

    long i = 1;
    for (long cnt = n; cnt > 0; --cnt) {
          i_ = startInx + i - 1;
          Dasum_v += Math.abs(dx[(int)i_]);
          i += incxx;
     }

          return Dasum_v;
   }


   //
   public static double Dasum(long n, double [] dx, int incx) {
      // Casts n to int and starts at element 0.
      return Dasum((int)n, dx, incx, 0);
   }

   //
   public static void Daxpy(int n, double alpha, double [] x, int incx,
                          double [] y, int  incy, int startx, int starty) {
    // Adds alpha*x to y over n elements, reading x from startx and writing y from starty with
    // strides incx and incy; n < 1 or alpha = 0 leaves y unchanged. Equal positive strides step
    // both arrays together. Otherwise a negative stride starts that array (n - 1)*|inc| past its
    // start offset and walks back toward it. Example: n = 3, incx = -1 and startx = 0 read x[2],
    // x[1], x[0].
    int i;
    int iy;
    int ix;

    ix = 0;
    iy = 0;

    if( n < 1 ) return;
    if( alpha == 0.0 ) return;

    if( incx == incy && incx > 0 ) {
       int incxx = incx;
       ix = 1 + startx;
       iy = 1 + starty;

       for( i = n; i > 0; --i) {
          int i_ = (int)(ix - 1);
          y[iy - 1] += alpha * x[i_];
          ix += incxx;
          iy += incxx;
       }
    }
    else {
       if( incy >= 0) {
          iy = 1 + starty;
       }
       else {
          // A negative incy starts y at (n - 1)*|incy| past starty, so the walk ends at starty.
          iy = 1 - (n - 1)*incy + starty;
       }

       if (incx > 0) {
         int incxx = incx;
         ix = 1 + startx;
         for( i = n; i > 0; --i ) {
           int i_ = (int)(ix - 1);
           y[iy - 1] += alpha * x[i_];
           iy += incy;
           ix += incxx;
         }
       }
       else {
           ix = 1 - (n - 1)*incx + startx;

           for( i = 1; i <= n; ++i ) {
             int i_ = (int)(i - 1);
             y[iy - 1] += alpha * x[ix - 1];
             ix += incx;
             iy += incy;
           }
       }
    }
  }

  //
  public static void Daxpy(int n, double alpha, double [] x, int incx, double [] y, int  incy) {
     Daxpy(n, alpha, x, incx, y, incy, 0, 0);
  }

   /**
    * Dcopy
    */
   public static void Dcopy(long n, double[] x, long incx, double[] y,
                            long  incy, int startx, int starty) {
    // Copies n elements of x into y with strides incx and incy, using the same start-offset and
    // negative-stride rules as Daxpy; n < 1 copies nothing.
    long i ;
    long ix ;
    long iy ;

    ix = 0;
    iy = 0;

    if (n < 1) return;

    if (incx == incy && incy > 0 ) {
        long incyy = incy;
        iy = 1;
        for( i = n; i > 0; --i ) {
           int iy_ = (int)(iy - 1);
           y[iy_ + starty] = x[iy_ + startx];
            iy += incyy;
        }
    }
    else {
       if( incx >= 0 ) {
            ix = 1;
        }
        else {
            ix = 1 - (n - 1)* incx;
        }

        if (incy > 0) {
            long incxx = incy;
            iy = 1;
            for( i = n; i > 0; --i ) {
              int iy_ = (int)(iy - 1);
              y[iy_ + starty] = x[(int)(ix - 1 + startx)];
            ix += incx;
              iy += incxx;
            }
        }
        else {
            iy = 1 - (n - 1)* incy;
            for( i = 1; i <= n; ++i ) {
              y[(int)(iy - 1 + starty)] = x[(int)(ix - 1 + startx)];
                iy += incy;
                ix += incx;
            }
        }
     }
  }

  /**
   * Ddot - procedures from BLAS
   */
public static double Ddot(int n, double[] x, int incx, double[] y,
                             int incy, int startx, int starty) {
    // Returns the sum of x[i]*y[i] over n strided elements, using the Daxpy indexing rules; n < 1
    // returns 0.
    double sum;
    int i;
    int ix;
    int iy;

    ix = 0;
    iy = 0;

    sum = 0;

    if (n >= 1) {
        if (incx == incy && incx > 0) {
           int incxx = incx;
           ix += 1 + startx;
           iy = 1 + starty;
           for (i = n; i > 0; --i) {
              int i_ = (int)(ix - 1);
              sum += x[i_]*y[iy - 1];
              ix += incxx;
              iy += incxx;
           }
        } else {
          if( incy >= 0 ) {
            iy = 1  + starty;
          }
         else {
            iy = 1 - (n - 1)*incy + starty;
          }

         if (incx > 0 ) {
           int incxx = incx;
           ix += 1 + startx;
           for (i = n; i > 0; --i) {
              int i_ = (int)(ix -1);
              sum += x[i_]*y[iy - 1];
              iy += incy;
              ix += incxx;
           }
         }
         else {
           ix = 1 - (n - 1)*incx + startx;
           for( i = 1; i <= n; ++i ){
              sum += x[ix - 1]*y[iy - 1];
              ix += incx;
              iy += incy;
           }
         }
       }
    }
    double Ddot_v = sum;
    return Ddot_v;
 }

  //
  public static double Ddot(int n, double[] x, int incx, double[] y, int incy) {
    // Starts both vectors at element 0.
    return Ddot(n, x, incx, y, incy, 0, 0);
  }

  /**
    * Dscal
    */
  public static void Dscal(long  n, double alpha, double[] x, long incx) {
       // Scales n elements of x by alpha, always starting at element 0 with stride incx. alpha = 0
       // writes zeros without multiplying, alpha = -1 negates, alpha = 1 leaves x untouched, and
       // any other value multiplies; n < 1 does nothing.
       long i;
       long ix;

       if (n >= 1) {
             if ( alpha == 0.0 ) {
                  long incxx = incx;
                  ix = 1;
                  for ( i = n; i > 0; --i) {
                     int ix_ = (int)(ix - 1);
                     x[ix_] = 0.0;
                     ix += incxx;
                  }
              } else {
                    if ( alpha == -1.0 ) {
                          long incxx = incx;
                          ix = 1;
                          for ( i = n; i > 0; --i) {
                             int ix_ = (int)(ix - 1);
                             x[ix_] = -x[ix_];
                             ix += incxx;
                          }
                     } else {
                          if( alpha != 1.0 ) {
                                long incxx = incx;
                                ix = 1;
                                for ( i = n; i > 0; --i) {
                                   int ix_ = (int)(ix - 1);
                                   x[ix_] *= alpha;
                                   ix += incxx;
                                }
                           }
                     }
              }
        }
  }

  /**
   * Dswap
   */
public static void Dswap( int n, double[] x, int  incx, double[] y, int  incy, int startx, int starty) {
    // Exchanges n strided elements between x and y with the Daxpy start-offset and negative-stride
    // rules. x and y may be the same array, as in Dsifa and Dsidi, where this swaps the leading
    // entries of two rows of a.
    int i;
    int ix;
    int iy;
    double temp;

    ix = 0;
    iy = 0;

    if (n < 1) {
       return;
    }

    if (incx == incy && incy > 0) {
           int incyy = incy;
           ix += 1 + startx;
           iy = 1 + starty;
           for (i = n; i > 0; --i) {
              int iy_ = iy - 1;
              temp = x[ix - 1];
              x[ix - 1] = y[iy_];
              y[iy_] = temp;
              ix += incyy;
              iy += incyy;
           }
    } else {
          if ( incx >= 0 ) {
             ix +=  1 + startx;
	        }
          else {
             ix += 1 - (n - 1)*incx + startx;
	        }

          if (incy > 0) {
             int incyy = incy;
             iy = 1 + starty;
             for (i = n; i > 0; --i) {
                int iy_ = iy - 1;
                temp = x[ix - 1];
                x[ix - 1] = y[iy_];
                y[iy_] = temp;
                ix += incx;
                iy += incyy;
             }

          } else {
              iy = 1 - (n - 1)*incy + starty;
              for (i = 1; i <= n; ++i) {
                 int i_ = i - 1;
                 temp = x[ix - 1];
                 x[ix - 1] = y[iy - 1];
                 y[iy - 1] = temp;
                 iy += incy;
                 ix += incx;
              }
        }
    }
  }

  //
  public static void Dswap( int n, double[] x, int  incx, double[] y, int  incy) {
    Dswap(n, x, incx, y, incy, 0, 0);
  }

  /**
   * Idamax
   */
  public static int Idamax( int n, double[] x, int  incx, int start ) {
    // Returns the 1-based position, counted along the strided sequence, of the first element with
    // the largest absolute value among n elements from start. n < 1 returns 0 and n = 1 returns 1.
    // The strict comparison keeps the earliest of tied maxima. Example: {3, -5, 5} with unit
    // stride returns 2.
    int i;
    int ix;
    int imax;

    ix = 0;
    imax = 1;

    if( n < 1 ) return 0;

    if( n > 1 ) {
      double xmax = Math.abs (x[start]);
      ix = 1 + start;

      for( i = 2; i <= n; ++i  ) {
          int i_ = i - 1;
          ix += incx;
          if( xmax < Math.abs (x[ix - 1]) ) {
            xmax = Math.abs (x[ix - 1]);
            imax = i;
          }
       }
    }

    return imax;
  }

  //
  public static int Idamax( int n, double[] x, int  incx ) {
    return Idamax(n, x, incx, 0);
  }

  /**
   * Dsico
   */
public static  void Dsico(double[] a, int lda, long n, long[] kpvt,
     double[] rcond, double[] z)
{
    // Estimates the reciprocal condition number of a symmetric matrix and factors it as well.
    // anorm is the 1-norm of the matrix as given; Dsifa then overwrites a with its factors and
    // fills kpvt. Four passes with those factors produce ynorm, giving rcond[0] = ynorm/anorm, or
    // 0 when anorm is 0. The norm reads only entries a[i*lda + j] with j <= i, and z is length-n
    // work space holding the last normalized vector on return.
    double ak;
    double akm1;
    double anorm = 0.0;
    double bk;
    double bkm1;
    double denom;
    double ek = 0.0;
    double t;
    double ynorm = 0.0;
    int   j;
    int   k = 0;
    int   kp;
    int   ks=0;
    // label-driven control flow
    LLabel  label = LLabel.L_0;
    boolean exit = false;

    //   compute 1-norm of A
    while(!exit ) {
       // Each case either sets label and continues, which jumps, or falls through into the next
       // case. The loop ends only in L_270, which sets exit before its break.
       switch(label){
                    case L_0:
                        {
                          // z[j] collects an absolute column sum. Dasum adds row j's entries up to
                          // the diagonal, and the inner loop adds row j's entries in columns i < j
                          // to z[i], filling in the mirrored half.
                          for ( j = 1; j <= n; ++j) {
                             int j_ = (int)(j - 1);
                             int inc = 1;
                             z[j_] = Dasum (j, a, inc,  AIndex(lda, j_,0));
                             int jm1 = (int)(j - 1);
                             if (jm1 >= 1) {
                                 for( int i = 1; i <= jm1; ++i) {
                                    int i_ = (int)(i - 1);
                                    z[i_] +=  Math.abs (A(a,lda,j_,i_));
                                 }
                              }
                          }

                          anorm = 0.0;

                          for ( j = 1; j <= n; ++j) {
                             int j_ = (int)(j - 1);
                             anorm = Math.max( anorm, z[j_]);
                          }

                         //   factor
                         long  [] tmpResult = {0};
                         // From here a holds Dsifa's factors and kpvt its pivots, and every later
                         // step works with those.
                         Dsifa (a,lda, (int)n, kpvt, tmpResult);

                         //   solve A*Z = W
                         ek = 1.0;
                          for ( j = 1; j <= n; ++j) {
                             int j_ = (int)(j - 1);
                             z[j_] = 0.0;
                          }
                          // The first pass runs k from n down to 1 in steps of 1 or 2, solving
                          // with the factors for a right-hand side of entries plus or minus ek
                          // chosen as it goes.
                          k = (int)n;
                     }
        case L_60:
                     {
                        if( k == 0 ) {
                          label = LLabel.L_120;
                          continue;
                        }
                        // A negative pivot entry marks a 2 x 2 block ending at k, so ks is 2 and
                        // the step covers both rows. The swap applies the interchange that Dsifa
                        // recorded for row k + 1 - ks.
                        ks = 1;
                        if (kpvt[k - 1] < 0)
                           ks = 2;
                        kp = (int)(Math.abs( kpvt[k - 1]));
                        int     kps = k + 1 - ks;
                        if (kp == kps) {
                            label = LLabel.L_70;
                            continue;
                        }
                        t = z[kps- 1];
                        z[kps - 1] = z[kp - 1];
                        z[kp - 1] = t;
                     }

       case L_70:
                     {
                        // ek takes the sign of z[k], so adding it grows z[k] in magnitude instead
                        // of cancelling it; a zero z[k] keeps the previous sign.
                        if (z[k - 1] != 0.0 )
                            ek = Math.copySign(ek, z[k - 1]);
                        z[k - 1] += ek;
                        int     n0 = k - ks;
                        int     inc1 = 1;
                        int   inc2 = 1;
                        // Spreads z[k] times the multipliers stored in row k - 1 of a over the
                        // first k - ks entries of z.
                        Daxpy(n0, z[k - 1], a, inc1, 	z, inc2, AIndex(lda, k - 1,0),0);
                        if (ks == 1) {
                          label = LLabel.L_80;
                          continue;
                        }
                        if (z[k - 2] != 0.0) {
                           ek = Math.copySign(ek, z[k - 2]);
                        }
                        z[k - 2] += ek;
                        n0 = k - ks;
                        inc1 = 1;
                        inc2 = 1;
                        Daxpy(n0, z[k - 2], a, inc1, 	z, inc2, AIndex(lda, k - 2,0),0);
                     }
        case L_80:
                     {
                        if (ks == 2) {
                           label = LLabel.L_100;
                           continue;
                        }
                        // If |z[k]| exceeds the pivot |a(k, k)|, the whole vector and ek are first
                        // scaled by |a(k, k)|/|z[k]|, so the division that follows yields at most
                        // 1 in magnitude and nothing overflows.
                        if (( Math.abs (z[k - 1]) <=  Math.abs (A(a,lda,k - 1,k - 1)))) {
                         label = LLabel.L_90;
                         continue;
                        }

                        double s =  Math.abs (A(a,lda,k - 1,k - 1)) /  Math.abs (z[k - 1]);
                        int   inc = 1;
              Dscal(n, s, 	z, inc);
                        ek *= s;

                    }

        case L_90:
                    {
                        if (A(a,lda,k - 1,k - 1) != 0.0 ) {
                           z[k - 1] /= A(a,lda,k - 1,k - 1);
                        }
                        // avoid division by 0
                        if (A(a,lda,k - 1,k - 1) == 0.0 ) {
                           z[k - 1] = 1.0;
                        }
                     }
                     label = LLabel.L_110;
                     continue;
        case L_100: //  2 x 2 pivot block.
                     {
                        // Solves the 2 x 2 block by Cramer's rule after dividing through by the
                        // off-diagonal entry a(k, k - 1). denom = ak*akm1 - 1 is the block
                        // determinant divided by that entry squared.
                        ak = A(a,lda,k - 1,k - 1) /A(a,lda,k - 1,k - 2);
                        akm1 = A(a,lda,k - 2,k - 2) /A(a,lda,k - 1,k - 2);
                        bk = z[k - 1] /A(a,lda,k - 1,k - 2);
                        bkm1 = z[k - 2] /A(a,lda,k - 1,k - 2);
                        denom = ak * akm1 - 1.0;
                        z[k - 1] = (akm1 * bk - bkm1) / denom;
                        z[k - 2] = (ak * bkm1 - bk) / denom;
                     }

        case L_110:
                     {
                        // Steps past the block just solved: one row for a 1 x 1 pivot, two rows
                        // for a 2 x 2 pivot.
                        k -= ks;
                     }
                     label = LLabel.L_60;
                     continue;
        case L_120:
                     {
                        int  inc = 1;
                        // Normalizes z to unit 1-norm before the next pass, keeping its scale
                        // bounded between passes.
                        double s =  1.0 / Dasum ( n, z, inc);
                        inc = 1;
                        Dscal ( n, s, z, inc);
                        k = 1;
                     }
        case L_130:
                     {
                        if (k > n) {
                          label = LLabel.L_160;
                          continue;
                        }

                        ks = 1;
                        if( kpvt[k - 1] < 0) {
                            ks = 2;
                        }

                        if (k == 1) {
                          label = LLabel.L_150;
                          continue;
                        }

                        int n0 = k - 1;
                        int inc1 = 1;
                        int inc2 = 1;

                        // Transposed pass: Ddot adds the dot product of row k - 1's multipliers
                        // with the leading k - 1 entries of z. The recorded interchange is undone
                        // after this update, the reverse of the order in the first pass.
                        z[k - 1] += Ddot (n0, a, inc1, z, inc2, AIndex(lda, k - 1,0),0);
                        if (ks == 2) {
                           n0 = k - 1;
                           inc1 = 1;
                           inc2 = 1;
                           z[k] += Ddot (n0, a, inc1, z, inc2, AIndex(lda, k,0),0);
                        }

                        kp = (int)( Math.abs(kpvt[k - 1]));
                        if (kp == k) {
                          label = LLabel.L_140;
                          continue;
                        }

                        t = z[k - 1];
                        z[k - 1] = z[kp - 1];
                        z[kp - 1] = t;
                    }
        case L_140:
        case L_150:
                    {
                       k += ks;
                    }
                    label = LLabel.L_130;
                    continue;
        case L_160:
                    {
                      int    inc = 1;
                      double s =  1.0 / Dasum ( n, z, inc);
                      inc = 1;
                      Dscal ( n, s, z, inc);
                      // ynorm starts at 1 because z was just normalized. Every later rescaling of
                      // z multiplies ynorm by the same factor, so ynorm tracks the norm the
                      // unscaled vector would have.
                      ynorm = 1.0;
                      k = (int)n;}
        case L_170:
                    {

                      if ( k == 0) {
                          label = LLabel.L_230;
                          continue;
                      }
                      ks = 1;
                      if( kpvt[k - 1] < 0 )
                          ks = 2;
                      // At k == ks there is no earlier row to update, so the elimination is
                      // skipped.
                      if (k == ks) {
                          label = LLabel.L_190;
                          continue;
                      }
                      kp = (int)( Math.abs (kpvt[k - 1]));
                      int kps = k + 1 - ks;
                      if (kp == kps) {
                          label = LLabel.L_180;
                          continue;
                      }
                      t = z[kps - 1];
                      z[kps - 1] = z[kp - 1];
                      z[kp - 1] = t;
                    }
        case L_180:
                   {
                      int  n0 = k - ks;
                      int  inc1 = 1;
                      int  inc2 = 1;
                      Daxpy ( n0, z[k - 1], a, inc1, z, inc2, AIndex(lda, k - 1,0),0);
                      if (ks == 2) {
                        n0 = k - ks;
                        inc1 = 1;
                        inc2 = 1;
                        Daxpy ( n0, z[k - 2], a, inc1, z, inc2 , AIndex(lda, k - 2,0),0);
                     }
                   }
         case L_190:
                   {
                      if (ks == 2) {
                          label = LLabel.L_210;
                          continue;
                      }
                      // Same overflow guard as in the first pass, with ynorm absorbing the scale
                      // instead of ek.
                      if (Math.abs (z[k - 1]) <= Math.abs (A(a,lda,k - 1,k - 1))) {
                          label = LLabel.L_200;
                          continue;
                      }
                      double s =  Math.abs (A(a,lda,k - 1,k - 1)) /  Math.abs (z[k - 1]);
                      int  inc = 1;
                      Dscal(n, s, z, inc);
                      ynorm *= s;
                    }
         case L_200:
                    {
                       if (A(a,lda,k - 1,k - 1) != 0.0 ) {
                          z[k - 1] /= A(a,lda,k - 1,k - 1);
                       }
                       // avoid division by 0
                       if (A(a,lda,k - 1,k - 1) == 0.0 ) {
                          z[k - 1] = 1.0;
                       }
                    }
                    label = LLabel.L_220;
                    continue;

         case L_210: //   2 x 2 pivot block
                    {
                       ak = A(a,lda,k - 1,k - 1) / A(a,lda,k - 1,k - 2);
                       akm1 = A(a,lda,k - 2,k - 2)/A(a,lda,k - 1,k - 2);
                       bk = z[k - 1]/A(a,lda,k - 1,k - 2);
                       bkm1 = z[k - 2]/A(a,lda,k - 1,k - 2);
                       denom = ak * akm1 - 1.0;
                       z[k - 1] = (akm1 * bk - bkm1) / denom;
                       z[k - 2] = (ak * bkm1 - bk) / denom;
                    }
         case L_220:
                    {
                       k -= ks;
                    }
                    label = LLabel.L_170;
                    continue;

        case L_230:
                    {
                      int    inc = 1;
                      double s =  1.0 / Dasum ( n, z, inc);
                      inc = 1;
                      Dscal ( n, s, z, inc);
                      ynorm *= s;
                      // solve  ctrans(u)*w = y
                      k = 1;
                    }

        case L_240:
        {
                      if ( k > n) {
                        label = LLabel.L_270;
                        continue;
                      }
                      ks = 1;
                      if (kpvt[k - 1] < 0)
                          ks = 2;
                      if (k == 1) {
                          label = LLabel.L_260;
                          continue;
                      }

                      int n0 = k - 1;
                      int inc1 = 1;
                      int inc2 = 1;

                      z[k - 1] += Ddot (n0, a, inc1, z, inc2, AIndex(lda, k - 1,0),0);
                      if (ks == 2) {
                          n0 = k - 1;
                          inc1 = 1;
                          inc2 = 1;
                          z[k] += Ddot (n0, a, inc1, z, inc2, AIndex(lda, k,0),0);
                      }
                      kp = (int)( Math.abs (kpvt[k - 1]));
                      if (kp == k) {
                          label = LLabel.L_250;
                          continue;
                       }
                      t = z[k - 1];
                      z[k - 1] = z[kp - 1];
                      z[kp - 1] = t;
                }
        case L_250:
        case L_260:
                    {
                       k += ks;
                    }
                    label = LLabel.L_240;
                    continue;
        case L_270:
                    {
                      int    inc = 1;
                      double s =  1.0 / Dasum ( n, z, inc);
                      inc = 1;
                      Dscal ( n, s, z, inc);
                      ynorm *= s;

                      // anorm = 0 means a zero matrix, and rcond is reported as 0.
                      if (anorm != 0.0 ) {
                            rcond[0] = ynorm / anorm;
                      }
                      if(anorm == 0.0 ) {
                        rcond[0] = 0.0;
                      }
					  exit = true;
                      break;
                }
        default:
                    continue;
        }
    }
}


 /**
  * Uses Dsifa's factors in a and its pivots in kpvt to compute, as job requests, the determinant,
  * the inertia and the inverse. The units digit of job asks for the inverse, the tens digit for
  * the determinant and the hundreds digit for the inertia; job = 111 does all three, and job = 10
  * only the determinant. The determinant is returned as det[0]*10^det[1] with 1 <= |det[0]| < 10
  * unless it is 0. The inverse overwrites a in the same triangle, with work as length-n scratch.
  */
 public static  void Dsidi(double[] a, int lda, long n, long[] kpvt, double[] det, long[] inert, double[] work, long job)
 {

   int    j;
   int     k = 0;
   int km1 = 0;
   int kstep = 0;
   double ak;
   double akp1;
   double akkp1;
   double  d;
   double t;
   double ten = 0;
   double temp;

   boolean noInv = job % 10L == 0;
   boolean noDet = job % 100L / 10L == 0;
   boolean noInert =  job % 1000L /100L == 0;

 LLabel  label = LLabel.L_0;
   boolean  exit = false;
   while(!exit ) {
     switch(label){
              case L_0:
                   //  compute determinant, inertia and/or inverse

                   if (noDet && noInert ) {
                      label = LLabel.L_140;
                      continue;
                   }

                   if (noInert ) {
                      label = LLabel.L_10;
                      continue;
                   }

                   // The inertia counters are reset only when the inertia is requested.
                   inert[0] = 0;
                   inert[1] = 0;
                   inert[2] = 0;
        case L_10:
                   if (noDet ) {
                      label = LLabel.L_20;
                      continue;
                   }

                   det[0] = 1.0;
                   det[1] = 0.0;
                   // ten is set only when the determinant is requested, and only the determinant
                   // scaling reads it.
                   ten = 10.0;
        case L_20:
                   {
                     // t carries the off-diagonal magnitude from the first row of a 2 x 2 block to
                     // its second. The first row contributes d = det/t, with det the block
                     // determinant, and the second contributes t, so their product multiplies
                     // det[0] by the full block determinant.
                     t = 0.0;
                     for( k = 1; k <= n; ++k) {
                        int k_ = (int)(k-1);
                        d = A(a,lda,k_,k_);
                        boolean quit = false;
                        LLabel  label2 = LLabel.L_0;
                        while(!quit) {
                          switch( label2 ) {
                            case L_0:
                              //  check if 1x1 or 2x2 block
                              if (kpvt[k_] > 0 ) {
                                label2 = LLabel.L_50;
                                continue;
                              }

                              if (t != 0.0 ) {
                                label2 = LLabel.L_30;
                                continue;
                              }

                              t = Math.abs (A(a,lda,k_ + 1,k_));
                              d = (d / t) * A(a,lda,k_ + 1,k_ + 1) - t;
                              label2 = LLabel.L_40;
                              continue;
                            case L_30:
                              d = t;
                              t = 0.0;
                            case L_40:
                            case L_50:
                              if (noInert ) {
                                label2 = LLabel.L_60;
                                continue;
                              }

                              if (d > 0.0 ) {
                                ++inert[0];
                              }

                              if (d < 0.0 ) {
                                ++inert[1];
                              }

                              if (d == 0.0 ) {
                                ++inert[2];
                              }

                            case L_60:
                              if (noDet ) {
                                label2 = LLabel.L_120;
                                continue;
                              }

                              det[0] *= d;
                              // A zero factor leaves det[0] at 0 and skips the rescaling loops,
                              // which would never end on 0.
                              if (det[0] == 0.0 ) {
                                label2 = LLabel.L_110;
                                continue;
                              }

                            case L_70:
                              // scale det[0] into [1, ten)
                              while (!(Math.abs (det[0]) >= 1.0)) {
                                det[0] *= ten;
                                det[1] = det[1] - 1.0;
                              }
                            case L_80:
                            case L_90:
                              // Keeps det[0] below ten by moving powers of ten into det[1].
                              // Example: a factor that takes det[0] to 250 leaves 2.5 and raises
                              // det[1] by 2.
                              while (!(Math.abs (det[0]) < ten)) {
                                det[0] /= ten;
                                det[1] = det[1] + 1.0;
                              }
                            case L_100:
                            case L_110:
                            case L_120:
                              // All inner labels end here; quit returns control to the k loop.
                              quit = true;
                              continue;
                            default:
                              continue;
                          }
                        }
                     }
                   }
        case L_140:
                   if (noInv ) {
                      label = LLabel.L_270;
                      continue;
                   }

                   //  Compute inverse(A)
                   k = 1;
         case L_150:
		               {
        		         if(k > n) {
                      label = LLabel.L_260;
                      continue;
                    }

                   km1 = k - 1;
                   // A negative kpvt starts a 2 x 2 block, which L_180 handles.
                   if (kpvt[k - 1] < 0 ) {
                      label = LLabel.L_180;
                      continue;
                   }

                   // 1 x 1 block: the diagonal becomes its reciprocal. Then, for k > 1, the stored
                   // part of row k - 1 is copied to work and combined with the already inverted
                   // leading block through Ddot and Daxpy, producing the new off-diagonal row and
                   // the diagonal correction.
                   a[AIndex(lda, k - 1,k - 1)] = 1.0 / A(a,lda,k - 1,k - 1);
                   if (km1 < 1 ) {
                      label = LLabel.L_170;
                      continue;
                   }

                   int    inc1 = 1;
                   int    inc2 = 1;
                   Dcopy(km1, a,  inc1, work, inc2, AIndex(lda, k - 1,0),0);
                   for( j = 1; j <= km1; ++j) {
                      int j_ = (int)(j - 1);
                      inc1 = 1;
                      inc2 = 1;
                      a[AIndex(lda, k - 1,j_)] = Ddot (j, a, inc1, work, inc2, AIndex(lda, j_,0),0);
                      int n0 = j - 1;
                      inc1 = 1;
                      inc2 = 1;
                      Daxpy (n0, work[j_], a, inc1, a, inc2, AIndex(lda, j_,0), AIndex(lda, k - 1,0));
                   }

                   inc1 = 1;
                   inc2 = 1;
                   a[AIndex(lda, k - 1,k - 1)] += Ddot (km1, work, inc1, a, inc2, 0, AIndex(lda, k - 1,0));
                   // This break leaves the switch, unlike the continue jumps, so the code after
                   // the switch sets kstep to 1 and moves on to the pivot swap at L_220.
                   break;
                   }
         case L_170:
                   // With k = 1 there is nothing to combine, and the break takes the same 1 x 1
                   // path to L_220.
                   break;
            case L_180: //  2 x 2
                   {
                   // 2 x 2 block: its inverse is formed from the entries divided by t =
                   // |off-diagonal|, with d = t*(ak*akp1 - 1) equal to the block determinant
                   // divided by t. The same copy-and-combine steps then run for rows k and k - 1,
                   // plus the cross term from a Ddot of the two rows.
                   t = Math.abs (A(a,lda,k,k - 1));
                   ak = A(a,lda,k - 1,k - 1) / t;
                   akp1 = A(a,lda,k,k) / t;
                   akkp1 = A(a,lda,k,k - 1) / t;
                   d = t *(ak * akp1 - 1.0);
                   a[AIndex(lda, k - 1,k - 1)] = akp1 / d;
                   a[AIndex(lda, k,k)] = ak / d;
                   a[AIndex(lda, k,k - 1)] = -akkp1 / d;
                   if (km1 < 1 ) {
                      label = LLabel.L_210;
                      continue;
                   }

                   int inc1 = 1;
                   int inc2 = 1;
                   Dcopy(km1, a, inc1, work,inc2,AIndex(lda, k,0),0);
                   for(j = 1; j <= km1; ++j) {
                      int j_ = (int)(j - 1);
                      inc1 = 1;
                      inc2 = 1;
                      a[AIndex(lda, k,j_)] = Ddot (j, a,  inc1, work, inc2, AIndex(lda, j_,0),0);
                      int n0 = j - 1;
                      inc1 = 1;
                      inc2 = 1;
                      Daxpy (n0, work[j_], a, inc1, a, inc2, AIndex(lda, j_,0), AIndex(lda, k,0));
                   }

                   inc1 = 1;
                   inc2 = 1;
                   a[AIndex(lda, k,k)] += Ddot (km1, work, inc1, a, inc2, 0, AIndex(lda, k,0));
                   inc1 = 1;
                   inc2 = 1;
                   a[AIndex(lda, k,k - 1)] += Ddot (km1, a, inc1, a, inc2, AIndex(lda, k - 1,0), AIndex(lda, k,0));
                   inc1 = 1;
                   inc2 = 1;
                   Dcopy(km1, a, inc1, work,inc2,AIndex(lda, k - 1,0),0);
                   for(j = 1; j <= km1; ++j) {
                      int j_ = (int)(j - 1);
                      inc1 = 1;
                      inc2 = 1;
                      a[AIndex(lda, k - 1,j_)] = Ddot (j, a,  inc1, work, inc2, AIndex(lda, j_,0),0);
                      int n0 = j - 1;
                      inc1 = 1;
                      inc2 = 1;
                      Daxpy (n0, work[j_], a, inc1, a, inc2, AIndex(lda, j_,0), AIndex(lda, k - 1,0));
                   }

                   inc1 = 1;
                   inc2 = 1;
                   a[AIndex(lda, k - 1,k - 1)] += Ddot (km1, work, inc1, a, inc2, 0, AIndex(lda, k - 1,0));
                   }

         case L_210:
                  // kstep = 2 makes the k advance after the swap skip both rows of the block.
                  kstep = 2;

         case L_220: //  swap rows and columns according to the pivoting
                  {
                     // ks is the row Dsifa interchanged with, and the same interchange is now
                     // applied to the inverse. The leading ks entries of rows ks - 1 and k - 1 are
                     // swapped, and the entries between them are exchanged as j runs from k down
                     // to ks.
                     int  ks = (int)(Math.abs (kpvt[k - 1]));
                     if (ks == k) {
                        label = LLabel.L_250;
                        continue;
                     }

                     int    inc1 = 1;
                     int    inc2 = 1;
                     Dswap(ks, a,  inc1, a, inc2, AIndex(lda, ks - 1,0), AIndex(lda, k - 1,0));
                     for( int jb = ks; jb <= k; ++jb) {
                        j = k + ks - jb;
                        temp = A(a,lda,k - 1,j - 1);
                        a[AIndex(lda, k - 1,j - 1)] = A(a,lda,j - 1,ks - 1);
                        a[AIndex(lda, j - 1,ks - 1)] = temp;
                     }

                     if (kstep == 1 ) {
                        label = LLabel.L_240;
                        continue;
                     }

                     // For a 2 x 2 block, the entry of row k in column ks is also exchanged with
                     // the block's off-diagonal entry.
                     temp = A(a,lda,k,ks - 1);
                     a[AIndex(lda, k,ks - 1)] = A(a,lda,k,k - 1);
                     a[AIndex(lda, k,k - 1)] = temp;
                   }
          case 	L_240:
          case  L_250:
                  k += kstep;
                  label = LLabel.L_150;
                  continue;

          case L_260:
          case L_270:
                  exit = true;
                  continue;
          default:
                  continue;
        }

        // end of a 1 x 1 block
        kstep = 1;
        // Reached only through the break statements in L_150 and L_170; every other case continues
        // the loop before getting here.
        label = LLabel.L_220;
    }
  }


   /**
    * Dsifa - factors a symmetric matrix by elimination with symmetric pivoting
    */
public static void Dsifa(double[] a, int lda, int n, long[] kpvt,
                         long[] info) {
  // Factors a symmetric matrix in place, working from the last row up. At each k it chooses a 1 x
  // 1 or 2 x 2 pivot, possibly after an interchange with row imax, eliminates it from the leading
  // rows and stores the multipliers where the eliminated entries stood. kpvt[k - 1] holds k or the
  // interchanged row for a 1 x 1 block, and a negated row number on both rows of a 2 x 2 block;
  // Dsisl, Dsidi and Dsico decode it that way. info[0] is 0 or the index of a zero pivot column;
  // with several, the smallest k is kept, since k decreases.
  double absakk = 0.0;
  double ak = 0.0;
  double akm1 = 0.0;
  // alpha = (1 + sqrt 17)/8, about 0.64, is the threshold that decides between keeping the
  // diagonal, interchanging, and using a 2 x 2 block.
  double alpha = (1+Math.sqrt(17))/8;
  int inc1;
  int inc2;
  double bk = 0.0;
  int imax = 0;
  double bkm1 = 0.0;
  int km1 = 0;
  int km2 = 0;
  int kstep = 0;
  int imaxp1 = 0;
  double colmax = 0.0;
  int j = 0;
  double denom = 0.0;
  int j_ = 0;
  int jj = 0;
  int jj_ = 0;
  int jmax = 0;
  double mulk = 0.0;
  double mulkm1 = 0.0;
  double rowmax = 0.0;
  double t = 0.0;
  boolean swap = false;
  info[0] = 0;


  int k = n;
  // label-driven control flow
  LLabel label = LLabel.L_10;
  boolean exit = false;

  while (!exit) {
        switch(label){
    case L_10:
        if (k == 0) {
            label = LLabel.L_200; continue;
        }

        if (k > 1) {
          label = LLabel.L_20;
          continue;
        }

        // The last remaining row is its own 1 x 1 pivot; a zero there sets info to 1.
        kpvt[0] = 1;
        if (A(a, lda,0,0) == 0) info[0] = 1;
        label = LLabel.L_200; continue;


    case  L_20:
        km1 = k - 1;
        // colmax is the largest magnitude among the row's entries left of the diagonal, found by
        // Idamax. A diagonal of at least alpha*colmax is kept as a 1 x 1 pivot without
        // interchange.
        absakk = Math.abs (A(a, lda, k - 1,k - 1));
        int n0 = k-1;
        inc1 = 1;
        imax = Idamax(n0, a, inc1, AIndex(lda, k-1, 0));
        colmax =  Math.abs (A(a, lda, k - 1,imax-1));
        if (absakk < alpha * colmax) {
            label = LLabel.L_30; continue;
        }

        kstep = 1;
        swap = false;
        label = LLabel.L_90; continue;

   case L_30:
        // rowmax is the largest off-diagonal magnitude belonging to row imax. It covers the
        // entries A(j, imax - 1) for rows j = imax to k - 1 and, when imax > 1, the row's own
        // entries left of its diagonal.
        rowmax = 0.0;
        imaxp1 = imax + 1;
        for (j = imaxp1; j <= k; ++j) {
            j_ = j-1;
            rowmax = Math.max (rowmax, Math.abs(A(a, lda,j_,imax-1)));
        }
        if (imax == 1) {
          label = LLabel.L_50; continue;
        }

        inc1 = 1;
        jmax = Idamax(imax-1, a,  inc1, AIndex(lda, imax-1,0));
        rowmax = Math.max (rowmax,  Math.abs (A(a, lda,imax-1,jmax-1)));

   case L_50:
        // If row imax's own diagonal is at least alpha*rowmax, interchanging it into position k
        // gives a usable 1 x 1 pivot.
        if (Math.abs (A(a, lda,imax-1,imax-1)) < alpha * rowmax) {
              label = LLabel.L_60; continue;
        }

        kstep = 1;
        swap = true;
        label = LLabel.L_80; continue;

   case L_60:
        // Otherwise the diagonal at k is still kept when absakk >= alpha*colmax^2/rowmax. Failing
        // that, rows k - 1 and k form a 2 x 2 block, with row imax moved into position k - 1
        // unless it is already there.
        if (absakk < alpha * colmax * (colmax / rowmax)) {
          label = LLabel.L_70; continue;
        }

        kstep = 1;
        swap = false;
        label = LLabel.L_80; continue;

   case L_70:
        kstep = 2;
        swap = imax != km1;
   case L_80:
   case L_90:
        // A zero diagonal together with a zero column leaves nothing to eliminate, so the pivot
        // records k and info records the zero column.
        if (Math.max (absakk, colmax) != 0.0) {
          label = LLabel.L_100; continue;
        }

        // column k is zero
        kpvt[k - 1] = k;
        info[0] = k;
        label = LLabel.L_190; continue;

    case L_100:
        if (kstep == 2) {
          label = LLabel.L_140; continue;
        }
        // 1 x 1 pivot block
        if (!swap) {
          label = LLabel.L_120; continue;
        }

        /* perform the interchange */

        inc1 = 1;
        inc2 = 1;
        // Interchange for a 1 x 1 pivot: Dswap exchanges the leading imax entries of rows imax - 1
        // and k - 1. The loop then exchanges the entries between them, so the symmetric matrix
        // stays consistent in the stored triangle.
        Dswap(imax, a,  inc1, a, inc2,  AIndex(lda, imax-1,0),  AIndex(lda, k - 1,0));
        for (jj = imax; jj <= k; ++jj) {
            jj_ = jj-1;
            j = k + imax - jj;
            t = A(a, lda,k - 1,j - 1);
            a[AIndex(lda, k - 1,j - 1)] = A(a, lda,j - 1,imax-1);
            a[AIndex(lda, j - 1,imax-1)] = t;
        }

case L_120:
        /* perform the elimination */

        for (jj = 1; jj <= km1; ++jj) {
            jj_ = jj-1;
            j = k - jj;
            // mulk = -a(k, j)/a(k, k). Daxpy adds mulk times row k's first j entries to row j, and
            // mulk is then stored in place of a(k, j) for the solves and the inversion to reuse.
            mulk = -A(a, lda,k - 1,j - 1) / A(a, lda,k - 1,k - 1);
            t = mulk;
            inc1 = 1;
            inc2 = 1;
            Daxpy(j, t, a, inc1, a, inc2, AIndex(lda, k - 1,0), AIndex(lda, j - 1,0));
            a[AIndex(lda, k - 1,j - 1)] = mulk;
        }

        kpvt[k - 1] = k;
        if (swap)
            kpvt[k - 1] = imax;
        label = LLabel.L_190; continue;

 case L_140:
        // 2 x 2 pivot block

        if (!swap) {
          label = LLabel.L_160; continue;
        }
        /* perform the interchange */

        inc1 = 1;
        inc2 = 1;
        // The same interchange for a 2 x 2 block, moving row imax into position k - 1, followed by
        // the exchange of the block's off-diagonal entry with row k's entry in column imax.
        Dswap(imax, a, inc1, a, inc2, AIndex(lda, imax-1,0), AIndex(lda, k - 2,0));
        for ( jj = imax; jj <= km1; ++jj) {
            jj_ = jj-1;
            j = km1 + imax - jj;
            t = A(a, lda,k - 2,j - 1);
            a[AIndex(lda, k - 2,j - 1)] = A(a, lda,j - 1,imax-1);
            a[AIndex(lda, j - 1,imax-1)] = t;
        }
        t = A(a, lda,k - 1,k - 2);
        a[AIndex(lda, k - 1,k - 2)] = A(a, lda,k - 1,imax-1);
        a[AIndex(lda, k - 1,imax-1)] = t;

    case L_160:
        /* perform the elimination */

        km2 = k - 2;
        if (km2 == 0) {
          label = LLabel.L_180; continue;
        }

        // The 2 x 2 multipliers come from Cramer's rule on the block, with every entry divided by
        // the off-diagonal a(k, k - 1). denom = 1 - ak*akm1 is minus the scaled block determinant.
        ak = A(a, lda,k - 1,k - 1) / A(a, lda,k - 1,k - 2);
        akm1 = A(a, lda,k - 2,k - 2) / A(a, lda,k - 1,k - 2);
        denom = 1.0 - ak * akm1;
        for ( jj = 1; jj <= km2; ++jj) {
            jj_ = jj-1;
            j = km1 - jj;
            bk = A(a, lda,k - 1,j - 1) / A(a, lda,k - 1,k - 2);
            bkm1 = A(a, lda,k - 2,j - 1) / A(a, lda,k - 1,k - 2);
            mulk = (akm1 * bk - bkm1) / denom;
            mulkm1 = (ak * bkm1 - bk) / denom;
            t = mulk;
            inc1 = 1;
            inc2 = 1;
            Daxpy( j, t, a, inc1, a, inc2, AIndex(lda, k - 1,0), AIndex( lda, j - 1,0));
            t = mulkm1;
            inc1 = 1;
            inc2 = 1;
            Daxpy( j, t, a, inc1, a, inc2, AIndex(lda, k - 2,0), AIndex(lda, j - 1,0));
            a[AIndex(lda, k - 1,j - 1)] = mulk;
            a[AIndex(lda, k - 2,j - 1)] = mulkm1;
        }

   case L_180:
        /* set the pivot array */

        kpvt[k - 1] =  1- k;
        if (swap)
            kpvt[k - 1] = -imax;

        // Both rows of the block carry the same negative entry: 1 - k, the negated number of row k
        // - 1, or -imax after an interchange.
        kpvt[k - 2] =  kpvt[k - 1];

  case L_190:
        // Moves up by one or two rows; k reaching 0 ends the factorization.
        k = k - kstep;
        label = LLabel.L_10; continue;

  case L_200:
        exit = true;
        continue;
  default:
        continue;
  }
  }

  }

  /**
   * Dsisl - solves the symmetric system using the factors computed by Dsifa
   */
  public static void Dsisl(double[] a,  int lda, int n,
            long[] kpvt, double[] b)
{
    // Solves A x = b with the factors and pivots from Dsifa, overwriting b with x. The backward
    // pass from k = n applies each recorded interchange, the stored multipliers and the inverse of
    // each 1 x 1 or 2 x 2 pivot. The forward pass applies the transposed multipliers with Ddot and
    // then undoes the interchanges. a and kpvt must come unchanged from one Dsifa call on a matrix
    // of the same n.
    double ak;
    double akm1;
    double bk;
    double bkm1;
    double denom;
    double temp;
    int   k;
    int   kp;

    // loop backward applying the transformations and d inverse to b
    k = n;
    while (k != 0) {
        if (kpvt[k - 1] < 0) {
            // 2 x 2 pivot block
            if (k != 2) {
                // For a 2 x 2 block, the recorded interchange involves b[k - 2], the block's upper
                // row; with k = 2 there are no earlier rows to swap or update.
                kp = (int)(Math.abs(kpvt[k - 1]));
                if (kp != k - 1) {
                    temp = b[k - 2];
                    b[k - 2] = b[kp - 1];
                    b[kp - 1] = temp;
                }

                int      n0 = k - 2;
                int      inc1 = 1;
                int      inc2 = 1;
                Daxpy(n0, b[k - 1], a, inc1, b, inc2, AIndex(lda, k - 1,0),0);
                n0 = k - 2;
                inc1 = 1;
                inc2 = 1;
                Daxpy(n0, b[k - 2], a, inc1, b, inc2, AIndex(lda,k - 2,0),0);
            }

            // Cramer's rule on the 2 x 2 pivot, the same as in Dsico.
            ak = A(a,lda,k - 1, k - 1) / A(a,lda,k - 1, k - 2);
            akm1 = A(a,lda,k - 2, k - 2) / A(a,lda,k - 1, k - 2);
            bk = b[k - 1] / A(a,lda,k - 1, k - 2);
            bkm1 = b[k - 2] / A(a,lda,k - 1, k - 2);
            denom = ak * akm1 - 1.0;
            b[k - 1] = (akm1 * bk - bkm1) / denom;
            b[k - 2] = (ak * bkm1 - bk) / denom;
            k -= 2;
        } else {
            // 1 x 1 pivot block
            if (k != 1) {
                // A 1 x 1 pivot entry is positive, so it is used without taking the absolute
                // value.
                kp = (int)(kpvt[k - 1]);
                if (kp != k) {
                    temp = b[k - 1];
                    b[k - 1] = b[kp - 1];
                    b[kp - 1] = temp;
                }

                int     n0 = k - 1;
                int     inc1 = 1;
                int     inc2 = 1;
                Daxpy( n0, b[k - 1], a, inc1, b, inc2, AIndex(lda, k - 1,0),0);
            }
            b[k - 1] /= A(a,lda,k - 1, k - 1);
            --k;
        }
    }

    // loop forward applying the transformations
    k = 1;
    while (k <= n) {
        if (kpvt[k - 1] < 0) {
            // 2 x 2 pivot block
            if (k != 1) {
                int       n1 = k - 1;
                int       inc2 = 1;
                int       inc3 = 1;
                // Forward pass for a 2 x 2 block: both rows take their dot products before the
                // interchange is undone.
                b[k - 1] += Ddot(n1, a, inc2, b, inc3, AIndex(lda,k - 1,0),0);
                n1 = k - 1;
                inc2 = 1;
                inc3 = 1;
                b[k] += Ddot(n1, a, inc2, b, inc3, AIndex(lda, k,0),0);
                kp = (int)(Math.abs(kpvt[k - 1]));
                if (kp != k) {
                    temp = b[k - 1];
                    b[k - 1] = b[kp - 1];
                    b[kp - 1] = temp;
                }
            }
            k += 2;
        } else {
            // 1 x 1 pivot block
            if (k != 1) {
                int      n0 = k - 1;
                int      inc1 = 1;
                int      inc2 = 1;
                b[k - 1] += Ddot(n0, a, inc1, b, inc2, AIndex(lda,k - 1,0),0);
                kp = (int)(kpvt[k - 1]);
                if (kp != k) {
                    temp = b[k - 1];
                    b[k - 1] = b[kp - 1];
                    b[kp - 1] = temp;
                }
            }
            ++k;
        }
    }
}

/**
 * Returns element (I_, J_) of a flat array with lda elements per leading index, that is a[I_*lda +
 * J_]. Example: lda = 4 and (2, 1) read a[9].
 */
private static double A(double[] a, int lda, int I_, int J_ ) {
    return a [ I_ * lda + J_ ];
}
/**
 * The index form of A, used where an element is written or a routine needs a start offset.
 */
private static int AIndex(int lda, int I_, int J_ ) {
    return I_ * lda + J_ ;
}

    /**
     * Identify redundant series in term of regression analysis
     *
     * @param  xSeriesArray    selected X-variable series with values
     * @param  useCases        use-cases number
     * @param  isRedundant     output array of redundancy flags
     * @return number of redundant series
     */
    public static int CheckTSArrayForLD(TSDataSeriesArray xSeriesArray, int useCases,
                                 VABool isRedundant) {
      // Uses 1.0e-8 as the default relative tolerance.
      return CheckTSArrayForLD( xSeriesArray, useCases,isRedundant, 1.0e-8);
    }

    /**
     * Identify redundant series in term of regression analysis
     *
     * @param  xSeriesArray    selected X-variable series with values
     * @param  useCases        use-cases number
     * @param  isRedundant     output array of redundancy flags
     * @param  tolerance       tolerance for singularity
     * @return number of redundant series
     */
    public static int CheckTSArrayForLD(TSDataSeriesArray xSeriesArray, int useCases,
                                 VABool isRedundant, double tolerance) {
      // A non-positive tolerance falls back to 1.0e-8.
      if( tolerance <= 0.0) {
        tolerance = 1.0e-8;
      }
      int nSeries = xSeriesArray.size();
      // start with all series being non-redundant
      isRedundant.resize(nSeries);
      // Every flag starts false; only series left unswept are set true at the end.
      isRedundant.fill(false);
      //
      VADouble xx = new VADouble();
      // xx receives the cross products of the first useCases values of each pair of series, packed
      // row by row.
      ComputeXX(xSeriesArray, useCases, xx);

      // Collect the original diagonal of the cross-product array.
      VADouble originalDiagonal = new VADouble(0.0, nSeries);
      // In the packed row-by-row triangle, the diagonal of row i sits at i(i + 3)/2, so the offset
      // grows by i + 2 each step. Example: three series put the diagonals at 0, 2 and 5.
      int offset = 0;
      for (int iSeries = 0; iSeries < nSeries; iSeries++) {
        originalDiagonal.set(iSeries, xx.get(offset));
        offset += iSeries + 2; // offset of the next diagonal element
      }

      // Do sweeps with accumulation of redundancy status.
      VABool swept = new VABool(false, nSeries);
      for (int iSeries = 0; iSeries < nSeries; iSeries++) {
        // Each series is swept once, in order. DoSweep refuses a pivot whose diagonal, after the
        // earlier sweeps, has fallen to tolerance times its starting value in originalDiagonal or
        // below. When two series depend on each other, the earlier one is therefore swept and the
        // later one is left unswept.
        DoSweep(xx, originalDiagonal, swept, tolerance, nSeries, iSeries + 1);
      }
      // Finally, set redundancy status and count redundant series.

      int nRedundant = 0;
      for (int iSeries = 0; iSeries < nSeries; iSeries++) {
        // Every series not swept is flagged redundant and counted.
        if (!swept.get(iSeries)) {
          isRedundant.set(iSeries, true);
          nRedundant++;
        }
      }
      return nRedundant;
    }
    /**
     * Computes the packed lower-triangular cross-product matrix of the series
     */
    private static void ComputeXX(TSDataSeriesArray xSeriesArray, int useCases, VADouble xx) {
      // Fills xx with n(n + 1)/2 cross products. Element (row, col) with col <= row sits at offset
      // row(row + 1)/2 + col, and each sums value1*value2 over cases 0 to useCases - 1. A case is
      // skipped for a pair when either value is missing, so different pairs may sum over different
      // cases.
      int nSeries = xSeriesArray.size();
      int xxSize = nSeries * (nSeries + 1) / 2;
      xx.resize(xxSize);

      // With no series there is nothing to compute after the resize.
      if (xxSize == 0) return;

      int offset = 0;
      for (int row = 0; row < nSeries; row++) {
        TSDataSeries series1 = xSeriesArray.get(row);
        for (int col = 0; col <= row; col++) {
          TSDataSeries series2 = xSeriesArray.get(col);
          double sumXX = 0.0;
          for (int iCases = 0; iCases < useCases; iCases++) {
            double value1 = series1.get(iCases);
            double value2 = series2.get(iCases);
            if ( !MissingValue.isMissing( value1 ) && !MissingValue.isMissing(value2)) {
              sumXX += value1 * value2;
            }
          }
          xx.set(offset++, sumXX);
        }
      }
    }

    private static void DoSweep(VADouble xx, VADouble origDiag, VABool swept,
                        double tolerance, int ncols, int k) {
      // Sweeps the packed symmetric array xx on the 1-based column k when the checks allow it, and
      // toggles swept[k - 1]. A column is refused when diagonal k lies outside the array, or when
      // its diagonal is at most tolerance times origDiag[k - 1]. It is also refused when, for some
      // already swept column i, bii = xx(i, i) - xx(i, k)^2/akk fails bii*tolerance*origDiag[i -
      // 1] > -1. A column already marked swept skips those checks and is swept again, which clears
      // its flag.
      double aik  = 0.0;
      double akk  = 0.0;
      double bii  = 0.0;
      double bkj  = 0.0;
      double bkk  = 0.0;
      double bkkabs = 0.0;

      int i = 0;
      int j = 0;

      int ptrii = 0;
      int ptrij = 0;
      int ptrik = 0;
      int ptrkj = 0;
      int ptrkk = 0;

      boolean qcont=false,  qset=false;

      int xxSize = xx.size();
      // kSize = k(k + 1)/2 is the 1-based position of diagonal k, and it must fit in xx.
      int kSize = k * (k + 1) / 2;

      //
      // Check whether already swept, or not positive; if so, return.
      //
      if ((k >= 1) && (kSize <= xxSize)) {
        qcont = true;
      }
      else qcont = false;


      if( qcont ) {
          // ptrkk is 1-based; for k = 2 it is 3, so akk is xx[2].
          ptrkk = k * (k + 1) / 2;
          akk = xx.get(ptrkk - 1);
          qset = swept.get(k - 1); // already swept ?

          if ( !qset) {
            if ( akk <= tolerance * origDiag.get(k - 1)) {
              qcont = false;
            }
            else {
                //
                // Check the diagonal elements of the already swept columns.
                //
                ptrii = 0;
                // ptrik walks column k. Starting just before row k, each step moves one entry
                // along row k while i <= k; for i > k it also jumps i - 2 further to reach element
                // (i, k) in row i. Example with k = 2: i = 1, 2 and 3 give positions 2, 3 and 5,
                // that is (2,1), (2,2) and (3,2).
                ptrik = ptrkk - k;
                i=0;
                while ( qcont && i< ncols) {
                  i++;
                  // ptrii adds i at each step, so it lands on the 1-based diagonal positions 1, 3,
                  // 6 and so on.
                  ptrii += i;
                  ptrik += 1;
                  if (i > k) ptrik += i - 2;

                  if (swept.get(i - 1)) {
                    aik = xx.get(ptrik - 1);
                    bii = xx.get(ptrii - 1) - aik * (aik / akk);
                    qcont = (bii * tolerance * origDiag.get(i - 1) > -1);
                  }
                }

            }

          }

      }
      if (qcont) {
        //
        // Now, "sweep" on kth row and column.
        //
        ptrij = 0;
        ptrik = ptrkk - k;

        // The pivot becomes -1/akk. Entries in row and column k are scaled by 1/|akk| as they are
        // met. Every other entry gets a(i, j) + aik*bkj, where aik is the unscaled a(i, k),
        // negated when akk > 0, which gives a(i, j) - a(i, k)a(k, j)/akk.
        bkk = - 1 / akk;
        bkkabs = Math.abs(bkk);
        xx.get()[ptrkk - 1] = bkk;

        for (i = 1; i <= ncols; ++i) {
          ptrik += 1;
          // Row k itself is skipped whole: ptrij jumps over its k entries.
          if (i == k)
            ptrij += k; //skip all elements of the swept row
          else {
                if (i > k) ptrik += i - 2;

                aik = xx.get(ptrik - 1);
                // a(i, k) is scaled before the inner loop. The inner loop reads row-k entries for
                // j <= i, and each of them was scaled at an earlier or the current i, so bkj is
                // always already divided by |akk|.
                xx.get()[ptrik - 1] = bkkabs * aik;
                if (bkk < 0.0) aik = - aik;
                ptrkj = ptrkk - k;

                for (j = 1; j <= i; ++j) {                  // elements of row i up to the diagonal
                  ++ptrij;
                  ++ptrkj;
                  // j = k is the column being swept. Its entry in row i was handled above, though
                  // ptrij still advances past it.
                  if (j == k) continue;
                  if (j > k) ptrkj += j - 2;

                  bkj = xx.get(ptrkj - 1);
                  xx.get()[ptrij - 1] += aik * bkj;
                }

          }

        }

        //
        // set swept/not swept for variable k.
        //
        qset = !qset;
        swept.set(k - 1,qset);
 }

 }

}
