package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stand-in for YACL's integer field. */
public class IntegerFieldControllerBuilder {

	/**
	 * Returns only a parser here, unlike YACL's builder, which has range settings.
	 */
	public static ControllerBuilder<Integer> create(Option<Integer> option) {
		return Integer::valueOf;
	}
}
