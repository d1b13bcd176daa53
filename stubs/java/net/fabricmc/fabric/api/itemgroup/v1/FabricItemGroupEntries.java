package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1935;

/** Stand-in for Fabric API's FabricItemGroupEntries: keeps what is added to a creative tab. */
public class FabricItemGroupEntries {
	public final List<class_1935> added = new ArrayList<>();

	public void method_45421(class_1935 item) {
		this.added.add(item);
	}
}
