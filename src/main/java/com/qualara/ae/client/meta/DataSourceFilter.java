/*
 * Holds the optional criteria of a data source search and turns each one into a URL-encoded query
 * fragment. Every field is fixed at construction. Each plain getter returns the stored value. Each
 * ...String getter passes that value through param, params or the scope loop, and all of these end
 * in encode, so every name and value leaves here in UTF-8 form encoding. Each fragment is built on
 * its own with no separator before it, so the caller joins the non-empty ones into a query.
 */
package com.qualara.ae.client.meta;

import com.qualara.utilities.functional.Tuple2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

/**
 * What a search of the data sources matches; a null value matches all. The ...String getters give each
 * value as the query parameter of the REST API, "" when it is not set.
 */
public class DataSourceFilter {

	/**
	 * Whether temporary data sources are listed with the others, left out, or listed alone.
	 */
	public enum TemporaryDisplay {
		DEFAULT, EXCLUDE, EXCLUSIVE
	}

	/**
	 * A null or an empty scope adds no scope parameter.
	 */
	private final Collection<String> scope;
	private final TemporaryDisplay temporaryDisplay;
	private final String displayName;
	private final String createdBy;
	private final String modifiedBy;
	/**
	 * The four time bounds are Long rather than long so that null can mean no bound, which param
	 * then turns into "".
	 */
	private final Long createdBefore;
	private final Long createdAfter;
	private final Long modifiedBefore;
	private final Long modifiedAfter;
	private final Map<String, String> attributes;
	private final Map<String, String> systemAttributes;

	public DataSourceFilter(Collection<String> scope, TemporaryDisplay temporaryDisplay, String displayName, String createdBy,
			String modifiedBy, Long createdBefore, Long createdAfter, Long modifiedBefore, Long modifiedAfter,
			Map<String, String> attributes, Map<String, String> systemAttributes) {
		this.scope = scope;
		this.temporaryDisplay = temporaryDisplay;
		this.displayName = displayName;
		this.createdBy = createdBy;
		this.modifiedBy = modifiedBy;
		this.createdBefore = createdBefore;
		this.createdAfter = createdAfter;
		this.modifiedBefore = modifiedBefore;
		this.modifiedAfter = modifiedAfter;
		this.attributes = attributes;
		this.systemAttributes = systemAttributes;
	}

	public Collection<String> getScope() {
		return scope;
	}

	/**
	 * The scope as a query parameter, "" when there is none.
	 */
	public String getScopeString() {
		// Null and empty are treated alike, so an empty collection never yields a bare "scope=".
		if (scope == null || scope.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String s : scope) {
			// Commas go in only between items and are appended after encoding, so they stay
			// literal while a comma inside an item becomes %2C; for scope ["a b", "c"] the result
			// is "scope=a+b,c".
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(encode(s));
		}
		return "scope=" + sb;
	}

	public TemporaryDisplay getTemporaryDisplay() {
		return temporaryDisplay;
	}

	public String getTemporaryDisplayString() {
		// The enum's name is sent as it stands, so EXCLUDE gives "temporaryDisplay=EXCLUDE".
		return param("temporaryDisplay", temporaryDisplay);
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplayNameString() {
		return param("displayName", displayName);
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreatedByString() {
		return param("createdBy", createdBy);
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public String getModifiedByString() {
		return param("modifiedBy", modifiedBy);
	}

	/**
	 * The creation times matched: after, before.
	 */
	public Tuple2<Long, Long> getCreationTimeRange() {
		return new Tuple2<Long, Long>(createdAfter, createdBefore);
	}

	public String getCreatedBeforeString() {
		// Long.toString supplies the digits, so a createdBefore of 1000 gives
		// "createdBefore=1000".
		return param("createdBefore", createdBefore);
	}

	public String getCreatedAfterString() {
		return param("createdAfter", createdAfter);
	}

	/**
	 * The modification times matched: after, before.
	 */
	public Tuple2<Long, Long> getModifiedTimeRange() {
		return new Tuple2<Long, Long>(modifiedAfter, modifiedBefore);
	}

	public String getModifiedBeforeString() {
		return param("modifiedBefore", modifiedBefore);
	}

	public String getModifiedAfterString() {
		return param("modifiedAfter", modifiedAfter);
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * The attributes as comma-separated attr_name=value parameters.
	 */
	public String getAttrString() {
		return params("attr_", attributes);
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	/**
	 * The system attributes as comma-separated sysattr_name=value parameters.
	 */
	public String getSysAttrString() {
		return params("sysattr_", systemAttributes);
	}

	/**
	 * Any value goes through toString before encoding; a null skips both steps and yields "".
	 */
	private static String param(String name, Object value) {
		return value == null ? "" : name + "=" + encode(value.toString());
	}

	/**
	 * Entries follow the map's iteration order and are joined by ',' with no parameter name in
	 * front, so prefix "attr_" with {"k":"v w"} gives "attr_k=v+w". A null map and an empty map
	 * both give "".
	 */
	private static String params(String prefix, Map<String, String> values) {
		if (values == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(prefix).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		return sb.toString();
	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the checked exception is rethrown
	 * unchecked to keep callers from having to declare it.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
