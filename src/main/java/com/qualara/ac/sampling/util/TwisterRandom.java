/*
 * Adapts a wrapped Randomizer, deriving floats, weighted booleans and bounded ints from its
 * nextDouble draws, so seeding and sequence stay with the wrapped instance.
 */
package com.qualara.ac.sampling.util;

import com.qualara.analyticframework.api.Randomizer;

public class TwisterRandom implements Randomizer{
	
	private Randomizer randomizer;
	
	public TwisterRandom(Randomizer randomizer){
		this.randomizer = randomizer;
	}

	public boolean nextBoolean(float trueProbability) {
        if( trueProbability < 0.0f || trueProbability > 1.0f )
            throw new IllegalArgumentException( "probability must be between 0.0 and 1.0 inclusive." );

        // Exact 0 and 1 return without drawing, so they consume no random value.
        if( trueProbability == 0.0f )
            return false;
        else if( trueProbability == 1.0f )
            return true;

        return nextFloat() < trueProbability;
    }
	
	public float nextFloat(){
		return (float)randomizer.nextDouble();
	}
	
	@Override
	public double nextDouble(){
		return randomizer.nextDouble();
	}

	public int nextInt(int n) {
		// Truncates the scaled draw: 0.73 with n=10 gives 7.3, then 7.
		return (int)(randomizer.nextDouble()*n);
	}
	

}
