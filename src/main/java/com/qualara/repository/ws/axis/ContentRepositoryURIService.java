package com.qualara.repository.ws.axis;

import com.qualara.repository.ContentRepositoryURI;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * The Axis service of the ContentRepositoryURI port: its address and the stub for it.
 */
public interface ContentRepositoryURIService extends javax.xml.rpc.Service {

    String getContentRepositoryURIAddress();

    ContentRepositoryURI getContentRepositoryURI() throws ServiceException;

    /**
     * Builds the stub for a caller-chosen address instead of the one
     * getContentRepositoryURIAddress returns.
     */
    ContentRepositoryURI getContentRepositoryURI(URL portAddress) throws ServiceException;
}
