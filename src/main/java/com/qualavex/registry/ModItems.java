/*
 * Registers the golden coin when the class loads. init then subscribes to two creative-tab events:
 * one adds the coin, and the other adds the merchant counter's block item from ModBlocks.
 */
package com.qualavex.registry;

import com.qualavex.QualaVex;
import com.qualavex.item.QualaVexItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Items del mod y su lugar en las pestañas creativas.
 */
public final class ModItems {
	/**
	 * The registration call returns the item it registered, so this field and the registry entry
	 * are the same instance.
	 */
	public static final class_1792 GOLDEN_COIN = class_2378.method_10230(
			class_7923.field_41178,
			QualaVex.id("golden_coin"),
			new QualaVexItem(new class_1792.class_1793()));

	private ModItems() {
	}

	/** Se llama desde {@link com.qualavex.QualaVex#onInitialize()}. */
	public static void init() {
		// These listeners only add entries when the tabs are filled, so init has to run before
		// then.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> entries.method_45421(GOLDEN_COIN));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
				.register(entries -> entries.method_45421(ModBlocks.MERCHANT_COUNTER));
	}
}
