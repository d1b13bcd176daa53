package com.qualavex.registry;

import com.qualavex.QualaVex;
import com.google.common.collect.ImmutableSet;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3852;
import net.minecraft.class_4158;
import net.minecraft.class_7923;

/**
 * Profesión de los comerciantes de moneda. Reutiliza el sonido de trabajo del
 * cartógrafo vanilla; su punto de interés es el mostrador del comerciante.
 */
public final class ModVillagers {
	/**
	 * Shared by the point of interest and both workstation predicates, which must use the same id.
	 */
	public static final class_2960 MERCHANT_POI_ID = QualaVex.id("coin_merchant");
	/**
	 * 1, 1 are the ticket count and search distance that Fabric's PointOfInterestHelper takes.
	 */
	public static final class_4158 MERCHANT_POI = PointOfInterestHelper.register(
			MERCHANT_POI_ID, 1, 1, ModBlocks.MERCHANT_COUNTER);

	/**
	 * Looked up, not registered, so the sound must already be in the registry when this class
	 * loads.
	 */
	private static final class_3414 WORK_SOUND = class_7923.field_41172
			.method_10223(class_2960.method_60656("entity.villager.work_cartographer"));

	/**
	 * Both predicates match only the merchant counter's point of interest, so this job is taken
	 * only at that block.
	 */
	public static final class_3852 COIN_MERCHANT = class_2378.method_10230(
			class_7923.field_41195,
			QualaVex.id("coin_merchant"),
			new class_3852("coin_merchant",
					holder -> holder.method_40226(MERCHANT_POI_ID),
					holder -> holder.method_40226(MERCHANT_POI_ID),
					ImmutableSet.of(), ImmutableSet.of(), WORK_SOUND));

	private ModVillagers() {
	}

	/** Se llama desde {@link com.qualavex.QualaVex#onInitialize()}. */
	public static void init() {
	}
}
