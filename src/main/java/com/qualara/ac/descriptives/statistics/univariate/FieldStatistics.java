/*
 * Holds one field's variable plus two groups of statistics: a scale group (count, order and
 * univariate) and a categorical group (count and univariate), any member of which may be null. The
 * three predicates classify the object by which groups have at least one non-null member, and the
 * empty methods null out a whole group so a caller can keep only one kind. writeObject and
 * readObject pass the six fields through DESerializationUtils in one fixed order, so the two
 * methods must change together. The multi-response result is transient: it is never written, and
 * readObject leaves it untouched.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DEVariable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Store the statistics of a single field
 * NOTE: Two types of statistics can be saved in this class
 *       Scale statistics (scaCountStat, scaUniStat, scaOrdStat) and categorical statistics
 *       (catCountStat, catUniStat).
 *       The following methods can be used to control valid statistics
 *       1) emptyCatStats()
 *       2) emptyScaStats()
 *
 *       For a repeating field, mrFieldStat stores the results on multi-response settings
 */
public class FieldStatistics implements ACSerializable {

	private static final long serialVersionUID = 1L;
	private DEVariable var;
	/**
	 * Scale and categorical counts share the CountStat type, so only the field they are stored in
	 * tells them apart.
	 */
	private CountStat scaCountStat;
	private ScaOrdStat scaOrdStat;
	private ScaUniStat scaUniStat;
	private CountStat catCountStat;
	private CatUniStat catUniStat;

	// Not serialized
	private transient MRFieldStatistics mrFieldStat;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// This order is the stream format. Both CountStat slots are identified only by their
		// position, so reordering these lines would swap scale and categorical counts when the
		// data is read back.
		DESerializationUtils.writeObject(DEVariable.class, var, dataOutput);
		DESerializationUtils.writeObject(CountStat.class, scaCountStat, dataOutput);
		DESerializationUtils.writeObject(ScaOrdStat.class, scaOrdStat, dataOutput);
		DESerializationUtils.writeObject(ScaUniStat.class, scaUniStat, dataOutput);
		DESerializationUtils.writeObject(CountStat.class, catCountStat, dataOutput);
		DESerializationUtils.writeObject(CatUniStat.class, catUniStat, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fills this instance in place and returns it rather than a new object.
		var = DESerializationUtils.readObject(DEVariable.class, dataInput);
		scaCountStat = DESerializationUtils.readObject(CountStat.class, dataInput);
		scaOrdStat = DESerializationUtils.readObject(ScaOrdStat.class, dataInput);
		scaUniStat = DESerializationUtils.readObject(ScaUniStat.class, dataInput);
		catCountStat = DESerializationUtils.readObject(CountStat.class, dataInput);
		catUniStat = DESerializationUtils.readObject(CatUniStat.class, dataInput);
		return this;
	}

	/**
	 * True only when a categorical statistic is set and every scale statistic is null. An object
	 * whose five statistics are all null is neither categorical, scale nor both.
	 */
	public boolean isCatStat() {
		return (catCountStat != null || catUniStat != null)
				&& scaCountStat == null && scaUniStat == null && scaOrdStat == null;
	}

	public boolean isScaStat() {
		return catCountStat == null && catUniStat == null
				&& (scaCountStat != null || scaUniStat != null || scaOrdStat != null);
	}

	/**
	 * True when each group has at least one non-null member, so at most one of the three
	 * predicates is ever true.
	 */
	public boolean isBothScaCatStat() {
		return (catCountStat != null || catUniStat != null)
				&& (scaCountStat != null || scaUniStat != null || scaOrdStat != null);
	}

	/**
	 * On an object holding both kinds, this makes isScaStat true, provided a scale statistic is
	 * set.
	 */
	public void emptyCatStats() {
		catCountStat = null;
		catUniStat = null;
	}

	/**
	 * On an object holding both kinds, this makes isCatStat true, provided a categorical statistic
	 * is set.
	 */
	public void emptyScaStats() {
		scaCountStat = null;
		scaUniStat = null;
		scaOrdStat = null;
	}

	// Accessors
	public DEVariable getVar() {
		return var;
	}

	public CountStat getScaCountStat() {
		return scaCountStat;
	}

	public ScaOrdStat getScaOrdStat() {
		return scaOrdStat;
	}

	public ScaUniStat getScaUniStat() {
		return scaUniStat;
	}

	public CountStat getCatCountStat() {
		return catCountStat;
	}

	public CatUniStat getCatUniStat() {
		return catUniStat;
	}

	/**
	 * Only setMrFieldStat assigns this; deserialization does not restore it.
	 */
	public MRFieldStatistics getMrFieldStat() {
		return mrFieldStat;
	}

	public void setVar(DEVariable var) {
		this.var = var;
	}

	public void setScaCountStat(CountStat scaCountStat) {
		this.scaCountStat = scaCountStat;
	}

	public void setScaOrdStat(ScaOrdStat scaOrdStat) {
		this.scaOrdStat = scaOrdStat;
	}

	public void setScaUniStat(ScaUniStat scaUniStat) {
		this.scaUniStat = scaUniStat;
	}

	public void setCatCountStat(CountStat catCountStat) {
		this.catCountStat = catCountStat;
	}

	public void setCatUniStat(CatUniStat catUniStat) {
		this.catUniStat = catUniStat;
	}

	public void setMrFieldStat(MRFieldStatistics mrFieldStat) {
		this.mrFieldStat = mrFieldStat;
	}
}
