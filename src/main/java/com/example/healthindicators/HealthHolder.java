package com.example.healthindicators;

import java.util.UUID;

/**
 * Duck interface for attaching the owner's current health to avatar render state.
 */
public interface HealthHolder {

    /**
     * Every method carries the healthindicators$ prefix so it cannot clash with members of the
     * class it is mixed into.
     */
    float healthindicators$getHealth();

    void healthindicators$setHealth(float health);

    float healthindicators$getMaxHealth();

    void healthindicators$setMaxHealth(float maxHealth);

    float healthindicators$getAbsorption();

    void healthindicators$setAbsorption(float absorption);

    UUID healthindicators$getEntityId();

    void healthindicators$setEntityId(UUID id);
}
