package net.minecraft.launchwrapper;

import java.util.*;

/** Stand-in for LaunchWrapper's blackboard, where Mixin keeps its global properties. */
public class Launch {
	public static final Map<String, Object> blackboard = new HashMap<>();
	public static final LaunchClassLoader classLoader = new LaunchClassLoader();
}

class LaunchClassLoader {
}
