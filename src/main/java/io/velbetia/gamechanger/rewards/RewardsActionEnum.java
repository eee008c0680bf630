/*
 * Names the actions passed to allocateRewardPoints and reported back on success.
 */
package io.velbetia.gamechanger.rewards;

/**
 * The user actions a rewards provider can award points for.
 */
public enum RewardsActionEnum {
    ACTION_ARTICLE_READ,
    ACTION_FAVOURITE_PLAYER
}
