/*
 * Extends Container with a stream flag and an optional byte array of stream data. The flag is
 * fixed at construction; data is attached only through withStream, which returns a new instance
 * rather than changing this one.
 */
package com.qualara.ae.componentframework.analytic;

public class ContainerExtension extends Container {

	protected boolean isStreamContainer;

	public byte[] getStreamData() {
		return streamData;
	}

	protected byte[] streamData = null;

	public ContainerExtension() {
		super();
	}

	public ContainerExtension(String id, boolean isStreamContainer) {
		super(id);
		this.isStreamContainer = isStreamContainer;
	}

	/**
	 * The given array is stored as is, not copied.
	 */
	public ContainerExtension withStream(byte[] stream) {
		ContainerExtension c = new ContainerExtension(this.id, this.name, this.isStreamContainer);
		c.streamData = stream;

		return c;
	}

	public ContainerExtension(String id, String name, String path) {
		super(id, name, path);
		this.isStreamContainer = false;
	}

	public ContainerExtension(String id, String name, boolean isStreamContainer) {
		super(id, name);
		this.isStreamContainer = isStreamContainer;
	}

	public boolean isStreamContainer() {
		return this.isStreamContainer;
	}
}
