/*
 * Converts exceptions caught around server calls into the client's own checked exception types.
 * Each public method covers one kind of operation: it prints the stack trace, tests the exception
 * against an ordered chain of instanceof checks and throws the matching client exception.
 * Server-side repository exceptions are wrapped by passing the original to the new exception's
 * constructor, while client exceptions are rethrown as they are. Anything unmatched goes to
 * throwCommonException, which sorts transport failures into connection or server errors. Every
 * branch of every method ends in a throw, so a call never returns normally, although the compiler
 * still treats it as an ordinary void call.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.ResourceAlreadyExistsException;
import com.qualara.repository.ResourceNotFoundException;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * RepositoryExceptionMapper translates WebService or Server exceptions
 * into exceptions that are meaningful to clients of the Repository API Client.
 */
@Deprecated
@Copyright(
		"\r\n" +
"\r\n" +
"Licensed Materials - Property of Acme Vendor\r\n" +
"\r\n" +
"Acme Vendor SPSS Products: Collaboration and Deployment Services\r\n" +
"\r\n" +
"\u00A9 Copyright Acme Vendor Ltd. 2000, 2016\r\n" +
"\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Acme Vendor Ltd.\r\n" +
"\r\n")
public class RepositoryExceptionMapper {
    
    
    /**
     * Maps an exception raised by a create operation.
     * 
     * @param e the exception to map
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerDuplicateObjectNameException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerConnectionFailedException
     */
    public static void throwCreateResourceException(Exception e) 
    	throws RepositoryServerResourceNotFoundException, RepositoryServerDuplicateObjectNameException,
    	RepositoryServerErrorException, RepositoryServerResourceAuthorizationException,
    	RepositoryServerConnectionFailedException {
    	
    	// Prints to standard error before any mapping, so every exception handled here is logged
    	// even when it is rethrown unchanged.
    	e.printStackTrace();
    	
        // Server-side repository types are tested first and wrapped; the client types further down
        // are passed through with a cast, so their type and stack stay as they were.
        if (e instanceof ResourceNotFoundException) {
            throwResourceNotFoundException(e);
        } else if ((Object) e instanceof ResourceAlreadyExistsException) {
            throwResourceAlreadyExistsException(e);
        } else if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else if (e instanceof com.qualara.repository.ResourceAuthorizationException) {
            throwResourceAuthorizationException(e);
        } else if (e instanceof com.qualara.repository.ResourceConcurrencyException) {
            // A concurrency conflict has no client type of its own and is reported as a general
            // RepositoryServerErrorException.
            throwResourceConcurrencyException(e);
        } else if (e instanceof RepositoryServerResourceNotFoundException) {
        	throw (RepositoryServerResourceNotFoundException) e;
        } else if (e instanceof RepositoryServerDuplicateObjectNameException) {
            throw (RepositoryServerDuplicateObjectNameException) e;
        } else if (e instanceof RepositoryServerErrorException) {
            throw (RepositoryServerErrorException) e;
        } else if (e instanceof RepositoryServerResourceAuthorizationException) {
            throw (RepositoryServerResourceAuthorizationException) e;
        } else if (e instanceof RepositoryServerConnectionFailedException) {
            throw (RepositoryServerConnectionFailedException) e;
        } else {
            // Reached for every other exception, including transport failures such as
            // RemoteException.
            throwCommonException(e);
        }
    }

    /**
     * Maps an exception raised by a delete operation.
     * 
     * @param e the exception to map
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     */
    public static void throwDeleteResourceException(Exception e) 
    	throws RepositoryServerErrorException, RepositoryServerConnectionFailedException,
    	RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {
    	
    	e.printStackTrace();
    	
        // Delete shares the not-found, database and authorization mapping with create but has no
        // duplicate-name or concurrency branch, so those exceptions fall through to
        // throwCommonException.
        if (e instanceof com.qualara.repository.ResourceNotFoundException) {
            throwResourceNotFoundException(e);
        } else if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else if (e instanceof com.qualara.repository.ResourceAuthorizationException) {
            throwResourceAuthorizationException(e);
        } else if (e instanceof RepositoryServerResourceNotFoundException) {
        	throw (RepositoryServerResourceNotFoundException) e;
        } else if (e instanceof RepositoryServerErrorException) {
            throw (RepositoryServerErrorException) e;
        } else if (e instanceof RepositoryServerResourceAuthorizationException) {
            throw (RepositoryServerResourceAuthorizationException) e;
        } else if (e instanceof RepositoryServerConnectionFailedException) {
            throw (RepositoryServerConnectionFailedException) e;
        } else {
            throwCommonException(e);
        }
    }

