package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;

import java.util.ArrayList;

/**
 * 类似于VA<TSDataSeries>的类，处理SSPTR（TSDataSeries都为new分配空间的引用版本）
 * 因此VA方法无法适用
 * Analog of a much modified VA<TSDataSeries>
 */
@FromCppClass("TSDataSeriesArray")
public class TSDataSeriesArray {

	/**
	 * Elements may be null; ownership of the series is shared with callers.
	 */
	private ArrayList<TSDataSeries>	data;

	/**
	 * 默认长度为0
	 */
	public TSDataSeriesArray() {
		this(0);
	}

	/**
	 * 构造一个给定长度的，值为null的成员进行填充
	 * 
	 * @param n
	 */
	public TSDataSeriesArray(int n) {
		this(n, null);
	}

	/**
	 * 用指定内容填充构造
	 * 
	 * @param n
	 * @param pT
	 */
	public TSDataSeriesArray(int n, TSDataSeries pT) {
		data = new ArrayList<TSDataSeries>(n);
		// Fills all n slots with the same pT reference, not with copies.
		ACUtils.resize(data, n, pT);
	}

	public TSDataSeries get(int index) {
		return data.get(index);
	}

	/**
	 * 添加到末尾
	 * 
	 * @param pT
	 */
	public void add(TSDataSeries pT) {
		data.add(pT);
	}

	public int size() {
		return data.size();
	}

	public void ensureCapacity(int minimumCapacity) {
		data.ensureCapacity(minimumCapacity);
	}

	/**
	 * 调整大小
	 * 
	 * @param n
	 */
	public void resize(int n) {
		// Growing the list is left to ACUtils.resize with no fill value.
		ACUtils.resize(data, n);
	}

	public void set(int index, TSDataSeries dataSeries) {
		data.set(index, dataSeries);
	}

	/**
	 * 清空
	 */
	public void clear() {
		data.clear();
	}
}
