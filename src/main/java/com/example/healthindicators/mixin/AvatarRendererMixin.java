package com.example.healthindicators.mixin;

import com.example.healthindicators.HealthCache;
import com.example.healthindicators.HealthHolder;
import com.example.healthindicators.HealthIndicatorsConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Captures the player's health during state extraction and renders it
 * on a dedicated line below the name tag.
 */
@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin {

	// Pixel spacing between the stacked lines (name tag, health, score).
	@Unique
	private static final int healthindicators$LINE = 10;

	/**
	 * Extra pixel between the name tag and the health line only. The score line gets no such gap.
	 */
	@Unique
	private static final int healthindicators$GAP = 1;

	/**
	 * Runs after vanilla extraction has finished and refreshes all four values each time a state
	 * is extracted.
	 */
	@Inject(
			method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V",
			at = @At("TAIL")
	)
	private void healthindicators$captureHealth(Avatar avatar, AvatarRenderState state, float partialTick, CallbackInfo ci) {
		// This cast works only because AvatarRenderStateMixin adds HealthHolder to
		// AvatarRenderState.
		HealthHolder holder = (HealthHolder) state;
		holder.healthindicators$setHealth(avatar.getHealth());
		holder.healthindicators$setMaxHealth(avatar.getMaxHealth());
		holder.healthindicators$setAbsorption(avatar.getAbsorptionAmount());
		holder.healthindicators$setEntityId(avatar.getUUID());
	}

	/**
	 * Replaces submitNameDisplay for AvatarRenderState when a name tag is shown.
	 * We write the original name tag, then the health line, then the score.
	 */
	@Inject(
			method = "submitNameDisplay(Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;Lnet/minecraft/client/renderer/state/level/CameraRenderState;)V",
			at = @At("HEAD"),
			cancellable = true
	)
	private void healthindicators$submitNameDisplay(AvatarRenderState state, PoseStack poseStack,
			SubmitNodeCollector collector, CameraRenderState cameraState, CallbackInfo ci) {
		HealthIndicatorsConfig cfg = HealthIndicatorsConfig.INSTANCE;
		// Returning without cancelling lets vanilla draw the name tag as usual.
		if (!cfg.enabled) {
			return;
		}

		// Vanilla only draws the name tag when it decides to show one. Respect
		// that: if there is no name tag / attachment, there's nothing to anchor
		// our line to, and we should not invent one.
		if (state.nameTag == null || state.nameTagAttachment == null) {
			return;
		}

		HealthHolder holder = (HealthHolder) state;
		UUID entityId = holder.healthindicators$getEntityId();
		float stateHealth = holder.healthindicators$getHealth();
		if (stateHealth < 0.0F && entityId == null) {
			// No capture yet -- let the original name tag through intact.
			return;
		}

		// Prefer the cached value when one exists for this entity.
		float health = entityId != null ? HealthCache.get(entityId, stateHealth) : stateHealth;
		// With an id but no cache entry the fallback is stateHealth, so a negative state value
		// still stops here, before anything is cancelled.
		if (health < 0.0F) {
			return;
		}

		// Clamp to maxHealth so the display never exceeds the maximum.
		float maxHealth = holder.healthindicators$getMaxHealth();
		// A non-positive maxHealth skips the clamp instead of forcing health down to it.
		if (maxHealth > 0.0F) {
			health = Math.min(health, maxHealth);
		}

		// Cancel the original so we draw name + health as a stacked block.
		ci.cancel();

		// A discrete state draws all three lines without see-through, so the score follows that
		// flag too.
		boolean seeThrough = !state.isDiscrete;
		// Shift up if player has extra ears
		int baseOffset = (state.showExtraEars ? -healthindicators$LINE : 0) + cfg.yOffset;
		float absorption = holder.healthindicators$getAbsorption();
		// Absorption is added after the clamp, so the total can exceed maxHealth.
		float rawPoints = health + absorption;
		boolean heartsMode = cfg.displayMode == HealthIndicatorsConfig.DisplayMode.HEARTS;
		// Hearts mode halves the points: 15 health plus 4 absorption gives 19 points, which is 9.5
		// hearts.
		float totalHealth = heartsMode ? rawPoints / 2.0F : rawPoints;
		String healthStr;
		if (cfg.roundToHalfHeart) {
			// Round to nearest displayable unit: half-heart in hearts mode, whole HP otherwise.
			float step = heartsMode ? 0.5F : 1.0F;
			// Worked example: 7.3 hearts / 0.5 = 14.6, which rounds to 15, and 15 * 0.5 gives 7.5.
			// A result of 7.0 prints as "7".
			totalHealth = Math.round(totalHealth / step) * step;
			// Whole values print without a decimal point. Anything else keeps one decimal.
			boolean whole = Math.abs(totalHealth - Math.round(totalHealth)) < 0.01F;
			healthStr = whole ? String.valueOf(Math.round(totalHealth)) : String.format("%.1f", totalHealth);
		} else {
			// Health under 10: one decimal; 10 and up: whole numbers
			healthStr = totalHealth < 10.0F ? String.format("%.1f", totalHealth) : String.valueOf(Math.round(totalHealth));
		}
		// Yellow marks that the number includes absorption.
		ChatFormatting heartColor = absorption > 0.0F ? ChatFormatting.YELLOW : ChatFormatting.RED;
		Component healthText = Component.literal(healthStr).append(Component.literal(" ❤").withStyle(heartColor));

		// Name tag 1 pixel above the health line
		healthindicators$line(collector, state, poseStack, cameraState, baseOffset - healthindicators$LINE - healthindicators$GAP, state.nameTag, seeThrough);

		// Health line
		healthindicators$line(collector, state, poseStack, cameraState, baseOffset, healthText, seeThrough);

		// Then the score (only if present); it follows the discrete flag.
		if (state.scoreText != null) {
			// The score sits one full line below the health line, with no extra gap.
			healthindicators$line(collector, state, poseStack, cameraState, baseOffset + healthindicators$LINE, state.scoreText, seeThrough);
		}
	}

	@Unique
	private void healthindicators$line(SubmitNodeCollector collector, AvatarRenderState state, PoseStack poseStack,
			CameraRenderState cameraState, int yOffset, Component text, boolean seeThrough) {
		// All lines share vanilla's attachment point, light and camera state. Only the vertical
		// offset and the see-through flag vary.
		collector.submitNameTag(poseStack, state.nameTagAttachment, yOffset, text, seeThrough, state.lightCoords, cameraState);
	}
}
