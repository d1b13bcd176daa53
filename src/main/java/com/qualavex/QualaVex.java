/*
 * Mod entry point. onInitialize loads the block, item and villager registry classes so that their
 * static registrations run. It then hooks village shop injection to server startup. id() builds
 * identifiers in the qualavex namespace.
 */
package com.qualavex;

import com.qualavex.registry.ModBlocks;
import com.qualavex.registry.ModItems;
import com.qualavex.registry.ModVillagers;
import com.qualavex.world.VillageShops;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QualaVex implements ModInitializer {

	public static final String MOD_ID = "qualavex";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/** Shorthand para crear IDs con el namespace del mod. */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		ModBlocks.init();
		ModItems.init();
		ModVillagers.init();

		// Only registers a listener, so injectIntoVillages runs each time a server starts, not
		// during mod initialization.
		ServerLifecycleEvents.SERVER_STARTING.register(VillageShops::injectIntoVillages);

		LOGGER.info("Golden Coin Merchants cargado");
	}
}
