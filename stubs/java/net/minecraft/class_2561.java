package net.minecraft;

/** Stand-in for Minecraft's Text: a translation key and an optional 0xRRGGBB colour. */
public record class_2561(String key, Integer color) {
	public static class_2561 method_43471(String key) {
		return new class_2561(key, null);
	}

	public class_2561 method_54663(int rgb) {
		return new class_2561(this.key, rgb);
	}
}
