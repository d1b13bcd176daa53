package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's PointOfInterestType: its blocks, ticket count and search distance. */
public record class_4158(Set<class_2248> blocks, int ticketCount, int searchDistance) {
}
