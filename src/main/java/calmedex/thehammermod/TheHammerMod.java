/*
 * Entry point of a Forge mod that adds area-effect tools, handling config, registries, recipes,
 * client input, rendering and block-breaking helpers. The constructor wires configs, deferred
 * registers and event listeners. Client scroll events send mode changes to the server, and the
 * highlight handler builds the shared BLOCKS and BLOCKS_STATES lists, coloured by the
 * config-derived floats. It computes these lists with the same durability or energy budget rules
 * as the breaking side. Static helpers post break events, award experience and roll extra ore
 * drops, which may then be smelted.
 */
package calmedex.thehammermod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.SheetedDecalTextureGenerator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.BlockDestructionProgress;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import calmedex.thehammermod.init.initConfigs;
import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initLootModifiers;
import calmedex.thehammermod.init.initRecipeSerializers;
import calmedex.thehammermod.init.initRecipeTypes;
import calmedex.thehammermod.items.aoeBase;
import calmedex.thehammermod.items.aoeToolInfo;
import calmedex.thehammermod.messages.C2S_ScrollMode;
import calmedex.thehammermod.messages.C2S_ScrollModeLumber;
import calmedex.thehammermod.messages.NetworkHandler;
import calmedex.thehammermod.recipes.HammerRegistry;
import calmedex.thehammermod.recipes.recipeHammer;

