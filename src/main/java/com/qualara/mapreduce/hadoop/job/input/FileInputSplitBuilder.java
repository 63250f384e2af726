/*
 * Computes input splits for one file location. It drives Hadoop's FileInputFormat over a throwaway
 * Job and converts each non-empty FileSplit into a FileBlockInputSplit that carries the parser,
 * decompressor and record-reader details a task needs. When Kerberos authentication is on and the
 * path lies under the root folder, the split computation runs inside fsa.auth using the user pair
 * stored in hadoop.job.ugi. Whether a file may be split depends on the parser type, the
 * decompressor codec and the location's size.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.iodatadef.parser.AtomicDataParser;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.json.JsonHelper;
import com.qualara.mapreduce.hadoop.job.BlobKey;
import com.qualara.mapreduce.hadoop.job.BlobValue;
import com.qualara.mapreduce.hadoop.job.HadoopJobRunner;
import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Builds set of file splits
 */
public class FileInputSplitBuilder implements InputSplitBuilder<Configuration> {

    /**
     * Registered under HadoopJobRunner's name, so this class's messages appear in that logger
     * category.
     */
    private static final Logger log = Logger.getLogger(HadoopJobRunner.class);
    private static final String ROOT_FOLDER_PATH = "root.folder.path";
    private static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";
    private static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";

    @Override
    public Collection<InputSplit> getInputSplits(LocInfo loc, final Configuration config) throws IOException, InterruptedException {
        // Any LocInfo that is not a FileLocInfo fails here with a ClassCastException.
        final FileLocInfo locInfo = (FileLocInfo) loc;
        // May be null. The split then defaults to the BinRecordReader class name.
        final String recordReader = config.get("record.reader.class");
        // Job.getInstance copies the configuration, so adding the input path below leaves the
        // caller's config unchanged. The random GUID name only labels the throwaway job.
        final Job fakeJob = Job.getInstance(config, StringUtils.generateGUID());
        // root.folder.path must be set, because Hadoop's Path rejects a null string with
        // IllegalArgumentException.
        final Path analyticRootPath = new Path(config.get(ROOT_FOLDER_PATH));
        final Path locInfoPath = new Path(locInfo.getPath().asString());

        if(log.isEnabledFor(Level.DEBUG)) {
            log.debug("analyticRootPath :" + analyticRootPath.toString() +
                    "locInfoPath :" + locInfoPath.toString());
        }
        // This is a plain string-prefix test. A root of "/data/app" therefore also matches
        // "/data/application/f".
        if (KERBEROS_SECURITY_AUTHENTICATION.equals(config.get(HADOOP_SECURITY_AUTHENTICATION)) &&
                locInfoPath.toString().startsWith(analyticRootPath.toString())){

            if(log.isEnabledFor(Level.DEBUG)){
                log.debug("File input split called for Kerberos user");
            }
            // getStrings splits on commas. JobBuilder writes the value as "user,token-or-keytab",
            // so element 0 is the user and element 1 is passed as the second argument.
            final String[] users = config.getStrings("hadoop.job.ugi");
            final FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
            // Whatever the callback returns becomes this method's result, so the splits are
            // computed while logged in.
            return fsa.auth(users[0],users[1], new  FileSystemAuth.Callback<Collection<InputSplit>>() {
                @Override
                public  Collection<InputSplit> call() {
                    try {
                        // Inside the login an IOException is rethrown unchecked, so the split
                        // computation fails rather than dropping that input.
                        return getInputSplits(fakeJob,locInfo,recordReader);
                    } catch (IOException e) {
                        throw new RuntimeException(e);

                    }
                }
            });
        } else
            return getInputSplits(fakeJob,locInfo,recordReader);

    }

    /**
     * Needs a job that has no input path yet. Each call adds locInfo's path, and getSplits covers
     * every path the job holds.
     */
    private Collection<InputSplit> getInputSplits(final Job job,final FileLocInfo locInfo,final String recordReader) throws IOException {
        final List<InputSplit> newSplits = new ArrayList<>();
        List<org.apache.hadoop.mapreduce.InputSplit> hadoopSplits = null;
        // readProps holds nested Properties under "parser" and "decompressor". The decompressor's
        // name controls splitting, and its class travels with each split.
        Properties parser = locInfo.getReadProps();
        Properties decompressorInfo = (Properties) parser.get("decompressor");
        final String decompressorName = decompressorInfo != null ? decompressorInfo.getProperty("name") : null;
        // If the path is a directory, FileInputFormat lists the files inside it.
        FileInputFormat.addInputPath(
                job,
                new Path(locInfo.getPath().asString())
        );

        // This subclass exists only to call getSplits with custom splitting rules. Its record
        // reader is never used here, hence null.
        hadoopSplits = new FileInputFormat<BlobKey, BlobValue>() {
            @Override
            public RecordReader<BlobKey, BlobValue> createRecordReader(org.apache.hadoop.mapreduce.InputSplit arg0, TaskAttemptContext arg1) throws IOException, InterruptedException {
                return null;
            }

            @Override
            protected boolean isSplitable(JobContext ctx, Path file) {
                Properties parserInfo = (Properties) parser.get("parser");
                String parserClass = parserInfo != null ? parserInfo.getProperty("class") : null;
                if (parserClass != null) {
                    try {
                        final Parser recorder = (Parser) Class.forName(parserClass).newInstance();
                        if (recorder instanceof AtomicDataParser) {
                            return false; // Hadoop input should not get partial file to atomic parser!!!
                        }
                    } catch (Exception e) {
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Cannot instantiate parser: " + parserClass, e);
                        }
                    }
                } else {
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("No parser class for: " + parserInfo);
                    }
                }

                if (decompressorName != null) {
                    // A codec that reports itself as not splittable forces whole-file splits.
                    DataCompressorCodec dataCompressorCodec = ServiceRegistrar.get().getService(DataCompressorService.class).createCompressor(decompressorName);
                    if (dataCompressorCodec != null && !dataCompressorCodec.isSplittable()) {
                        return false;
                    }

                    // bz2 and cmx data files smaller than 64K are not split
                    if ((decompressorName.equals("bz2") ||
                            decompressorName.equals("cmx")) &&
                            locInfo.getSize() < 64 * 1024) {
                        return false;
                    }
                }
                // Otherwise FileInputFormat splits the file by its usual block-based sizing.
                return true;
            }


        }.getSplits(job);

        // Convert the non-empty Hadoop file splits into AE splits,
        // with the branch id taken from the input loc info
        int splitID = 0;
        // Zero-length splits are dropped, and splitID counts only the splits kept, so ids run from
        // 0 to n-1 without gaps.
        for (org.apache.hadoop.mapreduce.InputSplit hs : hadoopSplits) {
            FileSplit fs = (FileSplit) hs;
            if (fs.getLength() > 0) {
                newSplits.add(new FileBlockInputSplit
                        .Builder()
                        .setPath(fs.getPath().toUri().getPath())
                        .setSplitStart(fs.getStart())
                        .setSplitSize(fs.getLength())
                        .setSplitId(splitID++)
                        .setLocations(fs.getLocations())
                        .setBranchId(locInfo.getBranch())
                        .setRecordReaderClass(recordReader == null ? "com.qualara.ae.mapreduce.common.input.rec.BinRecordReader" : recordReader)
                        .setParserInfo(JsonHelper.propsToJson(parser))
                        .setDecompressorClass(decompressorInfo != null ? decompressorInfo.getProperty("class") : null)
                        .build()
                );
            }
        }
        return newSplits;
    }

}
