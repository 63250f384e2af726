package com.qualara.ac.tsdp.distribution;

/**
 * Process time series data as step, that the value of each point is distributed to
 * each place of the number assigned.
 *
 */
public class StepDistribution implements DistributionFun {
    
    protected DistributionType type;
    protected double[] result;

    public StepDistribution(DistributionType type) {
        super();
        this.type = type;
    }


    @Override
    public double[] apply(double input, int len) {
        // The buffer only grows, so after a long call the array is longer than len, with stale
        // values past len.
        if(result == null)
            result = new double[len];
        else if(result.length < len)
            result = new double[len];
        
        switch(type) {
        case MEAN:
            for(int i = 0; i < len; i++)
                result[i] = input;
            break;
            
        case SUM:
            for(int i = 0; i < len; i++)
                result[i] = input / len;
            break;
        default:
            break;
        }
        return result;
    }

}
