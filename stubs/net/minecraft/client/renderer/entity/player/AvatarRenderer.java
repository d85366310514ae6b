package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Avatar;

/** Stand-in for Minecraft's player renderer. */
public class AvatarRenderer {

	// The name tags drawn for a player (null: none extracted) in a scene.
	public static List<String> nameDisplay(Avatar avatar, Consumer<AvatarRenderState> scene) {
		AvatarRenderer renderer = new AvatarRenderer();
		AvatarRenderState state = new AvatarRenderState();
		if (avatar != null) {
			renderer.extractRenderState(avatar, state, 1.0F);
		}
		scene.accept(state);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submitNameDisplay(state, new PoseStack(), collector, new CameraRenderState());
		return collector.nameTags;
	}

	/**
	 * Always copies the name in this stub, unlike the game, which fills the score and other state
	 * too and leaves the tag null when the name should not show.
	 */
	public void extractRenderState(Avatar avatar, AvatarRenderState state, float partialTick) {
		state.nameTag = Component.literal(avatar.getName());
	}

	public void submitNameDisplay(AvatarRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
		int y = state.showExtraEars ? -10 : 0;
		if (state.nameTag != null) {
			collector.submitNameTag(poseStack, state.nameTagAttachment, state.scoreText != null ? y - 10 : y, state.nameTag, !state.isDiscrete, state.lightCoords, cameraState);
		}
		if (state.scoreText != null) {
			collector.submitNameTag(poseStack, state.nameTagAttachment, y, state.scoreText, !state.isDiscrete, state.lightCoords, cameraState);
		}
	}
}
