package com.qualara.analyticframework.commons;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Common Traversal operations used for traversables.
 * Following operations are defined:
 * 
 * - withFilter : ( Traversable<T>, Function1<T, Boolean>() ) -> Traversable<T> A unary filter function p - of type Function1( T -> Boolean )
 * - withMap : ( Traversable<T>, Function1<T, U>() ) -> Traversable<U> A unary map function m - of type Function1( T -> U )
 * - composeTraversables : Traversable<T> -> Traversable<T> Composition of Traversables. 
 * - composeTraversableBuilders : TraversableBuilder<T> -> TraversableBuilder<T> Composition of TraversableBuilders 
 * 
 */
public class TraversableOperations {

	/**
	 * withFilter
	 * Traversable<T> filter() - A unary predicate function f - of type Function1 T -> Boolean
	 * 		
	 * @param t traversable to filter
	 * @param f predicate function for filter operation
	 * @return filtered Traversable
	 */
	public static <T> Traversable<T> withFilter( Traversable<T> t, final Function1<T, Boolean> f ){
		
		return new Traversable<T>(){
		
			Traversable<T> in = t;
			
			T current;
			
			@Override
			public boolean hasNext() {
				// Filtering pulls ahead until a matching element is buffered in current.
				move();
				// in.hasNext() can be true while only rejected elements remain, so hasNext() may
				// report true and next() then return null.
				return current != null || in.hasNext();
			}

			@Override
			public T next() {
				move();
								
				T t = current;
				
				// Clearing the buffer makes the next call pull a fresh element.
				current = null;
				
				return t;
			}
			
			private void move() {
				
				if( current == null ) {
					
					boolean done = false;
					
					while( !done && in.hasNext() ){
						
						
						// A null element from the source is indistinguishable from an empty
						// buffer, so nulls cannot pass through the filter.
						current = in.next();
						
						done = f.apply( current );
						
						if( !done ) 
							current = null;						
					}
					
					
				}
				
			}

		};
	}
	
	/**
	 * withMap
	 * Traversable<T> map() - A unary map function m - of type Function1 T -> U
	 * 		
	 * @param t traversable to map
	 * @param f unary map function
	 * @return Traversable of type U
	 */
	public static <T,U> Traversable<U> withMap( Traversable<T> t, final Function1<T,U> f ){
		
		return new Traversable<U>(){
		
			Traversable<T> in = t;
			
			U current;
			
			@Override
			public boolean hasNext() {
				move();
				return current != null || in.hasNext();
			}

			@Override
			public U next() {
				move();
								
				U u = current;
				
				current = null;
				
				return u;
			}
			
			private void move() {
				
				// Only one element is mapped ahead at a time; a mapping to null is treated as an
				// empty buffer.
				if( current == null && in.hasNext() ) {
					
						T t = in.next();						
						current = f.apply( t );
				}
			}
		};
	}

	/**
	 * composeTraversables
	 * 
	 * Traversable<T> compose() - Creates a composition from a number of Traversables
	 * 		
	 * @param items collection of the traversables to compose
	 * @return single composed Traversable
	 */
	public static <T> Traversable<T> composeTraversables( final Iterable<? extends Traversable<T>> items ){
		
		return new Traversable<T>(){
			
			Iterator<? extends Traversable<T>> it = items.iterator();
			
			Traversable<T> current;
			
			{
				// Skips leading empty traversables so current points at the first one with data,
				// or stays null when there are none.
				move();
			}			
						
			@Override
			public boolean hasNext() {
				
				// no traversables to compose
				if( current == null )
					return false;
				
				// Advances past an exhausted traversable before asking again; empty ones are
				// skipped in move().
				if( !current.hasNext() )
					move();
				
				boolean b = current.hasNext();
				return b;
			}

			@Override
			public T next() {
				
				if( current == null )
					return null;
				
				if( !current.hasNext() )
					move();
				
				T t = current.next();
				
				return t;				
			}
			
			void move() {
				
				if ( current == null || !current.hasNext() ) {
					
					while( it.hasNext() ) {						
						
						current = it.next();
						
						// Stops at the first traversable with elements; if all remaining are empty
						// current ends on the last, exhausted one.
						if( current.hasNext() )
							break;						
					}								
				}
			}	
		};		
	}
	
	/**
	 * composeTraversableBuilders 
	 * 
	 * TraversableBuilder<T> compose() - Creates a composition from a number of TraversableBuilders
	 * 		
	 * @param items collection of the traversable builders to compose
	 * @return single composed TraversableBuilder
	 */
	public static <T> TraversableBuilder<T> composeTraversableBuilders( final Iterable<? extends TraversableBuilder<T>> items ){
		
		return new TraversableBuilder<T>(){

			@Override
			public Traversable<T> build() {
				
				// Every builder is built eagerly when build() is called, in iteration order.
				List<Traversable<T>> l = new ArrayList<Traversable<T>>();
				
				for( TraversableBuilder<T> t : items ) {
					l.add( t.build() );
				}
				
				return composeTraversables( l );
			}			
		};
	}
}
