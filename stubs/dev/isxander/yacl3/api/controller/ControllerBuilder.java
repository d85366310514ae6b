package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

/** Stand-in for YACL's controller: parses and shows a value. */
public interface ControllerBuilder<T> {

	T parse(String text);

	default Component format(T value) {
		return Component.literal(String.valueOf(value));
	}
}