    /**
     * Maps an exception raised by an update operation.
     * 
     * @param e the exception to map
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     */
    public static void throwUpdateResourceException(Exception e) 
    	throws RepositoryServerErrorException, RepositoryServerConnectionFailedException,
    	RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {
    	
    	e.printStackTrace();
    	
        // Same chain as delete plus the concurrency branch, which maps to
        // RepositoryServerErrorException just as in create.
        if (e instanceof ResourceNotFoundException) {
            throwResourceNotFoundException(e);
        } else if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else if (e instanceof com.qualara.repository.ResourceAuthorizationException) {
            throwResourceAuthorizationException(e);
        } else if (e instanceof com.qualara.repository.ResourceConcurrencyException) {
            throwResourceConcurrencyException(e);
        } else if (e instanceof RepositoryServerResourceNotFoundException) {
        	throw (RepositoryServerResourceNotFoundException) e;
        } else if (e instanceof RepositoryServerErrorException) {
            throw (RepositoryServerErrorException) e;
        } else if (e instanceof RepositoryServerResourceAuthorizationException) {
            throw (RepositoryServerResourceAuthorizationException) e;
        } else if (e instanceof RepositoryServerConnectionFailedException) {
            throw (RepositoryServerConnectionFailedException) e;
        } else {
            throwCommonException(e);
        }
    }

    /**
     * Maps an exception raised by a move operation.
     * 
     * @param e the exception to map
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerDuplicateObjectNameException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerConnectionFailedException
     */
    public static void throwMoveResourceException(Exception e) 
    	throws RepositoryServerResourceNotFoundException, RepositoryServerDuplicateObjectNameException,
    	RepositoryServerErrorException, RepositoryServerResourceAuthorizationException,
    	RepositoryServerConnectionFailedException {
    	
    	e.printStackTrace();
    	
        // Matches create except that concurrency is not tested and there is no pass-through branch
        // for RepositoryServerConnectionFailedException.
        if (e instanceof ResourceNotFoundException) {
            throwResourceNotFoundException(e);
        } else if ((Object) e instanceof ResourceAlreadyExistsException) {
            throwResourceAlreadyExistsException(e);
        } else if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else if (e instanceof com.qualara.repository.ResourceAuthorizationException) {
            throwResourceAuthorizationException(e);
        } else if (e instanceof RepositoryServerResourceNotFoundException) {
        	throw (RepositoryServerResourceNotFoundException) e;
        } else if (e instanceof RepositoryServerDuplicateObjectNameException) {
            throw (RepositoryServerDuplicateObjectNameException) e;
        } else if (e instanceof RepositoryServerErrorException) {
            throw (RepositoryServerErrorException) e;
        } else if (e instanceof RepositoryServerResourceAuthorizationException) {
            throw (RepositoryServerResourceAuthorizationException) e;
        } else {
            // A RepositoryServerConnectionFailedException lands here and throwCommonException
            // rethrows it unchanged, so the outcome matches the other mappers.
            throwCommonException(e);
        }
    }

    /**
     * Maps an exception raised by a query.
     * 
     * @param e the exception to map
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    public static void throwQueryException(Exception e) 
    	throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
    	
    	e.printStackTrace();
    	
        // Only invalid query terms and database errors are recognized, and both become
        // RepositoryServerErrorException; any other exception is wrapped the same way unless it is
        // one of the types throwCommonException passes through or converts.
        if ((Object) e instanceof com.qualara.repository.InvalidQueryTermException) {
            throwInvalidQueryTermException(e);
        } else if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else {
            throwCommonException(e);
        }
    }

    /**
     * Maps an exception raised while finding all labels.
     * 
     * @param e the exception to map
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    public static void throwFindAllLabelsException(Exception e) 
    	throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // No stack trace is printed here, unlike the other public mappers; database errors become
        // RepositoryServerErrorException and the rest go to throwCommonException.
        if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else {
            throwCommonException(e);
        }
    }

    /**
     * Each private throw helper wraps its argument in one fixed client exception type and throws
     * it; the helper's name tells which source type it is called for, but the helper itself does
     * not check the argument's type.
     */
    private static void throwInvalidQueryTermException(Exception e) throws RepositoryServerErrorException {
        throw new RepositoryServerErrorException(e);
    }

