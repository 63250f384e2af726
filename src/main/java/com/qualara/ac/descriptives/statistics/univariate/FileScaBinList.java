package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.utilities.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A bin list stored in a temporary random access file.
 * 	Bins are appended to the end of the file and read back sequentially.
 * 	This list does not physically remove any bin: popped bins are skipped by a counter,
 * 	and bins containing one value which are removed by the user are recorded as missing values.
 *
 * 	That is why ScaBin.getByteLength() is needed in almost every method, and why lookups are linear.
 */
public class FileScaBinList implements ScaBinList {
    private int numOfBinsInFile = 0; //number of the bins in the file
    private boolean isExact = false; //whether the list is exact
    private int numOfPopedBins = 0; //number of bins popped
    private List<Double> missingValues = new ArrayList<Double>(); //list of the missing values
    private String fileName;
    private RandomAccessFile randomFile = null;

    //Constructor, the temperary file will be deleted and recreated by the name of the file name
    public FileScaBinList(String fileName) {
        this.fileName = fileName;
        try {
            // Any existing file under this name is deleted first, so the list always starts with
            // an empty file.
            FileUtils.deleteFolder(new File(fileName));
            this.randomFile = new RandomAccessFile(this.fileName, "rw");
        } catch (FileNotFoundException e) {
            throw new ACException(Messages.TEMPFILE_READ_WRITE_FAILED);
        }
    }

    @Override
    public ScaBinListType getListType() {
        return ScaBinListType.FILELIST;
    }

    //reset only the number of popped bins
    public void reset() {
        this.numOfPopedBins = 0;
    }

    //remove all the missing values
    public void removeAllMissingValues() {
        this.missingValues.clear();
    }

    // calculate the size of this list
    @Override
    public int size() {
        //the current size of this list is the numOfBinsInFile, minused by the popped bins and the missing values
        return this.numOfBinsInFile - this.numOfPopedBins - this.missingValues.size();
    }

    @Override
    // randomFile close and empty the temperary file
    public void clear() {
        try {
            if (randomFile != null) {
                randomFile.close();
            }
            // Deletes the file after closing it. The counters and missing values are not reset, so
            // the list is not reusable after clear.
            FileUtils.deleteFolder(new File(this.fileName));
        } catch (IOException e) {
            throw new ACException(Messages.TEMPFILE_READ_WRITE_FAILED);
        }
    }

    // Returns the first bin in this list
    // we throw an exception when the current list is empty
    // otherwise, the first bin is kept explicit in the var "bin"
    // and the number of popped bins is added
    @Override
    public ScaBin pop() {
        ScaBin bin = null;
        // size() already subtracts popped and missing bins, so an empty list here means nothing is
        // left to return.
        if (size() > 0) {
            bin = get(0);
            this.numOfPopedBins++;
            return bin;
        } else {
            throw new ACException("The list is empty, Nothing can be poped", ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    // we first check whether the given index is valid, then seek to that bin
    public ScaBin get(int index) {
        ScaBin bin = null;
        try {
            if (index < 0 || index >= size()) {
                throw new IndexOutOfBoundsException(
                        "Index: " + index + ", Size: " + size());
            }
            // Popped bins are never removed from the file, so reading starts past them. With 3
            // popped bins the offset is 3 * ScaBin.getByteLength().
            randomFile.seek(this.numOfPopedBins * ScaBin.getByteLength());
            // numOfMissingBeforePopped is for skipping all these popped and missing bins
            //here we use the linear search
            int numOfMissingBeforePopped = 0;
            // The first unpopped bin is read only to get its lower bound, which counts the missing
            // values lying before it.
            bin = new ScaBin();
            //read in the bins to find the number of missing bins
            bin.readObject(randomFile);

            //find all the missing bins
            for (double d : missingValues) {
                if (d < bin.getLower()) {
                    numOfMissingBeforePopped += 1;
                }
            }
            bin = null;
            //skip
            randomFile.seek((this.numOfPopedBins + numOfMissingBeforePopped) * ScaBin.getByteLength());

            //this "while" is for finding the index
            int count = -1;
            bin = new ScaBin();
            // count starts at -1, so the loop stops on the bin whose visible position equals
            // index; bins holding one value marked missing are read but not counted.
            while (index != count) {
                bin.readObject(randomFile);
                if (bin.containOneValue() && missingValues.contains(bin.getMean())) {
                    continue;
                }
                count++;
            }
            return bin;
        } catch (IOException e) {
            throw new ACException(Messages.TEMPFILE_READ_WRITE_FAILED);
        }
    }

    // gives a ScaBin, we write this bin to the file
    @Override
    public void pushBack(ScaBin bin) {
        try {
            // Always appends at the end of the file, so callers must push bins in the order they
            // should be read back.
            randomFile.seek(randomFile.length());
            bin.writeObject(randomFile);
            numOfBinsInFile++;
        } catch (IOException e) {
            throw new ACException(Messages.TEMPFILE_READ_WRITE_FAILED);
        }

    }

    // for removing the missing bins
    @Override
    public void removeBin(double value) {
        try {
            // The seek is overridden by the get calls below, which seek on their own.
            randomFile.seek(numOfBinsInFile * ScaBin.getByteLength());
            // size() is read on each pass and does not change while values are added, because
            // missingValues only grows after get has run for that index.
            for (int i = 0; i < size(); i++) {
                ScaBin bin = get(i);
                if (bin.containOneValue() && Double.compare(value, bin.getMean()) == 0) {
                    // A matching value is recorded rather than deleted, and size() drops by one
                    // for each record.
                    missingValues.add(value);
                }
            }
        } catch (IOException e) {
            throw new ACException(Messages.TEMPFILE_READ_WRITE_FAILED);
        }


    }

    /**
     * Most of the operations below are not supported by this list.
     */

    @Override
    public Iterator<ScaBin> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean update(double value, double weight) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean merge(ScaBinList binList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void insert(ScaBin bin) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void insert(Map<Double, Double> mapData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void compress(int newSize, double thresholdCompressRange) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleOverlapAndGap(double mergeThreshold) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDiscrete() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isExact() {
        return isExact;
    }

    @Override
    public void setExact(boolean isExact) {
        this.isExact = isExact;
    }

    @Override
    public int findBinContainingValue(double value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetMeanWeight() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tuple2<Double, Double> getCompressRange(double threshold, boolean skipMinZero) {
        throw new UnsupportedOperationException();
    }
}
