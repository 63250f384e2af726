/*
 * DirectorCode variant used for every PySpark director. Each constructor delegates to the matching
 * superclass constructor and then forces both result caching flags to false. The cache marking
 * methods return this without setting anything, so those flags stay false. Piggybacking is
 * refused, and build creates a fresh empty instance of this type.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

/**
 *
 * Customised DirectorCode for Python functions
 *
 */
public class PyDirectorCode extends DirectorCode {

	public PyDirectorCode(ExecutionDirector director) {
		super(director);
		// init runs after the superclass constructor, so it overrides any caching flags that
		// constructor may have copied or set.
		init();
	}

	public PyDirectorCode(DirectorCode directorCode, ExecutionPlan executionPlan) {
		super(directorCode, executionPlan);
		init();
	}

	public PyDirectorCode(DirectorCode directorCode,
			ExecutionDirector director) {
		super(directorCode, director);
		init();
	}

	public PyDirectorCode(ExecutionCode ec) {
		super(ec);
		init();
	}

	public PyDirectorCode(DirectorCode directorCode) {
		super(directorCode);
		init();
	}

	protected PyDirectorCode() {
		super();
		init();
	}

    /**
     * Returns if code can piggyback
     *
     * @return
     * 		    True if code can piggyback, false otherwise.
     */
	@Override
    public boolean canPiggyback() {
    	return false;
    }

    @Override
    protected Code build() {
    	// Uses the protected no-argument constructor, so the new instance also starts with caching
    	// disabled.
    	return new PyDirectorCode();
    }

    @Override
    public ExecutionCode markAsCanCacheResults() {
    	// Returns this untouched, so marking has no effect and canCacheResults remains false.
    	return this;
    }

    @Override
    public ExecutionCode markAsCanConsumeCachedResults() {
    	return this;
    }

    private void init() {
        // Both flags cleared here are the only place this class assigns them.
        canCacheResults = false;
        canConsumeCachedResults = false;
    }
}
