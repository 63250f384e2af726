package com.qualara.repository.ws.axis;

import com.qualara.repository.ContentRepository;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * The Axis service of the ContentRepository port: its address and the stub for it.
 */
public interface ContentRepositoryService extends javax.xml.rpc.Service {

    String getContentRepositoryAddress();

    ContentRepository getContentRepository() throws ServiceException;

    /**
     * The same port, but at the given address. ServiceException reports a stub that could not be
     * created.
     */
    ContentRepository getContentRepository(URL portAddress) throws ServiceException;
}
