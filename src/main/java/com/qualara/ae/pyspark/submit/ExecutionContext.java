/*
 * Carries the state of one execution: its id, its ContextProperties, the input and output Passage
 * lists, a progress value and a cancel flag. Callers fill it through chained setters and adders,
 * read passages back through iterators or a lookup by name, and can call renew to reuse the same
 * object for another run. The path and setting getters read fixed keys from the properties. The
 * path conversions resolve logical and physical paths through the registered PathService, for the
 * user stored in those properties.
 */
package com.qualara.ae.pyspark.submit;

import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.spark.api.java.JavaSparkContext;

public class ExecutionContext implements Serializable {
	private static final long serialVersionUID = 7401169620309477126L;
	private List<Passage> input = new ArrayList<Passage>();
	private List<Passage> output = new ArrayList<Passage>();
	private String executionId;
	private ContextProperties props;
	/**
	 * Starts at 0 and changes only through onProgress or renew; no range is enforced on the value.
	 */
	private float progress = 0F;
	private boolean isCanceled = false;

	public JavaSparkContext getSparkContext() {
		// Sets the current thread's context class loader to the loader of this class before the
		// shared Spark context is fetched, so class lookups on this thread go through that loader.
		Thread.currentThread().setContextClassLoader(
				ExecutionContext.class.getClassLoader());
		return SparkJobRunner.getSparkContext();
	}

	public PassageBuilder getPassageBuilder() {
		return new PassageBuilder();
	}

	public ExecutionContext setExecutionId(String executionId) {
		this.executionId = executionId;
		return this;
	}

	public ExecutionContext setProps(ContextProperties props) {
		this.props = props;
		return this;
	}

	public ExecutionContext addIn(Passage... ins) {
		input.addAll(Arrays.asList(ins));
		return this;
	}

	public ExecutionContext addIn(Collection<Passage> ins) {
		input.addAll(ins);
		return this;
	}

	/**
	 * Adds a ready-made passage, while the addOut methods below each build a Passage from a string
	 * and a fixed type.
	 */
	public ExecutionContext addtOut(Passage out) {
		output.add(out);
		return this;
	}

	public ExecutionContext addOutData(String path) {
		output.add(new Passage(path, Passage.Type.DATA));
		return this;
	}

	public ExecutionContext addOutDataModel(String msg) {
		output.add(new Passage(msg, Passage.Type.DATAMODEL));
		return this;
	}

	public ExecutionContext addOutContainer(String path) {
		output.add(new Passage(path, Passage.Type.CONTAINER));
		return this;
	}

	public ExecutionContext addOutMetadata(String path) {
		output.add(new Passage(path, Passage.Type.METADATA));
		return this;
	}

	public ExecutionContext addOutError(String path) {
		output.add(new Passage(path, Passage.Type.ERROR));
		return this;
	}

	public ExecutionContext addOutOutput(String path) {
		output.add(new Passage(path, Passage.Type.OUTPUT));
		return this;
	}

	public String getExecutionId() {
		return executionId;
	}

	public ContextProperties getProperties() {
		return props;
	}

	public float getProgress() {
		return progress;
	}
	
	public void onProgress(float newProgress) {
		progress = newProgress;
	}
	
	public void cancel() {
		isCanceled = true;
	}
	
	public boolean isCanceled() {
		return isCanceled;
	}
	
	/**
	 * Returns the first input passage whose name equals type, or null when type is null or no name
	 * matches.
	 */
	public Passage getInputPassage(String type) {
		if(type == null) return null;
		Iterator<Passage> its = input.iterator();
		while(its.hasNext()) {
			Passage passage = its.next();
			if(passage.getName().equals(type)) {
				return passage;
			}
		}
		return null;
	}
		
	public Iterator<Passage> getInputPassages() {
		return input.iterator();
	}

	public Iterator<Passage> getOutputPassages() {
		return output.iterator();
	}
	
	/**
	 * Checks only the output passages, not the inputs, and copies the ones accepted by func into a
	 * new list, keeping their order.
	 */
	public Iterator<Passage> filter(Function1<Passage, Boolean> func) {
		List<Passage> passages = new ArrayList<Passage>();
		Iterator<Passage> its = getOutputPassages();
		while(its.hasNext()) {
			Passage passage = its.next();
			if(func.apply(passage)) {
				passages.add(passage);
			}
		}
		return passages.iterator();
	}
	
	public String getIntermediaRootPath() {
		// Each path getter returns null instead of failing when no properties have been set.
		if(props == null) return null;
		return props.getAsString("execution.temp.path");
	}
	
	public String getOutputDataPath() {
		if(props == null) return null;
		return props.getAsString("execution.data.path");
	}

	public String getOutputDataModelPath() {
		if(props == null) return null;
		return props.getAsString("execution.datamodel.path");
	}
	
	public String getOutputContainerPath() {
		if(props == null) return null;
		return props.getAsString("execution.container.path");
	}

	public String getExecutionType() {
		if(props == null) return null;
		return props.getAsString("execution.type");
	}
	
	public boolean isComputeDataModelOnly() {
		// The value is checked for null before it is returned because unboxing a null Boolean
		// would throw; missing properties or a missing key give false.
		if((props != null) && props.getBoolean("computeDataModelOnly") != null) {
			return props.getBoolean("computeDataModelOnly");
		}
		return false;
	}
	
	/**
	 * Resets this object in place for a new run: both lists are cleared rather than replaced,
	 * progress goes back to 0 and the cancel flag goes back to false.
	 */
	public ExecutionContext renew(String executionId, ContextProperties props) {
		this.executionId = executionId;
		this.props = props;
		this.input.clear();
		this.output.clear();
		this.progress = 0;
		this.isCanceled = false;
		return this;
	}
	
	/**
	 * Unlike the path getters, this has no null guard, so props must be set before it is called;
	 * the three path conversions below have the same precondition.
	 */
	public String getProperty(String key) {
		return props.getAsString(key);
	}
	
	public String toPhysicalWritePath(String logialPath) {
		// The user is read as a User from the property ae.user.name and passed with the WRITE
		// operation, so the path is resolved for that user's write access.
		User user = props.getAs("ae.user.name", User.class);
		PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		return ps.resolvePath(new Path(logialPath), user, Operation.WRITE).asAbsolute().asString();
	}
	
	public String toPhysicalReadPath(String logicalPath) {
		User user = props.getAs("ae.user.name", User.class);
		PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		return ps.resolvePath(new Path(logicalPath), user, Operation.READ).asAbsolute().asString();
	}
	
	public String toLogicalPath(String physicalPath) {
		User user = props.getAs("ae.user.name", User.class);
		PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		// asRelative maps the physical path back relative to the user, and asAbsolute then renders
		// the result as an absolute path string.
		return ps.asRelative(new Path(physicalPath), user).asAbsolute().asString();
	}
	
}
