/*
 * Binds the URL defaults to the base host "sportsclub.example" as one shared singleton.
 */
package io.velbetia.gamechanger.apis

@Suppress("unused")
object GcApiUrls : GcApiUrlDefaults("sportsclub.example")
