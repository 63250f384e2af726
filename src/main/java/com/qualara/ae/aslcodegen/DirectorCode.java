/*
 * Wraps an execution director together with two local executions: segments given to prepend,
 * insert or addPreOp go to the pre-operations, segments given to add go to the post-operations,
 * and each segment passes through resolveLocations first. The execution plan is taken lazily from
 * the director and then cached. postProcess derives the input data model from the first input
 * component among the pre-operations, keeping the replaced model as the local data model, and then
 * post-processes both executions. dump writes the pre-operations, the members and the
 * post-operations as one nested JSON object.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.strings.StringUtils;

import java.util.Collection;

/**
 * Captures details of a transformation or data cleansing using a director.
 *
 * This class also captures the prep/post operations performed
 * on top of director operations like map, reduce
 * 
 */
public class DirectorCode extends ExecutionCode implements AFCode{

    protected ExecutionDirector director;
    
    protected LocalExecution preOperations = new LocalExecution();
    
    protected LocalExecution postOperations = new LocalExecution();
    
    /**
     * Cached plan; null means getExecutionPlan fetches it from the director on its next call.
     */
    protected ExecutionPlan executionPlan;
    
	protected OutputDataComponent writeComponent;
	/**
	 * Becomes true only when the function given to initDirector returns true; nothing here sets it
	 * back to false.
	 */
	protected boolean directorInitialized = false;
    
    /**
     * Holds the input data model that computeInputDataModelOn replaced, until
     * discardLocalDataModel clears it.
     */
    private DataModel localDataModel;

	public DirectorCode(ExecutionDirector director) {
	    this.director = director;
	}
	
	public DirectorCode(DirectorCode directorCode, ExecutionPlan executionPlan) {
		this(directorCode);
		this.executionPlan = executionPlan;
	}
	
	/**
	 * The plan is reset to null so the next getExecutionPlan call fetches it from the new director
	 * instead of keeping the old director's plan.
	 */
	public DirectorCode(DirectorCode directorCode, ExecutionDirector director) {
		this(directorCode);
		this.executionPlan = null;
		this.director = director;
	}
	
	public DirectorCode(ExecutionCode ec) {
		super(ec);
	}

	/**
	 * Pre- and post-operations get their own copies through copy(), so the two objects add
	 * segments independently; director, plan, write component and local data model are shared
	 * references.
	 */
	public DirectorCode(DirectorCode directorCode) {
		super(directorCode);
		this.director = directorCode.director;
		this.preOperations = directorCode.preOperations.copy();
		this.postOperations = directorCode.postOperations.copy();
		this.executionPlan = directorCode.executionPlan;
		this.writeComponent = directorCode.writeComponent;
		this.directorInitialized = directorCode.directorInitialized;
		this.localDataModel = directorCode.localDataModel;
	}
    
    protected DirectorCode() {
	}
    
    @Override
    public DirectorCode copy() {
    	DirectorCode ret = (DirectorCode)super.copy();
    	ret.director = this.director;
    	ret.preOperations = this.preOperations.copy();
    	ret.postOperations = this.postOperations.copy();
    	ret.executionPlan = this.executionPlan;
    	ret.writeComponent = this.writeComponent;
    	ret.directorInitialized = this.directorInitialized;
    	ret.localDataModel = this.localDataModel;
    	return ret;
    }
    
	@Override
	protected Code build() {
		return new DirectorCode();
	}
	
	public boolean isDirectorInitialized() {
		return directorInitialized;
	}
	
	/**
	 * A false result leaves the flag as it was, so a director already marked initialized stays
	 * marked.
	 */
	public void initDirector(Function1<ExecutionDirector, Boolean> function) {
		if(function.apply(director)) {
			directorInitialized = true;
		}
	}
	
	public boolean isIterative() {
		return director instanceof IterativeExecutionDirector;
	}
	
	public DirectorCode withWriteComponent(OutputDataComponent writeComponent) {
		DirectorCode c = this.copy();
		c.writeComponent = writeComponent;
		return c;
	}
	
	public OutputDataComponent getWriteComponent() {
		return writeComponent;
	}
	
	public ExecutionDirector getDirector() {
		return director;
	}
	
	public ExecutionPlan getExecutionPlan() {
		if(executionPlan == null && director != null) {
			executionPlan = director.getExecutionPlan();
		}
		return executionPlan;
	}
	
	public DirectorCode setExecutionPlan(ExecutionPlan plan) {
		executionPlan = plan;
		return this;
	}
	
