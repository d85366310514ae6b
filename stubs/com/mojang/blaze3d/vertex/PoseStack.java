package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's pose stack. */
public class PoseStack {
}
