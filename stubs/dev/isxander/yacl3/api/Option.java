package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.*;

import net.minecraft.network.chat.Component;

/** Stand-in for YACL's option, its own builder. */
public class Option<T> {
	private Component name;
	private Consumer<T> setter;
	private ControllerBuilder<T> controller;
	private T value;

	public static <T> Option<T> createBuilder() {
		return new Option<>();
	}

	public Option<T> name(Component name) {
		this.name = name;
		return this;
	}

	public Option<T> description(OptionDescription description) {
		return this;
	}

	/**
	 * The default value is ignored in this stub, unlike YACL, which keeps it to reset the option.
	 */
	public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
		this.setter = setter;
		value = getter.get();
		return this;
	}

	public Option<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
		this.controller = controller.apply(this);
		return this;
	}

	public Option<T> build() {
		return this;
	}

	public void set(String text) {
		value = controller.parse(text);
	}

	public void save() {
		setter.accept(value);
	}

	@Override
	public String toString() {
		return name + ": " + controller.format(value);
	}
}
