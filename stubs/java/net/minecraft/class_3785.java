package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's StructurePool: a list of elements, drawn in a shuffled order. */
public class class_3785 {
	private final ObjectArrayList<class_3784> field_16680;

	public class_3785(List<class_3784> elements) {
		this.field_16680 = new ObjectArrayList<>(elements);
	}

	public List<class_3784> method_16633(class_5819 random) {
		List<class_3784> shuffled = new ObjectArrayList<>(this.field_16680);
		Collections.shuffle(shuffled, random);
		return shuffled;
	}

	/** Stand-in for StructurePool.Projection. */
	public enum class_3786 {
		RIGID, TERRAIN_MATCHING;

		public static class_3786 method_16638(String id) {
			return valueOf(id.toUpperCase(java.util.Locale.ROOT));
		}
	}
}
