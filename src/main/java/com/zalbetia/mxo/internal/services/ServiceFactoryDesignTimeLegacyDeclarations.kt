/*
 * Exposes design-time services as extension properties on a nullable ServiceLocator, each looking
 * up one ServiceLocatorKeyDesignTime key. The properties here all call locate with false as the
 * second argument and return null rather than throwing. Only the JSON format property below
 * differs: it omits that argument and never yields null.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.designtime.pokerchip.ui.PokerchipPresenter
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewPanelPresenter
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewPanelView
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.legacy.highlight.HighlightDrawer
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import kotlinx.serialization.json.Json

/**
 * A null receiver short-circuits through ?., and the as? cast turns a missing entry or an object
 * of another type into null.
 */
internal val ServiceLocator?.designtimeHighlightDrawer: HighlightDrawer?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HIGHLIGHT_DRAWER, false) as? HighlightDrawer

/**
 * Four properties return ViewInstanceManager from different keys, so passing the wrong key would
 * still cast and return the wrong manager.
 */
internal val ServiceLocator?.designtimeHighlighterManager: ViewInstanceManager?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HIGHLIGHTER_MANAGER, false) as? ViewInstanceManager

/**
 * The pokerchip presenter and manager sit under separate keys, so either can be null while the
 * other resolves.
 */
internal val ServiceLocator?.designtimePokerchipPresenter: PokerchipPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_PRESENTER, false) as? PokerchipPresenter

internal val ServiceLocator?.designtimePokerchipManager: ViewInstanceManager?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_MANAGER, false) as? ViewInstanceManager

internal val ServiceLocator?.designtimePreviewPanelManager: ViewInstanceManager?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_MANAGER, false) as? ViewInstanceManager

internal val ServiceLocator?.designtimePopOverManager: ViewInstanceManager?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_POPOVER_MANAGER, false) as? ViewInstanceManager

/**
 * The preview panel view and presenter are located independently, so callers must null-check each.
 */
internal val ServiceLocator?.designtimePreviewPanelView: PreviewPanelView?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_VIEW, false) as? PreviewPanelView

internal val ServiceLocator?.designtimePreviewPanelPresenter: PreviewPanelPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_PRESENTER, false) as? PreviewPanelPresenter

// Falls back to a copy of the common JSON format when none is registered.
internal val ServiceLocator?.designtimeJsonFormat: Json
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json ?: Json(from = commonJsonFormat()) {}
