package com.example.healthindicators;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-entity health cache keyed by entity UUID. Consumed by the avatar
 * renderer mixin, which falls back to the render-state value when no entry
 * exists.
 */
public final class HealthCache {

    /**
     * ConcurrentHashMap rejects null keys, so both put and get throw on a null id.
     */
    private static final ConcurrentHashMap<UUID, Float> HEALTH = new ConcurrentHashMap<>();

    private HealthCache() {
    }

    public static void put(UUID id, float health) {
        HEALTH.put(id, health);
    }

    /**
     * Returns fallback whenever no entry exists for the id.
     */
    public static float get(UUID id, float fallback) {
        Float v = HEALTH.get(id);
        return v != null ? v : fallback;
    }
}
