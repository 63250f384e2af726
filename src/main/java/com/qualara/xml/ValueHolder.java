/*
 * Supplies a single value of type T through value().
 */
package com.qualara.xml;

public interface ValueHolder<T> {

	public T value();

}
