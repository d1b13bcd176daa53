/*
 * Checks the coin merchant profession: the counter block gives the job, each level adds two offers
 * where the villager pays coins and two where it takes them, and a villager without a job gets
 * none. merchant() builds a seeded villager hired at the counter, so each seed gives a repeatable
 * set of offers.
 */
package com.qualavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class VillagerTradesTest {
	/**
	 * Read when the class is initialized, which needs the mod already registered, as the launch
	 * listener ensures.
	 */
	private static final class_1792 COIN = class_7923.field_41178.method_10223(class_2960.method_60655("qualavex", "golden_coin"));
	/**
	 * Row level-1 holds the expected max uses and merchant XP for that level, so level 3 expects 8
	 * uses and 20 XP.
	 */
	private static final int[][] USES_AND_XP = {{16, 2}, {12, 10}, {8, 20}, {5, 30}, {3, 30}};

	private static class_1646 merchant(long seed) {
		class_1646 villager = new class_1646(seed);
		villager.takeJobAt(class_7923.field_41175.method_10223(class_2960.method_60655("qualavex", "merchant_counter")));
		return villager;
	}

	@Test
	void villagerTakesTheJobOnlyAtTheCounter() {
		assertEquals("coin_merchant", merchant(1).method_7231().method_16924().id());
		class_1646 elsewhere = new class_1646(1);
		elsewhere.takeJobAt(new class_2248(class_4970.class_2251.method_9637()));
		assertEquals("none", elsewhere.method_7231().method_16924().id());
	}

	@Test
	void eachLevelAddsTwoCoinBuysAndTwoCoinSalesOfItsTier() {
		boolean splitSeen = false;
		for (long seed = 0; seed < 20; seed++) {
			class_1646 villager = merchant(seed);
			Set<class_1792> items = new HashSet<>();
			for (int level = 1; level <= 5; level++) {
				if (level > 1) {
					villager.levelUp();
				}
				List<class_1914> offers = villager.method_8264();
				assertEquals(4 * level, offers.size());
				// Only the four offers added by the current level are checked: at level 2 these
				// are indices 4 to 7, where 4 and 5 are buys and 6 and 7 are sales.
				for (int i = 4 * (level - 1); i < offers.size(); i++) {
					class_1914 offer = offers.get(i);
					boolean buy = i % 4 < 2;
					class_1799 goods = buy ? offer.method_8246() : offer.method_8250();
					class_1799 price = buy ? offer.method_8250() : offer.method_8246();
					class_1792 item = goods.method_7909();
					int count = goods.count();
					int coins = price.count();
					assertEquals(COIN, price.method_7909());
					assertTrue(items.add(item), "repeated " + item);
					assertEquals(USES_AND_XP[level - 1][0], offer.maxUses());
					assertEquals(USES_AND_XP[level - 1][1], offer.merchantXp());
					assertTrue(coins >= 1 && coins <= 64 && count >= 1 && count <= Math.min(item.method_7882(), 64));
					// Whenever a second buy stack is present, the first stack must hold 64 coins
					// and the second 1 to 64 more.
					if (offer.secondBuy().isPresent()) {
						splitSeen = true;
						assertEquals(64, coins);
						assertEquals(COIN, offer.secondBuy().get().item());
						assertTrue(offer.secondBuy().get().count() >= 1 && offer.secondBuy().get().count() <= 64);
					}
				}
			}
		}
		assertTrue(splitSeen, "no sale over 64 coins");
	}

	@Test
	void unemployedVillagerGetsNoCoinOffers() {
		class_1646 villager = new class_1646(1);
		// Here levelUp runs before the offers are first read, so the list is built afterwards by
		// method_8264.
		villager.levelUp();
		assertTrue(villager.method_8264().isEmpty());
	}
}
