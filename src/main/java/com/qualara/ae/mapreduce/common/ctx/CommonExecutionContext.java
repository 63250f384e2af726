/*
 * Execution context that, when built, fills a property map with services looked up from the
 * service registrar and settings read from configuration. It adds accessors for the context path,
 * execution id, seed and listener, which subclasses set through the protected fields. Paths are
 * resolved against contextPath, and when no listener is set the base class's listener is used.
 */
package com.qualara.ae.mapreduce.common.ctx;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

public class  CommonExecutionContext extends ExecutionContext
{
	protected Path contextPath;
	
	protected String executionId;
	
	protected int contextSeed;

	protected ExecutionListener executionListener;
	
	protected ContextProperties props = new ContextProperties();

	public CommonExecutionContext()
	{
	// fs provider
	    props.put(FileSystemProvider.class.getName(), (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
	    // script function registry provider
        FunctionHolder funcHolder = ((FunctionHolder) ServiceRegistrar.get().getService(FunctionHolder.class));
        // The function holder is stored only when the registrar returns one, while the file system
        // provider above is put without a null check.
        if ( funcHolder != null )
            props.put(FunctionHolder.class.getName(), funcHolder );
       
	    
	    // bin path
        props.put("component.framework.bin.path", Config.getString("component.framework.bin.path"));
        // temp path
        props.put("component.framework.temp.path", Config.getString("component.framework.temp.path"));
        // max threads
        props.put("component.framework.max.threads", Config.getInt("component.framework.max.threads"));
        // max cache size
        props.put("component.framework.max.cache", Config.getInt("component.framework.max.cache"));
        // io cache size
        props.put("af.io.cache.size", Config.getInt("af.io.cache.size"));
	}
	
	
    public String resolvePath(String path) 
    {
        return OrchestratorUtils.resolvePath(contextPath, path );
    }

    public int getContextSeed()
    {
        return contextSeed;
    }

    public String getExecutionId()
    {
        return executionId;
    }

	@Override
	public ExecutionListener getExecutionListener()
	{
		return executionListener!= null? executionListener : super.getExecutionListener();
	}
    
    public ContextProperties getProperties(){
		return props;
    }
}
