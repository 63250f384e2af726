package com.qualara.ae.rest.executor;

import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.rest.DispatchRule;

public interface RequestExecutor
{
    /**
     * Creates a new instance of a RequestExecutor.  If an implementation is
     * stateless, then it can simply return a "this" reference.
     * <p>
     * NOTE: Do not throw exceptions in this function.  Any failure in the construction or execution
     * must be captured and reported through the returned HTTPResponse object.
     * 
     * @return a RequestExecutor
     */
    public RequestExecutor newInstance();
    
    /**
     * Failures must be reported in the returned HTTPResponse, not thrown. The response may be a
     * placeholder when the real answer is sent asynchronously.
     */
    public HTTPResponse execute();
    
    /**
     * @return the dispatch rules handled by this executor
     */
    public DispatchRule[] getDispatchRules();
}
