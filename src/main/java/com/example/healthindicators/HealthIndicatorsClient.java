/*
 * Loads the saved settings, registers four key mappings, and handles their presses at the end of
 * every client tick. The toggle key flips the enabled flag, the up and down keys move the vertical
 * offset, and the fourth key opens the settings screen. Each setting change is saved at once and
 * shown on the action bar. The handler reads HealthIndicatorsConfig.INSTANCE, so the settings are
 * loaded before it is registered.
 */
package com.example.healthindicators;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HealthIndicatorsClient implements ClientModInitializer {
	public static final String MOD_ID = "health-indicators";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static KeyMapping TOGGLE_KEY;
	public static KeyMapping SHIFT_UP_KEY;
	public static KeyMapping SHIFT_DOWN_KEY;
	public static KeyMapping OPEN_CONFIG_KEY;

	@Override
	public void onInitializeClient() {
		// Must run before the tick handler is registered, because every press reads and writes the
		// loaded INSTANCE.
		HealthIndicatorsConfig.load();

		// All key mappings are registered under the mod's own category.
		KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "general"));

		TOGGLE_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key." + MOD_ID + ".toggle",
				GLFW.GLFW_KEY_UNKNOWN, // unbound
				category
		));

		SHIFT_UP_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key." + MOD_ID + ".shift_up",
				GLFW.GLFW_KEY_UP,
				category
		));

		SHIFT_DOWN_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key." + MOD_ID + ".shift_down",
				GLFW.GLFW_KEY_DOWN,
				category
		));

		OPEN_CONFIG_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key." + MOD_ID + ".open_config",
				GLFW.GLFW_KEY_UNKNOWN, // unbound by default
				category
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// consumeClick returns true once per queued press, so the loop applies every press
			// since the last tick; two taps in one tick flip enabled twice and leave it unchanged.
			while (TOGGLE_KEY.consumeClick()) {
				HealthIndicatorsConfig.INSTANCE.enabled = !HealthIndicatorsConfig.INSTANCE.enabled;
				HealthIndicatorsConfig.save();

				boolean enabled = HealthIndicatorsConfig.INSTANCE.enabled;
				LOGGER.info("Health Indicators {}", enabled ? "enabled" : "disabled");
				sendActionBarMessage("Health Indicators " + (enabled ? "enabled" : "disabled"));
			}

			while (SHIFT_UP_KEY.consumeClick()) {
				// A smaller yOffset draws the line higher, so three presses of the up key from 0
				// give -3.
				HealthIndicatorsConfig.INSTANCE.yOffset -= 1;
				HealthIndicatorsConfig.save();
				sendActionBarMessage("Health Indicators moved up 1 (offset: " + HealthIndicatorsConfig.INSTANCE.yOffset + ")");
			}

			while (SHIFT_DOWN_KEY.consumeClick()) {
				HealthIndicatorsConfig.INSTANCE.yOffset += 1;
				HealthIndicatorsConfig.save();
				sendActionBarMessage("Health Indicators moved down 1 (offset: " + HealthIndicatorsConfig.INSTANCE.yOffset + ")");
			}

			while (OPEN_CONFIG_KEY.consumeClick()) {
				// The current screen is passed as parent, so closing the settings screen returns
				// to it.
				client.gui.setScreen(HealthIndicatorsConfigScreen.create(client.gui.screen()));
			}
		});

		LOGGER.info("Health Indicators loaded");
	}

	private static void sendActionBarMessage(String message) {
		Minecraft client = Minecraft.getInstance();
		// With no player, such as on the title screen, the message is skipped, but the change has
		// already been saved.
		if (client.player != null) {
			client.gui.hud.setOverlayMessage(Component.literal(message), false);
		}
	}
}
