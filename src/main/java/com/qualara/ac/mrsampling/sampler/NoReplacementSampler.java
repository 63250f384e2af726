/*
 * Draws a fixed-size sample without replacement from a stream of known length, deciding case by
 * case in a single pass. A case is kept when the count of unprocessed cases times u is below the
 * number still needed, so exactly sampleSize cases are picked if the stream holds that many. The
 * selected and processed fields carry this state across calls of either getWeight method.
 */
package com.qualara.ac.mrsampling.sampler;

import com.qualara.math.random.MCRNGUTwister;

public class NoReplacementSampler {
	
	private long totalSize;
    private long sampleSize;
    private long selected;
    private long processed;
    private MCRNGUTwister rng;

    public NoReplacementSampler(long dataSize, long sampleSize, double seed) {
    	this.totalSize = dataSize;
        this.sampleSize = sampleSize;
        
        rng = new MCRNGUTwister((long) seed);
    }

    /** Returns how many of the given frequency-weighted cases are drawn into the sample. */
    public long getWeight(long weight) {
    	long selectedForWeight = 0, discardedForWeight = 0;
    	// A weight below 1 or an empty series selects nothing and advances nothing.
    	if (totalSize <= 0 || weight < 1)
    		return 0;
    	
        // With totalSize 10 and sampleSize 3, the first case is kept when 10 × u < 3, that is with
        // chance 0.3.
        long ncase = sampleSize - selected;

        if (ncase > 0) {
            // Draws once per unit of weight until the sample fills; a weight of 4 makes up to four
            // draws.
            for (long iWeight = weight; --iWeight >= 0 && ncase > 0.0d;) {
                double u01 = rng.nextDouble();
                if ((totalSize - processed) * u01 < ncase) {
                    selectedForWeight++;
                    selected++;
                    --ncase;
                } else {
                    discardedForWeight++;
                }
                processed++;
            }
            
            // update weight if sample is filled
            if (ncase == 0)
            	weight = weight - (selectedForWeight + discardedForWeight);
        }

        // check case of end of series
        if (ncase == 0) {
        	// discard remaining observations
            long leftNCase = totalSize - processed;
            // Once the sample fills, the record's units not yet drawn are counted as processed,
            // capped at the cases still unprocessed; with weight 5 and 2 cases still needed, two
            // draws that are both kept leave 3 units skipped.
            if (leftNCase > 0) {
                if (leftNCase < weight)
                    weight = leftNCase;
                discardedForWeight += weight;
                processed += weight;
            }
        }

        return selectedForWeight;
    }

    /** Returns 1 if the next single case is drawn into the sample, otherwise 0. */
    public long getWeight() {
    	long selected = 0;
    	if (totalSize <= 0)
    		return 0;
    	
        // Unlike the weighted form, this method leaves processed unchanged once the sample is
        // filled.
        double ncase = sampleSize - this.selected;

        if (ncase > 0.0d) {
            double u01 = rng.nextDouble();
            if ((totalSize - processed) * u01 < ncase) {
            	selected = 1;
                this.selected++;                
            }
            processed++;
        }
        return selected;
    } 
    
    public boolean isSampleFilled() {
    	// A sampleSize of zero or less counts as filled from the start.
    	return totalSize == 0 || sampleSize <= selected;
    }
}
