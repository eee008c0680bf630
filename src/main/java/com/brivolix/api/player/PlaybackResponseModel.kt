package com.brivolix.api.player

/**
 * Playback details of one entry, as PlaybackAPI.getVideoDetails yields them.
 */
class PlaybackResponseModel
