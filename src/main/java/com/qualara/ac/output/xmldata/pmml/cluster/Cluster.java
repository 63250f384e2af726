package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.Array;
import com.qualara.ac.output.xmldata.pmml.common.Partition;
import com.qualara.ac.output.xmlhelper.annotation.Path;

/**
 * A cluster of a PMML ClusteringModel: its id, name, size, center, covariances and partition.
 */
@Copyright
public class Cluster {

	/**
	 * The PMML Covariances of a cluster.
	 */
	public static class Covariances {
		/**
		 * Null until set.
		 */
		private Matrix matrix;

		public Matrix getMatrix() {
			return matrix;
		}

		public void setMatrix(Matrix matrix) {
			this.matrix = matrix;
		}
	}

	private String id;
	private String name;
	/**
	 * 0 until set. setSize unboxes its Integer, so passing null throws.
	 */
	private int size;
	private Array array;
	/**
	 * Spelled so. The Path annotation on its setter ties it to the Covariances element.
	 */
	private Covariances comvariances;
	private Partition partition;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The name, else the id.
	 */
	public String getClusterName() {
		// With neither a name nor an id, this gives null.
		return name != null ? name : id;
	}

	public int getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	/**
	 * The center, one value per clustering field.
	 */
	public Array getArray() {
		return array;
	}

	public void setArray(Array array) {
		this.array = array;
	}

	public Covariances getComvariances() {
		return comvariances;
	}

	@Path(xpath = "Covariances")
	public void setComvariances(Covariances comvariances) {
		this.comvariances = comvariances;
	}

	public Partition getPartition() {
		return partition;
	}

	public void setPartition(Partition partition) {
		this.partition = partition;
	}
}