	/**
	 * outputLocations is cleared first, so only the members of the new post-operations are run
	 * through resolveLocations afterwards.
	 */
	public DirectorCode setPostExecution(LocalExecution postOps) {
		this.postOperations = postOps;
		outputLocations.clear();
		for(Code c : postOperations.getMembers()) {
			resolveLocations(c);
		}
		return this;
	}
	
	public boolean hasStream(String name) {
		for(Code c : getMembers()) {
			if(c.getStreamName().equals(name)) {
				return true;
			}
	 	}
		return false;
	}
	
	public String getTempLocationName() {
		return StringUtils.generateGUID();
	}
    
    @Override
    public Code prepend(Code segment) {
    	resolveLocations(segment);
    	preOperations.prepend(segment);
        return this;
    }
    
    @Override
    public Code insert(Code segment, int pos) {
    	resolveLocations(segment);
    	preOperations.insert(segment, pos);
        return this;
    }
    
    public Code addPreOp(Code segment) {
    	resolveLocations(segment);
    	preOperations.add(segment);
        return this;
    }

    @Override
    public Code add(Code segment){
        resolveLocations(segment);
        postOperations.add(segment);
        // The latest segment with a non-null output data model becomes this director's output
        // model; a segment without one leaves the previous model in place.
        if (segment.getOutputDataModel() != null)
            this.outputDataModel = segment.getOutputDataModel();
        return this;
    }
    
    public LocalExecution getPostExecution() {
        return postOperations;
    }

    public LocalExecution getPreExecution() {
        return preOperations;
    }
    
    /**
     * With suffix "1", non-empty pre-operations become a branch and a stream both named
     * "director.input1" and are appended to members; the pre-operations are then reset so dump
     * writes those segments only once, under members.
     */
    protected void makePreExecutionABranch(String suffix) {
    	if(!preOperations.isEmpty()) {
	    	LocalExecution pre = preOperations.withBranch("director.input" + suffix).setStreamName("director.input" + suffix);
	    	members.add(pre);
	    	preOperations = new LocalExecution();
    	}
    }

    @Override
    public boolean	isLinearizable(){
        return true;
    }
    
    @Override
    public ExecutionCode postProcess() {
    	// The input data model is computed before the pre-operations are post-processed, so it is
    	// read from the pre-operations as they stood.
    	computeInputDataModelOn(this);
    	preOperations = (LocalExecution)preOperations.postProcess();
    	postOperations = (LocalExecution)postOperations.postProcess();
        return this;
    }
    
    @Override
    protected void computeInputDataModelOn(Code code) {
    	// the first input component in the pre-execution supplies the input data model
    	for(Code c: ((DirectorCode)code).getPreExecution().getMembers()){
    		if(c instanceof InputDataComponent){
    			// The previous input data model is saved before it is overwritten; if no input
    			// component exists, neither model changes.
    			localDataModel = this.inputDataModel;
    			this.inputDataModel = c.getOutputDataModel();
    			break;
    		}
    	}
    }
    
    public DataModel getLocalDataModel() {
    	return localDataModel;
    }
    
    public void discardLocalDataModel() {
    	localDataModel = null;
    }

	@Override
    public Collection<ContainerData> getInputContainers() {
        return inputContainers;
    }

    @Override
    public Collection<ContainerData> getOutputContainers() {
        return outputContainers;
    }
    
    @Override
	public String asString(String tab) {
		return tab + "DirectorCode [director=" + director + ", parameters=" + parameters + "]";
	}
	
	@Override
	public String getModuleId() {
		return director.getDescriptor().getModuleId();
	}

	@Override
	public String getEntityId() {
		return director.getDescriptor().getDirectorId();
	}

	@Override
	public void optimize() {
		if(preOperations != null) {
			preOperations.optimize();
		}
		if(postOperations != null) {
			postOperations.optimize();
		}
	}
	
	@Override
	public void dump(JsonWriter writer) {
		// The output is an outer object holding an "execution" object with the runtime info, then
		// a prependedMapperComponents array, the members, and an appendedReducerComponents array;
		// each array is written only when its execution has members.
		writer.openObject();
		
		writer.field("execution");
		writer.openObject();
		
		writeRuntimeInfo(writer);
		
		if(preOperations != null && !preOperations.getMembers().isEmpty()) {
			writer.field("prependedMapperComponents").openArray();
			for(Code c : preOperations.getMembers()) {
				 c.dump(writer);
			}
			writer.closeArray();
		}

		writeMembers(writer, members);
		
		if(postOperations != null && !postOperations.getMembers().isEmpty()) {
			writer.field("appendedReducerComponents").openArray();
			for(Code c : postOperations.getMembers()) {
				 c.dump(writer);
			}
			writer.closeArray();
		}
		
		writer.closeObject();
		
		writer.closeObject();
	}
}
