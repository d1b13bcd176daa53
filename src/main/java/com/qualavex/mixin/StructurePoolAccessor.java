package com.qualavex.mixin;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_3784;
import net.minecraft.class_3785;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Expone la lista interna de elementos de un pool de estructuras.
 */
@Mixin(class_3785.class)
public interface StructurePoolAccessor {
	/**
	 * Returns the pool's own list, so changes through it change the pool.
	 */
	@Accessor("field_16680")
	ObjectArrayList<class_3784> qualavex$getElements();
}
