package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's StructurePoolBasedGenerator: a village is a number of house slots, each
 * filled with the first element of one draw from the houses pool. No terrain or bounds are checked.
 */
public final class class_3778 {
	private class_3778() {
	}

	public static List<class_3790> generate(class_3785 houses, int slots, class_5819 random) {
		List<class_3790> pieces = new ArrayList<>();
		class_4182 generator = new class_4182(pieces);
		for (int i = 0; i < slots; i++) {
			generator.method_19306(houses, random);
		}
		return pieces;
	}

	/** Stand-in for StructurePoolBasedGenerator.StructurePoolGenerator. */
	static final class class_4182 {
		private final List<? super class_3790> field_18704;

		class_4182(List<? super class_3790> pieces) {
			this.field_18704 = pieces;
		}

		void method_19306(class_3785 pool, class_5819 random) {
			List<class_3784> drawn = pool.method_16633(random);
			if (!drawn.isEmpty()) {
				this.field_18704.add(new class_3790(drawn.get(0)));
			}
		}
	}
}
