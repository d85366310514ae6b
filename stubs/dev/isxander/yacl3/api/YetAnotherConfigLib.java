package dev.isxander.yacl3.api;

import java.util.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for YACL: its own builder and the screen it generates. */
public class YetAnotherConfigLib extends Screen {
	private final List<Option<?>> options = new ArrayList<>();
	private Component title;
	private Runnable saveFunction;
	public Screen parent;

	public static YetAnotherConfigLib createBuilder() {
		return new YetAnotherConfigLib();
	}

	public YetAnotherConfigLib title(Component title) {
		this.title = title;
		return this;
	}

	public YetAnotherConfigLib category(ConfigCategory category) {
		options.addAll(category);
		return this;
	}

	public YetAnotherConfigLib save(Runnable saveFunction) {
		this.saveFunction = saveFunction;
		return this;
	}

	public YetAnotherConfigLib build() {
		return this;
	}

	/**
	 * Returns this same builder as the screen, unlike YACL, which generates a new screen on each
	 * call.
	 */
	public Screen generateScreen(Screen parent) {
		this.parent = parent;
		return this;
	}

	public Option<?> option(int number) {
		return options.get(number - 1);
	}

	// Sets each option through its binding, then runs the save action.
	public void save() {
		options.forEach(Option::save);
		saveFunction.run();
	}

	@Override
	public String toString() {
		String out = title.toString();
		for (Option<?> option : options) {
			out += "\n " + (options.indexOf(option) + 1) + ". " + option;
		}
		return out;
	}
}
