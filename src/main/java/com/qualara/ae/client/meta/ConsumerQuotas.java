/*
 * Holds named long quotas for one consumer, built through the nested Builder. Each add call puts a
 * value under a name, and build copies the map into a new instance. The typed getters read five
 * fixed names and return null for a quota that was never added, while getQuotas exposes every
 * entry read-only.
 */
package com.qualara.ae.client.meta;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The quotas of a consumer by name; the names are those of QuotaType.get().
 */
public class ConsumerQuotas {

	/**
	 * Package-private keys shared by the getters and the Builder. A quota added under any other
	 * name still appears in getQuotas, but no typed getter reads it.
	 */
	static final String DISK_SPACE = "DISK_SPACE";
	static final String DISK_SPACE_WARNING = "DISK_SPACE_WARNING_JOBS";
	static final String MAX_UPLOAD_FILE_SIZE = "MAX_UPLOAD_FILE_SIZE";
	static final String MAX_DATASOURCE_FIELDS_NUMBER = "MAX_DATASOURCE_FIELDS_NUMBER";
	static final String MAX_DATASOURCE_RECORDS_NUMBER = "MAX_DATASOURCE_RECORDS_NUMBER";

	private final Map<String, Long> quotas;

	private ConsumerQuotas(Map<String, Long> quotas) {
		this.quotas = quotas;
	}

	public Map<String, Long> getQuotas() {
		return Collections.unmodifiableMap(quotas);
	}

	public Long getDiskSpaceQuota() {
		return quotas.get(DISK_SPACE);
	}

	public Long getDiskSpaceWarningQuota() {
		return quotas.get(DISK_SPACE_WARNING);
	}

	public Long getMaxFileUploadSize() {
		return quotas.get(MAX_UPLOAD_FILE_SIZE);
	}

	public Long getMaxDatasourceFieldsNumber() {
		return quotas.get(MAX_DATASOURCE_FIELDS_NUMBER);
	}

	public Long getMaxDatasourceRecordsNumber() {
		return quotas.get(MAX_DATASOURCE_RECORDS_NUMBER);
	}

	public static class Builder {

		private final Map<String, Long> quotas = new HashMap<String, Long>();

		public Builder addQuota(String name, Long value) {
			// A repeated name overwrites the earlier value, so addDiskSpaceQuota(10) followed by
			// addDiskSpaceQuota(20) leaves 20.
			quotas.put(name, value);
			return this;
		}

		public Builder addDiskSpaceQuota(long value) {
			return addQuota(DISK_SPACE, value);
		}

		public Builder addDiskSpaceWarningQuota(long value) {
			return addQuota(DISK_SPACE_WARNING, value);
		}

		public Builder addMaxFileUploadSize(long value) {
			return addQuota(MAX_UPLOAD_FILE_SIZE, value);
		}

		public Builder addMaxDatasourceFieldsNo(long value) {
			return addQuota(MAX_DATASOURCE_FIELDS_NUMBER, value);
		}

		public Builder addMaxDatasourceRecordsNo(long value) {
			return addQuota(MAX_DATASOURCE_RECORDS_NUMBER, value);
		}

		public ConsumerQuotas build() {
			// The copy means later add calls on this Builder leave quotas already built unchanged,
			// so one Builder can produce several snapshots.
			return new ConsumerQuotas(new HashMap<String, Long>(quotas));
		}
	}
}
