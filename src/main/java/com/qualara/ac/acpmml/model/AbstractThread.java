/*
 * Runs a worker loop. Each pass waits on the shared condition while its output manager reports
 * finished, then reads the current input record from the resource manager and passes it to the
 * subclass's execute. It then marks its output finished and meets the controlling thread at the
 * cyclic barrier.
 */
package com.qualara.ac.acpmml.model;

import com.qualara.datarecord.Record;

import java.io.Serializable;

public abstract class AbstractThread extends java.lang.Thread implements
		Serializable {

	protected ResourceManager resourceManager;
	protected OutputManager outputManager;

    protected boolean isStop = false;

    public AbstractThread(ResourceManager rm, OutputManager om) {
		resourceManager = rm;
		outputManager = om;
	}

	@Override
	public void run()
	{
		while(true)
		{
			resourceManager.getLock().lock();
			try
			{
				if(outputManager.isHasFinishedOutput())
					resourceManager.getCondLock().await();
			}catch (InterruptedException e) {
			} finally{
				resourceManager.getLock().unlock();
			}

			// The stop flag is read only after waking, so setStop alone does not end a worker
			// blocked in await; it also needs a signal.
			if(isStop)
				return;

			//Synchronizes the input record information.
			Record inputRecord = resourceManager.getInputRecord();

			//does the score.
			execute(inputRecord);

			outputManager.setHasFinishedOutput(true);
			try
			{
				resourceManager.getCyclicBarrier().await();
			}catch (Exception e) {
			}
		}
	}

	public abstract void execute(Record inputRecord);

	public void setStop(boolean s)
	{
		isStop = s;
	}
}
