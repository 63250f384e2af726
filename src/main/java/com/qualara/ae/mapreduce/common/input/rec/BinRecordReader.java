/*
 * Reads one block of a file split as a stream of parsed records, pairing each record with a key
 * that carries its position, file and branch. init opens the file through the file system service,
 * either seeking to the split start or going through a decompressor codec. initParser then picks
 * the data model, parser and optional record converter from job properties and the split's parser
 * info. hasNext advances the parser's iterator through nextKeyValue and builds the key, and next
 * returns the pending key and record and advances the position, so calls go hasNext then next in
 * turn. close releases the stream, parser and decompressor.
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
import com.qualara.ae.security.User;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BinRecordReader implements RecordReader<RecordKeyWritable, BinRecord> {

    /**
     * logger
     */
    private static final Logger log = LogManager.getLogger(BinRecordReader.class);

    /**
     * Parser to be used for reading the input file
     */
    private Parser parser = null;

    /**
     * Converter to be used for converting parsed records into record with output DM
     */
    private RecordConverter converter = null;

    /**
     * The input stream
     */
    private InputStream inputStream = null;

    /**
     * Iterator for the records of the parser
     */
    private Iterator<Record> iterator;

    /**
     * Current job properties
     */
    private JobProperties props;

    /**
     * Current read error number
     */
    private long readErrors = 0;

    /**
     * Current BinRecord to contain the record that needs to return for each invocation of the next nextKeyValue()
     */
    private BinRecord record = null;

    /**
     * Number of errors reading the record
     */
    private int recordReadErrors = 0;

    /**
     * Current position
     */
    private int position = -1;


    /**
     * The Current file (parts of).
     */
    private String currentFile;

    /**
     * RecordKeyWritable
     */
    private RecordKeyWritable currentKey;

    /**
     * Branch identifier.
     */
    private String branchId;

    /**
     * Cached decompressor
     */
    private DataCompressorCodec decompressor;


    /**
     * Returns the key built by the last hasNext, first attaching the "readErrors" meta counter
     * when the last converted record raised new read errors; a zero count leaves the key without
     * that counter.
     */
    private RecordKeyWritable getCurrentKey() throws IOException, InterruptedException {
        if (recordReadErrors > 0) {
            currentKey.setMetaCounter("readErrors", recordReadErrors);
        }
        return currentKey;
    }

    private BinRecord getCurrentValue() throws IOException, InterruptedException {
        return record;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void init(InputSplit inputSplit, TaskContext ctx) {
        // Properties are stored first so the error path below can still publish messages to the
        // job.
        this.props = ctx.getJobProperties();

        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Initialize factories");
        }

        // The split must be a FileBlockInputSplit; its start and size define the byte range this
        // reader covers.
        FileBlockInputSplit fInputSplit = (FileBlockInputSplit) inputSplit;

        // Open file and seek start of the split
        currentFile = fInputSplit.getPath();
        long splitStart = fInputSplit.getSplitStart();
        // The end offset is inclusive: a split starting at 100 with size 50 ends at 149.
        long splitEnd = splitStart + inputSplit.getSplitSize() - 1;

        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Initialize SplitInputFormat - [" + currentFile + "] from " + splitStart + " to " + splitEnd);
        }

        InputStream is = null;
        try {
            FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance((User) UserScope.get().getValue());
            // A decompressor class on the split selects the compressed path; without one the raw
            // file is opened and positioned at splitStart.
            if (fInputSplit.getDecompressorClass() != null) {
                decompressor = ClassLoadingUtils.makeInstance(DataCompressorCodec.class, fInputSplit.getDecompressorClass());
                Properties compressConfiguration = new Properties();
                // The codec receives the byte range through its configuration under the same
                // startPos and endPos keys later given to the parser.
                compressConfiguration.put("startPos", splitStart);
                compressConfiguration.put("endPos", splitEnd);
                FsInputStream fis = fs.readFile(new Path(currentFile));
                is = fis;
                DataCompressorSetup setup = new DataCompressorSetup()
                    .getBuilder()
                    .setFilePath(currentFile)
                    .setFileSystemProvider(fs)
                    .setInputStream(fis)
                    .setConfiguration(compressConfiguration)
                    .build();
                // The codec is initialised with the setup before its type and splittability are
                // queried or streams are created from it.
                decompressor.init(setup);
                // if the file or the compression is not splittable, the whole file is read as one split
                // sequence files and splittable compressions are read split by split
                if (decompressor.isSequenceFile() || (decompressor.isSplittable() && currentFile.endsWith("." + decompressor.getName()))) {
                    // Only a positive end offset opens a ranged stream; otherwise is stays the raw
                    // file stream opened above.
                    if (splitEnd > 0) {
                        is = decompressor.createInputStream(splitStart, splitEnd);

                        if (is instanceof CmxSplittableFileInputStream) {
                            ((CmxSplittableFileInputStream) is).initialize(fInputSplit, ctx);
                        }
                    }
                } else {
                    // Data that cannot be split is read whole by a single reader, so the end is
                    // widened to Long.MAX_VALUE before it reaches the parser properties.
                    splitEnd = Long.MAX_VALUE;
                    is = decompressor.createInputStream();
                }
            } else {
                is = fs.readFile(new Path(currentFile));
                ((FsInputStream) is).seek(splitStart);
            }

            // Splittable streams are used as they are; every other stream is wrapped in a
            // BufferedInputStream.
            if (is instanceof SplittableFileInputStream) {
                inputStream = is;
            } else {
                inputStream = new BufferedInputStream(is);
            }

            Properties readProps = new Properties();
            readProps.put("startPos", splitStart);
            readProps.put("endPos", splitEnd);
            // The branch id is null unless the split is a BranchInputSplit; it selects
            // branch-specific data model properties and is copied into every key.
            branchId = inputSplit instanceof BranchInputSplit ? ((BranchInputSplit) inputSplit).getBranch() : null;

            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Branch split: " + branchId + " - " + inputSplit);
            }
            // initParser reads inputStream and props, so it must run after both are set.
            initParser(fInputSplit, readProps, currentFile, fs);

        } catch (Exception e) {
            // On any failure the opened stream is closed, the error logged and the root cause
            // message published to the job; the exception is not rethrown.
            IOUtils.close(is);
            if (log.isEnabled(Level.ERROR)) {
                log.error("Fail initializing record reader", e);
            }
            String msg = ExceptionUtils.getRootCause(e).getLocalizedMessage();
            JobHelpers.publishMessage(props, msg);
        }
        iterator = parser.iterator();
    }


    /**
     * Parser initialization helper.
     */
    private void initParser(FileBlockInputSplit split, Properties initial, String currentFile, FileSystemProvider fs) {
        // Data model resolution order: a file path in input.data.model, else the branch path; if
        // neither is set, inline XML from input.data.model.cache, else the branch cache entry.
        DataModel dmOriginal = null;

        String inDMPath = props.get("input.data.model");

        if (inDMPath == null && branchId != null) {
            inDMPath = props.get("input.mapper.branch.dm." + branchId);
        }

        if (inDMPath != null) {
            try {
                dmOriginal = new DataModel();
                // The model file is read through the same file system instance and parsed as XML;
                // any failure leaves the model null.
                String readDM = PropertyUtils.readFileProperty(new Path(inDMPath), fs);
                dmOriginal.fromXMLString(readDM);
            } catch (Exception e) {
                dmOriginal = null;
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Cannot instantiate data model for MR parser", e);
                }
            }
        } else {
            String dm = props.get("input.data.model.cache");

            if (dm == null && branchId != null) {
                dm = props.get("input.mapper.branch.dm." + branchId + ".cache");
            }

            if (dm != null) {
                dmOriginal = new DataModel();
                dmOriginal.fromXMLString(dm);
            } else {
                // With no model from either source only a warning is logged, and conversion then
                // depends on the parser supplying its own model.
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Empty input Data Model");
                }
            }
        }

        // The parser info is JSON turned into Properties whose "parser" and "converter" entries
        // are themselves Properties.
        Properties parserConverterProps = JsonHelper.jsonToProps(split.getParserInfo());

        Properties parserProps = parserConverterProps != null ? (Properties) parserConverterProps.get("parser") : null;
        String parserClass = parserProps != null ? parserProps.getProperty("class") : null;
        if (parserClass != null) {
            try {
                // The parser class is loaded by name through reflection; a failure is logged and
                // leaves parser null, which leads to the fallback below.
                parser = (Parser) Class.forName(parserClass).newInstance();

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Instantiated parser: " + parserClass);
                }
            } catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Cannot instantiate parser: " + parserClass + ", using CSV parser instead.", e);
                }
            }
        } else {
            if (log.isEnabled(Level.INFO)) {
                log.info("No parser data");
            }
        }

        // Parser properties start from the startPos/endPos range, then the parser's "config"
        // entries are added over them, so config can override those keys.
        Properties targetProps = new Properties();
        targetProps.putAll(initial);
        if (parserProps != null && parserProps.get("config") instanceof Properties) {
            targetProps.putAll((Properties) parserProps.get("config"));
        }

        if (parser == null) {
            if (log.isEnabled(Level.INFO)) {
                log.info("Fall back to a DelimitedParser");
            }

            parser = new DelimitedParser();

            // The fallback forces mergeWhitespace to false unless config already set it.
            if (targetProps.getProperty("mergeWhitespace") == null) { // handle user provided property
                targetProps.put("mergeWhitespace", false);
            }
        }


        // The parser reads from the buffered or splittable stream set up in init.
        parser.init(inputStream, targetProps);

        DataModel dmParser = null;
        if (parser instanceof DataModelProvider) {
            dmParser = ((DataModelProvider) parser).getDataModel();
        }
        Properties converterProps = parserConverterProps != null ? (Properties) parserConverterProps.get("converter") : null;
        // A converter is built only when at least one data model is known, so with neither,
        // records pass through unconverted; missing converter properties become an empty set.
        if (dmOriginal != null || dmParser != null) {
            converter = new RecordConverter(dmOriginal, dmParser, converterProps != null ? converterProps : new Properties());
        }
    }

    /**
     * Obtain next record to be processed, converting it with the converter if one is set.
     * The first call only initializes key and value.
     *
     * @return false if there are no more records to be processed
     * @throws IOException
     * @throws InterruptedException
     */
    private boolean nextKeyValue() throws IOException, InterruptedException {
        // position stays -1 until the first next(), so the first hasNext returns true without
        // touching the iterator: the first pair gets position -1 and the record field as it
        // stands, and parsing starts on the second hasNext.
        if (position == -1) {
            // init key and value
            return true;
        }

        if (!iterator.hasNext()) {
            return false;
        }

        Record nextRecord;
        if (converter != null) {
            nextRecord = converter.process(iterator.next());
            // The converter's error total is cumulative, so the difference from the previous total
            // gives this record's new errors: a total moving from 2 to 5 yields 3.
            long nowReadErrors = converter.getTotalReadErrors();
            if (nowReadErrors > 0) {
                // get how many errors felt in the last read records
                recordReadErrors = (int) (nowReadErrors - readErrors);
                readErrors = nowReadErrors;
            }
        } else {
            nextRecord = iterator.next();
        }

        // A null record from the parser or converter is kept as null rather than wrapped.
        record = nextRecord != null ? new BinRecord(nextRecord) : null;
        return true;
    }

    @Override
    public boolean hasNext() {
        boolean bRet = false;
        try {
            // Exceptions are logged, published and rethrown, so a parse failure fails the task.
            bRet = nextKeyValue();
            // The key takes position before next() increments it; for example, the record read on
            // the second hasNext is keyed 0.
            currentKey = new RecordKeyWritable(position, currentFile, branchId);
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Fail parsing file ", e);
            }

            if (props != null) {
                String msg = "Fail parsing data - " + ExceptionUtils.getRootCause(e).getLocalizedMessage();
                JobHelpers.publishMessage(props, msg);
            }
            throw new IllegalStateException("Fail parsing file " + currentFile, e);
        }

        if (!bRet && log.isEnabled(Level.DEBUG)) {
            log.debug("Records fetched this time: " + position + " for " + currentFile);
        }
        return bRet;
    }

    @Override
    public Pair<RecordKeyWritable, BinRecord> next() {
        Pair<RecordKeyWritable, BinRecord> nextItem = null;
        try {
            nextItem = new Pair<RecordKeyWritable, BinRecord>(getCurrentKey(), getCurrentValue());
            // position advances only after a pair is built; if building fails the error is logged,
            // null is returned and position is unchanged.
            position++;
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Fail gettign next item ", e);
            }
        }
        return nextItem;
    }

    @Override
    public float getProgress() {
        // Progress comes from the parser; 0 is reported when init never created one.
        return parser != null ? parser.getProgress() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // Closes the stream, then the parser when it is Closeable, then the decompressor if one
        // was created.
        IOUtils.close(inputStream);
        if (parser instanceof Closeable) {
            IOUtils.close((Closeable) parser);
        }
        if (decompressor != null) {
            decompressor.close();
        }

    }
}
