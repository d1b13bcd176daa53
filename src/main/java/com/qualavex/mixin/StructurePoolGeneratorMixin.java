package com.qualavex.mixin;

import com.qualavex.world.VillageShops;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.List;

import net.minecraft.class_3784;
import net.minecraft.class_3790;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Intercepta la lista de elementos que el generador de estructuras obtiene de
 * un pool de plantilla y la pasa por {@code VillageShops.prioritize} junto con
 * las piezas ya colocadas.
 */
@Mixin(targets = "net.minecraft.class_3778$class_4182")
public abstract class StructurePoolGeneratorMixin {
	/**
	 * Pieces already placed in the structure being generated; they are handed to VillageShops
	 * unchanged.
	 */
	@Shadow
	@Final
	private List<? super class_3790> field_18704;

	/**
	 * Runs each time the generator draws a pool's element list, before it tries any; the returned
	 * list replaces the drawn one.
	 */
	@ModifyExpressionValue(method = "method_19306",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3785;method_16633(Lnet/minecraft/class_5819;)Ljava/util/List;"))
	private List<class_3784> qualavex$oneShopPerVillage(List<class_3784> elements) {
		return VillageShops.prioritize(elements, this.field_18704);
	}
}
