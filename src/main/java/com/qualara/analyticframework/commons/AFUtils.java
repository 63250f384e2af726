/*
 * Adapts between the framework's pull-style Traversable and TraversableBuilder types, Java
 * iterators and arrays, and the record and container channel interfaces. Builders defer work: each
 * build call starts a fresh traversal from the source. A Traversable or Iterator is single-pass
 * and shares its cursor with anything that wraps it. Channel adapters make a new iterator on each
 * getRecordIterator or getContainerIterator call, so a channel can be read again if its source
 * allows it. bundleContainerChannels chains several channels' iterators end to end, holding one
 * container of look-ahead.
 */
package com.qualara.analyticframework.commons;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function1;

import java.util.Collection;
import java.util.Iterator;

/**
 * AF (analytic framework) utilities for conversions between various types and so on.
 * following conversions are supported:

 * (T[]) -> Traversable<T>
 * (T[]) -> TraversableBuilder<T>
 * (Iterable<T>) -> TraversableBuilder<T>
 * (TraversableBuilder<T>) -> Iterable<T>
 * Traversable<T> -> (Collection<T> ) -> void
 *
 */
public class AFUtils {

	/**
	 * toTraversableBuilder
	 *
	 * @param it
	 * @return
	 */
	public static <T> TraversableBuilder<T> toTraversableBuilder( final Iterable<T> it ){
		// Each build call asks the Iterable for a new iterator, so Traversables built from one
		// builder do not share a position.
		return new TraversableBuilder<T>() {
			@Override
			public Traversable<T> build() {
				return toTraversable( it.iterator() );
			}
		};
	}

	/**
	 * toTraversable
	 *
	 * @param it
	 * @return
	 */
	public static <T> Traversable<T> toTraversable( final Iterator<T> it ) {

		// The returned Traversable shares the iterator's cursor, so advancing either one advances
		// both.
		return new Traversable<T>() {

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public T next() {
				return it.next();
			}
		};
	}

	/**
	 * toTraversable
	 *
	 * @param t
	 * @return
	 */
	public static <T> Traversable<T> toTraversable( final T... t ) {

		return new Traversable<T>() {

			// Index of the next element to return; it only grows, so this traversal is
			// single-pass.
			int pos = 0;

			@Override
			public boolean hasNext() {
				return pos < t.length;
			}

			@Override
			public T next() {
				// Past the end, next returns null rather than throwing; with two elements, the
				// third call gives null.
				if( pos < t.length ){
					return t[ pos++ ];
				}
				else return null;
			}
		};
	}

	/**
	 * toTraversableBuilder
	 *
	 * @param t
	 * @return
	 */
	public static <T> TraversableBuilder<T> toTraversableBuilder( final T... t ) {

		return new TraversableBuilder<T>() {

			@Override
			public Traversable<T> build() {
				// Every build starts a new cursor at index 0 over the same captured varargs array.
				return toTraversable( t );
			}
		};
	}

