package io.velbetia.gamechanger.versions.efc.activities;

import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;

/**
 * The EFC fixtures' match centre. It takes the same "FIXTURE_DATA" extra as the shared match
 * centre and shows the match the same way.
 */
public class EFC_MatchCentreActivity extends MatchCentreActivity {
}
