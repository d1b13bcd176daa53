/*
 * Unlike Minecraft's TradeOffer, this record tracks no uses, demand or special price.
 */
package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's TradeOffer. */
public record class_1914(class_9306 firstBuy, Optional<class_9306> secondBuy, class_1799 sell, int maxUses,
		int merchantXp, float priceMultiplier) {
	public class_1914(class_9306 firstBuy, class_1799 sell, int maxUses, int merchantXp, float priceMultiplier) {
		this(firstBuy, Optional.empty(), sell, maxUses, merchantXp, priceMultiplier);
	}

	public class_1799 method_8246() {
		return this.firstBuy.stack();
	}

	public class_1799 method_8250() {
		return this.sell;
	}
}
