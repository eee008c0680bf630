/*
 * Gson type token fixing the generic type List<RoverExperience?> so that a JSON array can be
 * deserialized into it.
 */
package io.velbetia.gamechanger.versions.efc.fragments

import com.google.gson.reflect.TypeToken

import io.velbetia.gamechanger.models.RoverExperience

internal class RoverExperiencesTypeToken : TypeToken<List<RoverExperience?>>()
