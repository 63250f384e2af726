/*
 * Runs a job over one named data set and, after it finishes, merges the data models left by the
 * data results into one model whose per-field statistics combine all of them. init stores the
 * parameters and context, builds the settings and parses an optional input taxonomy into a graph
 * held on the instance, so it must run before the other methods. postAnalyze reuses that graph to
 * fill predicate fields into an output taxonomy written to the configured path. It then re-wraps
 * each data result so its record channel reports the merged model, which loads its taxonomy from
 * that output path on demand. Separately, getContainerChannel yields one container holding a
 * generated fields-info JSON document.
 */
package com.qualara.ac.gttdirector;

import com.qualara.ac.gttdirector.i18n.Messages;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.gtthelpers.FieldRangeValues;
import com.qualara.ae.gtthelpers.GenFieldsInfoHelper;
import com.qualara.ae.gtthelpers.GttSettings;
import com.qualara.ae.gtthelpers.StatisticsHelper;
import com.qualara.ae.gtthelpers.TaxonomyHelper;
import com.qualara.ae.orchestrator.director.DirectorRecordsResult;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.ValueLabels;
import com.qualara.json.graph.PropertyGraphHelper;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.LocationAware;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GttDirector implements ExecutionDirector, ContainerProducerDirector {
    private static final Logger log = LogManager.getLogger(com.qualara.ac.gttdirector.GttDirector.class);

    private DirectorContext context;

    private GttSettings gttSettings;

    /**
     * Stays null when no input taxonomy path is set or the file cannot be read; that null makes
     * postAnalyze skip the output taxonomy and only log a warning, and it is passed on as is to
     * the fields-info helper.
     */
    private PropertyGraph inputTaxonomyGraph = null;

    private Parameters parameters;

    public DirectorDescriptor getDescriptor() {
        return (new GttDirectorDescriptor());
    }

    public void init(Parameters params, DirectorContext context) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }

        this.parameters = params;
        this.context = context;
        this.gttSettings = new GttSettings(params);

        // Must follow the settings assignment because the taxonomy path is read from gttSettings.
        genInputTaxonomyGraph();
    }

    public ExecutionPlan getExecutionPlan() {
        return new GttPlan(this.parameters);
    }

    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
        // Gathers every data model reachable from the data results, preferring serialized model
        // files and falling back to each channel's own model.
        ArrayList<DataModel> reducerDataModels = getDataModels(results);

        // mergedDM is null when no data model was collected; the output taxonomy is then skipped
        // and each output result keeps the model of its own record channel.
        DataModel mergedDM = mergeDataModel(reducerDataModels);
        // Runs before the results are rebuilt: the rebuilt models load their taxonomy from this
        // same output path on demand, so writing it first lets them find the file.
        writeOutputTaxonomyFile(mergedDM);

        return constructOutResults(results, mergedDM);
    }

    /**
     * construct the input taxonomy property graph from a taxonomy json file
     */
    private void genInputTaxonomyGraph() {
        String taxonomy = readInputTaxonomy();
        if (taxonomy != null) {
            this.inputTaxonomyGraph = PropertyGraphHelper.jsonToPropertyGraph(taxonomy);
            // JSON that parses to a graph with no vertices is still kept as the input graph; only
            // this warning marks it.
            if (this.inputTaxonomyGraph.getVertexCount() == 0) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn(new LocMsg(Messages.INVALID_TAXONOMY_INPUT, new Object[0]));
                }
            }
        }
    }

    /**
     * write the output taxonomy if any
     */
    private void writeOutputTaxonomyFile(DataModel mergedDM) {
        if (this.inputTaxonomyGraph != null) {
            if (mergedDM == null) {
                return;
            }
            // Predicates are the merged fields not listed as EDS output fields, kept in model
            // order without duplicates.
            Set<String> predicateFields = getPredicateFields(mergedDM);
            PropertyGraph outPropGraph = TaxonomyHelper.fillPredicates2Taxonomy(this.inputTaxonomyGraph, mergedDM, predicateFields);
            // A null graph from the helper means nothing is written and no error is logged.
            if (outPropGraph != null) {
                writeTaxonomy(outPropGraph);
            }
        } else {
            if (log.isEnabled(Level.WARN)) {
                log.warn(new LocMsg(Messages.NO_TAXONOMY_INPUT, new Object[0]));
            }
        }
    }

    private ReadableContainer createOutputContainer() {
        // The fields-info JSON is built from the data set name, the gcds map, the output field
        // list and the input taxonomy graph, which may be null.
        GenFieldsInfoHelper genFieldsInfoHelper = new GenFieldsInfoHelper(gttSettings.getEdsName(), gttSettings.getGcdsMap(), gttSettings.getEdsOutputFields(), this.inputTaxonomyGraph);

        Tuple2<String, String> hisJsonMetaData = new Tuple2<String, String>("mime-type", "application/vnd.history+json");
        // The container carries a history JSON mime type in its metadata and receives a single
        // entry.
        final WritableContainer writableContainer = this.context.getContainerService().buildContainer("genFieldsInfo", new MetaData(hisJsonMetaData));
        writableContainer.open();
        OutputStream os = writableContainer.createEntry(new ContainerEntry("genFieldsInfo.json"));
        // A failed encoding or write only logs a warning; the container is still closed and
        // returned with whatever bytes reached the entry.
        try {
            os.write(genFieldsInfoHelper.getJson().getBytes("UTF-8"));
        } catch (Exception e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn(new LocMsg(Messages.FAILED_OUTPUT_FIELDS_HISTORY, new Object[0]), e);
            }
        }
        // The entry stream closes before its container, and the readable view is taken only after
        // both are closed.
        IOUtils.close(new Closeable[]{os, writableContainer});
        return writableContainer.asReadableContainer();
    }

    private DirectorExecutionResults constructOutResults(DirectorExecutionResults results, DataModel dm) {
        ArrayList<DirectorExecutionResults.Result> outResults = new ArrayList<DirectorExecutionResults.Result>();
        // Only DATA results are carried over; results of any other type are left out of the
        // returned set.
        for (final DirectorExecutionResults.Result result : results) {
            if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                RecordChannel rc = result.asRecordChannel();
                try {
                    // With no merged model each result keeps its own channel's model, so two
                    // results with models A and B stay A and B; either way each gets the output
                    // taxonomy builder.
                    final DirectorExecutionResults.Result outResult = constructOutResult(result, dm != null ? dm : rc.getDataModel());
                    outResults.add(outResult);
                } finally {
                    // This channel was opened only to read its model and is closed even if
                    // building fails; the wrapper opens a fresh channel from the input result
                    // whenever it is asked.
                    if (rc instanceof Closeable) {
                        IOUtils.close(new Closeable[]{(Closeable) rc});
                    }
                }
            }
        }
        return new DirectorExecutionResults(outResults);
    }

    private DirectorExecutionResults.Result constructOutResult(final DirectorExecutionResults.Result inResult, DataModel dm) {
        // Copies the model and attaches a meta graph builder that reads the taxonomy from the
        // output taxonomy path when asked for the "taxonomy" graph.
        final DataModel newDM = new DataModel.Builder(dm).setMetaGraphBuilder(new GTTTaxonomy(gttSettings.getOutputTaxonomyPath())).build();
        final DirectorExecutionResults.Result outResult = makeResultWithUpdatedDataModel(inResult, newDM);
        return outResult;
    }

    /**
     * return a result that uses the DM of the newDM and uses most other of this from the inResult
     */
    private static DirectorExecutionResults.Result makeResultWithUpdatedDataModel(final DirectorExecutionResults.Result inResult, final DataModel newDM) {
        // Location, type, close, container channel and input stream all delegate to inResult, so
        // closing the wrapper closes the original result.
        return new DirectorExecutionResults.Result(inResult.getLocation(), inResult.getType()) {
            @Override
            public void close() throws IOException {
                inResult.close();
            }

            @Override
            public ContainerChannel asContainerChannel() {
                return inResult.asContainerChannel();
            }

            @Override
            public InputStream asInputStream() {
                return inResult.asInputStream();
            }

            @Override
            public RecordChannel asRecordChannel() {
                return new RecordChannel() {
                    // Each asRecordChannel call opens a new inner channel; its name and record
                    // iterator pass through and only the data model is replaced.
                    RecordChannel inChannel = inResult.asRecordChannel();

                    @Override
                    public DataModel getDataModel() {
                        return newDM;
                    }

                    @Override
                    public String getName() {
                        return inChannel.getName();
                    }

                    @Override
                    public RecordIterator getRecordIterator() {
                        return inChannel.getRecordIterator();
                    }
                };
            }
        };
    }

    private Set<String> getPredicateFields(DataModel mergedDM) {
        Set<String> predicateFields = new LinkedHashSet<String>();
        Fields fields = mergedDM.getFields();
        for (int i = 0; i < fields.getNumberOfFields(); i++) {
            Field f = fields.getField(i);
            if (!this.gttSettings.getEdsOutputFields().contains(f.getName())) {
                predicateFields.add(f.getName());
            }
        }
        return predicateFields;
    }

    /**
     * For each data result, every file in the folder holding its data-model file is parsed as XML
     * into a model; any exception falls back to the model of the result's own record channel.
     */
    private ArrayList<DataModel> getDataModels(DirectorExecutionResults results) {
        ArrayList<DataModel> dmList = new ArrayList<DataModel>();
        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        for (DirectorExecutionResults.Result result : results) {
            if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                try {
                    ArrayList<DataModel> dms = new ArrayList<DataModel>();
                    // The cast throws when the result is not a records result, which sends it to
                    // the fallback branch.
                    DirectorRecordsResult drr = (DirectorRecordsResult) (Object) result;
                    // dropLast yields the parent folder of the data-model location, so every file
                    // beside that model is read, not only the one it names.
                    Path dmFolderPath = drr.getDataModelLocation().dropLast();
                    List<Path> dmFilePaths = fs.readFolder(dmFolderPath);
                    for (Path path : dmFilePaths) {
                        InputStream is = fs.readFile(dmFolderPath.appendPart(path.asString()));
                        DataModel dataModel = new DataModel();
                        dataModel.fromXMLString(IOUtils.stringify(is));
                        dms.add(dataModel);
                    }
                    // Models join the list only after the whole folder parsed, so a failure part
                    // way through contributes none of that folder's files, only the fallback
                    // model.
                    dmList.addAll(dms);
                } catch(Exception e) {
                    RecordChannel channel = result.asRecordChannel();
                    try {
                        dmList.add(channel.getDataModel());
                    } finally {
                        if (channel instanceof Closeable) {
                            IOUtils.close(new Closeable[]{(Closeable) channel});
                        }
                    }
                }
            }
        }
        return dmList;
    }

    /**
     * Returns null when no input path is configured or reading fails; a failure is logged at error
     * level and not rethrown.
     */
    private String readInputTaxonomy() {
        String taxContent = null;
        String inputPath = this.gttSettings.getInputTaxonomyPath();
        if (inputPath != null) {
            try {
                FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
                InputStream file = fs.readFile(new Path(inputPath));
                taxContent = IOUtils.stringify(file);
            } catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Cannot read the taxonomy :" + e.getLocalizedMessage());
                }
            }
        }
        return taxContent;
    }

    private void writeTaxonomy(PropertyGraph outGraph) {
        try {
            // Any failure in JSON conversion, file creation or writing is logged, not thrown, so
            // postAnalyze still returns its results.
            String json = PropertyGraphHelper.propertyGraphToJson(outGraph);
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            FsOutputStream fsOS = fs.createFile(new Path(this.gttSettings.getOutputTaxonomyPath()), true);
            IOUtils.write(fsOS, json.getBytes("UTF-8"), true);
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot write the taxonomy", e);
            }
        }
    }

    /**
     * Null for a null or empty list; otherwise the statistics merged across all models are applied
     * with the first model in the list as the base.
     */
    private DataModel mergeDataModel(List<DataModel> dmList) {
        DataModel outDM = null;
        if (dmList != null && !dmList.isEmpty()) {
            Map<String, FieldRangeValues> statistics = mergeStatistics(dmList);
            outDM = StatisticsHelper.addStatistics2OutputDM(statistics, dmList.get(0));
        }
        return outDM;
    }

    /**
     * Keys fields by name in first-seen order, skipping fields with no base content or a typeless
     * measure. Continuous fields widen a min/max range and gather value labels; every other
     * measure gathers valid values keyed by value.
     */
    private Map<String, FieldRangeValues> mergeStatistics(List<DataModel> dmList) {
        Map<String, FieldRangeValues> statistics = new LinkedHashMap<String, FieldRangeValues>();
        if (dmList != null && !dmList.isEmpty()) {
            for (DataModel dm : dmList) {
                for (int pos = 0; pos < dm.getFields().getNumberOfFields(); pos++) {
                    Field field = dm.getFields().getField(pos);
                    BaseFieldContent bfc = field.getBaseFieldContent();
                    if (bfc != null && field.getMeasure() != Measure.TYPELESS) {
                        FieldRangeValues fieldRangeValues = statistics.get(field.getName());
                        if (fieldRangeValues == null) {
                            fieldRangeValues = new FieldRangeValues();
                            statistics.put(field.getName(), fieldRangeValues);
                        }
                        if (field.getMeasure() == Measure.CONTINUOUS) {
                            Range range = bfc.getRange();
                            if (range != null) {
                                // For example, ranges [2, 10] and [0, 5] merge to min 0 and max
                                // 10; a null bound on either side keeps the other side's bound.
                                fieldRangeValues.setMax(getMaxValue(fieldRangeValues.getMax(), range.getMaxValue()));
                                fieldRangeValues.setMin(getMinValue(fieldRangeValues.getMin(), range.getMinValue()));
                            }
                            ValueLabels vls = bfc.getValueLabels();
                            if (vls != null && vls.getPlainValues() != null) {
                                for (PlainValue pv : vls.getPlainValues()) {
                                    fieldRangeValues.addValueLabel(pv.getValue(), pv.getDisplayLabel());
                                }
                            }
                        } else {
                            ValidValues vvs = bfc.getValues();
                            if (vvs != null) {
                                for (ValidValue vv : vvs) {
                                    fieldRangeValues.addValidValue(vv.getValue(), vv);
                                }
                            }
                        }
                    }
                }
            }
        }
        return statistics;
    }

    /**
     * Null-tolerant minimum compared as doubles; on a tie originalMin is returned, and the result
     * stays null until some model supplies a bound.
     */
    private Number getMinValue(Number curMin, Number originalMin) {
        if (curMin == null) {
            return originalMin;
        }
        if (originalMin == null) {
            return curMin;
        }
        return curMin.doubleValue() < originalMin.doubleValue() ? curMin : originalMin;
    }

    /**
     * Mirrors getMinValue: curMax 7 and originalMax 7.0 compare equal, so originalMax, the newer
     * model's value, is returned.
     */
    private Number getMaxValue(Number curMax, Number originalMax) {
        if (curMax == null) {
            return originalMax;
        }
        if (originalMax == null) {
            return curMax;
        }
        return curMax.doubleValue() > originalMax.doubleValue() ? curMax : originalMax;
    }

    /**
     * The channel is named "outputfields"; each iterator it creates yields one container, built
     * only when next is called.
     */
    public ContainerChannel getContainerChannel() {
        return new ContainerChannel() {
            public String getName() {
                return "outputfields";
            }

            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    boolean has = true;

                    public float getProgress() {
                        // Progress jumps from 0 straight to 100 after the first next call; no
                        // partial value is reported.
                        return has ? 0 : 100;
                    }

                    @Override
                    public ReadableContainer next() {
                        // next does not check the flag, so each further call builds and returns
                        // another container.
                        has = false;
                        return GttDirector.this.createOutputContainer();
                    }

                    public boolean hasNext() {
                        return has;
                    }
                };
            }
        };
    }

    /**
     * Loads the taxonomy graph lazily from its location; build yields null for any name other than
     * "taxonomy", for a null or empty location or file content, and on any read or parse failure.
     */
    private static class GTTTaxonomy implements DataModel.MetaGraphBuilder, LocationAware {
        private String location;
        public GTTTaxonomy(String location) {
            this.location = location;
        }

        public String getLocation() {
            return this.location;
        }

        public PropertyGraph build(String name) {
            PropertyGraph graph = null;
            if (name.equals("taxonomy") && this.location != null && !this.location.isEmpty()) {
                try {
                    FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
                    InputStream file = fs.readFile(new Path(this.location));
                    String taxContent = IOUtils.stringify(file);
                    if (taxContent != null && !taxContent.isEmpty()) {
                        graph = PropertyGraphHelper.jsonToPropertyGraph(taxContent);
                    }
                } catch (Exception e) {
                    // an unreadable taxonomy yields no graph
                }
            }
            return graph;
        }
    }
}
