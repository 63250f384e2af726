package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * A repository server definition connects the client to a server.
 * Such a connection consists of a host name, port number, and the path on that server
 * where the stream generated output is stored.
 */
@Copyright("")
public class ServerDefinition {

    // valid port number range.
    public static final int MIN_VALUE = 0;
    /**
     * Ports 0 to 65535 are valid, inclusive; 0 is also the default when no port was set.
     */
    public static final int MAX_VALUE = 65535;

    private String definitionName = null;
    private String hostName = null;
    private int portNumber = 0;
    private String outputPath = null;

    public ServerDefinition() {
        super();
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        // Out-of-range values throw and leave the stored port unchanged.
        if ((portNumber >= MIN_VALUE) && (portNumber <= MAX_VALUE)) {
            this.portNumber = portNumber;
        } else {
            throw new IllegalArgumentException("Illegal port number entered.  Port number provided was " + portNumber + " but valid ranges are between " + MIN_VALUE + " and " + MAX_VALUE + ".");
        }
    }

    /* To implement equality we compare the names of the server definitions, if the names match then the objects are same. */
    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if ((that == null) || ((that instanceof ServerDefinition) == false)) {
            return false;
        }

        // Only the definition name is compared. This throws a NullPointerException if this
        // object's name is null, so definitions with the same name count as equal whatever their
        // host or port.
        return this.getDefinitionName().equals(((ServerDefinition) that).getDefinitionName());
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals; this throws a NullPointerException when the name is
        // null.
        return getDefinitionName().hashCode();
    }

    @Override
    public String toString() {
        return this.getDefinitionName();
    }

    /**
     * Goes through setPortNumber, which is safe here because the stored port has already passed
     * the range check.
     */
    protected ServerDefinition cloneMe() {
        ServerDefinition clone = new ServerDefinition();
        clone.setDefinitionName(this.getDefinitionName());
        clone.setHostName(this.getHostName());
        clone.setOutputPath(this.getOutputPath());
        clone.setPortNumber(this.getPortNumber());

        return clone;
    }
}
