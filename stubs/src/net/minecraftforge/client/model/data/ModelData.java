// Stand-in for Forge 43 client (not the real class): extra model data (none).
package net.minecraftforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();
    private ModelData() {}
}
