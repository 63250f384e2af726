package com.qualara.ae.aslhelpers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds an ASL program from function calls. Each call's configuration and containers are
 * declared as values ("val c0 = {...}"), and each function that no other function follows ends a
 * flow ("read(c0) -> ta(c1, _, _)").
 */
public class AslProgram {

	/**
	 * Declarations keep the order they are made. Flows come after all of them in getFragments, so
	 * every value a flow names is declared above it.
	 */
	private final List<AslFragment> declarations = new ArrayList<AslFragment>();
	private final List<AslFunction> functions = new ArrayList<AslFunction>();
	/**
	 * The next value number. Each declaration takes one, so the names c0, c1, ... are never
	 * repeated within one program.
	 */
	private int valueCount = 0;

	/**
	 * A container for the inputs or outputs of a function.
	 */
	public AslContainer createContainer(String name, String uri, boolean export) {
		return new AslContainer(name, uri, export);
	}

	/**
	 * A function with one configuration, following the given functions (the first one gives its
	 * records; none for a reader).
	 */
	public AslFunction createAslFunction(String name, JSONObject config, AslFunction... inputs) {
		// Only the first given function becomes the input. With none, this function starts a flow
		// as a reader.
		return add(name, Arrays.asList(declare(config)), inputs.length == 0 ? null : inputs[0]);
	}

	/**
	 * A function whose arguments are the given values in order; a null value leaves its argument
	 * empty.
	 */
	public AslFunction createAslFunction(String name, List<JSONObject> configs, AslFunction input) {
		List<String> arguments = new ArrayList<String>();
		for (JSONObject config : configs) {
			arguments.add(declare(config));
		}
		return add(name, arguments, input);
	}

	/**
	 * A function with a configuration, input containers and output containers; a missing list
	 * leaves its argument empty.
	 */
	public AslFunction createAslFunction(String name, JSONObject config, List<AslContainer> inputs,
			List<AslContainer> outputs, AslFunction input) {
		// There are always three arguments, declared left to right: config, inputs, outputs. Each
		// is "_" when null, e.g. "ta(c1, _, c2)".
		return add(name, Arrays.asList(declare(config), declare(inputs), declare(outputs)), input);
	}

	/**
	 * The fragments of the program in order: the value declarations (when asked for) and then
	 * one flow for each function that no other function follows.
	 */
	public Set<AslFragment> getFragments(boolean withDeclarations) {
		// The LinkedHashSet keeps insertion order: declarations first, then flows in the order
		// their last functions were created.
		Set<AslFragment> fragments = new LinkedHashSet<AslFragment>();
		if (withDeclarations) {
			fragments.addAll(declarations);
		}
		for (final AslFunction function : functions) {
			// Only functions that end a flow are written. A function with two followers appears in
			// both of their flows.
			if (!isFollowed(function)) {
				fragments.add(new AslFragment() {
					public String toASLText() {
						return function.toFlowText() + "\n";
					}
				});
			}
		}
		return fragments;
	}

	private boolean isFollowed(AslFunction function) {
		for (AslFunction f : functions) {
			// Functions are compared by identity, not by name, so two calls with the same name
			// stay separate.
			if (f.getInput() == function) {
				return true;
			}
		}
		return false;
	}

	private AslFunction add(String name, List<String> arguments, AslFunction input) {
		AslFunction function = new AslFunction(name, arguments, input);
		functions.add(function);
		return function;
	}

	@SuppressWarnings("unchecked")
	private String declare(List<AslContainer> containers) {
		// A null list gives "_" and declares nothing. An empty list still declares a value holding
		// "[]".
		if (containers == null) {
			return "_";
		}
		JSONArray array = new JSONArray();
		for (AslContainer container : containers) {
			array.add(container.toJSON());
		}
		return declare(array.toString());
	}

	private String declare(JSONObject config) {
		return config == null ? "_" : declare(config.toString());
	}

	private String declare(String json) {
		// The number is read before the increment, so the returned "c" + (valueCount - 1) is the
		// declared name. The first call declares and returns c0.
		final String text = "val c" + (valueCount++) + " = " + json + "\n";
		declarations.add(new AslFragment() {
			public String toASLText() {
				return text;
			}
		});
		return "c" + (valueCount - 1);
	}
}
