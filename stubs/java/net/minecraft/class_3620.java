package net.minecraft;

/** Stand-in for Minecraft's MapColor, with the one colour the mod uses. */
public final class class_3620 {
	public static final class_3620 field_15996 = new class_3620();
}
