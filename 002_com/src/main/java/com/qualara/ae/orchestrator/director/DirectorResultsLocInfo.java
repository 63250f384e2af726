/*
 * Carries a director run's execution results, and optionally a precomputed output data model, as a
 * LocInfo under a fixed name. Two constructors merge results: one joins two instances, the other
 * joins an instance with extra Result values. Both keep the first instance's results ahead of the
 * added ones and leave the data model null.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

public class DirectorResultsLocInfo extends LocInfo {
	/**
	 * Used as the LocInfo name, so every instance shares the fully qualified class name.
	 */
	private static final String NAME = DirectorResultsLocInfo.class.getName();
	
	private DirectorExecutionResults results; 
    private DataModel preComputedOutputDataModel;
    
    public DirectorResultsLocInfo() {
        super(NAME);
    }
    
    public DirectorResultsLocInfo(DirectorExecutionResults results) {
        this();
        this.results = results; 
    }
        
    public DirectorResultsLocInfo(DirectorExecutionResults results, DataModel preComputedOutputDataModel) {
        this();
        this.results = results; 
        this.preComputedOutputDataModel = preComputedOutputDataModel;
    }

    /**
     * A null argument contributes nothing, so two nulls give an empty result list; a non-null
     * argument's results are iterated directly.
     */
    public DirectorResultsLocInfo(DirectorResultsLocInfo first, DirectorResultsLocInfo second) {
        this();
        List<Result> l = new ArrayList<>();
        if (first != null) {
            for (Result result : first.results)
                l.add(result); 
        }
        if (second != null) {
            for (Result result : second.results)
                l.add(result); 
        }
        
        results = new DirectorExecutionResults(l);
    }
    
    public DirectorResultsLocInfo(DirectorResultsLocInfo first, Result... second) {
        this();
        List<Result> l = new ArrayList<>();
        if (first != null) {
            for (Result result : first.results)
                l.add(result); 
        }
        if (second != null) {
            for (Result result : second)
                l.add(result); 
        }
        
        results = new DirectorExecutionResults(l);
    }
    
    /**
     * Returns a fresh instance under the same name, with no results and no data model.
     */
    @Override 
    protected LocInfo build() {
        return new DirectorResultsLocInfo(); 
    }
    
    public DirectorExecutionResults getResults() {
        return results;
    }

    public DataModel getPreComputedOutputDataModel() {
        return preComputedOutputDataModel;
    }
    
}
