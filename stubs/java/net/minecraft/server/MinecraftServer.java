package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_5455;
import net.minecraft.class_5321;
import net.minecraft.class_5497;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Stand-in for Minecraft's server: its registry manager, loaded with the vanilla village pools and
 * processor lists, and a start that fires SERVER_STARTING.
 */
public class MinecraftServer {
	public static final String[] VILLAGE_TYPES = {"plains", "desert", "savanna", "snowy", "taiga"};
	private static final String[] HOUSES = {"small_house_1", "small_house_2", "medium_house_1", "big_house_1"};

	private final class_5455 registryManager = new class_5455();

	public MinecraftServer() {
		class_2378<class_5497> processors = this.registryManager.method_30530(class_7924.field_41247);
		class_2378<class_3785> pools = this.registryManager.method_30530(class_7924.field_41249);
		class_2378.method_10230(processors, class_2960.method_60656("empty"), new class_5497());
		class_2378.method_10230(processors, class_2960.method_60656("mossify_10_percent"), new class_5497());
		for (String type : VILLAGE_TYPES) {
			class_2378.method_10230(processors, class_2960.method_60656("zombie_" + type), new class_5497());
			for (String variant : new String[] {"", "zombie/"}) {
				String base = "village/" + type + "/" + variant + "houses";
				class_6880<class_5497> processor = processors.method_40264(class_5321.method_29179(class_7924.field_41247,
						class_2960.method_60656(variant.isEmpty() ? "empty" : "zombie_" + type))).orElseThrow();
				List<class_3784> houses = new ArrayList<>();
				for (String house : HOUSES) {
					houses.add(class_3784.method_30426("minecraft:" + base + "/" + type + "_" + house, processor)
							.apply(class_3785.class_3786.RIGID));
				}
				class_2378.method_10230(pools, class_2960.method_60656(base), new class_3785(houses));
			}
		}
	}

	public class_5455 method_30611() {
		return this.registryManager;
	}

	/**
	 * Only SERVER_STARTING fires, and it can fire again on the same registries; a real server
	 * loads its worlds, then fires SERVER_STARTED, and starts once.
	 */
	public void start() {
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
	}
}
