package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass("LBStat")
public class LBStat {
    // All fields are public with no defaults beyond Java zero values; callers fill them directly.
    public double fLBValue; // Ljung-Box statistics
    public int fK; // lag used to compute L-B statistics
    public int fDoF; // number of degree of freedom for inference
    public double fPLevel; // CDF of fLBValue

}
