package net.minecraft;

/** Stand-in for Minecraft's ItemStack: an item and a count. */
public record class_1799(class_1792 item, int count) {
	public class_1799(class_1935 item, int count) {
		this(item.method_8389(), count);
	}

	public class_1792 method_7909() {
		return this.item;
	}
}
