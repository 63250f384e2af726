package com.qualara.security.ws.axis;

/**
 * The directory management service port. Clients only hold it to pass credentials on; they call
 * no operation of it.
 */
public interface DirectoryManagement extends java.rmi.Remote {
}
