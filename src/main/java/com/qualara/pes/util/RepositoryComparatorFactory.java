/*
 * Hands out comparators for sorting repository resources and file versions. Each comparator is an
 * anonymous subclass of ResourceComparator, which shields callers from the server exceptions that
 * the key getters declare. When a key compares equal, is skipped or fails, ResourceComparator
 * falls back to comparing the objects' toString forms. FileVersionComparator narrows this further
 * to pairs that are both RepositoryFileVersion. The factory itself is a lazily created singleton
 * that holds no other state.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryResource;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.util.Comparator;

/**
 * Factory for obtaining Comparator objects to compare repository resources.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public final class RepositoryComparatorFactory
{

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static RepositoryComparatorFactory instance;


    /**
     * Creates a RepositoryComparatorFactory instance.
     */
    private RepositoryComparatorFactory()
    {
    }



    /**
     * Returns the RepositoryComparatorFactory singleton instance.
     *
     * @return RepositoryComparatorFactory instance
     */
    public static RepositoryComparatorFactory getInstance()
    {
        if (instance == null)
        {
            instance = new RepositoryComparatorFactory();
        }
        return instance;
    }


    
    /**
     * Returns a Comparator which compares repository resources by their names.
     *
     * @return Comparator for repository resources by name
     */
    public Comparator getNameComparator()
    {
        // Compares names case-insensitively, so "Report" and "report" tie here, and compare then
        // orders them by their toString forms.
        return new ResourceComparator()
        {
            protected int compareResource(RepositoryResource obj1, RepositoryResource obj2)
            {
                return obj1.getName().compareToIgnoreCase(obj2.getName());
            }
        };
    }
    
    public Comparator getCreationDateComparator()
    {
    	return new ResourceComparator()
    	{
    		// Orders by creation date, earliest first, using the date's natural ordering.
    		protected int compareResource(RepositoryResource obj1, RepositoryResource obj2)
    			throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    		{
    			return obj1.getCreationDate().compareTo(obj2.getCreationDate());
    		}
    	};
    }
    
    public Comparator getFullPathNameComparator()
    {
    	return new ResourceComparator()
    	{
    		protected int compareResource(RepositoryResource obj1, RepositoryResource obj2)
				throws RepositoryServerConnectionFailedException
    		{
    			// Compares the whole path case-insensitively, so resources with the same name in
    			// different folders sort by folder.
    			return obj1.getFullPathName().compareToIgnoreCase(obj2.getFullPathName());
    		}
    	};
    }

    public Comparator getVersionMarkerComparator()
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
					throws RepositoryServerConnectionFailedException
    		{
    			// Compares version markers with their own compareTo, so the ordering follows
    			// whatever that type defines.
    			return obj1.getVersion().compareTo(obj2.getVersion());
    		}
    	};
    }

    public Comparator getVersionTypeComparator() 
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
    				throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, 
    				RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
    		{
    			// The MIME type is read from the file object behind each version; each call to
    			// this comparator fetches both values.
    			String fileType1 = obj1.getFileObject().getBaseMimeType();
    			String fileType2 = obj2.getFileObject().getBaseMimeType();
    			
    			return fileType1.compareTo(fileType2);
    		}
    	};
    	
    }

    public Comparator getVersionLabelComparator()
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
    			throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
    			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    		{
    			// Two null labels count as equal here, which leaves the order to the toString
    			// fallback in compare.
    			String label1 = obj1.getLabel();
    			String label2 = obj2.getLabel();

    			if (label1 == null)
    			{
    				if (label2 == null)
    				{
    					return 0;
    				}
    				else
    				{
    					return label2.compareTo(label1) * -1;
    				}
    			}

    			return label1.compareTo(label2);
    		}
    	};
    }

    public Comparator getVersionContentSizeComparator()
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
    			throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
    			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    		{
    			return obj1.getContentSize().compareTo(obj2.getContentSize());
    		}
    	};
    }
    
    public Comparator getVersionCreatedByComparator()
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
    		throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    		{
    			return obj1.getCreatedBy().compareTo(obj2.getCreatedBy());
    		}
    	};
    }

    public Comparator getVersionAuthorComparator()
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
					throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
					RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
    		{
    			// Author and last-modified date both come from the file object, so versions of the
    			// same file may tie and fall through to toString.
    			return obj1.getFileObject().getAuthor().compareTo(obj2.getFileObject().getAuthor());
    		}
    	};
    }

    public Comparator getVersionLastModifiedComparator()
    {
    	return new FileVersionComparator() {
    		protected int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
					throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
					RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
    		{
    			return obj1.getFileObject().getLastModifiedDate().compareTo(obj2.getFileObject().getLastModifiedDate());
    		}
    	};
    }



    /**
     * Template for every comparator in this factory: subclasses supply only compareResource, and
     * compare handles identity, type checks, exceptions and ties.
     */
    private abstract class ResourceComparator implements Comparator
    {

        /**
         * Compares two resource objects.
         * @param obj1 a resource object
         * @param obj2 another resource object
         * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or
         *         greater than the second.
         * @throws RepositoryServerConnectionFailedException 
         */
        protected abstract int compareResource(RepositoryResource obj1, RepositoryResource obj2)
        	throws 
        		RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, 
        		RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

        /**
         * Compares two repository resources.
         *
         * @param obj1 first object
         * @param obj2 second object
         * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or
         *         greater than the second.
         */
        public int compare(Object obj1, Object obj2)
        {
            int val = 0;
            
            // The same reference always compares as 0 without any server call.
            if (obj1 == obj2)
            {
                return 0;
            }
            
            // If either argument is not a RepositoryResource, compareResource is skipped and val
            // stays 0.
            if (obj1 instanceof RepositoryResource && obj2 instanceof RepositoryResource)
            {
            	try
                {
                    val = compareResource((RepositoryResource)obj1, (RepositoryResource)obj2);                                    
                }
                catch (Exception e)
                {
                    // on failure fall back to comparing the string forms below
                }
            }
            
            // A zero here covers a real tie, a skipped type check and a caught exception, and the
            // toString comparison resolves all three.
            if (val == 0)
            {
                return obj1.toString().compareTo(obj2.toString());
            }
            
            return val;
        }


        /**
         * For repository objects, it only considers two objects to be identical of the objects are identical (==).
         *
         * @param obj other object to compare.
         * @return true if the repository objects are identical, false otherwise.
         */
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            return false;
        }

    }
 
    /**
     * Lets version comparators work in terms of RepositoryFileVersion.
     */
    private abstract class FileVersionComparator extends ResourceComparator
    {
    	protected abstract int compareFileVersion(RepositoryFileVersion obj1, RepositoryFileVersion obj2)
    		throws 
				RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, 
				RepositoryServerErrorException, RepositoryServerResourceAuthorizationException;
    	   
    	protected int compareResource(RepositoryResource obj1, RepositoryResource obj2)
    		throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, 
    			RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
    	{
    		// Mixed pairs return 0, which sends them to the toString fallback in compare rather
    		// than raising a ClassCastException.
    		if (obj1 instanceof RepositoryFileVersion && obj2 instanceof RepositoryFileVersion)
    		{
    			return compareFileVersion((RepositoryFileVersion)obj1, (RepositoryFileVersion)obj2);
    		}
    		
    		return 0;
    	}
    }
    
}
