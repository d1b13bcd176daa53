package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys: the keys of the two worldgen registries that the mod reads. */
public final class class_7924 {
	public static final class_5321<class_2378<class_3785>> field_41249 = class_5321.ofRegistry("worldgen/template_pool");
	public static final class_5321<class_2378<class_5497>> field_41247 = class_5321.ofRegistry("worldgen/processor_list");

	private class_7924() {
	}
}
