package com.qualavex.trade;

import com.qualavex.registry.ModItems;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9306;

/**
 * Tabla de trades de los comerciantes de moneda.
 *
 * <p>Cada artículo lleva su valor en monedas. En las ofertas de COMPRA (el jugador
 * da objetos a cambio de monedas) el comerciante paga ese valor; en las de VENTA
 * (el jugador paga monedas por objetos) cobra el doble ({@link #MARKUP}). Cada
 * precio varía al azar en ±{@link #VARIANCE}.
 */
public final class MerchantTrades {
	/** Objetos distintos que se compran y se venden a CADA comerciante. */
	private static final int OFFERS_PER_SIDE = 2;

	/** Margen del trato inverso: las monedas por objeto son el doble de su valor. */
	private static final double MARKUP = 2.0;

	/** Margen de azar: cada precio se estira ±15 %. */
	private static final double VARIANCE = 0.15;

	/**
	 * MAX_PRICE is two stacks of 64 coins; sales above 64 are split over two ingredients.
	 */
	private static final float PRICE_MULTIPLIER = 0.05f;
	private static final int MAX_PRICE = 128;

	/**
	 * Declaration order matters: forLevel maps level 1 to COMMON up to level 5 to LEGENDARY.
	 */
	public enum Tier {
		COMMON(16, 2),
		UNCOMMON(12, 10),
		RARE(8, 20),
		EPIC(5, 30),
		LEGENDARY(3, 30);

		final int maxUses;
		final int merchantXp;

		Tier(int maxUses, int merchantXp) {
			this.maxUses = maxUses;
			this.merchantXp = merchantXp;
		}

		static Tier forLevel(int level) {
			Tier[] tiers = values();
			// Clamped at both ends: level 0 or below gives COMMON, above 5 gives LEGENDARY.
			// Example: level 3 → min(3, 5) − 1 = 2 → RARE.
			return tiers[Math.max(0, Math.min(level, tiers.length) - 1)];
		}
	}

	/** Objeto con su valor de tasación, por id; los que no estén registrados se ignoran. */
	private record Entry(String id, double value) {
		/**
		 * Looked up on every call; an unknown id gives an empty Optional, and pick() skips the
		 * entry.
		 */
		Optional<class_1792> item() {
			return class_7923.field_41178.method_17966(class_2960.method_60656(id));
		}
	}

	private record Pick(class_1792 item, double value) {
	}

	/**
	 * Filled once by the static block; a tier with no entries has no key, so get() returns null
	 * for it.
	 */
	private static final Map<Tier, List<Entry>> WANTED = new EnumMap<>(Tier.class);
	private static final Map<Tier, List<Entry>> STOCK = new EnumMap<>(Tier.class);

	private static void wanted(Tier tier, double value, String... ids) {
		for (String id : ids) {
			WANTED.computeIfAbsent(tier, key -> new ArrayList<>()).add(new Entry(id, value));
		}
	}

	private static void stock(Tier tier, double value, String... ids) {
		for (String id : ids) {
			STOCK.computeIfAbsent(tier, key -> new ArrayList<>()).add(new Entry(id, value));
		}
	}

	private MerchantTrades() {
	}

