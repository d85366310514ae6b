package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's API. */
public interface ModMenuApi {

	/**
	 * This is abstract here, while in Mod Menu it is a default method.
	 */
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
