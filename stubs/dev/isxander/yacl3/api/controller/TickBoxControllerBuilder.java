package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stand-in for YACL's tick box. */
public class TickBoxControllerBuilder {

	/**
	 * The option is ignored here, unlike YACL.
	 */
	public static ControllerBuilder<Boolean> create(Option<Boolean> option) {
		return text -> {
			if (!text.matches("true|false")) {
				throw new IllegalArgumentException(text);
			}
			return Boolean.valueOf(text);
		};
	}
}
