package com.qualara.ae.storagemetricsdef;

import com.qualara.utilities.thread.ThreadScope;

/**
 * Upload scope for entire storage (workspace) used for flag that activate upload in scope. 
 * This scope modulates authority privilege needed to perform the action and increases/decreases
 * number of process sharing data on storage (owner + invokers). 
 */
public class UploadScope extends ThreadScope<Boolean>
{
	/**
	 * This is the single shared instance. It holds a Boolean flag per thread that marks an upload
	 * in progress.
	 */
	private static final UploadScope THIS = new UploadScope();
	
	private UploadScope()
	{
		//--Hide
	}
	
	/**
	 * Returns singleton instance of UploadScope.
	 * @return UploadScope
	 */
	public static UploadScope get()
	{
		return THIS;
	}
}
