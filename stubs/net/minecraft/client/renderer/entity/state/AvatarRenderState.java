package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's player render state. */
public class AvatarRenderState {
	public Component nameTag;
	public Vec3 nameTagAttachment = new Vec3(0.0, 2.0, 0.0);
	public Component scoreText;
	public boolean isDiscrete;
	public boolean showExtraEars;
	public int lightCoords;
}
