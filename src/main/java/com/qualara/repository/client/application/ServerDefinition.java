package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * Data transfer object (DTO) representing a definition of a server (for Legacy SPSS, SAS, Repository and Clementine servers) available to the client.
 */
@Copyright
@Deprecated
public class ServerDefinition
{

    /**
     * Constant representing the minimum allowable value (inclusive) for the port number.
     */
    public final static int MIN_VALUE = 0;

    /**
     * Constant representing the maximum allowable value (inclusive) for the port number.
     */
    public final static int MAX_VALUE = 65535;

    private String definitionName = null;

    private String hostName = null;

    /**
     * Defaults to 0, which lies inside the accepted range, so an unset port never fails validation
     * in cloneMe.
     */
    private int portNumber = 0;

    private String outputPath = null;

    /**
     * Constructs an empty server definition DTO.
     */
    public ServerDefinition()
    {
        super();
    }

    /**
     * Gets the definition name. The unique identifier for the server.
     * 
     * @return String representing the definition name.
     */
    public String getDefinitionName()
    {
        return this.definitionName;
    }

    /**
     * Sets the definition name. The unique identifier for the server.
     * 
     * @param definitionName
     *            String representing the definition name.
     */
    public void setDefinitionName(String definitionName)
    {
        this.definitionName = definitionName;
    }

    /**
     * Gets the host name. The host name is the network name of the machine where the server is physically installed.
     * 
     * @return String representing the host name.
     */
    public String getHostName()
    {
        return this.hostName;
    }

    /**
     * Sets the host name. The host name is the network name of the machine where the server is physically installed.
     * 
     * @param hostName
     *            - String representing the host name.
     */
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    /**
     * Gets the output path.
     * 
     * @return String representing the output path.
     */
    public String getOutputPath()
    {
        return this.outputPath;
    }

    /**
     * Sets the output path.
     * 
     * @param outputPath
     */
    public void setOutputPath(String outputPath)
    {
        this.outputPath = outputPath;
    }

    /**
     * Gets the port number. The port number is the socket where the server is listening for incoming client requests.
     * 
     * @return int representing the port number.
     */
    public int getPortNumber()
    {
        return this.portNumber;
    }

    /**
     * Sets the port number. The port number is the socket where the server is listening for incoming client requests.
     * 
     * @param portNumber
     *            - int representing the port number.
     */
    public void setPortNumber(int portNumber)
    {
        // Both bounds are inclusive, so 0 and 65535 are accepted while -1 and 65536 throw before
        // the field is touched.
        if (portNumber < ServerDefinition.MIN_VALUE || portNumber > ServerDefinition.MAX_VALUE)
        {
            throw new IllegalArgumentException("Illegal port number entered.  Port number provided was " + portNumber
                    + " but valid ranges are between " + ServerDefinition.MIN_VALUE + " and " + ServerDefinition.MAX_VALUE + ".");
        }
        // Reached only with a value in range, so the field always holds a port from 0 to 65535.
        this.portNumber = portNumber;
    }

    @Override
    public boolean equals(Object that)
    {
        if (that == this)
        {
            return true;
        }
        if (that != null && that instanceof ServerDefinition)
        {
            // Identity is the definition name alone; host, port and output path play no part, so
            // two definitions differing only in host are equal. A null name on this side throws
            // NullPointerException.
            return this.getDefinitionName().equals(((ServerDefinition) that).getDefinitionName());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Kept consistent with equals by hashing only the definition name; throws
        // NullPointerException while the name is unset, so a definition should be named before it
        // goes into a hashed collection.
        return this.getDefinitionName().hashCode();
    }

    @Override
    public String toString()
    {
        // Returns null when no name has been set.
        return this.getDefinitionName();
    }

    /**
     * Creates a copy of this definition with the same name, host name, output path and port number.
     * 
     * @return Cloned object.
     */
    protected ServerDefinition cloneMe()
    {
        // Copies field by field through the setters; the port passes range validation again, which
        // holds because the source value already passed it.
        ServerDefinition clone = new ServerDefinition();
        clone.setDefinitionName(this.getDefinitionName());
        clone.setHostName(this.getHostName());
        clone.setOutputPath(this.getOutputPath());
        clone.setPortNumber(this.getPortNumber());
        return clone;
    }
}