	/**
	 * toIterator
	 *
	 * @param tr
	 * @return
	 */
	public static <T> Iterator<T> toIterator( final Traversable<T> tr ) {
		return new Iterator<T>() {

			@Override
			public boolean hasNext() {
				return tr.hasNext();
			}

			@Override
			public T next() {
				return tr.next();
			}

			@Override
			public void remove() {
				// The adapter is read-only, so remove always throws.
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * toIterable
	 *
	 * @param tr
	 * @return
	 */
	public static <T> Iterable<T> toIterable( final TraversableBuilder<T> tr ) {
		return new Iterable<T>() {

			@Override
			public Iterator<T> iterator() {
				// A new Traversable is built for each iterator call, so the Iterable can be looped
				// over more than once.
				return toIterator( tr.build() );
			}
		};
	}

	/**
	 * addTraversableToCollection
	 *
	 * @param col
	 * @param traversable
	 */
	public static <T> void addTraversableToCollection( Collection<T> col, Traversable<T> traversable ){
		// Drains the traversable, which is then exhausted; elements go to col in traversal order,
		// including any nulls that next returns.
		while( traversable.hasNext() ){
			col.add( traversable.next() );
		}
	}

	/**
	 * filterOutCustomRecordChannels
	 *
	 * @param in a traversable builder holding a RecordChannels
	 *
	 * @return
	 */
	public static Traversable<RecordChannel> filterOutCustomRecordChannels( TraversableBuilder<RecordChannel> in ){
		// Builds a fresh traversal and keeps only channels that are not CustomRecordChannel
		// instances; subclasses of CustomRecordChannel are dropped too.
		return TraversableOperations.withFilter( in.build(), new Function1<RecordChannel, Boolean>() {
			@Override
			public Boolean apply( RecordChannel e ) {
				return !( e instanceof CustomRecordChannel);
			}
		} );
	}

	/**
	 * iterableToRecordChannel
	 *
	 * @param it
	 * @return
	 */
	public static RecordChannel iterableToRecordChannel( final String name, final DataModel dataModel, final Iterable<? extends Record> it ){
		return new RecordChannel() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {

					// Each getRecordIterator call takes a new iterator from the Iterable, so
					// separate readers do not share a position.
					Iterator<? extends Record> i = it.iterator();

					@Override
					public boolean hasNext() {
						return i.hasNext();
					}
					@Override
					public Record next() {
						return i.next();
					}

					@Override
					public float getProgress() {
						// Progress is not tracked for an Iterable source and is always reported as
						// 0.
						return 0;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}
		};
	}

	/**
	 * iterableToContainerChannel
	 *
	 * @param name
	 * @param it
	 * @return
	 */
	public static ContainerChannel iterableToContainerChannel( final String name, final Iterable<? extends ReadableContainer> it ){
		return new ContainerChannel() {

			@Override
			public String getName() {
				return name;
			}

			@Override
			public ContainerIterator getContainerIterator() {

				return new ContainerIterator() {

					// Each getContainerIterator call takes a new iterator from the Iterable.
					Iterator<? extends ReadableContainer> i = it.iterator();

					@Override
					public boolean hasNext() {
						return i.hasNext();
					}

					@Override
					public ReadableContainer next() {
						return i.next();
					}

					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
		};
	}

	/**
	 * makeContainerChannel
	 *
	 * @param name
	 * @param containers
	 * @return
	 */
	public static ContainerChannel makeContainerChannel( final String name, final ReadableContainer... containers ){
		return new ContainerChannel() {

			@Override
			public String getName() {
				return name;
			}

			@Override
			public ContainerIterator getContainerIterator() {

				return new ContainerIterator() {

					int i = 0;

					int max = containers.length;

					@Override
					public boolean hasNext() {
						return i < max;
					}

					@Override
					public ReadableContainer next() {

						// Past the end, next returns null instead of throwing.
						if( i >= max ) {
							return null;
						}

						return containers[ i++ ];
					}

					@Override
					public float getProgress() {
						// Progress is the fraction of containers already returned; after 1 of 4 it
						// is 0.25.
						return (float) i/max;
					}
				};
			}
		};
	}

	/**
	 * bundleContainerChannels
	 *
	 * @param name
	 * @param channels
	 *
	 * @return
	 */
	public static ContainerChannel bundleContainerChannels( final String name, final Collection<ContainerChannel> channels ){

		return new ContainerChannel(){

			@Override
			public String getName() {
				return name;
			}

			@Override
			public ContainerIterator getContainerIterator() {

				return new ContainerIterator(){

					// Walks the channels in collection order and opens each channel's container
					// iterator only once the one before it is drained.
					Iterator<ContainerChannel> channelIts = channels.iterator();

					ContainerIterator containerIts = null;

					ReadableContainer current;

					// True once current has been handed out by next. The following hasNext or next
					// must then fetch the next container, while repeated hasNext calls before that
					// do not skip any.
					boolean consumed = false;


					{
						// Primes current with the first container, so the first channel's iterator
						// is opened as soon as this iterator is created.
						advance();
					}

					@Override
					public float getProgress() {
						return containerIts == null ? 100 : 0;
					}

					@Override
					public ReadableContainer next() {

						// Advances only if the look-ahead was already returned; after construction
						// or after hasNext, next returns the container already fetched.
						if( consumed ) {
							advance();
						}

						consumed = true;
						return current;
					}

					@Override
					public boolean hasNext() {

						if( consumed ) {
							advance();
						}

						return current != null;
					}

					public void advance() {

						// Drains the current channel's iterator before moving on, so containers
						// keep both channel order and in-channel order.
						if( containerIts != null && containerIts.hasNext() ){
							current = containerIts.next();
							consumed = false;
						}
						else if( channelIts.hasNext() ){
							containerIts = channelIts.next().getContainerIterator();
							// Advances again so channels with no containers are skipped.
							advance();
						}
						else {
							// With all channels exhausted, current stays null, which hasNext
							// reports as false and next returns as is.
							current = null;
						}
					}


				};
			}

		};
	}

	/**
	 * toKeyedRecord
	 *
	 * Ensure the new record retains the key (if present) from the original record
	 *
	 * @param origRecord
	 * @param newRecord
	 * @return
	 */
	public static Record toKeyedRecord( Record origRecord, Record newRecord ) {

		// A record that already carries a key is returned unchanged, even if origRecord has a
		// different key.
		if( newRecord instanceof KeyedRecord ) {
			return newRecord; // newRecord is keyed
		}

		// If only the original is keyed, its key is carried over by wrapping newRecord; if neither
		// is keyed, newRecord is returned as it is.
		if( origRecord instanceof KeyedRecord ) {
			return new KeyedRecord( ((KeyedRecord)origRecord).getKey(), newRecord ); // copy the key from original and wrap newRecord with it
		}
		else {
			return newRecord;
			}
		}
}
