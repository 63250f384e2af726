/*
 * Combines sample outputs from earlier tasks into files on the file system, then runs the
 * reference model stream locally over them and returns one combined output. execute groups the
 * previous outputs by name, and manageSample writes each sample group to a single file and passes
 * on only its path. The sample data model XML then gets a weighted count from the validation
 * sample size and goes to buildReferenceModel, which points the dataread component at the GVDS
 * file and runs the stream. initialize must run first, because setting is read throughout; errors
 * passed to notifyError during the run are rethrown at the end of execute.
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
import java.io.Closeable;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MergeJobSplit implements JobDef, ErrorAware {

	private static final Logger log = LogManager.getLogger(MergeJobSplit.class);

	/**
	 * Set by cancel() but read only inside the loop that groups previous outputs, where it stops
	 * the grouping early.
	 */
	private boolean canceled = false;
	private ShellContext setting;
	/**
	 * Filled by notifyError; this object is handed to the ModelingExecutionListener as its error
	 * target, and execute turns a non-null value into a failure.
	 */
	private Throwable error = null;
	/**
	 * Fixed ten-byte header that manageSample writes at the start of each merged sample file,
	 * before the record bytes.
	 */
	private static final byte[] ASBF_FILE_HEADER_FULL_NO_DM = { 0x41, 0x53, 0x42, 0x46, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00 };

	@Override
	public void initialize(ShellContext setting, ExecutionTracker tracker) {
		this.setting = setting;
	}

	@Override
	public void cancel() {
		canceled = true;
	}

	@Override
	public List<TaskOutput> execute(List<TaskOutput> previousOutput) {

		// With no input there is nothing to merge, so the job fails at once with a missing-data
		// code.
		if(previousOutput == null || previousOutput.size() == 0)
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, new Object[] {"Ensembling models"});
		
		TaskOutput sampleDataModel = null;
		
		List<TaskOutput> gvdsList = new ArrayList<TaskOutput>();
		List<TaskOutput> ghdsList = new ArrayList<TaskOutput>();
		// MODELS starts as an empty output so the later merge gets a value even when no MODELS
		// output arrived.
		TaskOutput models = new TaskOutput("MODELS");
		
		for(TaskOutput out : previousOutput) {
			
			if(log.isEnabled(Level.DEBUG))
				log.debug("TaskOutput: " + out.getName());
			
			if(canceled)
				break;
			
			String name = out.getName();
			
			// Names outside these four are ignored; if a MODELS or SAMPLES-DATA-MODEL output
			// repeats, the last one wins.
			if("GVDS".equals(name))
				gvdsList.add(out);
			else if("GHDS".equals(name))
				ghdsList.add(out);
			else if("MODELS".equals(name))
				models = out;
			else if("SAMPLES-DATA-MODEL".equals(name))
				sampleDataModel = out;
		}
		
		// Each group is written to its own file, so from here on only a GVDS-PATH or GHDS-PATH
		// item is carried forward, not the raw bytes.
		TaskOutput gvdsOut = manageSample(gvdsList, "GVDS");
		TaskOutput ghdsOut = manageSample(ghdsList, "GHDS");
		// job1Out is also the output the listener receives, and buildReferenceModel reads
		// GVDS-PATH from it.
		TaskOutput job1Out = TaskOutput.merge("PSM-JOB-1", gvdsOut, ghdsOut, models, sampleDataModel);
		
		if(log.isEnabled(Level.DEBUG))
			log.debug("PSM-JOB-1 : " + job1Out);
		
		PsmExecution execution = (PsmExecution) setting.getExecution();
		
		String dm = null;
		try {
			// The data model arrives as UTF-8 bytes stored under the item name SAMPLES-DATA-MODEL.
			dm = new String(sampleDataModel.getFirstBinItem("SAMPLES-DATA-MODEL"), "UTF-8");

			DataModel orig = new DataModel();
    		orig.read(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(dm)));
			
			DataModel newdm = PsmHelpers.setWeightedCountToDM(orig, execution.getValidationSampleSize());
			String strDM = newdm.toXmlString();	
			
			if(log.isEnabled(Level.DEBUG))
				log.debug("SetWeighCount to DM " + strDM);
			
			// buildReferenceModel gets the reweighted model, not the original one read from the
			// sample output.
			buildReferenceModel(job1Out, newdm, execution);


		} catch (LocException anEnEx) {
			if(log.isEnabled(Level.ERROR))
				log.error("Fail on encodding the Sample DataModel un UTF-8", anEnEx);
			throw anEnEx;
		} catch (Exception unsupEncEx) {
			if(log.isEnabled(Level.ERROR))
				log.error("Fail on encodding the Sample DataModel un UTF-8", unsupEncEx);
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, unsupEncEx);
		}
		
		// An error reported through notifyError during the reference run fails the job here, even
		// if executeAndTerminate returned normally.
		if(error != null)
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, error);
		
		return Collections.singletonList(job1Out);
	}
	

	/**
	 * Copies the reference model components in order. Only a component whose id is dataread is
	 * replaced, by a copy whose whole parameter set becomes one inputData entry: the absolute URI
	 * of the GVDS file, read with the AsbfParser. It then runs the stream with the data model as
	 * application input and a listener that records the PMML and StatXML outputs.
	 */
	private void buildReferenceModel(TaskOutput job1Out, DataModel dm, PsmExecution execution)  {
		LocalExecution refMod= new LocalExecution(new ComponentCode [0]);
		for( ComponentCode c:execution.getReferenceModelExecution().getComponents()){

			if(c.getComponent().getComponentId().equals("dataread")){
				// Double-brace subclasses are used to assign the copied component's protected
				// fields.
				refMod.add(new ComponentCode(c){{
					component= new  StreamComponent(getComponent()){{
						Path l= new Path(job1Out.getFirstItem("GVDS-PATH")).asAbsolute();
				    	Parameter parser =new Parameter("parser", 
				    			new StructParamValue(new Parameter[]{
				    					new Parameter("class", new StringParamValue("com.qualara.ae.asbfparser.AsbfParser")),
				    					new Parameter("config", new StructParamValue(new Parameter[0]))}));
				    	 Parameter[] inputFiles=new Parameter[]{
					    		new Parameter("location", new StringParamValue(l.asUri())),
					    		new Parameter("isAbsolute", new BoolParamValue(true)),	
					    		parser }; 
				    	// This replaces every original parameter of dataread, so only the
				    	// location, isAbsolute and parser settings remain.
				    	parameters = new Parameters(new Parameter[]{new Parameter("inputData",
				    			new ListParamValue(new ParamValue<?>[] {new StructParamValue(inputFiles)}))});
					}};
				}});
			} else{
				refMod.add(c);
			}
		}	
		FileSystemProvider fs =((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class));
		ExecutionStream execStream=refMod.toExecutionStream();
		if (log.isEnabled(Level.DEBUG))log.debug("ReferenceModel ExecutionStream : "+execStream.toXmlString());
		// Either path stays null if no container has that name; both go to the listener unchanged.
		Collection<ContainerData> outConteiners= refMod.getOutputContainers();
		Path pmmlPath=null;
		Path statXmlPath= null;
		for(ContainerData contData: outConteiners) {
			if("PMML".equals(contData.getName()))
				pmmlPath=contData.locationAsPath();
			else if("StatXML".equals(contData.getName())) 
				statXmlPath= contData.locationAsPath(); 
		}
		final Path pmmlPathFinal=pmmlPath;
		final Path  statXmlPathFinal =statXmlPath;
		final PsmExecution psmExecution = (PsmExecution) setting.getExecution();
		StreamExecutor executor = StreamExecutor.newExecutor(
			new ExecutionStream(execStream) {{
				// Application input id 0 is served by a channel built from the data model alone.
				applicationInputData =  new IdMapping<TraversableBuilder<RecordChannel>>(){{
					// Feed the sample data model
					RecordChannel t =new   EmptyDMChannel(dm);
					mapId("0", AFUtils.toTraversableBuilder(new RecordChannel[] {t}));
				}};
			}}, 
			
			new CommonExecutionContext() {{
				ExecutionInfo info = MergeJobSplit.this.setting.getExecutionInfo();
				 contextPath = info.getContextPath();
				 contextSeed = execution.getContextSeed();
				 executionId = MergeJobSplit.this.setting.getExecutionInfo().getExecutionId();
				 // The listener's directory is the context path plus the temp path plus the
				 // execution id, the same parts manageSample uses for the sample files.
				 executionListener = new ModelingExecutionListener(info.getContextPath().appendPart(psmExecution.getTempPath()).appendPart(info.getExecutionId()).asAbsolute(),
						 pmmlPathFinal, statXmlPathFinal, null, job1Out, 
						 fs,
						 MergeJobSplit.this, "REFERENCE-PMML-PATH", "REFERENCE-STATXML-PATH");				 
			}},
			new LocalExecutionConfig());
		
		
		// Elapsed time is logged in the finally block, so it is recorded on failure as well.
		long cfStart = System.currentTimeMillis();
		try {
			executor.executeAndTerminate();
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR))
				log.error( "Error ", e);
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
		} finally {
			long end = System.currentTimeMillis();
			if(log.isEnabled(Level.INFO))
				log.info("Execution time: " + TimeUtils.toHumanTime( end - cfStart));
		}
	}

	/**
	 * Sorts the outputs by their SEQ item, with 0 as the fallback: SEQ 2, 0, 1 is written as 0, 1,
	 * 2. It merges them under one name and writes the header, then each binary item under that
	 * name, in order. The returned output holds only a name-PATH item with the file URI.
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
		if(log.isEnabled(Level.DEBUG))
			log.debug("Merged samples : " + merged);

		Path contextPath = setting.getExecutionInfo().getContextPath();
		PsmExecution psmExecution = (PsmExecution) setting.getExecution();
		// For name GVDS the file is the context path, then the temp path, then the execution id,
		// then GVDS.asbf.
		Path outputPath = contextPath.concat(new Path(psmExecution.getTempPath()).appendPart(setting.getExecutionInfo().getExecutionId()).appendPart(name + ".asbf"));
		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

		OutputStream os = null;
		try {
			os = new BufferedOutputStream(fs.createFile(outputPath, true));
			os.write(ASBF_FILE_HEADER_FULL_NO_DM);
			for(byte[] bs : merged.getBinItem(name)) {
				os.write(bs);		
			}
			TaskOutput t = new TaskOutput(name);
			t.addItem(name + "-PATH", outputPath.asUri());
			return t;

		} catch (Exception e) {
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
		} finally {
			// The stream is closed in finally, so a failed write still releases it.
			IOUtils.close(new Closeable[] {os});
		}
	}

	@Override
	public String getName() {
		return "Merge GVDS";
	}
	@Override
	public float getSplitProgressRatio() {
		// Always reports zero split progress.
		return 0;
	}
	@Override
	public void notifyError(Throwable thr) {
		error = thr;
	}
}
