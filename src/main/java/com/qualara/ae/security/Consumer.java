/*
 * Holds a consumer (tenant) as mutable fields that only the nested Builder can set after
 * construction, so code outside the class sees consumers as read-only. Equality and hashing look
 * at the name alone, so a copy with another status, description or id still matches the original
 * in sets and maps.
 */
package com.qualara.ae.security;

import java.io.Serializable;

/**
 * A consumer (tenant) of the server. Equality uses the name only.
 */
public class Consumer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description = "";
	private ConsumerStatus status = ConsumerStatus.ACTIVE;
	private long consumerId;

	public Consumer(String name) {
		this.name = name;
	}

	private Consumer() {
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ConsumerStatus getStatus() {
		return status;
	}

	public long getConsumerId() {
		return consumerId;
	}

	/**
	 * Consistent with equals: a null name hashes to 0 and equals only another consumer whose name
	 * is also null.
	 */
	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Consumer)) {
			return false;
		}
		Consumer other = (Consumer) obj;
		return name == null ? other.name == null : name.equals(other.name);
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Starts from the private no-argument constructor: name null, description "", status ACTIVE,
	 * consumerId 0.
	 */
	public static class Builder {

		private Consumer consumer = new Consumer();

		public Builder() {
		}

		/**
		 * A builder that starts from the values of the consumer.
		 */
		public Builder(Consumer from) {
			consumer.name = from.name;
			consumer.description = from.description;
			consumer.status = from.status;
			consumer.consumerId = from.consumerId;
		}

		public Builder setName(String name) {
			consumer.name = name;
			return this;
		}

		public Builder setDescription(String description) {
			consumer.description = description;
			return this;
		}

		public Builder setStatus(ConsumerStatus status) {
			consumer.status = status;
			return this;
		}

		public Builder setConsumerId(long consumerId) {
			consumer.consumerId = consumerId;
			return this;
		}

		public Consumer build() {
			Consumer c = consumer;
			// A fresh consumer is swapped in so that setters called after build() cannot change
			// the consumer already returned; a second build() without setters yields such a
			// default consumer.
			consumer = new Consumer();
			return c;
		}
	}
}
