// Stand-in for Minecraft 1.19.2 client (not the real class): the ten crack-stage render types.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.renderer.RenderType;

public class ModelBakery {
    public static final List<RenderType> f_119229_ = Stream.generate(RenderType::new).limit(10).toList();
}
