package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's render submission: records name tags as "y text see-through". */
public class SubmitNodeCollector {
	public final List<String> nameTags = new ArrayList<>();

	/**
	 * Ignores pose, attachment, light and camera, which the game draws with.
	 */
	public void submitNameTag(PoseStack poseStack, Vec3 attachment, int yOffset, Component text, boolean seeThrough, int lightCoords, CameraRenderState cameraState) {
		nameTags.add(yOffset + " " + text + " " + seeThrough);
	}
}
