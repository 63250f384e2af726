/*
 * Bundles one unit of director work: the director, its plan, inputs, parameters, listener, context
 * path, iteration position, results and an initialization flag. Instances are made through
 * Builder, which edits a private draft and hands out a copy on build, so later setter calls never
 * reach built objects. Copies are shallow, so all copies share the director, data and other
 * referenced objects. Only initialize and the lazy plan lookup change a built instance;
 * refreshPlan returns a new copy instead.
 */
package com.qualara.analyticframework.directorrunner.state;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorrunner.DirectorExecutionListener;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DirectorWork {
    private ExecutionPlan execPlan;
    private int numTotalIteration, iterationNum;
    private ExecutionDirector director;
    private DataModel inputDataModel;
    private ContainerChannel inputContainerChannel;
    private DirectorExecutionResults data;
    private DirectorExecutionListener executionListener;
    private Parameters parameters;
    private Path contextPath;
    /**
     * Set only by initialize or the builder.
     */
    private boolean isDirInitialized = false;

    private DirectorWork() {
    }

    /**
     * Copies references only, so both objects point to the same director, plan and results.
     */
    public DirectorWork(DirectorWork other) {
        
        this.execPlan = other.execPlan;
        this.numTotalIteration = other.numTotalIteration;
        this.iterationNum = other.iterationNum;
        this.director = other.director;
        this.inputDataModel = other.inputDataModel;
        this.inputContainerChannel = other.inputContainerChannel;
        this.executionListener = other.executionListener;
        this.parameters = other.parameters;
        this.data = other.data ;
        this.contextPath = other.contextPath;
        this.isDirInitialized = other.isDirInitialized;
        
        
    }

    /**
     * The function is applied to this work's director and the flag is set only on a true result; a
     * false result leaves an earlier true in place.
     */
    public void initialize(Function1<ExecutionDirector,Boolean> f) {
        Boolean res = f.apply(director);
        if (res.booleanValue()) {
            isDirInitialized = true;
        }
    }
    
    public boolean isDirectorInitialized() {
        return isDirInitialized;
    }
    
    /**
     * Leaves this instance untouched; the copy asks the director for its plan now, replacing any
     * plan cached here.
     */
    public DirectorWork refreshPlan() {
        DirectorWork nd = new DirectorWork(this);
        nd.execPlan = nd.director.getExecutionPlan();
        return nd;
    }

    public DirectorExecutionResults getData() {
        return data;
    }

    
    /**
     * Return The director execution result for the given location(name)
     * @param name the location to look for
     * @return the matching results, or null if there are none
     */
    public DirectorExecutionResults dataByName(String name) {
        // Collects every result whose location equals name, in iteration order; with locations a,
        // b, a and name a, the returned results hold the two a entries. No data or no match gives
        // null, and name must be non-null.
        List<DirectorExecutionResults.Result> ret = new ArrayList<>();
        
        if (data != null) {
            Iterator<DirectorExecutionResults.Result> it = data.iterator(); 
            while (it != null && it.hasNext()) {
                DirectorExecutionResults.Result res = it.next();
                if (name.equals(res.getLocation())) {
                    ret.add(res);
                }
            }        
        }
        return (ret.isEmpty())?null:new DirectorExecutionResults(ret);
    }

    /**
     * The first call with no plan asks the director and caches the answer; later calls keep
     * returning it until refreshPlan builds a fresh copy.
     */
    public ExecutionPlan getExecutionPlan() {
        if (execPlan == null) {
            execPlan = director.getExecutionPlan();
        }
        return execPlan;
    }

    public int numIterations() {
        return numTotalIteration;
    }

    public int iterationNum() {
        return iterationNum;
    }

    public ExecutionDirector getDirector() {
        return director;
    }

    public DataModel getInputDataModel() {
        return inputDataModel;
    }

    public ContainerChannel getInputContainerChannel() {
        return inputContainerChannel;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public DirectorExecutionListener getExecutionListener() {
        return executionListener;
    }

    public Path getContextPath() {
        return contextPath;
    }

    public static class Builder {

        /**
         * Draft mutated by the setters below; never handed out directly.
         */
        private DirectorWork work = new DirectorWork();

        public Builder() {

        }

        /**
         * Starts from a copy of other, so fields left unset keep other's values.
         */
        public Builder(DirectorWork other) {
            this.work = new DirectorWork(other);
        }

        public Builder setExecutionPlan(ExecutionPlan execPlan) {
            work.execPlan = execPlan;
            return this;
        }

        public Builder setNumIteration(int totalIterationNum) {
            work.numTotalIteration = totalIterationNum;
            return this;
        }

        public Builder setIterationNum(int iterationNum) {
            work.iterationNum = iterationNum;
            return this;
        }

        public Builder setDirector(ExecutionDirector director) {
            work.director = director;
            return this;
        }

        public Builder setInputContainers(ContainerChannel containers) {
            work.inputContainerChannel = containers;
            return this;
        }

        public Builder setInputDataModel(DataModel dataModel) {
            work.inputDataModel = dataModel;
            return this;
        }

        public Builder setExecutionListener(DirectorExecutionListener listener) {
            work.executionListener = listener;
            return this;
        }

        public Builder setParameters(Parameters params) {
            work.parameters = params;
            return this;
        }
        public Builder setData(DirectorExecutionResults data) {
            work.data = data;
            return this;
        }
        public Builder setContextPath(Path contextPath) {
            work.contextPath = contextPath;
            return this;
        }

        public Builder setDirectorInitializationState(boolean isInitialized) {
            work.isDirInitialized = isInitialized;
            return this;
        }

        /**
         * Returns a copy, so the builder can keep being changed or reused without affecting this
         * result.
         */
        public DirectorWork build() {
            return new DirectorWork(work);
        }
    }
}
