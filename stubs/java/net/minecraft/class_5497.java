package net.minecraft;

/** Stand-in for Minecraft's StructureProcessorList; its processors are not rebuilt. */
public class class_5497 {
}
