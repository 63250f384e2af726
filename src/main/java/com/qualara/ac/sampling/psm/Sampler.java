package com.qualara.ac.sampling.psm;

import com.qualara.ac.sampling.util.TwisterRandom;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datarecord.Record;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class for samples preparations. It holds all samples or store noises used for final model 
 * simplification.
 *
 */
public class Sampler implements Closeable
{
	private final static Logger log = LogManager.getLogger(Sampler.class);

	
	/**
	 * Randomizer
	 */
	private final TwisterRandom fRand;

	/**
	 * Cached samples used for a simplification of a model via removing noise samples.
	 */
	private final List<Record> validationSamples = new ArrayList<Record>();
	
	/**
	 * Holdout validation samples collections
	 */
	private final List<Record> holdoutSamples = new ArrayList<Record>();
	
	/**
	 * Samples which were not cached
	 */
	private final List<Record> unsampledCache = new ArrayList<Record>();
	
	/**
	 * Max size of cached samples used for removing noise samples from final model.
	 */
	private int vsSize = 3000;
	
	/**
	 * Maximal holdout sample size
	 */
	private int hsSize = 3000;
	
	/**
	 * Specifies a probability of selecting a validation sample record.
	 */
	private float samplingRatio;
	
	/**
	 * Specified a holdout sampling ratio. 
	 */
	private float holdoutRatio;
	
	
	/**
	 * Close state
	 */
	private boolean isClosed = false;
	
	/**
	 * Creates a sampler.
	 * @param vsSamplesSize Maximal size of cached samples
	 * @param holdoutSize Maximal holdout sample size
	 * @param samplingRatio sampling ration to be used
	 * @param holdoutRatio holdout sampling ratio to be used
	 * @param ctx component context providing the randomizer
	 * @param randomSeed seed for the randomizer
	 */
	public Sampler ( int vsSamplesSize, 
			int holdoutSize , 
			float samplingRatio , 
			float holdoutRatio ,
			ComponentContext ctx , 
			int randomSeed )
	{	
		if ( log.isEnabled( Level.DEBUG ) )
			log.debug( "Using VS size: " + vsSamplesSize + "; VS Ratio: " + samplingRatio + "; "
					+ "HS size: " + holdoutSize + "; HS Ratio: " + holdoutRatio );
		
		this.vsSize = vsSamplesSize;
		this.hsSize = holdoutSize;
		this.samplingRatio = samplingRatio;
		this.holdoutRatio = holdoutRatio;
		// Every draw comes from this generator, so the same seed and the same input order
		// reproduce the same samples.
		fRand = new TwisterRandom( ctx.getRandomizer( randomSeed ) );
	} 
	
	

	/**
	 * Get an unsampled record from the unsampledCache.
	 */
	public Record popUnsampledRecord() 
	{
		// Records are returned in insertion order (FIFO). Null means the cache is empty.
		return ( unsampledCache.size() > 0 ) ? unsampledCache.remove( 0 ) : null;
	}

