package com.qualara.ac.paramdistfit.mle;

/**
 * An accumulator of the likelihood that also takes truncation times: each truncation time with
 * its frequency adjusts the objective function, its gradient and Hessian.
 */
public interface PDFTruncateUpdatable
{
    /**
     * Adds the truncation time with its frequency.
     */
    void updateForTruncateField(double time, double freq);
}
