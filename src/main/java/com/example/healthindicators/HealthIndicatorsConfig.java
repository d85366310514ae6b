/*
 * Keeps the settings in one shared object that Gson reads from and writes to a JSON file in the
 * config directory. load falls back to defaults when the file is absent or parses to null, and
 * save creates the directory first. Both log failures instead of throwing.
 */
package com.example.healthindicators;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class HealthIndicatorsConfig {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(HealthIndicatorsClient.MOD_ID + ".json");

	public static HealthIndicatorsConfig INSTANCE = new HealthIndicatorsConfig();

	public boolean enabled = true;
	public int yOffset = 0;
	public DisplayMode displayMode = DisplayMode.HEARTS;
	public boolean roundToHalfHeart = false;

	public enum DisplayMode {
		HEARTS,
		HEALTH_POINTS
	}

	public static void load() {
		try {
			// A read or parse failure skips this assignment, so INSTANCE keeps the object it held
			// before.
			INSTANCE = Files.exists(FILE) ? new Gson().fromJson(Files.readString(FILE), HealthIndicatorsConfig.class) : null;
		} catch (IOException | JsonParseException e) {
			HealthIndicatorsClient.LOGGER.error("Could not read the config", e);
		}
		if (INSTANCE == null) {
			INSTANCE = new HealthIndicatorsConfig();
		}
	}

	public static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, new Gson().toJson(INSTANCE));
		} catch (IOException e) {
			HealthIndicatorsClient.LOGGER.error("Could not save the config", e);
		}
	}
}
