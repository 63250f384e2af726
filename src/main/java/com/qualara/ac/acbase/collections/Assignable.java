package com.qualara.ac.acbase.collections;

/**
 * 该接口用于数据的赋值
 *
 * @param <T> 操作对象类型
 */
public interface Assignable<T> {
    /**
     * Assigns value into this object and returns the resulting object.
     */
    T assign(T value);
}
