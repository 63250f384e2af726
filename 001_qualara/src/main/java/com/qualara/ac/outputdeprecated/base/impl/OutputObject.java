/*
 * Builds one JSON-like stats string for an analysis component from a tree of nodes. getStatsJson
 * stores the input container, runs the subclass hook prepareRun, builds the data model, and
 * creates a root holding a component node with four fixed section children. Each artifact named in
 * the setting becomes a generator through the subclass's genGenerator and is fed the parsed
 * parameters, the container and the record channel. If extraction and validation pass, the
 * generator's output is hung under the section its name maps to. Failures become warning messages,
 * which are written out with the data model after the loop.
 */
package com.qualara.ac.outputdeprecated.base.impl;

import com.qualara.ac.outputdeprecated.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.HelperFactory;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.outputdeprecated.base.MessagePool;
import com.qualara.ac.outputdeprecated.base.OutputBase;
import com.qualara.ac.outputdeprecated.base.OutputSettingBase;
import com.qualara.ac.outputdeprecated.base.StatsJsonGenerator;
import com.qualara.ac.outputdeprecated.base.tree.LeafString;
import com.qualara.ac.outputdeprecated.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.base.tree.NodeImpl;
import com.qualara.ac.outputdeprecated.base.tree.Root;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public abstract class OutputObject extends OutputBase implements StatsJsonGenerator {
	private static final Logger log = Logger.getLogger(OutputObject.class);
	/**
	 * Created only by the two-argument constructor; the no-argument constructor leaves it null.
	 */
	protected HelperFactory factory;
	protected InputContainer container;
	
	public OutputObject() {
		super();
	}
	
	public OutputObject(OutputSettingBase setting, MessagePool messagePool) {
		super(setting, messagePool);
		factory = new HelperFactory();
	}

	protected abstract void prepareRun();
	protected abstract GeneratorBase genGenerator(String dispClassName) throws IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException ;

	@Override
	public String getStatsJson(OutputJsonGenerator tableGenerator,InputContainer container, RecordChannel recordChannel) {
		log.info("Enter getStatsJson");
		
		// Stored before prepareRun so that the subclass hook and the generators see the current
		// container.
		this.container = container;
		prepareRun();
		dataModel = getOutputStatJsonDataModel(container, recordChannel);
		NodeImpl rootTree = new Root("root");

		NodeImpl statsJsonTree = createStatsJsonTree();
		rootTree.addChildren(statsJsonTree);

		// Each key of the artifacts map is both the class name passed to genGenerator and the name
		// from which the target section is derived.
		for (String clazzName : this.getSetting().getArtifacts().keySet()) {
			StructParamValue paramValue = (StructParamValue) getSetting().getArtifacts().get(clazzName);
			
			try { 
				GeneratorBase generator = genGenerator(clazzName);
				
				// With no record channel, extract receives null for both the data model and the
				// record iterator. A false result skips the artifact with no warning, and so does
				// a false validate.
				if (generator.extract(this,
						OutputParamUtil.getParamParser(paramValue),  
						container,
						recordChannel != null ? recordChannel.getDataModel() : null,
						recordChannel != null ? recordChannel.getRecordIterator() : null)) {
					if (generator.validate())
						getStatsJsonChildren(statsJsonTree, clazzName).addChildren(generator.generate(tableGenerator));
				}
			} catch (IllegalAccessException iae) {
				// Reflection failures from genGenerator are reported by type. Anything else,
				// including an unknown section name in getStatsJsonChildren, falls to the generic
				// warning below, and the loop goes on with the next artifact.
				pushWarningMessage("IllegalAccessException for " + clazzName);
			} catch (InstantiationException e) {
				pushWarningMessage("InstantiationException for " + clazzName);
			} catch (ClassNotFoundException e) {
				pushWarningMessage("ClassNotFoundException for " + clazzName);
			} catch (Exception e) {
				pushWarningMessage("Exception for " + clazzName);
			} 
		}
		
		// Added after the loop so that the warningMessage leaf holds every warning pushed while
		// generating; a null data model is written as an empty object.
		rootTree.addChildren(new LeafString("dataModel",dataModel == null ? "{}" : dataModel.generateDataModel()));
		rootTree.addChildren(new LeafString("warningMessage",getWarningMessage()));
		
		return rootTree.toString();
	}

	/**
	 * The node is named by componentName. Its four children follow the enum's order (review,
	 * evaluation, interpretation, action), which fixes their order in the output.
	 */
	protected NodeImpl createStatsJsonTree() {
		NodeImpl result = new NodeImpl(componentName());
		result.addChildren(new NodeImpl(Tree_Path_type.review.toString()));
		result.addChildren(new NodeImpl(Tree_Path_type.evaluation.toString()));
		result.addChildren(new NodeImpl(Tree_Path_type.interpretation.toString()));
		result.addChildren(new NodeImpl(Tree_Path_type.action.toString()));
		return result;
	}
	
	/**
	 * Maps the class name to a section name and returns the child node with that name.
	 * Tree_Path_type.valueOf throws IllegalArgumentException when the section name is not one of
	 * the four enum constants. Since createStatsJsonTree always adds all four, a valid name always
	 * finds its node.
	 */
	protected NodeImpl getStatsJsonChildren(NodeImpl node, String clazzName) {
		clazzName = OutputParamUtil.getSectionName(clazzName);
		Tree_Path_type type = Tree_Path_type.valueOf(clazzName);
		NodeBase result = null;
		for (NodeBase tree : node.getChildrenNode().getChildrenList()) {
			result = tree;
			if (tree.getSelfName().equals(type.toString()))
				break;
		}
		
		return (NodeImpl) result;
	}

	protected abstract String componentName() ;
	/**
	 * The constants serve both as section node names and as the accepted section names, so
	 * renaming one changes both the output keys and the lookup.
	 */
	protected static enum Tree_Path_type {
		review,evaluation,interpretation,action;
	}
}
