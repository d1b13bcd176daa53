package net.minecraft;

/** Stand-in for Minecraft's VillagerData: a profession and a level from 1 to 5. */
public final class class_3850 {
	private final class_3852 profession;
	private final int level;

	public class_3850(class_3852 profession, int level) {
		this.profession = profession;
		this.level = level;
	}

	public class_3852 method_16924() {
		return this.profession;
	}

	public int method_16925() {
		return this.level;
	}
}
