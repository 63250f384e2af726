/*
 * Loads an ordered list of split-point records from a file once, at construction, and then places
 * any keyed record into a partition by binary search over that list. readPartitions fills the
 * array, and both findPartition and getSplitPoints only read it afterwards. With n split points,
 * partition indexes run from 0 to n. A caller that keeps one slot per partition therefore needs
 * getSplitPoints() + 1 slots.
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
import java.io.Closeable;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Can find current reducer partition index basing on partitions slicing file.
 * 
 * 
 */
public class PartitionerHandler {

	/** Class Logger. */
	private final static Logger log = LogManager.getLogger(PartitionerHandler.class);

	/**
	 * Sort direction of each key field; its length fixes how many leading fields of a split-point
	 * record take part in comparisons.
	 */
	private SortSpec.Direction[] directions = null;

	private int[] fieldsIndexes = null;

	private SortableBinRecord[] splitsPoints = null;

	/**
	 * Constructs {@link PartitionerHandler} object for current job execution
	 * 
	 * @param directions
	 *            sort directions of the key fields
	 * @param partitionFilePath
	 *            partitions file path for current execution
	 */
	public PartitionerHandler(SortSpec.Direction[] directions, String partitionFilePath) {
		this.directions = directions;
		// Key fields of a split-point record are read at positions 0 to n-1, one per direction,
		// not at positions taken from an input data model.
		fieldsIndexes = new int[directions.length];
		for (int i = 0; i < fieldsIndexes.length; i++) {
			fieldsIndexes[i] = i;
		}
		// Has to run after fieldsIndexes is built, because every split point read is wrapped with
		// those indexes and directions.
		readPartitions(partitionFilePath);
	}

	private void readPartitions(String filePath) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		InputStream fileInputStream = null;
		try {
			fileInputStream = new BufferedInputStream(fs.readFile(new Path(filePath)));
			DataInput dataIn = new DataInputStream(fileInputStream);
			final List<SortableBinRecord> splitsPointsList = new ArrayList<SortableBinRecord>();
			boolean eof = false;
			int count = 0;
			// Records are read back to back until RecordBinary.read throws RecordException, which
			// is taken as the end of the file; any other exception is logged and also ends the
			// loop, so the points read so far are kept.
			while (!eof) {
				try {
					Record rec = RecordBinary.read(dataIn);
					splitsPointsList.add(new SortableBinRecord(fieldsIndexes, directions, rec));
					count++;
				} catch (RecordException e) {
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("End reading partition file. Split point no  " + count);
					}
					eof = true;
				} catch (Exception ex) {
					if (log.isEnabled(Level.ERROR)) {
						log.error("ERROR", ex);
					}
					eof = true;
				}
			}
			// The binary search in findPartition assumes this array is ascending in the key order;
			// no sorting is done here, so the order is the order of the file.
			splitsPoints = splitsPointsList.toArray(new SortableBinRecord[splitsPointsList.size()]);
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, ex);
		}

		finally {
			// Runs on success and on failure, so the stream is closed whichever way reading ends.
			IOUtils.close(fileInputStream);
		}
	}

	/**
	 * Finds partition index for current reducer based on partitions slicing file
	 * 
	 * @param rec
	 *            record for determinating
	 * @return index of current reducer partition
	 */
	public int findPartition(SortableBinRecord rec) {
		// Returns the index of the first split point not less than rec, or the array length if rec
		// is greater than all of them. With points 10, 20, 30: 5 gives 0, 20 gives 1 (an exact
		// match returns its own index), 25 gives 2 and 35 gives 3.
		final int start = 0;
		final int end = splitsPoints.length - 1;
		int low = start;
		int hi = end;
		while (hi > low) {
			int mid = (low + hi) >>> 1;
			SortableBinRecord midVal = splitsPoints[mid];
			int compResult = midVal.compareTo(rec);
			if (compResult > 0) {
				hi = mid;
			} else if (compResult == 0) {
				return mid;
			} else {
				low = mid + 1;
			}
		}
		// When the loop ends, low equals hi; hi can only sit below end after a point greater than
		// rec was found there, so only the last slot needs a recheck. An empty array gives end =
		// -1 and returns partition 0.
		if (hi == end) {
			return end < 0 || splitsPoints[hi].compareTo(rec) < 0 ? end + 1 : hi;
		} else {
			return hi;
		}

	}

	/**
	 * @return number of split points.
	 */
	public int getSplitPoints() {
		return splitsPoints.length;
	}
}
