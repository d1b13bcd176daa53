package com.qualavex.mixin;

import com.qualavex.registry.ModVillagers;
import com.qualavex.trade.MerchantTrades;

import net.minecraft.class_1646;
import net.minecraft.class_3850;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Rellena los trades de los comerciantes de moneda. Se cancela fillRecipes
 * SOLO para nuestra profesión; el resto de profesiones mantiene su rellenado.
 */
@Mixin(class_1646.class)
public abstract class VillagerEntityMixin {
	/**
	 * Runs before the original body; cancelling only for COIN_MERCHANT leaves every other
	 * profession's trade filling untouched.
	 */
	@Inject(method = "method_7237", at = @At("HEAD"), cancellable = true) // fillRecipes
	private void qualavex$fillMerchantTrades(CallbackInfo info) {
		class_1646 villager = (class_1646) (Object) this;
		class_3850 data = villager.method_7231();
		// An identity check is enough because the profession is one registered instance.
		if (data.method_16924() == ModVillagers.COIN_MERCHANT) {
			// Offers are appended to the villager's existing list, so items from earlier levels
			// stay out of the new picks.
			MerchantTrades.fill(villager.method_8264(), data.method_16925(), villager.method_59922());
			info.cancel();
		}
	}
}
