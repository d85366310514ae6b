/*
 * Builds a YACL settings screen with one category of four options. Each option is bound to a field
 * of the shared HealthIndicatorsConfig.INSTANCE through a getter and setter lambda, with defaults
 * of true, 0, HEARTS and false. Edits write straight into that instance, which the tick handler
 * and renderer also read. The save callback then writes the values to disk. The screen returns to
 * the given parent when closed.
 */
package com.example.healthindicators;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HealthIndicatorsConfigScreen {

	public static Screen create(Screen parent) {
		// The lambdas below capture this one instance, so edits reach the same object the rest of
		// the mod reads.
		HealthIndicatorsConfig cfg = HealthIndicatorsConfig.INSTANCE;

		return YetAnotherConfigLib.createBuilder()
				.title(Component.translatable("title." + HealthIndicatorsClient.MOD_ID + ".config"))
				.category(ConfigCategory.createBuilder()
						.name(Component.translatable("category." + HealthIndicatorsClient.MOD_ID + ".general"))
						// Enable toggle
						.option(Option.<Boolean>createBuilder()
								.name(Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".enabled"))
								.description(OptionDescription.of(
										Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".enabled.tooltip")
								))
								.binding(true, () -> cfg.enabled, val -> cfg.enabled = val)
								.controller(TickBoxControllerBuilder::create)
								.build())
						// Y offset
						.option(Option.<Integer>createBuilder()
								.name(Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".y_offset"))
								.description(OptionDescription.of(
										Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".y_offset.tooltip")
								))
								.binding(0, () -> cfg.yOffset, val -> cfg.yOffset = val)
								.controller(IntegerFieldControllerBuilder::create)
								.build())
						// Display mode (hearts vs health points)
						.option(Option.<HealthIndicatorsConfig.DisplayMode>createBuilder()
								.name(Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".display_mode"))
								.description(OptionDescription.of(
										Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".display_mode.tooltip")
								))
								.binding(HealthIndicatorsConfig.DisplayMode.HEARTS,
										() -> cfg.displayMode, val -> cfg.displayMode = val)
								.controller(opt -> EnumControllerBuilder.create(opt)
										.enumClass(HealthIndicatorsConfig.DisplayMode.class)
										.formatValue(mode -> Component.translatable(
												"option." + HealthIndicatorsClient.MOD_ID + ".display_mode."
														+ mode.name().toLowerCase()
										)))
								.build())
						.option(Option.<Boolean>createBuilder()
								.name(Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".round_to_half_heart"))
								.description(OptionDescription.of(
										Component.translatable("option." + HealthIndicatorsClient.MOD_ID + ".round_to_half_heart.tooltip")
								))
								.binding(false, () -> cfg.roundToHalfHeart, val -> cfg.roundToHalfHeart = val)
								.controller(TickBoxControllerBuilder::create)
								.build())
						.build())
				.save(HealthIndicatorsConfig::save)
				.build()
				.generateScreen(parent);
	}
}
