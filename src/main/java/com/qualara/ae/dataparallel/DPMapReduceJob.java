/*
 * Decides whether a local execution can run as a data-parallel MapReduce job, and if so wraps it
 * in director code. canProcess first rejects executions with unsuitable components. It then
 * accepts either a data cache environment name, or a split input with at least one registered
 * MapReduce name and no record-count limit. process builds a DirectorCode whose plan and director
 * are one LocalToMR object, moves output components into post-operations, and copies each input
 * component's read error threshold into inputProps. getRunner supplies the runner, and getSpecs
 * supplies the shared shell name.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.dataparallel.impl.LocalToMR;
import com.qualara.ae.executionshelldef.CodeAnalyzer;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.NoPiggyback;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * DataParallel ExecutionShell definition.
 * 
 */
public class DPMapReduceJob implements ExecutionShell, CodeAnalyzer {

	/**
	 * Static and shared, so the anonymous director code's getName returns the same name as
	 * getSpecs.
	 */
	private static final DPMapReduceShellSpecs SPECS = new DPMapReduceShellSpecs();
	private static final Logger log = Logger.getLogger(DPShellRunner.class);

	@Override
	public ShellSpecs getSpecs() {
		return SPECS;
	}

	@Override
	public FunctionDef[] getAslFunctions() {
		return null;
	}

	@Override
	public ShellRunner getRunner() {
		// A new runner on each call, bound to whichever file system provider the service registrar
		// holds at that moment.
		return new DPShellRunner((FileSystemProvider) ServiceRegistrar.get()
				.getService(FileSystemProvider.class));
	}

	@Override
	public ExecutionCode process(ExecutionCode code) {
		if (code instanceof LocalExecution) {
			final LocalExecution localExecution = (LocalExecution) code;

			// The same LocalToMR object is used as both the execution plan and the director.
			final LocalToMR localToMR = new LocalToMR();
			return new DirectorCode(localExecution) {
				{
					executionPlan = localToMR;
					director = localToMR;

					outputDataModel = localExecution.getOutputDataModel();
					// The original local execution becomes the pre-operation step, and the
					// director's own member list starts empty; the loop below fills only
					// postOperations and inputProps.
					preOperations = localExecution;
					members.clear();

					for (Code member : localExecution.getMembers()) {
						// Output components are added to postOperations and later removed from the
						// local execution, so they run after the job and not inside the local
						// step.
						if (member instanceof OutputDataComponent) {
							postOperations.add(member);
						} else if (member instanceof InputDataComponent) {
							InputDataComponent inputComponent = (InputDataComponent) member;
							Parameters inputParams = inputComponent
									.getParameters();
							Parameter readErrorThresholdParam = inputParams
									.getParameter("readErrorThreshold");
							// An integer parameter is stored as a decimal string, for example 50
							// becomes "50"; a missing or non-integer parameter stores -1.
							if (readErrorThresholdParam != null
									&& readErrorThresholdParam.getValue() instanceof IntParamValue) {
								long value = ((IntParamValue) (readErrorThresholdParam
										.getValue())).getRawValue();
								if (log.isEnabledFor(Level.DEBUG)) {
									log.debug("MR Treshold value " + value);
								}
								inputProps.put("readErrorThreshold",
										String.valueOf(value));
							} else {
								if (log.isEnabledFor(Level.DEBUG)) {
									log.debug("MR Treshold value " + -1);
								}
								inputProps.put("readErrorThreshold", -1);
							}
						}
					}
					// Removal waits until iteration ends, since removing from the member list
					// inside the loop could break it. Assumes getMembers returns the live list;
					// preOperations is the same object as localExecution, so this changes it in
					// place.
					preOperations.getMembers().removeIf(member -> member instanceof OutputDataComponent);
				}

				@Override
				public String getName() {
					return SPECS.getName();
				}
			};
		}
		// Any execution that is not a LocalExecution passes through unchanged.
		return code;
	}

	@Override
	public boolean canProcess(ExecutionInfo info, ExecutionCode execution) {
		if (execution instanceof LocalExecution) {
			// Every member must be a ComponentCode. A member whose component produces containers
			// but not records, or is marked NoPiggyback, rules out this shell for the whole
			// execution.
			for (Code member : execution.getMembers()) {
				ComponentCode componentCode = (ComponentCode) member;
				AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get()
						.getService(AnalyticEngine.class);
				AnalyticComponent component = engine.getEnvironment()
						.getComponentProvider()
						.getComponent(componentCode.getModuleId(),
								componentCode.getEntityId());
				if ((component instanceof ContainerProducer && !(component instanceof RecordProducer))
						|| component instanceof NoPiggyback) {
					return false;
				}
			}
			LocalExecution localExecution = (LocalExecution) execution;

			// Only the first member is checked; a maxRecordsCount parameter there means a subset
			// read, which disables the split path below.
			Code inputComputable = localExecution.getMember(0);
			boolean readSubset = false;
			if (inputComputable instanceof InputDataComponent) {
				InputDataComponent inputComponent = (InputDataComponent) inputComputable;
				Parameters inputParams = inputComponent.getComponent()
						.getParameters();
				readSubset = inputParams.getParameter("maxRecordsCount") != null;
			}

			// True when the MapReduce registrar holds at least one registered name.
			boolean enabled = ((MapReduceRegistrar) ServiceRegistrar.get()
					.getService(MapReduceRegistrar.class)).getRegisteredNames()
					.iterator().hasNext();

			// A data cache environment name alone is enough; otherwise all three conditions must
			// hold. For example, with no cache name, no maxRecordsCount, one registered name and
			// two input locations the result is true; with one unsplit location it is false.
			return ((execution.getDataCacheEnvName() != null) || (!readSubset
					&& enabled && isSplitData(execution.getInputLocations())));
		}
		return false;
	}

	/**
	 * A null or empty collection gives false and more than one location gives true. A single
	 * location gives true only if that location reports itself as split.
	 */
	private static boolean isSplitData(Collection<LocInfo> inputFiles) {
		if (inputFiles == null) {
			return false;
		}
		int numInputFiles = inputFiles.size();
		if (numInputFiles > 1)
			return true;
		else if (numInputFiles < 1)
			return false;
		else {
			return inputFiles.iterator().next().isSplit() ? true : false;
		}
	}
}
