package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerLockException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.ws.jaxws.InvalidQueryTermException;
import com.qualara.repository.ws.jaxws.RepositoryDatabaseException;
import com.qualara.repository.ws.jaxws.ResourceAlreadyExistsException;
import com.qualara.repository.ws.jaxws.ResourceAuthorizationException;
import com.qualara.repository.ws.jaxws.ResourceConcurrencyException;
import com.qualara.repository.ws.jaxws.ResourceLockException;
import com.qualara.repository.ws.jaxws.ResourceNotFoundException;

import java.net.MalformedURLException;

/**
 * The Class RepositoryExceptionMapper, which maps web service client exceptions to <code>RepositoryServer</code> exceptions.
 * 
 * Exceptions raised by the web service are mapped to RepositoryServer exceptions, which are
 * interpreted by the client API methods. Exceptions that already are RepositoryServer exceptions
 * are rethrown as they are.
 * 
 * @see InvalidQueryTermException
 * @see RepositoryDatabaseException
 * @see ResourceAlreadyExistsException
 * @see ResourceAuthorizationException
 * @see ResourceConcurrencyException
 * @see ResourceNotFoundException
 * @see ResourceLockException
 * @see RepositoryServerConnectionFailedException
 * @see RepositoryServerDuplicateObjectNameException
 * @see RepositoryServerErrorException
 * @see RepositoryServerLockException
 * @see RepositoryServerResourceAuthorizationException
 * @see RepositoryServerResourceNotFoundException
 */

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")

public class RepositoryExceptionMapper {

	/**
	 * Throw create resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 * @throws RepositoryServerDuplicateObjectNameException            The repository server duplicate object name exception
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	public static void throwCreateResourceException( Exception exception ) throws RepositoryServerResourceNotFoundException, RepositoryServerDuplicateObjectNameException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerConnectionFailedException {

		// Every branch throws, so this method never returns normally. Callers can treat a call to
		// it as the end of their error path. The web service exception types are tested before the
		// RepositoryServer types, and RepositoryServer exceptions that are already mapped are
		// rethrown unchanged. A null argument matches no instanceof test and ends up wrapped in
		// the final fallback.
		if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof ResourceAlreadyExistsException ) {
			throwResourceAlreadyExistsException( exception );
		}
		else if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof ResourceConcurrencyException ) {	
			// A concurrency conflict has no dedicated client exception. It is reported as a
			// general server error that wraps the original.
			throwResourceConcurrencyException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			// These rethrows let an exception that was already mapped further down the call chain
			// pass through unchanged instead of being wrapped a second time.
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerDuplicateObjectNameException ) {
			throw (RepositoryServerDuplicateObjectNameException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else {
			// Anything not matched above is handled by throwCommonException. That method turns
			// MalformedURLException into a connection failure and wraps every other exception as a
			// general server error.
			throwCommonException( exception );
		}
	}

	/**
	 * Throw delete resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 */
	public static void throwDeleteResourceException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {
		// Delete has no branch for ResourceAlreadyExistsException or ResourceConcurrencyException.
		// Either of them reaches throwCommonException and is reported as a general server error.
		// Like the other mappers, this method always throws.
		if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else {
			throwCommonException( exception );
		}
	}

	/**
	 * Throw update resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 * @throws RepositoryServerDuplicateObjectNameException            The repository server duplicate object name exception
	 */
	public static void throwUpdateResourceException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerDuplicateObjectNameException {
		// Update maps the same web service types as create, including duplicate names. A
		// RepositoryServerDuplicateObjectNameException passed in, however, has no rethrow branch
		// here. It therefore reaches throwCommonException and comes out wrapped as a general
		// server error.
		if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceAlreadyExistsException ) {
			throwResourceAlreadyExistsException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof ResourceConcurrencyException ) {	
			throwResourceConcurrencyException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else {
			throwCommonException( exception );
		}
	}
	
	/**
	 * Throw move resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 * @throws RepositoryServerDuplicateObjectNameException            The repository server duplicate object name exception
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	public static void throwMoveResourceException(Exception exception) throws RepositoryServerResourceNotFoundException, RepositoryServerDuplicateObjectNameException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerConnectionFailedException {
		// Move has no concurrency branch. A RepositoryServerConnectionFailedException that is
		// passed in is still rethrown unchanged, because throwCommonException handles it.
		if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof ResourceAlreadyExistsException ) {
			throwResourceAlreadyExistsException( exception );
		}
		else if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerDuplicateObjectNameException ) {
			throw (RepositoryServerDuplicateObjectNameException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else {
			throwCommonException( exception );
		}
	}

	/**
	 * Throw query exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	public static void throwQueryException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		// Query failures can only surface as a general server error or a connection failure. An
		// invalid query term is therefore wrapped as a general error. Any other RepositoryServer
		// exception that is neither a connection failure nor a general error is wrapped too.
		if( exception instanceof InvalidQueryTermException ) {
			throwInvalidQueryTermException( exception );
		}
		else if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else {
			throwCommonException( exception );
		}
	}

	/**
	 * Throw find all labels exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	public static void throwFindAllLabelsException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		// Only a database exception has its own branch. Everything else is handled by the common
		// fallback.
		if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else {
			throwCommonException( exception );
		}
	}
	
	/**
	 * Throw invalid query term exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 */
	private static void throwInvalidQueryTermException( Exception exception ) throws RepositoryServerErrorException {
		throw new RepositoryServerErrorException( exception );
	}
	
