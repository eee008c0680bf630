/*
 * A member-less final class, created only through its default constructor.
 */
package com.cysanix.football.data.news.model

class Green4NewsArticle