	static {
		// Objetos que el comerciante compra, por nivel.
		wanted(Tier.COMMON, 1 / 32.0, "cobblestone", "cobbled_deepslate", "sand", "gravel", "netherrack");
		// Values are coins per single item: 1 / 24.0 means 24 items per coin. The .0 keeps the
		// division floating point; 1 / 24 would be 0.
		wanted(Tier.COMMON, 1 / 24.0, "rotten_flesh", "kelp", "bamboo", "sweet_berries", "melon_slice");
		wanted(Tier.COMMON, 1 / 16.0, "wheat", "carrot", "potato", "sugar_cane", "cactus", "clay_ball");
		wanted(Tier.COMMON, 1 / 12.0, "beetroot", "bone", "feather");
		wanted(Tier.COMMON, 0.10, "string", "flint");
		wanted(Tier.COMMON, 0.125, "oak_log", "spruce_log", "birch_log", "coal", "white_wool", "egg", "cod");
		wanted(Tier.COMMON, 1 / 6.0, "leather", "apple", "salmon");
		wanted(Tier.COMMON, 0.25, "pumpkin");

		wanted(Tier.UNCOMMON, 1 / 12.0, "copper_ingot", "redstone");
		wanted(Tier.UNCOMMON, 0.125, "lapis_lazuli", "quartz", "ink_sac", "glowstone_dust");
		wanted(Tier.UNCOMMON, 1 / 6.0, "spider_eye", "rabbit_hide", "amethyst_shard", "prismarine_shard");
		wanted(Tier.UNCOMMON, 0.20, "gunpowder");
		wanted(Tier.UNCOMMON, 0.25, "iron_ingot", "honeycomb", "glow_ink_sac");
		wanted(Tier.UNCOMMON, 1 / 3.0, "gold_ingot", "slime_ball");
		wanted(Tier.UNCOMMON, 0.50, "ender_pearl", "blaze_rod", "phantom_membrane");
		wanted(Tier.UNCOMMON, 1.0, "rabbit_foot");

		wanted(Tier.RARE, 0.25, "obsidian", "prismarine_crystals");
		wanted(Tier.RARE, 0.50, "crying_obsidian", "magma_cream");
		wanted(Tier.RARE, 1.0, "emerald", "armadillo_scute", "trial_key");
		wanted(Tier.RARE, 1.5, "breeze_rod");
		wanted(Tier.RARE, 2.0, "ghast_tear");
		wanted(Tier.RARE, 3.0, "diamond", "nautilus_shell", "turtle_scute");
		wanted(Tier.RARE, 4.0, "echo_shard");

		wanted(Tier.EPIC, 3.0, "dragon_breath", "ominous_trial_key");
		wanted(Tier.EPIC, 6.0, "shulker_shell");
		wanted(Tier.EPIC, 8.0, "ancient_debris", "sniffer_egg");
		wanted(Tier.EPIC, 10.0, "netherite_scrap", "totem_of_undying");
		wanted(Tier.EPIC, 12.0, "wither_skeleton_skull");
		wanted(Tier.EPIC, 16.0, "heart_of_the_sea");

		wanted(Tier.LEGENDARY, 12.0, "music_disc_pigstep", "music_disc_otherside");
		wanted(Tier.LEGENDARY, 20.0, "enchanted_golden_apple", "netherite_upgrade_smithing_template");
		wanted(Tier.LEGENDARY, 25.0, "dragon_head", "heavy_core");
		wanted(Tier.LEGENDARY, 30.0, "nether_star");
		wanted(Tier.LEGENDARY, 42.0, "netherite_ingot");

		// Objetos que el comerciante vende, por nivel.
		stock(Tier.COMMON, 1 / 32.0, "torch");
		stock(Tier.COMMON, 1 / 24.0, "bone_meal");
		stock(Tier.COMMON, 1 / 16.0, "arrow", "glass", "ladder");
		stock(Tier.COMMON, 1 / 12.0, "paper");
		stock(Tier.COMMON, 0.125, "bread", "baked_potato", "oak_sapling");
		stock(Tier.COMMON, 1 / 6.0, "cooked_chicken");
		stock(Tier.COMMON, 0.20, "cooked_beef");
		stock(Tier.COMMON, 0.25, "lantern");
		stock(Tier.COMMON, 1 / 3.0, "campfire");
		stock(Tier.COMMON, 0.50, "white_bed", "shears");

		stock(Tier.UNCOMMON, 0.25, "book", "honey_bottle");
		stock(Tier.UNCOMMON, 1 / 3.0, "golden_carrot", "fishing_rod");
		stock(Tier.UNCOMMON, 0.50, "shield", "bow", "lead", "glistering_melon_slice", "cake", "experience_bottle",
				"iron_sword");
		stock(Tier.UNCOMMON, 0.75, "bucket", "crossbow", "iron_pickaxe");
		stock(Tier.UNCOMMON, 1.0, "compass");
		stock(Tier.UNCOMMON, 1.5, "clock");

		stock(Tier.RARE, 1.0, "spyglass", "brewing_stand");
		stock(Tier.RARE, 1.5, "ender_eye");
		stock(Tier.RARE, 2.0, "iron_horse_armor");
		stock(Tier.RARE, 3.0, "name_tag", "saddle", "golden_apple", "diamond", "golden_horse_armor", "jukebox");
		stock(Tier.RARE, 6.0, "diamond_sword");
		stock(Tier.RARE, 7.0, "enchanting_table");
		stock(Tier.RARE, 8.0, "anvil");
		stock(Tier.RARE, 9.0, "diamond_pickaxe");

		// Several items are in both tables; in fill(), a sale skips any item that was already
		// chosen to buy.
		stock(Tier.EPIC, 3.0, "dragon_breath");
		stock(Tier.EPIC, 4.0, "ender_chest");
		stock(Tier.EPIC, 6.0, "shulker_shell", "diamond_horse_armor");
		stock(Tier.EPIC, 8.0, "sniffer_egg");
		stock(Tier.EPIC, 10.0, "totem_of_undying", "netherite_scrap");
		stock(Tier.EPIC, 12.0, "trident", "diamond_chestplate", "wither_skeleton_skull");
		stock(Tier.EPIC, 13.0, "shulker_box");
		stock(Tier.EPIC, 16.0, "heart_of_the_sea");

		stock(Tier.LEGENDARY, 12.0, "music_disc_pigstep");
		stock(Tier.LEGENDARY, 20.0, "enchanted_golden_apple", "netherite_upgrade_smithing_template");
		stock(Tier.LEGENDARY, 25.0, "dragon_head");
		stock(Tier.LEGENDARY, 27.0, "mace");
		stock(Tier.LEGENDARY, 30.0, "nether_star");
		stock(Tier.LEGENDARY, 32.0, "beacon");
		stock(Tier.LEGENDARY, 40.0, "elytra", "conduit");
		stock(Tier.LEGENDARY, 42.0, "netherite_ingot");
	}

