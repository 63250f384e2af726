package com.qualara.ac.acpmml.model.neuralnetwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One neuron of a neural layer: its id, bias, the width and altitude that radial basis
 * activation reads, and its weighted connections from the neurons or inputs before it.
 */
public class Neuron implements Serializable {
	private String id;
	private double bias;
	/**
	 * Width and altitude stay 0 unless set.
	 */
	private double width;
	private double altitude;
	/**
	 * Connections keep the order they are added in; getConnections returns this list itself, so
	 * changes to it change the neuron.
	 */
	private List<Connection> connections = new ArrayList<Connection>();

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public double getBias() {
		return bias;
	}
	public void setBias(double bias) {
		this.bias = bias;
	}
	public double getWidth() {
		return width;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	public double getAltitude() {
		return altitude;
	}
	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}
	public void addConnection(Connection connection) {
		connections.add(connection);
	}
	public List<Connection> getConnections() {
		return connections;
	}
}
