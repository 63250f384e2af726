/*
 * Runs a binning execution as up to two jobs on the context's stream runner: an optional
 * descriptives job whose StatXML output holds summary statistics, then the binning job. init must
 * run before execute, since it checks that the execution is a BinningExecution, builds the binning
 * job from its members, copies the pre-binning members into the descriptives job and gets a
 * container API for the executing user. execute either runs the descriptives job or skips it when
 * resume state was read, then parses StatXML into a DataModel and hands it to the container
 * producer before the binning job runs. The object is its own resume writer and reader, and the
 * only thing it persists is the StatXML container data.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ac.binning.i18n.Messages;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ContainerApiException;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.StreamRunner;
import com.qualara.ae.executionshelldef.StreamRunner.ExecutionContext;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class BinningExecutionShellRunner implements ShellRunner, ResumeWritable, ResumeReadable, FormatWriter<DataOutput>, FormatReader<DataInput> {

    Logger log = LogManager.getLogger(BinningExecutionShellRunner.class);

    /**
     * Key under which resume state is both requested and reported in execute, so both uses must
     * share this value.
     */
    private static final String RESUME_NAME = "binning";

    private static final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get()
            .getService(FileSystemProvider.class);

    /**
     * Set by cancel and checked only after the descriptives job returns, where it stops binning
     * from starting.
     */
    private boolean canceled = false;

    private ShellContext context;
    private Code descriptivesJob;
    private Code binningJob;

    private ContainerData statXmlContainer;
    private ContainerData binningContainer;
    private AbstractBinningContainerProducer containerProducer;
    private ContainerApi localContainerApi;

    /**
     * Becomes true only in read(); when true, execute skips the descriptives job and trusts the
     * stored StatXML location.
     */
    private boolean resume = false;

    @Override
    public void cancel() {
        this.canceled = true;
    }

    @Override
    public void init(ShellContext setting) {
        this.context = setting;
        ExecutionCode execution = context.getExecution();
        // Any other execution type is rejected before any field is set, so a failed init leaves
        // the runner unusable.
        if (!(execution instanceof BinningExecution)) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("The ShellContext.getExecution() is not an instanceof SequentialExecution.");
            }
            throw new LocException(ApplicationCode.ANALYTIC_CANNOT_SUBMIT_EXECUTION, new Object[] {
                    "Expected a BinningExecution but found " + execution});
        }
        BinningExecution binningExecution = (BinningExecution) execution;

        // Instantiates Descriptives job if needed
        descriptivesJob = binningExecution.getDescriptivesJob();
        if (descriptivesJob != null) {
            // The descriptives job reads through the same data cache environment as the execution.
            descriptivesJob.setDataCacheEnvName(setting.getExecution().getDataCacheEnvName());
        }

        // Instantiates containers
        statXmlContainer = binningExecution.getStatXmlContainerData();
        binningContainer = binningExecution.getBinConfigContainerData();

        // Instantiates container producer
        containerProducer = binningExecution.getBinConfigContainerProducer();

        // Instantiates Binning job
        binningJob = new Code();
        binningJob.setDataCacheEnvName(setting.getExecution().getDataCacheEnvName());
        // prepareBinning runs before prepareDE, so InputDataComponent output models are set on
        // these members before prepareDE copies them.
        binningJob.addAll(binningExecution.getMembers());

        // Prepares jobs for execution
        prepareBinning(binningJob);

        if (descriptivesJob != null) {
            // The post-members count marks the trailing binning members that must not be copied
            // into the descriptives job.
            prepareDE(descriptivesJob, binningJob, binningExecution.getPostMembersCount());
        }

        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
        // Bound to the executing user and locale; used both to read StatXML and to write the bin
        // configuration container.
        localContainerApi =
                serv.getClient(context.getExecutionInfo().getUser(), context.getExecutionInfo().getLocale())
                        .getContainerApi();
    }

    @Override
    public void execute(ExecutionTracker tracker) {

        StreamRunner runner = context.getStreamRunner();
        // Both jobs share this context, which exposes only the shell's seed.
        ExecutionContext execContext = new ExecutionContext() {
            @Override
            public int getContextSeed() {
                return context.getContextSeed();
            }
        };

        DataModel statXml = null;
        // Stays true when there is no descriptives job, so binning runs directly and the producer
        // never receives a StatXML.
        boolean runBinning = true;
        if (descriptivesJob != null) {
            ExecutionCode.ResumeFunc func = context.getExecution().getResumeStateFunction();
            if (func != null) {
                // This object is passed as the ResumeReadable, and read() is the only place that
                // sets resume, so this call decides which branch runs below.
                func.apply(RESUME_NAME, this);
            }

            // Runs descriptives if resume isn't active
            if (!resume) {
                runBinning = executeDescriptivesBranch(tracker, runner, execContext);
                // Records the StatXML container location so a later resume can skip the
                // descriptives job. This happens only when the descriptives job succeeded.
                if (runBinning) {
                    tracker.notifyResumeState(RESUME_NAME, this);
                }
            } else {
                // A resumed run means the descriptives job already succeeded earlier and its
                // container location was restored by read().
                runBinning = true;
            }

            // The StatXML is read on both the fresh and resumed paths, but only when the
            // descriptives job succeeded or was skipped by resume.
            if (runBinning) {
                statXml = readStatXml(statXmlContainer);
                containerProducer.setStatXml(statXml);
            }
        }

        if (runBinning) {
            executeBinningBranch(tracker, runner, execContext);
        }
    }

    /**
     * Reads the DE output container (aka. StatXML) and parses it producing the corresponding
     * {@link DataModel}
     *
     * @param statXmlContainer
     *            The StatXML container
     * @return The corresponding {@link DataModel}
     */
    private DataModel readStatXml(ContainerData statXmlContainer) {
        if (log.isTraceEnabled() && log.isEnabled(Level.TRACE)) {
            log.trace("Attempting to read the statXML at: " + statXmlContainer.getLocation());
        }

        DataModel statXmlDataModel = null;
        Path containerPath = statXmlContainer.locationAsPath();

        // A relative container location is resolved under the execution's context path before
        // being made absolute.
        if (!containerPath.isAbsolute()) {
            containerPath = context.getExecutionInfo().getContextPath().appendPart(containerPath.asString());
        }
        containerPath = containerPath.asAbsolute();

        try {
            // The statistics are read from the fixed item "StatXML.xml" inside the container.
            ContainerContent statXmlContent = localContainerApi.getContainerItemContent(containerPath, "StatXML.xml");
            statXmlDataModel = getDataModelFromStatXML(statXmlContent.getInputStream());
        } catch (ContainerApiException containerApiException) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Failed opening StatXML container:", containerApiException);
            }
            throw new ComponentException(new LocMsg(Messages.SUMMARY_STATS_ERROR), containerApiException);
        } catch (Exception exception) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Could not obtain data model from StatXML.");
            }
            throw new ComponentException(new LocMsg(Messages.SUMMARY_STATS_ERROR), exception);
        }
        return statXmlDataModel;
    }

    /**
     * Static and package-private; it uses no runner state, only the given stream.
     */
    static DataModel getDataModelFromStatXML(InputStream inputStream) {
        DataModel statXmlModel = new DataModel();
        try {

            XMLInputFactory factory = XMLInputFactory.newInstance();
            // Do not resolve external entities
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(inputStream);
            xmlStreamReader.nextTag(); // Point at empty StatXML node.
            xmlStreamReader.nextTag(); // Point at FieldNames node.
            // DataModel.read expects the reader positioned at the FieldNames start tag, which the
            // two nextTag calls above assume is the first child of the root.
            statXmlModel.read(xmlStreamReader);
        } catch (XMLStreamException e) {
            throw new ComponentException(new LocMsg(Messages.STAT_XML_READ_ERROR), e);
        }
        return statXmlModel;
    }

    private boolean executeDescriptivesBranch(ExecutionTracker tracker, StreamRunner runner,
            ExecutionContext execContext) {

        // run the Descriptives stages
        BinningExecutionMonitor descriptivesMonitor = new BinningExecutionMonitor(tracker, 1, 2);
        // The monitor, created as job 1 of 2, collects the results checked below after the run
        // returns.
        runJob(descriptivesJob, runner, execContext, descriptivesMonitor);

        if (canceled) {
            if (log.isEnabled(Level.INFO)) {
                log.info("Binning execution job was canceled.");
            }
            return false;
        }

        // Verifies Descriptives results
        ExecutionResults descriptivesResults = descriptivesMonitor.getExecutionResults();
        // A null or empty result means failure. Returning false skips binning and the StatXML
        // read in execute().
        if (descriptivesResults == null || descriptivesResults.isEmpty()) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Descriptives job failed to run successfully.");
            }
            return false;
        }

        // close the container
        descriptivesResults.close();
        // The results are closed only on success; the failure paths return without closing them.
        return true;
    }

    private void executeBinningBranch(ExecutionTracker tracker, StreamRunner runner,
            ExecutionContext execContext) {
        // The container is written before the try, so if writing throws, the finally cleanup below
        // does not run.
        ExecutionInfo info = context.getExecutionInfo();

        // create container items from the bin settings
        containerProducer.writeOutputContainer(info.getContextPath(), binningContainer,
                localContainerApi);

        try {
            // update the monitor to display 2 of 2 jobs
            BinningExecutionMonitor binningMonitor = new BinningExecutionMonitor(tracker, 2, 2);

            // run the Binning job
            runJob(binningJob, runner, execContext, binningMonitor);
            // results
            ExecutionResults binningResults = binningMonitor.getExecutionResults();

            // A null result means the binning job failed; the method returns without
            // notifyCompleted, but the finally still removes a non-exported container.
            if (binningResults != null) {
                Iterator<LocInfo> holderIter = binningResults.iterator();
                List<LocInfo> results = new ArrayList<>();

                while (holderIter.hasNext()) {
                    LocInfo current = holderIter.next();
                    // Inserting at index 0 reverses the iteration order: results A, B, C become C,
                    // B, A, and the exported container is then appended last.
                    results.add(0, current);
                }
                if (binningContainer.isExport()) {
                    results.add(binningContainer.getLocInfo());
                }

                binningResults.close();
                // The rebuilt results keep the cache environment name of the closed binning
                // results.
                tracker.notifyCompleted(new ExecutionResults(results).setCacheEnvName(binningResults
                        .getCacheEnvName()));
            } else {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Binning job failed to run successfully.");
                }
                return;

            }
        } finally {
            // Runs on success, failure and exceptions alike, so a container the user did not ask
            // to export never outlives the run.
            if (!binningContainer.isExport()) {
                // if the user doesn't wanna export the container, forcefully remove it.
                Path containerPath = AbstractBinningContainerProducer.getOutputContainerPath(info.getContextPath(),
                        binningContainer);
                if (fs.exists(containerPath)) {
                    fs.delete(containerPath);
                }
            }
        }
    }

    /**
     * Copies the binning job's leading members into the descriptives job c. With 6 members and a
     * post count of 2, only indices 0 to 3 are examined, and if index 2 is a BinningComponentCode
     * only members 0 and 1 are copied.
     */
    private void prepareDE(Code c, Code binningJob, int binningPostMembersCount) {

        // Adds all pre-binning components. Excludes containerData and supplemental containerData
        List<Code> members = binningJob.getMembers();
        Code preBinCode;
        for (int i = 0; i < members.size() - binningPostMembersCount; i++) {
            preBinCode = members.get(i);
            if (preBinCode instanceof BinningComponentCode) {
                // If this is the first post binning code stop copying the pre-binning code.
                break;
            }
            preBinCode = preBinCode.copy();
            // The index is recomputed each pass, so copies go in order just before c's current
            // last member: if c is [D, E], the first copy gives [D, P0, E] and the next [D, P0,
            // P1, E].
            c.insert(preBinCode, c.getMemberNumber()-1);
        }

        // Ensures that input and output datamodels are available. If new components were added to
        // the pipeline, their input and output datamodels might've been set by other components
        // during validation - we need to ensure that they reference the right datamodels.
        Code last = null;
        // Each DirectorCode that follows a member with an output data model gets the context's
        // input data model as its input.
        for (Code m : c.getMembers()) {
            // if the member is a director code and the previous member is not empty, set the
            // inputDataModel so that the type computation doesn't break.
            if (m instanceof DirectorCode && last != null && last.getOutputDataModel() != null) {
                m.setInputDataModel(context.getInputDataModel());
            }
            last = m;
        }
    }

    /**
     * Gives each InputDataComponent with no output model the context's input data model, leaving
     * models already set untouched.
     */
    private void prepareBinning(Code c) {
        for (Code m : c.getMembers()) {
            if (m instanceof InputDataComponent && m.getOutputDataModel() == null) {
                m.setOutputDataModel(context.getInputDataModel());
            }
        }
    }

    /**
     * The monitor passed in decides which job number the tracker shows and collects that job's
     * results.
     */
    private void runJob(Code part, StreamRunner runner, ExecutionContext execContext,
            BinningExecutionMonitor jobMonitor) {
        runner.run(part, jobMonitor, execContext);
    }

    @Override
    public FormatWriter<DataOutput> getResumeWriter() {
        return this;
    }

    @Override
    public void write(DataOutput format) {
        // Only the StatXML container is saved, which is all a resumed run needs to skip the
        // descriptives job.
        statXmlContainer.write(format);
    }

    @Override
    public FormatReader<DataInput> getResumeReader() {
        return this;
    }

    @Override
    public void read(DataInput in) {
        // Replaces the container data set in init with the saved one, so the resumed run reads
        // StatXML from the earlier run's location.
        statXmlContainer = new ContainerData();
        statXmlContainer.read(in);
        resume = true;
    }
}
