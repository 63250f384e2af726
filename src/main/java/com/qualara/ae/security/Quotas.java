package com.qualara.ae.security;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The quota values of a consumer.
 */
public class Quotas implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<QuotaType, Long> quotas;

	private Quotas(Map<QuotaType, Long> quotas) {
		// The map is kept without copying; filter and Builder.build pass a fresh map, so nothing
		// else holds it.
		this.quotas = quotas;
	}

	public Map<QuotaType, Long> getQuotas() {
		// A read-only view; it still reflects this object's map.
		return Collections.unmodifiableMap(quotas);
	}

	/**
	 * The quota of the type, null when it is not set.
	 */
	public Long getQuota(QuotaType type) {
		return quotas.get(type);
	}

	/**
	 * The quotas of the given types only.
	 */
	public Quotas filter(QuotaType... types) {
		Map<QuotaType, Long> m = new EnumMap<QuotaType, Long>(QuotaType.class);
		for (QuotaType t : Arrays.asList(types)) {
			// Unset types stay absent; a type set to null is kept with a null value.
			if (quotas.containsKey(t)) {
				m.put(t, quotas.get(t));
			}
		}
		return new Quotas(m);
	}

	public static class Builder {

		private final Map<QuotaType, Long> quotas = new EnumMap<QuotaType, Long>(QuotaType.class);

		public Builder addQuota(QuotaType type, Long value) {
			// EnumMap takes a null value but throws NullPointerException for a null type.
			quotas.put(type, value);
			return this;
		}

		public Quotas build() {
			// Copies the map, so later addQuota calls do not change a Quotas already built.
			return new Quotas(new EnumMap<QuotaType, Long>(quotas));
		}
	}
}
