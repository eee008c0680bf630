/*
 * Declares no properties or methods beyond those inherited from Any.
 */
package com.cysanix.football.data.news.model

class RealiseNewsArticle
