package net.minecraft.client;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Avatar;

/** Stand-in for the game: main lists the controls, then plays typed commands. */
public class Minecraft {
	private static Minecraft instance;

	public final Gui gui = new Gui();
	public Avatar player;

	// Fabric runs the client entrypoints as the game starts.
	public static Minecraft getInstance() {
		if (instance == null) {
			instance = new Minecraft();
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
		return instance;
	}

	/**
	 * Runs only the end-of-tick listeners in this stub, unlike the game, whose tick also advances
	 * the world, input and screens before Fabric API fires them.
	 */
	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
	}

	public static void main(String[] args) {
		Minecraft game = getInstance();
		for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) {
			System.out.println(Component.translatable(mapping.name) + " | " + Component.translatable("key.category." + mapping.category.id().namespace()
					+ "." + mapping.category.id().path()) + " | " + (mapping.key < 0 ? "not bound" : "key " + mapping.key));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			try {
				switch (words[0]) {
					case "press" -> KeyMappingHelper.MAPPINGS.stream().filter(mapping -> mapping.name.equals(words[1])).findFirst().orElseThrow().click();
					case "player" -> {
						game.player = new Avatar(UUID.randomUUID(), words[1], Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
						AvatarRenderer.nameDisplay(game.player, state -> state.scoreText = words.length > 5 ? Component.literal(words[5]) : null).forEach(System.out::println);
					}
					case "modmenu" -> game.gui.screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(game.gui.screen);
					case "set" -> ((YetAnotherConfigLib) game.gui.screen).option(Integer.parseInt(words[1])).set(words[2]);
					case "save" -> ((YetAnotherConfigLib) game.gui.screen).save();
					default -> throw new IllegalArgumentException(words[0]);
				}
				game.tick();
				System.out.println("Action bar: " + game.gui.hud.overlayMessage + "\nScreen: " + game.gui.screen);
				game.gui.hud.overlayMessage = null;
			} catch (RuntimeException e) {
				System.out.println("Refused: " + e);
			}
		}
	}

	public static class Gui {
		public final Hud hud = new Hud();
		private Screen screen;

		public void setScreen(Screen screen) {
			this.screen = screen;
		}

		public Screen screen() {
			return screen;
		}
	}

	public static class Hud {
		public Component overlayMessage;

		/**
		 * The animate flag is ignored here, unlike the game, which uses it to cycle the message
		 * colour and also starts a timer that hides the message.
		 */
		public void setOverlayMessage(Component message, boolean animate) {
			overlayMessage = message;
		}
	}
}
