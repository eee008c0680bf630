// Stand-in for the Brivolix AMG PlayKit (com.brivolix.amg_playkit), not the real SDK: it plays nothing.
package com.brivolix.amg_playkit.models;

public class AMGPlayKitError {
}
