/*
 * Directs a single-pass EBTSPE scoring run. It gathers the data model, turned into a VarList, and
 * the input container, then parses the parameters against the pattern model into a Setting in
 * init. getExecutionPlan hands all of these to ExecPlan together with a new RedSharedData wrapping
 * the VarList. A state field tracks the run: getExecutionPlan sets Running, postAnalyze sets
 * Finished when at least one result came back and Failed otherwise, and finished reports true only
 * for Finished.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EBTSScoreDirector implements IterativeExecutionDirector, DataModelConsumer,ContainerConsumerDirector{
	private static final Logger log = LogManager.getLogger(EBTSScoreDirector.class);
	private Parameters parameters = null;
	private Setting setting = null;
	private DataModel dataModel = null;
	private DirectorContext context = null;
	private ContainerChannel inputContainer = null;
	ReadableContainer readCont=null;
	private VarList varList = null;
	PatternXMLParse parser=null;
	
	private ACConstants.State state = ACConstants.State.Initialized;
	
	@Override
	public DirectorDescriptor getDescriptor() {
		log.debug("Enter EBTS Score director");
		return new ACDirectorDescriptor("ebtspe", "score","director component of EBTSPE score engine",SupportedParameter.getSupportedParameters());		
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.trace("director init");
		this.parameters=parameters;
		this.context=context;
		// readCont and varList are read at this moment, so setContainers and setDataModel must
		// already have been called for the parser and Setting to see the container and variables.
		parser=new PatternXMLParse(readCont,varList,false,true);
		ParamParser paramParser= new ParamParser(parameters);
		setting=paramParser.parse(parser);
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		log.debug("get Execution plan");
		// Running is the only state in which postAnalyze accepts results; in any other state it
		// returns null.
		state= ACConstants.State.Running;
		return new ExecPlan(
				parameters, setting, varList, 
				inputContainer, new RedSharedData(varList));
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		log.debug("postAnalyze");
		if (state == ACConstants.State.Running) {
			DirectorExecutionResults.Result result = null;			
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			// Only the presence of a first result is checked; its location is logged and the
			// results are passed on unchanged.
			if (it != null && it.hasNext()) {
				result = it.next();
				log.debug("result: " + result.getLocation());
				state = ACConstants.State.Finished;
				return previousResults;
			} else {
				// An empty or null iterator marks the run Failed before the exception is raised,
				// so finished stays false afterwards.
				state = ACConstants.State.Failed;
				throw new ACException("no reducer result in postAnalyze()", Messages.NO_ENOUGH_VALID_RECORD);
			}
		} else {
			// error, not possible state
			return null;
		}
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		log.trace("setDataModel");
		this.dataModel = dataModel;
		// This same VarList is later passed to ExecPlan and wrapped in the RedSharedData that
		// getExecutionPlan builds.
		varList = VarListHelper.createVarList(dataModel);
	}

	@Override
	public boolean finished() {
		// Failed also returns false here, so only a successful postAnalyze ends the run.
		return state == ACConstants.State.Finished;
	}

	@Override
	public int getNumIterationsHint() {
		// One iteration is expected, matching the single Running-to-Finished pass that postAnalyze
		// makes.
		return 1;
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		// The whole channel is kept for ExecPlan, while its first container, if any, is taken
		// separately for pattern parsing in init.
		inputContainer = containerChannel;
		ContainerIterator it = containerChannel.getContainerIterator();
		if (it.hasNext()) {
			readCont = (ReadableContainer) it.next();
		}
	}

}
