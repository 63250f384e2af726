/*
 * Converts between objects of the com.qualara.repository.schema.jaxb package and the wrapper
 * classes of the same simple name in this package, with one pair of static convert overloads per
 * type. In the jaxb-to-wrapper direction a new wrapper is built around the given object. For base
 * types the runtime class is tested first with instanceof, so a subtype is routed to its own
 * overload, sometimes through several levels of such tests. The four types taken from the types
 * package are looked up instead, by passing the jaxb value string to valueOf. In the
 * wrapper-to-jaxb direction the wrapper is simply asked for its object through getJaxb. Every
 * overload returns null for null input, and the class holds no state.
 */
package com.qualara.repository.schema;

import com.qualara.repository.schema.types.CustomPropertyValueType;
import com.qualara.repository.schema.types.HierarchyType;
import com.qualara.repository.schema.types.PermissionType;
import com.qualara.repository.schema.types.QueryCondition;

/**
 * Java picks an overload from the argument's compile-time type, not its runtime class, which is
 * why the base-type overloads below repeat the subtype choice by hand with instanceof tests and
 * casts.
 */
public class Convert {

	
	// private constructor (this class contains only static "convert" functions)
	private Convert() {
	}
	
	
	 /**
	  * Builds a new wrapper on each call, so converting the same jaxb object twice gives two
	  * wrappers that are not == to each other.
	  */
	 public static AccessControlEntry convert(com.qualara.repository.schema.jaxb.AccessControlEntry jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AccessControlEntry(jaxb);
	 }
	
