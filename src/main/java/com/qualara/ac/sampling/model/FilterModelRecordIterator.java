/*
 * Filters a pull iterator of records by input position and a random draw, and can invert the
 * choice. hasNext finds one record ahead through fetchNext and keeps it, and next hands that
 * record out and counts it against the size cap. Every record read from the input advances a step
 * counter. Only every samplingStep-th record is offered to the random draw, and discard swaps
 * which records pass.
 */
package com.qualara.ac.sampling.model;

import com.qualara.ac.sampling.util.TwisterRandom;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datarecord.Record;

public class FilterModelRecordIterator implements RecordIterator
{

	private RecordIterator inputIterator;
	
	private final float samplingRatio;
	private final long samplingSize;
	private final int samplingStep;
	
	private final boolean discard;
	/**
	 * Counts records handed out by next. It is compared with samplingSize, where zero or a
	 * negative value means no cap. For example, with samplingSize 2, fetchNext returns false after
	 * the second next.
	 */
	private long samplingCount = 0L;
	/**
	 * Counts every input record read, whether selected or not, so the step test follows input
	 * position rather than output count.
	 */
	private long samplingStepCount = 0L;
	private Record nextOne = null;

	private final TwisterRandom fRand;
	
	private volatile boolean hasRecord = false;

	
	/**
	 * Constructor:
	 */
	public FilterModelRecordIterator(RecordIterator inputDataIterator, 
			float samplingRatio, 
			long samplingSize,
			int samplingStep,
			ComponentContext ctx,
			int randomSeed,
			boolean discard)
	{
		this.samplingRatio = samplingRatio;
		this.samplingSize = samplingSize;
		this.samplingStep = samplingStep;
		this.discard = discard;
		
		inputIterator = inputDataIterator;

		fRand = new TwisterRandom(ctx.getRandomizer(randomSeed));
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.pull.RecordIterator#hasNext()
	 */
	@Override
	public boolean hasNext()
	{
		if (!hasRecord)
		{
			hasRecord = fetchNext();
		}
		
		return hasRecord;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.pull.RecordIterator#next()
	 */
	@Override
	public Record next()
	{
		if (!hasRecord)
		{
			fetchNext();
		}
		
		hasRecord = false;
		samplingCount++;
		return nextOne;
	}


	private boolean fetchNext()
	{
        if ((samplingSize > 0 && samplingCount >= samplingSize) || samplingStep == 0)
        {   
            return false;
        }

	    while (inputIterator != null && inputIterator.hasNext())
        {
            nextOne = inputIterator.next();

            samplingStepCount++;

            // Because of the short-circuit, the random draw runs only on step positions. With
            // samplingStep 3, only input records 3, 6, 9 and so on consume draws from fRand.
            boolean selected = (samplingStepCount % samplingStep) == 0 && fRand.nextBoolean(samplingRatio);
            // With discard true the result is the complement: records off the step positions and
            // records failing the draw are the ones returned.
            if ((!discard && selected) || ( discard && !selected ) )
            {
                return true;
            }
        }
	    
	    return false;
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.pull.RecordIterator#getProgress()
	 */
	@Override
	public float getProgress()
	{
		return inputIterator.getProgress();
	}

}