	/** Rellena los trades del nivel indicado, sin repetir objetos ya ofertados. */
	public static void fill(class_1916 offers, int level, class_5819 random) {
		Tier tier = Tier.forLevel(level);

		// Sin repetir objetos: se excluyen del azar todos los artículos ya ofertados.
		Set<class_1792> used = new HashSet<>();
		// Both item stacks of every existing offer are collected, so no item repeats across
		// levels.
		for (class_1914 offer : offers) {
			used.add(offer.method_8246().method_7909());
			used.add(offer.method_8250().method_7909());
		}
		used.remove(ModItems.GOLDEN_COIN);

		// Buys are picked first and mark their items used. Each level adds at most 2 buys and 2
		// sales, fewer if a table runs dry.
		for (Pick pick : pick(WANTED.get(tier), used, random)) {
			offers.add(merchantBuys(pick, tier, random));
		}
		for (Pick pick : pick(STOCK.get(tier), used, random)) {
			offers.add(merchantSells(pick, tier, random));
		}
	}

	/** Elige hasta {@link #OFFERS_PER_SIDE} artículos al azar entre los aún libres. */
	private static List<Pick> pick(List<Entry> pool, Set<class_1792> used, class_5819 random) {
		List<Pick> candidates = new ArrayList<>();
		// A tier with no table gives no candidates and so no offers.
		if (pool != null) {
			for (Entry entry : pool) {
				entry.item().ifPresent(item -> {
					if (!used.contains(item)) {
						candidates.add(new Pick(item, entry.value()));
					}
				});
			}
		}
		List<Pick> chosen = new ArrayList<>();
		while (chosen.size() < OFFERS_PER_SIDE && !candidates.isEmpty()) {
			// Removed from candidates so the same entry can't be drawn twice.
			Pick pick = candidates.remove(random.method_43048(candidates.size()));
			chosen.add(pick);
			// Marked used so the later pick() call in fill() skips it.
			used.add(pick.item());
		}
		return chosen;
	}

