package net.minecraft;

/** Stand-in for Minecraft's TradedItem: an item and a count asked of the player. */
public record class_9306(class_1935 item, int count) {
	public class_1799 stack() {
		return new class_1799(this.item, this.count);
	}
}
