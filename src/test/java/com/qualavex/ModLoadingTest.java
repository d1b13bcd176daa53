/*
 * Checks, once the launch listener has run every mod entrypoint, that the mod's block, item, point
 * of interest and profession sit in the stub registries under the qualavex namespace. It also
 * checks that the mod's creative-tab listeners add the expected entries and that the coin's name
 * and tooltip carry their colours.
 */
package com.qualavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
	private static class_2960 id(String path) {
		return class_2960.method_60655("qualavex", path);
	}

	/**
	 * Replays the tab's listeners into a fresh collector on each call, so repeated calls never
	 * pile up entries, and the list keeps the order the listeners added them in.
	 */
	private static List<class_1935> tab(class_5321<class_1761> key) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
		return entries.added;
	}

	@Test
	void launchRegistersTheModsContent() {
		class_2248 counter = class_7923.field_41175.method_10223(id("merchant_counter"));
		class_1792 counterItem = class_7923.field_41178.method_10223(id("merchant_counter"));
		assertInstanceOf(class_1747.class, counterItem);
		// The block must hand back the very BlockItem registered under its id, which the BlockItem
		// constructor stores on the block.
		assertEquals(counterItem, counter.method_8389());
		class_1792 coin = class_7923.field_41178.method_10223(id("golden_coin"));
		assertTrue(class_7923.field_41128.method_10223(id("coin_merchant")).blocks().contains(counter));
		assertEquals(class_2960.method_60656("entity.villager.work_cartographer"),
				class_7923.field_41195.method_10223(id("coin_merchant")).workSound().id());
		// Each of the two tabs gets exactly one entry: the coin in one, the counter block in the
		// other.
		assertEquals(List.of(coin), tab(class_7706.field_41062));
		assertEquals(List.of(counter), tab(class_7706.field_40197));
	}

	@Test
	void coinHasAGoldNameAndAGreyTooltip() {
		class_1792 coin = class_7923.field_41178.method_10223(id("golden_coin"));
		class_1799 stack = new class_1799(coin, 1);
		assertEquals(new class_2561("item.qualavex.golden_coin", 0xFFC83D), coin.method_7864(stack));
		List<class_2561> tooltip = new ArrayList<>();
		// Null context and type are passed, so the coin's tooltip code must work without them.
		coin.method_7851(stack, null, tooltip, null);
		assertEquals(new class_2561("item.qualavex.golden_coin.tooltip", 0xAAAAAA), tooltip.get(0));
	}
}
