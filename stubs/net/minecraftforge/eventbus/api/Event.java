// Stand-in for Forge 47 (the mod loader): only what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {}
