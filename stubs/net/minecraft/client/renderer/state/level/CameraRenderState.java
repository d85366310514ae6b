package net.minecraft.client.renderer.state.level;

/** Stand-in for Minecraft's camera state. */
public class CameraRenderState {
}