    private static void throwResourceConcurrencyException(Exception e) throws RepositoryServerErrorException {
        throw new RepositoryServerErrorException(e);
    }

    private static void throwResourceAlreadyExistsException(Exception e) throws RepositoryServerDuplicateObjectNameException {
        throw new RepositoryServerDuplicateObjectNameException(e);
    }

    /**
     * Maps an exception raised while getting a resource.
     * 
     * @param e the exception to map
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException 
     * @throws RepositoryServerResourceNotFoundException 
     * @throws RepositoryServerConnectionFailedException
     */
    public static void throwGetResourceException(Exception e) 
    	throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException,
    	RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException {
    	
    	e.printStackTrace();
    	
        // Database errors are tested first here; the order only matters if a server exception
        // matches more than one of these types.
        if (e instanceof com.qualara.repository.RepositoryDatabaseException) {
            throwRepositoryDatabaseException(e);
        } else if (e instanceof com.qualara.repository.ResourceNotFoundException) {
            throwResourceNotFoundException(e);
        } else if (e instanceof com.qualara.repository.ResourceAuthorizationException) {
            throwResourceAuthorizationException(e);
        } else if (e instanceof RepositoryServerResourceNotFoundException) {
        	throw (RepositoryServerResourceNotFoundException) e;
        } else if (e instanceof RepositoryServerErrorException) {
            throw (RepositoryServerErrorException) e;
        } else if (e instanceof RepositoryServerResourceAuthorizationException) {
            throw (RepositoryServerResourceAuthorizationException) e;
        } else if (e instanceof RepositoryServerConnectionFailedException) {
            throw (RepositoryServerConnectionFailedException) e;
        } else {
            throwCommonException(e);
        }
    }

    /***************************************************************************
     *  COMMON UTILITY METHODS
     **************************************************************************/
    private static void throwCommonException(Exception e) 
    	throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // RemoteException is tested first, so a failed remote call becomes
        // RepositoryServerErrorException, while MalformedURLException and javax.xml.rpc
        // ServiceException become RepositoryServerConnectionFailedException.
        if (e instanceof RemoteException) {
            throwRemoteException(e);
        } else if (e instanceof MalformedURLException) {
            throwMalformedURLException(e);
        } else if (e instanceof ServiceException) {
            throwServiceException(e);
        } else if (e instanceof RepositoryServerConnectionFailedException) {
            // Already-mapped client exceptions pass through untouched, which is how the mappers
            // that lack their own pass-through branch keep these two types.
            throw (RepositoryServerConnectionFailedException) e;
        } else if (e instanceof RepositoryServerErrorException) {
            throw (RepositoryServerErrorException) e;
        } else {
            // Fallback for everything else: a NullPointerException, for example, is wrapped as
            // RepositoryServerErrorException, so callers only ever see the declared checked types.
            throw new RepositoryServerErrorException(e);
        }
    }

    private static void throwResourceAuthorizationException(Exception e) throws RepositoryServerResourceAuthorizationException {
        throw new RepositoryServerResourceAuthorizationException(e);
    }

    private static void throwResourceNotFoundException(Exception e) throws RepositoryServerResourceNotFoundException {
        throw new RepositoryServerResourceNotFoundException(e);
    }

    private static void throwRepositoryDatabaseException(Exception e) throws RepositoryServerErrorException {
        throw new RepositoryServerErrorException(e);
    }

    private static void throwRemoteException(Exception e) throws RepositoryServerErrorException {
        throw new RepositoryServerErrorException(e);
    }

    private static void throwMalformedURLException(Exception e) throws RepositoryServerConnectionFailedException {
        throw new RepositoryServerConnectionFailedException(e);
    }

    private static void throwServiceException(Exception e) throws RepositoryServerConnectionFailedException {
        throw new RepositoryServerConnectionFailedException(e);
    }
}
