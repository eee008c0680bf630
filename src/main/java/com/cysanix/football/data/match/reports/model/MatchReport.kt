/*
 * Realm-persisted match report record, stored under its string id primary key.
 */
package com.cysanix.football.data.match.reports.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, which gives Realm the no-argument constructor it needs.
 */
open class MatchReport(
        @PrimaryKey
        open var id: String = "",
        open var matchId: String = "",
        open var type: String = "",
        open var title: String = "",
        open var blurb: String = "",
        open var content: String = "",
        open var date: Long = 0,
        open var articleUrl: String = "",
        open var imageUrl: String = ""
) : RealmObject()
