package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry: a registered value with its id. */
public record class_6880<T>(class_2960 id, T value) {
	public boolean method_40226(class_2960 id) {
		return this.id.equals(id);
	}
}
