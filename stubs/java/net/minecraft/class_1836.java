package net.minecraft;

/** Stand-in for Minecraft's TooltipType; nothing of it is read here. */
public interface class_1836 {
}
