package com.qualara.ac.ppm.base;

import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each location is paired with an area size, stored in a map keyed by the point, so STPoint
 * equality and hashing define the lookup.
 */
public class PPMLocations extends STLocations {

	/** Required for the serializable interface */
	private static final long serialVersionUID = -6406037150419961502L;

	/**
	 * This map is used to save area size of each location
	 **/
	private Map<STPoint, Double> locAreaSize = new HashMap<STPoint, Double>();

	/**
	 * Default constructor.
	 */
	public PPMLocations() {
		super();
	}

	/**
	 * Constructor requiring dimension for location list.
	 * 
	 * @param dimension
	 *            Dimension of location list (e.g., 2 for two-dimensional
	 *            locations).
	 */
	public PPMLocations(int dimension) {
		super(dimension);
	}

	/**
	 * Set the dimension.
	 * 
	 * @param dimension
	 *            the value for <code>dimension</code>
	 */
	public int setDimension(int dimension) {
		return super.setDimension(dimension);
	}

	/**
	 * Get the <code>dimension</code> value.
	 */
	public int getDimension() {
		return super.getDimension();
	}

	/**
	 * Get location at the specified location index.
	 * 
	 * @param index
	 *            Location index of location to get.
	 * 
	 * @return Location at the specified index.
	 */
	public STPoint getLocation(int index) {
		return super.getLocation(index);
	}

	/**
	 * Get area size of location at the specified location index.
	 * 
	 * @param index
	 *            Location index of location to get.
	 * 
	 * @return Area size of location at the specified index.
	 */
	public double getLocAreaSize(int index) {
		// This throws NullPointerException on unboxing when the point was added without an area
		// size, for example through the inherited one-argument addLocation.
		return locAreaSize.get(super.getLocation(index));
	}

	/**
	 * Add a location to the list together with its area size.
	 * 
	 * @param point
	 *            The STPoint location to be added.
	 * @param aS
	 *            The area size of the location.
	 */
	public void addLocation(STPoint point, double aS) {
		super.addLocation(point);
		// If an equal point is added twice, the map keeps only the last area size.
		locAreaSize.put(point, aS);
	}

	/**
	 * Sort the list of locations.
	 */
	public void sortLocationList() {
		super.sortLocationList();
	}

	/**
	 * Get index of point in locations list.
	 * 
	 * @param point
	 *            The STPoint location to search for.
	 * 
	 * @return The index in the locations list.
	 */
	public int searchLocationIndex(STPoint point) {
		return super.searchLocationIndex(point);
	}

	/**
	 * Return the number of locations.
	 * 
	 * @return The number of locations.
	 */
	public int getNLocations() {
		return super.getNLocations();
	}

	/**
	 * Return a distance vector.
	 * 
	 * @param distances
	 *            Allocated double array for the distances.
	 * @param utOrder
	 *            True if distances in upper triangle order, false if in lower
	 *            triangle order.
	 */
	public boolean getAllDistances(double[] distances, boolean utOrder) {
		return super.getAllDistances(distances, utOrder);
	}

	/**
	 * Return a distance matrix. Matrix must be allocated to correct dimensions
	 * first.
	 * 
	 * @param distMat
	 *            A DenseSymMatrix of correct dimension, which values are
	 *            distances between locations.
	 */
	public void getAllDistances(DenseSymMatrix distMat) {
		super.getAllDistances(distMat);
	}

	/**
	 * Method for object serialization. Writes the dimension, the number of
	 * locations, and each location followed by its area size.
	 * 
	 * @param dataOutput
	 *            an object that will handle conversion to bytes.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(super.getDimension());
		// The layout is dimension, count, then for each location the point followed by its area
		// size as a double; readObject must read in the same order.
		dataOutput.writeInt(this.getNLocations());

		for (int i = 0; i < this.getNLocations(); i++) {
			super.getLocation(i).writeObject(dataOutput);
			// Every location must have an area size, or unboxing fails while writing.
			dataOutput.writeDouble(locAreaSize.get(super.getLocation(i)));
		}
	}

	/**
	 * Method for object de-serialization, reading the format written by
	 * <code>writeObject</code>.
	 * 
	 * @param dataInput
	 *            an object that will handle conversion from bytes.
	 */
	public PPMLocations readObject(DataInput dataInput) throws IOException {
		// Locations are appended to the existing contents, so this is meant to be called on an
		// empty object.
		dimension = dataInput.readInt();
		int length = dataInput.readInt();

		double as = 0;
		for (int i = 0; i < length; i++) {
			STPoint pnt = new STPoint(dimension);
			pnt.readObject(dataInput);
			as = dataInput.readDouble();
			this.addLocation(pnt, as);
		}

		return this;
	}

	@Override
	public String toString() {
		// The label says STLocations although the class is PPMLocations.
		return "STLocations [dimension=" + dimension + ", locations="
				+ locations + ", locAreaSize=" + locAreaSize + "]";
	}

}
