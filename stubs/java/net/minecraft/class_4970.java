package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock; nothing here reads a block's settings. */
public abstract class class_4970 {
	protected class_4970(class_2251 settings) {
	}

	/** Stand-in for AbstractBlock.Settings: each setter returns the same settings. */
	public static class class_2251 {
		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_31710(class_3620 mapColor) {
			return this;
		}

		public class_2251 method_9632(float strength) {
			return this;
		}

		public class_2251 method_9626(class_2498 sounds) {
			return this;
		}

		public class_2251 method_50013() {
			return this;
		}
	}
}
