/*
 * Turns a file of sampled records into a file of split-point records. invoke reads the sampling
 * file through a lazy iterator that wraps each record as a SortableBinRecord, and hands it with
 * the per-partition weights to RecordSampler. The chosen delimiters are then written back in order
 * with RecordBinary. The constructor must be given the weights in the same order as the sampled
 * records, because RecordSampler pairs the i-th record with the i-th weight.
 */
package com.qualara.ae.mapreduce.sort.partition;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.RecordException;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PartitionBuilder
{
    /**
     * Class logger
     */
    private static final Logger log = LogManager.getLogger(PartitionBuilder.class);

    /**
     * Passed to RecordSampler as splitsNo, which divides the total weight by it; zero raises an
     * ArithmeticException that invoke reports as a sort failure.
     */
    private int partitionsNo = 0;

    private Path samplingFilePath = null;

    private Path partitionFilePath = null;

    /**
     * Sort field positions, one per direction, so the sort keys are always the leading fields of
     * each sampled record.
     */
    private int[] fieldsIndexes;
    private SortSpec.Direction[] directions;

    private PartitionsWeights weights;


    public PartitionBuilder(Path samplingFilePath, int partitionsNo, Path partitionFilePath, SortSpec.Direction[] sortingDirections, PartitionsWeights weightsAccumulator)
    {
        this.samplingFilePath = samplingFilePath;

        this.partitionsNo = partitionsNo;

        this.partitionFilePath = partitionFilePath;

        this.directions = sortingDirections;
        // With three directions this becomes {0, 1, 2}, pairing field 0 with directions[0] and so
        // on.
        this.fieldsIndexes = new int[sortingDirections.length];
        for (int i = 0; i< sortingDirections.length; i++)
        {
            fieldsIndexes[i] = i;
        }

        // Only the reference is kept; the array is read when invoke runs, so later changes to it
        // are seen.
        this.weights = weightsAccumulator;
    }

    public void invoke()
    {
        long[] partWeights = this.weights.getPartitionsWeights();

        FileSystemProvider fs = ServiceRegistrar.get()
                .getService(FileSystemProvider.class);

        InputStream fileInputStream = null;

        try
        {
            fileInputStream = new BufferedInputStream(fs.readFile(this.samplingFilePath));

            RecordSampler rSemp = new RecordSampler(partWeights);

            // Reads the whole sampling stream and fills the delimiter list before anything is
            // written.
            rSemp.buildPartitions(getSamplingIterator(fileInputStream), this.partitionsNo);

            OutputStream fsOutputStream = null;
            try
            {
                fsOutputStream = new BufferedOutputStream(fs.createFile(this.partitionFilePath, true));
                DataOutput out = new DataOutputStream(fsOutputStream);

                // Delimiters are written in the order RecordSampler accepted them; an empty list
                // gives an empty partition file.
                for (SortableBinRecord rec : rSemp.getPartitionList())
                {
                    RecordBinary.write(rec, out);
                }
            }
            catch (Exception ex)
            {
                if (log.isEnabled(Level.ERROR))
                {
                    log.error("ERROR", ex);
                }
                // This LocException is itself caught by the outer catch below and wrapped again as
                // a sort operation failure.
                throw new LocException(ApplicationCode.ANALYTIC_FAIL_TO_CREATE_PARTITIONS, ex);
            }
            finally
            {
                // The output is closed before the outer finally closes the sampling input.
                IOUtils.close(fsOutputStream);
            }
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("Wrote partitioning on: " + this.partitionFilePath.asString());
            }
        }
        catch (Exception ex)
        {
            if (log.isEnabled(Level.ERROR))
            {
                log.error("ERROR", ex);
            }
            throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, ex);
        }
        finally
        {
            IOUtils.close(fileInputStream);
        }
    }

    /**
     * Return iterator over sampling which wrap each value in
     * the <code>SortableBinRecord</code>, built on the sort fields
     * and their directions.
     *
     * @param is
     * @return sampling record iterator
     */
    private Iterator<SortableBinRecord> getSamplingIterator(InputStream is)
    {
        final DataInput dataIn = new DataInputStream(is);

        return new Iterator<SortableBinRecord>(){

            // Set when a record has been read ahead by hasNext but not yet handed out by next.
            private volatile boolean hasRecord = false;
            private SortableBinRecord record = null;
            private int i = 0;

            @Override
            public boolean hasNext()
            {
                // Repeated hasNext calls read at most one record ahead.
                if (!hasRecord)
                {
                    hasRecord = fetchNext();
                }
                return hasRecord;
            }

            @Override
            public SortableBinRecord next()
            {
                if (!hasRecord)
                {
                    fetchNext();
                }
                // Clearing the flag makes the next hasNext read a fresh record instead of
                // returning this one twice.
                hasRecord = false;
                return record;
            }

            private boolean fetchNext()
            {
                boolean exists = true;

                try
                {
                    // A RecordException from this read is taken as the end of the sampling stream,
                    // not as an error.
                    Record rec = RecordBinary.read(dataIn);
                    record = new SortableBinRecord(fieldsIndexes, directions, rec);
                    // Counts records read, used only in the end-of-file debug message.
                    i++;
                }
                catch(RecordException recEx)
                {
                    if (log.isEnabled(Level.DEBUG))
                    {
                        log.debug("End reading partition file. Split point no  " + i);
                    }
                    exists = false;
                }
                catch(Exception ex)
                {
                    if (log.isEnabled(Level.ERROR))
                    {
                        log.error("ERROR", ex);
                    }
                    // Any other failure is logged and also ends iteration, so the sampler works
                    // with the records read so far.
                    exists = false;
                }

                return exists;
            }

            @Override
            public void remove()
            {
                // Records come from a one-way stream, so removal is not supported.
                throw new UnsupportedOperationException("remove");
            }
        };
    }


}
