package net.minecraft;

/** Stand-in for Minecraft's ItemGroup (a creative tab); only its key is used here. */
public class class_1761 {
}
