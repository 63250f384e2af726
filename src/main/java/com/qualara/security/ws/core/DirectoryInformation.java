package com.qualara.security.ws.core;

import com.qualara.security.schema.DirectoryCriterion;
import com.qualara.security.schema.PrincipalInfo;

/**
 * The directory information service: looks up the users and groups of a security provider.
 */
public interface DirectoryInformation extends java.rmi.Remote {

    /**
     * Axis form of the service, returning an array where the JAX-WS interface returns a list.
     */
    PrincipalInfo[] getPrincipals(DirectoryCriterion directoryCriterion) throws java.rmi.RemoteException;
}
