package net.minecraft;

/** Stand-in for Minecraft's ItemGroups: the keys of the two creative tabs that the mod fills. */
public final class class_7706 {
	private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");
	public static final class_5321<class_1761> field_41062 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("ingredients"));
	public static final class_5321<class_1761> field_40197 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("functional_blocks"));

	private class_7706() {
	}
}
