package net.minecraft;

/**
 * Stand-in for Minecraft's Registries, holding only the vanilla content that the mod looks up: the
 * cartographer's work sound, the profession minecraft:none and the items that the merchant trades,
 * each with its vanilla max stack size.
 */
public final class class_7923 {
	/**
	 * Blocks start empty here, whereas vanilla's block registry holds every vanilla block, so a
	 * lookup here finds only what the mod registers.
	 */
	public static final class_2378<class_2248> field_41175 = new class_2378<>();
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	public static final class_2378<class_3414> field_41172 = new class_2378<>();
	public static final class_2378<class_3852> field_41195 = new class_2378<>();
	public static final class_2378<class_4158> field_41128 = new class_2378<>();

	private static final String UNSTACKABLE = "bow cake crossbow diamond_chestplate diamond_horse_armor diamond_pickaxe"
			+ " diamond_sword elytra fishing_rod golden_horse_armor iron_horse_armor iron_pickaxe iron_sword mace"
			+ " music_disc_otherside music_disc_pigstep saddle shears shield shulker_box spyglass totem_of_undying"
			+ " trident white_bed";
	private static final String STACKS_OF_16 = "bucket egg ender_pearl honey_bottle";
	private static final String STACKS_OF_64 = "amethyst_shard ancient_debris anvil apple armadillo_scute arrow"
			+ " baked_potato bamboo beacon beetroot birch_log blaze_rod bone bone_meal book bread breeze_rod"
			+ " brewing_stand cactus campfire carrot clay_ball clock coal cobbled_deepslate cobblestone cod compass"
			+ " conduit cooked_beef cooked_chicken copper_ingot crying_obsidian diamond dragon_breath dragon_head"
			+ " echo_shard emerald enchanted_golden_apple enchanting_table ender_chest ender_eye experience_bottle"
			+ " feather flint ghast_tear glass glistering_melon_slice glow_ink_sac glowstone_dust gold_ingot"
			+ " golden_apple golden_carrot gravel gunpowder heart_of_the_sea heavy_core honeycomb ink_sac iron_ingot"
			+ " jukebox kelp ladder lantern lapis_lazuli lead leather magma_cream melon_slice name_tag"
			+ " nautilus_shell nether_star netherite_ingot netherite_scrap netherite_upgrade_smithing_template"
			+ " netherrack oak_log oak_sapling obsidian ominous_trial_key paper phantom_membrane potato"
			+ " prismarine_crystals prismarine_shard pumpkin quartz rabbit_foot rabbit_hide redstone rotten_flesh"
			+ " salmon sand shulker_shell slime_ball sniffer_egg spider_eye spruce_log string sugar_cane"
			+ " sweet_berries torch trial_key turtle_scute wheat white_wool wither_skeleton_skull";

	static {
		// These entries are added by this class's own static initialiser when it is first used,
		// rather than by the game's bootstrap as in vanilla.
		class_2378.method_10230(field_41172, class_2960.method_60656("entity.villager.work_cartographer"),
				new class_3414(class_2960.method_60656("entity.villager.work_cartographer")));
		class_2378.method_10230(field_41195, class_2960.method_60656("none"),
				new class_3852("none", entry -> false, entry -> false, null, null, null));
		items(UNSTACKABLE, 1);
		items(STACKS_OF_16, 16);
		items(STACKS_OF_64, 64);
	}

	private class_7923() {
	}

	private static void items(String ids, int maxCount) {
		for (String id : ids.split(" ")) {
			class_2378.method_10230(field_41178, class_2960.method_60656(id),
					new class_1792(new class_1792.class_1793().maxCount(maxCount)));
		}
	}
}
