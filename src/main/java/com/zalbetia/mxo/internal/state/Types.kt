package com.zalbetia.mxo.internal.state