	/**
	 * Resize samples set down to cacheSize 
	 * @param sampleSet  Samples cache
	 * @param sampleRatio current sampling ration
	 * @param nCacheSize new cache size
	 * @param discardUnsampled Drop removed rows instead of storing them in the unsampled cache
	 * @return new sampling ratio according to samples count
	 */
	private float resizeSamplesSet( 
			List<Record> sampleSet , 
			float sampleRatio , 
			int nCacheSize ,
			boolean discardUnsampled )
	{
		int nCount = sampleSet.size();
		// Fraction of records to drop so that about nCacheSize remain, e.g. 4000 records with a
		// cache size of 3000 gives 0.25. Callers only get here when nCount exceeds nCacheSize, so
		// nCount is never zero.
		float ratio = 1 - ( (float)nCacheSize / nCount );
		
		int nLeft = nCount;
		// The loop stops as soon as nCacheSize records are left, or when the end of the list is
		// reached. The set may therefore stay somewhat above nCacheSize if too few draws fall
		// below ratio.
		for ( int i = 0; i < sampleSet.size() && nLeft > nCacheSize; i++ ) 
		{
			float r = fRand.nextFloat();	// remove element from original set with a probability of ratio
			if ( r < ratio ) 
			{
				// After a removal the next element moves into index i and the loop then increments
				// i, so that element is never tested. Selection is therefore not uniform across
				// positions.
				Record unsampledRecord = sampleSet.remove( i );
				if ( !discardUnsampled )
					addUnsampledToCache( unsampledRecord );
				
				nLeft--;
			}
		}

		// The selection probability is scaled by the kept fraction, e.g. 0.75 * (1 - 0.25) =
		// 0.5625. Later records then join at the reduced rate that matches the shrunk set.
		return sampleRatio * ( 1 - ratio );
	}
	
	
	/**
	 * Cache sample record into a validation set
	 * @param record Sample record
	 */
	public void addSampleToValidationCache( Record record )
	{
		// The list grows past vsSize here, and only resizeValidationCacheSet trims it. The debug
		// message fires only once the list is more than 10 over the limit.
		if ( validationSamples.size() > vsSize + 10 && log.isEnabled( Level.DEBUG ) )
			log.debug( "Validation size is at " + validationSamples.size() + " limit: " + this.vsSize );
		
		validationSamples.add( record );
	}
	
	
	/**
	 * Cache holdout sample record 
	 * @param record to be cached
	 */
	public void addSampleToHoldoutCache( Record record )
	{
		// The holdout list is likewise unbounded here and is trimmed only by
		// resizeHoldoutCacheSet.
		if ( holdoutSamples.size() > hsSize + 10 && log.isEnabled( Level.DEBUG ) )
			log.debug( "Holdout size is at " + holdoutSamples.size() + " limit: " + this.hsSize );
		
		holdoutSamples.add( record );
	}
	
	
	/**
	 * Add the unsampled record to the unsampledCache.
	 * 
	 * @param record
	 */
	private void addUnsampledToCache( final Record record )
	{
		unsampledCache.add( record );
		
		// This only warns and never caps the cache, so records keep accumulating until they are
		// popped.
		if ( unsampledCache.size() > vsSize && log.isEnabled( Level.WARN ) )
			log.warn( "The size of the unsampledCache is to big: " + unsampledCache.size() );
	}
	
	
	/**
	 * Check whether there were records which were not sampled yet. 
	 * @return the status of the unsampled cache.
	 */
	public boolean hasUnsamplings() 
	{
		return ( unsampledCache.size() > 0 ) ? true : false;
	}
	

	/**
	 * Resize the list of validation samples to hold no more than maxSize
	 * elements.
	 * @param discardUnsampled 
	 */
	public boolean resizeValidationCacheSet( boolean discardUnsampled )
	{
		boolean resized = false;
		if ( validationSamples.size() > vsSize ) 
		{
			// The reduced ratio is stored so that later isValidationSample calls select fewer
			// records.
			samplingRatio = resizeSamplesSet( validationSamples, samplingRatio, vsSize, discardUnsampled );
			resized = true;
		}
				
		return resized;
	}
	
	
	/**
	 * Resize the list of holdout samples to hold no more than specified limit
	 * @param discardUnsampled Drop records removed from the holdout set instead of storing them
	 */
	public boolean resizeHoldoutCacheSet( boolean discardUnsampled )
	{
		boolean resized = false;
		if ( holdoutSamples.size() > hsSize ) 
		{
			holdoutRatio = resizeSamplesSet( holdoutSamples, holdoutRatio, hsSize, discardUnsampled );
			resized = true;
		}
			
		return resized;
	}

	
	/**
	 * Selects a sample for pre test tree growing
	 * @return true if record is selected
	 */
	public boolean isPreSample( ) 
	{
		// Selection is a fixed 50/50 split, independent of both ratios.
		return fRand.nextBoolean( 0.5f );
	}
	
	
	/**
	 * Selects a sample for validation purpose
	 * @return true if sample is selected
	 */
	public boolean isValidationSample( ) 
	{
		return fRand.nextBoolean( samplingRatio );
	}
	
	
	/**
	 * Estimate if sample is a part of holdout set
	 * @return true if record is a part of holdout set
	 */
	public boolean isHoldoutSample( ) 
	{
		return fRand.nextBoolean( holdoutRatio );
	}
	
	
	/**
	 * Returns an unmodifiable view of the cached validation samples.
	 */
	public List<Record> getValidationSamples()
	{
		// This is a read-only view, not a copy. It reflects later adds and resizes, and it becomes
		// empty after close.
		return Collections.unmodifiableList( validationSamples );
	}
	
	
	/**
	 * Returns an unmodifiable view of the cached holdout samples.
	 */
	public List<Record> getHoldoutSamples()
	{
		return Collections.unmodifiableList( holdoutSamples );
	}

	
	/**
	 * Releases resource used by a Sampler and clear cached data.
	 */
	@Override
	public void close() 
	{
		// All cached records are dropped, and isClosed is set only after the caches are cleared.
		validationSamples.clear();
		holdoutSamples.clear();
		unsampledCache.clear();
		isClosed = true;
	}

	
	/**
	 * Check if sampler is closed
	 * @return true if sampler is closed
	 */
	public boolean isClosed() 
	{
		return isClosed;
	}
	
}
