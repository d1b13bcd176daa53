/*
 * Checks that starting a server adds the mod's coin shop to each village houses pool, both normal
 * and zombie, with the expected processors and projection, and that missing pools and processor
 * lists are handled. It also checks that village generation and VillageShops.prioritize put the
 * shop first and at most once. Each test builds its own server; pools() reads its structure pool
 * registry, and shops() keeps the elements of one pool whose template lies in the qualavex
 * namespace.
 */
package com.qualavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.qualavex.mixin.StructurePoolAccessor;
import com.qualavex.world.VillageShops;

import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3778;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_5497;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class VillageShopsTest {
	private static class_2378<class_3785> pools(MinecraftServer server) {
		return server.method_30611().method_30530(class_7924.field_41249);
	}

	private static List<class_3784> shops(class_2378<class_3785> pools, String path) {
		return ((StructurePoolAccessor) pools.method_10223(class_2960.method_60656(path))).qualavex$getElements().stream()
				.filter(element -> element.location().startsWith("qualavex:")).toList();
	}

	@Test
	void everyStartLeavesOneShopInEachHousesPool() {
		MinecraftServer server = new MinecraftServer();
		// The second start checks that starting again adds no second shop.
		server.start();
		server.start();
		for (String type : MinecraftServer.VILLAGE_TYPES) {
			for (String zombie : new String[] {"", "zombie/"}) {
				List<class_3784> shops = shops(pools(server), "village/" + type + "/" + zombie + "houses");
				assertEquals(1, shops.size());
				class_3784 shop = shops.get(0);
				assertEquals("qualavex:village/" + type + "/coin_shop" + (zombie.isEmpty() ? "" : "_zombie"), shop.location());
				// For example, desert with the zombie prefix expects
				// qualavex:village/desert/coin_shop_zombie and processors zombie_desert, plain
				// plains expects mossify_10_percent, and every other plain type expects empty.
				String processors = zombie.isEmpty() ? (type.equals("plains") ? "mossify_10_percent" : "empty") : "zombie_" + type;
				assertEquals(class_2960.method_60656(processors), shop.processors().id());
				assertEquals(class_3785.class_3786.RIGID, shop.projection());
			}
		}
	}

	@Test
	void missingPoolIsSkippedAndMissingProcessorsFallBackToEmpty() {
		MinecraftServer server = new MinecraftServer();
		// Both are removed before start, so the starting code must skip the absent desert houses
		// pool without recreating it and fall back to the empty processor list for plains, while
		// the desert zombie pool still gets its shop.
		pools(server).remove(class_2960.method_60656("village/desert/houses"));
		server.method_30611().<class_5497>method_30530(class_7924.field_41247).remove(class_2960.method_60656("mossify_10_percent"));
		server.start();
		assertNull(pools(server).method_10223(class_2960.method_60656("village/desert/houses")));
		assertEquals(class_2960.method_60656("empty"), shops(pools(server), "village/plains/houses").get(0).processors().id());
		assertEquals(1, shops(pools(server), "village/desert/zombie/houses").size());
	}

	@Test
	void villageGetsItsShopFirstAndOnlyOnce() {
		MinecraftServer server = new MinecraftServer();
		server.start();
		// Eight slots with seed 3; the stub generator places the first element of each shuffled
		// draw, so these checks pass only when each draw is reordered to lead with the shop until
		// one is placed and leaves it out after that.
		List<class_3790> pieces = class_3778.generate(pools(server).method_10223(class_2960.method_60656("village/taiga/houses")),
				8, new class_5819(3));
		assertEquals(8, pieces.size());
		assertEquals("qualavex:village/taiga/coin_shop", pieces.get(0).method_16644().location());
		assertEquals(1, pieces.stream().filter(piece -> piece.method_16644().location().startsWith("qualavex:")).count());
	}

	@Test
	void prioritizePutsTheFirstShopFirstUnlessOneIsPlaced() {
		MinecraftServer server = new MinecraftServer();
		server.start();
		List<class_3784> plains = ((StructurePoolAccessor) pools(server).method_10223(
				class_2960.method_60656("village/plains/houses"))).qualavex$getElements();
		class_3784 a = plains.get(0);
		class_3784 b = plains.get(1);
		class_3784 shop = shops(pools(server), "village/plains/houses").get(0);
		class_3784 otherShop = shops(pools(server), "village/desert/houses").get(0);
		// With nothing placed, the first shop (plains) moves to the front and the later shop is
		// dropped; once any shop is placed, even the desert one, every shop is left out and the
		// rest keep their order.
		assertEquals(List.of(shop, a, b), VillageShops.prioritize(List.of(a, shop, b, otherShop), List.of()));
		assertEquals(List.of(a, b), VillageShops.prioritize(List.of(a, shop, b, otherShop), List.of(new class_3790(otherShop))));
	}
}
