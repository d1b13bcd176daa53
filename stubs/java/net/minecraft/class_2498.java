package net.minecraft;

/** Stand-in for Minecraft's BlockSoundGroup, with the one group the mod uses. */
public final class class_2498 {
	public static final class_2498 field_11547 = new class_2498();
}
