/*
 * Gives each class named in classesStrings a fixed numeric id equal to its position, so a class
 * can be written as a number and turned back into a Class. The static block resolves every name
 * once when the class loads and fills both the id-to-class array and the class-to-id map. Both
 * directions depend on the list order, so reordering or inserting a name changes the id of every
 * class after it.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.utilities.classloading.ClassLoadingUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ClassMap
{
	private static final Logger log = Logger.getLogger(ClassMap.class);
	
	/**
	 * A name listed twice keeps both slots in classes but maps back to its later position, since
	 * the loop puts it into the map last.
	 */
	private static String[] classesStrings =
	{
		"com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord",
		"com.qualara.mapreduce.binaries.BinRecord",
		"com.qualara.mapreduce.binaries.DataModelRecord",
		"com.qualara.ae.transform.sql.mapreduce.DBRecord",
		"com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord",
		"com.qualara.ae.mapreduce.common.join.JoinBinRecord",
		"com.qualara.ae.mapreduce.common.sort.SortableBinRecord",
		"com.qualara.ae.mapreduce.common.input.block.BlockMeta",
		"com.qualara.mapreduce.input.BranchInputSplit",
		"com.qualara.mapreduce.input.FileBlockInputSplit",
		"com.qualara.ae.hcataloginput.HCSplit",
		"com.qualara.ae.mapreduce.common.input.models.ModelsInputSplit",
		"com.qualara.ae.transform.sql.mapreduce.SqlSplit",
		"com.qualara.ae.mapreduce.common.DualKey",
		"com.qualara.ae.mapreduce.common.input.models.FileLocations",
		"com.qualara.mapreduce.binaries.IntBinary",
		"com.qualara.ae.mapreduce.common.input.IntWritable",
		"com.qualara.ae.mapreduce.common.input.NullWritable",
		"com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights",
		"com.qualara.ae.mapreduce.sort.job.record.PartitionsWeightsAccumulator",
		"com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable",
		"com.qualara.ae.mapreduce.common.TaskOutput",
		"com.qualara.ae.mapreduce.common.input.Text",
		"com.qualara.mapreduce.DBBinary",
		"com.qualara.ae.transform.sql.mapreduce.DBRecord",
		"com.qualara.ae.mapreduce.common.sort.SortKeyGroupingComparator",
		"com.qualara.ae.mapreduce.join.nonequi.job.mapside.JoinKeyGroupingComparator",
		"com.qualara.ae.mapreduce.join.nonequi.job.mapside.JoinPartitioner"
	};

	private static Class[] classes = new Class[classesStrings.length];
	private static Map<Class, Integer> mapClassId = new HashMap<Class, Integer>();

	static
	{
		for (int i = 0; i < classesStrings.length; i++)
		{
			classes[i] = ClassLoadingUtils.classOf(classesStrings[i]);
			// When classOf returns null the slot stays null and gets no map entry, but it still
			// uses up its id, so later ids do not shift.
			if(classes[i] != null)
				mapClassId.put(classes[i], i);
		}
	}

	
	public static Class getClass(int val)
	{
		// Ids outside 0 to length-1 give null; an id inside the range can also give null when its
		// class did not load.
		if (val >= 0 && val < classes.length)
			return classes[val];

		if(log.isEnabledFor(Level.ERROR))
			log.error("Fail to get class for int value " + val);
		return null;
	}
	
	
	public static Integer getClassId(Class clazz)
	{
		// An unlisted class yields null, not an exception, so callers must check the result.
		Integer integer = mapClassId.get(clazz);
		if(integer == null)
			if(log.isEnabledFor(Level.WARN))
				log.warn("Fail to find map object id for class" + clazz);
		return integer;
	}
}
