package com.garlavo.media.control;

/**
 * How a media request is encrypted.
 */
public class MediaEncryption {
}
