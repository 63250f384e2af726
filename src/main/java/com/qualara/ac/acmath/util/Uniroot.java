package com.qualara.ac.acmath.util;

/**
 * Brent's root finder, mixing inverse quadratic interpolation, the secant step and bisection on a
 * bracketing interval.
 */
public class Uniroot {
    ContFunction fun = null;
    double tol = 0.00000001; //default tolerance

    public Uniroot(ContFunction fun, double tol) {
        this.fun = fun;
        this.tol = tol;
    }
    
    public Uniroot(ContFunction fun) {
        this(fun, 0.00000001);
    }
    
    /**
     * Find root in given interval using Brent's algorithm.
     * @param a one end of the interval
     * @param b the other end of the interval
     * @return the root found, or NaN if f(a) and f(b) have the same sign
     */
    public double findRoot(double a, double b) {
   
        /* If f(a) and f(b) have the same sign, no roots exist */
        if (fun.eval(a) * fun.eval(b) > 0) {
            return Double.NaN;
        }
    
        /* Ensure |f(a)| >= |f(b)| */
        if (Math.abs(fun.eval(a)) < Math.abs(fun.eval(b))) {
            double temp = a;
            a = b;
            b = temp;
        }
    
        double c = a; // c is initialized to a
        boolean mFlag = true; // true if the previous step was a bisection
        double s = Double.MAX_VALUE; // will hold final result        
        double d = Double.MAX_VALUE;
        double delta = tol; // delta variable for conditions 4 and 5
        
        double f_a = fun.eval(a);
        double f_b = fun.eval(b);
        double f_c = f_a;
        double f_s = Double.MAX_VALUE;
    
        /* iterate until the function value or the interval width is within tolerance */
        while (Math.abs(f_b) > tol && Math.abs(f_s) > tol && Math.abs(b - a) > tol) {
    
            // Inverse quadratic interpolation needs three distinct function values; otherwise each
            // denominator could be zero.
            if (f_a != f_c && f_b != f_c) { //if f(a) and f(c) are not same
                /* using inverse quadratic interpolation */
                s = (a * f_b * f_c / (f_a - f_b) / (f_a - f_c))
                        + (b * f_a * f_c / (f_b - f_a) / (f_b - f_c)) + (c * f_a * f_b / (f_c - f_a) / (f_c - f_b));
            } else { // f(a) == f(c) --> secant method
                s = b - f_b * (b - a) / (f_b - f_a);
            }
    
            // checking Conditions 1 to 5 for bisection method
            //condition 1
            if ((!condition1((3 * a + b) / 4, b, s))
                    //condition 2
                    && (!condition2(mFlag, s, b, c))
                    //condition 3
                    && (!condition3(mFlag, s, b, c, d))
                    //condition 4
                    && (!condition4(mFlag, b, c, delta))
                    //condition 5
                    && (!condition5(mFlag, c, d, delta))) {
                mFlag = false;
            } else {
                s = (a + b) / 2; // bisection method
                mFlag = true;
            }
    
            f_s = fun.eval(s);
            // d keeps the value c had before this step, which condition 3 and condition 5 need on
            // the next pass.
            d = c; // d takes the previous c
            c = b; // c takes the previous b
            
            // checking whether f(a) or f(s) has the minus sign, and setting the new interval for next iteration
            if (f_a * f_s < 0) {
                b = s;
            } else {
                a = s;
            }
    
            /* If abs value of f(a) < abs value of f(b), then we swap their values 
             * for use in next iteration
            */
    
            if (Math.abs(f_a) < Math.abs(f_b)) {
                double temp = a;
                a = b;
                b = temp;
            }
            
            // Finally update the function values
            f_a = fun.eval(a);
            f_b = fun.eval(b);
            f_c = fun.eval(c);
        }
    
        // return root if found
        if (Math.abs(f_b) <= tol || Math.abs(b - a) <= tol) {
            return b;
        } else {
            return s;
        }
    }

    private boolean condition1(double v1, double v2, double v) {
        boolean notBetween = true;
        if (v1 > v2) {
            double temp = v1;
            v1 = v2;
            v2 = temp;
        }
        // True when v lies between the endpoints; a value equal to both endpoints counts as not
        // between.
        if ((v >= v1 && v < v2) || (v > v1 && v <= v2)) {
            notBetween = false;
        } else {
            notBetween = true;
        }
        return notBetween;
    }
    
    private boolean condition2(boolean mFlag, double s, double b, double c) {
        boolean result = false;
        if (mFlag) {
            result = (Math.abs(s - b) >= Math.abs(b - c) / 2);
        }
        return result;
    }
    
    private boolean condition3(boolean mFlag, double s, double b, double c, double d) {
        boolean result = false;
        if (!mFlag) {
            result = (Math.abs(s - b) >= Math.abs(c - d) / 2);
        }
        return result;
    }

    private boolean condition4(boolean mFlag, double b, double c, double delta) {
        boolean result = false;
        if (mFlag) {
            result = Math.abs(b - c) < Math.abs(delta);
        }
        return result;
    }

    private boolean condition5(boolean mFlag, double c, double d, double delta) {
        boolean result = false;
        if (!mFlag) {
            result = Math.abs(c - d) < Math.abs(delta);
        }
        return result;
    }
}
