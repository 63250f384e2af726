package com.qualara.ae.client.meta;

import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The principals to add to, remove from and change in a consumer, read from the JSON
 * <pre>
 * {"add":    [{"name":"u1", "kind":"USER", "role":"User"}],
 *  "remove": [{"name":"g1", "kind":"GROUP"}],
 *  "update": [{"name":"u2", "kind":"USER", "role":"ADMIN", "oldRole":"User"}]}
 * </pre>
 * A list that is not given is null.
 */
public class ConsumerPrincipalList {

	private Collection<Principal> addList;
	private Collection<Principal> removeList;
	private Collection<Principal> updateList;

	public ConsumerPrincipalList(String json) {
		try {
			// A parse failure surfaces as IllegalArgumentException, so callers need not handle
			// IOException.
			JObject obj = new JsonDeflater().deflateObject(new StringReader(json));
			addList = read(obj, "add");
			removeList = read(obj, "remove");
			updateList = read(obj, "update");
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static Collection<Principal> read(JObject obj, String name) {
		// A missing key gives null, while an empty array gives an empty list.
		if (!obj.exists(name)) {
			return null;
		}
		JArray array = obj.getArray(name);
		Collection<Principal> list = new ArrayList<Principal>();
		for (int i = 0; i < array.getSize(); i++) {
			JObject p = array.getObject(i);
			// Upper-cased first, so "user" and "USER" both match; an unknown kind throws
			// IllegalArgumentException.
			PrincipalKind kind = PrincipalKind.valueOf(p.getString("kind").toUpperCase());
			// Every entry becomes a ConsumerMember, also in the remove list.
			list.add(new ConsumerMember(p.getString("name"), kind, p.getString("role"), p.getString("oldRole")));
		}
		return list;
	}

	public Collection<Principal> getAddList() {
		return addList;
	}

	public Collection<Principal> getRemoveList() {
		return removeList;
	}

	public Collection<Principal> getUpdateList() {
		return updateList;
	}
}
