/*
 * Reads the records of one file block split as BinRecord values. init opens the file through a
 * per-user file system provider, optionally through a decompressor bounded to the split's byte
 * range, then hands the stream and the start and end positions to a parser named in the split's
 * parser info, falling back to a DelimitedParser. When an input data model or a parser-supplied
 * model exists, each parsed record passes through a RecordConverter before it is wrapped. Callers
 * call init, then alternate hasNext and next, and finally close, which releases the stream, a
 * Closeable parser and the decompressor.
 */
package com.qualara.ae.mapreduce.common.input.rec;

import com.qualara.ae.datacompressordef.CmxSplittableFileInputStream;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.datacompressordef.SplittableFileInputStream;
import com.qualara.ae.delimitedparser.DelimitedParser;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.ae.security.UserScope;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.json.JsonHelper;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Generic {@code RecordReader} for data files which uses for reads {@code Parser} implementation.
 *
 */
public class BinRecordReader implements RecordReader<RecordKeyWritable, BinRecord> {
    
    /**
     * Logger for the class
     */
    private static final Logger log = Logger.getLogger(BinRecordReader.class);
    /**
     * Set by initParser to the configured parser class, or to a DelimitedParser when none is given
     * or it cannot be created.
     */
    private Parser parser = null;
    private RecordConverter converter = null;
    private InputStream inputStream = null;
    /**
     * Obtained from the parser at the end of init, so it reads from the stream that init
     * positioned.
     */
    private Iterator<Record> iterator;
    private JobProperties props;
    /**
     * Running total of converter read errors as last seen, used to turn the converter's cumulative
     * count into a per-record delta.
     */
    private long readErrors = 0;
    private BinRecord record = null;
    /**
     * Errors added since the previous converted record: if the totals go from 3 to 5, this becomes
     * 2.
     */
    private int recordReadErrors = 0;
    /**
     * Stays -1 until next has run once; next increments it after building each pair.
     */
    private int position = -1;
    private String currentFile;
    private RecordKeyWritable currentKey;
    private String branchId;
    /**
     * Only set when the split names a decompressor class; close releases it.
     */
    private DataCompressorCodec decompressor;
    
    

    

    /**
     * Return current key.
     *
     * @return current key
     * @throws IOException
     * @throws InterruptedException
     */
    private RecordKeyWritable getCurrentKey() throws IOException, InterruptedException {
        // The counter is attached only once the converter has reported errors.
        if (recordReadErrors > 0) {
            currentKey.setMetaCounter("readErrors", recordReadErrors);
        }
        return currentKey;
    }

    /**
     * Return the current value - data record
     *
     * @return current data record
     * @throws IOException
     * @throws InterruptedException
     */
    private BinRecord getCurrentValue() throws IOException, InterruptedException {
        return record;
    }

