package net.minecraft;

/** Stand-in for Minecraft's PoolStructurePiece: a placed pool element. */
public record class_3790(class_3784 element) {
	public class_3784 method_16644() {
		return this.element;
	}
}
