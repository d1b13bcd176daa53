package com.qualavex.world;

import com.qualavex.QualaVex;
import com.qualavex.mixin.StructurePoolAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_5321;
import net.minecraft.class_5497;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Añade una tienda del Mercader a las listas de casas de las aldeas vanilla y hace que
 * la tienda tenga prioridad al elegir piezas.
 */
public final class VillageShops {
    /** Los tipos de aldea vanilla cuyas listas de casas reciben una tienda. */
    private static final String[] VILLAGE_TYPES = {
            "plains", "desert", "savanna", "snowy", "taiga",
    };

    /**
     * Las {@link class_3784} de tienda añadidas a las listas, comparadas por identidad.
     *
     * <p>Se escribe en {@link #injectIntoVillages} y se lee en {@link #prioritize}.
     */
    private static volatile Set<class_3784> shopElements = Set.of();

    private VillageShops() {}

    /**
     * Añade una tienda a la lista de casas de cada tipo de aldea ({@code <type>/houses}) y a
     * su variante zombi ({@code <type>/zombie/houses}).
     */
    public static void injectIntoVillages(MinecraftServer server) {
        class_2378<class_3785> pools = server.method_30611().method_30530(class_7924.field_41249);
        class_2378<class_5497> processors = server.method_30611().method_30530(class_7924.field_41247);

        // Snapshot of the shops from the previous run, so a repeat call finds them already in the
        // lists and does not add a second shop.
        Set<class_3784> knownShops = VillageShops.shopElements;
        // An identity set, because shops are matched by reference, not by equals.
        Set<class_3784> newShops = Collections.newSetFromMap(new IdentityHashMap<>());
        for (String villageType : VillageShops.VILLAGE_TYPES) {
            String base = "village/" + villageType;
            VillageShops.addShop(pools, processors, knownShops, newShops, base + "/houses",
                    base + "/coin_shop", villageType.equals("plains") ? "mossify_10_percent" : "empty");
            // Variante zombi, con el procesador zombi del mismo tipo de aldea.
            VillageShops.addShop(pools, processors, knownShops, newShops,
                    base + "/zombie/houses", base + "/coin_shop_zombie", "zombie_" + villageType);
        }
        // A whole new set is published through the volatile field, so prioritize sees the old set
        // or the new one, never a partial one. Shops not found this run are dropped from it.
        VillageShops.shopElements = Collections.unmodifiableSet(newShops);
        QualaVex.LOGGER.info("Tienda del Mercader añadida a {} listas de casas de aldea",
                newShops.size());
    }

    /**
     * Añade una tienda a {@code poolPath}, salvo que la lista ya contenga una tienda conocida:
     * en ese caso sólo la vuelve a registrar para que {@link #prioritize} la reconozca.
     * Si el procesador pedido no existe se usa {@code minecraft:empty}.
     */
    private static void addShop(class_2378<class_3785> pools,
                                class_2378<class_5497> processors,
                                Set<class_3784> knownShops,
                                Set<class_3784> newShops,
                                String poolPath,
                                String shopName,
                                String processorName) {
        class_3785 pool = pools.method_10223(class_2960.method_60656(poolPath));
        if (pool == null) {
            QualaVex.LOGGER.warn("No existe la lista de piezas minecraft:{}; se omite", poolPath);
            return;
        }
        List<class_3784> elements = ((StructurePoolAccessor) pool).qualavex$getElements();
        // Only the first known shop matters. It is kept and counted, and the list is left
        // unchanged.
        for (class_3784 existing : elements) {
            if (knownShops.contains(existing)) {
                newShops.add(existing);
                return;
            }
        }
        // Falls back to minecraft:empty. If that is also missing, orElseThrow aborts the
        // injection.
        class_6880<class_5497> processor = processors.method_40264(processorKey(processorName))
                .orElseGet(() -> processors.method_40264(processorKey("empty")).orElseThrow());
        class_3784 shop = class_3784.method_30426("qualavex:" + shopName, processor)
                .apply(class_3785.class_3786.method_16638("rigid"));
        // Writes into the pool's own element list, so that list must be mutable.
        elements.add(shop);
        newShops.add(shop);
    }

    private static class_5321<class_5497> processorKey(String name) {
        return class_5321.method_29179(
                class_7924.field_41247,
                class_2960.method_60656(name));
    }

    /**
     * Pone la primera tienda de la lista candidata en primer lugar y quita las demás tiendas.
     * Si alguna de las piezas ya colocadas es una tienda, sólo las quita.
     */
    public static List<class_3784> prioritize(List<class_3784> list, List<?> placedPieces) {
        // Read the volatile field once, so the whole call uses one set.
        Set<class_3784> shopElements = VillageShops.shopElements;
        if (shopElements.isEmpty()) {
            return list;
        }
        class_3784 first = null;
        for (class_3784 element : list) {
            if (shopElements.contains(element)) {
                first = element;
                break;
            }
        }
        if (first == null) {
            return list;
        }

        // Si ya se colocó una tienda, no se ofrece otra.
        boolean shopPlaced = false;
        // Entries that are not class_3790 are ignored.
        for (Object entry : placedPieces) {
            if (entry instanceof class_3790 poolElement
                    && shopElements.contains(poolElement.method_16644())) {
                shopPlaced = true;
                break;
            }
        }

        // Every copy of a shop is removed, then the first is put back at the front. For example,
        // [A, S, B, S] becomes [S, A, B], or [A, B] if a shop is already placed.
        List<class_3784> ordered = new ArrayList<>(list.size());
        if (!shopPlaced) {
            ordered.add(first);
        }
        for (class_3784 element : list) {
            if (!shopElements.contains(element)) {
                ordered.add(element);
            }
        }
        return ordered;
    }
}