    @Override
    public void init(final InputSplit inputSplit, TaskContext ctx) {
        props = ctx.getJobProperties();

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Initialize factories");
        }
        // The cast is outside the try, so a split of another type fails init with a
        // ClassCastException.
        FileBlockInputSplit fInputSplit = (FileBlockInputSplit) inputSplit;
        currentFile = fInputSplit.getPath();
        long splitStart = fInputSplit.getSplitStart();
        // The end is inclusive: a split starting at 100 with size 50 ends at 149.
        long splitEnd = splitStart + inputSplit.getSplitSize() - 1;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Initialize SplitInputFormat - [" + currentFile + "] from " + splitStart + " to " + splitEnd);
        }

        FsInputStream is = null;

        try {
            // The file system is opened as the user of the current scope.
            FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(UserScope.get().getValue());

            if (fInputSplit.getDecompressorClass() != null) {
                decompressor = ClassLoadingUtils.makeInstance(DataCompressorCodec.class, fInputSplit.getDecompressorClass());
                Properties compressConfiguration = new Properties();
                // The decompressor gets the same inclusive byte range as the parser.
                compressConfiguration.put("startPos", splitStart);
                compressConfiguration.put("endPos", splitEnd);

                is = fs.readFile(new Path(currentFile));
                DataCompressorSetup setup = new DataCompressorSetup().getBuilder()
                        .setFilePath(currentFile)
                        .setFileSystemProvider(fs)
                        .setInputStream(is)
                        .setConfiguration(compressConfiguration)
                        .build();

                decompressor.init(setup);

                // A range-limited stream is used for sequence files, or for splittable codecs when
                // the file name ends with a dot and the codec's name.
                if (decompressor.isSequenceFile() || (decompressor.isSplittable() && currentFile.endsWith("." + decompressor.getName()))) {
                    // When splitEnd is 0 or less, is keeps the raw stream from readFile, which is
                    // not seeked.
                    if (splitEnd > 0) {
                        is = decompressor.createInputStream(splitStart, splitEnd);

                        // This stream type also needs the split and the task context before use.
                        if ((Object) is instanceof CmxSplittableFileInputStream) {
                            ((CmxSplittableFileInputStream) (Object) is).initialize(fInputSplit, ctx);
                        }
                    }
                }
                else {
                    // non-splittable compressed input is read as a whole
                    splitEnd = Long.MAX_VALUE;
                    is = decompressor.createInputStream();
                }
            }
            else {
                is = fs.readFile(new Path(currentFile));
                // Uncompressed input is positioned at the split start; the parser gets the end
                // through endPos.
                is.seek(splitStart);
            }

            // Split-aware streams are used as they are; any other stream is buffered.
            if ((Object) is instanceof SplittableFileInputStream) {
                inputStream = is;
            }
            else {
                inputStream = new BufferedInputStream(is);
            }

            // For non-splittable compressed input, endPos is Long.MAX_VALUE here, so the parser
            // reads to the end.
            Properties splitProps = new Properties();
            splitProps.put("startPos", splitStart);
            splitProps.put("endPos", splitEnd);

            this.branchId = (inputSplit instanceof BranchInputSplit) ? ((BranchInputSplit) inputSplit).getBranch() : null;
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Branch split: " + branchId + " - " + inputSplit);
            }

            initParser(fInputSplit, splitProps, currentFile, fs);

        }
        catch (Exception e) {
            // The exception is logged and its root cause published but not rethrown, so init goes
            // on to the iterator call below.
            IOUtils.close(is);

            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Fail initializing record reader", e);
            }
            String msg = ExceptionUtils.getRootCause(e).getLocalizedMessage();
            JobHelpers.publishMessage(props, msg);
        }

        // The iterator comes from the parser after initParser has called init on it.
        iterator = parser.iterator();
    }

    /**
     * Initialize parser from container properties.
     *
     * @param split input split
     * @param initial initial properties
     * @param currentFile current file name
     * @param fs {@code FileSystemProvider} instance
     */
    private void initParser(FileBlockInputSplit split, Properties initial, String currentFile, FileSystemProvider fs) {

        DataModel dmOriginal = null;
        // The job-wide model path wins; the branch-specific property is read only when it is
        // absent and the split carries a branch.
        String inDMPath = props.get("input.data.model");

        if (inDMPath == null && branchId != null) {
            inDMPath = props.get("input.mapper.branch.dm." + branchId);
        }

        if (inDMPath != null) {
            try {
                dmOriginal = new DataModel();
                // The property holds a file path; the model XML is read from that file. Any
                // failure leaves dmOriginal null and is only logged.
                String readDM = PropertyUtils.readFileProperty(new Path(inDMPath), fs);
                dmOriginal.fromXMLString(readDM);
            }
            catch (Exception e) {
                dmOriginal = null;

                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Cannot instantiate data model for MR parser", e);
                }
            }
        }
        else {
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("Empty input Data Model");
            }
        }

        // The parser info is JSON with a "parser" section, holding "class" and optionally
        // "config", and a "converter" section.
        Properties parserConverterProps = JsonHelper.jsonToProps(split.getParserInfo());
        Properties parserProps = parserConverterProps != null ? (Properties) parserConverterProps.get("parser") : null;
        String parserClass = parserProps != null ? parserProps.getProperty("class") : null;

        // and: create parser
        if (parserClass != null) {
            try {
                // Needs a public no-argument constructor; any failure leaves parser null, so the
                // fallback below applies.
                this.parser = (Parser) Class.forName(parserClass).newInstance();
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Instantiated parser: " + parserClass);
                }
            }
            catch (Exception e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Cannot instantiate parser: " + parserClass + ", using CSV parser instead.", e);
                }
            }
        }
        else {
            if (log.isEnabledFor(Level.INFO)) {
                log.info("No parser data");
            }
        }

        Properties targetProps = new Properties();

        // Split positions go in first, so a "config" entry with the same key replaces startPos or
        // endPos.
        targetProps.putAll(initial);

        if (parserProps != null && parserProps.get("config") instanceof Properties) {
            targetProps.putAll((Properties) parserProps.get("config"));
        }

        if (this.parser == null) {
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Fall back to a DelimitedParser");
            }

            this.parser = new DelimitedParser();

            // The fallback defaults mergeWhitespace to false unless the config already set it.
            if (targetProps.getProperty("mergeWhitespace") == null) {
                targetProps.put("mergeWhitespace", false);
            }
        }

        this.parser.init(inputStream, targetProps);

        DataModel dmParser = null;

        if (parser instanceof DataModelProvider) {
            dmParser = ((DataModelProvider) parser).getDataModel();
        }

        Properties converterProps = parserConverterProps != null ? (Properties) parserConverterProps.get("converter") : null;

        // Without either model no converter is built, and nextKeyValue passes parsed records
        // through unchanged.
        if (dmOriginal != null || dmParser != null) {
            converter = new RecordConverter(dmOriginal, dmParser, converterProps != null ? converterProps : new Properties());
        }
    }

    /**
     * While position is -1 this reads nothing and returns true; afterwards it advances the
     * iterator and stores the next record, converted if a converter exists.
     */
    private boolean nextKeyValue() throws IOException, InterruptedException {
        if (this.position == -1) {
            return true;
        }
        else if (!iterator.hasNext()) {
            return false;
        }
        Record nextRecord;
        if (converter != null) {

            nextRecord = converter.process(iterator.next());
            long nowReadErrors = converter.getTotalReadErrors();

            if (nowReadErrors > 0) {
                // The cumulative count is turned into the number added by this record, narrowed to
                // int.
                this.recordReadErrors = (int) (nowReadErrors - this.readErrors);
                this.readErrors = nowReadErrors;
            }
        }
        else {
            nextRecord = iterator.next();
        }

        // A null record from the converter leaves the current value null.
        record = nextRecord != null ? (new BinRecord(nextRecord)) : null;

        return true;
    }

    @Override
    public boolean hasNext() {
        boolean bRet = false;
        try {
            // The key is rebuilt on every call, even when there are no more records, using the
            // position before next increments it.
            bRet = nextKeyValue();
            currentKey = (new RecordKeyWritable(position, currentFile, branchId));

        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Fail parsing file ", e);
            }
            // Any exception is published and rethrown, so a parse failure fails the task.
            if (props != null) {
                String msg = "Fail parsing data - " + ExceptionUtils.getRootCause(e).getLocalizedMessage();
                JobHelpers.publishMessage(props, msg);
            }
            // Any failure here is rethrown unchecked with the file name, so the caller's loop
            // stops.
            throw new IllegalStateException("Fail parsing file " + currentFile, e);
        }
        if (!bRet && log.isEnabledFor(Level.DEBUG)) {
            log.debug("Records fetched this time: " + position + " for " + currentFile);
        }
        return bRet;
    }

    @Override
    public Pair<RecordKeyWritable, BinRecord> next() {
        Pair<RecordKeyWritable, BinRecord> nextItem = null;
        try {
            // The pair takes the key made by the last hasNext, and position is incremented only
            // after the pair is built. On error the pair is logged and null is returned.
            nextItem = new Pair<RecordKeyWritable, BinRecord>(this.getCurrentKey(), this.getCurrentValue());
            position++;
        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Fail gettign next item ", e);
            }
        }
        return nextItem;
    }

    @Override
    public float getProgress() {
        // Progress comes from the parser and is 0 before a parser exists.
        return (parser != null) ? parser.getProgress() : 0.0f;
    }

    @Override
    public void close() {
        // The stream is closed first, then the parser if it is Closeable, then the decompressor.
        IOUtils.close(inputStream);

        if (parser instanceof Closeable) {
            IOUtils.close((Closeable) parser);
        }

        if (decompressor != null) {
            decompressor.close();
        }
    }
    
}
