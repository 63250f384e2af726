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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Runs the descriptives job and then the binning job, feeding the StatXML from the first into the
 * second. The StatXML container location is saved so a resumed run can skip the descriptives
 * phase.
 */
class BinningExecutionShellRunner implements ShellRunner, ResumeWritable, ResumeReadable,
    FormatWriter<DataOutput>, FormatReader<DataInput> {

    /* The resume name will be used to identify different state
     * parts that were saved from different shells.
     */
    private static final String RESUME_NAME = "binning";
    Logger log = Logger.getLogger(BinningExecutionShellRunner.class);
    private static final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar
            .get().getService(FileSystemProvider.class);
    private boolean canceled = false;
    private ShellContext context;
    private Code descriptivesJob;
    private Code binningJob;
    private ContainerData statXmlContainer;
    private ContainerData binningContainer;
    private AbstractBinningContainerProducer containerProducer;
    private ContainerApi localContainerApi;
    private boolean resume = false;

    public void cancel() {
        this.canceled = true;
    }

    public void init(ShellContext setting) {
        this.context = setting;
        
        ExecutionCode execution = context.getExecution();
        if (!(execution instanceof BinningExecution)) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("The ShellContext.getExecution() is not an instanceof SequentialExecution.");
            }
            throw new LocException(ApplicationCode.ANALYTIC_CANNOT_SUBMIT_EXECUTION,
                    "Expected a BinningExecution but found "+ execution);
        }
        BinningExecution binningExecution = (BinningExecution) execution;
        
		this.descriptivesJob = binningExecution.getDescriptivesJob();
		if (descriptivesJob != null) {
			descriptivesJob.setDataCacheEnvName(setting.getExecution().getDataCacheEnvName());
		}
        this.statXmlContainer = binningExecution.getStatXmlContainerData();
        this.binningContainer = binningExecution.getBinConfigContainerData();
        this.containerProducer = binningExecution.getBinConfigContainerProducer();
        // A fresh Code holds the execution's members, including post members, so preparing them
        // does not change the execution object.
        this.binningJob = new Code();
        binningJob.setDataCacheEnvName(setting.getExecution().getDataCacheEnvName());
        binningJob.addAll(binningExecution.getMembers());
        prepareBinning(binningJob);
        if (descriptivesJob != null) {
            // This must run after prepareBinning, because prepareDE copies members that
            // prepareBinning has already given output models.
            prepareDE(descriptivesJob, binningJob, binningExecution.getPostMembersCount());
        }
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(
                LocalClientService.class);
        this.localContainerApi = serv.getClient(context.getExecutionInfo().getUser(),
                context.getExecutionInfo().getLocale()).getContainerApi();
    }

    /**
     * Runs the descriptives job (unless resuming), reads the StatXML it produced,
     * and then runs the binning job.
     *
     * @param tracker - The execution tracker with which to register progress, success, errors, etc.
     */
    public void execute(ExecutionTracker tracker) {
        StreamRunner runner = context.getStreamRunner();
        StreamRunner.ExecutionContext execContext = new StreamRunner.ExecutionContext() {
            public int getContextSeed() {
                return context.getContextSeed();
            }
        };
        DataModel statXml = null;
        boolean runBinning = true;
        if (descriptivesJob != null) {
        	ExecutionCode.ResumeFunc func = context.getExecution().getResumeStateFunction();
        	if (func != null) {
        		// The resume function may call read(), which sets resume and replaces
        		// statXmlContainer with the saved one.
        		func.apply(RESUME_NAME, this);
        	}
            if (!resume) {
                runBinning = executeDescriptivesBranch(tracker, runner, execContext);
                // The resume state is recorded only after the descriptives have run successfully,
                // and only when this run was not itself a resume.
                if (runBinning) {
                    tracker.notifyResumeState(RESUME_NAME, this);
                }
            } else {
                runBinning = true;
            }
            // The StatXML is read only when the descriptives succeeded or were skipped by resume.
            if (runBinning) {
                statXml = this.readStatXml(statXmlContainer);
                containerProducer.setStatXml(statXml);
            }
        }
        if (runBinning) {
            executeBinningBranch(tracker, runner, execContext);
        }
    }

    private DataModel readStatXml(ContainerData statXmlContainer){
        if (log.isTraceEnabled() && log.isEnabledFor(Level.TRACE)) {
            log.trace("Attempting to read the statXML at: " + statXmlContainer.getLocation());
        }
        DataModel statXmlDataModel = null;
        Path containerPath = statXmlContainer.locationAsPath();
        if(!containerPath.isAbsolute()){
            containerPath = context.getExecutionInfo().getContextPath().appendPart(containerPath.asString());
        }
        containerPath = containerPath.asAbsolute();
        
        try{
            ContainerContent statXmlContent = localContainerApi.getContainerItemContent(containerPath, "StatXML.xml");
            statXmlDataModel = getDataModelFromStatXML(statXmlContent.getInputStream());
            return statXmlDataModel;
        } catch (ContainerApiException containerApiException){
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Failed opening StatXML container:", containerApiException);
            }
            throw new ComponentException(new LocMsg(Messages.SUMMARY_STATS_ERROR, new Object[0]), containerApiException);
        } catch (Exception exception){
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Could not obtain data model from StatXML.");
            }
            throw new ComponentException(new LocMsg(Messages.SUMMARY_STATS_ERROR, new Object[0]), exception);
        }
    }

    static DataModel getDataModelFromStatXML(InputStream inputStream) {
        DataModel statXmlModel = new DataModel();
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // DTDs and external entities are turned off, so the StatXML cannot pull in outside
            // content while it is parsed.
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(inputStream);
            // advance to the second start tag, where the data model is read from
            xmlStreamReader.nextTag();
            xmlStreamReader.nextTag();
            statXmlModel.read(xmlStreamReader);
            return statXmlModel;
        } catch (XMLStreamException e) {
            throw new ComponentException(new LocMsg(Messages.STAT_XML_READ_ERROR, new Object[0]), e);
        } 
    }

    /**
     * Runs the descriptives branch. Returns false if it was canceled or produced
     * no results, true if it completed successfully.
     *
     * @param tracker - An execution tracker to notify of errors, progress, and success or failures.
     * @param runner  - A streamRunner with which to run the jobs.
     * @param execContext - An execution context with which to obtain a seed.
     * @return - true if evaluation of the binning branch can proceed, or false if it cannot (error)
     */
    private boolean executeDescriptivesBranch(ExecutionTracker tracker, StreamRunner runner,
                            StreamRunner.ExecutionContext execContext) {
        BinningExecutionMonitor descriptivesMonitor = new BinningExecutionMonitor(tracker, 1, 2);
        runJob(descriptivesJob, runner, execContext, descriptivesMonitor);
        if(canceled){
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Binning execution job was canceled.");
            }
            return false;
        }

        ExecutionResults descriptivesResults = descriptivesMonitor.getExecutionResults();
        if (descriptivesResults == null || descriptivesResults.isEmpty()) {
	        if (log.isEnabledFor(Level.ERROR)) {
	        	log.error("Descriptives job failed to run successfully.");
	        }
	        return false;
        }
	    descriptivesResults.close();
        return true;
    }

	/**
     * Runs the binning branch and removes the binning container afterwards unless it is exported.
     */
    private void executeBinningBranch(ExecutionTracker tracker, StreamRunner runner,
                    StreamRunner.ExecutionContext execContext) {
        ExecutionInfo info = context.getExecutionInfo();
        // Write the binning config container before the binning job runs
        containerProducer.writeOutputContainer(info.getContextPath(), binningContainer, localContainerApi);
        try {
            BinningExecutionMonitor binningMonitor = new BinningExecutionMonitor(tracker, 2, 2);
            runJob(binningJob, runner, execContext, binningMonitor);
            ExecutionResults binningResults = binningMonitor.getExecutionResults();

            if (binningResults != null) {
                // Copy the results into a new list in reverse order.
	            Iterator<LocInfo> holderIter = binningResults.iterator();
	            List<LocInfo> results = new ArrayList<LocInfo>();
	            while(holderIter.hasNext()) {
	                LocInfo current = holderIter.next();
	            	// Inserting at index 0 builds the list in reverse of the iterator order.
	            	results.add(0, current);
	            }
	            // append the binning container if it has been marked for export,
	            // after the binning results.
	            if(binningContainer.isExport()) {
	            	results.add(binningContainer.getLocInfo()); // last
	            }
	            binningResults.close();
                // binningResults is closed before getCacheEnvName is read, so this call has to
                // work on closed results.
                tracker.notifyCompleted(new ExecutionResults(results).setCacheEnvName(binningResults.getCacheEnvName()));
            } else {
	            // When the results are null, only an error is logged and the tracker is never told
	            // the job completed.
	            if (log.isEnabledFor(Level.ERROR)) {
	            	log.error("Binning job failed to run successfully.");
	            }
            }
        } finally {
            // This runs even on failure: a container that is not exported is temporary and is
            // deleted.
            if(!binningContainer.isExport()) {
                Path containerPath = 
                        AbstractBinningContainerProducer.getOutputContainerPath(info.getContextPath(), binningContainer);
                if (fs.exists(containerPath)) {
                    fs.delete(containerPath);
                }
            }    
        }
    }

    /**
     * The descriptives should have the same configuration as the binning part
     * EXCEPT of course for the postBinning members.
     *
     * So we must prepare a new descriptive exec by copying in the members which
     * come from before the binning codes.
     *
     * Director codes that follow a member with an output data model get the
     * context's input data model.
     * @param descriptivesJob
     * @param binningJob
     * @param binningPostMembersCount
     */
    private void prepareDE(Code descriptivesJob, Code binningJob, int binningPostMembersCount) {
        List<Code> members = binningJob.getMembers();
        // Post members at the end are never copied, and the copy stops at the first
        // BinningComponentCode.
        for (int i = 0; i < members.size() - binningPostMembersCount; i++) {
        	Code preBinCode = members.get(i);
        	if (preBinCode instanceof BinningComponentCode) {
        		break;
        	}
        	preBinCode = preBinCode.copy();
    		// Each copy goes in just before the descriptives job's current last member, so the
    		// original order is kept and that member stays last.
    		descriptivesJob.insert(preBinCode, (descriptivesJob.getMemberNumber() - 1));
        }
        Code last = null;
        for (Code m : descriptivesJob.getMembers()) {
            // A director that follows a member with an output model is reset to the context's
            // input data model.
            if(m instanceof DirectorCode && last != null && last.getOutputDataModel()!=null) {
                m.setInputDataModel(context.getInputDataModel());
            }
            last = m;
        }
    }

    private void prepareBinning(Code c) {
        for (Code m : c.getMembers()) {
            // Only input components that have no output model are filled in; any model already set
            // is kept.
            if((Object) m instanceof InputDataComponent && m.getOutputDataModel()==null) {
                m.setOutputDataModel(context.getInputDataModel());
            }
        }
    }

    private void runJob(Code part, StreamRunner runner, StreamRunner.ExecutionContext execContext,
                        BinningExecutionMonitor jobMonitor) {
        runner.run(part, jobMonitor, execContext);
    }


	/**
	 * Reading saved state means this run is a resume, so execute() skips the descriptives job and
	 * reuses this StatXML container.
	 */
	public void read(DataInput in) {
		this.statXmlContainer = new ContainerData();
		this.statXmlContainer.read(in);
		this.resume = true;
	}


	public void write(DataOutput format) {
		this.statXmlContainer.write(format);
	}


	public FormatReader<DataInput> getResumeReader() {
		return this;
	}


	public FormatWriter<DataOutput> getResumeWriter() {
		return this;
	}
    
    
}
