/*
 * Collects the outputs of earlier tasks by name, writes the GVDS and GHDS sample parts each into
 * one merged file, and then runs a reference-model stream over the merged GVDS sample. execute
 * groups the incoming outputs, calls manageSample once per sample kind, and merges the resulting
 * paths with the models and sample data model into one PSM-JOB-1 output. It then reads the sample
 * data model XML, sets a weighted count on it and hands it to buildReferenceModel, whose execution
 * listener writes into that same output. Errors reported through notifyError during that run are
 * thrown after it ends. initialize must run before execute, because every step reads execution
 * data from the stored context.
 */
package com.qualara.ae.mapreduce.psm.analytics;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.psm.PsmHelpers;
import com.qualara.ae.mapreduce.psm.ensembling.ErrorAware;
import com.qualara.ae.mapreduce.psm.ensembling.ModelingExecutionListener;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.time.TimeUtils;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MergeJobSplit implements JobDef, ErrorAware {

    private final static Logger log = Logger.getLogger(MergeJobSplit.class);

    /**
     * Set by cancel and checked only while grouping previous outputs; outputs not yet grouped are
     * dropped, but the rest of execute still runs.
     */
    private boolean canceled = false;

    /**
     * Stored by initialize; execute, manageSample and buildReferenceModel all read the execution
     * and execution info from it.
     */
    private ShellContext setting;

    /**
     * Filled by notifyError, which the ModelingExecutionListener reaches through this instance;
     * execute checks it only after the reference model run returns.
     */
    private Throwable error = null;

    /**
     * Fixed ten-byte header that manageSample writes at the start of every merged sample file,
     * ahead of the raw binary items.
     */
    private static final byte[] ASBF_FILE_HEADER_FULL_NO_DM = new byte[]{0x41, 0x53, 0x42, 0x46, 0x01, 0x00, 0x00,
            0x00, 0x00, 0x00};

    @Override
    public void initialize(ShellContext setting, ExecutionTracker tracker) {
        this.setting = setting;
    }

    @Override
    public void cancel() {
        this.canceled = true;
    }

    @Override
    public List<TaskOutput> execute(List<TaskOutput> previousOutput) {

        if (previousOutput == null || previousOutput.size() == 0) {
            // Null and empty input both fail here, before any file is written.
            throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, "Ensembling models");
        }

        List<TaskOutput> gvdsList = new ArrayList<TaskOutput>();
        List<TaskOutput> ghdsList = new ArrayList<TaskOutput>();
        // Starts as an empty MODELS output so the merge below always gets a value; if several
        // MODELS outputs arrive, the last one is kept, and the same holds for the sample data
        // model.
        TaskOutput models = new TaskOutput("MODELS");
        TaskOutput sampleDataModel = null;

        for (TaskOutput out : previousOutput) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("TaskOutput: " + out.getName());
            }
            // The check comes after the debug log, so the output that meets a cancel is logged but
            // not grouped.
            if (canceled) {
                break;
            }
            String name = out.getName();
            if ("GVDS".equals(name)) {
                gvdsList.add(out);
            } else if ("GHDS".equals(name)) {
                ghdsList.add(out);
            } else if ("MODELS".equals(name)) {
                models = out;
            } else if ("SAMPLES-DATA-MODEL".equals(name)) {
                sampleDataModel = out;
            }
        }

        // Each call writes one file under the execution's temp directory; the returned outputs
        // carry only the file paths under GVDS-PATH and GHDS-PATH.
        TaskOutput gvdsOut = manageSample(gvdsList, "GVDS");
        TaskOutput ghdsOut = manageSample(ghdsList, "GHDS");

        // The merged output carries GVDS-PATH, which buildReferenceModel reads to point its data
        // reader at the merged sample.
        TaskOutput job1Out = TaskOutput.merge("PSM-JOB-1", gvdsOut, ghdsOut, models, sampleDataModel);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("PSM-JOB-1 : " + job1Out);
        }
        PsmExecution execution = (PsmExecution) setting.getExecution();

        String dm = null;
        try {
            // The sample data model arrives as UTF-8 bytes of an XML document stored under the
            // SAMPLES-DATA-MODEL item.
            dm = new String(sampleDataModel.getFirstBinItem("SAMPLES-DATA-MODEL"), "UTF-8");
            final DataModel orig = new DataModel();
            final XMLInputFactory factory = XMLInputFactory.newInstance();
            final XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(dm));

            orig.read(reader);

            // Apply the validation sample size as weighted count to the sample data model
            DataModel newdm = PsmHelpers.setWeightedCountToDM(orig, execution.getValidationSampleSize());

            String strDM = newdm.toXmlString();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("SetWeighCount to DM " + strDM);
            }
            // The reference model runs against the data model with the weighted count applied, not
            // against the one read from the input.
            this.buildReferenceModel(job1Out, newdm, execution);

        } catch (LocException locEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Fail on encodding the Sample DataModel un UTF-8", locEx);
            }
            throw locEx;
        } catch (Exception encEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Fail on encodding the Sample DataModel un UTF-8", encEx);
            }
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, encEx);
        }

        // The listener may report a failure without the executor throwing, so this check catches
        // errors that surfaced only through notifyError.
        if (error != null) {
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, error);
        }

        return Collections.singletonList(job1Out);
    }

    /**
     * Copies the reference model components, swapping every component whose id is "dataread" for a
     * copy that reads the merged GVDS file, then locates the PMML and StatXML output containers
     * and runs the stream. Input id "0" is fed from a channel built on the given data model, and
     * the listener stores the produced paths into job1Out under REFERENCE-PMML-PATH and
     * REFERENCE-STATXML-PATH.
     */
    private void buildReferenceModel(TaskOutput job1Out, DataModel dm, PsmExecution execution) {

        LocalExecution refMod = new LocalExecution();
        for (ComponentCode c : execution.getReferenceModelExecution().getComponents()) {
            // The replacement discards all of the dataread component's own parameters and keeps
            // only the single inputData list built below.
            if (c.getComponent().getComponentId().equals("dataread")) {
                refMod.add(
                        new ComponentCode(c) {
                            {
                                component = new StreamComponent(getComponent()) {
                                    {
                                        // GVDS-PATH holds the URI written by manageSample, made
                                        // absolute here before being turned back into a URI.
                                        Path locationFile = new Path(job1Out.getFirstItem("GVDS-PATH")).asAbsolute();
                                        Parameter parser = new Parameter("parser",
                                                new StructParamValue(new Parameter[]{
                                                        new Parameter("class", new StringParamValue(
                                                                "com.qualara.ae.asbfparser.AsbfParser")),
                                                        new Parameter("config", new StructParamValue())}));

                                        // One input entry: the absolute file location, isAbsolute
                                        // set to true, and the parser struct with its class name
                                        // and an empty config.
                                        Parameter[] inputFiles = new Parameter[]{
                                                new Parameter("location", new StringParamValue(locationFile.asUri())),
                                                new Parameter("isAbsolute", new BoolParamValue(true)),
                                                parser};

                                        parameters = new Parameters(
                                                new Parameter[]{
                                                        new Parameter("inputData", new ListParamValue(new ParamValue[]{
                                                                new StructParamValue(inputFiles)}))});

                                    }
                                };
                            }
                        });
            } else {
                refMod.add(c);
            }
        }

        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

        ExecutionStream execStream = refMod.toExecutionStream();
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("ReferenceModel ExecutionStream : " + execStream.toXmlString());
        }
        Collection<ContainerData> outContainers = refMod.getOutputContainers();
        // Either path stays null when no output container has that name, and the listener is then
        // given null.
        Path pmmlPath = null;
        Path statXmlPath = null;
        for (ContainerData contData : outContainers) {
            if ("PMML".equals(contData.getName())) {
                pmmlPath = contData.locationAsPath();
            } else if ("StatXML".equals(contData.getName()))
                statXmlPath = contData.locationAsPath();
        }
        // Copied into locals that are never reassigned so the anonymous context below can capture
        // them.
        Path pmmlPathFinal = pmmlPath;
        Path statXmlPathFinal = statXmlPath;
        // Read again from the stored context; execute passes the same execution in as the method
        // argument.
        final PsmExecution psmExecution = (PsmExecution) setting.getExecution();
        StreamExecutor executor = StreamExecutor.newExecutor(
                new ExecutionStream(execStream) {
                    {
                        applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                            {
                                // Input id "0" is mapped to a channel built from the data model
                                // passed in, not to the sample file.
                                RecordChannel t = new EmptyDMChannel(dm);
                                mapId("0", AFUtils.toTraversableBuilder(t));
                            }
                        };
                    }
                },
                new CommonExecutionContext() {
                    {
                        final ExecutionInfo info = MergeJobSplit.this.setting.getExecutionInfo();
                        contextPath = info.getContextPath();
                        contextSeed = execution.getContextSeed();
                        executionId = MergeJobSplit.this.setting.getExecutionInfo().getExecutionId();
                        // The listener's directory is context path plus temp path plus execution
                        // id, the same directory manageSample writes the merged samples into.
                        executionListener = new ModelingExecutionListener(info.getContextPath()
                                .appendPart(psmExecution.getTempPath())
                                .appendPart(info.getExecutionId()).asAbsolute(),
                                pmmlPathFinal, statXmlPathFinal,
                                null, job1Out, fs, MergeJobSplit.this, "REFERENCE-PMML-PATH",
                                "REFERENCE-STATXML-PATH");
                    }
                },
                new LocalExecutionConfig());

        long startTime = System.currentTimeMillis();
        try {
            executor.executeAndTerminate();
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error ", e);
            }
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        } finally {
            // The timing is logged in finally, so it is reported for failed runs too.
            long end = System.currentTimeMillis();
            if (log.isEnabledFor(Level.INFO))
                log.info("Execution time: " + TimeUtils.toHumanTime(end - startTime));
        }
    }

    @Override
    public String getName() {
        return "Merge GVDS";
    }

    @Override
    public float getSplitProgressRatio() {
        return 0.0F;
    }

    /**
     * Sorts the parts by their SEQ item in ascending order, with a missing or unparsable value
     * counted as 0, merges them, and writes the header followed by every binary item stored under
     * the given name. For example, parts with SEQ 2, 0 and 1 are written in the order 0, 1, 2.
     * Returns a new output holding only the file URI under name plus "-PATH".
     */
    private TaskOutput manageSample(List<TaskOutput> samples, String name) {

        Collections.sort(samples, new Comparator<TaskOutput>() {

            @Override
            public int compare(TaskOutput o1, TaskOutput o2) {
                int s1 = StringUtils.toInt(o1.getFirstItem("SEQ"), 0);
                int s2 = StringUtils.toInt(o2.getFirstItem("SEQ"), 0);

                return s1 - s2;
            }
        });
        TaskOutput merged = TaskOutput.merge(name, samples);

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Merged samples : " + merged);
        }

        Path contextPath = setting.getExecutionInfo().getContextPath();
        PsmExecution psmExecution = (PsmExecution) setting.getExecution();
        // For name GVDS the file is contextPath joined with tempPath/executionId/GVDS.asbf.
        Path outputPath = contextPath.concat(
                new Path(psmExecution.getTempPath())
                        .appendPart(setting.getExecutionInfo().getExecutionId())
                        .appendPart(name + ".asbf"));

        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

        OutputStream os = null;

        try {
            os = new BufferedOutputStream(fs.createFile(outputPath, true));

            os.write(ASBF_FILE_HEADER_FULL_NO_DM);

            // Items are written back to back with no separator, so the file is the header plus the
            // concatenated bytes.
            for (byte[] bs : merged.getBinItem(name)) {
                os.write(bs);
            }

            TaskOutput sampleOutput = new TaskOutput(name);

            sampleOutput.addItem(name + "-PATH", outputPath.asUri());

            return sampleOutput;
        } catch (Exception e) {
            // Any write or create failure is wrapped as ANALYTIC_EXECUTION_FAILED, and the stream
            // is still closed in finally.
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        } finally {
            IOUtils.close(os);
        }
    }

    @Override
    public void notifyError(Throwable thr) {
        // A later error replaces an earlier one; only the last is rethrown by execute.
        this.error = thr;
    }
}
