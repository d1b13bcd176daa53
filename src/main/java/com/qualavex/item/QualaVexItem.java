/*
 * Golden coin item. Its display name is tinted gold, and one gray translated tooltip line is added
 * ahead of the tooltip lines the base item supplies.
 */
package com.qualavex.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * La moneda dorada del mod: los comerciantes del mod tasan cada objeto
 * respecto a ella.
 */
public class QualaVexItem extends class_1792 {
	private static final int GOLD = 0xFFC83D;
	private static final int GRAY = 0xAAAAAA;

	public QualaVexItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_2561 method_7864(class_1799 stack) {
		// Keeps the normal translation key from method_7866 and only changes the text color to
		// GOLD.
		return class_2561.method_43471(method_7866(stack)).method_54663(GOLD);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// Added before the super call so the coin description is listed above anything the base
		// class appends.
		tooltip.add(class_2561.method_43471("item.qualavex.golden_coin.tooltip").method_54663(GRAY));
		super.method_7851(stack, context, tooltip, type);
	}
}
