package net.minecraft;

import java.util.function.Function;

/** Stand-in for Minecraft's StructurePoolElement: a template's id, its processor list and its projection. */
public record class_3784(String location, class_6880<class_5497> processors, class_3785.class_3786 projection) {
	public static Function<class_3785.class_3786, class_3784> method_30426(String id, class_6880<class_5497> processors) {
		return projection -> new class_3784(id, processors, projection);
	}
}
