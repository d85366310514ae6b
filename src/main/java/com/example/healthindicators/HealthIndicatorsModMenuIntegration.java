/*
 * Lets Mod Menu open the settings screen; the method reference takes Mod Menu's parent screen and
 * passes it to create.
 */
package com.example.healthindicators;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class HealthIndicatorsModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return HealthIndicatorsConfigScreen::create;
	}
}
