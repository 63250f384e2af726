package com.qualara.ae.orchestrator.director;

import com.qualara.analyticframework.directorapi.DirectorExecutionResults;

/**
 * Simplifies retrieval of DirectorExecutionResults.Result.
 * Although its just one method, its beneficial to define an additional type for it:
 * 1. Using instanceof to determine if supported
 * 2. Fetching AFResultsAware once (if exists), and then using getResult() without additional instanceof/casting
 * 3. getResult() provides common naming
 */
public interface AFResultsAware {
	/**
	 * Implementations return the result they wrap, so callers test with instanceof once and then
	 * call this without further casting.
	 */
	DirectorExecutionResults.Result getResult();
}
