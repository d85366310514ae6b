package net.minecraft;

/** Stand-in for Minecraft's colours. */
public enum ChatFormatting {
	/**
	 * This holds only two of Minecraft's colours.
	 */
	RED, YELLOW
}
