package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's text, translated, its colours marked: "8.5[YELLOW] ❤". */
public class Component {
	private String text;
	private ChatFormatting color;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	// The namespace is one of the key's parts.
	public static Component translatable(String key) {
		// Translates at once from English files here, unlike the game, which translates when
		// shown.
		for (String namespace : key.split("\\.")) {
			JsonObject language = FabricLoader.json("/assets/" + namespace + "/lang/en_us.json");
			if (language.has(key)) {
				return literal(language.get(key).getAsString());
			}
		}
		return literal(key);
	}

	public Component append(Component part) {
		text += part;
		return this;
	}

	public Component withStyle(ChatFormatting color) {
		this.color = color;
		return this;
	}

	@Override
	public String toString() {
		return (color == null ? "" : "[" + color + "]") + text;
	}
}
