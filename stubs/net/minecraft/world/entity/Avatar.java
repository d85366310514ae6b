package net.minecraft.world.entity;

import java.util.UUID;

/** Stand-in for Minecraft's player. */
public record Avatar(UUID getUUID, String getName, float getHealth, float getMaxHealth, float getAbsorptionAmount) {
}
