/*
 * Runs the mod against the game stubs: the first Minecraft.getInstance call runs its client
 * entrypoint, which registers the keys checked below. Each test starts from a default INSTANCE
 * with STEVE as player. The game, its HUD, the config file and the key registry carry over between
 * tests.
 */
package com.example.healthindicators;

import static com.example.healthindicators.HealthIndicatorsClient.*;
import static com.example.healthindicators.HealthIndicatorsConfig.*;
import static net.minecraft.client.renderer.entity.player.AvatarRenderer.nameDisplay;
import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.nio.file.*;
import java.util.UUID;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Avatar;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class HealthIndicatorsTest {
	private static final Avatar STEVE = new Avatar(UUID.randomUUID(), "Steve", 13, 20, 4);
	private static Minecraft game;

	// The game loads what save() wrote; a missing, empty or malformed file gives defaults.
	@BeforeAll
	static void start() throws Exception {
		// The setting is saved before the game starts. Files.delete then also fails if save did
		// not write the file at this path.
		INSTANCE.yOffset = 3;
		save();
		game = Minecraft.getInstance();
		assertEquals(3, INSTANCE.yOffset);
		Path file = Path.of("config", MOD_ID + ".json");
		Files.delete(file);
		load();
		assertEquals(0, INSTANCE.yOffset);
		for (String text : new String[] {"", "{"}) {
			Files.writeString(file, text);
			load();
			assertEquals(0, INSTANCE.yOffset);
		}
	}

	@BeforeEach
	void defaults() {
		INSTANCE = new HealthIndicatorsConfig();
		game.player = STEVE;
	}

	/**
	 * The reload replaces INSTANCE with the file's contents, so a handler that changed a setting
	 * without saving it would show the old value here.
	 */
	private static String press(KeyMapping key) {
		key.click();
		game.tick();
		load();
		return game.gui.hud.overlayMessage + " " + INSTANCE.enabled + " " + INSTANCE.yOffset;
	}

	@Test
	void startRegistersTheKeys() {
		assertEquals("[toggle -1 general, shift_up 265 general, shift_down 264 general, open_config -1 general]", KeyMappingHelper.MAPPINGS.stream()
				.map(key -> key.name.substring(22) + " " + key.key + " " + key.category.id().path()).toList().toString());
	}

	@Test
	void toggleKey() {
		assertEquals("Health Indicators disabled false 0", press(TOGGLE_KEY));
		// The HUD is not cleared between presses, so the second press still reads "disabled". The
		// setting itself flips back to true and is saved even with no player.
		game.player = null;
		assertEquals("Health Indicators disabled true 0", press(TOGGLE_KEY));
	}

	@Test
	void shiftKeys() {
		assertEquals("Health Indicators moved up 1 (offset: -1) true -1", press(SHIFT_UP_KEY));
		assertEquals("Health Indicators moved down 1 (offset: 0) true 0", press(SHIFT_DOWN_KEY));
	}

	@Test
	void openConfigKey() {
		var parent = HealthIndicatorsConfigScreen.create(null);
		game.gui.setScreen(parent);
		// The screen showing when the key is pressed must become the parent of the config screen
		// it opens.
		press(OPEN_CONFIG_KEY);
		assertSame(parent, ((YetAnotherConfigLib) game.gui.screen()).parent);
	}

	@Test
	void modMenu() {
		var parent = HealthIndicatorsConfigScreen.create(null);
		var screen = (YetAnotherConfigLib) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
				.getModConfigScreenFactory().create(parent);
		assertSame(parent, screen.parent);
		assertEquals("Health Indicators\n 1. Enabled: true\n 2. Y offset: 0\n 3. Display mode: Hearts\n 4. Round to half heart: false", screen.toString());
	}

	@Test
	void configScreenSaves() {
		var screen = (YetAnotherConfigLib) HealthIndicatorsConfigScreen.create(null);
		// Option 3 is the display mode. The reload proves that save wrote HEALTH_POINTS to the
		// file, not just to INSTANCE.
		screen.option(3).set("health_points");
		screen.save();
		load();
		assertEquals(DisplayMode.HEALTH_POINTS, INSTANCE.displayMode);
	}

	// The line, then its rules; the last three leave the game's own display.
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"hearts | 13 | 4 | [-11 Steve true, 0 8.5[YELLOW] ❤ true]",
			"points | 30 | 0 | [-11 Steve true, 0 20[RED] ❤ true]",
			"round | 7.4 | 0 | [-11 Steve true, 0 3.5[RED] ❤ true]",
			"points round | 7.6 | 0 | [-11 Steve true, 0 8[RED] ❤ true]",
			"ears discrete score | 20 | 0 | [-16 Steve false, -5 10[RED] ❤ false, 5 42 false]",
			"disabled | 20 | 0 | [0 Steve true]",
			"untagged score | 20 | 0 | [0 42 true]",
			"uncaptured | 20 | 0 | [0 Steve true]"})
	void healthLine(String scene, float health, float absorption, String drawn) {
		// Worked rows: 13 health plus 4 absorption gives (13 + 4) / 2 = 8.5 hearts in yellow, and
		// 30 health against a maximum of 20 shows 20. With rounding, 7.4 (3.7 hearts) shows 3.5,
		// and 7.6 points (3.8 hearts) shows 8.
		INSTANCE.displayMode = scene.contains("points") ? DisplayMode.HEALTH_POINTS : DisplayMode.HEARTS;
		INSTANCE.roundToHalfHeart = scene.contains("round");
		INSTANCE.yOffset = scene.contains("ears") ? 5 : 0;
		INSTANCE.enabled = !scene.contains("disabled");
		// With no avatar, nothing is extracted, so only the name set by the scene is drawn.
		assertEquals(drawn, nameDisplay(scene.contains("uncaptured") ? null : new Avatar(UUID.randomUUID(), "Steve", health, 20, absorption), state -> {
			state.showExtraEars = scene.contains("ears");
			state.isDiscrete = scene.contains("discrete");
			state.scoreText = scene.contains("score") ? Component.literal("42") : null;
			state.nameTag = scene.contains("untagged") ? null : Component.literal("Steve");
		}).toString());
	}

	@Test
	void healthCache() {
		// A cached 6 is used in place of STEVE's 13 health, with his 4 absorption still added: (6
		// + 4) / 2 = 5.0 hearts.
		HealthCache.put(STEVE.getUUID(), 6);
		assertEquals("0 5.0[YELLOW] ❤ true", nameDisplay(STEVE, state -> { }).get(1));
	}
}
