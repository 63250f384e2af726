/*
 * Director for the scoring job, run as a single iteration. setDataModel turns the data model into
 * a VarList, and setContainers supplies the input container channel. init parses the parameters
 * into a Setting, and getExecutionPlan packages everything into an ExecPlan and sets the state to
 * Running. postAnalyze then sets Finished or Failed depending on whether any result came back, and
 * finished() reports only Finished, which ends the iteration.
 */
package com.qualara.ac.ebtspescore;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.ebtspe.i18n.Messages;
import com.qualara.ac.ebtspescore.base.ExecPlan;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.ebtspescore.mr.RedSharedData;
import com.qualara.ac.ebtspescore.setting.ParamParser;
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.ac.ebtspescore.setting.SupportedParameter;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.Iterator;

import org.apache.log4j.Logger;

public class EBTSScoreDirector implements IterativeExecutionDirector,
		DataModelConsumer, ContainerConsumerDirector {
	
	private static final Logger log = Logger.getLogger(EBTSScoreDirector.class);

	private Parameters parameters = null;
	private Setting setting = null;
	private DataModel dataModel = null;
	private DirectorContext context = null;
	private ContainerChannel inputContainer = null;
	/**
	 * First container of the channel given to setContainers; passed to the pattern parser in init.
	 */
	ReadableContainer readCont = null;
	private VarList varList = null;
	PatternXMLParse parser = null;
	/**
	 * Moves from Initialized to Running in getExecutionPlan, then to Finished or Failed in
	 * postAnalyze.
	 */
	private ACConstants.State state = ACConstants.State.Initialized;

	public DirectorDescriptor getDescriptor() {
		log.debug("Enter EBTS Score director");
		return new ACDirectorDescriptor("ebtspe", "score",
				"director component of EBTSPE score engine",
				SupportedParameter.getSupportedParameters());
	}

	public void init(Parameters parameters, DirectorContext context) {
		
		log.trace("director init");
		
		this.parameters = parameters;
		this.context = context;

		// readCont and varList are read as they stand at this moment, so they hold values only if
		// setContainers and setDataModel ran before init.
		parser = new PatternXMLParse(readCont, varList, false, true);
		ParamParser paramParser = new ParamParser(parameters);
		setting = paramParser.parse(parser);
	}

	public ExecutionPlan getExecutionPlan() {
		
		log.debug("get Execution plan");
		
		state = ACConstants.State.Running;
		// The plan carries the VarList wrapped in a RedSharedData, the same type the reducer reads
		// back from its shared channel.
		return new ExecPlan(parameters, setting, varList, inputContainer,
				new RedSharedData(varList));
	}

	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		
		log.debug("postAnalyze");
		
		// Outside the Running state nothing is checked and null is returned. For example, one pass
		// with one reducer result sets Finished, so finished() turns true and previousResults are
		// returned unchanged; with no result the state becomes Failed and an ACException is
		// thrown.
		if (state == ACConstants.State.Running) {
			// previousResults will be passed out
			DirectorExecutionResults.Result result = null;
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			if (it != null && it.hasNext()) {
				result = it.next();
				log.debug("result: " + result.getLocation());
				state = ACConstants.State.Finished;
				return previousResults;
			} else {
				state = ACConstants.State.Failed;
				throw new ACException("no reducer result in postAnalyze()",
						Messages.NO_ENOUGH_VALID_RECORD);
			}
		} 
		return null;
	}

	public void setDataModel(DataModel dataModel) {
		
		log.trace("setDataModel");
		
		this.dataModel = dataModel;
		varList = VarListHelper.createVarList(dataModel);
	}

	public boolean finished() {
		return state == ACConstants.State.Finished;
	}

	public int getNumIterationsHint() {
		// One iteration, matching the single Running-to-Finished pass in postAnalyze.
		return 1;
	}

	/**
	 * The whole channel goes into the execution plan, while its first container, if any, is kept
	 * for parsing.
	 */
	public void setContainers(ContainerChannel containerChannel) {
		inputContainer = containerChannel;
		ContainerIterator it = containerChannel.getContainerIterator();
		if (it.hasNext()) {
			readCont = (ReadableContainer) it.next();
		}
	}
}
