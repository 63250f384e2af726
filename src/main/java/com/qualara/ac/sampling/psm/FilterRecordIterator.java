/*
 * Splits a record stream into validation samples, holdout samples and training records. While the
 * Sampler reports pre-sampling, fetchNext puts records it marks as validation or holdout into its
 * caches and reads past them, returning the first record it does not take. Records the sampler
 * hands back through popUnsampledRecord are returned before any new input is read. When no record
 * remains, the cached samples and the data model are written once into a new container, which
 * getSamplingContainer then exposes.
 */
package com.qualara.ac.sampling.psm;

import com.qualara.ac.sampling.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FilterRecordIterator implements RecordIterator
{

	private static final Logger log = LogManager
			.getLogger(FilterRecordIterator.class);
	
	//input iterator
	private RecordIterator inputIterator;
	
	private DataModel dataModel;
	
	/**
	 * Counts every record read from the input, whether it was sampled or returned.
	 */
	private long itemCount = 0;
	/**
	 * vsCount and hsCount count records added to each cache. toString shows these counts beside
	 * the set sizes the sampler reports.
	 */
	private long vsCount = 0;
	private long hsCount = 0;
	/**
	 * Counts each time fetchNext reports a record, including records replayed from the sampler.
	 */
	private long trainingCount = 0;
	/**
	 * Also becomes false when the sampler's replay yields null, which ends the stream.
	 */
	private boolean iteratorHasNext = true;
	
	private volatile boolean hasRecord = false;
	private Record currentRecord;
	
	private Sampler sampler;
	
	private ComponentContext context;
	
	/**
	 * Stays null until writeSamplingData completes.
	 */
	private ReadableContainer samplingContainer;
	
	
	/**
	 * Constructor:
	 */
	public FilterRecordIterator(RecordIterator inputDataIterator, DataModel dataModel, 
			int validationSize, int holdoutSize,
			float validationSamplingRatio, float validationHoldoutRatio,
			ComponentContext ctx,
			int randomSeed)
	{
		inputIterator = inputDataIterator;
		this.dataModel = dataModel;
		
		sampler = new Sampler(validationSize, holdoutSize,
				validationSamplingRatio, validationHoldoutRatio, ctx, randomSeed);
		
		context = ctx;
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
		// Logs whenever next is called while itemCount sits on a multiple of 1,000,000, for
		// example right after the millionth input read.
		if (itemCount > 0 && itemCount % 1000000 == 0)
		{
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Items processed: " + itemCount + "; candidates (" + 
						vsCount + "/" + hsCount + ")");
			}
		}

		if (!hasRecord)
		{
			fetchNext();
		}
		
		hasRecord = false;
		return currentRecord;
	}
	
	
	private boolean fetchNext()
	{
		//Try to fetch from unsampled data sets first.
		if (sampler.hasUnsamplings())
		{
			// Replayed records skip both the input and sampling. A null from the sampler is
			// treated as the end of data.
			currentRecord = sampler.popUnsampledRecord();
			iteratorHasNext = (currentRecord != null);
		}
		else
		{
			iteratorHasNext = (inputIterator != null && inputIterator.hasNext());
			if (iteratorHasNext)
			{
				currentRecord = inputIterator.next();
				itemCount++;
				
				// Each new record is tested against the validation and holdout caches only in the
				// pre-sample phase.
				if (sampler.isPreSample())
				{
					boolean done = false; 
					// Reads records until one is neither a validation nor a holdout sample, and
					// returns that one as training data. For example, input V, H, T returns T on
					// the first call, with V and H cached and itemCount at 3.
					while(!done && iteratorHasNext)
					{
						// Validation is tested first, so a record taken for the validation cache
						// is never tested for holdout.
						if (sampler.isValidationSample())
						{
							vsCount++;

							done = false;
							
							sampler.addSampleToValidationCache(currentRecord);
							sampler.resizeValidationCacheSet(false);
							
							
							// If the input runs out here, iteratorHasNext becomes false, and both
							// the loop and the fetch end with no record, although currentRecord
							// still holds the cached sample.
							iteratorHasNext = inputIterator.hasNext();
							if (iteratorHasNext)
							{
								currentRecord = inputIterator.next();
								itemCount++;
							}
		
						}
						else if (sampler.isHoldoutSample())
						{
							hsCount++;
							
							done = false;
							
							sampler.addSampleToHoldoutCache(currentRecord);
							sampler.resizeHoldoutCacheSet(false);
							
							
							iteratorHasNext = inputIterator.hasNext();
							if (iteratorHasNext)
							{
								currentRecord = inputIterator.next();
								itemCount++;
							}
						}
						else
						{
							done = true;
						}
					}
				}
			}
		}
		
		if (iteratorHasNext)
		{
			trainingCount ++;
		}
		else
		{
			//write the sampling data into the container, for the final model writer to consume
			if (!sampler.isClosed())
			{
				writeSamplingData();
				
				sampler.close();
			}
		}
		
		return iteratorHasNext;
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
	
	
	public String toString()
	{
		StringBuilder vs = new StringBuilder();
		
		vs.append("Items [").append(itemCount).append(
				"] | ")
				.append(" VS: ")
				.append(sampler.getValidationSamples().size())
				.append(" items(candidates: ").append(vsCount + ")")
				.append(" HS: ")
				.append(sampler.getHoldoutSamples().size())
				.append(" items(candidates: ").append(hsCount + ")")
				.append(" training: ").append(trainingCount)
				.append("\r\n");
        return vs.toString();
	}
	
	
	public void writeSamplingData()
	{
		// The streams are declared outside the try so the finally block can close whichever ones
		// were opened.
		OutputStream vdsOs = null;
		OutputStream hdsOs = null;
		OutputStream dmOs = null;
		
		WritableContainer samplingContainer = null;
		
		
		try
		{
			//Create a new writable container
			samplingContainer = context.getContainerService()
					.buildContainer("aeSamplingContainer", new MetaData());

			
			// Three entries are created in the order VDS, HDS, DM.
			samplingContainer.open();
			

        	//VDS
    		vdsOs = samplingContainer.createEntry(new ContainerEntry("VDS"));
        	DataOutput out = new DataOutputStream(vdsOs);
    		writeValidationData(out);

        	//HDS
    		hdsOs = samplingContainer.createEntry(new ContainerEntry("HDS"));
        	out = new DataOutputStream(hdsOs);
    		writeHoldoutData(out);
        	
    		
        	dmOs = samplingContainer.createEntry(new ContainerEntry("DM"));
        	writeDataModel(dmOs);
        	
		}
		catch(IOException ioException)
		{
            if (log.isEnabled(Level.ERROR))
            {
                log.error("Fail on serializing the sampling data", ioException);
            }
            
			// An I/O failure while writing either sample set or the data model maps to the
			// sampling-data message.
			throw new ComponentException(
					new LocMsg(
							Messages.FAIL_ON_SERIALIZING_SAMPLING_DATA));
		}
		catch(Exception e)
		{
            if (log.isEnabled(Level.ERROR))
            {
                log.error("Fail on serializing the data model data", e);
            }
            
			// Any other failure, such as an XMLStreamException from writing the data model, maps
			// to the data-model message.
			throw new ComponentException(
					new LocMsg(
							Messages.FAIL_ON_SERIALIZING_DATA_MODEL));
		}
		finally
		{
			// The entry streams are closed before the container itself.
			IOUtils.close(new Closeable[]{vdsOs});
			IOUtils.close(new Closeable[]{hdsOs});
			IOUtils.close(new Closeable[]{dmOs});
			IOUtils.close(new Closeable[]{samplingContainer});
		}

		
        // Reached only without an exception, since both catch blocks rethrow. The local variable
        // shadows the field, which receives the readable view of the closed container.
        if (samplingContainer != null)
        {
            this.samplingContainer = samplingContainer.asReadableContainer();
        }

	}
	

	/**
	 * Returns null until the input is exhausted and the write has completed.
	 */
	public ReadableContainer getSamplingContainer()
	{
		return samplingContainer;
	}
	
	
	private void writeValidationData(DataOutput out) throws IOException
	{
		Iterator<Record> it = sampler.getValidationSamples().iterator();
		
		long samplesCount = 0;
		Record rec;
		while(it.hasNext())
		{
			rec = it.next();
			// Each record is written as the RECORD_START marker followed by its binary form.
			// writeHoldoutData uses the same layout for the HDS entry.
			out.write(SamplingConstants.RECORD_START);
			RecordBinary.write(rec, out);						
			
			samplesCount++;
		}

        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Serialized VDS " + samplesCount + " samples");
        }
	}


	private void writeHoldoutData(DataOutput out) throws IOException
	{
		Iterator<Record> it = sampler.getHoldoutSamples().iterator();
		
		long samplesCount = 0;
		Record rec;
		while(it.hasNext())
		{
			rec = it.next();
			out.write(SamplingConstants.RECORD_START);
			RecordBinary.write(rec, out);
			samplesCount++;
		}
		
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Serialized HDS " + samplesCount + " samples");
        }

	}
	
	
	private void writeDataModel(OutputStream out) throws XMLStreamException
	{
       if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Writing DM " + 
        			(dataModel == null ? "NULL" : dataModel.toXmlString()));
        }
		
        // XMLStreamWriter.close does not close the underlying stream, so dmOs is closed in the
        // finally block of writeSamplingData.
        XMLStreamWriter writer = XMLOutputFactory.newInstance()
                .createXMLStreamWriter(out);
        this.dataModel.write(writer);
        
        writer.close();
	}
	
}
