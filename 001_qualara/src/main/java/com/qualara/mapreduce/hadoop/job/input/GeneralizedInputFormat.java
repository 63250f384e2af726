/*
 * Bridges the engine's input model to Hadoop: getSplits turns the locations registered for the
 * job's execution.id into Hadoop splits, and createRecordReader turns each such split back into a
 * reader. For every location, a builder chosen by HadoopInputSplitBuilderRegistrar produces engine
 * splits, each wrapped in a HadoopSplit. When the configuration selects Kerberos authentication,
 * the same loop runs inside a FileSystemAuth callback with the first two entries of
 * hadoop.job.ugi. A failing location is logged and skipped unless the failure is an access control
 * error, and any error that leaves getSplits is rethrown as IllegalStateException.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.security.AccessControlException;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeneralizedInputFormat extends InputFormat<Binary, Binary> {
	public static final Logger log = LogManager.getLogger(GeneralizedInputFormat.class);

    private static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";
    private static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";

	@Override
	public RecordReader<Binary, Binary> createRecordReader(
			org.apache.hadoop.mapreduce.InputSplit split,
			TaskAttemptContext ctx) throws IOException, InterruptedException {
		// Only HadoopSplit instances are readable; the record reader class named inside the split
		// is loaded by name and wrapped in a HadoopRecordReader, which receives the same split
		// later in initialize.
		if (split instanceof HadoopSplit) {
			final com.qualara.mapreduce.input.InputSplit mrSplit = ((HadoopSplit) split).getMrInputSplit();
			final String recordReaderClass = mrSplit.getRecordReaderClass();
			final com.qualara.mapreduce.input.RecordReader<Binary, Binary> rr = ClassLoadingUtils
					.makeInstance(com.qualara.mapreduce.input.RecordReader.class,
							recordReaderClass);
			return new HadoopRecordReader(rr);
		}
		throw new IOException("Unknown input split "
				+ split.getClass().getName());
	}

	@Override
	public List<org.apache.hadoop.mapreduce.InputSplit> getSplits(
			final JobContext ctx) throws IOException, InterruptedException {
		try {
			// Locations come from JobInputKeeper under this job's execution.id, so they must be
			// registered there before Hadoop asks for splits.
			final Collection<? extends LocInfo> inputLocations = getInputLocations(ctx);
            final HadoopInputSplitBuilderRegistrar service = ServiceRegistrar.get().getService(HadoopInputSplitBuilderRegistrar.class);

            Configuration config = ctx.getConfiguration();

            // Kerberos is chosen only when hadoop.security.authentication is exactly kerberos; any
            // other value, or none, takes the plain branch.
            if (KERBEROS_SECURITY_AUTHENTICATION.equals(config.get(HADOOP_SECURITY_AUTHENTICATION))) {
                // getStrings splits the comma separated job value; when the job configuration
                // lacks it, the global Config value is split on commas instead, so a,b gives
                // users[0]=a and users[1]=b for auth.
                String[] usersFromCtx = config.getStrings("hadoop.job.ugi");
                String[] users = usersFromCtx == null
                    ? Config.getString("hadoop.job.ugi").split(",")
                    : usersFromCtx;
                FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
                if (users != null) {
                    if (log.isEnabled(Level.DEBUG)) log.debug("GeneralizedInputFormat.getSplits: fsa=" + fsa + ", users=" + Arrays.asList(users).toString());
                } else {
                    if (log.isEnabled(Level.DEBUG)) log.debug("GeneralizedInputFormat.getSplits: fsa=" + fsa + ", users=null");
                }

                // The split computation is the callback's result, so the builders' file system
                // access happens within FileSystemAuth.auth.
                return fsa.auth(users[0],
                    users[1],
                    new FileSystemAuth.Callback<List<org.apache.hadoop.mapreduce.InputSplit>>() {
                        public List<org.apache.hadoop.mapreduce.InputSplit> call() {
                            try {
                                List<org.apache.hadoop.mapreduce.InputSplit> splits = new ArrayList<>();
                                for (LocInfo locInfo : inputLocations) {
                                    // The registrar picks the builder for this location; a builder
                                    // error other than AccessControlException drops only this
                                    // location, so the job can go on with fewer splits.
                                    InputSplitBuilder<Configuration> setup = service.get(locInfo);
                                    try {
                                        Collection<com.qualara.mapreduce.input.InputSplit> mrSplits = setup
                                        .getInputSplits(locInfo, ctx.getConfiguration());
                                        for (com.qualara.mapreduce.input.InputSplit inputSplit : mrSplits)
                                            splits.add(new HadoopSplit(inputSplit));
                                    } catch (AccessControlException e) {
                                        if (log.isEnabled(Level.WARN)) log.warn("Unable to create input splits due to access control exception " + locInfo);
                                        if (log.isEnabled(Level.ERROR)) log.error("Exception details: ", e);
                                        // Access control errors stop the whole computation instead
                                        // of skipping the location.
                                        throw e;
                                    } catch (Exception ex) {
                                        if (log.isEnabled(Level.WARN)) log.warn("Unable to create input splits for " + locInfo);
                                        if (log.isEnabled(Level.ERROR)) log.error("Exception details: ", ex);
                                    }
                                }
                                return splits;
                            } catch (AccessControlException e) {
                                // call() declares no checked exception, so the access error is
                                // wrapped here and then wrapped again by the outer catch.
                                throw new IllegalStateException(e);
                            } catch (IOException e) {
                                // Any other IOException that reaches this point gives an empty split list
                                // instead of an error.
                                return new ArrayList<org.apache.hadoop.mapreduce.InputSplit>();
                            }
                        }
                    }
                );
            } else {
                // Same loop as the Kerberos callback, run with the current identity.
                try {
                    List<org.apache.hadoop.mapreduce.InputSplit> splits = new ArrayList<>();
                    for (LocInfo locInfo : inputLocations) {
                        InputSplitBuilder<Configuration> setup = service.get(locInfo);
                        try {
                            Collection<com.qualara.mapreduce.input.InputSplit> mrSplits = setup
                                .getInputSplits(locInfo, ctx.getConfiguration());
                            for (com.qualara.mapreduce.input.InputSplit inputSplit : mrSplits)
                                splits.add(new HadoopSplit(inputSplit));
                        } catch (AccessControlException e) {
                            if (log.isEnabled(Level.WARN)) log.warn("Unable to create input splits due to access control exception " + locInfo);
                            if (log.isEnabled(Level.ERROR)) log.error("Exception details: ", e);
                            throw e;
                        } catch (Exception ex) {
                            if (log.isEnabled(Level.WARN)) log.warn("Unable to create input splits for " + locInfo);
                            if (log.isEnabled(Level.ERROR)) log.error("Exception details: ", ex);
                        }
                    }
                    return splits;
                } catch (AccessControlException e) {
                    // Rethrown here, then caught below and turned into IllegalStateException like
                    // every other escaping error.
                    throw e;
                } catch (IOException e) {
                    return new ArrayList<org.apache.hadoop.mapreduce.InputSplit>();
                }
            }
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error(ex);
			}
			// Callers see every failure of getSplits as IllegalStateException carrying the
			// original cause.
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Protected so a subclass can supply locations another way; a missing execution.id is passed
	 * to JobInputKeeper as null.
	 */
	protected Collection<? extends LocInfo> getInputLocations(JobContext ctx) {
		return JobInputKeeper.get().
				getInputLocations(ctx.getConfiguration().get("execution.id"));
	}
}
