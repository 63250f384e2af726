/*
 * One shared ThreadScope over HttpCon; the private constructor keeps get() returning that single
 * instance.
 */
package com.qualara.ae.esri.metastore.http;

import com.qualara.utilities.thread.ThreadScope;

public class QueryScope extends ThreadScope<HttpCon> {
	private final static QueryScope THIS = new QueryScope();
	
	private QueryScope(){
	}
	
	public static QueryScope get(){
		return THIS;
	}
}
