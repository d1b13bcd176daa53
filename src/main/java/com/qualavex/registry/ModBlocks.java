package com.qualavex.registry;

import com.qualavex.QualaVex;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Bloques del mod. El mostrador del comerciante: el bloque de trabajo de los
 * comerciantes de moneda.
 */
public final class ModBlocks {
	/**
	 * Created and registered as soon as ModBlocks loads; ModVillagers and ModItems read this
	 * field.
	 */
	public static final class_2248 MERCHANT_COUNTER = register("merchant_counter", new class_2248(class_4970.class_2251.method_9637()
			.method_31710(class_3620.field_15996)
			.method_9632(2.5f)
			.method_9626(class_2498.field_11547)
			.method_50013()));

	private ModBlocks() {
	}

	/**
	 * The block and its block item share one id, so the item places this block.
	 */
	private static class_2248 register(String name, class_2248 block) {
		class_2960 id = QualaVex.id(name);
		class_2378.method_10230(class_7923.field_41175, id, block);
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	/** Se llama desde {@link com.qualavex.QualaVex#onInitialize()} para cargar la clase. */
	public static void init() {
	}
}
