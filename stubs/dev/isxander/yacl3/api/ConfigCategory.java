package dev.isxander.yacl3.api;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;

/** Stand-in for YACL's category, its own builder. */
public class ConfigCategory extends ArrayList<Option<?>> {

	public static ConfigCategory createBuilder() {
		return new ConfigCategory();
	}

	/**
	 * The name is dropped in this stub, unlike YACL, which titles the category with it.
	 */
	public ConfigCategory name(Component name) {
		return this;
	}

	public ConfigCategory option(Option<?> option) {
		add(option);
		return this;
	}

	public ConfigCategory build() {
		return this;
	}
}
