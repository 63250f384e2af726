/*
 * Exposes a geometry location as one sequential record channel and hands split building to
 * RecordChannelInputSplitBuilder. The parser named by the location is configured from the
 * location's shape properties plus source origin, source type and query layer. It is initialised
 * without an input stream. That first parser only supplies the channel's data model, while each
 * record iterator builds and initialises its own parser from the same config. Records are returned
 * without conversion.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.geo.datareadprovider.reader.GeoLocInfo;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;

public class M3RGeometrySplit implements InputSplitBuilder<M3RJob> {

    private static final Logger logger = Logger.getLogger(M3RGeometrySplit.class);

    /**
     * Returns null for a null or empty class name, or when instantiation fails, in which case the
     * failure is logged at debug level.
     */
    private Parser getParser(String parserClass) {
        if (parserClass != null && !parserClass.equals("")) {
            try {
                Parser parser = (Parser) Class.forName(parserClass).newInstance();
                return parser;
            } catch (Exception e) {
                logger.debug("Cannot instantiate parser: " + parserClass, e);
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public Collection<InputSplit> getInputSplits(final LocInfo locInfo, M3RJob job) throws IOException, InterruptedException {

        final GeoLocInfo geoLocInfo = (GeoLocInfo)locInfo;
        final JobProperties jobProperties = job.getJobProperties();

        final String branch = geoLocInfo.getBranch();
        final String parserClass = geoLocInfo.getParserClass();
        final Parser parser = getParser(parserClass);

        // Without a parser, an empty collection is returned and the location yields no splits.
        if (parser == null) {
            return new ArrayList<InputSplit>();
        }

        // This one config object is shared by every parser the iterators create.
        final Properties config = new Properties();
        config.putAll(geoLocInfo.getShapeProps());
        config.put("sourceOrigin", geoLocInfo.getSourceOrigion());
        config.put("sourceType", geoLocInfo.getSourceType());
        config.put("layer", geoLocInfo.getQueryLayer());

        // A null stream is passed, so the parser takes its source only from config.
        parser.init(null, config);

        final DataModel dataModel = getDataModel(jobProperties, branch, parser);

        return new RecordChannelInputSplitBuilder(true).getInputSplits(new RecordChannelLocInfo(new RecordChannel() {
            @Override
            public RecordIterator getRecordIterator() {
                // Each call builds a fresh parser, so every iterator reads from the start,
                // independently of the others.
                return new RecordIterator() {
                    Parser p = getParser(parserClass);
                    Iterator<Record> recordIterator;

                    {
                        p.init(null, config);
                        recordIterator = p.iterator();
                    }

                    @Override
                    public float getProgress() {
                        return p.getProgress();
                    }

                    @Override
                    public Record next() {
                        return recordIterator.next();
                    }

                    @Override
                    public boolean hasNext() {
                        boolean hasNext = recordIterator.hasNext();
                        // A closeable parser is closed once its records are exhausted.
                        if (!hasNext) {
                            if (p instanceof Closeable) {
                                IOUtils.close((Closeable) p);
                            }
                        }
                        return hasNext;
                    }
                };
            }

            @Override
            public String getName() {
                return "sequential-channel";
            }

            public DataModel getDataModel() {
                return dataModel;
            }
        }).withBranch(branch), job);
    }

    /**
     * Returns the model named by input.data.model or by the branch-specific input.mapper.branch.dm
     * key when it loads; otherwise it returns the parser's own model if the parser provides one,
     * and null when neither is available. Unlike M3RFileSplit, no converter is built.
     */
    private DataModel getDataModel(JobProperties jobProps, String branchId, Parser parser) {

        String inDMPath = jobProps.get("input.data.model");
        if (inDMPath == null && branchId != null) {
            inDMPath = jobProps.get("input.mapper.branch.dm." + branchId);
        }

        DataModel dm = null;
        DataModel parserDM = null;
        if (inDMPath != null) {
            try {
                dm = new DataModel();
                FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
                String readDM = PropertyUtils.readFileProperty(new Path(inDMPath), fs);
                dm.fromXMLString(readDM);
            } catch (Exception e) {
                dm = null;
                logger.error("Cannot instantiate data model for MR parser", e);
            }
        } else {
            logger.warn("Empty input Data Model");
        }
        if (parser instanceof DataModelProvider) {
            parserDM = ((DataModelProvider)parser).getDataModel();
        }
        return dm != null ? dm : parserDM;
    }
}
