/*
 * Builds a descending grid of lambda values, evenly spaced on the log scale from a maximum down to
 * a minimum. It rejects fewer than two points, a non-positive minimum, or a maximum not above the
 * minimum.
 */
package com.qualara.ac.generalizedlinear.admm.lambdaselection;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public class LambdaSearchPoints
{
    private int nPoints = 0;
    private double minLambda = Math.exp(-10.0);
    private double maxLambda = Double.MAX_VALUE;
    private double[] points = null;

    public LambdaSearchPoints(int nPoints, double minLambda, double maxLambda)
    {
        boolean validArgs = nPoints > 1 && minLambda > 0.0 && maxLambda > minLambda;
        if (!validArgs)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        this.nPoints = nPoints;
        this.minLambda = minLambda;
        this.maxLambda = maxLambda;

        points = new double[nPoints];

        double delta = (Math.log(maxLambda) - Math.log(minLambda)) / (nPoints - 1);
        // Each step divides by coef. For example, 3 points from 1 to 100 give delta = ln(100)/2,
        // coef = 10 and points 100, 10, 1. The endpoints are set directly so rounding never moves
        // them.
        double coef = Math.exp(delta);

        points[0] = maxLambda;
        points[nPoints - 1] = minLambda;
        for (int i = 1; i < nPoints - 1; ++i)
        {
            points[i] = points[i - 1] / coef;
        }

    }

    public int getNumberOfLambdaSearchPoints()
    {
        return nPoints;
    }

    public double getMinLambda()
    {
        return minLambda;
    }

    public double getMaxLambda()
    {
        return maxLambda;
    }

    public double[] getLambdaSearchPoints()
    {
        return points;
    }
}
