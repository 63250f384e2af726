/*
 * Helpers for the Spark jobs: trace strings for record key/value pairs, building the job's User,
 * choosing the list emitter, and an empty iterator. makeUser splits the hadoop.job.ugi setting
 * and, when it holds a user name and an encoded Kerberos ticket, reads the ticket through a
 * deserializer limited to TICKET_CLASSES and wraps it in a Subject. The two emitter methods apply
 * the same selection rule.
 */
package com.qualara.ae.spark.utils;

import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.spark.ListEmitter;
import com.qualara.ae.spark.jobs.BinaryEmitter;
import com.qualara.ae.spark.jobs.CompressedBinaryEmitter;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.config.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.commons.codec.binary.Base64;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.StringUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SparkUtils {
	private static final Logger log = LogManager.getLogger(SparkUtils.class);

	/**
	 * Names the deserializer may resolve: the ticket, its principal and key types, and the date
	 * and address types it references.
	 */
	private static final Set<String> TICKET_CLASSES = new HashSet<String>(Arrays.asList(
			"javax.security.auth.kerberos.KerberosTicket",
			"javax.security.auth.kerberos.KerberosPrincipal",
			"javax.security.auth.kerberos.KeyImpl",
			"java.util.Date",
			"java.net.InetAddress",
			"java.net.Inet4Address",
			"java.net.Inet6Address"));

	/**
	 * Array names lose every leading '[', so "[Ljava.util.Date;" becomes "java.util.Date" once the
	 * L…; wrapper is removed; a single remaining letter, as in "[B", is a primitive element type
	 * and is accepted.
	 */
	private static boolean isTicketClass(String name) {
		String n = name;
		while (n.startsWith("["))
			n = n.substring(1);
		if (n.length() == 1)
			return true;
		if (n.startsWith("L") && n.endsWith(";"))
			n = n.substring(1, n.length() - 1);
		return TICKET_CLASSES.contains(n);
	}

	/**
	 * Field 1 of a Record with at least two fields is read as an IntVal; 1, 2 and 3 map to names,
	 * anything else prints as "?-" plus the number, e.g. key k and value 7 give "StatType k :
	 * ?-7"; other values return "?".
	 */
	public static <K, V> String traceBinStats (K key, V value) {
		if (value instanceof Record) {
			Record r = (Record) value;
			if (r.getNumFields() > 1) {
				DataVal dataVal = r.getField(1);
				if (dataVal instanceof IntVal) {
					IntVal st = (IntVal) dataVal;
					String str = "?-"+st.getVal();
					switch ((int) st.getVal()) {
					case 1:
						str = "TIME";
						 break;
					case 2:
						str = "FIELD_STAT_WITHOUT_BIN";
						 break;
					case 3:
						str = "ORDER_BIN";
						break;
					}
					return "StatType "+key+" : "+str;
				}
			}
		}
		return "?";
	}

	public static <K, V> String traceBinRec (K key, V value) {
		if (value instanceof Record) {
			Record r = (Record) value;
			if (r.getNumFields() > 0) {
				return r.getClass().getName()+" ("+r.getNumFields()+") "+ r.toString();
			}
		}
		return value.getClass().getName();
	}

	public static User makeUser(final Configuration configuration) {

		// The user and ticket come from the global Config, while consumer and fallback user name
		// come from the passed Hadoop configuration.
		String[] users = StringUtils.getStrings(Config.getString("hadoop.job.ugi"));

		// Exactly two comma-separated values mean user name and encoded ticket; an absent setting
		// or any other count takes the ae.user.name branch.
		if (users != null && users.length == 2 ){
			KerberosTicket kt = convertStrTokenToKerberosTicket(users[1]);
			Subject subject = getClientSubject(kt);
			// the serialized ticket and the subject carry credentials, so they are not logged
			if (log.isEnabled(Level.DEBUG))
				log.debug("SparkUtils.makeUser: user0 : " + users[0] + " - from hadoop.job.ugi, configuration="+ configuration);
			return new User(new Consumer(configuration.get("ae.consumer")), users[0], null, subject);
		}
		else {
			if (log.isEnabled(Level.DEBUG))
				log.debug("SparkUtils.makeUser: No serialized hadoop.job.ugi ticket found, config -> " + Config.stringify());
			return new User(new Consumer(configuration.get("ae.consumer")), configuration.get("ae.user.name"));
		}
	}

	private static KerberosTicket convertStrTokenToKerberosTicket(String strToken) {

		// Every failure path returns null after logging at ERROR: encoding error, empty decoded
		// bytes, or a read, class or cast error below.
		KerberosTicket kt = null;
		byte[] bytes = null;
		try {
			// the token is Base64-encoded twice
			String base64EncodedString = new String(Base64.decodeBase64(strToken.getBytes("UTF-8")));
			bytes = Base64.decodeBase64(base64EncodedString);
		} catch (UnsupportedEncodingException e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Unable to convert serialized token. " + e);
			return kt;
		}

		if (bytes != null && bytes.length > 0) {
			try {
				// resolveClass runs for each class descriptor, so a class outside TICKET_CLASSES
				// stops reading with InvalidClassException, an IOException caught below.
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!isTicketClass(desc.getName()))
							throw new InvalidClassException(desc.getName(), "Unexpected class in serialized token");
						return super.resolveClass(desc);
					}
				};
				// An allowed but different top object, such as a Date, fails this cast and is
				// caught as ClassCastException.
				kt = (KerberosTicket) in.readObject();
			}
			catch (IOException ioe) {
				if (log.isEnabled(Level.ERROR))
					log.error("Unable to convert serialized token. " + ioe);
			}
			catch (ClassNotFoundException cnfe) {
				if (log.isEnabled(Level.ERROR))
					log.error("Unable to convert serialized token. " + cnfe);
			}
			catch (ClassCastException clce) {
				if (log.isEnabled(Level.ERROR))
					log.error("Unable to convert serialized token. " + clce);
			}
		}

		return kt;
	}

	private static Subject getClientSubject(KerberosTicket ticket) {
		Subject subject = new Subject();
		subject.getPrincipals().add(ticket.getClient());
		subject.getPublicCredentials().add(ticket);
		subject.getPrivateCredentials().add(ticket);
		return subject ;
	}

	/**
	 * An explicit spark.default.emitter.class job property wins; otherwise the global compressed
	 * flag, true by default, picks the emitter.
	 */
	public static ListEmitter getDefaultEmitter(JobProperties props) {
		String confEmitter = props.get("spark.default.emitter.class");
		if (confEmitter == null) {
			return Config.getBoolean("spark.default.emitter.compressed", true) ?
					new CompressedBinaryEmitter() :
						new BinaryEmitter();
		}

		try {
			@SuppressWarnings("unchecked")
			Class<ListEmitter> emitterClass = (Class<ListEmitter>) Class.forName(confEmitter);
			// Needs a public no-argument constructor; any failure falls back to
			// CompressedBinaryEmitter whatever the compressed flag says.
			return emitterClass.newInstance();
		} catch (Exception e) {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Can not use the emitter class " + confEmitter +
					". Default to CompressedBinaryEmitter.", e);
			}

			return new CompressedBinaryEmitter();
		}
	}

	/**
	 * Returns the class without creating an instance, so only a failed class lookup triggers the
	 * fallback here.
	 */
	public static Class<? extends ListEmitter> getDefaultEmitterClass(JobProperties props) {
		String confEmitter = props.get("spark.default.emitter.class");
		if (confEmitter == null) {
			return Config.getBoolean("spark.default.emitter.compressed", true) ?
					CompressedBinaryEmitter.class :
						BinaryEmitter.class;
		}

		try {
			@SuppressWarnings("unchecked")
			Class<? extends ListEmitter> emitterClass = (Class<? extends ListEmitter>) Class.forName(confEmitter);
			return emitterClass;
		} catch (Exception e) {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Can not use the emitter class " + confEmitter +
					". Default to CompressedBinaryEmitter.", e);
			}

			return CompressedBinaryEmitter.class;
		}
	}

	/**
	 * hasNext is always false, next returns null rather than throwing, and remove does nothing.
	 */
	public static <T> Iterator<T> makeEmptyIterator() {
		return new Iterator<T>() {

			@Override
			public boolean hasNext() {
				return false;
			}

			@Override
			public T next() {
				return null;
			}

			@Override
			public void remove() {

			}
		};
	}
}
