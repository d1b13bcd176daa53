package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Item: its max stack size, its name and its tooltip. */
public class class_1792 implements class_1935 {
	private final int maxCount;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public int method_7882() {
		return this.maxCount;
	}

	public String method_7866(class_1799 stack) {
		class_2960 id = class_7923.field_41178.idOf(this);
		return "item." + id.namespace() + "." + id.path();
	}

	public class_2561 method_7864(class_1799 stack) {
		return class_2561.method_43471(this.method_7866(stack));
	}

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
	}

	/** Stand-in for Item.Settings: the max stack size, 64 unless set. */
	public static class class_1793 {
		private int maxCount = 64;

		public class_1793 maxCount(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}

	/** Stand-in for Item.TooltipContext; nothing of it is read here. */
	public interface class_9635 {
	}
}
