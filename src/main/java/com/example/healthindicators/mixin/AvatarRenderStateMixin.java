package com.example.healthindicators.mixin;

import com.example.healthindicators.HealthHolder;

import java.util.UUID;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds duck-typed health fields to AvatarRenderState. The fields are
 * populated in AvatarRendererMixin during extractRenderState.
 */
@Mixin(AvatarRenderState.class)
public class AvatarRenderStateMixin implements HealthHolder {

	// Set by AvatarRendererMixin at the end of extractRenderState.
	// Negative health means nothing has been captured yet.
	@Unique
	private float healthindicators$health = -1.0F;

	// Max health, absorption and entity id; the id lets submitNameDisplay
	// look up the cached health value.
	@Unique
	private float healthindicators$maxHealth = Float.MAX_VALUE;

	/**
	 * Zero absorption keeps the heart red and adds nothing to the shown total.
	 */
	@Unique
	private float healthindicators$absorption = 0.0F;

	/**
	 * A null id with negative health makes the renderer leave the vanilla name tag untouched. A
	 * null id also skips the cache lookup.
	 */
	@Unique
	private UUID healthindicators$entityId = null;

	@Override
	public float healthindicators$getHealth() {
		return healthindicators$health;
	}

	@Override
	public void healthindicators$setHealth(float health) {
		this.healthindicators$health = health;
	}

	@Override
	public float healthindicators$getMaxHealth() {
		return healthindicators$maxHealth;
	}

	@Override
	public void healthindicators$setMaxHealth(float maxHealth) {
		this.healthindicators$maxHealth = maxHealth;
	}

	@Override
	public float healthindicators$getAbsorption() {
		return healthindicators$absorption;
	}

	@Override
	public void healthindicators$setAbsorption(float absorption) {
		this.healthindicators$absorption = absorption;
	}

	@Override
	public UUID healthindicators$getEntityId() {
		return healthindicators$entityId;
	}

	@Override
	public void healthindicators$setEntityId(UUID id) {
		this.healthindicators$entityId = id;
	}
}
