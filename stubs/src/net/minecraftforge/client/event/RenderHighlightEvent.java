// Stand-in for Forge 43 client (not the real class): fired before the targeted block's outline is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderHighlightEvent extends Event {
    public static class Block extends RenderHighlightEvent {
        private final LevelRenderer renderer;
        private final Camera camera;
        private final BlockHitResult target;
        private final PoseStack pose;
        /**
         * Takes no partial tick or buffer source, both of which Forge's Block highlight event also
         * carries.
         */
        public Block(LevelRenderer renderer, Camera camera, BlockHitResult target, PoseStack pose) { this.renderer = renderer; this.camera = camera; this.target = target; this.pose = pose; }
        public LevelRenderer getLevelRenderer() { return renderer; }
        public Camera getCamera() { return camera; }
        public BlockHitResult getTarget() { return target; }
        public PoseStack getPoseStack() { return pose; }
    }
}
