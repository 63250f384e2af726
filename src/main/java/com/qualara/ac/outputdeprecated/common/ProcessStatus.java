/*
 * Holds one outcome flag for a processing step. It starts at success and is overwritten by
 * whichever setstatus call runs last; the overloads that take an exception or message also write
 * it to the trace log. A static helper reads an object's getters reflectively and throws on the
 * first one that returns null.
 */
package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmlhelper.reflect.ReflectUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

public class ProcessStatus {
    private static final Logger log = LoggerFactory.getLogger(ProcessStatus.class);
	public static enum process_status {
		extract_failed,   
		validate_failed,
		success
	}
	private process_status status = process_status.success;

	 
	public void setstatus(process_status status) {
		this.status = status;
	}
	
	public void setstatus(process_status status, Exception e) {
		setstatus(status);
		log.trace( "Exception throw:" + e.toString());
	}
	
	public void setstatus(process_status status, String message) {
		setstatus(status);
		log.trace( "Exception throw:" + message);
	}
	
	public process_status getstatus () {
		return status;
	}
	
	public static <T> void validatenull4class(Object instance) throws NullPointerException{
		List<Method> methods = ReflectUtil.getGetMethodsOfClass(instance.getClass());
		for(Method m : methods) {
			// The modifiers must equal PUBLIC exactly, so getters also marked static, final or
			// synchronized are not checked.
			if(m.getModifiers() == Modifier.PUBLIC)
			  {
				  Object obj = null;
				  try {
					// A failed invocation is swallowed and leaves obj null, so it is reported the
					// same way as a getter that returned null.
					obj = m.invoke(instance, null);
				} catch (Exception e) {
				}
				  if(obj == null) 
				  {
					   log.trace("miss this part " + m.getName());
					   throw new NullPointerException();
				  }
			  }   		 
		}
	}
 
}
