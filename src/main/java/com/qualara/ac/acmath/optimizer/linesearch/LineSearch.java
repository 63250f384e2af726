/*
 * Drives a line search step by step from the caller: setup sets parameters, initialize starts a
 * search, then doNextIter takes each new objective value and gradient.
 */
package com.qualara.ac.acmath.optimizer.linesearch;

/**
 * An interface that represents Line Search algorithms
 */
public interface LineSearch 
{

    /**
     * Each call returns one of these; LineSearchLoop asks the caller to evaluate at the new
     * getStepLength.
     */
    public enum LineSearchState {
        Setup,
        Initialized,
        LineSearchLoop,
        Completed,
        MaxIterReached,
        Invalid
    }
    
    public LineSearchState setup(int maxIter, int nEstParams, LineSearchMethod method, LineSearchTermRule termRule, boolean allSHSteps, double stepLengthInit,double lineSearchTau, double compTol);
    
    
    public LineSearchState initialize(double objFun, double gradient[], double searchDir[], double lBound, double uBound);
    
    
    
    public LineSearchState doNextIter(double objFun, double gradient[]);
    
    
    public double getStepLength();
    
    public int getNIteratons();
    
    public LineSearchState getState();
    
    
 
    
}
