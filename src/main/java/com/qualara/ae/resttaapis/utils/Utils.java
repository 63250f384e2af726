package com.qualara.ae.resttaapis.utils;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.utilities.functional.Tuple2;

import java.util.List;
import java.util.Properties;

/**
 * Shared helpers of the text analytics REST executors.
 */
public class Utils {

	/**
	 * Puts every request parameter into a Properties, name to value. A parameter given more than
	 * once keeps its first value, as HTTPRequest.getParam does. The executors hand the result to the
	 * text analytics config objects, which pick the keys they use.
	 */
	public static Properties requestToProperties(HTTPRequest request) {
		Properties props = new Properties();
		for (Tuple2<String, List<String>> param : request.getParamList()) {
			if (param._1() != null && param._2() != null && !param._2().isEmpty() && param._2().get(0) != null) {
				props.setProperty(param._1(), param._2().get(0));
			}
		}
		return props;
	}
}
