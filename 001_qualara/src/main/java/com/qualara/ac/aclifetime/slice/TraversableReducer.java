package com.qualara.ac.aclifetime.slice;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;

/**
 * 提供将当前的本地的METAACGROUP中的关键字（String）的对应的聚合状态实例转换成键/值对，从而实现Tuple2<KEY，VALUE>.
 * 其中将缺失的聚合状态对应的键剔除掉，而输出聚合的和非聚合的有效聚合状态的对应键
 * initReducer()必须为第一个调用的方法，随后为hasNext(), next(), reset(), hasNext(), next(), reset()..交替
 * 出现.
 * warning: 用户请注意必须先调用initReducer()，然后再调用其他的方法. 
 */
public interface TraversableReducer extends Traversable<Tuple2<String, ACSerializable>> {

	/**
	 * 为后续整个reduce做准备.
	 * @param params The AnalyticFramework-level parameters.
	 * @param metaAc The AC metadata instance.
	 * @param is The I/O handler associated with ".as"
	 * @param reader The record reader to continue reading the input data from where the file readers leave off, caller
	 *   guarantee reader pointer is pointing at the first byte right after meta
	 */
	public void initReducer(Parameters params, VarList metaAc, DataInput is, RecordChannel reader);

	/**
	 * Tests if this Traversable object has more elements.
	 * @return true if this Traversable has more elements; false otherwise.
	 */
	@Override
	public boolean hasNext();
	
	/**
     * Returns the next element available in this Traversable object.
     * @return the next element available in this Traversable object.
     */	
	@Override
	public Tuple2<String, ACSerializable> next();
	
	/**
	 * Reset for repeated iteration.
	 */
	public void reset();
	
}