	/**
	 * Throw resource concurrency exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 */
	private static void throwResourceConcurrencyException( Exception exception ) throws RepositoryServerErrorException {
		throw new RepositoryServerErrorException( exception );
	}
	
	/**
	 * Throw resource already exists exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerDuplicateObjectNameException            The repository server duplicate object name exception
	 */
	private static void throwResourceAlreadyExistsException( Exception exception ) throws RepositoryServerDuplicateObjectNameException {
		throw new RepositoryServerDuplicateObjectNameException( exception );
	}
	
	/**
	 * Throw get resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	public static void throwGetResourceException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException {
		// Here the database exception is tested first. The order does not change the outcome
		// unless a single exception is an instance of more than one tested type; in that case the
		// first match wins.
		if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else {
			throwCommonException( exception );
		}
	}
	
	/**
	 * Throw lock resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 * @throws RepositoryServerLockException            The repository server lock exception
	 */
	public static void throwLockResourceException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, RepositoryServerLockException {
		if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof ResourceLockException ) {
			// ResourceLockException is the only type mapped to RepositoryServerLockException. Of
			// all the mappers, only the lock and unlock mappers can throw that exception.
			throwResourceLockException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else if( exception instanceof RepositoryServerLockException ) {
			throw (RepositoryServerLockException) exception;
		}
		else {
			throwCommonException( exception );
		}
	}
	
	/**
	 * Throw unlock resource exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 * @throws RepositoryServerLockException            The repository server lock exception
	 */
	public static void throwUnlockResourceException(Exception exception) throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, RepositoryServerLockException {
		if( exception instanceof RepositoryDatabaseException ) {
			throwRepositoryDatabaseException( exception );
		}
		else if( exception instanceof ResourceNotFoundException ) {
			throwResourceNotFoundException( exception );
		}
		else if( exception instanceof ResourceAuthorizationException ) {
			throwResourceAuthorizationException( exception );
		}
		else if( exception instanceof ResourceLockException ) {
			throwResourceLockException( exception );
		}
		else if( exception instanceof RepositoryServerResourceNotFoundException ) {
			throw (RepositoryServerResourceNotFoundException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else if( exception instanceof RepositoryServerResourceAuthorizationException ) {
			throw (RepositoryServerResourceAuthorizationException) exception;
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else if( exception instanceof RepositoryServerLockException ) {
			throw (RepositoryServerLockException) exception;
		}
		else {
			throwCommonException( exception );
		}
	}

	/**
	 * Throw common exception, the fallback used by the other mapping methods.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	public static void throwCommonException( Exception exception ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		// This is the shared fallback, and every branch throws. MalformedURLException counts as a
		// connection failure because the endpoint address could not be formed. Connection-failure
		// and general-error RepositoryServer exceptions pass through unchanged. Anything else,
		// including a null argument, is wrapped as a general server error.
		if( exception instanceof MalformedURLException ) {
			throwMalformedURLException( exception );
		}
		else if( exception instanceof RepositoryServerConnectionFailedException ) {
			throw (RepositoryServerConnectionFailedException) exception;
		}
		else if( exception instanceof RepositoryServerErrorException ) {
			throw (RepositoryServerErrorException) exception;
		}
		else {
			throw new RepositoryServerErrorException( exception );
		}
	}

	/**
	 * Throw resource authorization exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerResourceAuthorizationException            The repository server resource authorization exception
	 */
	private static void throwResourceAuthorizationException( Exception exception ) throws RepositoryServerResourceAuthorizationException {
		throw new RepositoryServerResourceAuthorizationException( exception );
	}

	/**
	 * Throw resource not found exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerResourceNotFoundException            The repository server resource not found exception
	 */
	private static void throwResourceNotFoundException( Exception exception ) throws RepositoryServerResourceNotFoundException {
		throw new RepositoryServerResourceNotFoundException( exception );
	}

	/**
	 * Throw repository database exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerErrorException            The repository server error exception
	 */
	private static void throwRepositoryDatabaseException( Exception exception ) throws RepositoryServerErrorException {
		// A database failure on the server side is not given its own client exception. It is
		// reported as a general server error that keeps the original as its cause.
		throw new RepositoryServerErrorException( exception ); 
	}

	/**
	 * Throw malformed url exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerConnectionFailedException            The repository server connection failed exception
	 */
	private static void throwMalformedURLException( Exception exception ) throws RepositoryServerConnectionFailedException {
		throw new RepositoryServerConnectionFailedException( exception );
	}

	/**
	 * Throw resource lock exception.
	 * 
	 * @param exception the exception
	 * 
	 * @throws RepositoryServerLockException            The repository server lock exception
	 */
	private static void throwResourceLockException( Exception exception ) throws RepositoryServerLockException {
		throw new RepositoryServerLockException( exception );
	}

}
