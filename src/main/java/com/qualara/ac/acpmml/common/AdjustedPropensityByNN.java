package com.qualara.ac.acpmml.common;

/**
 * The network of one hidden layer that a model document gives (as an extension) to adjust the
 * propensity of its scores: the weights and biases of the hidden units and of the output unit.
 * 
 */
public class AdjustedPropensityByNN
{
    /**
     * Every field stays null, or 0 for biasOutput, until it is set.
     */
    private String description = null;

    private double[] weights = null;

    private double[] bias = null;

    private double[] weightsOutput = null;

    private double biasOutput = 0;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public double[] getWeights()
    {
        return weights;
    }

    public void setWeights(double[] weights)
    {
        // The array is stored as given, so later changes by the caller show here. The same holds
        // for bias and weightsOutput.
        this.weights = weights;
    }

    public double[] getBias()
    {
        return bias;
    }

    public void setBias(double[] bias)
    {
        this.bias = bias;
    }

    public double[] getWeightsOutput()
    {
        return weightsOutput;
    }

    public void setWeightsOutput(double[] weightsOutput)
    {
        this.weightsOutput = weightsOutput;
    }

    public double getBiasOutput()
    {
        return biasOutput;
    }

    public void setBiasOutput(double biasOutput)
    {
        this.biasOutput = biasOutput;
    }
}