	/** Factor aleatorio entre 1 - {@link #VARIANCE} y 1 + {@link #VARIANCE}. */
	private static double variance(class_5819 random) {
		// A draw r maps to 1 + (2r − 1) × 0.15: r = 0 gives 0.85, r = 0.5 gives 1.0.
		return 1.0 + (random.method_43058() * 2.0 - 1.0) * VARIANCE;
	}

	/**
	 * Oferta en la que el comerciante compra: se elige la cantidad de objetos (hasta
	 * 64 o el tamaño de pila) cuyo pago redondeado en monedas (1–64) se acerca más a
	 * su valor, penalizando un poco cada moneda extra.
	 */
	private static class_1914 merchantBuys(Pick pick, Tier tier, class_5819 random) {
		double value = pick.value() * variance(random);
		// Capped at 64 so an offer never asks for more than one stack of the item.
		int itemMax = Math.min(pick.item().method_7882(), 64);
		// Fallback when no count fits 1–64 coins: cheap items take a full stack, others one item,
		// with coins clamped to 1–64.
		int bestUnits = value < 1.0 ? itemMax : 1;
		int bestCoins = (int) Math.max(1L, Math.min(64L, Math.round(value)));
		double bestScore = Double.MAX_VALUE;
		for (int units = 1; units <= itemMax; units++) {
			int coins = (int) Math.round(units * value);
			if (coins < 1 || coins > 64) {
				continue;
			}
			// The rate's relative error plus 0.04 for each coin above one. Example: value 0.0625 →
			// 16 items for 1 coin scores 0, while 32 for 2 scores 0.04.
			double score = Math.abs((double) coins / units - value) / value + 0.04 * (coins - 1);
			// A strict < keeps the lowest count when scores tie.
			if (score < bestScore) {
				bestScore = score;
				bestUnits = units;
				bestCoins = coins;
			}
		}
		return new class_1914(new class_9306(pick.item(), bestUnits), new class_1799(ModItems.GOLDEN_COIN, bestCoins),
				tier.maxUses, tier.merchantXp, PRICE_MULTIPLIER);
	}

	/**
	 * Oferta en la que el comerciante vende con margen: el precio en monedas se
	 * redondea hacia arriba (hasta {@link #MAX_PRICE}) y se elige la cantidad de
	 * objetos que más lo acerca a su valor, penalizando un poco cada moneda extra.
	 */
	private static class_1914 merchantSells(Pick pick, Tier tier, class_5819 random) {
		// Example: a value of 0.125 with factor 1.0 gives 0.25 coins per item.
		double value = pick.value() * MARKUP * variance(random);
		int itemMax = Math.min(pick.item().method_7882(), 64);

		// Default of one item for MAX_PRICE, used only if no count prices within 1–128 coins.
		int bestUnits = 1;
		int bestCoins = MAX_PRICE;
		double bestScore = Double.MAX_VALUE;
		for (int units = 1; units <= itemMax; units++) {
			// The 1e-9 keeps float error from lifting an exact product one coin higher, so 12 × (1
			// / 12.0) stays 1 coin.
			int coins = (int) Math.ceil(units * value - 1e-9);
			if (coins < 1 || coins > MAX_PRICE) {
				continue;
			}
			// No abs is taken: rounding up keeps the rate at or above value, within the 1e-9
			// margin.
			double score = ((double) coins / units - value) / value + 0.04 * (coins - 1);
			if (score < bestScore) {
				bestScore = score;
				bestUnits = units;
				bestCoins = coins;
			}
		}
		class_1799 result = new class_1799(pick.item(), bestUnits);
		// Up to 64 coins fit in one ingredient; above that, 64 go first and the rest, at most 64,
		// go in the second.
		if (bestCoins <= 64) {
			return new class_1914(new class_9306(ModItems.GOLDEN_COIN, bestCoins), result,
					tier.maxUses, tier.merchantXp, PRICE_MULTIPLIER);
		}
		// Más de 64 monedas: precio principal + segundo ingrediente.
		return new class_1914(new class_9306(ModItems.GOLDEN_COIN, 64),
				Optional.of(new class_9306(ModItems.GOLDEN_COIN, bestCoins - 64)),
				result, tier.maxUses, tier.merchantXp, PRICE_MULTIPLIER);
	}
}
