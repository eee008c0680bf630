package com.cysanix.football.ui.match.view

import com.cysanix.football.ui.common.view.ScreenContract

/** What [com.cysanix.football.ui.match.presenter.MatchPresenter] can ask of the match screen. */
interface MatchContract : ScreenContract
