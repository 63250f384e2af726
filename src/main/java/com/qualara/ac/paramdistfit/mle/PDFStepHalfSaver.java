package com.qualara.ac.paramdistfit.mle;

import com.qualara.math.matrix.DenseSymMatrix;

import java.util.List;

/**
 * An accumulator that keeps the gradient and Hessian of each step-halving trial in one pass, so
 * that the optimizer can take the trial with the largest objective without another pass.
 */
public interface PDFStepHalfSaver
{
    /**
     * The gradients of the step-halving trials, null when none were kept.
     */
    List<double[]> getGradientStepHalf();

    /**
     * The Hessians of the step-halving trials.
     */
    List<DenseSymMatrix> getHessStepHalf();

    /**
     * Takes the gradient, Hessian and objective of the trial with the largest objective.
     */
    void setGradientAndHessianByMaxSH();
}
