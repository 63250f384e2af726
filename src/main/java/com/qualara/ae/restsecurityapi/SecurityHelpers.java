/*
 * Shared helpers for the security REST executors: converting a JSON array into a list of strings,
 * turning a result map from the security API into a JSON response, and checking whether any stored
 * session belongs to a given consumer.
 */
package com.qualara.ae.restsecurityapi;

import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionStoreProvider;
import com.qualara.json.JArray;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SecurityHelpers {

	/**
	 * A null array gives an empty list, never null; each element is read with getString by index,
	 * so a three-element array yields three strings in the same order.
	 */
	public static List<String> getArrayFromJson(JArray jObj) {
		List<String> array = new ArrayList<>();
		if (jObj != null) {
			for (int i = 0; i < jObj.getSize(); i++) {
				array.add(jObj.getString(i));
			}
		}
		return array;
	}

	/**
	 * Each map entry becomes its own single-field object inside one array, in the map's iteration
	 * order; a map {a=x, b=y} gives two objects, one with field a set to x and one with b set to
	 * y. A null or empty map writes nothing, so the body is whatever an untouched JsonWriter
	 * produces.
	 */
	public static HTTPResponse createResponse(Map<String, String> resultMap) {
		JsonWriter writer = new JsonWriter(true);
		if (resultMap != null && resultMap.size() > 0) {
			writer.openArray();
			for (Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, String> entry = iterator.next();
				writer.openObject().field(entry.getKey(), entry.getValue()).closeObject();
			}
			writer.closeArray();
		}
		return new JsonResponse(writer.toString());
	}

	public static boolean consumerHasActiveSession(String consumerName) {
		SessionStoreProvider sessionStore = ServiceRegistrar.get().getService(SessionStoreProvider.class);
		if (sessionStore != null) {
			// A null name is replaced by a fixed default consumer name before comparing. The scan
			// stops at the first session whose user belongs to the consumer, and the method
			// returns false when no SessionStoreProvider is registered.
			consumerName = consumerName == null ? "ibm" : consumerName;
			for (HTTPSession session : sessionStore.sessionsIterable()) {
				if (consumerName.equals(session.getUser().getConsumer().getName())) {
					return true;
				}
			}
		}
		return false;
	}
}
