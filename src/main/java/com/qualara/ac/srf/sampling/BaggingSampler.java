package com.qualara.ac.srf.sampling;

/**
 * Draws bagging case weights from binomial distributions sharing one uniform generator.
 */
public class BaggingSampler {
	/**
	 * the sum of case weights of the data set
	 */
	private double fSumWeights;
	/**
	 * Used to generate binomially distributed random numbers.
	 */
	private MCRNGBinomial fBnmlRNGenerator;

	/**
	 * @param uRNGenerator the uniform random number generator
	 * @param sumWeights the sum of case weights of a given data set
	 */
	public BaggingSampler(MCRNGUCongruential uRNGenerator, double sumWeights) {
		fSumWeights = sumWeights;
		fBnmlRNGenerator = new MCRNGBinomial(0.0,0.0);
		// A negative or fractional sum of weights is replaced by 0, which makes the probability in
		// getWeight(freq, beta) non-finite.
		if (fSumWeights < 0.0 || fSumWeights != Math.floor(fSumWeights)) 
			fSumWeights = 0.0;
		fBnmlRNGenerator.setURNGenerator(uRNGenerator);		
	}
	
	/**
	 * create a bagging case weight using binomial distribution: binomial(n,p) where n=1, p=beta
     * @param beta the beta (ratio of in-bagging data)
     * @return the new case weight for the selected case
     */
	public double getWeight(double beta){
		
		return fBnmlRNGenerator.nextDouble(1.0, beta);		
	}
	
	/**
	 * create a bagging case weight using binomial distribution:binomial(n,p) where n=floor(S*beta), 
     * p=round(f)/S
     * where f the frequency weights of the to be selected case and S the sum of case weights
	 * @param freqWeight the frequency weights of the to be selected case
	 * @param beta the ratio of in-bagging data
	 * @return the new case weight for the selected case
	 */
	public double getWeight(double freqWeight, double beta){
		double weight = 0.0;

		// Negative or fractional frequency weights get weight 0 without drawing a random number.
		if ( ! (freqWeight < 0.0) && freqWeight == Math.floor(freqWeight)){			
			// E.g. sum 200, beta 0.5, frequency 4: binomial(100, 0.02).
			weight = fBnmlRNGenerator.nextDouble(Math.floor(fSumWeights*beta), Math.round(freqWeight)/fSumWeights);
		}
		
		return weight;		
	}
	
	/**
	 * create a stratified bagging case weight using binomial distribution:binomial(n,p) where n=rN, 
     * p=round(f)/sumWeights
     * where f the frequency weights of the to be selected case
	 * @param freqWeight the frequency weights of the to be selected case
	 * @param rN the number of trials of the binomial distribution
	 * @param sumWeights the sum of case weights of a group with the same target value
	 * @return the new case weight for the selected case
	 */	
	public double getWeight(double freqWeight, double rN, double sumWeights){
		double weight = 0.0;

		if ( ! (freqWeight < 0.0) && freqWeight == Math.floor(freqWeight))
			weight = fBnmlRNGenerator.nextDouble(rN, Math.round(freqWeight)/sumWeights);
		
		return weight;		
	}	
}
