package net.minecraft.server;

import com.qualavex.mixin.StructurePoolAccessor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1646;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3778;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Stand-in for the dedicated server's main, started by the loader once the mod is in: it does the
 * host's and the player's part (opening the creative tabs, reading the coin, starting a server,
 * generating villages, employing and levelling a villager) and prints what the mod made of each.
 * An optional first argument is the seed of the villages and the villager.
 */
public final class Main {
	private Main() {
	}

	/**
	 * Unlike the real server's main, this opens no world, network listener or server thread; the
	 * run ends as soon as the last line is printed.
	 */
	public static void main(String[] args) {
		long seed = args.length > 0 && !args[0].isBlank() ? Long.parseLong(args[0].trim()) : 0L;
		tab("ingredients", class_7706.field_41062);
		tab("functional", class_7706.field_40197);

		class_1792 coin = class_7923.field_41178.method_10223(class_2960.method_60655("qualavex", "golden_coin"));
		class_1799 coins = new class_1799(coin, 1);
		System.out.println("coin name: " + text(coin.method_7864(coins)));
		List<class_2561> tooltip = new ArrayList<>();
		coin.method_7851(coins, null, tooltip, null);
		tooltip.forEach(line -> System.out.println("coin tooltip: " + text(line)));

		MinecraftServer server = new MinecraftServer();
		class_2378<class_3785> pools = server.method_30611().method_30530(class_7924.field_41249);
		// The second pass fires SERVER_STARTING again on the same registry manager, which a real
		// server never does, so any pool additions repeat there.
		for (String start : new String[] {"start", "restart"}) {
			server.start();
			System.out.println("server " + start + ":");
			for (var pool : pools.entries()) {
				for (class_3784 element : ((StructurePoolAccessor) pool.value()).qualavex$getElements()) {
					if (element.location().startsWith("qualavex:")) {
						System.out.println("  " + pool.id() + ": " + element.location() + " processors "
								+ element.processors().id() + " " + element.projection());
					}
				}
			}
		}
		class_5819 random = new class_5819(seed);
		for (String type : MinecraftServer.VILLAGE_TYPES) {
			System.out.println("village " + type + ":");
			for (class_3790 piece : class_3778.generate(pools.method_10223(class_2960.method_60656("village/" + type + "/houses")), 6, random)) {
				System.out.println("  " + piece.method_16644().location());
			}
		}

		class_1646 villager = new class_1646(seed);
		villager.takeJobAt(class_7923.field_41175.method_10223(class_2960.method_60655("qualavex", "merchant_counter")));
		System.out.println("villager at the merchant counter: " + villager.method_7231().method_16924().id());
		int shown = 0;
		for (int level = 1; level <= 5; level++) {
			if (level > 1) {
				villager.levelUp();
			}
			List<class_1914> offers = villager.method_8264();
			System.out.println("level " + level + ":");
			for (class_1914 offer : offers.subList(shown, offers.size())) {
				System.out.println("  " + stack(offer.method_8246())
						+ offer.secondBuy().map(second -> " + " + stack(second.stack())).orElse("")
						+ " -> " + stack(offer.method_8250()) + ", max uses " + offer.maxUses() + ", xp " + offer.merchantXp());
			}
			shown = offers.size();
		}
	}

	private static void tab(String name, class_5321<class_1761> key) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
		for (class_1935 item : entries.added) {
			System.out.println("tab " + name + ": " + class_7923.field_41178.idOf(item.method_8389()));
		}
	}

	private static String text(class_2561 text) {
		return text.key() + (text.color() == null ? "" : String.format(" #%06X", text.color()));
	}

	private static String stack(class_1799 stack) {
		return stack.count() + " " + class_7923.field_41178.idOf(stack.method_7909());
	}
}
