/*
 * Carries the criteria that DataSourcesStore.getDataSources takes: a scope, how temporary data
 * sources are treated, a display name, creation and modification ranges and authors, and two
 * attribute maps.
 */
package com.qualara.ae.persistence.data;

import java.util.Collection;
import java.util.Map;

/**
 * What a search of the stored datasources matches; a null value matches all. Times are in
 * milliseconds; a null bound leaves that end of a range open.
 */
public class DataSourceFilter {

	/**
	 * Whether temporary datasources are listed with the others, left out, or listed alone.
	 */
	public enum TemporaryDisplay {
		DEFAULT, EXCLUDE, EXCLUSIVE
	}

	/**
	 * Unlike ProjectFilter, this filter also has a scope of strings.
	 */
	private Collection<String> scope;
	/**
	 * Starts at DEFAULT, so a new filter lists temporary data sources with the others.
	 */
	private TemporaryDisplay temporaryDisplay = TemporaryDisplay.DEFAULT;
	private String displayName;
	private Long createdAfter;
	private Long createdBefore;
	private Long modifiedAfter;
	private Long modifiedBefore;
	private String createdBy;
	private String modifiedBy;
	private Map<String, String> attributes;
	private Map<String, String> systemAttributes;

	public Collection<String> getScope() {
		return scope;
	}

	public void setScope(Collection<String> scope) {
		// Keeps the caller's collection, not a copy.
		this.scope = scope;
	}

	public TemporaryDisplay getTemporaryDisplay() {
		return temporaryDisplay;
	}

	public void setTemporaryDisplay(TemporaryDisplay temporaryDisplay) {
		this.temporaryDisplay = temporaryDisplay;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Returns a boxed Long that is null when that end is open, so unbox it only after a null
	 * check.
	 */
	public Long getCreatedAfter() {
		return createdAfter;
	}

	public Long getCreatedBefore() {
		return createdBefore;
	}

	/**
	 * Sets both bounds at once and replaces any earlier ones. Pass null for an open end: (1000L,
	 * null) gives a lower bound of 1000 ms and no upper bound.
	 */
	public void setCreationTimeRange(Long after, Long before) {
		this.createdAfter = after;
		this.createdBefore = before;
	}

	public Long getModifiedAfter() {
		return modifiedAfter;
	}

	public Long getModifiedBefore() {
		return modifiedBefore;
	}

	/**
	 * Works like setCreationTimeRange, for the modification time.
	 */
	public void setModifiedTimeRange(Long after, Long before) {
		this.modifiedAfter = after;
		this.modifiedBefore = before;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public void setSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes = systemAttributes;
	}
}
