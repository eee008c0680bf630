package com.zalbetia.mxo.internal.runtime.interaction.webview