	 /**
	  * Null in, null out; otherwise returns whatever the wrapper's getJaxb gives, with no copy
	  * made in this method.
	  */
	 public static com.qualara.repository.schema.jaxb.AccessControlEntry convert(AccessControlEntry castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Also the target of the first MutableMetadata test, so a jaxb.AccessControlList passed in
	  * typed as MutableMetadata or MetadataBase can still end here.
	  */
	 public static AccessControlList convert(com.qualara.repository.schema.jaxb.AccessControlList jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AccessControlList(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.AccessControlList convert(AccessControlList castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Not reached from any dispatch in this class; only a caller holding a jaxb.ActionList as
	  * that static type arrives here.
	  */
	 public static ActionList convert(com.qualara.repository.schema.jaxb.ActionList jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ActionList(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ActionList convert(ActionList castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * A leaf conversion with no instanceof test, so for non-null input the result is exactly an
	  * ActionSpecificationType wrapper, whatever the argument's runtime class.
	  */
	 public static ActionSpecificationType convert(com.qualara.repository.schema.jaxb.ActionSpecificationType jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ActionSpecificationType(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ActionSpecificationType convert(ActionSpecificationType castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 public static AndPredicateTerm convert(com.qualara.repository.schema.jaxb.AndPredicateTerm jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AndPredicateTerm(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.AndPredicateTerm convert(AndPredicateTerm castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Leaf conversion, called by no other overload here.
	  */
	 public static AppliesTo convert(com.qualara.repository.schema.jaxb.AppliesTo jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AppliesTo(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.AppliesTo convert(AppliesTo castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 public static AssociatedKeywordList convert(com.qualara.repository.schema.jaxb.AssociatedKeywordList jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AssociatedKeywordList(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.AssociatedKeywordList convert(AssociatedKeywordList castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Reached directly or as the first test of the Identifier dispatch, so a jaxb.AssociatedTopic
	  * held as Identifier or MetadataBase can end here.
	  */
	 public static AssociatedTopic convert(com.qualara.repository.schema.jaxb.AssociatedTopic jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AssociatedTopic(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.AssociatedTopic convert(AssociatedTopic castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 public static AssociatedTopicList convert(com.qualara.repository.schema.jaxb.AssociatedTopicList jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new AssociatedTopicList(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.AssociatedTopicList convert(AssociatedTopicList castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Plain leaf: it wraps without subtype checks and no other convert in this class calls it.
	  */
	 public static Attachment convert(com.qualara.repository.schema.jaxb.Attachment jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Attachment(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Attachment convert(Attachment castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * The second test of the MutableMetadata dispatch routes here.
	  */
	 public static Author convert(com.qualara.repository.schema.jaxb.Author jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Author(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Author convert(Author castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 
	 /**
	  * Follows the same null rule as the rest: a null jaxb gives null, never an empty wrapper.
	  */
	 public static BinaryContent convert(com.qualara.repository.schema.jaxb.BinaryContent jaxb) {
		 
		if (jaxb==null) return null;
		 
		return new BinaryContent(jaxb);
	}

	public static com.qualara.repository.schema.jaxb.BinaryContent convert(BinaryContent castor) {
		 
		if (castor==null) return null;
		 
		return castor.getJaxb();
	}
 
	
	 /**
	  * First test of the Term dispatch; because it comes first, an object that also passed the
	  * NestedTerm or PredicateTerm test would still be converted here.
	  */
	 public static ConditionalTerm convert(com.qualara.repository.schema.jaxb.ConditionalTerm jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ConditionalTerm(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ConditionalTerm convert(ConditionalTerm castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 public static Constraint convert(com.qualara.repository.schema.jaxb.Constraint jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Constraint(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Constraint convert(Constraint castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Target of the third MutableMetadata branch.
	  */
	 public static ContentLanguage convert(com.qualara.repository.schema.jaxb.ContentLanguage jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ContentLanguage(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ContentLanguage convert(ContentLanguage castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * The first branch of the ImmutableMetadata dispatch leads here.
	  */
	 public static ContentSize convert(com.qualara.repository.schema.jaxb.ContentSize jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ContentSize(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ContentSize convert(ContentSize castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 public static ControlledResource convert(com.qualara.repository.schema.jaxb.ControlledResource jaxb) {
		 
		 // Tests run in order and the first match wins. Each branch casts so that compile-time
		 // overload resolution picks the subtype's own convert, which is what makes the result a
		 // CustomPropertyResource, File, Folder or Topic wrapper rather than a plain
		 // ControlledResource. The Folder branch dispatches again, so a jaxb.Domain that passes
		 // the Folder test comes back as a Domain. Any runtime class matching none of the tests
		 // falls through to a plain ControlledResource wrapper.
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.CustomPropertyResource) return convert((com.qualara.repository.schema.jaxb.CustomPropertyResource)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.File) return convert((com.qualara.repository.schema.jaxb.File)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.Folder) return convert((com.qualara.repository.schema.jaxb.Folder)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.Topic) return convert((com.qualara.repository.schema.jaxb.Topic)jaxb);
		 
		 else return new ControlledResource(jaxb);
	 }
	
	 /**
	  * Unlike the opposite direction there is no instanceof chain; the result depends only on the
	  * getJaxb method of the wrapper object passed in.
	  */
	 public static com.qualara.repository.schema.jaxb.ControlledResource convert(ControlledResource castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }

	 /**
	  * Reached from the ImmutableMetadata dispatch as well as directly.
	  */
	 public static CreatedBy convert(com.qualara.repository.schema.jaxb.CreatedBy jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new CreatedBy(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.CreatedBy convert(CreatedBy castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	
	 /**
	  * Target of the CreationDate branch in the ImmutableMetadata dispatch.
	  */
	 public static CreationDate convert(com.qualara.repository.schema.jaxb.CreationDate jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new CreationDate(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.CreationDate convert(CreationDate castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Leaf conversion; no dispatch in this class routes here.
	  */
	 public static CustomProperty convert(com.qualara.repository.schema.jaxb.CustomProperty jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new CustomProperty(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.CustomProperty convert(CustomProperty castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * First test in the ControlledResource dispatch, so for an object matching more than one test
	  * it wins over the File, Folder and Topic tests.
	  */
	 public static CustomPropertyResource convert(com.qualara.repository.schema.jaxb.CustomPropertyResource jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new CustomPropertyResource(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.CustomPropertyResource convert(CustomPropertyResource castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Leaf conversion, not reached from any dispatch.
	  */
	 public static CustomPropertyValue convert(com.qualara.repository.schema.jaxb.CustomPropertyValue jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new CustomPropertyValue(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.CustomPropertyValue convert(CustomPropertyValue castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Maps by name: the string from jaxb.value() is handed to CustomPropertyValueType.valueOf, so
	  * both types must spell their constants alike; if valueOf is the standard enum lookup, an
	  * unmatched string throws IllegalArgumentException rather than returning null.
	  */
	 public static CustomPropertyValueType convert(com.qualara.repository.schema.jaxb.CustomPropertyValueType jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return CustomPropertyValueType.valueOf(jaxb.value());
	 }
	
	 /**
	  * Reverse of the name lookup above; here the jaxb constant comes from the value's own getJaxb
	  * rather than from matching a string.
	  */
	 public static com.qualara.repository.schema.jaxb.CustomPropertyValueType convert(CustomPropertyValueType castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Fourth branch of the MutableMetadata dispatch leads here.
	  */
	 public static Description convert(com.qualara.repository.schema.jaxb.Description jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Description(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Description convert(Description castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Final step for a jaxb.Domain that came through the Folder dispatch; called directly, it
	  * wraps with no further tests.
	  */
	 public static Domain convert(com.qualara.repository.schema.jaxb.Domain jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Domain(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Domain convert(Domain castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 
	 /**
	  * First branch of the IdentificationSpecifier dispatch, tested before Source and
	  * TargetParent.
	  */
	 public static EncryptedIdentificationSpecifier convert(com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier jaxb) {
		 
		if (jaxb==null) return null;
		 
		return new EncryptedIdentificationSpecifier(jaxb);
	}

	public static com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier convert(EncryptedIdentificationSpecifier castor) {
		 
		if (castor==null) return null;
		 
		return castor.getJaxb();
	}
 
	
	 /**
	  * Leaf conversion; no dispatch routes here.
	  */
	 public static EncryptionKey convert(com.qualara.repository.schema.jaxb.EncryptionKey jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new EncryptionKey(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.EncryptionKey convert(EncryptionKey castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Fifth MutableMetadata branch.
	  */
	 public static ExpirationDate convert(com.qualara.repository.schema.jaxb.ExpirationDate jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ExpirationDate(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ExpirationDate convert(ExpirationDate castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }

	 // file
	 
	 public static File convert(com.qualara.repository.schema.jaxb.File jaxb) {
			 
		 // Reached directly or from the ControlledResource dispatch; no further subtype test is
		 // made, so non-null input always becomes exactly a File wrapper.
		 if (jaxb==null) return null;
			 
		 return new File(jaxb);
	}

	public static com.qualara.repository.schema.jaxb.File convert(File castor) {
			 
		 if (castor==null) return null;
			 
		 return castor.getJaxb();
	}
	
	 /**
	  * Leaf conversion, separate from the VersionApplicable dispatch, which does not test for this
	  * type.
	  */
	 public static FileApplicable convert(com.qualara.repository.schema.jaxb.FileApplicable jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new FileApplicable(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.FileApplicable convert(FileApplicable castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 	
	 /**
	  * First test of the VersionApplicable dispatch routes here.
	  */
	 public static FileVersionApplicable convert(com.qualara.repository.schema.jaxb.FileVersionApplicable jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new FileVersionApplicable(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.FileVersionApplicable convert(FileVersionApplicable castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 	
	 /**
	  * Leaf conversion with no subtype routing.
	  */
	 public static Freeform convert(com.qualara.repository.schema.jaxb.Freeform jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Freeform(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Freeform convert(Freeform castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 public static FreeformValue convert(com.qualara.repository.schema.jaxb.FreeformValue jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new FreeformValue(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.FreeformValue convert(FreeformValue castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 
	 // folder
	 
	 public static Folder convert(com.qualara.repository.schema.jaxb.Folder jaxb) {
		 
		 // A jaxb.Domain is routed to its own overload and returned as a Domain, typed here as
		 // Folder; every other input becomes a plain Folder. Because the ControlledResource
		 // dispatch calls this method, a Domain held as ControlledResource or Resource takes the
		 // same route.
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.Domain) return convert((com.qualara.repository.schema.jaxb.Domain)jaxb);
		 
		 else return new Folder(jaxb);
	}

	/**
	 * A Domain wrapper held as Folder is unwrapped here too, with the result typed as jaxb.Folder.
	 */
	public static com.qualara.repository.schema.jaxb.Folder convert(Folder castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	}
	
	// generic
	
	 public static GenericMetadata convert(com.qualara.repository.schema.jaxb.GenericMetadata jaxb) {
		 
		 // Only GenericStringMetadata is split out; anything else is wrapped as a plain
		 // GenericMetadata, so unlike the ImmutableMetadata and MutableMetadata dispatches this
		 // one has a fallback instead of throwing.
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.GenericStringMetadata) return convert((com.qualara.repository.schema.jaxb.GenericStringMetadata)jaxb);
		 
		 else return new GenericMetadata(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.GenericMetadata convert(GenericMetadata castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Reached directly or from the single test in the GenericMetadata dispatch.
	  */
	 public static GenericStringMetadata convert(com.qualara.repository.schema.jaxb.GenericStringMetadata jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new GenericStringMetadata(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.GenericStringMetadata convert(GenericStringMetadata castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Same name-based mapping as for CustomPropertyValueType: jaxb.value() must match a constant
	  * name of HierarchyType.
	  */
	 public static HierarchyType convert(com.qualara.repository.schema.jaxb.HierarchyType jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return HierarchyType.valueOf(jaxb.value());
	 }
	
	 public static com.qualara.repository.schema.jaxb.HierarchyType convert(HierarchyType castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Three subtypes are split out before the fallback. The first matching instanceof decides, so
	  * a new subtype that extends one of them must be tested ahead of its parent or it will be
	  * wrapped by the parent's overload.
	  */
	 public static IdentificationSpecifier convert(com.qualara.repository.schema.jaxb.IdentificationSpecifier jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier) return convert((com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.Source) return convert((com.qualara.repository.schema.jaxb.Source)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.TargetParent) return convert((com.qualara.repository.schema.jaxb.TargetParent)jaxb);
		 
		 else return new IdentificationSpecifier(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.IdentificationSpecifier convert(IdentificationSpecifier castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	
	 /**
	  * Also reached from the ImmutableMetadata dispatch. For example, a jaxb.ResourceID held as
	  * MetadataBase, if it fails the GenericMetadata test checked first there, passes
	  * ImmutableMetadata, then Identifier, then ResourceID, and comes back as a ResourceID
	  * wrapper. An object matching none of the four tests becomes a plain Identifier.
	  */
	 public static Identifier convert(com.qualara.repository.schema.jaxb.Identifier jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.AssociatedTopic) return convert((com.qualara.repository.schema.jaxb.AssociatedTopic)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ResourceID) return convert((com.qualara.repository.schema.jaxb.ResourceID)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ResourcePath) return convert((com.qualara.repository.schema.jaxb.ResourcePath)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ResourceURI) return convert((com.qualara.repository.schema.jaxb.ResourceURI)jaxb); 
		 
		 else return new Identifier(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Identifier convert(Identifier castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 // ImmutableMetadata
	 
	 private static ImmutableMetadata convert(com.qualara.repository.schema.jaxb.ImmutableMetadata jaxb) {
		 
		 // Private, so it is reached only from the MetadataBase dispatch. It has no fallback: a
		 // runtime class matching none of the eight tests raises IllegalArgumentException naming
		 // that class, so a new immutable metadata type needs its own branch here. The Identifier
		 // branch hands off to a further dispatch.
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ContentSize) return convert((com.qualara.repository.schema.jaxb.ContentSize)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.CreatedBy) return convert((com.qualara.repository.schema.jaxb.CreatedBy)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.CreationDate) return convert((com.qualara.repository.schema.jaxb.CreationDate)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.Identifier) return convert((com.qualara.repository.schema.jaxb.Identifier)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ModificationDate) return convert((com.qualara.repository.schema.jaxb.ModificationDate)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ObjectCreationDate) return convert((com.qualara.repository.schema.jaxb.ObjectCreationDate)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ObjectLastModifiedBy) return convert((com.qualara.repository.schema.jaxb.ObjectLastModifiedBy)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ObjectLastModifiedDate) return convert((com.qualara.repository.schema.jaxb.ObjectLastModifiedDate)jaxb);
		 
		 else throw new IllegalArgumentException("Unable to convert ImmutableMetadata: " + jaxb.getClass().getName());
	 }
	
	 /**
	  * Public even though the opposite direction above is private.
	  */
	 public static com.qualara.repository.schema.jaxb.ImmutableMetadata convert(ImmutableMetadata castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 	
	 /**
	  * Second and last VersionApplicable subtype known to the dispatch, which throws for anything
	  * else.
	  */
	 public static JobVersionApplicable convert(com.qualara.repository.schema.jaxb.JobVersionApplicable jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new JobVersionApplicable(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.JobVersionApplicable convert(JobVersionApplicable castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 } 
	 
	 /**
	  * Sixth MutableMetadata branch leads here.
	  */
	 public static Keyword convert(com.qualara.repository.schema.jaxb.Keyword jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Keyword(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Keyword convert(Keyword castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 } 
	 
	 
	 
	 // MetadataBase : GenericMetadata, ImmutableMetadata, MutableMetadata
	 
	 public static MetadataBase convert(com.qualara.repository.schema.jaxb.MetadataBase jaxb) {
		 
		 // The three tests run in the order GenericMetadata, ImmutableMetadata, MutableMetadata.
		 // The last two delegates throw IllegalArgumentException for runtime classes they do not
		 // list, so passing their instanceof test does not guarantee a result. Only an object
		 // failing all three tests becomes a plain MetadataBase.
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.GenericMetadata) return convert((com.qualara.repository.schema.jaxb.GenericMetadata)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ImmutableMetadata) return convert((com.qualara.repository.schema.jaxb.ImmutableMetadata)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.MutableMetadata) return convert((com.qualara.repository.schema.jaxb.MutableMetadata)jaxb);
		 
		 else return new MetadataBase(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.MetadataBase convert(MetadataBase castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Target of the MimeType branch in the MutableMetadata dispatch.
	  */
	 public static MimeType convert(com.qualara.repository.schema.jaxb.MimeType jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new MimeType(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.MimeType convert(MimeType castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 /**
	  * Reached from the ImmutableMetadata dispatch or directly.
	  */
	 public static ModificationDate convert(com.qualara.repository.schema.jaxb.ModificationDate jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ModificationDate(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ModificationDate convert(ModificationDate castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 // MutableMetadata : AccessControlList, Author, ContentLanguage, Description, 
	 //                   ExpirationDate, Keyword, MimeType, Title, Version

	public static MutableMetadata convert(com.qualara.repository.schema.jaxb.MutableMetadata jaxb) {
		
		// Nine subtypes are tested in order, each routed to its own overload. There is no
		// fallback, so a jaxb.MutableMetadata of an unlisted class fails with
		// IllegalArgumentException carrying its class name. Callers reach it directly or through
		// the MetadataBase dispatch, where it is the last test.
		if (jaxb==null) return null;
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.AccessControlList) return convert((com.qualara.repository.schema.jaxb.AccessControlList)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.Author) return convert((com.qualara.repository.schema.jaxb.Author)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.ContentLanguage) return convert((com.qualara.repository.schema.jaxb.ContentLanguage)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.Description) return convert((com.qualara.repository.schema.jaxb.Description)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.ExpirationDate) return convert((com.qualara.repository.schema.jaxb.ExpirationDate)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.Keyword) return convert((com.qualara.repository.schema.jaxb.Keyword)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.MimeType) return convert((com.qualara.repository.schema.jaxb.MimeType)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.Title) return convert((com.qualara.repository.schema.jaxb.Title)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.Version) return convert((com.qualara.repository.schema.jaxb.Version)jaxb);

		else throw new IllegalArgumentException("Unable to convert MutableMetadata: " + jaxb.getClass().getName());
	}
	
	public static com.qualara.repository.schema.jaxb.MutableMetadata convert(MutableMetadata castor) {
		 
		if (castor==null) return null;
		 
		return castor.getJaxb();
	}

	 
	 /**
	  * Second test of the Term dispatch, after ConditionalTerm.
	  */
	 public static NestedTerm convert(com.qualara.repository.schema.jaxb.NestedTerm jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new NestedTerm(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.NestedTerm convert(NestedTerm castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	
	 
	 /**
	  * Tested after ControlledResource in the Resource dispatch.
	  */
	 public static NullResource convert(com.qualara.repository.schema.jaxb.NullResource jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new NullResource(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.NullResource convert(NullResource castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Target of an ImmutableMetadata branch.
	  */
	 public static ObjectCreationDate convert(com.qualara.repository.schema.jaxb.ObjectCreationDate jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ObjectCreationDate(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ObjectCreationDate convert(ObjectCreationDate castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Reached from the ImmutableMetadata dispatch or directly.
	  */
	 public static ObjectLastModifiedBy convert(com.qualara.repository.schema.jaxb.ObjectLastModifiedBy jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ObjectLastModifiedBy(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ObjectLastModifiedBy convert(ObjectLastModifiedBy castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 
	 /**
	  * Last branch tested by the ImmutableMetadata dispatch before it throws.
	  */
	 public static ObjectLastModifiedDate convert(com.qualara.repository.schema.jaxb.ObjectLastModifiedDate jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ObjectLastModifiedDate(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ObjectLastModifiedDate convert(ObjectLastModifiedDate castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Tested after AndPredicateTerm in the PredicateTerm dispatch, so an object passing both
	  * tests is converted as an AndPredicateTerm instead.
	  */
	 public static OrPredicateTerm convert(com.qualara.repository.schema.jaxb.OrPredicateTerm jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new OrPredicateTerm(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.OrPredicateTerm convert(OrPredicateTerm castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Name-based lookup: jaxb.value() must name a PermissionType constant.
	  */
	 public static PermissionType convert(com.qualara.repository.schema.jaxb.PermissionType jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return PermissionType.valueOf(jaxb.value());
	 }
	
	 public static com.qualara.repository.schema.jaxb.PermissionType convert(PermissionType castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Also the third test of the Term dispatch. A jaxb.AndPredicateTerm held as Term, if it fails
	  * the ConditionalTerm and NestedTerm tests there, reaches the AndPredicateTerm overload in
	  * two steps; unmatched objects become a plain PredicateTerm.
	  */
	 public static PredicateTerm convert(com.qualara.repository.schema.jaxb.PredicateTerm jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.AndPredicateTerm) return convert((com.qualara.repository.schema.jaxb.AndPredicateTerm)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.OrPredicateTerm) return convert((com.qualara.repository.schema.jaxb.OrPredicateTerm)jaxb);
		 
		 else return new PredicateTerm(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.PredicateTerm convert(PredicateTerm castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Leaf conversion; no dispatch routes here.
	  */
	 public static Principal convert(com.qualara.repository.schema.jaxb.Principal jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Principal(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Principal convert(Principal castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Name-based lookup: jaxb.value() must name a QueryCondition constant.
	  */
	 public static QueryCondition convert(com.qualara.repository.schema.jaxb.QueryCondition jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return QueryCondition.valueOf(jaxb.value());
	 }
	
	 public static com.qualara.repository.schema.jaxb.QueryCondition convert(QueryCondition castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 /**
	  * Outermost resource dispatch. ControlledResource objects continue into that overload's own
	  * chain, NullResource is wrapped directly, and the rest become plain Resource wrappers. A
	  * jaxb.Domain that fails the CustomPropertyResource and File tests but passes
	  * ControlledResource and Folder comes back as a Domain typed as Resource.
	  */
	 public static Resource convert(com.qualara.repository.schema.jaxb.Resource jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ControlledResource) return convert((com.qualara.repository.schema.jaxb.ControlledResource)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.NullResource) return convert((com.qualara.repository.schema.jaxb.NullResource)jaxb);
		 
		 else return new Resource(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Resource convert(Resource castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 /**
	  * Second test of the Identifier dispatch leads here.
	  */
	 public static ResourceID convert(com.qualara.repository.schema.jaxb.ResourceID jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ResourceID(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ResourceID convert(ResourceID castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 /**
	  * Leaf conversion; no dispatch routes here.
	  */
	 public static ResourceImplementationId convert(com.qualara.repository.schema.jaxb.ResourceImplementationId jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ResourceImplementationId(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ResourceImplementationId convert(ResourceImplementationId castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 /**
	  * Third Identifier branch.
	  */
	 public static ResourcePath convert(com.qualara.repository.schema.jaxb.ResourcePath jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ResourcePath(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ResourcePath convert(ResourcePath castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	
	 /**
	  * Not tested by any dispatch in this class, including the IdentificationSpecifier one.
	  */
	 public static ResourceSpecifier convert(com.qualara.repository.schema.jaxb.ResourceSpecifier jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ResourceSpecifier(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ResourceSpecifier convert(ResourceSpecifier castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	 
	 
	 /**
	  * Last subtype test of the Identifier dispatch before the plain fallback.
	  */
	 public static ResourceURI convert(com.qualara.repository.schema.jaxb.ResourceURI jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new ResourceURI(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.ResourceURI convert(ResourceURI castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	
	 
 

 /**
  * Leaf conversion, called by no other overload.
  */
 public static SelectedMetadata convert(com.qualara.repository.schema.jaxb.SelectedMetadata jaxb) {
	 
	if (jaxb==null) return null;
	 
	return new SelectedMetadata(jaxb);
	}

public static com.qualara.repository.schema.jaxb.SelectedMetadata convert(SelectedMetadata castor) {
	 
	if (castor==null) return null;
	 
	return castor.getJaxb();
	}
 
 /**
  * Leaf conversion with no subtype routing.
  */
 public static SelectionValue convert(com.qualara.repository.schema.jaxb.SelectionValue jaxb) {
	 
	 if (jaxb==null) return null;
	 
	 return new SelectionValue(jaxb);
	}

public static com.qualara.repository.schema.jaxb.SelectionValue convert(SelectionValue castor) {
	 
	if (castor==null) return null;
	 
	return castor.getJaxb();
	}


/**
 * Leaf conversion, not reached from any dispatch.
 */
public static Select convert(com.qualara.repository.schema.jaxb.Select jaxb) {
	 
	if (jaxb==null) return null;
	 
	return new Select(jaxb);
	}

public static com.qualara.repository.schema.jaxb.Select convert(Select castor) {
	 
	if (castor==null) return null;
	 
	return castor.getJaxb();
	}



/**
 * Leaf conversion; only a caller with this static type arrives here.
 */
public static SelectValue convert(com.qualara.repository.schema.jaxb.SelectValue jaxb) {
	 
	if (jaxb==null) return null;
	 
	return new SelectValue(jaxb);
	}

public static com.qualara.repository.schema.jaxb.SelectValue convert(SelectValue castor) {
	 
	if (castor==null) return null;
	 
	return castor.getJaxb();
	}

	 
	 
	 /**
	  * Second branch of the IdentificationSpecifier dispatch.
	  */
	 public static Source convert(com.qualara.repository.schema.jaxb.Source jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Source(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Source convert(Source castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Third and last subtype tested by the IdentificationSpecifier dispatch.
	  */
	 public static TargetParent convert(com.qualara.repository.schema.jaxb.TargetParent jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new TargetParent(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.TargetParent convert(TargetParent castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * ConditionalTerm, NestedTerm and PredicateTerm are tested in that order. PredicateTerm
	  * objects are split again into And and Or terms, and at each level an unmatched object falls
	  * back to a plain wrapper rather than throwing.
	  */
	 public static Term convert(com.qualara.repository.schema.jaxb.Term jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.ConditionalTerm) return convert((com.qualara.repository.schema.jaxb.ConditionalTerm)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.NestedTerm) return convert((com.qualara.repository.schema.jaxb.NestedTerm)jaxb);
		 
		 else if (jaxb instanceof com.qualara.repository.schema.jaxb.PredicateTerm) return convert((com.qualara.repository.schema.jaxb.PredicateTerm)jaxb);
		 
		 else return new Term(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Term convert(Term castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Eighth MutableMetadata branch leads here.
	  */
	 public static Title convert(com.qualara.repository.schema.jaxb.Title jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Title(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Title convert(Title castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 /**
	  * Last test of the ControlledResource dispatch, reached only by objects failing the three
	  * earlier tests.
	  */
	 public static Topic convert(com.qualara.repository.schema.jaxb.Topic jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Topic(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Topic convert(Topic castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }
	 
	 	 
	 /**
	  * Final branch of the MutableMetadata dispatch before it throws.
	  */
	 public static Version convert(com.qualara.repository.schema.jaxb.Version jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new Version(jaxb);
	 }
	
	 public static com.qualara.repository.schema.jaxb.Version convert(Version castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }	  
	
	 // VersionApplicable : FileVersionApplicable, JobVersionApplicable
	 
	public static VersionApplicable convert(com.qualara.repository.schema.jaxb.VersionApplicable jaxb) {
		
		// Only two subtypes are known. Any other runtime class throws IllegalArgumentException
		// naming it, so no plain VersionApplicable wrapper is ever built in this class.
		if (jaxb==null) return null;
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.FileVersionApplicable) return convert((com.qualara.repository.schema.jaxb.FileVersionApplicable)jaxb);
		 
		else if (jaxb instanceof com.qualara.repository.schema.jaxb.JobVersionApplicable) return convert((com.qualara.repository.schema.jaxb.JobVersionApplicable)jaxb);
		
		else throw new IllegalArgumentException("Unable to convert VersionApplicable: " + jaxb.getClass().getName());
	}
	
	/**
	 * The unwrap side has no such restriction: any VersionApplicable wrapper is passed to its
	 * getJaxb.
	 */
	public static com.qualara.repository.schema.jaxb.VersionApplicable convert(VersionApplicable castor) {
		 
		if (castor==null) return null;
		 
		return castor.getJaxb();
	}
	 
	 /**
	  * Leaf conversion; the VersionApplicable dispatch does not test for this type.
	  */
	 public static VersionSpecifier convert(com.qualara.repository.schema.jaxb.VersionSpecifier jaxb) {
		 
		 if (jaxb==null) return null;
		 
		 return new VersionSpecifier(jaxb);
	 }
	
	 /**
	  * Null in, null out, as with every other unwrap overload.
	  */
	 public static com.qualara.repository.schema.jaxb.VersionSpecifier convert(VersionSpecifier castor) {
		 
		 if (castor==null) return null;
		 
		 return castor.getJaxb();
	 }

}
