/*
 * Spark filter predicate that keeps a pair only when its value is non-null; the key is not
 * examined.
 */
package com.qualara.ae.sparkmlshell.rt.func;

import com.qualara.mapreduce.Binary;

import org.apache.spark.api.java.function.Function;

import scala.Tuple2;

public class NullRecordFilter implements Function<Tuple2<Binary, Binary>, Boolean>{

	private static final long serialVersionUID = 1L;

	@Override
	public Boolean call(Tuple2<Binary, Binary> record) throws Exception {
		return (record._2()!=null);
	}

}
