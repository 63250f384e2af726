/*
 * Models one remote request whose apply yields a RestResponse or throws RemoteException.
 */
package com.qualara.ae.client.remote;

public interface Call
{
    public RestResponse apply()
     throws RemoteException;
}
