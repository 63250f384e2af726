/*
 * A complex number kept as two doubles, read through real() and imag() and printed as (re,im), for
 * example (1.0,-2.0).
 */
package com.qualara.ac.acmath.util;

/**
 * A complex number: a real and an imaginary part.
 */
public class Complex implements Cloneable {

    private double re;
    private double im;

    public Complex() {
        this(0.0, 0.0);
    }

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public double real() {
        return re;
    }

    public double imag() {
        return im;
    }

    @Override
    public Complex clone() {
        try {
            // Both parts are primitives, so the shallow copy is independent.
            return (Complex) super.clone();
        } catch (CloneNotSupportedException e) {
            return null; // should never happen
        }
    }

    @Override
    public String toString() {
        return "(" + re + "," + im + ")";
    }
}
