package com.zalbetia.mxo.internal.preferences
