package net.minecraft;

/**
 * Stand-in for Minecraft's VillagerEntity: its data, its offers and its random, with the host's part of
 * taking a job at a workstation block and levelling up. Vanilla trade tables are not rebuilt, so
 * fillRecipes adds nothing of its own.
 */
public class class_1646 {
	private final class_5819 random;
	private class_3850 data = new class_3850(class_7923.field_41195.method_10223(class_2960.method_60656("none")), 1);
	private class_1916 offers;

	public class_1646(long seed) {
		this.random = new class_5819(seed);
	}

	public class_3850 method_7231() {
		return this.data;
	}

	public class_5819 method_59922() {
		return this.random;
	}

	public class_1916 method_8264() {
		if (this.offers == null) {
			this.offers = new class_1916();
			this.method_7237();
		}
		return this.offers;
	}

	protected void method_7237() {
	}

	/** Takes the first profession whose workstation is the point of interest that holds the block. */
	public void takeJobAt(class_2248 block) {
		for (class_6880<class_4158> poi : class_7923.field_41128.entries()) {
			if (poi.value().blocks().contains(block)) {
				for (class_6880<class_3852> profession : class_7923.field_41195.entries()) {
					if (profession.value().heldWorkstation().test(poi)) {
						this.data = new class_3850(profession.value(), this.data.method_16925());
						return;
					}
				}
			}
		}
	}

	public void levelUp() {
		this.data = new class_3850(this.data.method_16924(), this.data.method_16925() + 1);
		this.method_7237();
	}
}
