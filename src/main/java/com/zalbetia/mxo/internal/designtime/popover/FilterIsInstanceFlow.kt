package com.zalbetia.mxo.internal.designtime.popover