@Mod(TheHammerMod.MOD_ID)
public class TheHammerMod {
    public static final String MOD_ID = "thehammermod";
	public static final Logger LOGGER = LogUtils.getLogger();
    public static final initConfigs CONFIGURATION = new initConfigs();
	/**
	 * Positions picked for the current highlight. Cleared and refilled on every block highlight
	 * event. Index 0 is the targeted block.
	 */
	public static List<BlockPos> BLOCKS = new ArrayList<>();
	/**
	 * Kept parallel to BLOCKS: entry i is the state captured for BLOCKS.get(i), so both lists must
	 * be added to together.
	 */
	public static List<BlockState> BLOCKS_STATES = new ArrayList<>();
	public static final TagKey<Block> MUSHROOM_STEMS_TAG = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation(MOD_ID, "mushroom_stems"));
	private static final TagKey<Item> OVERWORLD_TAG = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation(MOD_ID, "overworld_ores"));
	private static final TagKey<Item> NETHER_TAG = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation(MOD_ID, "nether_ores"));
	private static final TagKey<Item> END_TAG = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation(MOD_ID, "end_ores"));
    /**
     * Targeted block of the latest highlight event. It is set before the held-item check, so it
     * follows the cursor even for non-tools.
     */
    public static BlockPos ORIGINAL_POS = null;
	/**
	 * Set true by a mode scroll and kept only while player.m_6144_() stays true on later key
	 * events. While true, the full area is used even when m_6144_() holds.
	 */
	public static Boolean IS_SCROLLING = false;
	/**
	 * Outline colours as 0..1 floats, filled by onModConfigEvent: p for breakable areas, v for
	 * non-breakable, s for the secondary case.
	 */
	public static float pR, pG, pB, vR, vG, vB, sR, sG, sB;
	public static final HammerRegistry HAMMER_REGISTRY = new HammerRegistry();

	public TheHammerMod() {
		// Both specs come from the single CONFIGURATION instance, which the event handlers later
		// read.
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, CONFIGURATION.SERVER);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CONFIGURATION.CLIENT);
		IEventBus MOD_EVENTBUS = FMLJavaModLoadingContext.get().getModEventBus();
		MOD_EVENTBUS.addListener(this::onFMLCommonSetupEvent);
        MOD_EVENTBUS.addListener(this::onModConfigEvent);
		// Register DeferredRegister
		initItems.ITEMS.register(MOD_EVENTBUS);
		initEnchantments.ENCHANTS.register(MOD_EVENTBUS);
		initLootModifiers.LOOT_MODIFIERS.register(MOD_EVENTBUS);
        initRecipeTypes.RECIPE_TYPES.register(MOD_EVENTBUS);
        initRecipeSerializers.RECIPE_SERIALIZERS.register(MOD_EVENTBUS);
		// Registers this instance so its @SubscribeEvent methods receive game-bus events; the
		// mod-bus listeners above are added separately.
		MinecraftForge.EVENT_BUS.register(this);
	}

	// Maybe the server is running at local
	@SubscribeEvent
	public void loadClientRecipes(RecipesUpdatedEvent event) {
		// Cleared first so a repeated recipe update replaces the earlier set instead of adding to
		// it.
		HAMMER_REGISTRY.clearRecipes();
		loadRecipes(event.getRecipeManager());
	}

	@SubscribeEvent
	public void onServerStart(ServerStartingEvent event) {
		// Loads recipes only when m_6982_() is true; unlike the client handler, this path does not
		// clear the registry first.
		if (event.getServer().m_6982_()) {
			loadRecipes(event.getServer().m_129894_());
		}
	}

	private static void loadRecipes(RecipeManager manager) {
		final Collection<Recipe<?>> recipes = manager.m_44051_();
		// On an empty recipe collection the registry is left untouched rather than set to an empty
		// list.
		if (recipes.isEmpty()) {
			return;
		}
		// Keeps only recipes whose type is the hammer recipe type, then stores them as
		// recipeHammer instances.
		HAMMER_REGISTRY.setRecipes(filterRecipes(recipes, recipeHammer.class, initRecipeTypes.HAMMER_RECIPE_TYPE.get()));
	}

	private static <R extends Recipe<?>> List<R> filterRecipes(Collection<Recipe<?>> recipes, Class<R> recipeClass, RecipeType<R> recipeType) {
		// Matches the type by identity and then casts, so a recipe of that type that isn't a
		// recipeClass instance makes the cast throw.
		return recipes.stream()
				.filter(iRecipe -> iRecipe.m_6671_() == recipeType)
				.map(recipeClass::cast)
				.collect(Collectors.toList());
	}

	public static final CreativeModeTab TAB = new CreativeModeTab(TheHammerMod.MOD_ID) {
		@OnlyIn(Dist.CLIENT)
		@NotNull
		public ItemStack m_6976_() {
			return new ItemStack(initItems.HAMMER_COPPER.get());
		}
	};

    public void onModConfigEvent(final ModConfigEvent event) {
        // Reacts only to this mod's CLIENT config; SERVER config events leave the colours
        // unchanged.
        if (event.getConfig().getType() == ModConfig.Type.CLIENT && event.getConfig().getModId().equals(MOD_ID)) {
			// Color.decode parses strings like "#FF8000", giving pR 1.0, pG 128/255 ≈ 0.502 and pB
			// 0. A malformed string makes decode throw.
			Color color = Color.decode(CONFIGURATION.colorPrimaryBreakable.get());
			pR = color.getRed() / 255.0F;
			pG = color.getGreen() / 255.0F;
			pB = color.getBlue() / 255.0F;
			color = Color.decode(CONFIGURATION.colorNonBreakable.get());
			vR = color.getRed() / 255.0F;
			vG = color.getGreen() / 255.0F;
			vB = color.getBlue() / 255.0F;
			color = Color.decode(CONFIGURATION.colorSecondaryBreakable.get());
			sR = color.getRed() / 255.0F;
			sG = color.getGreen() / 255.0F;
			sB = color.getBlue() / 255.0F;
        }
    }

	private void onFMLCommonSetupEvent(final FMLCommonSetupEvent event) {
		// Network setup is queued through enqueueWork instead of being run directly on the event
		// thread.
		event.enqueueWork(NetworkHandler::init);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onKeyInputEvent(InputEvent.Key event) {
		final LocalPlayer player = Minecraft.m_91087_().f_91074_;
		if (player != null) {
			// Only ever clears the flag: once player.m_6144_() reads false during a key event,
			// IS_SCROLLING drops back to false.
			if(IS_SCROLLING) IS_SCROLLING = player.m_6144_();
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onMouseScrollEvent(InputEvent.MouseScrollingEvent event) {
		final Player player = Minecraft.m_91087_().f_91074_;
		if (player != null) {
			if (player.m_6144_()) {
				Item item = player.m_21205_().m_41720_();
				// Items that aren't aoeBase count as NONE, so scrolling with them passes through
				// untouched.
				aoeBase.TOOL_TYPES TOOL_TYPE = item instanceof aoeBase aoe ? aoe.getToolType() : aoeBase.TOOL_TYPES.NONE;
				if (TOOL_TYPE != aoeBase.TOOL_TYPES.NONE) {
					IS_SCROLLING = true;
					player.m_5496_(SoundEvents.f_12490_, 1.0F, 1.0F);
					if (TOOL_TYPE == aoeBase.TOOL_TYPES.LUMBER) {
						// The payload is only the scroll direction (positive delta gives true);
						// lumber tools use their own message type.
						NetworkHandler.CHANNEL.sendToServer(new C2S_ScrollModeLumber(event.getScrollDelta() > 0.0));
					} else {
						NetworkHandler.CHANNEL.sendToServer(new C2S_ScrollMode(event.getScrollDelta() > 0.0));
					}
					// Canceling keeps this scroll from reaching its normal handling once it has
					// been used as a mode change.
					event.setCanceled(true);
				}
			}
		}
	}


	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onRenderBlockHighlight(RenderHighlightEvent.Block event) {
		final ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;
		final Player player = Minecraft.m_91087_().f_91074_;
		if (clientLevel != null && player != null) {

			PoseStack matrixStack = event.getPoseStack();
			MultiBufferSource.BufferSource renderBuffer = event.getLevelRenderer().f_109464_.m_110104_();
			VertexConsumer vertexBuilder = renderBuffer.m_6299_(RenderType.m_110504_());
			// Both lists are emptied before the item check, so for a non-tool they stay empty
			// until the next event.
			BLOCKS.clear();
			BLOCKS_STATES.clear();
			ORIGINAL_POS = event.getTarget().m_82425_();

			Item item = player.m_21205_().m_41720_();

			// For items that are neither DiggerItem nor ShearsItem the event stays uncanceled and
			// the default outline is drawn.
			if (!(item instanceof DiggerItem) && !(item instanceof ShearsItem)) return;

			event.setCanceled(true);
			Camera renderInfo = Minecraft.m_91087_().f_91063_.m_109153_();
			Vec3 viewEntityVector3d = renderInfo.m_90583_();
			CollisionContext collisionContext = CollisionContext.m_82750_(renderInfo.m_90592_());

			// Starts with the non-breakable colour; it changes only when one of the checks below
			// succeeds.
			float red = vR;
			float green = vG;
			float blue = vB;

			// The target goes in first, and renderBlockHighlight then appends the other positions
			// after it.
			BLOCKS.add(ORIGINAL_POS);
			BLOCKS_STATES.add(clientLevel.m_8055_(ORIGINAL_POS));

			if (renderBlockHighlight(event.getTarget(), player, clientLevel)) {
				red = pR;
				green = pG;
				blue = pB;
			} else if (item instanceof aoeBase aoe && aoe.canBreakBlockSecondary(BLOCKS_STATES.get(0), new UseOnContext(clientLevel, player, player.m_7655_(), player.m_21205_(), event.getTarget()))){
                red = sR;
                green = sG;
                blue = sB;
            }

			for(int i = 0; i < BLOCKS.size(); ++i) {
				BlockPos pos = BLOCKS.get(i);
				matrixStack.m_85836_();
				// Each outline is drawn at the block position minus the camera position, with the
				// shape from that block's state.
				LevelRenderer.m_109782_(matrixStack, vertexBuilder, BLOCKS_STATES.get(i).m_60651_(clientLevel, pos, collisionContext), pos.m_123341_() - viewEntityVector3d.f_82479_, pos.m_123342_() - viewEntityVector3d.f_82480_, pos.m_123343_() - viewEntityVector3d.f_82481_, red, green, blue, 1.0F);
				matrixStack.m_85849_();
			}

			// Finds the break progress entry whose position equals ORIGINAL_POS; if none exists,
			// no crack overlay is drawn.
			BlockDestructionProgress progress = Minecraft.m_91087_().f_91060_.f_109408_.int2ObjectEntrySet().stream().filter(entry -> entry.getValue().m_139985_().equals(ORIGINAL_POS)).findFirst().map(Map.Entry::getValue).orElse(null);
			if (progress == null) return;

			// The crack texture is chosen by the stage stored in the progress entry.
			vertexBuilder = event.getLevelRenderer().f_109464_.m_110108_().m_6299_(ModelBakery.f_119229_.get(progress.m_139988_()));
			// Starts at 1, so the overlay drawn here covers only the extra positions and not the
			// target.
			for(int i = 1; i < BLOCKS.size(); ++i) {
				BlockPos pos = BLOCKS.get(i);
				matrixStack.m_85836_();
				// Translates to the block's camera-relative position so the decal lines up with
				// that block.
				matrixStack.m_85837_(pos.m_123341_() - viewEntityVector3d.f_82479_, pos.m_123342_() - viewEntityVector3d.f_82480_, pos.m_123343_() - viewEntityVector3d.f_82481_);
				PoseStack.Pose entry = matrixStack.m_85850_();
				VertexConsumer iVertexBuilder = new SheetedDecalTextureGenerator(vertexBuilder, entry.m_85861_(), entry.m_85864_());
				Minecraft.m_91087_().m_91289_().renderBreakingTexture(BLOCKS_STATES.get(i), pos, clientLevel, matrixStack, iVertexBuilder, ModelData.EMPTY);
				matrixStack.m_85849_();
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	private boolean renderBlockHighlight(BlockHitResult blockHitResult, Player playerIn, Level level) {

		ItemStack handStack = playerIn.m_21205_();
		Item handItem = handStack.m_41720_();
		BlockState originalState = level.m_8055_(ORIGINAL_POS);
        float originalBreakSpeed = originalState.m_60800_(level, ORIGINAL_POS);
		// A negative destroy speed on the target returns false at once, leaving the area empty and
		// the non-breakable colour in use.
		if(originalBreakSpeed < 0.0f) return false;

		List<BlockPos> TEMP_BLOCKS = new ArrayList<>();
		int x = 0, y = 0;
		// By default only the target counts (n = 1). The full square is used when m_6144_() is
		// false or a scroll mode is active.
		int n = 1, aoeSize = getAOEModeSize(handStack), offset = 0;
		if(!playerIn.m_6144_() || IS_SCROLLING) {
			// Side length is 1 + 2 * aoeSize, squared for the block count: aoeSize 1 gives 9 and
			// aoeSize 2 gives 25.
			n = 1 + (aoeSize * 2);
			n *= n;
			// Offset is aoeSize - 1, for example 1 with aoeSize 2. On side hits it lifts the
			// square so its bottom row sits one below the target.
			offset = aoeSize == 0 ? 0 : aoeSize - 1;
		}
		Direction sideHit = blockHitResult.m_82434_();
        boolean isEnergyItem = false;
        aoeBase.TOOL_TYPES aoeToolType = aoeBase.TOOL_TYPES.NONE;
        if(handItem instanceof aoeBase aoe){
            aoeToolType = aoe.getToolType();
            isEnergyItem = aoe.isEnergyTool();
        }
        int budget = 0, silky = 0;
        if(isEnergyItem){
            if(handStack.getEnchantmentLevel(Enchantments.f_44985_) > 0){
                silky = CONFIGURATION.toolsEnergySilkyplier.get();
            }
            IEnergyStorage energy = handStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            // The budget is the energy left, or the maximum when m_7500_() is true. Every accepted
            // block subtracts its cost from it.
            budget = playerIn.m_7500_() ? energy.getMaxEnergyStored() : energy.getEnergyStored();
        } else {
            // Non-energy tools budget m_41776_() minus m_41773_(). For example, 250 and 248 leave
            // 2 blocks of cost 1.
            budget = playerIn.m_7500_() ? handStack.m_41776_() : handStack.m_41776_() - handStack.m_41773_();
        }
		int grassType = 0;
		if(aoeToolType == aoeBase.TOOL_TYPES.SICKLE){
			grassType = aoeBase.getGrassType(originalState);
			// With a sickle, a negative grass type for the target means nothing is highlighted.
			if(grassType < 0) return false;
		}
        // Lumber tools skip the square and walk straight up from the target. This branch returns
        // here.
        if (aoeToolType == aoeBase.TOOL_TYPES.LUMBER) {
            Block block = originalState.m_60734_();
            boolean isOK = block.canHarvestBlock(originalState, level, ORIGINAL_POS, playerIn);
            int cost = 0;
            if (!playerIn.m_7500_()) {
                if (isEnergyItem) {
                    cost = (int) Math.ceil(originalState.m_60800_(level, ORIGINAL_POS));
                    cost += silky;
                } else if (originalState.m_60800_(level, ORIGINAL_POS) > 0.0f) {
                    cost = 1;
                }
            }
            // The target is accepted only if the budget covers its cost, which stays 0 when
            // m_7500_() is true.
            boolean isBroken = (budget - cost) >= 0;
            if(isBroken){
                budget -= cost;
                // The column walk needs Mode 0, the full-area condition from above, and a target
                // in BlockTags.f_13106_ or the mushroom-stem tag.
                if(handStack.m_41784_().m_128451_("Mode") == 0 && (!playerIn.m_6144_() || IS_SCROLLING) && (originalState.m_204336_(BlockTags.f_13106_) || originalState.m_204336_(MUSHROOM_STEMS_TAG))){
                    BlockPos posY = ORIGINAL_POS.m_7494_();
                    BlockState targetState;
                    while (true) {
                        targetState = level.m_8055_(posY);
                        // Stops at the first block that differs or when the budget runs out. Every
                        // block above costs the same as the target: with budget 2 and cost 1, one
                        // block above is added.
                        if(targetState.m_60734_() != block || (budget - cost) < 0) break;
                        budget -= cost;
                        BLOCKS.add(posY);
                        BLOCKS_STATES.add(targetState);
                        posY = posY.m_7494_();
                    }
                }
            }
            // Returns false if the block can't be harvested even though blocks may already have
            // been added. The caller then uses the non-breakable colour.
            return isOK && isBroken;
        }

		int offsetZ = 0;
		int offsetX = 0;
		// Only top or bottom hits may shift the square horizontally; side hits use the vertical
		// offset in the loop below.
		if(sideHit == Direction.UP || sideHit == Direction.DOWN) {
			double reach = playerIn.getReachDistance() + 1;
			// The top/bottom square moves forward by offset along m_6350_() only when yDiff is
			// greater than reach distance plus one.
			int yDiff = Mth.m_14040_(ORIGINAL_POS.m_123342_() - playerIn.m_146904_());
			if(yDiff > reach){
				// The shift follows the horizontal facing. For example, offset 2 facing NORTH
				// gives offsetZ -2 and EAST gives offsetX 2.
				switch(playerIn.m_6350_()) {
					case NORTH -> offsetZ = -offset;
					case SOUTH -> offsetZ = offset;
					case EAST -> offsetX = offset;
					case WEST -> offsetX = -offset;
				}
			}
		}
		// Walks a square spiral outward from (0,0): (1,0), (1,-1), (0,-1), (-1,-1), (-1,0),
		// (-1,1), (0,1), (1,1), then on to the next ring.
		for(int i = 0; i < n; ++i) {
			BlockPos targetPos;
			// Sickles on grass always use the horizontal plane, whatever face was hit.
			if(grassType > 0) {
				targetPos = ORIGINAL_POS.m_7918_(x + offsetX, 0, y + offsetZ);
			} else if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
				targetPos = ORIGINAL_POS.m_7918_(x + offsetX, 0, y + offsetZ);
			} else if (sideHit == Direction.NORTH || sideHit == Direction.SOUTH) {
				// North or south hits vary X and Y. East or west hits below vary Y from x and Z
				// from y.
				targetPos = ORIGINAL_POS.m_7918_(x, y + offset, 0);
			} else {
				targetPos = ORIGINAL_POS.m_7918_(0, x + offset, y);
			}
			TEMP_BLOCKS.add(targetPos);
			// Moves along x while |x| ≤ |y|, except at negative corners where x equals y.
			// Otherwise it moves along y, which traces one ring of the spiral after another.
			if (Math.abs(x) <= Math.abs(y) && (x != y || x >= 0)) {
				x += y >= 0 ? 1 : -1;
			} else {
				y += x >= 0 ? -1 : 1;
			}
		}
        // A single info object carries the budget, so each accepted block lowers what later blocks
        // may use.
        aoeToolInfo TOOL_INFO = new aoeToolInfo(handStack, handItem, aoeToolType, budget, silky, grassType, isEnergyItem);
        int i = TEMP_BLOCKS.indexOf(ORIGINAL_POS);
		// The target is checked without being added, since it is already at index 0. If it fails,
		// the whole area is rejected.
		if (!addToHighlight(TEMP_BLOCKS.get(i), level, originalState, originalBreakSpeed, playerIn, TOOL_INFO, false)) {
			return false;
		}
		// Blocks after the target in spiral order are charged before those before it, so when the
		// budget is short the earlier ones are dropped.
		if(aoeSize != 0) {
			for(int a = i + 1; a < n; ++a) {
                addToHighlight(TEMP_BLOCKS.get(a), level, originalState, originalBreakSpeed, playerIn, TOOL_INFO, true);
			}
			if(i > 0) {
				for(int a = 0; a < i; ++a) {
                    addToHighlight(TEMP_BLOCKS.get(a), level, originalState, originalBreakSpeed, playerIn, TOOL_INFO, true);
				}
			}
		}
		return true;
	}

    @OnlyIn(Dist.CLIENT)
    private static boolean addToHighlight(BlockPos targetPos, Level level, BlockState originalState, float originalBreakSpeed, Player playerIn, aoeToolInfo TOOL_INFO, boolean add) {
        // An empty budget rejects everything unless the target itself breaks instantly.
        if(TOOL_INFO.remainingDurability == 0 && originalBreakSpeed != 0.0f) return false;
        BlockState targetState = level.m_8055_(targetPos);
        Block block = targetState.m_60734_();
        boolean isOK = true;
        // With a sickle on a grass-type target, each block must return the same getGrassType
        // value as the target.
        if(TOOL_INFO.grassType > 0){
            isOK = TOOL_INFO.grassType == aoeBase.getGrassType(targetState);
        } else if(TOOL_INFO.aoeType != aoeBase.TOOL_TYPES.NONE) {
            // aoeBase tools decide each block through canBreakBlock. Plain tools (NONE) skip that
            // check and rely only on canHarvestBlock.
            isOK = ((aoeBase)TOOL_INFO.handItem).canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed);
        }
        isOK = isOK && block.canHarvestBlock(targetState, level, targetPos, playerIn);
        if (isOK) {
            // m_7500_() players pay nothing, so the budget never limits them.
            if(!playerIn.m_7500_()) {
                int cost = 0;
                float destroySpeed = targetState.m_60800_(level, targetPos);
                if(TOOL_INFO.isEnergy) {
                    if(TOOL_INFO.aoeType == aoeBase.TOOL_TYPES.SHEARS || TOOL_INFO.aoeType == aoeBase.TOOL_TYPES.SICKLE){
                        // Shears and sickles pay at least 1 even for instant blocks. Other energy
                        // tools pay ceil(destroySpeed), so a speed of 1.5 costs 2, plus the
                        // costSilkTouch surcharge.
                        cost = Integer.max(1, (int) Math.ceil(destroySpeed));
                    } else {
                        if (destroySpeed > 0.0f) {
                            cost = (int) Math.ceil(destroySpeed);
                        }
                    }
                    cost += TOOL_INFO.costSilkTouch;
                } else {
                    // Durability tools pay 1 per block that isn't instant to break.
                    if (destroySpeed > 0.0f) {
                        cost = 1;
                    }
                }
                isOK = (TOOL_INFO.remainingDurability - cost) >= 0;
                // The budget is lowered only when the cost fits, so a rejected block leaves it
                // unchanged for the next one.
                if(isOK) TOOL_INFO.remainingDurability -= cost;
            }
            // Blocks that pass are appended to both shared lists together, keeping the two
            // aligned.
            if (add && isOK) {
                BLOCKS.add(targetPos);
                BLOCKS_STATES.add(targetState);
            }
        }
        return isOK;
    }

	public static int getAOEMaxSize(@NotNull ItemStack itemStack) {
		// Gives the DIGGERS_AOE level plus one when m_41782_() is true, otherwise 0. Level 2 gives
		// 3.
		return itemStack.m_41782_() ? EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_AOE.get(), itemStack) + 1 : 0;
	}

	public static int getAOEModeSize(@NotNull ItemStack itemStack) {
		// The area radius used by the highlight comes from the stack's "Mode" value; without a tag
		// it is 0, meaning the target only.
		return itemStack.m_41782_() ? itemStack.m_41783_().m_128451_("Mode") : 0;
	}

	public static boolean onBreak(Level level, BlockPos pos, Player player, BlockState targetState) {
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, targetState, player);
		// Other handlers can cancel the break. That is the only case that returns false; a failed
		// removal still returns true.
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isCanceled()) {
			return false;
		}
		// m_7500_() players never harvest, so they get no drops.
		boolean canHarvest = !player.m_7500_() && targetState.canHarvestBlock(level, pos, player);
		// Looked up before removal, while the block entity still stands, so its drops are kept.
		BlockEntity blockEntity = level.m_7702_(pos);
		boolean removed = targetState.onDestroyedByPlayer(level, pos, player, canHarvest, level.m_6425_(pos));
		if (removed) {
			if(player.m_7500_()) return true;
			// Drops use the block entity captured before removal together with the held item.
			if (canHarvest) {
				targetState.m_60734_().m_6240_(level, player, pos, targetState, blockEntity, player.m_21205_());
			}
			int exp = event.getExpToDrop();
			if (exp > 0) {
				// With DIGGERS_MAGNET the experience goes straight to the player. The pitch, (a −
				// b) * 0.35 + 0.9, ranges from about 0.55 to 1.25.
				if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), player.m_21205_()) > 0) {
					player.m_6756_(exp);
					player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.1F, (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.35F + 0.9F);
				} else {
					// Otherwise experience is spawned only on the server side, where the level can
					// be cast to ServerLevel.
					if (!level.f_46443_) {
						targetState.m_60734_().m_49805_((ServerLevel) level, pos, exp);
					}
				}
			}
		}
		return true;
	}

    public static ItemStack getMinersDelight(ItemStack itemStack, BlockState blockState){
        if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.MINERS_DELIGHT.get(), itemStack) > 0) {
            RandomSource random = RandomSource.m_216327_();
            // Rolls against the configured chance on every call; a failed roll or a missing
            // enchantment returns the empty sentinel.
            if(random.m_188503_(100) < CONFIGURATION.minersDelightChance.get()){
                ITagManager<Item> iTagManager = ForgeRegistries.ITEMS.tags();
                if(iTagManager != null){
                    ITag<Item> iTag = null;
                    // Each of three specific blocks maps to its own item tag. Any other block
                    // leaves iTag null and yields nothing.
                    if(blockState.m_60734_() == Blocks.f_50069_){
                        iTag = iTagManager.getTag(OVERWORLD_TAG);
                    } else if(blockState.m_60734_() == Blocks.f_50134_){
                        iTag = iTagManager.getTag(NETHER_TAG);
                    } else if(blockState.m_60734_() == Blocks.f_50259_){
                        iTag = iTagManager.getTag(END_TAG);
                    }
                    if(iTag != null){
                        Optional<Item> ore = iTag.getRandomElement(random);
                        if(ore.isPresent()) {
                            return new ItemStack(ore.get());
                        }
                    }
                }
            }
        }
        // The caller compares against this exact instance to tell whether a roll produced an ore.
        return ItemStack.f_41583_;
    }

    public static void doMinersDelight(Level world, BlockPos blockPos, BlockState state, ItemStack itemStack, Player player) {
        // A DIGGERS_VOID level above zero skips the bonus drop entirely.
        if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_VOID.get(), itemStack) == 0) {
            ItemStack returnStack = getMinersDelight(itemStack, state);
            if(returnStack != ItemStack.f_41583_){
                // The placeholder menu exists only so a 1x1 CraftingContainer can be built to hold
                // the stack for a smelting lookup.
                CraftingContainer craftingContainer = new CraftingContainer(new AbstractContainerMenu(null, -1) {
                    public @NotNull ItemStack m_7648_(@NotNull Player playerIn, int index) {
                        return ItemStack.f_41583_;
                    }
                    public boolean m_6875_(@NotNull Player player) {
                        return false;
                    }
                }, 1, 1);
                craftingContainer.m_6836_(0, returnStack);
                // If a smelting recipe accepts the rolled item, its result replaces the raw item.
                Optional<SmeltingRecipe> smelting = world.m_7465_().m_44015_(RecipeType.f_44108_, craftingContainer, world);
                if(smelting.isPresent()){
                    returnStack = smelting.get().m_5874_(craftingContainer);
                }
            }
            // With DIGGERS_MAGNET, the stack is first offered to the player's inventory, and a
            // sound plays when m_36054_ accepts it.
            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemStack) > 0) {
                if(player.m_150109_().m_36054_(returnStack)){
                    world.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((world.f_46441_.m_188501_() - world.f_46441_.m_188501_()) * 0.7F + 1.0F) * 2.0F);
                }
            }
            // Whatever m_41619_() still reports as non-empty is dropped at the broken block's
            // position, and the sound plays on the server only.
            if(!returnStack.m_41619_()) {
                if (!world.f_46443_) {
                    world.m_5594_(null, player.m_20183_(), SoundEvents.f_11752_, SoundSource.PLAYERS, 1.0F, (world.f_46441_.m_188501_() - world.f_46441_.m_188501_()) * 0.2F + 1.0F);
                }
                Containers.m_18992_(world, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), returnStack);
            }
        }
    }
}
