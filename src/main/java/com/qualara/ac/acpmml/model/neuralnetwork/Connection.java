package com.qualara.ac.acpmml.model.neuralnetwork;

/**
* representation of one connection from one neuron in one layer to
* the neuron in the next layer.  
*/
public class Connection {
	/**
	 * Identifier of the source neuron; the target is the neuron owning this connection.
	 */
	private String from;
	private double weight;
	public Connection(String from,double weight){
		this.from = from;
		this.weight = weight;
	}
	public String getFrom(){
		return this.from;
	}
	public double getWeight(){
		return this.weight;
	}
}
