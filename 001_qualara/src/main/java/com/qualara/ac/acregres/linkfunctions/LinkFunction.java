/*
 * Declares a serializable contract of four methods, each mapping one double argument to a double:
 * the value, inverse, first and second derivative.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;

import java.io.Serializable;

@FromCppClass("MCMATH_NAMESPACE::IMCLinkFunc")
public interface LinkFunction extends Serializable
{
    double compute(double eta);
    double getInverseValue(double eta);
    double get1stDerivativeValue(double eta);
    double get2ndDerivativeValue(double eta);
}
