package com.zalbetia.mxo.internal.work
