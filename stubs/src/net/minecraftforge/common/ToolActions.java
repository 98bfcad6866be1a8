// Stand-in for Forge 43 (not the real class): the tool actions and default sets the tools offer.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    public static final ToolAction AXE_DIG = ToolAction.get("axe_dig"), PICKAXE_DIG = ToolAction.get("pickaxe_dig"),
        SHOVEL_DIG = ToolAction.get("shovel_dig"), HOE_DIG = ToolAction.get("hoe_dig"), SHEARS_DIG = ToolAction.get("shears_dig"),
        AXE_STRIP = ToolAction.get("axe_strip"), AXE_SCRAPE = ToolAction.get("axe_scrape"), AXE_WAX_OFF = ToolAction.get("axe_wax_off"),
        SHOVEL_FLATTEN = ToolAction.get("shovel_flatten"), HOE_TILL = ToolAction.get("hoe_till");
    /**
     * DEFAULT_SHEARS_ACTIONS holds only SHEARS_DIG here, whereas Forge's also holds the harvest,
     * carve and disarm actions.
     */
    public static final Set<ToolAction> DEFAULT_AXE_ACTIONS = Set.of(AXE_DIG, AXE_STRIP, AXE_SCRAPE, AXE_WAX_OFF),
        DEFAULT_HOE_ACTIONS = Set.of(HOE_DIG, HOE_TILL), DEFAULT_SHOVEL_ACTIONS = Set.of(SHOVEL_DIG, SHOVEL_FLATTEN),
        DEFAULT_PICKAXE_ACTIONS = Set.of(PICKAXE_DIG), DEFAULT_SHEARS_ACTIONS = Set.of(SHEARS_DIG);
}
