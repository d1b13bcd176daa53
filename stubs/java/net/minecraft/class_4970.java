package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock: the settings a block was made with. */
public abstract class class_4970 {
	public final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	/** Stand-in for AbstractBlock.Settings. */
	public static class class_2251 {
		public class_3620 mapColor;
		public float strength;
		public class_2498 sounds;
		public boolean burnable;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_31710(class_3620 mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public class_2251 method_9632(float strength) {
			this.strength = strength;
			return this;
		}

		public class_2251 method_9626(class_2498 sounds) {
			this.sounds = sounds;
			return this;
		}

		public class_2251 method_50013() {
			this.burnable = true;
			return this;
		}
	}
}
