/*
 * Spark pair function that turns a pair-join result (key, (left, right)) into (key,
 * ListBinary(left, right)). The key is kept and both sides are packed into one Binary value, so
 * later steps see a plain Binary pair.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.spark.jobs.join.joiners.ListBinary;
import com.qualara.mapreduce.Binary;

import org.apache.spark.api.java.function.PairFunction;

import scala.Tuple2;

public class PairToList implements PairFunction<Tuple2<Binary, Tuple2<Binary, Binary>>, Binary, Binary> {
	private static final long serialVersionUID = 10598435874365L;

	@Override
	public Tuple2<Binary, Binary> call(Tuple2<Binary, Tuple2<Binary, Binary>> tuple) throws Exception {
		return new Tuple2<Binary, Binary>(tuple._1,
				new ListBinary(tuple._2._1, tuple._2._2));
	}
}
