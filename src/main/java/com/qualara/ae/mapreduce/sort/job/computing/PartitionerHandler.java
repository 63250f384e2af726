/*
 * Loads a file of binary split-point records and answers which key range a given record falls
 * into. The constructor sets up identity field positions 0..n-1, one for each sort direction, and
 * then reads the file at once, so every split point is compared on its first n fields in the given
 * directions. findPartition binary-searches the loaded array and assumes the file lists split
 * points in ascending order under that ordering. getSplitPoints reports how many were loaded;
 * callers get one more range than that count.
 */
package com.qualara.ae.mapreduce.sort.job.computing;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.RecordException;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PartitionerHandler {

    private static final Logger log = Logger.getLogger ( PartitionerHandler.class );

    private SortSpec.Direction[] directions = null;
    /**
     * Positions 0..n-1, so a split point with directions {ASC, DESC} is compared on its field 0
     * ascending and its field 1 descending.
     */
    private int [] fieldsIndexes = null;
    private SortableBinRecord[] splitsPoints = null;

    public PartitionerHandler (SortSpec.Direction[] directions,
                               String partitionFilePath) {

        this.directions = directions;
        fieldsIndexes = new int[directions.length];

        for (int i = 0; i < fieldsIndexes.length; i++) {
            fieldsIndexes[i] = i;
        }

        readPartitions ( partitionFilePath );
    }

    /**
     * Fails with LocException only when the file cannot be opened or wrapped; errors while reading
     * records just end the loop and keep the records read so far, so an empty or truncated file
     * yields fewer split points and, with none, every record maps to range 0.
     */
    private void readPartitions (String filePath) {

        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService ( FileSystemProvider.class );

        InputStream fileInputStream = null;

        try {
            fileInputStream = new BufferedInputStream ( fs.readFile ( new Path ( filePath ) ) );
            DataInput dataIn = new DataInputStream ( fileInputStream );

            List<SortableBinRecord> splitsPointsList = new ArrayList<SortableBinRecord> ();

            boolean eof = false;
            int count = 0;

            // The loop treats a RecordException from RecordBinary.read as the end of the data; any
            // other exception is logged and also stops reading.
            while ( !eof ) {
                try {
                    Record rec = RecordBinary.read ( dataIn );
                    splitsPointsList.add ( new SortableBinRecord ( this.fieldsIndexes, this.directions, rec ) );
                    count++;
                } catch (RecordException recEx) {
                    if ( log.isEnabledFor ( Level.DEBUG ) ) {
                        log.debug ( "End reading partition file. Split point no  " + count );
                    }
                    eof = true;
                } catch (Exception ex) {
                    if ( log.isEnabledFor ( Level.ERROR ) ) {
                        log.error ( "ERROR", ex );
                    }
                    eof = true;
                }
            }

            // The array length equals count, the number of records successfully read.
            splitsPoints = splitsPointsList.toArray ( new SortableBinRecord[splitsPointsList.size ()] );

        } catch (Exception ex) {
            if ( log.isEnabledFor ( Level.ERROR ) ) {
                log.error ( "ERROR", ex );
            }
            throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE,
                                     ex );
        } finally {
            // Runs on success and on failure, so the stream opened above is closed either way.
            IOUtils.close ( fileInputStream );
        }
    }

    /**
     * Returns the index of the first split point that is greater than or equal to rec, or the
     * number of split points when rec is greater than all of them. For example, with split points
     * 10, 20, 30: a key of 5 gives 0, 20 gives 1, 25 gives 2, and 35 gives 3. When several split
     * points are equal, the equal one found first by the search is returned, which need not be the
     * lowest. With no split points, end is -1 and 0 is returned.
     */
    public int findPartition (SortableBinRecord rec) {

        int start = 0;
        int end = this.splitsPoints.length - 1;

        // binary search for partition
        int low = start;
        int hi = end;

        // Each pass either moves hi down to mid or low past mid, and mid < hi, so the loop ends
        // with low == hi.
        while (hi > low) {
            // The unsigned shift halves the sum correctly even if low + hi overflows int.
            int mid = (low + hi) >>> 1;
            SortableBinRecord midVal = this.splitsPoints[mid];
            final int compResult = midVal.compareTo ( rec );
            if (compResult > 0) {
                hi = mid;
            } else if (compResult == 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }

        // hi can still be end when every probed split point was below rec, so the last one must be
        // checked: with 10, 20, 30 and key 35, low moves 0 to 2, 30 < 35 gives 3; with key 25, 30
        // > 25 gives 2. The end < 0 test keeps an empty array from being indexed at -1.
        if (hi == end) {
            return end < 0 || this.splitsPoints[hi].compareTo ( rec ) < 0 ? end + 1 : hi;
        } else {
            // hi was set from a split point greater than rec and everything below low is smaller,
            // so hi is the first split point not below rec.
            return hi;
        }
    }

    /**
     * Returns the number of split points; the number of ranges findPartition can return is this
     * value plus one.
     */
    public int getSplitPoints () {
        return this.splitsPoints.length;
    }
}
